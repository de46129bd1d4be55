/*
 * Starts the program with a local GreenMail mail server, stores an input server, company 100 and a
 * report whose text file holds two invoice pages, and logs in once; the static browser and report
 * are shared by every test. Runs are driven through the runs and items endpoints (create, prepare,
 * exec, copy, abort, delete, execute an item), and the background work is awaited by polling the
 * items endpoint until the run is completed or an item reaches a status. Results are checked in
 * the JSON replies, in the models read back directly, in the PDF text, and in the analytics and
 * dashboard endpoints, the run log and the received mail. All tests share one database and mail
 * server, so counts are compared with values read just before the action.
 */
package controllers.api.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.draradex.core.defines.StoredFileLabel;
import com.draradex.noms.app.helpers.ReportRunLocker;
import com.fasterxml.jackson.databind.JsonNode;
import com.icegreen.greenmail.util.GreenMailUtil;

import controllers.user.ProgramOverHttp;

import java.io.File;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.UUID;

import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import models.Company;
import models.bps.BP;
import models.contacts.Contact;
import models.data.Encoding;
import models.print.PrintJob;
import models.reports.Report;
import models.reports.run.ReportRun;
import models.reports.run.RunItem;
import models.system.InputServer;
import models.system.StoredFile;
import models.users.User;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.BeforeClass;
import org.junit.Test;

import play.libs.Json;

/**
 * Report runs through the running program, over HTTP, logged in as admin: a report, its text file
 * and a company stored through the models as the console stores them, then runs made, prepared,
 * executed, copied, aborted, sent item by item, listed and deleted; mail goes to a local GreenMail.
 */
public class ReportRunFlowTest extends ProgramOverHttp {

	private static final int PORT = 19131;
	private static final int SMTP_PORT = 19132;
	private static final String TEXT = "INVOICE            No. 1001\nCustomer: ACME Ltd\nTotal 30.00\n"
			+ "\fINVOICE            No. 1002\nCustomer: Globex\nTotal 12.50\n";
	private static final String KEYS = "\"keys\":{\"vars\":{\"firstpagekey\":{\"line\":1,\"from\":20,\"to\":27}}}";

	private static HttpClient browser;
	private static Report report;

	@BeforeClass
	public static void start() throws Exception {
		// Also starts the mail server that the smtp field refers to in the mail tests.
		startProgramWithMail(PORT, SMTP_PORT);
		report = storeReport();
		browser = browser();
		login(browser, "admin", "admin");
	}

	/** An input server with company 100 and a report with its text file, as a console call leaves them. */
	private static Report storeReport() throws Exception {
		InputServer server = new InputServer();
		server.setName("ERP " + UUID.randomUUID());
		server.setLicenseKey(UUID.randomUUID().toString());
		server.setActivated(true);
		server.setTouched(true);
		server.save();
		Company company = new Company();
		company.setCode("100");
		company.setName("Test company");
		company.setInputServer(server);
		company.save();
		// Reuses an existing utf-8 encoding row, because the database may already hold one and
		// only a missing one is created.
		Encoding encoding = Encoding.find.query().where().eq("code", "utf-8").findOne();
		if (encoding == null) {
			encoding = new Encoding();
			encoding.setCode("utf-8");
			encoding.setName("UTF-8");
			encoding.save();
		}
		File text = File.createTempFile("invoices", ".txt");
		Files.write(text.toPath(), TEXT.getBytes(StandardCharsets.UTF_8));
		Report stored = new Report();
		stored.setName("Invoices");
		stored.setReport("tdsls4400m000");
		stored.setInputServer(server);
		stored.setEncoding(encoding);
		stored.setData(new Report.ReportData());
		stored.setCreatedby(User.getuserbyusername("admin"));
		// Registers the temporary text file as a stored report file, which runs of this report
		// take as their text.
		stored.setRepfile(StoredFile.addFile(text, "invoices.txt", StoredFileLabel.REPORTFILE, null, true));
		stored.save();
		return stored;
	}

	private static JsonNode call(String method, String path, String body) throws Exception {
		HttpRequest.Builder request = request(path, null).header("Content-Type", "application/json")
				.method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
		HttpResponse<String> response = send(browser, request);
		// Every call in this class fails at once on a non-200 status, with the body as the
		// message, so business errors arrive as success false in a 200 reply.
		assertEquals(response.body(), 200, response.statusCode());
		return Json.parse(response.body());
	}

	/** A new run of the report with these settings (transform and distribute); its id. */
	private static long createRun(String mode, String settings) throws Exception {
		// company=100 matches the company stored in storeReport; the settings JSON becomes the
		// run's transform and distribute settings.
		JsonNode created = call("POST", "/api/apps/reports/runs/" + report.getReportid() + "/create?company=100&mode=" + mode, settings);
		assertTrue(created.toString(), created.get("success").asBoolean());
		return created.get("data").get("run").get("runid").asLong();
	}

	private static JsonNode items(long runid, String params) throws Exception {
		return call("GET", "/api/apps/reports/items/" + runid + params, null).get("data");
	}

	/** The run's items once it has finished (at most 20 seconds). */
	private static JsonNode finished(long runid) throws Exception {
		// 200 polls 100 ms apart give the 20 seconds; the loop ends early once completed is true.
		for (int i = 0; i < 200; i++) {
			JsonNode status = items(runid, "");
			if (status.get("completed").asBoolean()) {
				return status;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("Run " + runid + " did not finish");
	}

	/** The run's items once its item at index has this status (at most 20 seconds). */
	private static JsonNode awaitItem(long runid, int index, String status) throws Exception {
		// Same 20-second limit; it compares the status of one item only, so the other items may
		// still be in any state.
		for (int i = 0; i < 200; i++) {
			JsonNode items = items(runid, "").get("items");
			if (items.get(index).get("status").asText().equals(status)) {
				return items;
			}
			Thread.sleep(100);
		}
		throw new AssertionError("Item " + index + " of run " + runid + " is not " + status);
	}

	/** The /api/analytics row of the item's document. */
	private static JsonNode analyticsOf(long itemid) throws Exception {
		// Looks for the row by the item's output file id, and only on the first page sorted by
		// descending id, so the row has to be among the newest.
		long stored = RunItem.getbyid(itemid).getOutputFile().getId();
		for (JsonNode row : call("GET", "/api/analytics?page=1&sort=-id", null).get("items")) {
			if (row.get("storedid").asLong() == stored) {
				return row;
			}
		}
		throw new AssertionError("No analytics row for item " + itemid);
	}

	private static String pdfText(long itemid) throws Exception {
		StoredFile output = RunItem.getbyid(itemid).getOutputFile();
		// Reads the output PDF from disk by its full path and closes it after the text is
		// extracted.
		try (PDDocument pdf = PDDocument.load(new File(output.getFileFullPath()))) {
			return new PDFTextStripper().getText(pdf);
		}
	}

	@Test
	public void aRunIsCreatedPreparedAndExecutedIntoAPdfOfItsText() throws Exception {
		long runid = createRun("b2win", "{\"distribute\":{\"download\":true}}");
		// A b2win run is only created here and stays "new" until it is prepared and executed.
		assertEquals("new", items(runid, "").get("convstatus").asText());

		JsonNode prepared = call("POST", "/api/apps/reports/runs/" + runid + "/prepare", "{\"distribute\":{\"download\":true}}");
		assertTrue(prepared.toString(), prepared.get("success").asBoolean());
		assertEquals("pending", prepared.get("data").get("item").get("status").asText());

		assertTrue(call("POST", "/api/apps/reports/runs/" + runid + "/exec", "{}").get("success").asBoolean());
		JsonNode status = finished(runid);
		assertEquals("completed", status.get("convstatus").asText());
		JsonNode item = status.get("items").get(0);
		// The b2win run is not split, so both pages end up in one item and one PDF, which holds
		// both customers.
		assertEquals(1, status.get("items").size());
		assertEquals("completed", item.get("status").asText());
		assertTrue(item.get("actions").get("download").get("success").asBoolean());
		String text = pdfText(item.get("id").asLong());
		assertTrue(text, text.contains("Customer: ACME Ltd") && text.contains("Customer: Globex"));
	}

	@Test
	public void aCopyOfARunExecutesAgainAndMailsItsDocument() throws Exception {
		long runid = createRun("b2win", "{}");
		JsonNode copy = call("POST", "/api/apps/reports/runs/" + runid + "/copy?company=100",
				"{\"distribute\":{\"email\":true,\"sendSet\":{\"emailTo\":\"buyer@example.com\",\"emailSubject\":\"Your invoices\"}}}");
		assertTrue(copy.toString(), copy.get("success").asBoolean());
		long copyid = copy.get("data").get("run").get("runid").asLong();
		// A copy is expected to be a LOCAL run, whatever the source of the run it was copied from.
		assertEquals("LOCAL", ReportRun.getbyid(copyid).getSource().name());
		BP bp = new BP();
		bp.setCode("B-77");
		bp.setName("Buyer Ltd");
		// The business partner and contact are created in the copy's company after copying and
		// before exec, so they are already there when the document is sent and recorded.
		bp.setCompany(ReportRun.getbyid(copyid).getCompanyObject());
		bp.save();
		Contact contact = new Contact();
		contact.setName("Bea Buyer");
		// The second address differs from the emailTo only in case, and another address comes
		// first; the row is still expected to show this contact and partner.
		contact.setEmail("sales@example.com; Buyer@example.com");
		contact.setCompany(bp.getCompany());
		contact.setBp(bp);
		contact.save();
		// dtfrom and dtto are both the current time; the count for that range, read before exec,
		// is expected to grow by one afterwards.
		long now = System.currentTimeMillis();
		String today = "/api/user/analytics?all=true&userid=0&dtfrom=" + now + "&dtto=" + now;
		int bars = call("GET", "/api/dashboard", null).get("bardata").get("total").asInt();
		int todays = call("GET", today, null).get("bardata").get("total").asInt();

		call("POST", "/api/apps/reports/runs/" + copyid + "/exec", "{}");
		JsonNode status = finished(copyid);
		assertEquals("completed", status.get("convstatus").asText());
		JsonNode row = analyticsOf(status.get("items").get(0).get("id").asLong());
		assertEquals(report.getReportid().intValue(), row.get("reportid").asInt());
		assertEquals("Invoices b2win tdsls4400m000 pdf 100 completed pdf Bea Buyer B-77 Buyer Ltd",
				String.join(" ", row.get("reportName").asText(), row.get("reportType").asText(), row.get("reportValue").asText(),
						row.get("format").asText(), row.get("company").asText(), row.get("runStatus").asText(),
						row.get("storedformat").asText(), row.get("contactName").asText(), row.get("bpCode").asText(),
						row.get("bpName").asText()));
		assertTrue(row.get("actionEmail").asBoolean());
		assertFalse(row.get("actionPrint").asBoolean());
		JsonNode dashboard = call("GET", "/api/dashboard", null);
		assertEquals(bars + 1, dashboard.get("bardata").get("total").asInt());
		assertTrue(dashboard.get("pieReportData").get("labels").toString().contains("Invoices"));
		assertEquals(todays + 1, call("GET", today, null).get("bardata").get("total").asInt());
		assertTrue(call("GET", "/api/analytics/listlogs?page=1&limit=1", null).get("pages").asInt() >= 1);
		assertTrue(smtp.waitForIncomingEmail(10000, 1));
		MimeMessage mail = smtp.getReceivedMessagesForDomain("example.com")[0];
		assertEquals("Your invoices", mail.getSubject());
		MimeMultipart parts = (MimeMultipart) mail.getContent();
		// Part 0 of the mail is its body and part 1 the attachment, named after the report code
		// and the copy's run id.
		assertEquals("tdsls4400m000_" + copyid + ".pdf", parts.getBodyPart(1).getFileName());
		assertTrue(GreenMailUtil.getBody(parts.getBodyPart(1)).length() > 100);
	}

	@Test
	public void abortSaysAFinishedRunIsFinishedAndStopsARunningOne() throws Exception {
		long runid = createRun("b2win", "{}");
		// A freshly created run is not running, so abort only answers with a message.
		JsonNode notRunning = call("POST", "/api/apps/reports/runs/" + runid + "/abort", null);
		assertEquals("Run " + runid + " is not running!", notRunning.get("msg").asText());

		ReportRun run = ReportRun.getbyid(runid);
		// Marks the run running and takes its lock directly through the models, which abort
		// expects of a run that is executing.
		run.setStatus("running");
		run.save();
		ReportRunLocker.createLocking(runid, User.getuserbyusername("admin"));
		JsonNode aborted = call("POST", "/api/apps/reports/runs/" + runid + "/abort", null);
		// finished is false because the run was running when aborted; the run and its item become
		// aborted and the lock is released.
		assertFalse(aborted.get("data").get("finished").asBoolean());
		assertEquals("aborted", ReportRun.getbyid(runid).getStatus());
		assertEquals("aborted", RunItem.getListForRun(runid, "", 0).get(0).getStatus());
		assertFalse(ReportRunLocker.hasLocked(runid));

		// A second abort of the now aborted run counts as finished and is refused.
		JsonNode again = call("POST", "/api/apps/reports/runs/" + runid + "/abort", null);
		assertEquals("Job " + runid + " already finished, can't be aborted.", again.get("msg").asText());
		assertTrue(again.get("data").get("finished").asBoolean());
	}

	@Test
	public void aRunAbortedWhileItIsTransformedStaysAbortedAndRendersNoMore() throws Exception {
		long runid = createRun("b2win", "{\"distribute\":{\"download\":true}}");
		File text = File.createTempFile("long", ".txt");
		// 3000 pages of 50 lines each make the transformation last long enough to be aborted
		// partway through.
		Files.write(text.toPath(), ("INVOICE\n".repeat(50) + "\f").repeat(3000).getBytes(StandardCharsets.UTF_8));
		ReportRun run = ReportRun.getbyid(runid);
		run.setRepTXTfile(StoredFile.addFile(text, "long.txt", StoredFileLabel.REPORTFILE, null, true));
		run.save();
		call("POST", "/api/apps/reports/runs/" + runid + "/exec", "{}");
		// Waits up to 10 seconds (500 × 20 ms) for the progress message "Transforming", then goes
		// on to abort even if it never showed.
		for (int i = 0; i < 500 && !items(runid, "").path("progress").path("msg").asText().equals("Transforming"); i++) {
			Thread.sleep(20);
		}
		assertTrue(call("POST", "/api/apps/reports/runs/" + runid + "/abort", null).get("success").asBoolean());
		File log = new File(run.runFolder(), "run_" + runid + ".log");
		// Polls the run's log for up to 20 seconds, since the background job only writes the stop
		// line once it notices the abort.
		for (int i = 0; i < 200 && !Files.readString(log.toPath()).contains("Job stopped, the run was aborted."); i++) {
			Thread.sleep(100);
		}
		assertTrue(Files.readString(log.toPath()), Files.readString(log.toPath()).contains("Job stopped, the run was aborted."));
		assertEquals("aborted", ReportRun.getbyid(runid).getStatus());
		RunItem item = RunItem.getListForRun(runid, "", 0).get(0);
		assertEquals("aborted", item.getStatus());
		// An aborted transformation leaves no output file on the item and no PDF in the run
		// folder.
		assertNull(item.getOutputFile());
		assertFalse(String.join(",", new File(run.runFolder()).list()).contains(".pdf"));
	}

	@Test
	public void aRunThatDoesNotExistGivesTheCodesErrors() throws Exception {
		// exec, abort and prepare all answer a missing run with the same message.
		for (String job : new String[]{"exec", "abort", "prepare"}) {
			JsonNode answer = call("POST", "/api/apps/reports/runs/987654/" + job, "{}");
			assertFalse(answer.get("success").asBoolean());
			assertEquals("Failed to find runid: 987654", answer.get("msg").asText());
		}
		assertEquals("Can't find ReportRun!", call("GET", "/api/apps/reports/items/987654", null).get("msg").asText());
		assertFalse(call("GET", "/api/apps/reports/runs/987654", null).get("success").asBoolean());
	}

	@Test
	public void aRunWithoutItsTextFailsAndKeepsTheReason() throws Exception {
		long runid = createRun("b2win", "{}");
		ReportRun run = ReportRun.getbyid(runid);
		// Removing the text file makes exec fail, and the reason is kept in the run's progress
		// message.
		run.setRepTXTfile(null);
		run.save();
		call("POST", "/api/apps/reports/runs/" + runid + "/exec", "{}");
		finished(runid);
		run = ReportRun.getbyid(runid);
		assertEquals("failed", run.getStatus());
		assertTrue(run.getProgressMsg(), run.getProgressMsg().contains("has no report text file"));
	}

	@Test
	public void historiesLastRunsAndTheDashboardShowTheRuns() throws Exception {
		// The dashboard's history count is read first, so the two new runs can be checked as an
		// increase of two.
		int counted = call("GET", "/api/dashboard", null).get("hcount").asInt();
		long first = createRun("b2win", "{}");
		long second = createRun("b2win", "{}");
		JsonNode histories = call("GET", "/api/histories?id=-1&filterby=all&filterbyRepCode=0", null).get("data");
		// Histories list the newest run first, so second comes before first.
		assertEquals(second, histories.get("data").get(0).get("runid").asLong());
		assertEquals(first, histories.get("data").get(1).get("runid").asLong());
		assertTrue(histories.get("total").asInt() >= 2);

		JsonNode last = call("GET", "/api/apps/lastruns?limit=2", null).get("data").get("history");
		assertEquals(second, last.get(0).get("runid").asLong());
		assertEquals(first, last.get(1).get("runid").asLong());

		JsonNode dashboard = call("GET", "/api/dashboard", null);
		assertEquals(second, dashboard.get("history").get(0).get("runid").asLong());
		// The dashboard's history also starts with the newest run, and its count has grown by
		// exactly the two runs.
		assertEquals(counted + 2, dashboard.get("hcount").asInt());
	}

	@Test
	public void aRunAndTheSettingsItIsShownWithAreFetched() throws Exception {
		long runid = createRun("b2win", "{}");
		JsonNode run = call("GET", "/api/apps/reports/runs/" + runid + "?full=true", null).get("data");
		// With full=true the run comes back with its id as newid, along with the services and
		// actions it is shown with.
		assertEquals(runid, run.get("newid").asLong());
		assertEquals(0, run.get("services").get("openwizards").asInt());
		assertEquals("Invoices", run.get("services").get("report").get("name").asText());
		assertTrue(run.has("actions"));
		// The settings endpoint gives the system default, which includes a transform section.
		assertTrue(call("GET", "/api/apps/reports/runs/settings", null).get("systemdef").has("transform"));
	}

	@Test
	public void deletingARunRemovesIt() throws Exception {
		long runid = createRun("b2win", "{}");
		assertTrue(call("DELETE", "/api/apps/reports/runs/" + runid, null).get("success").asBoolean());
		assertNull(ReportRun.getbyid(runid));
		// Deleting the run also removes its items.
		assertTrue(RunItem.getListForRun(runid, "", 0).isEmpty());
	}

	@Test
	public void aSmartEngineRunIsSplitByKeyAndItsItemsAreSentOneByOne() throws Exception {
		// A mm run is awaited without any exec call, so it is processed once created; the key
		// splits it into one item per invoice, and "One By One" leaves each item pending.
		long runid = createRun("mm", "{\"distribute\":{\"sendMode\":\"One By One\"," + KEYS + "}}");
		JsonNode items = finished(runid).get("items");
		assertEquals(2, items.size());
		assertEquals("No. 1001", items.get(0).get("bdist").get("keyvalue").asText());
		assertEquals("No. 1002", items.get(1).get("bdist").get("keyvalue").asText());
		assertEquals("pending", items.get(0).get("status").asText());
		String first = pdfText(items.get(0).get("id").asLong());
		assertTrue(first, first.contains("ACME") && !first.contains("Globex"));

		// Mail received by earlier tests is counted first, so the new message is found at index
		// before.
		int before = smtp.getReceivedMessages().length;
		String email = "{\"op\":\"email\",\"bdist\":{\"email\":true,\"efax\":false,"
				+ "\"sendSet\":{\"emailTo\":\"acme@example.org\"}}}";
		long itemid = items.get(0).get("id").asLong();
		// Sending the first item completes it alone, and the second stays pending.
		assertTrue(call("PUT", "/api/apps/reports/items/" + itemid + "/execute", email).get("success").asBoolean());
		items = awaitItem(runid, 0, "completed");
		assertEquals("pending", items.get(1).get("status").asText());
		assertTrue(smtp.waitForIncomingEmail(10000, before + 1));
		assertEquals("acme@example.org", smtp.getReceivedMessages()[before].getAllRecipients()[0].toString());

		long second = items.get(1).get("id").asLong();
		// sendall=pending sends the pending items, which here is only the second.
		assertTrue(call("PUT", "/api/apps/reports/items/" + second + "/execute?sendall=pending", email).get("success").asBoolean());
		awaitItem(runid, 1, "completed");
		for (int i = 0; i < 2; i++) {
			JsonNode row = analyticsOf(items.get(i).get("id").asLong());
			// Each row is expected as "mm" followed by its key, e.g. "mm No. 1001" for i = 0.
			assertEquals("mm No. 100" + (i + 1), row.get("reportType").asText() + " " + row.get("keyId").asText());
			assertTrue(row.get("actionEmail").asBoolean());
		}
		// Asking to send the completed items is expected to fail.
		assertFalse(call("PUT", "/api/apps/reports/items/" + second + "/execute?sendall=completed", email).get("success").asBoolean());
	}

	@Test
	public void aFailedMailCanBeRetriedByResolvingItsLogLine() throws Exception {
		// Email is switched on without any address, so sending fails and both the item and the run
		// end up failed, with email marked as retryable.
		long runid = createRun("mm", "{\"distribute\":{\"sendMode\":\"Auto\",\"email\":true}}");
		JsonNode item = finished(runid).get("items").get(0);
		assertEquals("failed", ReportRun.getbyid(runid).getStatus());
		assertEquals("failed", item.get("status").asText());
		assertTrue(item.get("actions").get("email").get("failed").asBoolean());
		assertTrue(item.get("actions").get("email").get("retry").asBoolean());

		long itemid = item.get("id").asLong();
		RunItem stored = RunItem.getbyid(itemid);
		// Gives the stored item's distribution an address before retrying.
		stored.getBDist().getSendSet().setEmailTo("retry@example.net");
		stored.save();
		// The resid=1 parameter starts the retry; the test then waits until the item is completed,
		// with email now succeeded and no longer failed.
		call("PUT", "/api/apps/reports/items/" + itemid + "/execute?resid=1", null);
		item = awaitItem(runid, 0, "completed").get(0);
		assertTrue(item.get("actions").get("email").get("success").asBoolean());
		assertFalse(item.get("actions").get("email").get("failed").asBoolean());
	}

	@Test
	public void anItemPrintedOnAPrinterThatIsNotThereFailsWithItsPrintJob() throws Exception {
		// No printer has this name, so printing the two requested copies fails.
		long runid = createRun("b2win", "{\"distribute\":{\"print\":true,"
				+ "\"printers\":[{\"printer\":{\"printerName\":\"Nowhere\"},\"copies\":2}]}}");
		call("POST", "/api/apps/reports/runs/" + runid + "/exec", "{}");
		JsonNode item = finished(runid).get("items").get(0);
		assertEquals("failed", item.get("status").asText());
		assertEquals("Failed to print on Nowhere", item.get("actions").get("print").get("msg").asText());
		// The print job is found by the item's output file; it is kept as failed with the two
		// copies that were asked for.
		PrintJob job = PrintJob.find.query().where().eq("file", RunItem.getbyid(item.get("id").asLong()).getOutputFile())
				.findOne();
		assertEquals("failed", job.getStatus());
		assertEquals(2, job.getCopies());
	}

	@Test
	public void watchingAnUnfinishedSmartEngineRunLocksItUntilItIsClosed() throws Exception {
		long runid = createRun("mm", "{\"distribute\":{\"sendMode\":\"One By One\"}}");
		finished(runid);
		// Reading the items of a finished run takes no lock.
		items(runid, "");
		assertFalse(ReportRunLocker.hasLocked(runid));

		ReportRun run = ReportRun.getbyid(runid);
		// Resetting the status to "new" makes the run look unfinished, so reading its items now
		// locks it, until the items are read again with closing=true.
		run.setStatus("new");
		run.save();
		items(runid, "");
		assertNotNull(ReportRunLocker.runlocked(runid));
		items(runid, "?closing=true");
		assertFalse(ReportRunLocker.hasLocked(runid));
	}
}
