package models.reports;

import com.draradex.core.defines.db.ReportMode;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.ebean.DB;
import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.PagedList;
import io.ebean.SqlRow;
import io.ebean.annotation.DbJson;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import models.Company;
import models.JsonSettings;
import models.Paging;
import models.acl.ACLContainer;
import models.acl.defines.ACLSubject;
import models.data.Encoding;
import models.reports.configs.ReportDefault;
import models.reports.configs.items.Design;
import models.reports.run.ReportRun;
import models.system.InputServer;
import models.system.StoredFile;
import models.users.User;

/**
 * A report of an input server, known there by its code ("report"): its name, its last report
 * files (text, BPF and RTF), the page length and encoding of its text, the last action that the
 * console asked for and a JSON data object. Reports are marked deleted, never removed.
 */
@Entity
@Table(name = "reports")
@Getter
@Setter
public class Report extends Model {

	public static final Finder<Integer, Report> find = new Finder<>(Report.class);

	/** The ACLContainer objtype of a report's own rights (objid: the reportid). */
	private static final String ACL_OBJTYPE = "report";

	private static final ObjectMapper MAPPER = new ObjectMapper();

	@Id
	private Integer reportid;

	private String name;

	/** The report's code on its input server. */
	@Column(nullable = false, length = 100)
	private String report;

	@Column(length = 2000)
	private String description;

	@Enumerated(EnumType.STRING)
	@Column(length = 20)
	private ReportMode mode = ReportMode.REPORT;

	/** The last action that the console asked for on this report (e.g. "run", "config"). */
	@Column(length = 50)
	private String action;

	private int pageLength;

	private boolean deleted;

	@JsonIgnore
	@ManyToOne
	private InputServer inputServer;

	@ManyToOne
	private User createdby;

	@ManyToOne
	private Encoding encoding;

	@ManyToOne
	private StoredFile repfile;

	@ManyToOne
	private StoredFile repBPFfile;

	@ManyToOne
	private StoredFile repRTFfile;

	@DbJson
	private ReportData data;

	@JsonIgnore
	@OneToMany(mappedBy = "report")
	private List<Design> designs = new ArrayList<>();

	/** Only for queries on the runs of reports. */
	@JsonIgnore
	@Getter(AccessLevel.NONE)
	@Setter(AccessLevel.NONE)
	@OneToMany(mappedBy = "report")
	private List<ReportRun> runs = new ArrayList<>();

	/** Number of runs of the report, filled by fetchTotalRunsCount(). */
	@Transient
	private int totalruns;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	public static Report getbyid(Integer reportid) {
		if (reportid == null) {
			return null;
		}
		return find.byId(reportid);
	}

	/** The reports (not deleted) of one input server that the user may read (B2OUTPUT_READ), by code. */
	public static List<Report> getReportsbyServerId(User user, int inputserverid) {
		List<Report> readable = new ArrayList<>();
		for (Report report : find.query()
				.where()
				.eq("inputServer.id", inputserverid)
				.eq("deleted", false)
				.orderBy().asc("report")
				.orderBy().asc("reportid")
				.findList()) {
			if (report.isAllowed(user, ACLSubject.B2OUTPUT_READ)) {
				readable.add(report);
			}
		}
		return readable;
	}

	/** Number of reports, deleted ones included only when withDeleted. */
	public static int getTotalReports(User user, boolean withDeleted) {
		ExpressionList<Report> where = find.query().where();
		if (!withDeleted) {
			where.eq("deleted", false);
		}
		return where.findCount();
	}

	/**
	 * One page (page counts from 1) of the reports that are not deleted, whose name, code or
	 * description contains search. sortBy: reportid, name, report, inputserverid, createdby, updated,
	 * created (anything else sorts by reportid); order "asc" or "desc" (any letter case, anything
	 * else is ascending).
	 */
	public static PagedList<Report> getPage(User user, String search, int page, int pageSize, String sortBy,
	                                        String order) {
		ExpressionList<Report> where = find.query()
				.fetch("inputServer")
				.fetch("createdby")
				.where()
				.eq("deleted", false);
		if (search != null && !search.isBlank()) {
			where.or()
					.icontains("name", search.trim())
					.icontains("report", search.trim())
					.icontains("description", search.trim())
					.endOr();
		}
		boolean desc = "desc".equalsIgnoreCase(order == null ? null : order.trim());
		return Paging.page(where, sortProperty(sortBy), desc, "reportid", page, pageSize);
	}

	private static String sortProperty(String sortBy) {
		if (sortBy == null) {
			return "reportid";
		}
		switch (sortBy.trim()) {
			case "name":
				return "name";
			case "report":
				return "report";
			case "inputserverid":
				return "inputServer.id";
			case "createdby":
				return "createdby.id";
			case "updated":
				return "updated";
			case "created":
				return "created";
			default:
				return "reportid";
		}
	}

	/**
	 * The reports (not deleted) for the history filter, by name, as rows of reportid, name and
	 * inputserverid: those that filterUser created or executed runs of (as the run history
	 * filters runs), or all when filterUser is null.
	 */
	public static List<SqlRow> getPageReport(User filterUser) {
		String sql = "select reportid, name, input_server_id as inputserverid from reports where deleted = :deleted";
		if (filterUser == null) {
			return DB.sqlQuery(sql + " order by name, reportid")
					.setParameter("deleted", false)
					.findList();
		}
		List<Integer> ids = find.query()
				.where()
				.eq("deleted", false)
				.or()
					.eq("runs.createdby.id", filterUser.getId())
					.eq("runs.executedby.id", filterUser.getId())
				.endOr()
				.findIds();
		if (ids.isEmpty()) {
			return new ArrayList<>();
		}
		return DB.sqlQuery(sql + " and reportid in (:ids) order by name, reportid")
				.setParameter("deleted", false)
				.setParameter("ids", ids)
				.findList();
	}

	/** The codes of the reports that are not deleted, each once, in order, as rows with a "report" column. */
	public static List<SqlRow> getReportCode() {
		return DB.sqlQuery("select distinct report from reports where deleted = :deleted order by report")
				.setParameter("deleted", false)
				.findList();
	}

	/**
	 * Creates a report (reportid null or not above 0) made by user, or edits the report reportid
	 * (IllegalArgumentException when there is none): sets its mode, name, input server (by id) and
	 * code, and its data from the JSON object: merged into the current data when mergeData, else
	 * replacing it (a null JSON leaves the data as it is). Saves and returns the report.
	 */
	public static Report CreateEditReport(User user, Integer reportid, ReportMode mode, String name,
	                                      Integer inputServerId, String report, JsonNode data, boolean mergeData)
			throws IOException {
		Report obj;
		if (reportid != null && reportid > 0) {
			obj = find.byId(reportid);
			if (obj == null) {
				throw new IllegalArgumentException("No report with the id " + reportid);
			}
		} else {
			obj = new Report();
			obj.setCreatedby(user);
		}
		obj.setMode(mode != null ? mode : ReportMode.REPORT);
		obj.setName(name);
		obj.setReport(report);
		if (inputServerId == null) {
			obj.setInputServer(null);
		} else if (!inputServerId.equals(obj.getInputServerId())) {
			InputServer server = DB.find(InputServer.class, inputServerId);
			if (server == null) {
				throw new IllegalArgumentException("No input server with the id " + inputServerId);
			}
			obj.setInputServer(server);
		}
		if (data != null && !data.isNull()) {
			if (mergeData && obj.getData() != null) {
				ReportData merged = MAPPER.readerForUpdating(MAPPER.convertValue(obj.getData(), ReportData.class))
						.readValue(data);
				obj.setData(merged);
			} else {
				obj.setData(MAPPER.treeToValue(data, ReportData.class));
			}
		}
		obj.save();
		return obj;
	}

	@JsonProperty("inputserverid")
	public Integer getInputServerId() {
		return inputServer != null ? inputServer.getId() : null;
	}

	@JsonProperty("inputservername")
	public String getInputServerName() {
		return inputServer != null ? inputServer.getName() : null;
	}

	/**
	 * True when the user is in an admin group, or one of the user's groups is granted the subject in
	 * the report's own ACL container (ACLContainer "report", reportid) or, when the report has none,
	 * in the system-wide container.
	 */
	public boolean isAllowed(User user, ACLSubject subject) {
		if (user == null || subject == null) {
			return false;
		}
		if (user.inAdminGroup()) {
			return true;
		}
		ACLContainer container = reportid != null ? ACLContainer.getContainer(ACL_OBJTYPE, reportid) : null;
		if (container == null) {
			container = ACLContainer.getSystemDefault();
		}
		return ACLContainer.isGranted(container, user.getGroups(), subject);
	}

	/** This report's SmartEngine ("mm") report default for the company. */
	public ReportDefault getReportDefault(Company company) {
		return ReportDefault.getReportDefault(this, "mm", getInputServerId(), company);
	}

	/** Counts the runs of this report into totalruns. */
	public void fetchTotalRunsCount() {
		totalruns = reportid == null ? 0 : DB.find(ReportRun.class)
				.where()
				.eq("report.reportid", reportid)
				.findCount();
	}

	/**
	 * The report's JSON data: the mode it was last opened in, the encoding of its original text and
	 * any other property that the client stores there.
	 */
	public static class ReportData extends JsonSettings {
		private String lastMode;
		private String encodingOrig;

		public String getLastMode() {
			return lastMode;
		}

		public void setLastMode(String lastMode) {
			this.lastMode = lastMode;
		}

		public String getEncodingOrig() {
			return encodingOrig;
		}

		public void setEncodingOrig(String encodingOrig) {
			this.encodingOrig = encodingOrig;
		}
	}
}
