/*
 * Starts the program and then inserts an input server, two companies and a report by raw SQL on
 * one connection, keeping the report's id for every test. Each test logs in as admin and calls the
 * defaults endpoints through call, which sends any method with an optional JSON body and parses
 * the reply whatever its status. The tests cover listing by company and by user, the licence
 * messages when reading a default, saving a user default and deleting it (a system default refuses
 * deletion), and the file-name variable list and preview. In the preview, <USER> is expected to
 * resolve to the stored default's owner when the request names a default id, and to the requesting
 * user when it names only a report.
 */
package controllers.api.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import controllers.user.ProgramOverHttp;

import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import models.reports.Report;
import models.reports.configs.ReportDefault;
import models.users.User;

import org.junit.BeforeClass;
import org.junit.Test;

import play.db.DBApi;
import play.libs.Json;

/**
 * A report's defaults through the running program, on a report stored as the console would store
 * it (by SQL: its input server with two companies): listed by company and by user, read (licensed:
 * refused), saved and deleted; the file name variables and a preview (its user: the stored
 * default's owner, else the user asking).
 */
public class ReportDefaultsTest extends ProgramOverHttp {

	/**
	 * Set once in startServer and read by every test to build its URLs.
	 */
	private static int reportid;

	@BeforeClass
	public static void startServer() {
		startProgram(19144, Map.of());
		// withConnection runs the whole lambda on one connection, which the @server session
		// variable and LAST_INSERT_ID() need in order to carry across the statements.
		reportid = app.injector().instanceOf(DBApi.class).getDatabase("mysql").withConnection((java.sql.Connection connection) -> {
			java.sql.Statement statement = connection.createStatement();
			// The nanoTime suffix gives the licence key a new value on every start, so repeated
			// runs against the same database never insert the same key twice.
			statement.execute("INSERT INTO input_servers (name, hostname, license_key, activated, touched, created, updated)"
					+ " VALUES ('erp1', 'erp1', 'LIC-" + java.lang.System.nanoTime() + "', 1, 1, NOW(6), NOW(6))");
			// Keeps the new server's id in a session variable, so both following inserts can refer
			// to it.
			statement.execute("SET @server = LAST_INSERT_ID()");
			statement.execute("INSERT INTO companies (code, name, global, input_server_id, created, updated)"
					+ " VALUES ('100', 'One', 0, @server, NOW(6), NOW(6)), ('200', 'Two', 0, @server, NOW(6), NOW(6))");
			statement.execute("INSERT INTO reports (name, report, mode, page_length, deleted, input_server_id, createdby_id,"
					+ " created, updated) VALUES ('Invoices', 'INV01', 'REPORT', 66, 0, @server, 1, NOW(6), NOW(6))");
			// LAST_INSERT_ID() now holds the report's id, because the reports insert was the last
			// one made.
			java.sql.ResultSet id = statement.executeQuery("SELECT LAST_INSERT_ID()");
			id.next();
			return id.getInt(1);
		});
	}

	/**
	 * Passes noBody() when json is null, so GET and DELETE go out without a body while keeping the
	 * same JSON content type.
	 */
	private static JsonNode call(HttpClient browser, String method, String url, String json) throws Exception {
		return Json.parse(send(browser, request(url, null).header("Content-Type", "application/json")
				.method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json))).body());
	}

	@Test
	public void defaultsAreListedByCompanyAndByUser() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		// Both companies of the report's input server are expected, "100" first and "200" second,
		// and neither has a default configured yet.
		JsonNode companies = call(browser, "GET", "/api/apps/defaults/compdefs/" + reportid, null).get("data").get("companies");
		assertEquals(2, companies.size());
		assertEquals("200", companies.get(1).get("code").asText());
		assertFalse(companies.get(0).get("configured").asBoolean());
		// Per-user listing for company 100; admin is expected as the first user.
		JsonNode users = call(browser, "GET", "/api/apps/defaults/usersdef/" + reportid + "?company=100", null).get("data").get("users");
		assertEquals("admin", users.get(0).get("username").asText());
	}

	@Test
	public void readingADefaultIsRefusedByTheLicence() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		// Without a mode, reading is refused for one app, and with mode=mm for the other, so the
		// licence in the test setup covers neither.
		assertEquals("Your B2Win Suite license does not include the SB2Output App!",
				call(browser, "GET", "/api/apps/defaults/" + reportid + "?company=100", null).get("msg").asText());
		assertEquals("Your B2Win Suite license does not include the Smart Engine App!",
				call(browser, "GET", "/api/apps/defaults/" + reportid + "?company=100&mode=mm", null).get("msg").asText());
	}

	@Test
	public void savedUserDefaultIsListedThenDeleted() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		// type=user stores the default for the logged-in user at company 200; the reply carries
		// the new default's id.
		long id = call(browser, "PUT", "/api/apps/defaults/" + reportid + "?company=200&type=user", "{\"transform\":{\"convertType\":\"excel\"}}")
				.get("data").get("defaultid").asLong();
		String users = "/api/apps/defaults/usersdef/" + reportid + "?company=200";
		assertEquals(id, call(browser, "GET", users, null).get("data").get("users").get(0).get("defaultid").asLong());
		// The list endpoint counts the report's defaults, and exactly one is expected after the
		// save.
		assertEquals(1, call(browser, "GET", "/api/apps/defaults/list/" + reportid, null).get("data").get("total").asInt());

		assertTrue(call(browser, "DELETE", "/api/apps/defaults/" + id, null).get("success").asBoolean());
		// After deletion admin is still listed for company 200, but with defaultid 0, meaning no
		// default of its own.
		assertEquals(0, call(browser, "GET", users, null).get("data").get("users").get(0).get("defaultid").asLong());
		// The system default is taken from the model rather than the API, and its id is then sent
		// to DELETE to check the refusal.
		long system = models.reports.configs.ReportDefault.getSystemDefault(null, "b2win", false, null).getId();
		assertEquals("You can't delete system defaults!", call(browser, "DELETE", "/api/apps/defaults/" + system, null)
				.get("msg").asText());
	}

	@Test
	public void fileNameIsPreviewedFromItsVariables() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		// With ismm=true the global variable list is expected to include BPKEY.
		JsonNode vars = call(browser, "POST", "/api/apps/defaults/filenamelist?ismm=true", "{\"def\":{\"reportid\":" + reportid + "}}").get("data");
		assertTrue(vars.get("global").toString().contains("\"BPKEY\""));
		// Formats today with the same pattern used inside <DATE:yyyyMMdd>, so the preview can be
		// compared exactly.
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		JsonNode preview = call(browser, "POST", "/api/apps/defaults/filename",
				"{\"def\":{\"reportid\":" + reportid + "},"
				+ "\"fileparts\":{\"fileName\":\"<REPORT>_<DATE:yyyyMMdd>.pdf\"}}").get("data");
		assertEquals("Invoices_" + today + ".pdf", preview.get("prev").asText());
		// Only a report id is given, so <USER> resolves to admin, the user making the request.
		assertEquals("admin_Invoices", call(browser, "POST", "/api/apps/defaults/filename", "{\"def\":{\"reportid\":" + reportid
				+ "},\"fileparts\":{\"fileName\":\"<USER>_<REPORT>\"}}").get("data").get("prev").asText());
		User owner = new User();
		// A nanoTime suffix gives every run its own username.
		owner.setUsername("owner" + java.lang.System.nanoTime());
		owner.save();
		// A default owned by the new user, stored through the model; the next call names it by id
		// instead of by report.
		long id = ReportDefault.CreateEdit(0, "b2win", "tmp", "Tmp run", Report.getbyid(reportid), null, owner, null).getId();
		// With the default named by id, <USER> is expected to be its owner, not admin.
		assertEquals(owner.getUsername(), call(browser, "POST", "/api/apps/defaults/filename", "{\"def\":{\"id\":" + id
				+ "},\"fileparts\":{\"fileName\":\"<USER>\"}}").get("data").get("prev").asText());
		// An unknown variable makes the whole preview fail with a message that names the variable.
		assertEquals("Unknown variable 'NOPE' in the file name!", call(browser, "POST", "/api/apps/defaults/filename",
				"{\"def\":{\"reportid\":" + reportid + "},"
				+ "\"fileparts\":{\"fileName\":\"<REPORT>_<NOPE>\"}}").get("msg").asText());
	}
}
