package models.wizard;

import com.draradex.core.helpers.FileHelper;
import com.draradex.core.logger.LogEntity;
import com.draradex.core.logger.NewFileLogger;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.annotation.DbJson;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.io.File;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import models.Background;
import models.Logo;
import models.reports.Report;
import models.reports.configs.items.Design;
import models.system.StoredFile;

import org.slf4j.Logger;

/**
 * What one opening of the B2Design wizard works on: the report and its text and BPF files, the
 * output format and the page, font and locale settings taken from the default and the user, and
 * the B2W object being edited. Its log and files live in the temp folder wizard/input_&lt;id&gt;.
 */
@Entity
@Table(name = "wizard_inputs")
@Getter
@Setter
public class WizardInput extends Model {

	public static final Finder<Long, WizardInput> find = new Finder<>(WizardInput.class);

	@Id
	private Long id;

	@JsonIgnore
	@ManyToOne
	private Report report;

	@ManyToOne
	private StoredFile txtFile;

	@ManyToOne
	private StoredFile bpfFile;

	/** pdf, excel or xml. */
	@Column(length = 20)
	private String format;

	private String langId = "";

	private int pageLength;

	private String encoding = "";

	private String orientation = "";

	private int fontSize;

	@ManyToOne
	private Logo logo;

	@ManyToOne
	private Background background;

	private boolean allowArabic;

	private boolean allowBidi;

	private String dateOrder = "";

	@Column(length = 1000)
	private String unixFonts = "";

	@Column(length = 2000)
	private String additionalFonts = "";

	/** Opened from the B2Win device rather than from a browser. */
	private boolean wizDevice;

	@ManyToOne
	private WizardB2W wizB2W;

	@DbJson
	private InputData data = new InputData();

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	/**
	 * Values passed through to the wizard as one JSON object.
	 */
	@Getter
	@Setter
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class InputData {
		private long defaultId;
		private String decimalSepInput = "";
		private String thouSepInput = "";
	}

	public InputData getData() {
		if (data == null) {
			data = new InputData();
		}
		return data;
	}

	public static WizardInput getbyid(long id) {
		return find.byId(id);
	}

	/** Inputs created more than daysOld days ago. */
	public static List<WizardInput> getOldInputs(int daysOld) {
		Calendar cutoff = Calendar.getInstance();
		cutoff.add(Calendar.DAY_OF_YEAR, -daysOld);
		return find.query().where()
				.lt("created", new Timestamp(cutoff.getTimeInMillis()))
				.orderBy("id")
				.findList();
	}

	/** A new saved input on the report's files for the format. */
	public static WizardInput createInput(Report report, StoredFile txtFile, StoredFile bpfFile, String format) {
		WizardInput input = new WizardInput();
		input.setReport(report);
		input.setTxtFile(txtFile);
		input.setBpfFile(bpfFile);
		input.setFormat(format);
		if (report != null) {
			input.setPageLength(report.getPageLength());
		}
		input.save();
		return input;
	}

	/** As createInput, editing the given B2W object. */
	public static WizardInput createInputB2W(Report report, StoredFile txtFile, StoredFile bpfFile, String format,
			WizardB2W wizB2W) {
		WizardInput input = createInput(report, txtFile, bpfFile, format);
		input.setWizB2W(wizB2W);
		input.save();
		return input;
	}

	/**
	 * Gives the input a new B2W object for the format when it has none yet. Saves.
	 */
	public void initB2w(String format) {
		if (wizB2W == null) {
			WizardB2W b2w = new WizardB2W();
			b2w.setFormat(format);
			b2w.save();
			setWizB2W(b2w);
		}
		save();
	}

	/**
	 * Deletes the input, its log and folder. Its B2W object is marked deleted unless a design uses it
	 * (the clean-up job removes it later).
	 */
	public void deleteInput() {
		WizardB2W b2w = wizB2W;
		closeLogger();
		delete();
		if (b2w != null && !b2w.isDeleted() && !Design.has_using_b2w(b2w.getId())) {
			b2w.setDeleted(true);
			b2w.save();
		}
		File folder = new File(folder());
		if (folder.exists()) {
			FileHelper.deleteDirectory(folder, true);
		}
	}

	private String folder() {
		return FileHelper.combine(FileHelper.combine(FileHelper.getTempDir(), "wizard"), "input_" + id);
	}

	private LogEntity logEntity() {
		return LogEntity.builder()
				.name("wizard_input_" + id)
				.filePath(FileHelper.combine(folder(), "wizard.log"))
				.build();
	}

	/** The input's own log file, opened on first use. */
	public Logger logger() {
		return NewFileLogger.openLogs.getUnchecked(logEntity());
	}

	public void closeLogger() {
		NewFileLogger.openLogs.invalidate(logEntity());
	}
}
