package controllers.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draradex.core.helpers.FileHelper;
import com.fasterxml.jackson.databind.JsonNode;

import controllers.user.ProgramOverHttp;

import java.io.File;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.zip.ZipFile;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import play.db.DBApi;
import play.libs.Json;

/**
 * The data management jobs through the running program, as the administrator: delete all, the
 * system backup, the migration's licence refusal.
 */
public class DataManagementApiTest extends ProgramOverHttp {

	private static final int PORT = 19161;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startServer() {
		startProgram(PORT, Map.of());
	}

	private static void sql(String statement) {
		app.injector().instanceOf(DBApi.class).getDatabase("mysql").withConnection((java.sql.Connection connection) -> {
			connection.createStatement().execute(statement);
		});
	}

	private static int count(String query) {
		return app.injector().instanceOf(DBApi.class).getDatabase("mysql").withConnection((java.sql.Connection connection) -> {
			java.sql.ResultSet rows = connection.createStatement().executeQuery(query);
			rows.next();
			return rows.getInt(1);
		});
	}

	private static HttpClient admin() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		return browser;
	}

	private static JsonNode put(HttpClient browser, String url, String json) throws Exception {
		return Json.parse(send(browser, request(url, null).header("Content-Type", "application/json")
				.PUT(HttpRequest.BodyPublishers.ofString(json))).body());
	}

	@Test
	public void deleteAllContactsLeavesTheOtherCompanys() throws Exception {
		sql("INSERT INTO companies (code, name, global, created, updated) VALUES"
				+ " ('DEL1', 'One', 0, NOW(6), NOW(6)), ('DEL2', 'Two', 0, NOW(6), NOW(6))");
		sql("INSERT INTO contacts (name, email, company_id, created, updated) SELECT 'Ann', 'ann@example.com', id,"
				+ " NOW(6), NOW(6) FROM companies WHERE code IN ('DEL1', 'DEL2')");
		int one = count("SELECT id FROM companies WHERE code = 'DEL1'");

		JsonNode answer = put(admin(), "/api/deleteall/del", "{\"type\": \"contacts\", \"company\": {\"id\": " + one + "}}");

		assertTrue(answer.toString(), answer.get("success").asBoolean());
		assertEquals(0, count("SELECT COUNT(*) FROM contacts WHERE company_id = " + one));
		assertEquals(1, count("SELECT COUNT(*) FROM contacts c JOIN companies m ON c.company_id = m.id WHERE m.code = 'DEL2'"));
	}

	@Test
	public void backupMakesTheDumpAndTheFiles() throws Exception {
		File stored = new File(FileHelper.getStorageDir(), "backup-test/probe.txt");
		stored.getParentFile().mkdirs();
		Files.writeString(stored.toPath(), "probe");
		String path = folder.getRoot().getAbsolutePath();
		HttpClient browser = admin();

		HttpResponse<String> started = get(browser, "/api/system/backup?uid=t1&keepfor=5&path=" + URLEncoder.encode(path, StandardCharsets.UTF_8));
		assertEquals(started.body(), 200, started.statusCode());
		File log = new File(path, "backup-t1.log");
		for (int i = 0; i < 120 && !(log.exists() && Files.readString(log.toPath()).contains("Backup finished")); i++) {
			Thread.sleep(500);
		}
		stored.delete();
		assertTrue(Files.readString(log.toPath()), Files.readString(log.toPath()).contains("Backup finished successfully."));
		try (ZipFile zip = new ZipFile(new File(path, "backup-t1.zip"))) {
			assertTrue(new String(zip.getInputStream(zip.getEntry("database.sql")).readAllBytes(), StandardCharsets.UTF_8)
					.contains("CREATE TABLE `contacts`"));
			assertTrue(zip.getEntry("storage/backup-test/probe.txt") != null);
		}

		HttpResponse<String> missing = get(browser, "/api/system/backup?path=" + URLEncoder.encode(path + "/none", StandardCharsets.UTF_8));
		assertEquals(400, missing.statusCode());
		assertTrue(missing.body().contains("Path does not exist"));
	}

	@Test
	public void migrationAnswersTheLicenceRefusal() throws Exception {
		JsonNode answer = put(admin(), "/api/migration/getusers", "{\"uniqueid\": \"m1\", \"file\": {\"id\": 1}}");

		assertEquals("PERMERR", answer.get("errtype").asText());
		assertEquals("You don't have a license for migration!", answer.get("msg").asText());
	}
}
