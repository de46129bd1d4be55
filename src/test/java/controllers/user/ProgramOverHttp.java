package controllers.user;

import com.draradex.noms.app.globals.SuiteApplicationLoader;
import com.draradex.noms.send.SendEmail;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import models.system.SettingProperty;

import org.junit.AfterClass;

import play.Application;
import play.ApplicationLoader;
import play.Environment;
import play.db.DBApi;
import play.libs.Json;
import play.test.Helpers;
import play.test.TestServer;

/**
 * The running program for the tests over HTTP: started by each test class on a port of its own (with
 * its extra settings), stopped after the class; a browser that keeps cookies and does not follow
 * redirects, the requests it sends (optionally from the address named in X-Forwarded-For), the
 * login_attempts table and, for the classes that start it, a local GreenMail SMTP server set as the
 * system's SMTP server.
 */
public abstract class ProgramOverHttp {

	protected static Application app;
	private static TestServer server;
	private static String base;
	protected static GreenMail smtp;

	/** Starts the program on this port, with these settings over its configuration. */
	protected static void startProgram(int port, Map<String, Object> settings) {
		base = "http://localhost:" + port;
		app = new SuiteApplicationLoader().load(ApplicationLoader.create(Environment.simple(), settings));
		server = Helpers.testServer(port, app);
		server.start();
	}

	/** Starts the program on this port with a GreenMail SMTP server on smtpPort as the system's server. */
	protected static void startProgramWithMail(int port, int smtpPort) {
		smtp = new GreenMail(new ServerSetup(smtpPort, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		startProgram(port, Map.of());
		SettingProperty.EditSettings(Json.newObject()
				.put(SendEmail.S_HOST, "127.0.0.1")
				.put(SendEmail.S_PORT, smtpPort), true);
	}

	/** Runs after the test class's own @AfterClass. */
	@AfterClass
	public static void stopProgram() {
		if (smtp != null) {
			for (String name : new String[]{SendEmail.S_HOST, SendEmail.S_PORT}) {
				SettingProperty prop = SettingProperty.getSettingsObject(name);
				if (prop != null) {
					prop.delete();
				}
			}
			smtp.stop();
			smtp = null;
		}
		server.stop();
	}

	/** Runs one SQL statement on the program's database. */
	protected static void execute(String sql) {
		app.injector().instanceOf(DBApi.class).getDatabase("mysql").withConnection((java.sql.Connection connection) -> {
			connection.createStatement().execute(sql);
		});
	}

	/** The first column of the first row of a query on the program's database, as a number. */
	protected static int queryInt(String query) {
		return app.injector().instanceOf(DBApi.class).getDatabase("mysql").withConnection((java.sql.Connection connection) -> {
			java.sql.ResultSet rows = connection.createStatement().executeQuery(query);
			rows.next();
			return rows.getInt(1);
		});
	}

	protected static void forgetFailedAttempts() {
		execute("DELETE FROM login_attempts");
	}

	protected static int countAttempts() {
		return queryInt("SELECT COUNT(*) FROM login_attempts");
	}

	protected static HttpClient browser() {
		return HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NEVER).build();
	}

	/** A path (/...) on the program, or a whole URL; ip, when not null, as the X-Forwarded-For address. */
	protected static HttpRequest.Builder request(String url, String ip) {
		HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(url.startsWith("/") ? base + url : url));
		return ip == null ? builder : builder.header("X-Forwarded-For", ip);
	}

	protected static HttpResponse<String> send(HttpClient browser, HttpRequest.Builder request) throws Exception {
		return browser.send(request.build(), HttpResponse.BodyHandlers.ofString());
	}

	protected static HttpResponse<String> get(HttpClient browser, String url) throws Exception {
		return get(browser, url, null);
	}

	protected static HttpResponse<String> get(HttpClient browser, String url, String ip) throws Exception {
		return send(browser, request(url, ip));
	}

	protected static HttpResponse<String> post(HttpClient browser, String url, String form) throws Exception {
		return post(browser, url, form, null);
	}

	protected static HttpResponse<String> post(HttpClient browser, String url, String form, String ip) throws Exception {
		return send(browser, request(url, ip)
				.header("Content-Type", "application/x-www-form-urlencoded")
				.POST(HttpRequest.BodyPublishers.ofString(form)));
	}

	protected static HttpResponse<String> login(HttpClient browser, String user, String password) throws Exception {
		return login(browser, user, password, null);
	}

	protected static HttpResponse<String> login(HttpClient browser, String user, String password, String ip) throws Exception {
		return post(browser, "/user/loginsubmit", "email=" + user + "&password=" + password, ip);
	}

	protected static String location(HttpResponse<String> response) {
		return response.headers().firstValue("Location").orElse("");
	}
}
