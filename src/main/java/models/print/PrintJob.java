package models.print;

import com.draradex.core.defines.OrderDir;
import com.draradex.core.defines.StoredFileLabel;
import com.draradex.noms.app.helpers.NOMSFile;
import com.draradex.noms.distribution.ServerPrinting;
import com.draradex.noms.websocket.cmds.ClientPrintJob;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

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

	private static final Logger log = LoggerFactory.getLogger(PrintJob.class);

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

	/**
	 * Prints each file (stored first when it is not) on the printer, one job a file: a server
	 * printer prints it here (ServerPrinting), a client printer gets it through its online desktop
	 * client. ip and user say who asked; password opens a protected PDF; logger (or this class's
	 * log when null) gets the outcome. Returns true when every job completed.
	 */
	public static boolean CreateJob(String ip, User user, SuitePrinter suitePrinter, List<NOMSFile> files, int copies,
			String password, Logger logger) {
		Logger out = logger != null ? logger : log;
		CloudPrinter printer = CloudPrinter.getbyid(suitePrinter.getPrinterId());
		if (printer == null) {
			printer = CloudPrinter.getbycloudid(suitePrinter.getCloudid());
		}
		boolean allDone = true;
		for (NOMSFile nomsFile : files) {
			PrintJob job = new PrintJob();
			job.setPrinter(printer);
			job.setUser(user);
			job.setIp(ip == null ? "" : ip);
			job.setCopies(Math.max(1, copies));
			try {
				job.setFile(nomsFile.toStoredFile(StoredFileLabel.PRINTFILE));
				job.setStatus("IN_PROGRESS");
				job.save();
				if (printer == null) {
					throw new Exception("The printer '" + suitePrinter.getPrinterName() + "' doesn't exist!");
				}
				if (CloudPrinter.TYPE_SERVER.equals(printer.getType())) {
					job.setNumberOfPages(ServerPrinting.print(printer.getName(), job.getFile().getFileFullPath(), job.getCopies(), password));
				} else if (printer.getClient() == null || !printer.getClient().isOnline()) {
					throw new Exception("The client of the printer '" + printer.getName() + "' is offline!");
				} else {
					ClientPrintJob.print(ip, printer.getClient(), printer, job, password);
				}
				job.setStatus("completed");
				job.setProgress(100);
				out.info("Printed {} on {} ({} copies)", nomsFile.getFileName(), printer.getName(), job.getCopies());
			} catch (Exception e) {
				allDone = false;
				job.setStatus("failed");
				job.setMessage(e.getMessage() == null ? e.toString() : e.getMessage());
				out.error("Failed to print {}: {}", nomsFile.getFileName(), job.getMessage());
			}
			job.save();
		}
		return allDone;
	}

	public void deleteJob() {
		delete();
	}
}
