package models.reports.analytics;

import com.draradex.core.defines.AdminLogLine;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.ebean.DB;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.PagedList;
import io.ebean.SqlRow;
import io.ebean.annotation.WhenCreated;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import models.Paging;
import models.approval.ApprovalDocument;
import models.bps.BP;
import models.contacts.Contact;
import models.reports.run.ReportRun;
import models.reports.run.RunItem;
import models.system.StoredFile;
import models.users.User;

/**
 * One distributed document of a report run, as written for the analytics pages: the report and
 * key it came from, the business partner and contact it went to, the actions taken (archive,
 * print, email, fax), its amount, the variables of the key and the user who ran it.
 */
@Entity
@Table(name = "analytics")
@Getter
@Setter
public class Analytics extends Model {

	public static final Finder<Long, Analytics> find = new Finder<>(Analytics.class);

	@Id
	private Long id;

	@JsonIgnore
	@ManyToOne
	private User user;

	private Integer reportid;

	private String reportName;

	private String reportType;

	private String reportValue;

	private String keyId;

	/** The output format of the document (e.g. "pdf"). */
	@Column(length = 50)
	private String format;

	private String bpName;

	private String bpCode;

	private String bpCountry;

	private String contactName;

	private String contactCountry;

	private Long bookId;

	private String abName;

	private String var1;

	private String var1Desc;

	private String var2;

	private String var2Desc;

	private String var3;

	private String var3Desc;

	private boolean actionArchive;

	private boolean actionPrint;

	private boolean actionEmail;

	private boolean actionFax;

	private BigDecimal amount;

	@Column(length = 10)
	private String currency;

	@Column(length = 50)
	private String ip;

	/** The company code the document was made for. */
	private String company;

	private Long storedid;

	@Column(length = 50)
	private String storedformat;

	@Column(length = 50)
	private String runStatus;

	@WhenCreated
	private Date created;

	public static Analytics getbyid(long id) {
		return find.byId(id);
	}

	/**
	 * Writes the row of the item's distributed document, one per stored document (a later
	 * distribution of it updates the row): the user who ran it, the run's report (its mode as the
	 * type, its code as the value), company and address, the item's key value, format, stored file
	 * and status, the actions its log shows done, the contact its mail went to (with that contact's
	 * business partner) and, from the item's approval document, its business partner, amount and
	 * currency.
	 */
	public static void addDocument(RunItem item) {
		ReportRun run = item.getReportRun();
		StoredFile file = item.getOutputFile();
		Analytics row = file == null ? null : find.query().where().eq("storedid", file.getId()).findOne();
		if (row == null) {
			row = new Analytics();
		}
		row.user = item.getExecutedbyUser();
		row.reportid = run.getReportId();
		row.reportName = run.getReportName();
		row.reportType = run.getRunMode();
		row.reportValue = run.getReportCode();
		row.keyId = Objects.toString(item.getBDist().otherProperties().get("keyvalue"), null);
		row.format = run.getDefault() == null ? null : run.getDefault().getBTransform().getConvertType();
		row.company = run.getCompany();
		row.ip = run.getIp();
		row.storedid = file == null ? null : file.getId();
		row.storedformat = file == null ? null : file.getExt();
		row.runStatus = item.getStatus();
		for (AdminLogLine line : item.getAdminLog().getLogLines()) {
			boolean done = "success".equals(line.getStatus());
			row.actionEmail |= done && "email".equals(line.getType());
			row.actionPrint |= done && "print".equals(line.getType());
		}
		String address = item.getBDist().getSendSet().getEmailTo();
		if (row.actionEmail && address != null && run.getCompanyObject() != null) {
			String first = address.split("[,;]")[0].trim();
			Contact contact = Contact.find.query().where().eq("company", run.getCompanyObject())
					.icontains("email", first).findList().stream()
					.filter(found -> found.getEmailCustomContact().stream()
							.anyMatch(to -> to.getEmail().equalsIgnoreCase(first)))
					.findFirst().orElse(null);
			if (contact != null) {
				row.contactName = contact.getName();
				setBp(row, contact.getBp());
			}
		}
		ApprovalDocument approval = ApprovalDocument.find.query().where().eq("runItem", item).setMaxRows(1).findOne();
		if (approval != null) {
			setBp(row, approval.getBp());
			row.amount = approval.getAmount();
			row.currency = approval.getCurrency() == null ? null : approval.getCurrency().getCode();
		}
		row.save();
	}

	private static void setBp(Analytics row, BP bp) {
		if (bp != null) {
			row.bpCode = bp.getCode();
			row.bpName = bp.getName();
		}
	}

	/**
	 * One page (page counts from 1) of all rows, sorted by sortBy: a property name (id, reportid,
	 * reportType, reportValue, keyId, bpName, bpCode, contactName, contactCountry, abName, amount,
	 * created), optionally prefixed by "-" for descending; anything else sorts newest first.
	 */
	public static PagedList<Analytics> getPage(int page, int pageSize, String sortBy) {
		String property = null;
		boolean desc = false;
		if (sortBy != null) {
			String name = sortBy.trim();
			if (name.startsWith("-")) {
				desc = true;
				name = name.substring(1);
			}
			property = sortProperty(name);
		}
		if (property == null) {
			property = "created";
			desc = true;
		}
		return Paging.page(find.query().where(), property, desc, "id", desc, page, pageSize);
	}

	/** One page (page counts from 1) of the user's rows, newest first. */
	public static PagedList<Analytics> getPage(int page, int pageSize, int userid) {
		return Paging.page(find.query().where().eq("user.id", userid), "created", true, "id", true, page, pageSize);
	}

	/**
	 * Rows per business partner of the documents made from "from" to "to" (both included): bp_name,
	 * amount (the number of documents) and created (the last one's time), most documents first.
	 */
	public static List<SqlRow> pie(Date from, Date to) {
		return DB.sqlQuery("select bp_name, count(*) as amount, max(created) as created from analytics"
						+ " where created >= :from and created <= :to"
						+ " group by bp_name order by amount desc, bp_name")
				.setParameter("from", from)
				.setParameter("to", to)
				.findList();
	}

	/**
	 * The user's documents per day, from the day of "from" to the day of "to" (both included):
	 * rows of date and number, by date.
	 */
	public static List<SqlRow> UserBar(int userid, Date from, Date to) {
		return DB.sqlQuery("select date(created) as date, count(*) as number from analytics"
						+ " where user_id = :userid and created >= :from and created < :to"
						+ " group by date(created) order by date(created)")
				.setParameter("userid", userid)
				.setParameter("from", from)
				.setParameter("to", dayAfter(to))
				.findList();
	}

	/**
	 * The user's documents from the day of "from" to the day of "to" (both included), counted per
	 * value of groupBy ("report_name" or "format"; IllegalArgumentException for anything else): rows
	 * of that column and number, most documents first.
	 */
	public static List<SqlRow> UserPieReport(int userid, Date from, Date to, String groupBy) {
		String column;
		if ("report_name".equals(groupBy)) {
			column = "report_name";
		} else if ("format".equals(groupBy)) {
			column = "format";
		} else {
			throw new IllegalArgumentException("Analytics can't be grouped by " + groupBy);
		}
		return DB.sqlQuery("select " + column + ", count(*) as number from analytics"
						+ " where user_id = :userid and created >= :from and created < :to"
						+ " group by " + column + " order by number desc, " + column)
				.setParameter("userid", userid)
				.setParameter("from", from)
				.setParameter("to", dayAfter(to))
				.findList();
	}

	private static String sortProperty(String name) {
		switch (name) {
			case "id":
			case "reportid":
			case "reportType":
			case "reportValue":
			case "keyId":
			case "bpName":
			case "bpCode":
			case "contactName":
			case "contactCountry":
			case "abName":
			case "amount":
			case "created":
				return name;
			default:
				return null;
		}
	}

	private static Date dayAfter(Date date) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		cal.add(Calendar.DATE, 1);
		return cal.getTime();
	}
}
