package controllers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import controllers.user.ProgramOverHttp;

import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import play.libs.Json;

/**
 * Configured runs through the running program: added, listed on their page and in the list feed,
 * described by config.json, edited, deleted; the reserved name is refused.
 */
public class ConfiguredRunsTest extends ProgramOverHttp {

	@BeforeClass
	public static void startServer() {
		startProgram(19142, Map.of());
	}

	private static JsonNode put(HttpClient browser, int id, String json) throws Exception {
		return Json.parse(send(browser, request("/api/configuredruns/" + id, null).header("Content-Type", "application/json")
				.PUT(HttpRequest.BodyPublishers.ofString(json))).body());
	}

	@Test
	public void configuredRunIsAddedListedEditedAndDeleted() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		assertTrue(put(browser, 0, "{\"name\":\"Mail run\",\"runMode\":\"b2win\",\"content\":{\"email\":true}}")
				.get("success").asBoolean());
		assertEquals("Name can't be default", put(browser, 0, "{\"name\":\"Default\"}").get("msg").asText());

		JsonNode row = Json.parse(get(browser, "/configuredruns/list?iDisplayStart=0&iDisplayLength=10").body())
				.get("aaData").get(0);
		assertEquals("Mail run", row.get("name").asText());
		int id = row.get("templateid").asInt();
		assertTrue(get(browser, "/system/configuredruns?tmpl=1").body().contains("ConfiguredRunListCtrl"));
		assertTrue(get(browser, "/system/configuredruns/edit/" + id + "?tmpl=1").body()
				.contains("defobj.content['emailTo'] !== undefined"));
		JsonNode config = Json.parse(get(browser, "/api/configuredruns/config.json").body());
		assertEquals("Format", config.get(0).get("datatype").asText());

		assertTrue(put(browser, id, "{\"name\":\"Print run\",\"content\":{\"print\":true}}").get("success").asBoolean());
		JsonNode edited = Json.parse(get(browser, "/api/configuredruns/" + id).body());
		assertEquals("Print run", edited.get("name").asText());
		assertTrue(edited.get("content").get("print").asBoolean());

		send(browser, request("/api/configuredruns/" + id, null).DELETE());
		JsonNode gone = Json.parse(get(browser, "/api/configuredruns/" + id).body());
		assertFalse(gone.get("success").asBoolean());
		assertEquals("Configured Runs was removed from system!", gone.get("msg").asText());
	}
}
