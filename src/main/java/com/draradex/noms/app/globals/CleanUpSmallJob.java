/*
 * A Runnable that cleans up expired sessions, service threads and file loggers. It then logs, at
 * debug level, the session and online-client counts, heap usage, CPU usage and the time the run
 * took.
 */
package com.draradex.noms.app.globals;

import com.draradex.core.helpers.FileHelper;
import com.draradex.core.helpers.TextHelper;
import com.draradex.core.logger.NewFileLogger;
import com.draradex.noms.app.auth.session.UserSession;
import com.draradex.noms.engine.jobs.RunItemThreads;
import com.draradex.noms.system.SystemInfo;
import com.draradex.noms.websocket.ClientsShared;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CleanUpSmallJob implements Runnable {

	private static final Logger log = LoggerFactory.getLogger(CleanUpSmallJob.class);

	@Override
	public void run() {

		long startTime = TextHelper.startTime();

		UserSession.cleanupSessions();
		RunItemThreads.cleanUpServices();
		NewFileLogger.cleanUp();

		Runtime runtime = Runtime.getRuntime();
		// Used memory is the allocated heap minus its free part; 512 MB allocated with 200 MB free
		// gives 312 MB. It is measured against the current allocation, not the maximum heap.
		String memUsage = FileHelper.readableFileSize(runtime.totalMemory() - runtime.freeMemory());
		String totalMem = FileHelper.readableFileSize(runtime.totalMemory());

		double cpuUsage = SystemInfo.getCpuUsage();

		log.debug(
			"Cleaning Small Job. (Sessions: {}, Clients: {}, " +
			"Memory Usage: {}/{}, CPU Usage: {}%) (Took: {})",
			UserSession.size(),
			ClientsShared.onlineUsers.size(),
			memUsage,
			totalMem,
			cpuUsage,
			TextHelper.endTime(startTime)
		);
	}
}
