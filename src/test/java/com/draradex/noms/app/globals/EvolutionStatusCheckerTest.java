/*
 * Checks the evolution status checker on a scratch schema that is made fresh before each test and
 * dropped after it. It covers detecting an empty schema, whether any script is not applied, and
 * listing the scripts, either all of them or only the pending ones.
 */
package com.draradex.noms.app.globals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;

import java.sql.Connection;
import java.sql.Statement;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import play.db.Database;
import play.db.DefaultDatabase;

/**
 * Runs against a scratch database beside the test database of conf/application.conf.
 */
public class EvolutionStatusCheckerTest {

	/**
	 * Pool on the scratch schema, opened in createScratchDatabase and shut in dropScratchDatabase.
	 */
	private Database database;

	@Before
	public void createScratchDatabase() throws Exception {
		Config config = ConfigFactory.load().getConfig("db.mysql");
		String url = config.getString("url");
		// A short-lived pool on the main test database, used only to recreate the scratch schema
		// and shut right after.
		Database server = new DefaultDatabase("server", config);
		try (Connection connection = server.getConnection(); Statement statement = connection.createStatement()) {
			// DROP IF EXISTS clears a schema left by an aborted run.
			statement.execute("DROP DATABASE IF EXISTS " + scratchName(url));
			statement.execute("CREATE DATABASE " + scratchName(url));
		} finally {
			server.shutdown();
		}
		// Only the url setting is replaced; every other db.mysql setting is kept through
		// withFallback.
		database = new DefaultDatabase("mysql",
				ConfigFactory.parseMap(Map.of("url", url.replaceFirst("/([^/?]+)(\\?|$)", "/" + scratchName(url) + "$2")))
						.withFallback(config));
	}

	private static String scratchName(String url) {
		// Last path segment of the URL plus _evo, so a URL ending /app?x=1 gives app_evo.
		return url.replaceFirst("^.*/([^/?]+)(\\?.*)?$", "$1") + "_evo";
	}

	@After
	public void dropScratchDatabase() throws Exception {
		try (Connection connection = database.getConnection(); Statement statement = connection.createStatement()) {
			// The connection's catalog is the scratch schema, so the name need not be rebuilt from
			// the URL.
			statement.execute("DROP DATABASE " + connection.getCatalog());
		} finally {
			database.shutdown();
		}
	}

	@Test
	public void emptySchemaThenPendingEvolution() throws Exception {
		EvolutionStatusChecker checker = new EvolutionStatusChecker(database);
		// A new schema with no tables counts as empty.
		assertTrue(checker.isSchemaEmpty());

		try (Connection connection = database.getConnection(); Statement statement = connection.createStatement()) {
			// Creates the two tables the checks read: a migration table holding one successful
			// row, and play_evolutions.
			statement.execute("CREATE TABLE migration (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255), "
					+ "description VARCHAR(255), version VARCHAR(255), success TINYINT, last_problem TEXT, "
					+ "logfile VARCHAR(255), updated DATETIME, created DATETIME)");
			statement.execute("INSERT INTO migration (name, success) VALUES ('PRE_FIX_MYSQL8', 1)");
			statement.execute("CREATE TABLE play_evolutions (id INT PRIMARY KEY, hash VARCHAR(255), "
					+ "applied_at TIMESTAMP, apply_script TEXT, revert_script TEXT, state VARCHAR(255), last_problem TEXT)");
			statement.execute("INSERT INTO play_evolutions VALUES (1, 'a', '2026-01-01', '', '', 'applied', '')");
			// With only an applied row, nothing is pending.
			assertFalse(checker.hasUnAppliedScripts());
			// A row in applying_up with a last problem counts as not applied.
			statement.execute("INSERT INTO play_evolutions VALUES (2, 'b', '2026-01-02', '', '', 'applying_up', 'boom')");
		}

		assertFalse(checker.isSchemaEmpty());
		assertTrue(checker.hasUnAppliedScripts());
		// With true, only the pending row 2 comes back, carrying its last problem. With false,
		// both rows come back.
		List<EvolutionStatusChecker.EvolutionScript> pending = checker.getEvolutionScripts(true);
		assertEquals(1, pending.size());
		assertEquals(2, pending.get(0).getId());
		assertEquals("boom", pending.get(0).getLastProblem());
		assertEquals(2, checker.getEvolutionScripts(false).size());
	}
}
