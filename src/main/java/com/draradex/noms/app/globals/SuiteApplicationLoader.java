/*
 * Guice application loader that prepares the database before the application is built. builder
 * records a system property flag and loads build info from version.ini. Using a standalone
 * connection pool from the initial config, it then runs the init script on an empty schema or the
 * encoding fix on a non-empty one. Finally it builds the application with a CSRF header name
 * layered over the initial config. Any Throwable on this path is logged and leads to a server
 * shutdown, with null returned as the builder.
 */
package com.draradex.noms.app.globals;

import com.draradex.core.helpers.AppConfig;
import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;

import java.io.IOException;
import java.sql.SQLException;

import org.jetbrains.annotations.NotNull;

import play.ApplicationLoader;
import play.Logger;
import play.db.Database;
import play.db.DefaultDatabase;
import play.inject.guice.GuiceApplicationBuilder;
import play.inject.guice.GuiceApplicationLoader;

public final class SuiteApplicationLoader extends GuiceApplicationLoader {

	private static final Logger.ALogger logger = Logger.of(SuiteApplicationLoader.class);

	/**
	 * Set to true only when the system property parses as true; nothing here sets it back to
	 * false.
	 */
	public static boolean fromLoader = false;

	public GuiceApplicationBuilder builder(ApplicationLoader.Context context) {

		Thread.currentThread().setName("SuiteApplicationLoader");

		logger.debug("B2Win Suite Loader ...");

		try {

			boolean _fromLoader = Boolean.parseBoolean(System.getProperty("b2win.loader"));

			if (_fromLoader) {
				fromLoader = true;
			}

			// withFallback gives these keys precedence over the same keys in the initial config.
			Config extra = ConfigFactory.parseString(
					"play.filters.csrf.header.name = \"X-CSRF-Token\"\n"
			);

			Config initConfigs = context.initialConfig();

			// Init Build Info.
			initBuildInfo();

			// Check for init scripts and execute them.
			checkInitSQLs(initConfigs);

			logger.info("Configuration init finished.");

			return this.initialBuilder
					.in(context.environment())
					.loadConfig(extra.withFallback(initConfigs))
					.overrides(overrides(context));

		} catch (Throwable e) {
			logger.error("Global LoadError: Failed while starting: " + e.getMessage(), e);
			DTools.doServerShutdown(e.getMessage());
			return null;
		}

	}

	/**
	 * Must run before checkInitSQLs, since the encoding fix writes AppConfig.BuildInfo.version
	 * into its migration row.
	 */
	private void initBuildInfo() throws IOException {
		// Load Build Info
		AppConfig.BuildInfo.init("version.ini");
	}

	/**
	 * The DefaultDatabase is built from db.mysql before Guice exists, and it is shut down in
	 * finally whether the check passes or fails.
	 */
	private void checkInitSQLs(@NotNull Config config) {
		// DB initial preparation
		Database database = new DefaultDatabase("mysql", config.getConfig("db.mysql"));
		try {
			EvolutionStatusChecker evolutionStatusChecker = new EvolutionStatusChecker(database);

			if (evolutionStatusChecker.isSchemaEmpty()) {
				evolutionStatusChecker.initScripts();
			} else {
				logger.debug("DB is not empty, skipping init scripts.");
			}
		} catch (SQLException e) {
			logger.error("Failed to check DB status: " + e.getMessage(), e);
			throw new RuntimeException(e);
		} finally {
			database.shutdown();
		}
	}

}
