/*
 * Runs the data management jobs over HTTP as the administrator and checks their effects directly
 * in the database, in the backup folder and in the import log. Each test seeds its own rows by SQL
 * under distinct company codes, logs in through admin, then calls an endpoint; put sends JSON by
 * PUT and parses the reply. Backup and import finish in the background, so their tests poll a log
 * file or the returned log view URL until a finishing line shows up or the tries run out. The
 * TemporaryFolder rule gives each test a fresh folder for the backup target and the CSV file.
 */
package controllers.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draradex.core.defines.StoredFileLabel;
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

import models.system.StoredFile;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import play.libs.Json;

/**
 * The data management jobs through the running program, as the administrator: the data import and
 * its log, the console import's licence key check, delete all, the system backup, the migration's
 * licence refusal.
 */
public class DataManagementApiTest extends ProgramOverHttp {

	/**
	 * Each test class uses its own port for startProgram.
	 */
	private static final int PORT = 19161;

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@BeforeClass
	public static void startServer() {
		startProgram(PORT, Map.of());
	}

	/**
	 * A new client per call gives each test its own logged-in session.
	 */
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
		execute("INSERT INTO companies (code, name, global, created, updated) VALUES"
				+ " ('DEL1', 'One', 0, NOW(6), NOW(6)), ('DEL2', 'Two', 0, NOW(6), NOW(6))");
		execute("INSERT INTO contacts (name, email, company_id, created, updated) SELECT 'Ann', 'ann@example.com', id,"
				+ " NOW(6), NOW(6) FROM companies WHERE code IN ('DEL1', 'DEL2')");
		int one = queryInt("SELECT id FROM companies WHERE code = 'DEL1'");
		HttpClient browser = admin();

		// "Contacts" with a capital C is refused and deletes nothing, so the type is matched
		// case-sensitively; the lower-case "contacts" below succeeds.
		JsonNode unknown = put(browser, "/api/deleteall/del", "{\"type\": \"Contacts\", \"company\": {\"id\": " + one + "}}");
		assertFalse(unknown.toString(), unknown.get("success").asBoolean());
		// One contact was inserted per company, so 1 means the company's contact is untouched.
		assertEquals(1, queryInt("SELECT COUNT(*) FROM contacts WHERE company_id = " + one));
		JsonNode answer = put(browser, "/api/deleteall/del", "{\"type\": \"contacts\", \"company\": {\"id\": " + one + "}}");

		assertTrue(answer.toString(), answer.get("success").asBoolean());
		assertEquals(0, queryInt("SELECT COUNT(*) FROM contacts WHERE company_id = " + one));
		// DEL2's contact remains: only the company whose id is in the request is cleared.
		assertEquals(1, queryInt("SELECT COUNT(*) FROM contacts c JOIN companies m ON c.company_id = m.id WHERE m.code = 'DEL2'"));
	}

	@Test
	public void deleteAllAddressBooksTakesTheirLinksAndLeavesTheContacts() throws Exception {
		execute("INSERT INTO companies (code, name, global, created, updated) VALUES"
				+ " ('DAB1', 'One', 0, NOW(6), NOW(6)), ('DAB2', 'Two', 0, NOW(6), NOW(6))");
		execute("INSERT INTO contacts (name, email, company_id, created, updated) SELECT 'Ann', 'ann@example.com', id,"
				+ " NOW(6), NOW(6) FROM companies WHERE code IN ('DAB1', 'DAB2')");
		execute("INSERT INTO address_books (name, company_id, deleted, created, updated) SELECT 'Book', id, 0, NOW(6), NOW(6)"
				+ " FROM companies WHERE code IN ('DAB1', 'DAB2')");
		// Links each book to the contact of its own company, so each company gets exactly one
		// link.
		execute("INSERT INTO link_contacts (address_book_id, contact_id, primary_contact, created) SELECT b.id, c.id, 1, NOW(6)"
				+ " FROM address_books b JOIN contacts c ON c.company_id = b.company_id JOIN companies m ON m.id = b.company_id"
				+ " WHERE m.code IN ('DAB1', 'DAB2')");
		int one = queryInt("SELECT id FROM companies WHERE code = 'DAB1'");
		HttpClient browser = admin();

		JsonNode answer = put(browser, "/api/deleteall/del", "{\"type\": \"address books\", \"company\": {\"id\": " + one + "}}");

		assertTrue(answer.toString(), answer.get("success").asBoolean());
		assertEquals(0, queryInt("SELECT COUNT(*) FROM address_books WHERE company_id = " + one));
		// Removing the address books leaves the company's contact in place.
		assertEquals(1, queryInt("SELECT COUNT(*) FROM contacts WHERE company_id = " + one));
		// DAB2's single link is still there, so only the requested company's books and links are
		// touched.
		assertEquals(1, queryInt("SELECT COUNT(*) FROM link_contacts l JOIN address_books b ON l.address_book_id = b.id"
				+ " JOIN companies m ON b.company_id = m.id WHERE m.code = 'DAB2'"));
		// The contacts of the same company can still be deleted once its books are gone.
		answer = put(browser, "/api/deleteall/del", "{\"type\": \"contacts\", \"company\": {\"id\": " + one + "}}");
		assertTrue(answer.toString(), answer.get("success").asBoolean());
	}

	@Test
	public void backupMakesTheDumpAndTheFiles() throws Exception {
		// A probe file in the storage folder shows whether stored files go into the zip under
		// storage/.
		File stored = new File(FileHelper.getStorageDir(), "backup-test/probe.txt");
		stored.getParentFile().mkdirs();
		Files.writeString(stored.toPath(), "probe");
		String path = folder.getRoot().getAbsolutePath();
		HttpClient browser = admin();

		// uid names the output files, backup-t1.log and backup-t1.zip, inside path; the path is
		// URL-encoded because it holds slashes.
		HttpResponse<String> started = get(browser, "/api/system/backup?uid=t1&keepfor=5&path=" + URLEncoder.encode(path, StandardCharsets.UTF_8));
		assertEquals(started.body(), 200, started.statusCode());
		File log = new File(path, "backup-t1.log");
		// At most 120 tries 500 ms apart, about 60 seconds; the loop stops early once the log
		// holds "Backup finished", and the success wording is asserted after.
		for (int i = 0; i < 120 && !(log.exists() && Files.readString(log.toPath()).contains("Backup finished")); i++) {
			Thread.sleep(500);
		}
		// The probe is removed before the asserts, so a failing assert still leaves storage as it
		// was.
		stored.delete();
		assertTrue(Files.readString(log.toPath()), Files.readString(log.toPath()).contains("Backup finished successfully."));
		try (ZipFile zip = new ZipFile(new File(path, "backup-t1.zip"))) {
			assertTrue(new String(zip.getInputStream(zip.getEntry("database.sql")).readAllBytes(), StandardCharsets.UTF_8)
					.contains("CREATE TABLE `contacts`"));
			// The probe keeps its path relative to the storage folder inside the zip.
			assertTrue(zip.getEntry("storage/backup-test/probe.txt") != null);
		}

		// A folder that does not exist gives 400 and "Path does not exist".
		HttpResponse<String> missing = get(browser, "/api/system/backup?path=" + URLEncoder.encode(path + "/none", StandardCharsets.UTF_8));
		assertEquals(400, missing.statusCode());
		assertTrue(missing.body().contains("Path does not exist"));
	}

	@Test
	public void migrationAnswersTheLicenceRefusal() throws Exception {
		// Without a migration licence the call answers with errtype PERMERR and the licence
		// message.
		JsonNode answer = put(admin(), "/api/migration/getusers", "{\"uniqueid\": \"m1\", \"file\": {\"id\": 1}}");

		assertEquals("PERMERR", answer.get("errtype").asText());
		assertEquals("You don't have a license for migration!", answer.get("msg").asText());
	}

	@Test
	public void dataImportOfContactsWithItsLog() throws Exception {
		execute("INSERT INTO companies (code, name, global, created, updated) VALUES ('IMP1', 'Import', 0, NOW(6), NOW(6))");
		int company = queryInt("SELECT id FROM companies WHERE code = 'IMP1'");
		File csv = folder.newFile("contacts.csv");
		// Three data rows after the header; the third has an invalid e-mail, so the expected tally
		// is 2 added and 1 skipped, and with the header as row 1 it is reported as Row 4.
		Files.writeString(csv.toPath(), "name,email,bp\nAnn Smith,ann@example.com,\nBob Jones,bob@example.com,\nNo Mail,bad-mail,\n");
		// The CSV is stored directly through StoredFile.addFile so the import request can refer to
		// it by id.
		long file = StoredFile.addFile(csv, "contacts.csv", StoredFileLabel.ORPHANT, "", false).getId();
		HttpClient browser = admin();

		JsonNode answer = put(browser, "/api/dataimport/run", "{\"uniqueid\": \"imp1\", \"type\": \"CONTACTS\", \"file\": {\"id\": "
				+ file + "}, \"company\": {\"id\": " + company + "}}");
		assertTrue(answer.toString(), answer.get("success").asBoolean());
		String log = "";
		// At most 60 tries 500 ms apart; each refetches the log view URL taken from the run's
		// reply until the text contains "finished".
		for (int i = 0; i < 60 && !log.contains("finished"); i++) {
			Thread.sleep(500);
			log = get(browser, answer.get("data").get("logview").asText()).body();
		}

		assertTrue(log, log.contains("Row 4: E-mail 'bad-mail' is not valid - skipped."));
		assertTrue(log, log.contains("2 added, 0 updated, 1 skipped"));
		assertEquals(2, queryInt("SELECT COUNT(*) FROM contacts WHERE company_id = " + company));
	}

	@Test
	public void consoleImportRefusesAnUnknownLicenceKey() throws Exception {
		// Form-encoded call with a key that is not known; the refusal names the hostname sent.
		HttpResponse<String> answer = post(admin(), "/api/console/import", "license=unknown-key&hostname=erp1&company=100");

		assertTrue(answer.body(), answer.body().contains("Inputserver 'erp1' is not licensed!"));
	}
}
