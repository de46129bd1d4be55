package com.draradex.noms.engine.jobs;

import com.draradex.noms.app.dbcon.DBConnectionLoader;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import models.reports.run.ReportRun;
import models.reports.run.RunItem;
import models.users.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs report jobs in the background, on a pool of one thread per processor (at least two). A job
 * takes its run from "running" to "completed" (or "failed" when an item failed or the job broke
 * off, "aborted" when RunItemThreads.AbortAll stopped it): it transforms the run's text into its
 * items unless they are prepared already (RunTransform), then distributes each item
 * (RunItemThreads.distribute), except for a SmartEngine run sent one by one, whose items wait
 * "pending" for the user.
 */
public final class RunJobs {

	private static final Logger log = LoggerFactory.getLogger(RunJobs.class);

	private static final AtomicInteger threadCount = new AtomicInteger();
	private static final ExecutorService executor = Executors.newFixedThreadPool(
		Math.max(2, Runtime.getRuntime().availableProcessors()),
		runnable -> new Thread(runnable, "RunJob-" + threadCount.incrementAndGet())
	);

	/** The job of each run being worked on, by run id. */
	private static final Map<Long, Future<?>> jobs = new ConcurrentHashMap<>();

	/** The token of each run's latest job, by run id. */
	private static final Map<Long, Object> tokens = new ConcurrentHashMap<>();

	private RunJobs() {
	}

	/**
	 * Starts the run's job for the user (ip: where the request came from, null for none). The run
	 * is "running" when this returns. Throws when the run does not exist or its job is running.
	 */
	public static synchronized void RunInBackground(DBConnectionLoader dbLoader, String ip, long runid, User user)
			throws Exception {
		ReportRun run = ReportRun.getbyid(runid);
		if (run == null) {
			throw new Exception("Failed to find runid: " + runid);
		}
		Future<?> running = jobs.get(runid);
		if (running != null && !running.isDone()) {
			throw new Exception("Run " + runid + " is already running!");
		}
		run.setStatus("running");
		run.setProgress(0);
		run.setProgressMsg("Queued");
		run.setTimestart(System.currentTimeMillis());
		run.setTimeend(0);
		if (user != null) {
			run.setExecutedby(user);
		}
		if (ip != null) {
			run.setIp(ip);
		}
		run.save();
		run.logger().info("Job queued for user " + (user != null ? user.getUsername() : "-") + " from " + ip);
		RunItemThreads.setRunStatus(runid, 0, "Queued");
		tokens.put(runid, new Object());
		jobs.put(runid, executor.submit(() -> runJob(dbLoader, runid, user)));
	}

	/** Stops the run's job when it is going (its thread is interrupted); true when there was one. */
	static boolean abort(long runid) {
		Future<?> job = jobs.remove(runid);
		return job != null && job.cancel(true);
	}

	private static void runJob(DBConnectionLoader dbLoader, long runid, User user) {
		Object token = tokens.get(runid);
		ReportRun run = ReportRun.getbyid(runid);
		String msg = "Finished";
		int failed = 0;
		try {
			List<RunItem> items = RunItem.getListForRun(runid, "", 0);
			if (!RunTransform.isPrepared(run, items)) {
				RunItemThreads.setRunStatus(runid, 10, "Transforming");
				RunTransform.init(dbLoader, run);
				items = RunItem.getListForRun(runid, "", 0);
			}
			if (!run.isB2WMode() && run.getDefault().getBDistribute().isModeOneByOne()) {
				msg = items.size() + " item(s) ready to be sent one by one";
			} else {
				for (int i = 0; i < items.size() && !Thread.currentThread().isInterrupted(); i++) {
					RunItemThreads.setRunStatus(runid, 20 + 80 * i / items.size(),
							"Distributing item " + (i + 1) + "/" + items.size());
					RunItem item = items.get(i);
					item.setExecutedby(user != null ? user : item.getExecutedbyUser());
					if (!RunItemThreads.distribute(item, item.getOp())) {
						failed++;
					}
				}
				msg = "Distributed " + (items.size() - failed) + "/" + items.size() + " item(s)";
			}
		} catch (Exception e) {
			failed++;
			msg = "Failed: " + e.getMessage();
			run.logger().error("Job failed: " + e.getMessage(), e);
		} finally {
			synchronized (RunJobs.class) {
				if (token != null && tokens.remove(runid, token)) {
					jobs.remove(runid);
					RunItemThreads.removeRunStatus(runid);
					finish(run, failed, msg);
				}
			}
		}
	}

	/**
	 * Ends the run "completed", or "failed" with failures; an aborted run stays aborted, and so do
	 * the items the job made or left unfinished.
	 */
	private static void finish(ReportRun run, int failed, String msg) {
		try {
			ReportRun stored = ReportRun.getbyid(run.getRunid());
			if (stored == null) {
				return;
			}
			if ("aborted".equals(stored.getStatus())) {
				RunItemThreads.abortItems(run.getRunid());
				run.logger().info("Job stopped, the run was aborted.");
				return;
			}
			stored.setStatus(failed > 0 ? "failed" : "completed");
			stored.setProgress(100);
			stored.setProgressMsg(msg);
			stored.setTimeend(System.currentTimeMillis());
			stored.save();
			run.logger().info("Job " + stored.getStatus() + " at " + new Date() + ": " + msg);
		} finally {
			run.closeLogger();
		}
	}

	/**
	 * Takes no new jobs, gives the running ones a second to finish, then interrupts them.
	 */
	public static void shutdownJobs() {
		executor.shutdown();
		try {
			if (!executor.awaitTermination(1, TimeUnit.SECONDS)) {
				List<Runnable> dropped = executor.shutdownNow();
				log.warn("Run jobs interrupted, {} queued jobs dropped.", dropped.size());
			}
		} catch (InterruptedException e) {
			executor.shutdownNow();
			Thread.currentThread().interrupt();
		}
		log.info("Run jobs stopped.");
	}
}
