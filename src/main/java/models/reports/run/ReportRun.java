package models.reports.run;

import com.draradex.core.defines.AdminLogLine;
import com.draradex.core.helpers.FileHelper;
import com.draradex.core.logger.LogEntity;
import com.draradex.core.logger.NewFileLogger;
import com.draradex.core.security.Passwords;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.ebean.DB;
import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.PagedList;
import io.ebean.Transaction;
import io.ebean.annotation.DbJson;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;
import javax.persistence.Transient;

import lombok.Getter;
import lombok.Setter;

import models.Company;
import models.Paging;
import models.acl.defines.ACLSubject;
import models.reports.Report;
import models.reports.configs.ReportDefault;
import models.system.InputServer;
import models.system.StoredFile;
import models.users.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One execution of a report: its input files, settings, progress and the items it produced (one
 * item for a B2Win run, one per key value for a SmartEngine run). Its files and log live in the
 * working folder run_&lt;runid&gt;.
 */
@Entity
@Table(name = "report_runs", indexes = @Index(columnList = "status, created"))
@Getter
@Setter
public class ReportRun extends Model {

	private static final Logger log = LoggerFactory.getLogger(ReportRun.class);

	static final String STATUS_NEW = "new";
	static final String STATUS_RUNNING = "running";
	static final String STATUS_COMPLETED = "completed";
	static final String STATUS_FAILED = "failed";
	static final String STATUS_ABORTED = "aborted";

	static final String MODE_B2WIN = "b2win";
	static final String MODE_MM = "mm";

	/** The history filter value that selects runs with an item waiting in approval. */
	static final String FILTER_IN_APPROVAL = "is in approval";

	public static final Finder<Long, ReportRun> find = new Finder<>(ReportRun.class);

	@Id
	private Long runid;

	@JsonIgnore
	@ManyToOne
	private Report report;

	/** Kept on the run so that the history still names a report that was deleted since. */
	@JsonProperty("reportcode")
	private String reportCode;

	@JsonProperty("reportname")
	private String reportName;

	@JsonIgnore
	@ManyToOne
	private ReportDefault reportDefault;

	@JsonIgnore
	@ManyToOne
	private Company companyObject;

	@JsonIgnore
	@ManyToOne
	private InputServer inputServer;

	@ManyToOne
	private User createdby;

	@ManyToOne
	private User executedby;

	/** The user name the ERP logged in with. */
	private String loginUser;

	private String runMode = MODE_B2WIN;

	@Enumerated(EnumType.STRING)
	private ReportRunSrc source;

	private String status = STATUS_NEW;

	private int progress;

	@Column(length = 1000)
	private String progressMsg = "";

	/** Start of the last execution, epoch milliseconds; 0 before the first. */
	private long timestart;

	/** End of the last execution, epoch milliseconds; 0 while running or before the first. */
	private long timeend;

	private String langId = "";

	private int pageLength;

	private String encoding = "";

	@Column(length = 1000)
	private String comment = "";

	private String ip = "";

	@ManyToOne
	private StoredFile repTXTfile;

	@ManyToOne
	private StoredFile repBPFfile;

	@ManyToOne
	private StoredFile repRTFfile;

	@DbJson
	private RunData data = new RunData();

	@OneToMany(mappedBy = "reportRun")
	@OrderBy("id")
	private List<RunItem> runItems = new ArrayList<>();

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	@Transient
	private boolean aclRead;

	@Transient
	private boolean aclMod;

	@Transient
	private boolean canRun;

	/**
	 * Settings of the run kept as one JSON object: the output format, the auto-mode command line sent
	 * by the ERP and the flags the connector set.
	 */
	@Getter
	@Setter
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class RunData {
		private String format = "";
		private boolean autoMode;
		private String command = "";
		/** The action switch of an auto-mode command; empty when the command names none. */
		private String action = "";
		private String cr = "";
		private String encodingOrig = "";
		private boolean bpf2txt;
		private boolean emailLogSent;

		public String getIcon() {
			switch (format == null ? "" : format.toLowerCase()) {
				case "pdf":
					return "fa-file-pdf-o";
				case "excel":
				case "xls":
				case "xlsx":
					return "fa-file-excel-o";
				case "word":
				case "rtf":
				case "docx":
					return "fa-file-word-o";
				case "xml":
					return "fa-file-code-o";
				case "txt":
				case "text":
					return "fa-file-text-o";
				default:
					return "fa-file-o";
			}
		}

		public String getCr() {
			return cr != null ? cr : "";
		}

		@JsonIgnore
		public boolean isAutoModeNoAction() {
			return autoMode && (action == null || action.isEmpty());
		}
	}

	/**
	 * Counts of unresolved warning and failed lines over the admin logs of all items.
	 */
	@Getter
	public static class RunStats {
		private int warnings;
		private int errors;
	}

	public static ReportRun getbyid(long runid) {
		return find.byId(runid);
	}

	public static boolean runExists(long runid) {
		return find.query().where().idEq(runid).exists();
	}

	/**
	 * Runs created more than daysOld days ago whose status is one of statuses, oldest first and at
	 * most max of them, so that repeated passes work through a large backlog.
	 */
	public static List<ReportRun> getOldRuns(int daysOld, List<String> statuses, int max) {
		if (statuses == null || statuses.isEmpty() || max <= 0) {
			return new ArrayList<>();
		}
		Calendar cutoff = Calendar.getInstance();
		cutoff.add(Calendar.DAY_OF_YEAR, -daysOld);
		return find.query().where()
				.in("status", statuses)
				.lt("created", new Timestamp(cutoff.getTimeInMillis()))
				.orderBy("created asc, runid asc")
				.setMaxRows(max)
				.findList();
	}

	/**
	 * One page (1-based) of the run history, newest first. filterUser null means every user;
	 * filterby is "all", a run status, or "is in approval"; a filterbyRepCode of 0 or less, an
	 * inputserverid of -1 and null dates leave that filter out. The "to" day is included whole.
	 */
	public static PagedList<ReportRun> getPageUserHistory(User filterUser, int page, int limit,
			String filterby, ReportRunSrc filterBySrc, int filterbyRepCode,
			Date from, Date to, int inputserverid) {
		ExpressionList<ReportRun> where =
				historyFilter(filterUser, filterby, filterBySrc, filterbyRepCode, from, to, inputserverid);
		return Paging.page(where, "runid", true, "runid", page, limit > 0 ? limit : 10);
	}

	/**
	 * The history rows that are new or changed since the client's last load: runs with an id above
	 * lastrunid or modified after lastdate (epoch milliseconds), under the same filters as
	 * getPageUserHistory.
	 */
	public static List<ReportRun> getRefreshed(User filterUser, int reportid, String filterby,
			ReportRunSrc filterBySrc, int inputserverid, Date from, Date to,
			long lastrunid, long lastdate) {
		return historyFilter(filterUser, filterby, filterBySrc, reportid, from, to, inputserverid)
				.or()
					.gt("runid", lastrunid)
					.gt("updated", new Timestamp(lastdate))
				.endOr()
				.orderBy("runid desc")
				.findList();
	}

	private static ExpressionList<ReportRun> historyFilter(User filterUser, String filterby,
			ReportRunSrc filterBySrc, int reportid, Date from, Date to, int inputserverid) {
		ExpressionList<ReportRun> where = find.query().where();
		if (filterUser != null) {
			where.or()
					.eq("createdby", filterUser)
					.eq("executedby", filterUser)
				.endOr();
		}
		if (filterby != null && !filterby.isEmpty() && !filterby.equals("all")) {
			if (filterby.equals(FILTER_IN_APPROVAL)) {
				where.in("runid", DB.find(RunItem.class)
						.select("reportRun")
						.where().eq("status", RunItem.STATUS_IN_APPROVAL)
						.query());
			} else {
				where.eq("status", filterby);
			}
		}
		if (filterBySrc != null) {
			where.eq("source", filterBySrc);
		}
		if (reportid > 0) {
			where.eq("report", DB.reference(Report.class, reportid));
		}
		if (inputserverid != -1) {
			where.eq("inputServer", DB.reference(InputServer.class, inputserverid));
		}
		if (from != null) {
			where.ge("created", new Timestamp(from.getTime()));
		}
		if (to != null) {
			Calendar end = Calendar.getInstance();
			end.setTime(to);
			end.add(Calendar.DAY_OF_YEAR, 1);
			where.lt("created", new Timestamp(end.getTimeInMillis()));
		}
		return where;
	}

	/**
	 * Deletes the run with its items, then marks its input and output files deleted (the clean-up
	 * job purges them), deletes its temporary default and removes its working folder. The code and
	 * name stay readable on this object afterwards.
	 */
	public void deleteRun() {
		List<StoredFile> files = new ArrayList<>();
		addFile(files, repTXTfile);
		addFile(files, repBPFfile);
		addFile(files, repRTFfile);
		List<RunItem> items = RunItem.find.query().where().eq("reportRun", this).findList();
		for (RunItem item : items) {
			addFile(files, item.getOutputFile());
		}
		ReportDefault tmpDefault = (reportDefault != null && reportDefault.isTmp()) ? reportDefault : null;

		closeLogger();
		try (Transaction txn = DB.beginTransaction()) {
			DB.deleteAll(items);
			delete();
			txn.commit();
		}

		for (StoredFile file : files) {
			try {
				file.deleteFile();
			} catch (Exception e) {
				log.error("Run #{}: failed to mark file #{} deleted", runid, file.getId(), e);
			}
		}
		if (tmpDefault != null) {
			try {
				tmpDefault.deleteDefault();
			} catch (Exception e) {
				log.error("Run #{}: failed to delete its temporary default", runid, e);
			}
		}
		File folder = new File(runFolder());
		if (folder.exists()) {
			FileHelper.deleteDirectory(folder, true);
		}
	}

	private static void addFile(List<StoredFile> files, StoredFile file) {
		if (file != null && !files.contains(file)) {
			files.add(file);
		}
	}

	/**
	 * Sets the transient flags aclRead, aclMod and canRun that the history pages show for this user.
	 * A run of a deleted report can be read but not run again; a SmartEngine run also needs
	 * hasSmartEngine.
	 */
	public void initBeanPerms(User user, boolean hasSmartEngine) {
		aclRead = false;
		aclMod = false;
		canRun = false;
		if (report == null || user == null) {
			return;
		}
		try {
			aclRead = report.isAllowed(user, ACLSubject.B2OUTPUT_READ);
			aclMod = report.isAllowed(user, ACLSubject.B2OUTPUT_MOD);
			canRun = aclRead && !report.isDeleted()
					&& report.isAllowed(user, ACLSubject.B2OUTPUT_EXECUTE)
					&& (isB2WMode() || hasSmartEngine);
		} catch (Exception e) {
			log.error("Run #{}: permission check failed for user #{}", runid, user.getId(), e);
		}
	}

	/**
	 * The item with the lowest id, null when the run has none. The same object is returned on every
	 * call, so a change made to it can be saved through a later call.
	 */
	@JsonIgnore
	public RunItem getFirstItem() {
		List<RunItem> items = getRunItems();
		if ((items == null || items.isEmpty()) && runid != null) {
			DB.refreshMany(this, "runItems");
			items = getRunItems();
		}
		return (items == null || items.isEmpty()) ? null : items.get(0);
	}

	public boolean isB2WMode() {
		return MODE_B2WIN.equals(runMode);
	}

	public boolean isMMMode() {
		return MODE_MM.equals(runMode);
	}

	public boolean isFinished() {
		return STATUS_COMPLETED.equals(status) || STATUS_FAILED.equals(status) || STATUS_ABORTED.equals(status);
	}

	public boolean isInApproval() {
		List<RunItem> items = getRunItems();
		return items != null && items.stream().anyMatch(item -> RunItem.STATUS_IN_APPROVAL.equals(item.getStatus()));
	}

	/** The Bootstrap label colour of the status. */
	public String getCss() {
		if (status == null) {
			return "default";
		}
		switch (status) {
			case STATUS_COMPLETED:
				return "success";
			case STATUS_FAILED:
				return "danger";
			case STATUS_RUNNING:
				return "info";
			case STATUS_ABORTED:
				return "warning";
			default:
				return "default";
		}
	}

	public RunStats getStats() {
		RunStats stats = new RunStats();
		List<RunItem> items = getRunItems();
		if (items == null) {
			return stats;
		}
		for (RunItem item : items) {
			if (item.getAdminLog() == null) {
				continue;
			}
			for (AdminLogLine line : item.getAdminLog().getLogLines()) {
				if (line.isResolved()) {
					continue;
				}
				if ("warning".equals(line.getStatus())) {
					stats.warnings++;
				} else if ("failed".equals(line.getStatus())) {
					stats.errors++;
				}
			}
		}
		return stats;
	}

	@JsonProperty("reportid")
	public int getReportId() {
		return report != null && report.getReportid() != null ? report.getReportid() : 0;
	}

	@JsonProperty("rDeleted")
	public boolean isReportDeleted() {
		return report == null || report.isDeleted();
	}

	@JsonIgnore
	public ReportDefault getDefault() {
		return reportDefault;
	}

	@JsonProperty("defaultid")
	public long getDefaultId() {
		return reportDefault != null && reportDefault.getId() != null ? reportDefault.getId() : 0L;
	}

	public RunData getData() {
		if (data == null) {
			data = new RunData();
		}
		return data;
	}

	/** The company code, "" without a company. */
	public String getCompany() {
		return companyObject != null ? companyObject.getCode() : "";
	}

	/** The input server's name. */
	public String getInputserver() {
		return inputServer != null ? inputServer.getName() : "";
	}

	@JsonIgnore
	public int getInputserverid() {
		return inputServer != null ? inputServer.getId() : 0;
	}

	/** The display name of the user who created the run. */
	public String getCreatedby() {
		return createdby != null ? createdby.getDisplayName() : null;
	}

	/** The user who last executed it (the JSON shows the name only). */
	@JsonIgnore
	public User getExecutedbyUser() {
		return executedby;
	}

	/** The display name of the user who last executed the run, null before any execution. */
	public String getExecutedby() {
		return executedby != null ? executedby.getDisplayName() : null;
	}

	/** The run's working folder (its log, the exported default, the rendered documents). */
	public String runFolder() {
		return FileHelper.combine(FileHelper.getWorkingDir(), "run_" + runid);
	}

	private String logFilePath() {
		return FileHelper.combine(runFolder(), "run_" + runid + ".log");
	}

	private LogEntity logEntity() {
		return LogEntity.builder().name("run_" + runid).filePath(logFilePath()).build();
	}

	/** The run's own log file, opened on first use. */
	public Logger logger() {
		return NewFileLogger.openLogs.getUnchecked(logEntity());
	}

	public void closeLogger() {
		NewFileLogger.openLogs.invalidate(logEntity());
	}

	/** A signed download link (FileServer.viewbypath) to the run's log file. */
	public String logFileUrl() {
		String relative = FileHelper.getRelativePath(logFilePath()).replace('\\', '/');
		long timestamp = System.currentTimeMillis();
		String token = Passwords.gettoken(timestamp, Passwords.FilePath2Long(relative));
		return "/api/files/d/" + timestamp + "/" + token + "/" + relative;
	}
}
