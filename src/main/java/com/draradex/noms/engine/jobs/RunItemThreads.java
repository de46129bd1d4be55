package com.draradex.noms.engine.jobs;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the threads that work on single run items (send, print, resolve), and keeps the one each
 * item has going, by run item id, until it is done.
 */
public final class RunItemThreads {

	private static final Logger log = LoggerFactory.getLogger(RunItemThreads.class);

	private static final AtomicInteger threadCount = new AtomicInteger();
	private static final ExecutorService executor = Executors.newFixedThreadPool(
		Math.max(4, Runtime.getRuntime().availableProcessors() * 2),
		runnable -> new Thread(runnable, "RunItem-" + threadCount.incrementAndGet())
	);

	private static final Map<Long, Future<?>> services = new ConcurrentHashMap<>();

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
}
