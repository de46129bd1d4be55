/*
 * Runs application startup inside its constructor, at injection time. It checks the "mysql"
 * database for unapplied evolutions and shuts the server down if any exist. In dev it generates
 * Ebean migration scripts into "conf". It then runs SuitInit while holding the UserSession lock.
 * SuitInit is called by reflection on the class DTools finds when started from
 * SuiteApplicationLoader, and directly on Global otherwise. The lock is released in finally; the
 * log then states that sessions can open.
 */
package com.draradex.noms.app.globals;

import akka.actor.ActorSystem;

import com.draradex.core.helpers.AppConfig;
import com.draradex.core.helpers.FileHelper;
import com.draradex.core.helpers.TextHelper;
import com.draradex.noms.app.auth.session.UserSession;
import com.draradex.workflow.engine.core.manager.WorkFlowFactory;

import io.ebean.DB;
import io.ebean.annotation.Platform;
import io.ebean.config.DatabaseConfig;
import io.ebean.dbmigration.DbMigration;

import java.io.IOException;
import java.lang.reflect.Method;
import java.sql.SQLException;
import java.sql.SQLSyntaxErrorException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.persistence.PersistenceException;

import org.jetbrains.annotations.NotNull;

import play.Application;
import play.Logger;
import play.api.db.evolutions.ApplicationEvolutions;
import play.db.Database;
import play.db.DefaultDBApi;

@Singleton
public final class AppStarter {

	private static final Logger.ALogger logger = Logger.of(AppStarter.class);

	@Inject
	public AppStarter(
		final @NotNull Application app,
		final @NotNull DefaultDBApi dbApi,
		final @NotNull DatabaseConfig serverConfig,
		ApplicationEvolutions evolutions,
		ActorSystem actorSystem,
		WorkFlowFactory workFlowFactory,
		CleanUpJob cleanUpJob
	) throws SQLException {

		boolean started = false;
		DTools.removeLastErrorFile();

		Database mysqlDb = dbApi.getDatabase("mysql");

		logger.info(
			"Ebean {}, url: {}, Evolution UpToDate: {}",
			serverConfig.getName(), mysqlDb.getUrl(), evolutions.upToDate()
		);

		// Evolution Checking
		EvolutionStatusChecker evolutionStatusChecker = new EvolutionStatusChecker(mysqlDb);
		// Every pending script is logged, one per line, and the same list goes into the shutdown
		// message.
		if (evolutionStatusChecker.hasUnAppliedScripts()) {
			logger.error("Evolutions are not applied ...");
			List<EvolutionStatusChecker.EvolutionScript> evolutionScripts = evolutionStatusChecker.getEvolutionScripts(true);
			StringBuilder errors = new StringBuilder();
			for (EvolutionStatusChecker.EvolutionScript evolutionScript : evolutionScripts) {
				errors.append(evolutionScript.toString()).append("\n");
			}
			logger.error("Scripts:\n{}", errors);
			DTools.doServerShutdown(
				"Evolutions are not applied, check your database play_evolution " +
				"if there is any errors!\nScripts: " + errors
			);
		}

		// Migration generation runs only in dev mode, and any failure there shuts the server down
		// with the exception's message.
		if (app.isDev()) {
			String migrationFolder = FileHelper.combine(app.environment().rootPath().getAbsolutePath(), "conf");
			try{
				generateMigrationScripts(serverConfig, migrationFolder);
			}catch(Exception e){
				DTools.doServerShutdown(e.getMessage());
			}
		}

		Thread.currentThread().setName("AppStartThread");

		// The lock is taken before the try block, so the finally block can release it whatever the
		// outcome.
		UserSession.lock.lock();
		try {

			if (SuiteApplicationLoader.fromLoader){
				Class<?> c = DTools.findGlobalClass();
				// The method must be public and take exactly these four parameter types. The Class
				// object passed to invoke is ignored as receiver when SuitInit is static.
				Method m = c.getMethod("SuitInit",
					Application.class,
					ActorSystem.class,
					CleanUpJob.class,
					WorkFlowFactory.class
				);
				m.invoke(c, app, actorSystem, cleanUpJob, workFlowFactory);
				DTools.removeLastErrorFile(); //Just in case ...
				DTools.cleanUp();
			}else
				Global.SuitInit(app, actorSystem, cleanUpJob, workFlowFactory);

			// This flag is reached only when init returns without throwing; it decides whether the
			// completion message is logged.
			started = true;

		} catch (SQLSyntaxErrorException | PersistenceException e) {
			logger.warn("Restart the server after the evolution finishes.", e);
		} catch (Throwable e) {
			logger.error(
				"Global LoadError: App failed while starting, Message: " +
				e.getMessage(),
				e
			);
			DTools.doServerShutdown(e.getMessage());
		} finally {
			if (UserSession.lock.isLocked()) {
				UserSession.lock.unlock();
				if (started){
					logger.info("System Start completed, now sessions can be opened.");
				}
			}
		}
	}

	private void generateMigrationScripts(DatabaseConfig serverConfig, String migrationFolder) throws IOException {
		long startTime = TextHelper.startTime();
		// The month uses "MM", so it has a leading zero: March 2024 at 09:05 gives "202403xx0905",
		// with day xx.
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm");
		String version = AppConfig.BuildInfo.version;
		// Everything from the first hyphen on is dropped, so "3.2.1-SNAPSHOT" becomes "3.2.1".
		if (version.contains("-")) {
			version = version.substring(0, version.indexOf("-"));
		}
		logger.info("Generating migration scripts to {} Version: {} ...", migrationFolder, version);
		DbMigration dbMigration = DbMigration.create();
		dbMigration.setPlatform(Platform.MYSQL);
		dbMigration.setPathToResources(migrationFolder);
		dbMigration.setServer(DB.getDefault());
		dbMigration.setServerConfig(serverConfig);
		dbMigration.setVersion(version);
		dbMigration.setAddForeignKeySkipCheck(true);
		// Because the timestamp has minute precision, two runs within the same minute produce the
		// same migration name.
		dbMigration.setName("change_" + sdf.format(new Date()));
		dbMigration.setIncludeGeneratedFileComment(true);
		dbMigration.generateMigration();
		logger.info("Finished Generating migration scripts. (Took: {})", TextHelper.endTime(startTime));
	}
}
