package com.draradex.core.helpers;

import com.typesafe.config.Config;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import play.Logger;

/**
 * The program's settings, read once from the application configuration ({@link #load}), and its
 * build information ({@link BuildInfo}).
 */
public class AppConfig {

	private static final Logger.ALogger logger = Logger.of(AppConfig.class);

	public static boolean isProd = false;
	public static boolean for_testing = false;
	public static volatile boolean shuttingDown = false;

	public static String system_name = "B2Win Suite";
	public static String htmldisplaydate = "dd/MM/yyyy HH:mm:ss";
	public static String db_url = "";

	public static boolean download_checklogin = true;

	public static int login_retry_count = 5;
	public static int login_retry_mins = 15;
	public static int login_idletime = 30;
	public static int login_keepalivetime = 5;
	public static int login_idletimeout = 60;
	public static int login_resetpass_expire = 1;

	public static String token_secret = "changeme";
	public static int token_valid_mins = 60;

	public static String mail_smtp_from = "noreply@localhost";

	public static List<String> filesystem_paths = new ArrayList<>();
	public static Set<String> filesystem_blocked_ext = new HashSet<>();

	public static String license_firstName = "";
	public static String license_lastName = "";
	public static String license_email = "";
	public static String license_company = "";

	/**
	 * Reads the settings under "app." (each key named as its field) and the database URL; a missing
	 * key keeps its default.
	 */
	public static void load(Config config) {
		isProd = bool(config, "app.isProd", isProd);
		for_testing = bool(config, "app.for_testing", for_testing);
		system_name = str(config, "app.system_name", system_name);
		htmldisplaydate = str(config, "app.htmldisplaydate", htmldisplaydate);
		db_url = str(config, "db.mysql.url", db_url);
		download_checklogin = bool(config, "app.download_checklogin", download_checklogin);
		login_retry_count = num(config, "app.login_retry_count", login_retry_count);
		login_retry_mins = num(config, "app.login_retry_mins", login_retry_mins);
		login_idletime = num(config, "app.login_idletime", login_idletime);
		login_keepalivetime = num(config, "app.login_keepalivetime", login_keepalivetime);
		login_idletimeout = num(config, "app.login_idletimeout", login_idletimeout);
		login_resetpass_expire = num(config, "app.login_resetpass_expire", login_resetpass_expire);
		token_secret = str(config, "play.http.secret.key", token_secret);
		token_valid_mins = num(config, "app.token_valid_mins", token_valid_mins);
		mail_smtp_from = str(config, "app.mail_smtp_from", mail_smtp_from);
		if (config.hasPath("app.filesystem_paths")) {
			filesystem_paths = new ArrayList<>(config.getStringList("app.filesystem_paths"));
		}
		if (config.hasPath("app.filesystem_blocked_ext")) {
			filesystem_blocked_ext = new HashSet<>(config.getStringList("app.filesystem_blocked_ext"));
		}
		license_firstName = System.getProperty("license.firstName", license_firstName);
		license_lastName = System.getProperty("license.lastName", license_lastName);
		license_email = System.getProperty("license.email", license_email);
		license_company = System.getProperty("license.company", license_company);
	}

	private static String str(Config config, String path, String def) {
		return config.hasPath(path) ? config.getString(path) : def;
	}

	private static boolean bool(Config config, String path, boolean def) {
		return config.hasPath(path) ? config.getBoolean(path) : def;
	}

	private static int num(Config config, String path, int def) {
		return config.hasPath(path) ? config.getInt(path) : def;
	}

	public static boolean isOracle() {
		return db_url.startsWith("jdbc:oracle:");
	}

	public static boolean isMSSQL() {
		return db_url.startsWith("jdbc:sqlserver:");
	}

	/**
	 * Product, version and build date, read from a version.ini that ships on the classpath.
	 */
	public static class BuildInfo {
		public static String product = "B2Win Suite";
		public static String version = "0.0.0";
		public static String versionDisplay = "0.0.0";
		public static String build = "";

		public static void init(String fileName) throws IOException {
			Properties props = new Properties();
			try (InputStream in = AppConfig.class.getClassLoader().getResourceAsStream(fileName)) {
				if (in == null) {
					throw new IOException("Build info file not found: " + fileName);
				}
				props.load(in);
			}
			product = props.getProperty("product", product).trim();
			version = props.getProperty("version", version).trim();
			build = props.getProperty("build", build).trim();
			versionDisplay = build.isEmpty() ? version : version + " (" + build + ")";
			logger.info("{} {}", product, versionDisplay);
		}

		/**
		 * The build date (yyyyMMdd), or now when the build info holds none.
		 */
		public static Date buildDate() {
			try {
				return new SimpleDateFormat("yyyyMMdd").parse(build);
			} catch (ParseException e) {
				return new Date();
			}
		}

		/**
		 * "major.minor.patch" as one number, major * 10000 + minor * 100 + patch, read from the
		 * leading digits and dots of the text ("3.2.1-beta" and "3.2.1_init" give 30201); 0 when
		 * the text starts with no digit.
		 */
		public static int getVersionInt(String text) {
			String[] parts = text.replaceFirst("^([\\d.]*).*$", "$1").split("\\.");
			int value = 0;
			for (int i = 0; i < 3; i++) {
				value *= 100;
				if (i < parts.length && !parts[i].isEmpty()) {
					value += Integer.parseInt(parts[i]);
				}
			}
			return value;
		}
	}
}
