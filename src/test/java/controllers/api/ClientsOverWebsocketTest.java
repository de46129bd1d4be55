/*
 * Starts the program and, before each test, logs in a browser as admin and opens a websocket
 * desktop client that logs in as admin too. The login answer gives the client's id and token.
 * Tests call the HTTP API with the client id; the server then sends commands over the socket. The
 * client answers on its own threads and acks each request by reqid. Files travel through
 * /server/upload and back by URL with the client's token. Every socket is aborted after each test.
 */
package controllers.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import controllers.user.ProgramOverHttp;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.net.http.WebSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import models.users.User;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import play.libs.Json;

/**
 * The desktop client jobs through the running program, with the test's own websocket client as the
 * administrator's client: it is listed, its printers, a folder listing and its log come from it,
 * a stored PDF printed on its printer reaches it through /server/download, and disconnecting drops it.
 */
public class ClientsOverWebsocketTest extends ProgramOverHttp {

	private static final int PORT = 19122;

	/**
	 * These fixed bytes are what the client uploads as its log, so the download can be compared
	 * byte for byte.
	 */
	private static final byte[] CLIENT_LOG = "2026-12-14 client started\n".getBytes(StandardCharsets.UTF_8);

	private HttpClient browser;
	private Client client;

	@BeforeClass
	public static void startServer() {
		startProgram(PORT, Map.of());
	}

	@Before
	public void connect() throws Exception {
		browser = browser();
		login(browser, "admin", "admin");
		client = new Client();
		JsonNode answer = client.login("admin");
		assertTrue(answer.toString(), answer.get("success").asBoolean());
		// id addresses this client in the /api/users/clients paths; token authenticates its own
		// uploads and downloads.
		client.id = answer.get("data").get("clientid").asInt();
		client.token = answer.get("data").get("token").asText();
	}

	@After
	public void close() {
		client.socket.abort();
	}

	/** A desktop client: logs in, answers the server's requests and keeps what it got. */
	private static class Client implements WebSocket.Listener {
		/**
		 * The random uuid is sent at login and is what listedStatus looks for in the client list.
		 */
		final String uuid = UUID.randomUUID().toString();
		/**
		 * The listener thread puts login answers here, and login() waits on them.
		 */
		final BlockingQueue<JsonNode> logins = new LinkedBlockingQueue<>();
		/**
		 * Released once the server closes the socket.
		 */
		final CountDownLatch closed = new CountDownLatch(1);
		/**
		 * Text frames can arrive in parts, which are collected here until the last part of a
		 * message.
		 */
		final StringBuilder text = new StringBuilder();
		final HttpClient http = HttpClient.newHttpClient();
		WebSocket socket;
		int id;
		String token;
		/**
		 * Written on the threads that handle messages and read on the test thread, hence volatile.
		 */
		volatile byte[] printed;
		volatile String printedUrl;

		Client() throws Exception {
			socket = http.newWebSocketBuilder().buildAsync(URI.create("ws://localhost:" + PORT + "/server"), this).get(10, TimeUnit.SECONDS);
		}

		/**
		 * Sends a login command and waits up to 10 seconds for the server's login message,
		 * returning null if none comes.
		 */
		JsonNode login(String password) throws Exception {
			ObjectNode data = Json.newObject().put("login", "admin").put("password", password).put("uuid", uuid).put("hostname", "desk");
			socket.sendText(Json.newObject().put("cmd", "login").<ObjectNode>set("data", data).toString(), true).join();
			return logins.poll(10, TimeUnit.SECONDS);
		}

		@Override
		public CompletionStage<?> onText(WebSocket webSocket, CharSequence part, boolean last) {
			text.append(part);
			if (last) {
				// The buffer is cleared so the next message starts empty. The answer runs on
				// another thread because it can block on HTTP calls while the listener must keep
				// receiving.
				JsonNode message = Json.parse(text.toString());
				text.setLength(0);
				CompletableFuture.runAsync(() -> answer(message));
			}
			// request(1) asks for the next message; without it the listener receives nothing more.
			webSocket.request(1);
			return null;
		}

		@Override
		public CompletionStage<?> onClose(WebSocket webSocket, int statusCode, String reason) {
			closed.countDown();
			return null;
		}

		/**
		 * Login messages only go to the queue, and unknown commands get no reply. Every other
		 * handled command sends an ack with the server's reqid and the reply in data.
		 */
		private void answer(JsonNode message) {
			JsonNode data = message.get("data");
			ObjectNode reply = Json.newObject();
			try {
				switch (message.get("cmd").asText()) {
					case "login":
						logins.add(message);
						return;
					case "printers":
						reply.set("printers", Json.parse("[{\"name\": \"Desk Printer\", \"default\": true}]"));
						break;
					case "browse":
						reply.set("dirs", Json.toJson(List.of(Map.of("id", data.get("dir").asText() + "/reports", "text", "reports", "type", "folder"))));
						break;
					case "getfile":
						// The log goes up with the client token, and the stored file id is
						// returned to the server.
						HttpResponse<String> stored = FilesOverHttpTest.upload(http, "/server/upload", "client.log", CLIENT_LOG, Map.of(), "X-CLIENT-TOKEN", token);
						reply.put("fileid", Json.parse(stored.body()).get("id").asLong());
						break;
					case "print":
						// The URL is kept so the test can derive other paths from it, and the file
						// is fetched with the token.
						printedUrl = data.get("url").asText();
						printed = http.send(request(data.get("url").asText(), null).header("X-CLIENT-TOKEN", token).build(),
								HttpResponse.BodyHandlers.ofByteArray()).body();
						break;
					default:
						return;
				}
			} catch (Exception e) {
				// Any failure is rethrown unchecked, and no ack is sent.
				throw new IllegalStateException(e);
			}
			ObjectNode ack = Json.newObject().put("cmd", "ack").put("reqid", message.get("reqid").asInt()).put("message", "done");
			socket.sendText(ack.<ObjectNode>set("data", reply).toString(), true).join();
		}
	}

	private JsonNode getJson(String url) throws Exception {
		return Json.parse(get(browser, url).body());
	}

	/** The test client's status in the administrator's list of clients. */
	private String listedStatus() throws Exception {
		for (JsonNode listed : getJson("/api/users/clients/list/0").get("data").get("clients")) {
			if (listed.get("uuid").asText().equals(client.uuid)) {
				return listed.get("status").asText();
			}
		}
		return "not listed";
	}

	@Test
	public void clientIsListedOnlineAndAWrongPasswordIsRefused() throws Exception {
		assertEquals("online", listedStatus());
		// A second client with the wrong password must get success false.
		assertFalse(new Client().login("wrong").get("success").asBoolean());
	}

	@Test
	public void clientPrintersComeFromTheClient() throws Exception {
		// reload=true makes the list come from the connected client, whose reply names one
		// printer.
		JsonNode printers = getJson("/api/printing/clientprinters?reload=true").get("data").get("list");
		assertEquals(List.of("Desk Printer"), printers.findValuesAsText("name"));
		// Another user's printers: the administrator sees them, a user without the right to read users doesn't.
		String ofAdmin = "/api/printing/printers?noserver=true&userid=" + User.getuserbyusername("admin").getId();
		assertTrue(getJson(ofAdmin).get("data").get("list").findValuesAsText("name").contains("Desk Printer"));
		String plain = "plain-" + UUID.randomUUID().toString().substring(0, 8);
		// A plain user with no extra rights, used only to be refused the admin's printers.
		User.create(plain, null, "Plain-pass1", "Plain", "User", null, null, "", false);
		HttpClient other = browser();
		login(other, plain, "Plain-pass1");
		assertFalse(Json.parse(get(other, ofAdmin).body()).get("success").asBoolean());
	}

	@Test
	public void browsingListsTheClientsFolder() throws Exception {
		// The client's browse reply builds its folder id from the dir it was asked for.
		JsonNode listing = getJson("/api/users/clients/browse/" + client.id + "?dir=/home/me").get("data");
		assertEquals(List.of("/home/me/reports"), listing.get("dirs").findValuesAsText("id"));
	}

	@Test
	public void theClientsLogComesThroughTheUpload() throws Exception {
		JsonNode file = getJson("/api/users/clients/getlog/" + client.id).get("data").get("file");
		assertArrayEquals(CLIENT_LOG, browser.send(request(file.get("url").asText(), null).build(), HttpResponse.BodyHandlers.ofByteArray()).body());
		// The same upload without the client token is refused with 400.
		assertEquals(400, FilesOverHttpTest.upload(browser, "/server/upload", "x.log", CLIENT_LOG, Map.of()).statusCode());
	}

	@Test
	public void aPdfPrintedOnTheClientsPrinterReachesItThroughItsLink() throws Exception {
		byte[] pdf = FilesOverHttpTest.pdf();
		long fileid = FilesOverHttpTest.uploadStored(browser, "letter.pdf", pdf).get("id").asLong();
		// The first printer in the reloaded list is the client's Desk Printer.
		int printer = getJson("/api/printing/clientprinters?reload=true").get("data").get("list").get(0).get("id").asInt();
		JsonNode printing = getJson("/api/printing/print?id=" + printer + "&fileid=" + fileid);
		assertTrue(printing.toString(), printing.get("success").asBoolean());
		// The bytes the client fetched through the print link must equal the uploaded PDF.
		assertArrayEquals(pdf, client.printed);
		// Swapping /docs/ for /logs/ in the link gives a path the client's token must not open.
		String otherPath = client.printedUrl.replace("/docs/", "/logs/");
		assertEquals(403, send(browser, request(otherPath, null).header("X-CLIENT-TOKEN", client.token)).statusCode());
	}

	@Test
	public void disconnectDropsTheClient() throws Exception {
		assertTrue(getJson("/api/users/clients/disconnect/" + client.id).get("success").asBoolean());
		// Disconnect closes the client's socket within 10 seconds, after which browsing fails and
		// the list shows it offline.
		assertTrue(client.closed.await(10, TimeUnit.SECONDS));
		assertFalse(getJson("/api/users/clients/browse/" + client.id + "?dir=/").get("success").asBoolean());
		assertEquals("offline", listedStatus());
	}
}
