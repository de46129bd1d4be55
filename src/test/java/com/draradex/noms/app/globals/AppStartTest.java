/*
 * Starts the application through its loader against the configured test database. It checks that
 * requests reach the project's error handler, that the scheduled clean-up deactivates a long-idle
 * user, and that a failed evolution in a scratch schema stops the start with a message naming it.
 * It also checks the clean-up's fallback for unreadable dates. The second test rewrites the
 * db.mysql.url system property and restores it in a finally block, so later loads see the real
 * database again.
 */
package com.draradex.noms.app.globals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.draradex.noms.app.filters.ErrorHandler;
import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;
import java.util.Map;

import org.junit.Test;

import play.Application;
import play.ApplicationLoader;
import play.Environment;
import play.db.Database;
import play.db.DefaultDatabase;
import play.db.evolutions.Evolutions;
import play.http.HttpErrorHandler;
import play.mvc.Result;
import play.test.Helpers;

/**
 * The program started as its loader starts it, on the test database (each test class runs in a JVM of
 * its own, see pom.xml).
 */
public class AppStartTest {

	/**
	 * Builds the application with the given settings over a simple environment. Helpers.start is
	 * still needed before any request can be routed.
	 */
	private static Application load(Map<String, Object> settings) {
		return new SuiteApplicationLoader().load(ApplicationLoader.create(Environment.simple(), settings));
	}

	@Test
	public void startsAnswersThroughErrorHandlerAndSchedulesTheCleanUp() throws Exception {
		// A direct pool on the db.mysql settings, opened before the app so the schema and the idle
		// user exist before the clean-up first runs.
		Database database = new DefaultDatabase("mysql", ConfigFactory.load().getConfig("db.mysql"));
		try (Connection connection = database.getConnection(); Statement statement = connection.createStatement()) {
			// Brings the schema up to date with the evolutions on the classpath, so the users
			// table exists.
			Evolutions.applyEvolutions(database, Evolutions.fromClassLoader(getClass().getClassLoader(), ""));
			// A timestamped name keeps reruns from matching a row left by an earlier run.
			String idle = "idle_" + System.currentTimeMillis();
			// An active user whose last login lies 400 days back.
			statement.execute("INSERT INTO users (username, activated, lastlogin, created, updated) "
					+ "VALUES ('" + idle + "', 1, NOW() - INTERVAL 400 DAY, NOW(), NOW())");

			Application app = load(Map.of());
			Helpers.start(app);
			try {
				assertTrue(app.injector().instanceOf(HttpErrorHandler.class) instanceof ErrorHandler);
				// An unknown path must come back as a 404 through that handler.
				Result result = Helpers.route(app, Helpers.fakeRequest("GET", "/no/such/page"));
				assertEquals(404, result.status());

				// The clean-up that SuitInit schedules runs at once and deactivates the idle user.
				boolean deactivated = false;
				// Polls up to 100 times, 100 ms apart (about ten seconds), until the row reads
				// inactive. The job is scheduled rather than called here, so its effect arrives
				// later.
				for (int i = 0; i < 100 && !deactivated; i++) {
					Thread.sleep(100);
					ResultSet row = statement.executeQuery("SELECT activated FROM users WHERE username = '" + idle + "'");
					deactivated = row.next() && !row.getBoolean(1);
				}
				assertTrue("idle user deactivated", deactivated);
			} finally {
				// Stopping in finally shuts the app down even when an assertion fails, so it does
				// not outlive the test.
				Helpers.stop(app);
			}
		} finally {
			database.shutdown();
		}
	}

	@Test
	public void pendingEvolutionStopsTheStartNamingItsScripts() throws Exception {
		Config config = ConfigFactory.load().getConfig("db.mysql");
		String url = config.getString("url");
		// Takes the last path segment of the JDBC URL and appends _start, so a URL ending /app?x=1
		// gives app_start.
		String scratch = url.replaceFirst("^.*/([^/?]+)(\\?.*)?$", "$1") + "_start";
		Database server = new DefaultDatabase("server", config);
		try (Connection connection = server.getConnection(); Statement statement = connection.createStatement()) {
			statement.execute("DROP DATABASE IF EXISTS " + scratch);
			statement.execute("CREATE DATABASE " + scratch);
			statement.execute("USE " + scratch);
			statement.execute("CREATE TABLE migration (id INT AUTO_INCREMENT PRIMARY KEY, name VARCHAR(255), "
					+ "description VARCHAR(255), version VARCHAR(255), success TINYINT, last_problem TEXT, "
					+ "logfile VARCHAR(255), updated DATETIME, created DATETIME)");
			// A successful migration row, plus a play_evolutions row stuck in applying_up with a
			// last problem, leave evolution 7 pending.
			statement.execute("INSERT INTO migration (name, success) VALUES ('PRE_FIX_MYSQL8', 1)");
			statement.execute("CREATE TABLE play_evolutions (id INT PRIMARY KEY, hash VARCHAR(255), "
					+ "applied_at TIMESTAMP, apply_script TEXT, revert_script TEXT, state VARCHAR(255), last_problem TEXT)");
			statement.execute("INSERT INTO play_evolutions VALUES (7, 'h', NOW(), '', '', 'applying_up', 'broken')");
			// The database URL is a system property in the tests, which wins over a setting.
			System.setProperty("db.mysql.url", url.replaceFirst("/([^/?]+)(\\?|$)", "/" + scratch + "$2"));
			// ConfigFactory caches loaded config, so the caches are dropped to make the property
			// change visible, and dropped again after restoring it.
			ConfigFactory.invalidateCaches();
			try {
				// With automatic evolutions off, the start is expected to fail with a message that
				// names id 7 and its state.
				load(Map.of("play.evolutions.db.mysql.enabled", false));
				fail("the start went on");
			} catch (Exception e) {
				String message = String.valueOf(rootMessage(e));
				assertTrue(message, message.contains("Evolutions are not applied"));
				assertTrue(message, message.contains("id=7") && message.contains("applying_up"));
			} finally {
				System.setProperty("db.mysql.url", url);
				ConfigFactory.invalidateCaches();
			}
			// The scratch schema is dropped only when the checks pass. After a failure it stays
			// until the next run's DROP IF EXISTS.
			statement.execute("DROP DATABASE " + scratch);
		} finally {
			server.shutdown();
		}
	}

	/**
	 * Joins the messages of the whole cause chain, one per line, because the expected text may sit
	 * in any wrapped cause.
	 */
	private static String rootMessage(Throwable e) {
		StringBuilder messages = new StringBuilder();
		for (Throwable t = e; t != null; t = t.getCause()) {
			messages.append(t.getMessage()).append('\n');
		}
		return messages.toString();
	}

	@Test
	public void unreadableDateFallsBackToNow() {
		long before = System.currentTimeMillis();
		// An unparseable string yields the current time, so the result must fall between the clock
		// readings taken before and after the call. A year-month-day string parses as local
		// midnight.
		Date date = CleanUpJob.String2Date("not a date");
		assertFalse(date.getTime() < before);
		assertTrue(date.getTime() <= System.currentTimeMillis());
		assertEquals(CleanUpJob.String2Date("2030-01-31").getTime(),
				new java.util.GregorianCalendar(2030, 0, 31).getTimeInMillis());
	}
}
