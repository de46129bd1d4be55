/*
 * Runs the file endpoints over HTTP as the administrator and checks the bytes, headers and folders
 * that come back. startServer makes a temporary folder with a subfolder and a note, registers it
 * as the only allowed file system path in the program settings, and points print.standin.dir to a
 * second temporary folder where print jobs are written as files. upload builds a multipart body by
 * hand, and uploadStored uses it to post to the regular upload and return the stored file's JSON,
 * whose url and thumbnail links the tests then fetch. Signed links are made with
 * Passwords.gettoken over a timestamp and an id, and the refusal tests change one part at a time.
 */
package controllers.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draradex.core.security.Passwords;
import com.draradex.noms.app.globals.CleanUpJob;
import com.fasterxml.jackson.databind.JsonNode;

import controllers.user.ProgramOverHttp;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.BeforeClass;
import org.junit.Test;

import play.libs.Json;

/**
 * The file jobs through the running program, as the administrator: uploads, the listing, the
 * signed links and thumbnails, browsing the server's folders, printing on the stand-in server
 * printer and the users' CSV import.
 */
public class FilesOverHttpTest extends ProgramOverHttp {

	private static final int PORT = 19121;

	/**
	 * The one folder listed in app.filesystem_paths; browsing and path links are checked against
	 * it.
	 */
	private static File allowed;
	/**
	 * Print output folder; the print test expects exactly one file in it.
	 */
	private static File printed;

	@BeforeClass
	public static void startServer() throws Exception {
		allowed = Files.createTempDirectory("allowed").toFile();
		new File(allowed, "docs").mkdir();
		Files.writeString(new File(allowed, "note.txt").toPath(), "a note");
		printed = Files.createTempDirectory("printed").toFile();
		// Set before startProgram so the started program sees it.
		java.lang.System.setProperty("print.standin.dir", printed.getPath());
		startProgram(PORT, Map.<String, Object>of("app.filesystem_paths", List.of(allowed.getPath())));
	}

	/** Posts content as the multipart file field "file" (and the extra form fields) to url. */
	static HttpResponse<String> upload(HttpClient browser, String url, String fileName, byte[] content,
			Map<String, String> fields, String... headers) throws Exception {
		// A random boundary makes a clash with the file content very unlikely.
		String boundary = "b" + UUID.randomUUID();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// Extra form fields go first, each as its own part, before the single file part.
		for (Map.Entry<String, String> field : fields.entrySet()) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + field.getKey() + "\"\r\n\r\n"
					+ field.getValue() + "\r\n").getBytes(StandardCharsets.UTF_8));
		}
		body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\"" + fileName
				+ "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes(StandardCharsets.UTF_8));
		body.write(content);
		// The leading CRLF ends the file content before the closing boundary.
		body.write(("\r\n--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
		HttpRequest.Builder request = request(url, null).header("Content-Type", "multipart/form-data; boundary=" + boundary)
				.POST(HttpRequest.BodyPublishers.ofByteArray(body.toByteArray()));
		// headers takes name and value pairs, so an odd count makes the builder throw
		// IllegalArgumentException.
		if (headers.length > 0) {
			request.headers(headers);
		}
		return send(browser, request);
	}

	/** Uploads through /api/upload/regular; returns the stored file's JSON. */
	static JsonNode uploadStored(HttpClient browser, String fileName, byte[] content) throws Exception {
		JsonNode answer = Json.parse(upload(browser, "/api/upload/regular", fileName, content, Map.of()).body());
		assertTrue(answer.toString(), answer.get("success").asBoolean());
		// One file per upload, so the first entry of data.files is the one just sent.
		return answer.get("data").get("files").get(0);
	}

	/**
	 * A blank one-page PDF built with PDFBox.
	 */
	static byte[] pdf() throws Exception {
		try (PDDocument document = new PDDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
			document.addPage(new PDPage());
			document.save(out);
			return out.toByteArray();
		}
	}

	private static byte[] jpeg() throws Exception {
		// A 400 by 200 image, so the thumbnail's 120-pixel width is a real scale-down.
		BufferedImage image = new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB);
		image.setRGB(10, 10, 0xff0000);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "jpg", out);
		return out.toByteArray();
	}

	private static HttpResponse<byte[]> getBytes(HttpClient browser, String url) throws Exception {
		// Read as bytes rather than a string so binary content compares exactly.
		return browser.send(request(url, null).build(), HttpResponse.BodyHandlers.ofByteArray());
	}

	private static HttpClient admin() throws Exception {
		HttpClient browser = browser();
		login(browser, "admin", "admin");
		return browser;
	}

	@Test
	public void uploadedImageAndPdfAreListedViewedAndThumbnailed() throws Exception {
		HttpClient browser = admin();
		byte[] image = jpeg();
		byte[] pdf = pdf();
		JsonNode storedImage = uploadStored(browser, "picture.jpg", image);
		JsonNode storedPdf = uploadStored(browser, "paper.pdf", pdf);

		JsonNode listing = Json.parse(get(browser, "/api/files?page=1&sort=id&search=").body());
		List<String> names = listing.get("items").findValuesAsText("filename");
		assertTrue(names.toString(), names.containsAll(List.of("picture.jpg", "paper.pdf")));

		// The url link returns exactly the uploaded bytes.
		assertArrayEquals(image, getBytes(browser, storedImage.get("url").asText()).body());
		assertArrayEquals(pdf, getBytes(browser, storedPdf.get("url").asText()).body());
		HttpResponse<byte[]> thumbnail = getBytes(browser, storedImage.get("thumbnail").asText());
		assertEquals("image/jpeg", thumbnail.headers().firstValue("Content-Type").orElse(""));
		assertEquals(120, ImageIO.read(new ByteArrayInputStream(thumbnail.body())).getWidth());
	}

	@Test
	public void tamperedExpiredOrForeignLinksAreRefused() throws Exception {
		HttpClient browser = admin();
		long id = uploadStored(browser, "signed.pdf", pdf()).get("id").asLong();
		long now = java.lang.System.currentTimeMillis();
		String token = Passwords.gettoken(now, id);
		// Flips the last character between "0" and "1", so the token differs from the valid one in
		// a single place.
		String tampered = token.substring(0, token.length() - 1) + (token.endsWith("0") ? "1" : "0");
		assertEquals("Invalid token!", get(browser, "/api/files/v/" + now + "/" + tampered + "/" + id).body());
		// A valid token for id fails for id + 1, so the token is tied to the file id.
		assertEquals("Invalid token!", get(browser, "/api/files/v/" + now + "/" + token + "/" + (id + 1)).body());
		// 61 minutes back; a correctly signed link this old is refused as expired.
		long old = now - 61 * 60_000L;
		assertEquals("The link has expired!", get(browser, "/api/files/v/" + old + "/" + Passwords.gettoken(old, id) + "/" + id).body());
		// The thumbnail route checks the token the same way as the view route.
		assertEquals("Invalid token!", get(browser, "/api/files/thumb/" + now + "/" + tampered + "/" + id + ".jpg").body());
	}

	@Test
	public void forbiddenTypesAreRefused() throws Exception {
		HttpClient browser = admin();
		JsonNode exe = Json.parse(upload(browser, "/api/upload/regular", "tool.exe", "MZ".getBytes(), Map.of()).body());
		assertFalse(exe.get("success").asBoolean());
		assertEquals("Failed with file: tool.exe, The extension is disabled!", exe.get("msg").asText());
		// The type=img form field limits the upload to images, so a PDF is refused.
		JsonNode notImage = Json.parse(upload(browser, "/api/upload/regular", "paper.pdf", pdf(), Map.of("type", "img")).body());
		assertTrue(notImage.get("msg").asText().contains("Only images should be uploaded"));
	}

	@Test
	public void browsingShowsOnlyTheAllowedFolders() throws Exception {
		HttpClient browser = admin();
		// The allowed folder's parent lists only the allowed folder, not the other temporary
		// folders beside it.
		JsonNode parent = Json.parse(get(browser, "/api/files/browse?dir=" + allowed.getParent()).body());
		assertEquals(List.of(allowed.getPath()), parent.get("data").get("dirs").findValuesAsText("id"));
		// Two levels up, only the folder on the way to the allowed one is listed.
		JsonNode onTheWay = Json.parse(get(browser, "/api/files/browse?dir=" + allowed.getParentFile().getParent() + "&foldersonly=false").body());
		assertEquals(List.of(allowed.getParent()), onTheWay.get("data").get("dirs").findValuesAsText("id"));
		// The print folder lies outside the allowed one, so nothing is listed.
		JsonNode outside = Json.parse(get(browser, "/api/files/browse?dir=" + printed.getPath() + "&foldersonly=false").body());
		assertEquals(0, outside.get("data").get("dirs").size());
		JsonNode inside = Json.parse(get(browser, "/api/files/browse?dir=" + allowed.getPath() + "&foldersonly=false").body());
		// Inside the allowed folder foldersonly=false lists files too; the text field holds the
		// plain names.
		assertEquals(List.of("docs", "note.txt"), inside.get("data").get("dirs").findValuesAsText("text"));
	}

	@Test
	public void pathLinksServeAllowedFilesOnly() throws Exception {
		HttpClient browser = admin();
		String note = new File(allowed, "note.txt").getPath();
		long now = java.lang.System.currentTimeMillis();
		// Path links sign Passwords.FilePath2Long of the path; a file inside the allowed folder is
		// served.
		assertEquals("a note", get(browser, "/api/files/d/" + now + "/" + Passwords.gettoken(now, Passwords.FilePath2Long(note)) + "/" + note).body());
		String hosts = "/etc/hosts";
		// Correctly signed, but outside the allowed folder: 403.
		assertEquals(403, get(browser, "/api/files/d/" + now + "/" + Passwords.gettoken(now, Passwords.FilePath2Long(hosts)) + "/" + hosts).statusCode());
		// A token signed for the note's path used with another path gives 400.
		assertEquals(400, get(browser, "/api/files/d/" + now + "/" + Passwords.gettoken(now, Passwords.FilePath2Long(note)) + "/" + hosts).statusCode());
	}

	@Test
	public void storedPdfPrintsOnTheStandInServerPrinter() throws Exception {
		HttpClient browser = admin();
		byte[] pdf = pdf();
		long fileid = uploadStored(browser, "toprint.pdf", pdf).get("id").asLong();
		// Refreshes the program's server printer list before it is read below.
		CleanUpJob.syncServerPrinters();
		JsonNode printers = Json.parse(get(browser, "/api/printing/server").body()).get("data").get("list");
		assertEquals("Stand-in Printer", printers.get(0).get("name").asText());

		JsonNode printing = Json.parse(get(browser, "/api/printing/print?id=" + printers.get(0).get("id").asInt() + "&fileid=" + fileid).body());
		assertTrue(printing.toString(), printing.get("success").asBoolean());
		// Exactly one job file, named with a "-toprint.pdf" ending and holding the uploaded bytes.
		File[] jobs = printed.listFiles();
		assertEquals(1, jobs.length);
		assertTrue(jobs[0].getName().endsWith("-toprint.pdf"));
		assertArrayEquals(pdf, Files.readAllBytes(jobs[0].toPath()));
		// The newest job in the list is reported as completed.
		JsonNode listed = Json.parse(get(browser, "/api/printing/jobs").body()).get("data").get("list").get(0);
		assertEquals("completed", listed.get("status").asText());
	}

	@Test
	public void usersCsvImportCreatesUsersWhoLogIn() throws Exception {
		HttpClient browser = admin();
		String csv = "username,firstname,lastname,email,password,phone,comment\n"
				+ "csvann,Ann,One,ann@example.com,Ann-secret1,1,a\ncsvbob,Bob,Two,bob@example.com,Bob-secret2,2,b\n";
		// importcsv reads the stored CSV by id into a users list, which savecsv then receives as
		// it came back.
		long fileid = uploadStored(browser, "users.csv", csv.getBytes(StandardCharsets.UTF_8)).get("id").asLong();
		HttpResponse<String> read = send(browser, request("/api/users/importcsv", null).header("Content-Type", "application/json")
				.POST(HttpRequest.BodyPublishers.ofString("{\"id\":" + fileid + "}")));
		JsonNode users = Json.parse(read.body()).get("data").get("users");
		assertEquals(2, users.size());
		HttpResponse<String> saved = send(browser, request("/api/users/savecsv", null).header("Content-Type", "application/json")
				.POST(HttpRequest.BodyPublishers.ofString(Json.newObject().set("users", users).toString())));
		assertTrue(saved.body(), Json.parse(saved.body()).get("success").asBoolean());
		// Each imported user logs in with the CSV password and gets 200 for the root page.
		for (String[] user : new String[][] { { "csvann", "Ann-secret1" }, { "csvbob", "Bob-secret2" } }) {
			HttpClient other = browser();
			login(other, user[0], user[1]);
			assertEquals(200, get(other, "/").statusCode());
		}
	}
}
