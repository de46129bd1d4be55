package models.reports.configs.items;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.PersistenceException;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import models.reports.Report;
import models.users.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A saved B2Design design (pdf) or customization (excel, xml) of a report, in one language ("all"
 * when designs are not kept per language). Its configuration is the WizardB2W object b2wid. One
 * design per report, format and language may be the report's default design.
 */
@Entity
@Table(name = "designs")
@Getter
@Setter
public class Design extends Model {

	private static final Logger log = LoggerFactory.getLogger(Design.class);

	public static final String ALL_LANGUAGES = "all";

	public static final Finder<Long, Design> find = new Finder<>(Design.class);

	@Id
	private Long id;

	private String name;

	/** The format: pdf, excel or xml. */
	@Column(length = 20)
	private String type;

	private boolean reportDefault;

	@Column(length = 20)
	private String langId = ALL_LANGUAGES;

	/** The WizardB2W object holding the design, 0 for none. */
	private long b2wid;

	@JsonIgnore
	@ManyToOne
	private Report report;

	@JsonIgnore
	@ManyToOne
	private User createdby;

	@JsonIgnore
	@ManyToOne
	private User updatedby;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	@JsonProperty("reportid")
	public int getReportId() {
		return report != null && report.getReportid() != null ? report.getReportid() : 0;
	}

	public static Design getbyid(long id) {
		return find.byId(id);
	}

	/** The report's default design for the format and language, or null. */
	public static Design getReportDefaultDesign(Report report, String type, String langId) {
		return find.query()
				.where()
				.eq("report", report)
				.eq("type", type)
				.eq("langId", lang(langId))
				.eq("reportDefault", true)
				.orderBy().asc("id")
				.setMaxRows(1)
				.findOne();
	}

	/** The report's designs in the language, or in every language for "all", by name. */
	public static List<Design> getReportDesignsByLang(Report report, String langid) {
		ExpressionList<Design> where = find.query().where().eq("report", report);
		String lang = lang(langid);
		if (!ALL_LANGUAGES.equals(lang)) {
			where.eq("langId", lang);
		}
		return where.orderBy().asc("name").orderBy().asc("id").findList();
	}

	/** True when the report has no design of the format and language with this name (any letter case). */
	public static boolean is_name_lang_available(Report report, String type, String name, String langId) {
		return find.query()
				.where()
				.eq("report", report)
				.eq("type", type)
				.ieq("name", name)
				.eq("langId", lang(langId))
				.findCount() == 0;
	}

	/** True when a design holds the WizardB2W object b2wid. */
	public static boolean has_using_b2w(long b2wid) {
		return b2wid > 0 && find.query().where().eq("b2wid", b2wid).exists();
	}

	/** Makes and saves a design of the report, by the user. */
	public static Design CreateDesign(Report report, String name, String type, boolean reportDefault, String langId,
	                                  long b2wid, User user) {
		Design design = new Design();
		design.setReport(report);
		design.setName(name);
		design.setType(type);
		design.setReportDefault(reportDefault);
		design.setLangId(lang(langId));
		design.setB2wid(b2wid);
		design.setCreatedby(user);
		design.setUpdatedby(user);
		design.save();
		return design;
	}

	/** Removes the design; false when the database refuses (something still references it). */
	public boolean DeleteDesign() {
		try {
			delete();
			return true;
		} catch (PersistenceException e) {
			log.warn("Design #{} could not be deleted: {}", id, e.getMessage());
			return false;
		}
	}

	private static String lang(String langId) {
		return langId == null || langId.isBlank() ? ALL_LANGUAGES : langId.trim();
	}
}
