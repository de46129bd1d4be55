/*
 * Drives the global custom variable endpoints over HTTP as the administrator: list, add, rename
 * and delete. call sends a JSON request with any HTTP method and parses the reply. names reads the
 * list endpoint and also refills the caller's id list in the same order. The single test first
 * deletes every listed variable, so the later assertions can compare the whole list. Accepted
 * changes are checked by "noerr" in errtype, refusals by the text in msg.
 */
package controllers.api;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import controllers.user.ProgramOverHttp;

import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import play.libs.Json;

/** The global custom variables through the running program over HTTP, as the administrator. */
public class CustomVarsAPITest extends ProgramOverHttp {

	/**
	 * Each test class uses its own port for startProgram.
	 */
	private static final int PORT = 19113;

	@BeforeClass
	public static void start() {
		startProgram(PORT, Map.of());
	}

	/**
	 * A null body sends no body at all; the JSON Content-Type header is set either way.
	 */
	private static JsonNode call(HttpClient browser, String method, String path, String body) throws Exception {
		HttpRequest.BodyPublisher publisher = body == null
				? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body);
		return Json.parse(send(browser, request(path, null).header("Content-Type", "application/json")
				.method(method, publisher)).body());
	}

	/** The names of the global variables, and their ids in ids. */
	private static List<String> names(HttpClient browser, List<Integer> ids) throws Exception {
		List<String> names = new ArrayList<>();
		// ids is emptied before filling, so afterwards ids.get(i) is the id of the i-th returned
		// name; the test relies on this pairing.
		ids.clear();
		call(browser, "GET", "/api/settings/vars/list", null).get("data").get("vars").forEach(var -> {
			names.add(var.get("name").asText());
			ids.add(var.get("id").asInt());
		});
		return names;
	}

	@Test
	public void variablesAreAddedRenamedAndDeleted() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		List<Integer> ids = new ArrayList<>();
		// The returned names are ignored; only ids is needed here, to delete whatever variables
		// are already present.
		names(browser, ids);
		for (int id : ids) {
			call(browser, "DELETE", "/api/settings/vars/delete/" + id, null);
		}

		assertEquals("noerr", call(browser, "POST", "/api/settings/vars/add", "{\"name\":\"ORDERNO\"}").get("errtype").asText());
		assertEquals("noerr", call(browser, "POST", "/api/settings/vars/add", "{\"name\":\"SHIPTO\"}").get("errtype").asText());
		// ORDERNO comes back first, so ids.get(0) is its id for the update calls below.
		assertEquals(List.of("ORDERNO", "SHIPTO"), names(browser, ids));

		// Refused: no name, a built-in name (also with spaces around it), a name in use.
		assertEquals("Name can't be empty!", call(browser, "POST", "/api/settings/vars/add", "{}").get("msg").asText());
		assertEquals("Name 'DATE' is a system variable!",
				call(browser, "POST", "/api/settings/vars/add", "{\"name\":\"DATE\"}").get("msg").asText());
		// " REPORT " with spaces is refused under its trimmed name, so the name is trimmed before
		// the built-in check; the update call below shows the same for renames.
		assertEquals("Name 'REPORT' is a system variable!",
				call(browser, "POST", "/api/settings/vars/add", "{\"name\":\" REPORT \"}").get("msg").asText());
		assertEquals("Name 'REPORT' is a system variable!",
				call(browser, "PUT", "/api/settings/vars/update/" + ids.get(0), "{\"name\":\" REPORT \"}").get("msg").asText());
		// Renaming the first variable to the second one's name is refused as taken.
		assertEquals("Name 'SHIPTO' not available!",
				call(browser, "PUT", "/api/settings/vars/update/" + ids.get(0), "{\"name\":\"SHIPTO\"}").get("msg").asText());

		assertEquals("noerr", call(browser, "PUT", "/api/settings/vars/update/" + ids.get(0), "{\"name\":\"ORDERNUMBER\"}")
				.get("errtype").asText());
		assertEquals(List.of("ORDERNUMBER", "SHIPTO"), names(browser, ids));

		assertEquals("noerr", call(browser, "DELETE", "/api/settings/vars/delete/" + ids.get(1), null).get("errtype").asText());
		// ids still holds the deleted id because names was not called in between, so the second
		// delete of that id finds nothing.
		assertEquals("Can't find CustomVar!",
				call(browser, "DELETE", "/api/settings/vars/delete/" + ids.get(1), null).get("msg").asText());
		assertEquals(List.of("ORDERNUMBER"), names(browser, ids));
	}
}
