package models.wizard;

import com.draradex.wizard.models.configuration.ReportLayout;
import com.draradex.wizard.models.configuration.XmlSettings;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.annotation.DbJson;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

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

import models.reports.configs.items.Design;

/**
 * The B2Design configuration of one design: the object a design points at (Design.b2wid) and the
 * working copies that the wizard edits (those reference their design). A B2W is marked deleted
 * first; the clean-up job removes it later unless a design still uses it.
 */
@Entity
@Table(name = "wizard_b2ws")
@Getter
@Setter
public class WizardB2W extends Model {

	public static final Finder<Long, WizardB2W> find = new Finder<>(WizardB2W.class);

	@Id
	private Long id;

	/** pdf, excel or xml. */
	@Column(length = 20)
	private String format;

	@JsonIgnore
	@ManyToOne
	private Design design;

	private boolean deleted;

	private boolean locked;

	/** The page layout (pdf). */
	@DbJson
	private ReportLayout repLayout = new ReportLayout();

	/** The XML output (xml), null for the other formats. */
	@DbJson
	private XmlSettings xmlSettings;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	public ReportLayout getRepLayout() {
		if (repLayout == null) {
			repLayout = new ReportLayout();
		}
		return repLayout;
	}

	public static WizardB2W getbyid(long id) {
		return find.byId(id);
	}

	/** B2W objects marked deleted whose last change is more than daysOld days ago. */
	public static List<WizardB2W> getOldDeleted(int daysOld) {
		Calendar cutoff = Calendar.getInstance();
		cutoff.add(Calendar.DAY_OF_YEAR, -daysOld);
		return find.query().where()
				.eq("deleted", true)
				.lt("updated", new Timestamp(cutoff.getTimeInMillis()))
				.orderBy("id")
				.findList();
	}

	/** The B2W objects (not deleted) that reference the design. */
	public static List<WizardB2W> getDesignReference(Design design) {
		return find.query().where()
				.eq("design", design)
				.eq("deleted", false)
				.orderBy("id")
				.findList();
	}

	/**
	 * Copies this configuration into target (a new object when target is null), attaches the copy
	 * to the design, saves it and returns it. This object is not changed.
	 */
	public WizardB2W createCopyTo(WizardB2W target, Design design) {
		WizardB2W copy = target != null ? target : new WizardB2W();
		copy.setFormat(format);
		copy.setRepLayout(repLayout);
		copy.setXmlSettings(xmlSettings);
		copy.setDesign(design);
		copy.setDeleted(false);
		copy.setLocked(false);
		copy.save();
		return copy;
	}

	/** Marks it deleted and detaches it from its design, so the design can be removed. */
	public void deleteB2W() {
		setDeleted(true);
		setLocked(false);
		setDesign(null);
		save();
	}
}
