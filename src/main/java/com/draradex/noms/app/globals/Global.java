/*
 * Copies the application's configuration into AppConfig, notes whether the application runs in
 * production, then starts the clean-up job with an interval taken from that configuration and logs
 * the product, version and interval.
 */
package com.draradex.noms.app.globals;

import akka.actor.ActorSystem;

import com.draradex.core.helpers.AppConfig;
import com.draradex.workflow.engine.core.manager.WorkFlowFactory;
import com.typesafe.config.Config;

import java.sql.SQLException;

import play.Application;
import play.Logger;

/**
 * The program's start (AppStarter runs SuitInit while sessions are held back): the settings, then
 * the scheduled clean-up jobs.
 */
public final class Global {

	private static final Logger.ALogger logger = Logger.of(Global.class);

	public static void SuitInit(Application app, ActorSystem actorSystem, CleanUpJob cleanUpJob,
			WorkFlowFactory workFlowFactory) throws SQLException {
		Config config = app.config();
		AppConfig.load(config);
		AppConfig.isProd = app.isProd();

		// cleanup.checkhours is optional: without it the job checks every 6 hours, and a setting
		// of 12 gives init(12).
		int checkhours = config.hasPath("cleanup.checkhours") ? config.getInt("cleanup.checkhours") : 6;
		cleanUpJob.init(checkhours);
		logger.info("{} {} started, clean-up every {} hours.", AppConfig.BuildInfo.product,
				AppConfig.BuildInfo.versionDisplay, checkhours);
	}
}
