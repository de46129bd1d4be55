package com.draradex.noms.engine.jobs;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs report jobs in the background, on a pool of one thread per processor (at least two).
 */
public final class RunJobs {

	private static final Logger log = LoggerFactory.getLogger(RunJobs.class);

	private static final AtomicInteger threadCount = new AtomicInteger();
	private static final ExecutorService executor = Executors.newFixedThreadPool(
		Math.max(2, Runtime.getRuntime().availableProcessors()),
		runnable -> new Thread(runnable, "RunJob-" + threadCount.incrementAndGet())
	);

	private RunJobs() {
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
