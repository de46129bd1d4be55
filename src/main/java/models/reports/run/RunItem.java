package models.reports.run;

import com.draradex.core.defines.AdminLogLine;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.annotation.DbJson;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import models.reports.configs.BDistribute;
import models.reports.configs.BDistributePrint;
import models.system.StoredFile;
import models.users.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One output of a report run: the single document of a B2Win run, or the document for one key
 * value of a SmartEngine run, with how it is distributed (bdist, extra), the operation asked for
 * it (op), its status and its admin log.
 *
 * Item statuses: new, pending, running, skipped, queue, completed, failed, initfailed, aborted,
 * noaction, void, denied, ainproc (in approval), failinapp.
 */
@Entity
@Table(name = "run_items")
@Getter
@Setter
public class RunItem extends Model {

	private static final Logger log = LoggerFactory.getLogger(RunItem.class);

	static final String STATUS_IN_APPROVAL = "ainproc";

	public static final Finder<Long, RunItem> find = new Finder<>(RunItem.class);

	@Id
	private Long id;

	@JsonIgnore
	@ManyToOne(optional = false)
	private ReportRun reportRun;

	@Column(length = 20)
	private String status = "new";

	/** The operation asked for the item (e.g. "email", "print", "resolve"). */
	@Column(length = 50)
	private String op = "";

	@ManyToOne
	private User executedby;

	private boolean autoMode;

	/** The temporary report default the item was produced with. */
	private long tmpdefaultid;

	/** Number of failed steps of the item's last attempt. */
	private int failednum;

	@ManyToOne
	private StoredFile outputFile;

	@DbJson
	private AdminLog adminLog = new AdminLog();

	/**
	 * How the item is distributed: the run default's distribute settings as changed for this item;
	 * properties such as its key value ("keyvalue") are kept with them.
	 */
	@DbJson
	private BDistribute bDist = new BDistribute();

	@DbJson
	private Extra extra = new Extra();

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	/**
	 * The item's admin log: one line per step (conversion, email, print, ...) and attempt.
	 */
	@Setter
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class AdminLog {
		private List<AdminLogLine> logLines = new ArrayList<>();

		public List<AdminLogLine> getLogLines() {
			if (logLines == null) {
				logLines = new ArrayList<>();
			}
			return logLines;
		}
	}

	/**
	 * Settings added from the UI for this item only: printers to print on and attachments.
	 */
	@Setter
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Extra {
		private List<BDistributePrint> uiPrintList = new ArrayList<>();

		@JsonProperty("attachments")
		private AttachmentsContainer attachContainer = new AttachmentsContainer();

		public List<BDistributePrint> getUiPrintList() {
			if (uiPrintList == null) {
				uiPrintList = new ArrayList<>();
			}
			return uiPrintList;
		}

		public AttachmentsContainer getAttachContainer() {
			if (attachContainer == null) {
				attachContainer = new AttachmentsContainer();
			}
			return attachContainer;
		}
	}

	public static RunItem getbyid(long id) {
		return find.byId(id);
	}

	/**
	 * The items of a run by id; status "" (or null) means any status, and a lastdate above 0 keeps
	 * only the items modified after it (epoch milliseconds).
	 */
	public static List<RunItem> getListForRun(long runid, String status, long lastdate) {
		ExpressionList<RunItem> where = find.query().where().eq("reportRun.runid", runid);
		if (status != null && !status.isEmpty()) {
			where.eq("status", status);
		}
		if (lastdate > 0) {
			where.gt("updated", new Timestamp(lastdate));
		}
		return where.orderBy("id").findList();
	}

	public AdminLog getAdminLog() {
		if (adminLog == null) {
			adminLog = new AdminLog();
		}
		return adminLog;
	}

	public BDistribute getBDist() {
		if (bDist == null) {
			bDist = new BDistribute();
		}
		return bDist;
	}

	public Extra getExtra() {
		if (extra == null) {
			extra = new Extra();
		}
		return extra;
	}

	/** The user who last executed it (the JSON shows the name only). */
	@JsonIgnore
	public User getExecutedbyUser() {
		return executedby;
	}

	/** The display name of the user who last acted on the item, null before that. */
	public String getExecutedby() {
		return executedby != null ? executedby.getDisplayName() : null;
	}

	/** The log of the item's run. */
	public Logger logger() {
		return reportRun != null ? reportRun.logger() : log;
	}

	public void closeLogger() {
		if (reportRun != null) {
			reportRun.closeLogger();
		}
	}
}
