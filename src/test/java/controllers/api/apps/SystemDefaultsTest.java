/*
 * Drives /api/systemdefaults on a program started on port 19141, logged in as admin. POST stores
 * changed defaults, GET reads them back with their option lists, and DELETE resets them and
 * answers with the reset values. Each answer is checked both in the JSON and through
 * ReportDefault.getSystemDefault, which reads the stored model. Each test sends a DELETE before it
 * ends.
 */
package controllers.api.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import controllers.user.ProgramOverHttp;

import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.util.Map;

import models.reports.configs.ReportDefault;

import org.junit.BeforeClass;
import org.junit.Test;

import play.libs.Json;

/**
 * The system default settings through the running program: changed, read back, reset to the
 * original file; a printer the program does not know is refused.
 */
public class SystemDefaultsTest extends ProgramOverHttp {

	@BeforeClass
	public static void startServer() {
		startProgram(19141, Map.of());
	}

	/**
	 * A null body becomes an empty body, as GET and DELETE use. The answer always goes through
	 * Json.parse, so a plain-text answer makes it throw instead of returning a node.
	 */
	private static JsonNode call(HttpClient browser, String method, String body) throws Exception {
		HttpRequest.Builder request = request("/api/systemdefaults", null).header("Content-Type", "application/json")
				.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
		return Json.parse(send(browser, request).body());
	}

	@Test
	public void changedDefaultsAreReadBackThenResetToTheOriginal() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		// The two email objects are posted as a list, but they are read back from the model as one
		// comma-joined string.
		String changed = "{\"convertType\":\"excel\",\"fontSize\":11,\"outputFile\":\"<REPORT>-<TIME:HHmm>\","
				+ "\"email\":true,\"emailTo\":[{\"email\":\"a@example.com\"},{\"email\":\"b@example.com\"}]}";
		assertTrue(call(browser, "POST", changed).get("success").asBoolean());

		JsonNode read = call(browser, "GET", null).get("data");
		assertEquals("excel", read.get("defobj").get("convertType").asText());
		assertEquals("TIME", read.get("outputfile").get("choices").get(2).get("option").asText());
		// Reading through the model as well as the API shows that the POST reached storage and was
		// not only echoed in the answer.
		ReportDefault system = ReportDefault.getSystemDefault(null, "b2win", false, null);
		assertEquals(11, system.getBTransform().getExcel().getFontSize(), 0);
		assertEquals("a@example.com,b@example.com", system.getBDistribute().getSendSet().getEmailTo());

		// DELETE answers with the reset defaults themselves. The GET and the fresh model read
		// after it confirm that pdf, no email and the original file name pattern were stored.
		JsonNode reset = call(browser, "DELETE", null).get("data");
		assertEquals("pdf", reset.get("defobj").get("convertType").asText());
		assertEquals("pdf", call(browser, "GET", null).get("data").get("defobj").get("convertType").asText());
		system = ReportDefault.getSystemDefault(null, "b2win", false, null);
		assertEquals("pdf", system.getBTransform().getConvertType());
		assertFalse(system.getBDistribute().isEmail());
		assertEquals("<REPORT>_<DATE:yyyyMMdd>", system.getBDistribute().getOutputFile().getFileName());
	}

	@Test
	public void unknownPrinterIsRefused() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		String body = send(browser, request("/api/systemdefaults", null).header("Content-Type", "application/json")
				.POST(HttpRequest.BodyPublishers.ofString("{\"print\":true,\"printer\":\"Nowhere\"}"))).body();
		// The refusal comes back as plain text, so it is compared as a string rather than passed
		// through call, whose Json.parse would fail on it.
		assertEquals("Printer 'Nowhere' was not found!", body);
		// Resets the defaults so that anything this POST stored does not carry over to the other
		// test.
		call(browser, "DELETE", null);
	}
}
