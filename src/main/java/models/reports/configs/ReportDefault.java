package models.reports.configs;

import com.draradex.core.exceptions.PrintException;
import com.draradex.core.helpers.FileHelper;
import com.draradex.core.helpers.TextHelper;
import com.draradex.noms.app.helpers.SystemDefaultsHelper;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import controllers.api.apps.SystemDefaults;

import io.ebean.DB;
import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.PagedList;
import io.ebean.annotation.DbJson;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import models.Company;
import models.Paging;
import models.reports.Report;
import models.reports.configs.formats.BTransformExcel;
import models.reports.configs.formats.BTransformPDF;
import models.reports.configs.items.Design;
import models.users.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Saved run settings (transform and distribute) for a report. Its type says whose they are:
 * "system" (the one system-wide default, no report), "report" (a report's default for a run mode
 * and company), "user" (a user's own default for a report and company) or "tmp" (made for one run
 * or wizard opening). Deleting only marks a default deleted; the clean-up job purges it later.
 */
@Entity
@Table(name = "report_defaults")
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReportDefault extends Model {

	private static final Logger log = LoggerFactory.getLogger(ReportDefault.class);

	public static final String TYPE_SYSTEM = "system";
	public static final String TYPE_REPORT = "report";
	public static final String TYPE_USER = "user";
	public static final String TYPE_TMP = "tmp";

	private static final Set<String> TYPES = Set.of(TYPE_SYSTEM, TYPE_REPORT, TYPE_USER, TYPE_TMP);

	public static final String MODE_B2WIN = "b2win";
	public static final String MODE_MM = "mm";

	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
			.configure(DeserializationFeature.READ_UNKNOWN_ENUM_VALUES_AS_NULL, true);

	public static final Finder<Long, ReportDefault> find = new Finder<>(ReportDefault.class);

	@Id
	private Long id;

	@Column(nullable = false, length = 20)
	private String type = TYPE_USER;

	@Column(nullable = false, length = 20)
	private String runmode = MODE_B2WIN;

	private String name;

	@JsonIgnore
	@ManyToOne
	private Report report;

	/** The owner of a "user" or "tmp" default. */
	@JsonIgnore
	@ManyToOne
	private User user;

	@ManyToOne
	private Company company;

	/** The input server of the report when the default was made. */
	private Integer inputserverid;

	/** True once the settings were saved by someone; a report default made on demand is not. */
	private boolean touched;

	private boolean deleted;

	@Getter(AccessLevel.NONE)
	@Setter(AccessLevel.NONE)
	@DbJson
	private BTransform transform = new BTransform();

	@Getter(AccessLevel.NONE)
	@Setter(AccessLevel.NONE)
	@DbJson
	private BDistribute distribute = new BDistribute();

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	@JsonProperty("transform")
	public BTransform getBTransform() {
		if (transform == null) {
			transform = new BTransform();
		}
		return transform;
	}

	@JsonProperty("transform")
	public void setBTransform(BTransform transform) {
		this.transform = transform;
	}

	@JsonProperty("distribute")
	public BDistribute getBDistribute() {
		if (distribute == null) {
			distribute = new BDistribute();
		}
		return distribute;
	}

	@JsonProperty("distribute")
	public void setBDistribute(BDistribute distribute) {
		this.distribute = distribute;
	}

	@JsonProperty("reportid")
	public int getReportId() {
		return report != null && report.getReportid() != null ? report.getReportid() : 0;
	}

	@JsonProperty("reportname")
	public String getReportname() {
		return report != null ? report.getName() : null;
	}

	/** The owner's id, 0 without an owner. */
	@JsonProperty("userid")
	public int getUserId() {
		return user != null ? user.getId() : 0;
	}

	@JsonIgnore
	public boolean isMM() {
		return MODE_MM.equals(runmode);
	}

	@JsonIgnore
	public boolean isTmp() {
		return TYPE_TMP.equals(type);
	}

	public static ReportDefault getbyid(long id) {
		return find.byId(id);
	}

	/**
	 * The system-wide default, made from the system defaults file (applied as SystemDefaults.reset
	 * applies it) when there is none yet. With forReport, a copy of it that is not saved, set for
	 * the report, run mode and company, so that it can be shown and then saved as a default of that
	 * report; otherwise the stored default itself (report, runmode and company are then not used).
	 */
	public static ReportDefault getSystemDefault(Report report, String runmode, boolean forReport,
	                                             Company company) {
		ReportDefault system = find.query()
				.where()
				.eq("type", TYPE_SYSTEM)
				.eq("deleted", false)
				.orderBy().asc("id")
				.setMaxRows(1)
				.findOne();
		if (system == null) {
			system = new ReportDefault();
			system.setType(TYPE_SYSTEM);
			system.setRunmode(MODE_B2WIN);
			system.setName("System Defaults");
			system.setTouched(true);
			try {
				SystemDefaults.updateSystemReportDefault(system, TextHelper.content2JsonNode(
						FileHelper.FileBufferReaderUTF8(SystemDefaultsHelper.getSystemDefFile(false).getAbsolutePath())));
			} catch (IOException | PrintException e) {
				log.error("Failed to apply the system defaults file", e);
			}
			system.save();
			log.info("Created the system default #{}", system.getId());
		}
		if (!forReport) {
			return system;
		}
		ReportDefault copy = new ReportDefault();
		copy.copySettingsFrom(system);
		copy.setType(TYPE_SYSTEM);
		copy.setName(system.getName());
		copy.setRunmode(runmode != null && !runmode.isEmpty() ? runmode : system.getRunmode());
		copy.setReport(report);
		copy.setCompany(company);
		copy.setInputserverid(report != null ? report.getInputServerId() : null);
		copy.setTouched(system.isTouched());
		return copy;
	}

	/**
	 * The user's own default (not deleted) for the report and company (a null company: the default
	 * saved without one), the last saved first. When there is none and fallDownToReportDefaults,
	 * the report's "b2win" default for that company if one was made; otherwise null.
	 */
	public static ReportDefault getUserDefault(int userid, Report report, Integer inputServerId, Company company,
	                                           boolean fallDownToReportDefaults) {
		ExpressionList<ReportDefault> where = find.query()
				.where()
				.eq("type", TYPE_USER)
				.eq("deleted", false)
				.eq("user.id", userid)
				.eq("report", report);
		ReportDefault userDefault = withCompany(where, company)
				.orderBy().desc("updated")
				.orderBy().desc("id")
				.setMaxRows(1)
				.findOne();
		if (userDefault == null && fallDownToReportDefaults) {
			return findReportDefault(report, MODE_B2WIN, company);
		}
		return userDefault;
	}

	/**
	 * The report's default (not deleted) for the run mode and company (a null company: the one
	 * without a company). When there is none it is made from the system default's settings, not
	 * touched, on the given input server, and saved.
	 */
	public static ReportDefault getReportDefault(Report report, String runmode, Integer inputServerId,
	                                             Company company) {
		ReportDefault reportDefault = findReportDefault(report, runmode, company);
		if (reportDefault == null) {
			reportDefault = createReportDefault(report, runmode, inputServerId, company);
		}
		return reportDefault;
	}

	/**
	 * The SmartEngine ("mm") report defaults of the report for every company of its input server
	 * and every global company, by company code; those missing are made (see getReportDefault).
	 */
	public static List<ReportDefault> initSmartEngineDefaultsForReport(User user, Report report) {
		Integer inputServerId = report.getInputServerId();
		ExpressionList<Company> where = DB.find(Company.class).where();
		if (inputServerId != null) {
			where.or()
					.eq("inputServer.id", inputServerId)
					.eq("global", true)
					.endOr();
		} else {
			where.eq("global", true);
		}
		List<Company> companies = where.orderBy().asc("code").orderBy().asc("id").findList();
		List<ReportDefault> defaults = new ArrayList<>();
		for (Company company : companies) {
			ReportDefault reportDefault = findReportDefault(report, MODE_MM, company);
			if (reportDefault == null) {
				reportDefault = createReportDefault(report, MODE_MM, inputServerId, company);
				log.debug("SmartEngine default #{} made for report #{}, company {}, listed for {}",
						reportDefault.getId(), report.getReportid(), company.getCode(),
						user != null ? user.getUsername() : null);
			}
			defaults.add(reportDefault);
		}
		return defaults;
	}

	/**
	 * One page (page counts from 1) of the saved "user" and "report" defaults (not deleted) of the
	 * report, in the run mode (empty: any), whose name contains search, of the company with this
	 * code (null or empty: any). sortBy: userid, created, updated, name, type, company, id
	 * (anything else sorts by id); order "ASC" or "DESC".
	 */
	public static PagedList<ReportDefault> getPage(int reportid, String runmode, String search, int page, int limit,
	                                               String sortBy, String order, String company) {
		ExpressionList<ReportDefault> where = find.query()
				.where()
				.eq("report.reportid", reportid)
				.in("type", TYPE_USER, TYPE_REPORT)
				.eq("deleted", false);
		if (runmode != null && !runmode.isEmpty()) {
			where.eq("runmode", runmode);
		}
		if (search != null && !search.isBlank()) {
			where.icontains("name", search.trim());
		}
		if (company != null && !company.isBlank()) {
			where.eq("company.code", company.trim());
		}
		boolean desc = "desc".equalsIgnoreCase(order == null ? null : order.trim());
		return Paging.page(where, sortProperty(sortBy), desc, "id", page, limit);
	}

	private static String sortProperty(String sortBy) {
		if (sortBy == null) {
			return "id";
		}
		switch (sortBy.trim().toLowerCase()) {
			case "userid":
			case "user":
				return "user.id";
			case "created":
				return "created";
			case "updated":
				return "updated";
			case "name":
				return "name";
			case "type":
				return "type";
			case "company":
				return "company.code";
			default:
				return "id";
		}
	}

	/**
	 * Saves settings: into the default defid when there is one (only its settings change, and its
	 * company when one is given; it is no longer deleted), else into a new default of the run mode,
	 * type ("system", "report", "user" or "tmp"; anything else, e.g. "load", makes a "user"
	 * default), name, report and company, owned by the user when it is a "user" or "tmp" default,
	 * starting from the system default's settings. The JSON object's "transform" and "distribute"
	 * replace those settings (a null JSON keeps them). The default is marked touched and saved.
	 */
	public static ReportDefault CreateEdit(long defid, String runmode, String type, String name, Report report,
	                                       Company company, User user, JsonNode json) throws JsonProcessingException {
		ReportDefault obj = defid > 0 ? find.byId(defid) : null;
		if (obj == null) {
			obj = new ReportDefault();
			obj.copySettingsFrom(getSystemDefault(null, MODE_B2WIN, false, null));
			obj.setRunmode(runmode != null && !runmode.isEmpty() ? runmode : MODE_B2WIN);
			obj.setType(type != null && TYPES.contains(type) ? type : TYPE_USER);
			obj.setName(name);
			obj.setReport(report);
			obj.setCompany(company);
			obj.setInputserverid(report != null ? report.getInputServerId() : null);
			if (TYPE_USER.equals(obj.getType()) || TYPE_TMP.equals(obj.getType())) {
				obj.setUser(user);
			}
		} else if (company != null) {
			obj.setCompany(company);
		}
		if (json != null && json.isObject()) {
			if (json.hasNonNull("transform")) {
				obj.setBTransform(MAPPER.treeToValue(json.get("transform"), BTransform.class));
			}
			if (json.hasNonNull("distribute")) {
				obj.setBDistribute(MAPPER.treeToValue(json.get("distribute"), BDistribute.class));
			}
		}
		obj.setTouched(true);
		obj.setDeleted(false);
		obj.save();
		return obj;
	}

	/**
	 * Prepares the settings for use with the report's designs: missing settings are made, and a
	 * format whose chosen design is not among them goes back to the report's default design (0).
	 */
	public void initBeforeUse(List<Design> designs) {
		Set<Long> ids = new HashSet<>();
		if (designs != null) {
			for (Design design : designs) {
				if (design != null && design.getId() != null) {
					ids.add(design.getId());
				}
			}
		}
		BTransform settings = getBTransform();
		getBDistribute();
		if (settings.getPdf() == null) {
			settings.setPdf(new BTransformPDF());
		}
		if (settings.getExcel() == null) {
			settings.setExcel(new BTransformExcel());
		}
		if (settings.getWord() == null) {
			settings.setWord(new BTransform.Word());
		}
		if (settings.getHtml() == null) {
			settings.setHtml(new BTransform.Html());
		}
		if (settings.getText() == null) {
			settings.setText(new BTransform.Text());
		}
		if (settings.getXml() == null) {
			settings.setXml(new BTransform.Xml());
		}
		for (BTransform.Format format : List.of(settings.getPdf(), settings.getExcel(), settings.getWord(),
				settings.getXml())) {
			if (format.getDesignId() > 0 && !ids.contains(format.getDesignId())) {
				format.setDesignId(0);
			}
		}
	}

	/** Marks the default deleted; the clean-up job purges it some days later (getForDeletion). */
	public void deleteDefault() {
		setDeleted(true);
		save();
	}

	/**
	 * The temporary ("tmp") defaults, not deleted, last changed more than daysOld days ago: those
	 * made for runs and wizard openings, which the clean-up job marks deleted. Saved user, report
	 * and system defaults never age out.
	 */
	public static List<ReportDefault> getOldDefaults(int daysOld) {
		return find.query()
				.where()
				.eq("type", TYPE_TMP)
				.eq("deleted", false)
				.lt("updated", cutoff(daysOld))
				.orderBy().asc("id")
				.findList();
	}

	/**
	 * The defaults marked deleted whose last change (the deletion, or a failed purge that saved
	 * them again) is more than daysOld days ago: the clean-up job removes them from the database.
	 */
	public static List<ReportDefault> getForDeletion(int daysOld) {
		return find.query()
				.where()
				.eq("deleted", true)
				.lt("updated", cutoff(daysOld))
				.orderBy().asc("id")
				.findList();
	}

	private static Timestamp cutoff(int daysOld) {
		Calendar cutoff = Calendar.getInstance();
		cutoff.add(Calendar.DAY_OF_YEAR, -daysOld);
		return new Timestamp(cutoff.getTimeInMillis());
	}

	private static ExpressionList<ReportDefault> withCompany(ExpressionList<ReportDefault> where, Company company) {
		if (company == null) {
			return where.isNull("company");
		}
		return where.eq("company", company);
	}

	private static ReportDefault findReportDefault(Report report, String runmode, Company company) {
		ExpressionList<ReportDefault> where = find.query()
				.where()
				.eq("type", TYPE_REPORT)
				.eq("deleted", false)
				.eq("runmode", runmode)
				.eq("report", report);
		return withCompany(where, company)
				.orderBy().asc("id")
				.setMaxRows(1)
				.findOne();
	}

	private static ReportDefault createReportDefault(Report report, String runmode, Integer inputServerId,
	                                                 Company company) {
		ReportDefault obj = new ReportDefault();
		obj.copySettingsFrom(getSystemDefault(null, MODE_B2WIN, false, null));
		obj.setType(TYPE_REPORT);
		obj.setRunmode(runmode != null && !runmode.isEmpty() ? runmode : MODE_B2WIN);
		obj.setName(report != null ? report.getReport() : null);
		obj.setReport(report);
		obj.setCompany(company);
		obj.setInputserverid(inputServerId != null ? inputServerId : (report != null ? report.getInputServerId() : null));
		obj.setTouched(false);
		obj.save();
		return obj;
	}

	private void copySettingsFrom(ReportDefault source) {
		setBTransform(MAPPER.convertValue(source.getBTransform(), BTransform.class));
		setBDistribute(MAPPER.convertValue(source.getBDistribute(), BDistribute.class));
	}
}
