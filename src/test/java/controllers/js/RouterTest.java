/*
 * Follows what an admin's home page loads. The router script tag is found in the page, the script
 * is fetched, its leading siteconfig JSON is parsed and checked, and the user's style sheet named
 * in the script is fetched. The same script path without a session is redirected to login.
 */
package controllers.js;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import controllers.user.ProgramOverHttp;

import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import models.users.User;

import org.junit.BeforeClass;
import org.junit.Test;

import play.libs.Json;

/** The router script and the user's style sheet through the running program over HTTP. */
public class RouterTest extends ProgramOverHttp {

	private static final int PORT = 19114;

	@BeforeClass
	public static void start() {
		startProgram(PORT, Map.of());
	}

	/**
	 * A missing header gives an empty string, so a startsWith check fails instead of throwing.
	 */
	private static String contentType(HttpResponse<String> response) {
		return response.headers().firstValue("Content-Type").orElse("");
	}

	@Test
	public void thePageLoadsTheScriptOfTheUserAndItsStyleSheet() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		// Group 1 is the script path and group 2 the number in its name, which siteconfig.lastup
		// must equal; for example, router-123.js needs lastup 123.
		Matcher tag = Pattern.compile("<script type=\"text/javascript\" src='(/static/js/router-(\\d+)\\.js)'>")
				.matcher(get(browser, "/").body());
		assertTrue(tag.find());

		HttpResponse<String> script = get(browser, tag.group(1));
		assertEquals(200, script.statusCode());
		assertTrue(contentType(script).startsWith("text/javascript"));
		// The ^ anchors the match to the start of the body, and . does not cross newlines. The
		// config must therefore sit on the first line, where the reluctant match runs up to the
		// first '}' followed by '; var b2winRouter'.
		Matcher conf = Pattern.compile("^var siteconfig = (\\{.*?\\}); var b2winRouter").matcher(script.body());
		assertTrue(conf.find());
		JsonNode siteconfig = Json.parse(conf.group(1));
		assertEquals(tag.group(2), siteconfig.get("lastup").asText());
		assertEquals("admin", siteconfig.get("user").get("username").asText());
		assertTrue(siteconfig.get("sysvars").has("DATE"));
		// The sheet path carries the user's id; for example, id 1 gives /static/css/style-1.css.
		String css = "/static/css/style-" + User.getuserbyusername("admin").getId() + ".css";
		assertTrue(script.body().contains("\"" + css + "\""));

		HttpResponse<String> style = get(browser, css);
		assertEquals(200, style.statusCode());
		assertTrue(contentType(style).startsWith("text/css"));

		// A fresh client has no session, so it gets 303 to the login page instead of the script.
		HttpResponse<String> noSession = get(browser(), tag.group(1));
		assertEquals(303, noSession.statusCode());
		assertTrue(location(noSession).startsWith("/user/login"));
	}
}
