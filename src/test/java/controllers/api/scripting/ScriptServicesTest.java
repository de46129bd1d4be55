/*
 * Checks /api/scripts against a temporary data folder. startServer points the b2win.data property
 * at that folder and writes save.js and save.html into its scripts folder, all before the program
 * starts on port 19171. The script declares @name saveinvoice, and requests reach it by that name,
 * while its file base name save is not found. A run writes to the path given in the form data, so
 * its effect is read back from disk.
 */
package controllers.api.scripting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import controllers.user.ProgramOverHttp;

import java.io.File;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import play.libs.Json;

/**
 * The scripts of the data folder's "scripts" folder through the running program: a script's HTML,
 * and a script run with the posted form data.
 */
public class ScriptServicesTest extends ProgramOverHttp {

	private static File data;

	@BeforeClass
	public static void startServer() throws Exception {
		data = Files.createTempDirectory("scripts").toFile();
		// The property and both files are in place before startProgram is called at the end of
		// this method.
		java.lang.System.setProperty("b2win.data", data.getAbsolutePath());
		File scripts = new File(data, "scripts");
		scripts.mkdirs();
		// formData is the posted JSON. Without invoice the script throws on its second line, which
		// the error message later reports as save.js#2.
		Files.writeString(new File(scripts, "save.js").toPath(), "// @name saveinvoice\n"
				+ "if (!formData.invoice) throw new Error('invoice is missing');\n"
				+ "var out = new java.io.FileWriter(formData.file); out.write('Invoice ' + formData.invoice); out.close();\n");
		Files.writeString(new File(scripts, "save.html").toPath(), "<input name=\"invoice\">");
		startProgram(19171, Map.of());
	}

	private static JsonNode execute(HttpClient browser, String script, String form) throws Exception {
		return Json.parse(send(browser, request("/api/scripts/exec/" + script, null).header("Content-Type", "application/json")
				.POST(HttpRequest.BodyPublishers.ofString(form))).body());
	}

	@Test
	public void htmlOfAScriptByItsName() throws Exception {
		// Found by the @name in save.js and answered with the content of save.html; no login is
		// done for this request.
		HttpResponse<String> html = get(browser(), "/api/scripts/html/saveinvoice");
		assertEquals(200, html.statusCode());
		assertEquals("<input name=\"invoice\">", html.body());

		HttpResponse<String> unknown = get(browser(), "/api/scripts/html/save");
		assertEquals(500, unknown.statusCode());
		assertEquals("Script name: save, is missing!", unknown.body());
	}

	@Test
	public void executeRunsTheScriptOnTheFormData() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		File out = new File(data, "invoice.txt");
		// The script writes 'Invoice ' followed by the number to the given path, so INV-7 gives
		// the file text "Invoice INV-7".
		JsonNode done = execute(browser, "saveinvoice", Json.newObject().put("invoice", "INV-7").put("file", out.getPath()).toString());
		assertTrue(done.toString(), done.get("success").asBoolean());
		assertEquals("Invoice INV-7", Files.readString(out.toPath()));

		JsonNode failed = execute(browser, "saveinvoice", "{}");
		assertFalse(failed.get("success").asBoolean());
		assertEquals("Error: invoice is missing (save.js#2)", failed.get("msg").asText());

		assertEquals("Script name: other, is missing!", execute(browser, "other", "{}").get("msg").asText());
	}
}
