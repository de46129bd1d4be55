/*
 * Checks the ERP console calls over HTTP. A remote run is refused by the licence check, and the
 * input server and report counts, read before and after, stay the same. The same refusal comes
 * back inside the XML reply of the SOAP call, whose token comes from the token endpoint. Run
 * status is asked without a run id and with an unknown one. A signed link opens a report's
 * configuration by redirect, and changing the report id in it leads to the login page.
 */
package controllers.api.apps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draradex.core.security.Passwords;
import com.fasterxml.jackson.databind.JsonNode;

import controllers.user.ProgramOverHttp;

import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Base64;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import play.libs.Json;

/**
 * The ERP's console calls through the running program: a remote run is refused by the licence
 * check (no loader grants one here) before any input server or report is stored, also through the
 * SOAP call; the run status; the signed link that opens a report's configuration.
 */
public class ConsoleTest extends ProgramOverHttp {

	/**
	 * Refusal text expected for runs, both as JSON msg and inside the SOAP reply.
	 */
	private static final String REFUSAL = "Your B2Win Suite license has been expired, Contact your administrator for help.";
	/**
	 * Two pages split by a form feed.
	 */
	private static final String REPORT_TEXT = "Invoice 1001\nCustomer A\n\fInvoice 1002\nCustomer B\n";

	@BeforeClass
	public static void startServer() {
		startProgram(19143, Map.of());
	}

	@Test
	public void remoteRunIsRefusedByTheLicence() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		// Counts taken before the call; equal counts after it show nothing was stored.
		int servers = queryInt("SELECT COUNT(*) FROM input_servers");
		int reports = queryInt("SELECT COUNT(*) FROM reports");
		// A fixed boundary that does not occur in any field or in the report text.
		String boundary = "console-boundary";
		StringBuilder body = new StringBuilder();
		for (String[] field : new String[][]{{"license", "LIC-1"}, {"hostname", "erp1"}, {"company", "100"},
				{"report", "INV01"}, {"runmode", "b2win"}}) {
			body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"").append(field[0])
					.append("\"\r\n\r\n").append(field[1]).append("\r\n");
		}
		body.append("--").append(boundary).append("\r\nContent-Disposition: form-data; name=\"txtfile\"; filename=\"inv.txt\"\r\n")
				.append("Content-Type: text/plain\r\n\r\n").append(REPORT_TEXT).append("\r\n--").append(boundary).append("--\r\n");
		JsonNode answer = Json.parse(send(browser, request("/api/console/remoterun", null)
				.header("Content-Type", "multipart/form-data; boundary=" + boundary)
				.POST(HttpRequest.BodyPublishers.ofString(body.toString()))).body());
		assertEquals(REFUSAL, answer.get("msg").asText());
		assertEquals(servers, queryInt("SELECT COUNT(*) FROM input_servers"));
		assertEquals(reports, queryInt("SELECT COUNT(*) FROM reports"));
	}

	@Test
	public void soapCallsAnswerInTheirXmlReply() throws Exception {
		// Turns on API access for admin, so the token endpoint returns a token for the SOAP calls.
		execute("UPDATE users SET api_enabled = 1 WHERE username = 'admin'");
		HttpClient client = browser();
		String token = Json.parse(post(client, "/api/user/token", "login=admin&password=admin").body())
				.get("data").get("token").asText();
		// The SOAP call carries the file content as Base64 text.
		String file = Base64.getEncoder().encodeToString(REPORT_TEXT.getBytes());
		HttpResponse<String> run = send(client, request("/api/console/soap", null).header("Content-Type", "text/xml")
				.POST(HttpRequest.BodyPublishers.ofString("<Envelope><Header/><Body><remoterun><token>" + token
						+ "</token><license>LIC-1</license><report>INV01</report><txtfile><filename>inv.txt</filename><content>"
						+ file + "</content></txtfile></remoterun></Body></Envelope>")));
		assertEquals(200, run.statusCode());
		// The SOAP reply has status 200 and carries the refusal in a msg element.
		assertTrue(run.body().contains("<msg>" + REFUSAL + "</msg>"));
		HttpResponse<String> status = send(client, request("/api/console/status/soap", null).header("Content-Type", "text/xml")
				.POST(HttpRequest.BodyPublishers.ofString("<Envelope><Header/><Body><status><token>" + token
						+ "</token><runid>99</runid></status></Body></Envelope>")));
		assertTrue(status.body().contains("<msg>Can't find ReportRun!</msg>"));
		// Without a Header element the envelope is still read and answers the same way.
		HttpResponse<String> noHeader = send(client, request("/api/console/status/soap", null).header("Content-Type", "text/xml")
				.POST(HttpRequest.BodyPublishers.ofString("<Envelope><Body><status><token>" + token
						+ "</token><runid>99</runid></status></Body></Envelope>")));
		assertTrue(noHeader.body(), noHeader.body().contains("<msg>Can't find ReportRun!</msg>"));
	}

	@Test
	public void statusNeedsAKnownRun() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		// No runid and an unknown runid give different messages.
		assertEquals("No runid specified!", Json.parse(get(browser, "/api/console/status").body()).get("msg").asText());
		assertEquals("Can't find ReportRun!", Json.parse(get(browser, "/api/console/status?runid=99").body()).get("msg").asText());
	}

	@Test
	public void signedLinkOpensTheConfiguration() throws Exception {
		long now = java.lang.System.currentTimeMillis();
		// The first token signs the time and report id 5, the second the time and user name; the
		// path repeats 5 and admin after them.
		String link = "/api/console/initrun/" + now + "/" + Passwords.gettoken(now, 5) + "/"
				+ Passwords.getUsertoken(now, "admin") + "/5/admin/config";
		HttpResponse<String> opened = get(browser(), link);
		assertEquals(303, opened.statusCode());
		assertTrue(location(opened).endsWith("/b2output/apps?reportid=5&action=config&mode=mm"));
		// Changing the id to 6 no longer matches the token, so the link redirects to the login
		// page.
		assertTrue(location(get(browser(), link.replace("/5/admin/", "/6/admin/"))).startsWith("/user/login"));
	}
}
