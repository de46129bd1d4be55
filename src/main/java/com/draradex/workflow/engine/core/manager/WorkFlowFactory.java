/*
 * Keeps a cached thread pool and a map of futures keyed by name for workflow executions. The
 * constructor publishes each new instance in the static current field. totalRunning drops finished
 * futures before counting. shutdown interrupts the pool, waits up to five seconds and logs how
 * many executions are still unfinished.
 */
package com.draradex.workflow.engine.core.manager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Runs the workflow executions on its own threads; one is made at start and is the current one.
 */
@Singleton
public class WorkFlowFactory {

	private static final Logger log = LoggerFactory.getLogger(WorkFlowFactory.class);

	public static WorkFlowFactory current;

	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final Map<String, Future<?>> running = new ConcurrentHashMap<>();

	public WorkFlowFactory() {
		current = this;
	}

	public int totalRunning() {
		// Finished futures are removed from the map as a side effect, so the size counts only
		// unfinished ones.
		running.values().removeIf(Future::isDone);
		return running.size();
	}

	public void shutdown() {
		// shutdownNow interrupts running tasks and the wait below is capped at five seconds;
		// whatever is left then is only logged, not awaited further.
		executor.shutdownNow();
		try {
			if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
				log.warn("{} workflow executions did not stop in time.", totalRunning());
			}
		} catch (InterruptedException e) {
			// Restores the interrupt flag that awaitTermination cleared, so callers still see the
			// interruption.
			Thread.currentThread().interrupt();
		}
		log.info("Workflow factory stopped.");
	}
}
