/*
 * Checks two administrator endpoints over HTTP: the developer settings file download before and
 * after key generation, and the user analytics counts. Each test first resets the rows of user 1
 * by SQL, so its outcome does not depend on earlier runs.
 */
package controllers.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import controllers.user.ProgramOverHttp;

import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import play.libs.Json;

/**
 * The administrator's own API calls through the running program: the desktop client's settings file
 * with the developer keys, and the user analytics.
 */
public class UsersApiTest extends ProgramOverHttp {

	private static final int PORT = 19101;

	@BeforeClass
	public static void startServer() {
		startProgram(PORT, Map.of());
	}

	@Test
	public void settingsFileHoldsTheGeneratedKeys() throws Exception {
		// With the keys cleared, the first download reports that none were generated.
		execute("UPDATE users SET apikey = NULL, secret_sign_key = NULL WHERE id = 1");
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		HttpResponse<String> none = get(browser, "/api/users/devfile/download?userid=0");
		assertTrue(none.body().contains("No API key been generated."));

		// devgen/0 generates the keys; findValue locates apikey and sharedkey anywhere in the
		// reply.
		JsonNode keys = Json.parse(send(browser, request("/api/users/devgen/0", null)
				.POST(HttpRequest.BodyPublishers.noBody())).body());
		HttpResponse<String> file = get(browser, "/api/users/devfile/download?userid=0");
		assertEquals(200, file.statusCode());
		assertEquals("attachment; filename=bsuite.ini", file.headers().firstValue("Content-Disposition").orElse(""));
		// Each line ends in "\n", and the URL line carries the port this class started on.
		assertTrue(file.body().contains("URL=http://localhost:" + PORT + "\n"));
		assertTrue(file.body().contains("APIKEY=" + keys.findValue("apikey").asText() + "\n"));
		assertTrue(file.body().contains("SECRETKEY=" + keys.findValue("sharedkey").asText() + "\n"));
	}

	@Test
	public void barChartCountsTheLastDayOfTheRange() throws Exception {
		execute("DELETE FROM analytics WHERE user_id = 1");
		execute("INSERT INTO analytics (user_id, report_name, format, created)"
				+ " VALUES (1, 'Invoice', 'PDF', NOW(6)), (1, 'Invoice', 'PDF', NOW(6))");
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		long now = java.lang.System.currentTimeMillis();
		// dtfrom and dtto are the same instant; both rows made now must fall in the single bar, so
		// "[2]" shows the range includes its last day.
		JsonNode answer = Json.parse(get(browser, "/api/user/analytics?all=true&userid=0&dtfrom=" + now + "&dtto=" + now).body());
		assertEquals(2, answer.get("pieReportData").get("data").get(0).asInt());
		assertEquals("[2]", answer.get("bardata").get("data").toString());
	}
}
