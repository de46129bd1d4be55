/*
 * Starts two local HTTP servers through SharePointServer and IDMServer, each seeded from a
 * temporary text file, and then the program, and calls the program's document-manager endpoints as
 * a logged-in admin. The SharePoint test sends the whole connection in the request body, so the
 * columns come straight from the list file, and a wrong password comes back as the server's 401
 * text inside the program's error message. The IDM test sends only a type, so the program has to
 * take the server URL and credentials from the settings rows inserted at start-up, which point at
 * the IDM port.
 */
package controllers.api.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpServer;

import controllers.user.ProgramOverHttp;

import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import play.libs.Json;

import servers.IDMServer;
import servers.SharePointServer;

/**
 * The document managers' calls through the running program, against the SharePoint and IDM
 * stand-ins: a SharePoint list's columns, IDM's entities.
 */
public class DocumentManagersTest extends ProgramOverHttp {

	private static HttpServer sharepoint;
	private static HttpServer idm;

	@BeforeClass
	public static void startServers() throws Exception {
		// Set to a new temporary directory on every run, before startProgram is called.
		java.lang.System.setProperty("b2win.data", Files.createTempDirectory("dms").toString());
		Path lists = Files.createTempFile("lists", ".txt");
		// One list, "Contracts", with two columns; the first test expects exactly these back, in
		// this order, as ["Contract No","Partner"].
		Files.writeString(lists, "Contracts: Contract No, Partner\n");
		sharepoint = SharePointServer.start(19173, "sp:secret", lists);
		Path entities = Files.createTempFile("entities", ".txt");
		// "ContractNo string*" is expected back as type string with required true, and the bare
		// "Partner" as type string with required false, as the second test asserts.
		Files.writeString(entities, "Contract (Signed contract): ContractNo string*, Partner\n");
		idm = IDMServer.start(19174, "idm:secret", entities);
		// Started after both servers, so they already answer when the program is first called.
		startProgram(19172, Map.of());
		// ON DUPLICATE KEY UPDATE lets this insert run again when the rows already exist,
		// overwriting their values; the URL's port matches the IDM server started above.
		execute("INSERT INTO setting_properties (name, value, custom, created, updated) VALUES"
				+ " ('IDM_Url', 'http://127.0.0.1:19174/', 0, NOW(6), NOW(6)), ('IDM_User', 'idm', 0, NOW(6), NOW(6)),"
				+ " ('IDM_Password', 'secret', 0, NOW(6), NOW(6)) ON DUPLICATE KEY UPDATE value = VALUES(value)");
	}

	@AfterClass
	public static void stopServers() {
		sharepoint.stop(0);
		idm.stop(0);
	}

	/**
	 * Sends the JSON as a POST body and parses the reply without checking the HTTP status, so
	 * error replies are parsed and asserted on as well.
	 */
	private static JsonNode post(HttpClient browser, String path, JsonNode json) throws Exception {
		return Json.parse(send(browser, request(path, null).header("Content-Type", "application/json")
				.POST(HttpRequest.BodyPublishers.ofString(json.toString()))).body());
	}

	@Test
	public void sharePointColumnsOfTheList() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		ObjectNode target = Json.newObject().put("url", "http://127.0.0.1:19173").put("user", "sp").put("password", "secret")
				.put("type", "Library").put("name", "Contracts");
		JsonNode columns = post(browser, "/api/reports/sharepoint/getcol", target);
		assertEquals(columns.toString(), "[\"Contract No\",\"Partner\"]", columns.get("data").get("columns").toString());

		// put changes the same ObjectNode and returns it, so from here on target carries the wrong
		// password.
		JsonNode refused = post(browser, "/api/reports/sharepoint/getcol", target.put("password", "wrong"));
		assertFalse(refused.get("success").asBoolean());
		assertEquals("Failed to Get SharePoint Columns: SharePoint answered 401: Access denied: wrong user name or password.",
				refused.get("msg").asText());
	}

	@Test
	public void idmEntitiesFromTheServerOfTheSettings() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		// No URL or credentials in the body: the server comes from the settings inserted in
		// startServers.
		JsonNode answer = post(browser, "/api/reports/idm/getentities", Json.newObject().put("type", "idm"));
		assertTrue(answer.toString(), answer.get("success").asBoolean());
		JsonNode contract = answer.get("data").get("entities").get(0);
		assertEquals("Contract", contract.get("name").asText());
		assertEquals("[{\"name\":\"ContractNo\",\"type\":\"string\",\"required\":true},"
				+ "{\"name\":\"Partner\",\"type\":\"string\",\"required\":false}]", contract.get("attrs").toString());
	}
}
