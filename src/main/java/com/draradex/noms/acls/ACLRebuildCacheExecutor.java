package com.draradex.noms.acls;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Rebuilds the ACL permission cache in the background, one rebuild at a time.
 */
public final class ACLRebuildCacheExecutor {

	private static final Logger log = LoggerFactory.getLogger(ACLRebuildCacheExecutor.class);

	private static final ExecutorService executor = Executors.newSingleThreadExecutor(
		runnable -> new Thread(runnable, "ACLRebuildCache")
	);

	private ACLRebuildCacheExecutor() {
	}

	/**
	 * A rebuild is of no use once the server stops, so it is interrupted and queued ones dropped.
	 */
	public static void shutdownJobs() {
		int dropped = executor.shutdownNow().size();
		log.info("ACL cache rebuilds stopped ({} queued dropped).", dropped);
	}
}
