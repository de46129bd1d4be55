/*
 * Exercises the /api/wizard endpoints on a program started on port 19151, with two logged-in
 * administrators so that a lock held by one user can be seen by the other. start() makes the
 * shared fixtures once: a Courier New font if none exists, a logo with a random name, and the
 * second user. report() stores a fresh report on each call, so no test meets another test's lock
 * or designs. saveFromFile stores a design file and posts savedesign, and the download and delete
 * tests build on the design it returns. Results are checked in the JSON answers and through
 * WizardLocking, Design and WizardB2W.
 */
package controllers.api.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.draradex.wizard.helpers.WizardLocking;
import com.draradex.wizard.models.configuration.ReportLayout;
import com.fasterxml.jackson.databind.JsonNode;

import controllers.user.ProgramOverHttp;

import java.io.File;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;

import models.Logo;
import models.acl.UserGroup;
import models.data.Encoding;
import models.data.NOMSFont;
import models.reports.Report;
import models.reports.configs.items.Design;
import models.system.SettingProperty;
import models.system.StoredFile;
import models.users.User;
import models.wizard.WizardB2W;

import org.junit.BeforeClass;
import org.junit.Test;

import play.libs.Json;

import standin.DesktopClient;

/**
 * The B2Design wizard's jobs through the running program, over HTTP: opening it on a report (and the
 * lock that holds the report until it is closed), saving a design from a design file, downloading,
 * closing and deleting it. Each test uses a report of its own, stored through the models.
 */
public class WizardTest extends ProgramOverHttp {

	private static final int PORT = 19151;

	/**
	 * Both clients are logged in once in start() and reused by every test, so their sessions last
	 * for the whole class.
	 */
	private static HttpClient admin;
	private static HttpClient other;
	/**
	 * Stored once with a UUID in its name. saveFromFile puts its id and name into each design
	 * file, and the layout checks compare against that name.
	 */
	private static Logo logo;

	@BeforeClass
	public static void start() throws Exception {
		startProgram(PORT, Map.of());
		// The font is created only when it is missing, so a run on a schema that already has it
		// adds no second one.
		if (NOMSFont.getCourierNew() == null) {
			NOMSFont courier = new NOMSFont();
			courier.setName("Courier New");
			courier.setFamily("Courier New");
			courier.setType("Regular");
			courier.setSystem(true);
			courier.save();
		}
		logo = new Logo();
		logo.setName("Wizard logo " + UUID.randomUUID());
		logo.save();
		// wizuser joins Administrators, so it has the same group rights as admin and differs from
		// it only as a separate user.
		User second = User.create("wizuser", "wizuser@localhost", "wizpass", "Wiz", "User", null, null, "test user", false);
		second.getGroups().add(UserGroup.find.query().where().eq("name", "Administrators").findOne());
		second.save();
		admin = browser();
		login(admin, "admin", "admin");
		other = browser();
		login(other, "wizuser", "wizpass");
	}

	private static Report report() {
		// The utf-8 encoding is fetched, or made on first use, and then shared by every report
		// made here.
		Encoding encoding = Encoding.getbycode("utf-8");
		if (encoding == null) {
			encoding = new Encoding();
			encoding.setCode("utf-8");
			encoding.setName("UTF-8");
			encoding.save();
		}
		Report report = new Report();
		report.setName("Wizard report");
		// The first 8 characters of a UUID give each report its own code, e.g. WIZ-1a2b3c4d. Lock
		// and design messages therefore name only this test's report.
		report.setReport("WIZ-" + UUID.randomUUID().toString().substring(0, 8));
		report.setPageLength(66);
		report.setEncoding(encoding);
		report.save();
		return report;
	}

	/**
	 * The path may carry its own query string. A null json sends no body, and the answer must be
	 * JSON for Json.parse.
	 */
	private static JsonNode call(HttpClient browser, String method, String path, String json) throws Exception {
		HttpRequest.Builder request = request(path, null).header("Content-Type", "application/json")
				.method(method, json == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(json));
		return Json.parse(send(browser, request).body());
	}

	/**
	 * An empty JSON object is the body. The answer holds success, msg when the open is refused,
	 * and data with b2wid and inputid when it succeeds.
	 */
	private static JsonNode open(HttpClient browser, Report report, String format) throws Exception {
		return call(browser, "POST", "/api/wizard/openwizard?reportid=" + report.getReportid() + "&format=" + format, "{}");
	}

	/** Saves a new design of the report from a design file (a downloaded design) of the type. */
	private static JsonNode saveFromFile(Report report, String fileType, String type) throws Exception {
		// The file is shaped like a downloaded design. Its format must agree with the posted type,
		// and its repLayout (A4 paper and the class logo) is what the save and download tests
		// expect to get back.
		File file = File.createTempFile("design", ".json");
		Files.write(file.toPath(), ("{\"format\":\"" + fileType + "\",\"repLayout\":{\"paperType\":{\"id\":1,\"name\":\"A4\"},"
				+ "\"logo\":{\"id\":" + logo.getId() + ",\"name\":\"" + logo.getName() + "\"}}}").getBytes(StandardCharsets.UTF_8));
		// The stored file's id is posted as newid, with savemode new and designid 0, under the
		// design name Mine.
		StoredFile stored = StoredFile.addFile(file, "design.json", null, null, true);
		return call(admin, "POST", "/api/wizard/savedesign", Json.newObject().put("savemode", "new")
				.put("newid", stored.getId()).put("reportid", report.getReportid()).put("langid", "all")
				.put("designid", 0).put("designname", "Mine").put("type", type).toString());
	}

	@Test
	public void openWizardLocksTheReportAndAsksTheClientToOpenIt() throws Exception {
		File clientLog = File.createTempFile("standin-client", ".log");
		new DesktopClient("http://localhost:" + PORT, clientLog).connect("admin", "admin", "wizard-" + UUID.randomUUID(), "localhost");
		User user = User.getuserbyusername("admin");
		// Polls up to 100 times at 100 ms, about 10 seconds, until the server shows admin with an
		// online client, so that the open below finds it connected.
		for (int wait = 0; wait < 100 && user.getOnlineClient() == null; wait++) {
			Thread.sleep(100);
		}
		Report report = report();
		JsonNode opened = call(admin, "POST", "/api/wizard/openwizard?reportid=" + report.getReportid() + "&format=text&ie=true", "{}");
		assertTrue(opened.toString(), opened.get("success").asBoolean());
		// The expected link is built from the returned inputid with type tabular. For example,
		// inputid 42 gives /b2design?inputid=42&type=tabular.
		String link = "/b2design?inputid=" + opened.get("data").get("inputid").asLong() + "&type=tabular";
		assertEquals(link, opened.get("data").get("link").asText());
		// The lock is looked up by report id and must record the returned b2wid and the id of the
		// user who opened it.
		WizardLocking lock = WizardLocking.reportlocked(report.getReportid());
		assertEquals(opened.get("data").get("b2wid").asLong(), lock.getB2wid());
		assertEquals((int) user.getId(), lock.getUserid());
		// The request reaches the client asynchronously, so the log is polled for the same 10
		// seconds before the final check.
		for (int wait = 0; wait < 100 && !Files.readString(clientLog.toPath()).contains("Asked to open " + link); wait++) {
			Thread.sleep(100);
		}
		assertTrue(Files.readString(clientLog.toPath()).contains("Asked to open " + link));
	}

	@Test
	public void aLockedReportOpensForNoOneElseUntilClosedUnlessDesignsMayBeOpenAtOnce() throws Exception {
		Report report = report();
		// The first open takes the lock. A second open by the same user is refused as another tab,
		// and one by the other user is refused naming the holder, yet that user can still open a
		// different report.
		open(admin, report, "text");
		assertEquals("createNewDesign failed: B2Design already opened from another tab or browser on the report '"
				+ report.getReport() + "'!", open(admin, report, "text").get("msg").asText());
		assertEquals("createNewDesign failed: B2Design for report '" + report.getReport()
				+ "' already opened by user: " + User.getuserbyusername("admin").getDisplayName(),
				open(other, report, "text").get("msg").asText());
		assertTrue(open(other, report(), "text").get("success").asBoolean());

		// A PDF open is refused for lack of a license, and the following check confirms that the
		// refusal leaves no lock on the report.
		Report unlicensed = report();
		assertEquals("createNewDesign failed: You don't have a license to use the B2Designer for PDF!",
				open(admin, unlicensed, "pdf").get("msg").asText());
		assertNull(WizardLocking.reportlocked(unlicensed.getReportid()));

		// With Multiple_Custom set to true, the other user may open the report that admin still
		// holds. The setting is deleted in finally so that later tests run without it.
		SettingProperty.EditSettings(Json.newObject().put("Multiple_Custom", "true"), true);
		try {
			assertTrue(open(other, report, "text").get("success").asBoolean());
		} finally {
			SettingProperty.getSettingsObject("Multiple_Custom").delete();
		}
	}

	@Test
	public void closedUnlocksTheReport() throws Exception {
		Report report = report();
		// The b2wid from the open identifies the session that closed ends. Its lock is then gone,
		// and the other user's open succeeds.
		long b2wid = open(admin, report, "text").get("data").get("b2wid").asLong();
		JsonNode closed = call(admin, "GET", "/api/wizard/closed/" + b2wid, null);
		assertTrue(closed.get("success").asBoolean());
		assertNull(WizardLocking.is_opened(b2wid));
		assertTrue(open(other, report, "text").get("success").asBoolean());
	}

	@Test
	public void saveDesignStoresTheLayoutOfTheDesignFile() throws Exception {
		Report report = report();
		JsonNode saved = saveFromFile(report, "pdf", "pdf");
		assertTrue(saved.toString(), saved.get("success").asBoolean());
		// The new design's id is in data.dobj.id. The design's b2wid leads to the WizardB2W whose
		// layout must match the file's paper and logo.
		Design design = Design.getbyid(saved.get("data").get("dobj").get("id").asLong());
		assertEquals("Mine", design.getName());
		ReportLayout layout = WizardB2W.getbyid(design.getB2wid()).getRepLayout();
		assertEquals("A4", layout.getPaperType().getName());
		assertEquals(logo.getName(), layout.getLogo().getName());

		// A file of format excel posted with type pdf is refused, and the message names both
		// types.
		assertEquals("The file is a B2Design file of type 'excel', not 'pdf'!",
				saveFromFile(report(), "excel", "pdf").get("msg").asText());
	}

	@Test
	public void downloadGivesTheDesignFile() throws Exception {
		Report report = report();
		long designid = saveFromFile(report, "pdf", "pdf").get("data").get("dobj").get("id").asLong();
		// The attachment name is design-<report code>-<design id>.json; for example, design 5 of
		// WIZ-1a2b3c4d gives design-WIZ-1a2b3c4d-5.json.
		HttpResponse<String> file = get(admin, "/api/wizard/download/" + designid);
		assertEquals("attachment; filename=\"design-" + report.getReport() + "-" + designid + ".json\"",
				file.headers().firstValue("Content-Disposition").orElse(""));
		JsonNode layout = Json.parse(file.body()).get("repLayout");
		assertEquals("A4", layout.get("paperType").get("name").asText());
		assertEquals(logo.getName(), layout.get("logo").get("name").asText());

		// Id 0 matches no design, so the answer is a JSON error rather than a file.
		assertEquals("Design id 0 is not found!", Json.parse(get(admin, "/api/wizard/download/0").body()).get("msg").asText());
	}

	@Test
	public void deleteRemovesTheDesignAndItsB2WObjects() throws Exception {
		Report report = report();
		long designid = saveFromFile(report, "pdf", "pdf").get("data").get("dobj").get("id").asLong();
		// The b2wid is read before the delete, because the Design row is gone afterwards.
		long b2wid = Design.getbyid(designid).getB2wid();
		JsonNode deleted = call(admin, "DELETE", "/api/wizard/design/" + report.getReportid() + "?designid=" + designid, null);
		assertTrue(deleted.toString(), deleted.get("success").asBoolean());
		assertNull(Design.getbyid(designid));
		// The Design row is removed, while its WizardB2W row remains and is only marked deleted.
		assertTrue(WizardB2W.getbyid(b2wid).isDeleted());

		// A second delete of the same design fails with a not-found message that names the id.
		JsonNode missing = call(admin, "DELETE", "/api/wizard/design/" + report.getReportid() + "?designid=" + designid, null);
		assertFalse(missing.get("success").asBoolean());
		assertEquals("Design " + designid + " not found!", missing.get("msg").asText());
	}
}
