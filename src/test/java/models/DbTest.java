package models;

import com.typesafe.config.Config;
import com.typesafe.config.ConfigFactory;

import io.ebean.DatabaseFactory;
import io.ebean.config.DatabaseConfig;

import java.sql.Connection;
import java.sql.Statement;
import java.util.List;

import org.junit.BeforeClass;

import play.db.Database;
import play.db.DefaultDatabase;
import play.db.evolutions.Evolutions;

/**
 * Tests of the models run on the test database, made anew once per test run from the evolutions in
 * conf/evolutions/mysql, with Ebean's default server on it. Each test uses data of its own.
 */
public abstract class DbTest {

	private static Database database;

	@BeforeClass
	public static synchronized void startDatabase() throws Exception {
		if (database != null) {
			return;
		}
		Config config = ConfigFactory.load().getConfig("db.mysql");
		Database server = new DefaultDatabase("server", config);
		try (Connection connection = server.getConnection(); Statement statement = connection.createStatement()) {
			String name = connection.getCatalog();
			statement.execute("DROP DATABASE " + name);
			statement.execute("CREATE DATABASE " + name + " CHARACTER SET utf8mb4 COLLATE utf8mb4_general_ci");
		} finally {
			server.shutdown();
		}
		database = new DefaultDatabase("mysql", config);
		Evolutions.applyEvolutions(database, Evolutions.fromClassLoader(DbTest.class.getClassLoader(), ""));

		DatabaseConfig ebean = new DatabaseConfig();
		ebean.setName("mysql");
		ebean.setDefaultServer(true);
		ebean.setDataSource(database.getDataSource());
		ebean.setPackages(List.of("models"));
		DatabaseFactory.create(ebean);
	}
}
