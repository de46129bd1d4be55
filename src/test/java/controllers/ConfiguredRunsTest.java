/*
 * Starts the program on its own port and drives configured runs as admin over HTTP. The single
 * test covers add, list, pages, config.json, edit and delete in sequence. The id found in the list
 * feed is used by every later step.
 */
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
 * described by config.json (each setting's key and the kinds of run that take it), edited, deleted;
 * the reserved name is refused.
 */
public class ConfiguredRunsTest extends ProgramOverHttp {

	@BeforeClass
	public static void startServer() {
		startProgram(19142, Map.of());
	}

	/**
	 * Id 0 adds a new run and any other id edits that run; the JSON answer is parsed and returned.
	 */
	private static JsonNode put(HttpClient browser, int id, String json) throws Exception {
		return Json.parse(send(browser, request("/api/configuredruns/" + id, null).header("Content-Type", "application/json")
				.PUT(HttpRequest.BodyPublishers.ofString(json))).body());
	}

	@Test
	public void configuredRunIsAddedListedEditedAndDeleted() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		// nanoTime makes the name unique, so the run can be found by name in a shared database.
		String name = "Mail run " + java.lang.System.nanoTime();
		assertTrue(put(browser, 0, "{\"name\":\"" + name + "\",\"runMode\":\"b2win\",\"content\":{\"email\":true}}")
				.get("success").asBoolean());
		// "Default" is refused with this exact message.
		assertEquals("Name can't be default", put(browser, 0, "{\"name\":\"Default\"}").get("msg").asText());

		// The list feed holds no id for the new run, so the id is read from the templateid of the
		// row with a matching name; it stays 0 if no row matches.
		int id = 0;
		for (JsonNode row : Json.parse(get(browser, "/configuredruns/list?iDisplayStart=0&iDisplayLength=1000").body()).get("aaData")) {
			if (row.get("name").asText().equals(name)) {
				id = row.get("templateid").asInt();
			}
		}
		assertTrue(id > 0);
		assertTrue(get(browser, "/system/configuredruns?tmpl=1").body().contains("ConfiguredRunListCtrl"));
		assertTrue(get(browser, "/system/configuredruns/edit/" + id + "?tmpl=1").body()
				.contains("defobj.content['emailTo'] !== undefined"));
		// The entries are read by position: entry 0 is convertType, a Format setting for both run
		// modes, and entry 5 is sendMode, taken only by smartengine.
		JsonNode config = Json.parse(get(browser, "/api/configuredruns/config.json").body());
		assertEquals("Format", config.get(0).get("datatype").asText());
		assertEquals("convertType", config.get(0).get("key").asText());
		assertTrue(config.get(0).get("b2win").asBoolean() && config.get(0).get("smartengine").asBoolean());
		assertEquals("sendMode", config.get(5).get("key").asText());
		assertFalse(config.get(5).get("b2win").asBoolean());
		assertTrue(config.get(5).get("smartengine").asBoolean());

		// Editing replaces the name and the content with print.
		assertTrue(put(browser, id, "{\"name\":\"Print " + name + "\",\"content\":{\"print\":true}}").get("success").asBoolean());
		JsonNode edited = Json.parse(get(browser, "/api/configuredruns/" + id).body());
		assertEquals("Print " + name, edited.get("name").asText());
		assertTrue(edited.get("content").get("print").asBoolean());

		// After the delete, fetching the same id answers with success false and this message.
		send(browser, request("/api/configuredruns/" + id, null).DELETE());
		JsonNode gone = Json.parse(get(browser, "/api/configuredruns/" + id).body());
		assertFalse(gone.get("success").asBoolean());
		assertEquals("Configured Runs was removed from system!", gone.get("msg").asText());
	}
}
