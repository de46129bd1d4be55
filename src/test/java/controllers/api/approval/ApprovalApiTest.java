/*
 * Checks the approval endpoints as the administrator with no approval licence granted. history and
 * get refuse with the licence message, while mylist still answers in its paged format with zero
 * records. perform wraps the refusal in its own message, and releaseall gives a general failure.
 * put sends JSON by PUT and parses the reply.
 */
package controllers.api.approval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fasterxml.jackson.databind.JsonNode;

import controllers.user.ProgramOverHttp;

import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import play.libs.Json;

/**
 * The approval lists and actions through the running program: without the licence that the
 * external loader grants, each refuses.
 */
public class ApprovalApiTest extends ProgramOverHttp {

	/**
	 * Licence refusal text shared by the read and action assertions.
	 */
	private static final String REFUSAL = "You don't have a valid license for approval!";

	@BeforeClass
	public static void startServer() {
		startProgram(19175, Map.of());
	}

	private static JsonNode put(HttpClient browser, String path, String json) throws Exception {
		return Json.parse(send(browser, request(path, null).header("Content-Type", "application/json")
				.PUT(HttpRequest.BodyPublishers.ofString(json))).body());
	}

	@Test
	public void statusesAreRefusedWithoutTheLicence() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		// Both read endpoints give success false and the same refusal text.
		for (String path : new String[] {"/api/approval/history", "/api/approval/get/1"}) {
			JsonNode answer = Json.parse(get(browser, path).body());
			assertFalse(answer.get("success").asBoolean());
			assertEquals(REFUSAL, answer.get("msg").asText());
		}
		// mylist answers with zero records instead of a refusal.
		JsonNode mine = Json.parse(get(browser, "/api/approval/mylist?iDisplayStart=0&iDisplayLength=10").body());
		assertEquals(0, mine.get("iTotalRecords").asInt());
	}

	@Test
	public void actionsAreRefusedWithoutTheLicence() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		JsonNode perform = put(browser, "/api/approval/perform/1/approve", "{}");
		assertFalse(perform.get("success").asBoolean());
		// perform embeds the refusal after the action name and the apid.
		assertEquals("Action: approve Failed on apid: 1, Error: " + REFUSAL, perform.get("msg").asText());
		JsonNode release = put(browser, "/api/approval/releaseall", "{\"docs\":[{\"apid\":1}]}");
		assertFalse(release.get("success").asBoolean());
		// releaseall reports a general failure without the licence text.
		assertEquals("Failed while releasing all!", release.get("msg").asText());
	}
}
