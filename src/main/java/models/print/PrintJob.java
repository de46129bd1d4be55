package models.print;

import com.draradex.core.defines.OrderDir;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.PagedList;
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

import models.Paging;
import models.system.StoredFile;
import models.users.User;

/**
 * One file sent to a printer: its progress as the print client reports it (status NEW, QUEUED,
 * IN_PROGRESS, then completed, failed or ERROR) and who sent it from where.
 */
@Entity
@Table(name = "print_jobs")
@Getter
@Setter
public class PrintJob extends Model {

	public static final Finder<Long, PrintJob> find = new Finder<>(PrintJob.class);

	@Id
	private Long id;

	@ManyToOne
	private CloudPrinter printer;

	@ManyToOne
	private StoredFile file;

	@JsonIgnore
	@ManyToOne
	private User user;

	@Column(length = 20)
	private String status = "NEW";

	private int progress;

	@Column(length = 2000)
	private String message = "";

	private int numberOfPages;

	private int copies = 1;

	private String ip = "";

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	public static PrintJob getbyid(long id) {
		return find.byId(id);
	}

	/** Jobs created more than daysOld days ago. */
	public static List<PrintJob> getOldJobs(int daysOld) {
		Calendar cutoff = Calendar.getInstance();
		cutoff.add(Calendar.DAY_OF_YEAR, -daysOld);
		return find.query().where()
				.lt("created", new Timestamp(cutoff.getTimeInMillis()))
				.orderBy("id")
				.findList();
	}

	/**
	 * One page (page counts from 1) of all jobs. sortBy: id, created, updated, status, progress,
	 * numberOfPages, copies (anything else sorts by id).
	 */
	public static PagedList<PrintJob> getPage(int page, int pageSize, String sortBy, OrderDir order) {
		boolean descending = order != OrderDir.ASC;
		return Paging.page(find.query().fetch("printer").where(), sortProperty(sortBy), descending, "id", descending,
				page, pageSize);
	}

	private static String sortProperty(String sortBy) {
		if (sortBy == null) {
			return "id";
		}
		switch (sortBy.trim()) {
			case "created":
			case "updated":
			case "status":
			case "progress":
			case "numberOfPages":
			case "copies":
				return sortBy.trim();
			default:
				return "id";
		}
	}

	public void deleteJob() {
		delete();
	}
}
