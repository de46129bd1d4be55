/*
 * Runs the form login of a program on port 19001 as the seeded admin. A good login leads to the
 * dashboard, wrong or empty input shows its message on the login page, and five failures make the
 * address wait. Requests without a session are redirected or answered UNAUTH, and logout ends the
 * session. forgetAttempts runs before each test, so the retry-limit test starts from zero and its
 * wait blocks no other test.
 */
package controllers.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The login jobs through the running program, over HTTP, as the administrator of the seeded schema.
 */
public class LoginFlowTest extends ProgramOverHttp {

	private static final int PORT = 19001;

	@BeforeClass
	public static void startServer() {
		startProgram(PORT, Map.of());
	}

	@Before
	public void forgetAttempts() {
		forgetFailedAttempts();
	}

	@Test
	public void administratorLogsInToTheDashboard() throws Exception {
		HttpClient browser = browser();
		// The answer is a 303 whose Location is the dashboard. Following it with the same client
		// carries the new session.
		HttpResponse<String> login = login(browser, "admin", "admin");
		assertEquals(303, login.statusCode());
		HttpResponse<String> dashboard = get(browser, location(login));
		assertEquals(200, dashboard.statusCode());
		assertTrue(dashboard.body().contains("Admin User"));
		// The transform step's templates carry the options panel of each format, XML's too.
		assertTrue(dashboard.body().contains("<xmloptions ng-show=\"transform.convertType ==='xml'\">"));
	}

	@Test
	public void wrongPasswordShowsTheErrorAndCountsAnAttempt() throws Exception {
		HttpClient browser = browser();
		HttpResponse<String> login = login(browser, "admin", "wrong");
		assertTrue(location(login).startsWith("/user/login"));
		assertTrue(get(browser, location(login)).body().contains("Wrong username or password!"));
		// Exactly one failure is counted, since attempts were cleared before this test.
		assertEquals(1, countAttempts());
	}

	@Test
	public void emptyFieldShowsItsMessage() throws Exception {
		HttpClient browser = browser();
		HttpResponse<String> login = login(browser, "admin", "");
		// The message is HTML-escaped in the page, with the apostrophe written as &#x27;.
		assertTrue(get(browser, location(login)).body().contains("Password can&#x27;t be empty!"));
	}

	@Test
	public void afterTheRetryLimitTheAddressWaits() throws Exception {
		// Five wrong logins from fresh clients still count against the one client address, so even
		// the right password is refused afterwards.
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
		// The requested path is kept as an encoded redirect parameter, with / written as %2F.
		assertEquals("/user/login?redirect=%2Fusers", location(page));

		HttpResponse<String> api = get(browser(), "/api/users/sessions");
		// An API path answers with a JSON UNAUTH error instead of redirecting.
		assertTrue(api.body().contains("\"errtype\":\"UNAUTH\""));
	}

	@Test
	public void logoutEndsTheSession() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		assertEquals(200, get(browser, "/").statusCode());
		get(browser, "/user/logout");
		// After logout the same client is sent to login again.
		HttpResponse<String> after = get(browser, "/");
		assertEquals(303, after.statusCode());
		assertTrue(location(after).startsWith("/user/login"));
	}
}
