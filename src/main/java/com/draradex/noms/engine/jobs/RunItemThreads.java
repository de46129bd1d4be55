package com.draradex.noms.engine.jobs;

import com.draradex.core.defines.AdminLogLine;
import com.draradex.noms.app.dbcon.DBConnectionLoader;
import com.draradex.noms.app.helpers.NOMSContact;
import com.draradex.noms.app.helpers.NOMSFile;
import com.draradex.noms.send.SendEmail;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import models.print.PrintJob;
import models.reports.analytics.Analytics;
import models.reports.configs.BDistribute;
import models.reports.configs.BDistributePrint;
import models.reports.configs.BDistributeSend;
import models.reports.run.ReportRun;
import models.reports.run.RunItem;
import models.users.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the threads that work on single run items (send, print, resolve), and keeps the one each
 * item has going, by run item id, until it is done. Holds the progress of the running jobs, and
 * distributes an item by the channels of its settings: mail (SendEmail, the item's document and
 * attachments attached) and print (PrintJob); its document is kept as a stored file either way.
 */
public final class RunItemThreads {

	private static final Logger log = LoggerFactory.getLogger(RunItemThreads.class);

	private static final AtomicInteger threadCount = new AtomicInteger();
	private static final ExecutorService executor = Executors.newFixedThreadPool(
		Math.max(4, Runtime.getRuntime().availableProcessors() * 2),
		runnable -> new Thread(runnable, "RunItem-" + threadCount.incrementAndGet())
	);

	private static final Map<Long, Future<?>> services = new ConcurrentHashMap<>();

	/** The progress of each running job, by run id. */
	private static final Map<Long, JobRunStatus> runStatuses = new ConcurrentHashMap<>();

	/** The item statuses that a distribution has not finished with. */
	private static final List<String> UNFINISHED = List.of("new", "pending", "running", "queue");

	private RunItemThreads() {
	}

	/**
	 * Forgets the item threads that have finished.
	 */
	public static void cleanUpServices() {
		services.values().removeIf(Future::isDone);
	}

	/**
	 * Takes no new item threads, gives the running ones a second to finish, then interrupts them.
	 */
	public static void shutdownAll() {
		executor.shutdown();
		try {
			if (!executor.awaitTermination(1, TimeUnit.SECONDS)) {
				List<Runnable> dropped = executor.shutdownNow();
				log.warn("Run item threads interrupted, {} queued dropped.", dropped.size());
			}
		} catch (InterruptedException e) {
			executor.shutdownNow();
			Thread.currentThread().interrupt();
		}
		services.clear();
		log.info("Run item threads stopped.");
	}

	/** The progress of the run's job while it runs, else null. */
	public static JobRunStatus getRunStatus(long runid) {
		return runStatuses.get(runid);
	}

	static void setRunStatus(long runid, int value, String msg) {
		JobRunStatus status = runStatuses.computeIfAbsent(runid, id -> new JobRunStatus());
		status.setValue(value);
		status.setMsg(msg);
	}

	static void removeRunStatus(long runid) {
		runStatuses.remove(runid);
	}

	/**
	 * Works on one item in a thread of its own: with resolveid above -1 it marks that line of the
	 * item's admin log resolved and retries the step of that line when it failed and may be
	 * retried; else it does the item's operation (see distribute). Throws when the item has a
	 * thread going.
	 */
	public static synchronized void Start(DBConnectionLoader dbLoader, String ip, RunItem runItem, int resolveid) throws Exception {
		Future<?> going = services.get(runItem.getId());
		if (going != null && !going.isDone()) {
			throw new Exception("Item " + runItem.getId() + " is being worked on already!");
		}
		long itemid = runItem.getId();
		runItem.logger().info("RunItemThreads - item #" + itemid + " from " + ip + ", operation: " + runItem.getOp());
		services.put(itemid, executor.submit(() -> {
			RunItem item = RunItem.getbyid(itemid);
			try {
				if (resolveid > -1) {
					resolve(item, resolveid);
				} else {
					distribute(item, item.getOp());
				}
			} catch (Exception e) {
				item.logger().error("RunItemThreads - item #" + itemid + " failed: " + e.getMessage(), e);
			} finally {
				item.closeLogger();
			}
		}));
	}

	/** Starts every item of the run in the status given ("pending" or "skipped") for the user. */
	public static void startAll(DBConnectionLoader dbLoader, ReportRun run, User user, String ip, String status)
			throws Exception {
		for (RunItem item : RunItem.getListForRun(run.getRunid(), status, 0)) {
			item.setExecutedby(user);
			item.save();
			Start(dbLoader, ip, item, -1);
		}
	}

	/**
	 * Marks the run "aborted", then stops its job and the threads of its items, and marks the items
	 * it had not finished with "aborted" (the job, when it stops, marks those it made meanwhile).
	 */
	public static void AbortAll(ReportRun run) {
		run.setStatus("aborted");
		run.setProgressMsg("Aborted");
		run.setTimeend(System.currentTimeMillis());
		run.save();
		boolean stopped = RunJobs.abort(run.getRunid());
		abortItems(run.getRunid());
		removeRunStatus(run.getRunid());
		run.logger().info("Run aborted" + (stopped ? ", its job was stopped." : "."));
	}

	/** Stops the threads of the run's items and marks those a distribution has not finished "aborted". */
	static void abortItems(long runid) {
		for (RunItem item : RunItem.getListForRun(runid, "", 0)) {
			Future<?> thread = services.remove(item.getId());
			if (thread != null) {
				thread.cancel(true);
			}
			if (UNFINISHED.contains(item.getStatus())) {
				item.setStatus("aborted");
				item.save();
			}
		}
	}

	/**
	 * Distributes the item. op "skip" or "void" only sets that status; "email" or "print" uses only
	 * that channel; anything else every channel its settings choose. The item ends "completed",
	 * "failed" when a channel failed (its log line may be retried), or "noaction" when no channel
	 * was chosen and the document is not for download; its document is then written for the
	 * analytics. Returns false when a channel failed.
	 */
	static boolean distribute(RunItem item, String op) {
		String operation = op == null ? "" : op;
		if (operation.equals("skip") || operation.equals("void")) {
			item.setStatus(operation.equals("skip") ? "skipped" : "void");
			item.save();
			return true;
		}
		item.setStatus("running");
		item.save();
		BDistribute dist = item.getBDist();
		boolean all = !operation.equals("email") && !operation.equals("print");
		int failed = 0;
		int done = 0;
		if (operation.equals("email") || all && dist.isEmail()) {
			failed += step(item, "email", () -> sendMail(item));
			done++;
		}
		if (operation.equals("print") || all && dist.isPrint()) {
			failed += step(item, "print", () -> print(item));
			done++;
		}
		if (done == 0 && dist.isDownload()) {
			failed += step(item, "download", () -> "Document stored as file #" + item.getOutputFile().getId());
			done++;
		}
		item.setFailednum(failed);
		item.setStatus(failed > 0 ? "failed" : done > 0 ? "completed" : "noaction");
		Analytics.addDocument(item);
		item.save();
		return failed == 0;
	}

	private interface Step {
		String run() throws Exception;
	}

	/** Runs one channel and adds its admin log line; 1 when it failed, else 0. */
	private static int step(RunItem item, String type, Step step) {
		try {
			String msg = step.run();
			item.getAdminLog().getLogLines().add(new AdminLogLine(type, "success", msg, new Date(), false, false));
			item.logger().info("Item #" + item.getId() + " " + type + ": " + msg);
			return 0;
		} catch (Exception e) {
			item.getAdminLog().getLogLines().add(new AdminLogLine(type, "failed", e.getMessage(), new Date(), true, false));
			item.logger().error("Item #" + item.getId() + " " + type + " failed: " + e.getMessage(), e);
			return 1;
		}
	}

	/** Marks the log line resolved and retries its step when it failed and may be retried. */
	private static void resolve(RunItem item, int index) {
		List<AdminLogLine> lines = item.getAdminLog().getLogLines();
		if (index >= lines.size()) {
			throw new IllegalArgumentException("Item " + item.getId() + " has no log line " + index);
		}
		AdminLogLine line = lines.get(index);
		line.setResolved(true);
		item.save();
		if ("failed".equals(line.getStatus()) && line.isResolvable()) {
			distribute(item, line.getType());
		}
	}

	/** Mails the item's document to the recipients of its send settings, from the executing user. */
	private static String sendMail(RunItem item) throws Exception {
		BDistributeSend send = item.getBDist().getSendSet();
		List<String> recipients = new ArrayList<>();
		for (String address : (send.getEmailTo() == null ? "" : send.getEmailTo()).split("[,;]")) {
			if (!address.isBlank()) {
				recipients.add(address.trim());
			}
		}
		if (recipients.isEmpty()) {
			throw new Exception("No recipient to mail to!");
		}
		User user = item.getExecutedbyUser();
		SendEmail mail = new SendEmail(item.logger());
		if (user != null) {
			mail.setFrom(new NOMSContact(user.getId(), user.getDisplayName(), "user", user.getEmail()));
		}
		for (String address : recipients) {
			mail.AddRecTo(new NOMSContact(0L, address, "custom", address));
		}
		ReportRun run = item.getReportRun();
		mail.setSubject(send.getEmailSubject() == null || send.getEmailSubject().isEmpty()
				? run.getReportName() : send.getEmailSubject());
		mail.setBody(send.getEmailBody());
		mail.setHtml(send.isHtml());
		mail.AddAttachment(new File(item.getOutputFile().getFileFullPath()), item.getOutputFile().getFileName());
		for (NOMSFile attachment : item.getExtra().getAttachContainer().getAttachments()) {
			mail.AddAttachment(attachment.getFile(), attachment.getFileName());
		}
		mail.SendSMTP(user != null ? user.getSettings() : null, false);
		return "Mailed to " + String.join(", ", recipients);
	}

	/**
	 * Prints the item's document (with its attachments where the printer's settings say so) on
	 * the printers of its settings and those added from the UI, through print jobs (PrintJob: a
	 * server printer here, a client printer through its desktop client).
	 */
	private static String print(RunItem item) throws Exception {
		List<BDistributePrint> printers = new ArrayList<>(item.getBDist().getPrinters());
		printers.addAll(item.getExtra().getUiPrintList());
		if (printers.isEmpty()) {
			throw new Exception("No printer to print on!");
		}
		List<String> failed = new ArrayList<>();
		for (BDistributePrint printer : printers) {
			List<NOMSFile> files = new ArrayList<>();
			files.add(new NOMSFile(item.getOutputFile()));
			if (printer.isPrintAttachments()) {
				files.addAll(item.getExtra().getAttachContainer().getAttachments());
			}
			if (!PrintJob.CreateJob(item.getReportRun().getIp(), item.getExecutedbyUser(), printer.getPrinter(), files,
					printer.getCopies(), null, item.logger())) {
				failed.add(printer.getPrinter() != null ? printer.getPrinter().getPrinterName() : "?");
			}
		}
		if (!failed.isEmpty()) {
			throw new Exception("Failed to print on " + String.join(", ", failed));
		}
		return "Printed on " + printers.size() + " printer(s)";
	}
}
