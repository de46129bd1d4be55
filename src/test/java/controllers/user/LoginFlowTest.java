package controllers.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draradex.noms.app.globals.SuiteApplicationLoader;

import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import play.Application;
import play.ApplicationLoader;
import play.Environment;
import play.db.DBApi;
import play.test.Helpers;
import play.test.TestServer;

/**
 * The login jobs through the running program, over HTTP, as the administrator of the seeded schema.
 */
public class LoginFlowTest {

	private static final int PORT = 19001;
	private static Application app;
	private static TestServer server;

	@BeforeClass
	public static void startServer() {
		app = new SuiteApplicationLoader().load(ApplicationLoader.create(Environment.simple(), Map.of()));
		server = Helpers.testServer(PORT, app);
		server.start();
	}

	@AfterClass
	public static void stopServer() {
		server.stop();
	}

	@Before
	public void forgetFailedAttempts() {
		app.injector().instanceOf(DBApi.class).getDatabase("mysql")
				.withConnection((java.sql.Connection connection) -> {
					connection.createStatement().execute("DELETE FROM login_attempts");
				});
	}

	private static HttpClient browser() {
		return HttpClient.newBuilder().cookieHandler(new CookieManager()).followRedirects(HttpClient.Redirect.NEVER).build();
	}

	private static HttpResponse<String> get(HttpClient browser, String path) throws Exception {
		return browser.send(HttpRequest.newBuilder(URI.create("http://localhost:" + PORT + path)).build(),
				HttpResponse.BodyHandlers.ofString());
	}

	private static HttpResponse<String> login(HttpClient browser, String user, String password) throws Exception {
		return browser.send(HttpRequest.newBuilder(URI.create("http://localhost:" + PORT + "/user/loginsubmit"))
						.header("Content-Type", "application/x-www-form-urlencoded")
						.POST(HttpRequest.BodyPublishers.ofString("email=" + user + "&password=" + password)).build(),
				HttpResponse.BodyHandlers.ofString());
	}

	private static String location(HttpResponse<String> response) {
		return response.headers().firstValue("Location").orElse("");
	}

	@Test
	public void administratorLogsInToTheDashboard() throws Exception {
		HttpClient browser = browser();
		HttpResponse<String> login = login(browser, "admin", "admin");
		assertEquals(303, login.statusCode());
		HttpResponse<String> dashboard = get(browser, location(login));
		assertEquals(200, dashboard.statusCode());
		assertTrue(dashboard.body().contains("Admin User"));
	}

	@Test
	public void wrongPasswordShowsTheErrorAndCountsAnAttempt() throws Exception {
		HttpClient browser = browser();
		HttpResponse<String> login = login(browser, "admin", "wrong");
		assertTrue(location(login).startsWith("/user/login"));
		assertTrue(get(browser, location(login)).body().contains("Wrong username or password!"));
		assertEquals(1, countAttempts());
	}

	@Test
	public void emptyFieldShowsItsMessage() throws Exception {
		HttpClient browser = browser();
		HttpResponse<String> login = login(browser, "admin", "");
		assertTrue(get(browser, location(login)).body().contains("Password can&#x27;t be empty!"));
	}

	@Test
	public void afterTheRetryLimitTheAddressWaits() throws Exception {
		for (int i = 0; i < 5; i++) {
			login(browser(), "admin", "wrong");
		}
		HttpClient browser = browser();
		HttpResponse<String> login = login(browser, "admin", "admin");
		assertTrue(location(login).startsWith("/user/login"));
		assertTrue(get(browser, location(login)).body().contains("Please wait 15 minutes"));
	}

	@Test
	public void guardedPagesWithoutSession() throws Exception {
		HttpResponse<String> page = get(browser(), "/users");
		assertEquals(303, page.statusCode());
		assertEquals("/user/login?redirect=%2Fusers", location(page));

		HttpResponse<String> api = get(browser(), "/api/users/sessions");
		assertTrue(api.body().contains("\"errtype\":\"UNAUTH\""));
	}

	@Test
	public void logoutEndsTheSession() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		assertEquals(200, get(browser, "/").statusCode());
		get(browser, "/user/logout");
		HttpResponse<String> after = get(browser, "/");
		assertEquals(303, after.statusCode());
		assertTrue(location(after).startsWith("/user/login"));
	}

	private static int countAttempts() {
		return app.injector().instanceOf(DBApi.class).getDatabase("mysql").withConnection((java.sql.Connection connection) -> {
			java.sql.ResultSet rows = connection.createStatement().executeQuery("SELECT COUNT(*) FROM login_attempts");
			rows.next();
			return rows.getInt(1);
		});
	}
}
