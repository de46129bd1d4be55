/*
 * Prepares and inspects a MySQL database through a Play Database handle, with each public method
 * opening and closing its own connection. isSchemaEmpty counts the tables of the current schema.
 * When there are some, it also runs a one-time conversion of the schema and its tables to utf8mb4
 * and records it as a row in a migration table. When the schema is empty, initScripts picks the
 * highest-numbered .sql file under conf/evolutions/mysql/init and runs it with Ebean's DdlRunner,
 * so callers check emptiness first. The remaining methods read play_evolutions to report scripts
 * whose state is not applied.
 */
package com.draradex.noms.app.globals;

import com.draradex.core.helpers.AppConfig;
import com.draradex.core.helpers.FileHelper;

import io.ebean.ddlrunner.DdlRunner;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.ToString;

import org.jetbrains.annotations.NotNull;
import org.slf4j.LoggerFactory;

import play.Logger;
import play.db.Database;

public class EvolutionStatusChecker {

	private static final org.slf4j.Logger log = LoggerFactory.getLogger(EvolutionStatusChecker.class);

	private static final Logger.ALogger logger = Logger.of(EvolutionStatusChecker.class);

	private final Database database;

	public EvolutionStatusChecker(Database database) {
		this.database = database;
	}

	/**
	 * Returns true only when the count query yields a row holding zero. A non-zero count first
	 * runs the encoding conversion and then returns false, and a missing row returns false.
	 * SQLException is wrapped in RuntimeException, while a RuntimeException from the conversion
	 * passes through unchanged.
	 */
	public boolean isSchemaEmpty() {
		try (Connection connection = database.getConnection()) {
			Statement statement = connection.createStatement();
			DatabaseMetaData metaData = connection.getMetaData();

			// With MySQL the JDBC catalog is the current database, which information_schema lists
			// as table_schema.
			String currentSchema = metaData.getConnection().getCatalog();
			String countTablesQuery =
					"SELECT COUNT(*) FROM information_schema.tables WHERE table_schema = '" + currentSchema + "'";
			ResultSet resultSet = statement.executeQuery(countTablesQuery);

			if (resultSet.next()) {
				int tableCount = resultSet.getInt(1);
				if (tableCount == 0) {
					return true;
				} else {
					// Fix schema and tables encodings.
					updateDBTablesEncoding(connection, statement, currentSchema);
					return false;
				}
			} else {
				return false;
			}

		} catch (SQLException throwables) {
			throw new RuntimeException(throwables);
		}
	}

	/**
	 * Convert and fix DB encoding to support everything.
	 */
	private void updateDBTablesEncoding(Connection connection, Statement statement, String mysqlSchema)
			throws SQLException {
		String suiteVersion = AppConfig.BuildInfo.version;
		// The name gets the major version as a suffix. A version such as 5.7.40 gives
		// PRE_FIX_MYSQL5 with utf8mb4_general_ci, and any other, such as 8.0.33, gives
		// PRE_FIX_MYSQL8 with utf8mb4_0900_ai_ci.
		String migrationName = "PRE_FIX_MYSQL";
		String migrationDesc = "Fix schema and tables encoding";
		String sql = "";
		try {
			// Stays 8 when VERSION() returns no row, which selects the 8.x collation.
			String mysqlVersion = "8";
			String collation = "";
			// Get MySQL running version.
			ResultSet resultSet = statement.executeQuery("SELECT VERSION ()");
			if (resultSet.next()) {
				mysqlVersion = resultSet.getString(1);
				logger.info("MySQL version is " + mysqlVersion);
			}

			if (mysqlVersion.startsWith("5.")) { // Mysql 5.x
				collation = "utf8mb4_general_ci";
				migrationName += "5";
			} else { // Mysql 8.x
				collation = "utf8mb4_0900_ai_ci";
				migrationName += "8";
			}

			// Only a row with success = 1 counts, so a failed earlier attempt, stored with success
			// 0, is retried on the next start.
			sql = "SELECT success from migration WHERE name = '" + migrationName + "' and success = 1";
			resultSet = statement.executeQuery(sql);
			if (resultSet.next()) { // no need to execute migration
				logger.debug("No need for migration for the schema and tables encodings");
				return;
			}

			// Set correct character set and collation for the schema.
			sql = "ALTER DATABASE " + mysqlSchema + " CHARACTER SET utf8mb4 COLLATE " + collation + ";";
			int ret = statement.executeUpdate(sql);

			// Foreign key checks are off while tables are converted so that related columns can
			// change charset one table at a time; they are turned back on afterwards, also when a
			// table fails.
			sql = "SET FOREIGN_KEY_CHECKS=0;";
			ret = statement.executeUpdate(sql);

			// Convert character set and collation for data in each table for the schema
			sql = "SELECT TABLE_NAME\n" +
					"FROM information_schema.TABLES\n" +
					"WHERE TABLE_SCHEMA = '" + mysqlSchema + "' AND TABLE_TYPE != 'VIEW';";
			resultSet = statement.executeQuery(sql);

			// A second statement runs the ALTERs, since executing on the first would close the
			// result set being iterated.
			Statement statement2 = connection.createStatement();
			logger.info("Start converting tables encodings");
			while (resultSet.next()) {
				String tableName = resultSet.getString(1);
				try {
					// Tables whose name begins with old keep their current encoding.
					if (tableName.startsWith("old")) {
						logger.info("Table '" + tableName + "' is skipped.");
						continue;
					}

					sql = "ALTER TABLE " + tableName + " CONVERT TO CHARACTER SET utf8mb4 COLLATE " + collation;
					statement2.executeUpdate(sql);

					logger.info("Table '" + tableName + "' was converted successfully.");
				} catch (Exception e) {
					logger.error("Failed to convert encoding of table '" + tableName + "', query '" + sql + "'" + e);
					// Rethrowing stops at the first failing table and hands over to the outer
					// handler, which logs the query, restores foreign key checks and records the
					// failure.
					throw e;
				}
			}

			statement2.close();

			sql = "SET FOREIGN_KEY_CHECKS=1;";
			ret = statement.executeUpdate(sql);

			// Recording success makes the check above skip the whole conversion on later starts.
			sql =
					"INSERT INTO migration (id, name, description, version, success, last_problem, logfile, updated, " +
							"" +
					"created) VALUES (0, '" + migrationName + "', '" + migrationDesc + "', '" + suiteVersion + "', 1, '', " +
							"'', now(), now()); ";
			statement.executeUpdate(sql);

			logger.info("Finished schema and tables encoding fix successfully.");

		} catch (Exception e) {
			// The stack trace is kept as text so it can be both logged and stored as last_problem.
			StringWriter errors = new StringWriter();
			e.printStackTrace(new PrintWriter(errors));

			logger.error("Failed on running sql: '" + sql + "', error: " + errors.toString());

			statement.executeUpdate("SET FOREIGN_KEY_CHECKS=1;");

			// The error text usually contains quotes, so it is passed as a parameter.
			sql =
					"INSERT INTO migration (id, name, description, version, success, last_problem, logfile, updated, " +
							"created) VALUES (0, ?, ?, ?, 0, ?, '', now(), now())";
			try (PreparedStatement insertStatement = connection.prepareStatement(sql)) {
				insertStatement.setString(1, migrationName);
				insertStatement.setString(2, migrationDesc);
				insertStatement.setString(3, suiteVersion);
				insertStatement.setString(4, errors.toString());
				insertStatement.executeUpdate();
			}

			// As a RuntimeException the failure escapes isSchemaEmpty and the loader's
			// SQLException handler, and reaches the loader's catch-all, which shuts the server
			// down.
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns the .sql file whose name starts with digits and has the largest number from
	 * AppConfig.BuildInfo.getVersionInt, or null when nothing matches or no number is above zero.
	 * On a tie the file listed first is kept, since only a strictly larger number replaces it.
	 */
	private File getLatestFile(@NotNull File evolutionInitFolder) {
		File[] files = evolutionInitFolder.listFiles();

		int latestVersion = 0;
		File latestVersionFile = null;

		assert files != null;
		for (File file : files) {
			String fileName = file.getName();
			if (fileName.matches("(\\d+).*\\.sql")) {
				String fileWithoutExtension = FileHelper.getFilenameWithoutExt(fileName);
				int foundVersion = AppConfig.BuildInfo.getVersionInt(fileWithoutExtension);
				if (latestVersion < foundVersion) {
					latestVersion = foundVersion;
					latestVersionFile = file;
				}
			}
		}

		return latestVersionFile;
	}

	/**
	 * The folder is resolved from the process working directory. When it is absent or holds no
	 * matching file, nothing runs.
	 */
	public void initScripts() throws SQLException {
		final String confFolder = FileHelper.combine(new File(".").getAbsolutePath(), "conf");
		final File evolutionInitFolder = new File(confFolder, "evolutions/mysql/init");

		log.info("Checking for evolution init scripts " + evolutionInitFolder + " ...");

		if (evolutionInitFolder.exists()) {
			File latestVersionFile = getLatestFile(evolutionInitFolder);
			if (latestVersionFile != null) {
				log.info("Found latest version: " + latestVersionFile.getName() + " executing it now ...");
				String sql = FileHelper.readFile(latestVersionFile.getAbsolutePath());
				try (Connection connection = database.getConnection()) {
					DdlRunner runner = new DdlRunner(true, latestVersionFile.getName());
					runner.runAll(sql, connection);
					// Under manual commit the DDL batch is committed before the runner's
					// non-transactional step runs on the same connection. Under auto-commit each
					// statement is already committed.
					if (!connection.getAutoCommit()) {
						connection.commit();
						log.info("Commit changes completed.");
					}
					runner.runNonTransactional(connection);
					log.info("Finished executing latest version: " + latestVersionFile.getName() + ".");
				}
			}
		}
	}

	/**
	 * True when play_evolutions holds at least one row whose state is anything but applied.
	 */
	public boolean hasUnAppliedScripts() throws SQLException {
		try (Connection connection = database.getConnection()) {
			Statement statement = connection.createStatement();
			ResultSet resultSet =
					statement.executeQuery("SELECT COUNT(*) FROM play_evolutions WHERE state <> 'applied'");

			if (resultSet.next()) {
				return resultSet.getInt(1) > 0;
			} else {
				return false;
			}
		}
	}

	/**
	 * Rows come in applied_at order. With unAppliedOnly only rows whose state differs from applied
	 * are kept, otherwise every row is returned.
	 */
	public List<EvolutionScript> getEvolutionScripts(boolean unAppliedOnly) throws SQLException {
		List<EvolutionScript> evolutionScripts = new ArrayList<>();

		try (Connection connection = database.getConnection()) {
			Statement statement = connection.createStatement();
			ResultSet resultSet = statement.executeQuery("SELECT * FROM play_evolutions ORDER BY applied_at ASC");

			while (resultSet.next()) {
				int id = resultSet.getInt("id");
				String state = resultSet.getString("state");
				String lastProblem = resultSet.getString("last_problem");

				EvolutionScript evolutionScript = new EvolutionScript(id, state, lastProblem);

				if (unAppliedOnly) {
					if (!state.equals("applied")) {
						evolutionScripts.add(evolutionScript);
					}
				} else {
					evolutionScripts.add(evolutionScript);
				}
			}
		}

		return evolutionScripts;
	}

	/**
	 * Lombok generates getters, toString and a constructor taking id, state and lastProblem in
	 * that order.
	 */
	@Getter
	@ToString
	@AllArgsConstructor
	public static class EvolutionScript {
		private final int id;
		private final String state;
		private final String lastProblem;
	}
}
