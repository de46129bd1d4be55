/*
 * Registers two Akka CoordinatedShutdown tasks in its constructor. Before service unbind, it sets
 * the shutdown flag and stops workflows, jobs, item threads, ACL caches and sessions. It then
 * disconnects websocket clients and waits one more second if that call returns true. At service
 * stop, Ebean's ShutdownManager shuts the database down.
 */
package com.draradex.noms.app.globals;

import akka.actor.CoordinatedShutdown;

import com.draradex.core.helpers.AppConfig;
import com.draradex.noms.acls.ACLPermissionCheck;
import com.draradex.noms.acls.ACLRebuildCacheExecutor;
import com.draradex.noms.app.auth.session.UserSession;
import com.draradex.noms.engine.jobs.RunItemThreads;
import com.draradex.noms.engine.jobs.RunJobs;
import com.draradex.noms.websocket.ClientsShared;
import com.draradex.workflow.engine.core.manager.WorkFlowFactory;

import io.ebean.event.ShutdownManager;

import java.util.concurrent.CompletableFuture;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
public final class AppStopper {

	private static final Logger log = LoggerFactory.getLogger(AppStopper.class);

	@Inject
	public AppStopper(
		final @NotNull CoordinatedShutdown cs,
		WorkFlowFactory workFlowFactory,
		CleanUpJob cleanUpJob
	) {

		// Removes Ebean's own JVM hook so that Ebean is shut down only by the service-stop task,
		// after the earlier phase is done with the database.
		ShutdownManager.deregisterShutdownHook();

		cs.addTask(CoordinatedShutdown.PhaseBeforeServiceUnbind(), "shutting-down", () -> {
			Thread.currentThread().setName("AppStopThread");
			log.info("Application shutting down ...");
			// The work runs on the default async pool, and the phase counts as done when this
			// future completes.
			return CompletableFuture.supplyAsync(() -> {
				try {
					AppConfig.shuttingDown = true;
					workFlowFactory.shutdown();
					cleanUpJob.stopJobs();
					RunJobs.shutdownJobs();
					RunItemThreads.shutdownAll();
					ACLRebuildCacheExecutor.shutdownJobs();
					ACLPermissionCheck.cleanUp();
					UserSession.shutdown();

					try {
						// A 100 ms pause separates the component shutdowns from disconnecting the
						// clients.
						Thread.sleep(100);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					boolean wait = ClientsShared.disconnectAll();

					if (wait){
						// Give the disconnected clients time to finish
						try {
							Thread.sleep(1000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}

					return null;
				} catch (Throwable e) {
					log.error("Failed while shutting down.", e);
					// After logging, the error is rethrown, so the future completes exceptionally.
					throw e;
				}
			});
		});

		cs.addTask(CoordinatedShutdown.PhaseServiceStop(), "service-stopped", () -> {
			ShutdownManager.shutdown();
			log.info("B2Win Suite stopped successfully.");

			return CompletableFuture.completedFuture(null);
		});
	}
}
