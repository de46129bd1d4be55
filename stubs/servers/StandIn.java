package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Stand-in servers (stubs/, see README): what SharePointServer and IDMServer share. A local HTTP
 * server (the JDK's) on 127.0.0.1 that lets in only the one user it was started with (HTTP basic)
 * and answers JSON; the data it serves is read from a text file at each call.
 */
final class StandIn {

	private StandIn() {
	}

	/** Starts a server on the port whose calls under path go to handler. */
	static HttpServer serve(int port, String path, HttpHandler handler) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext(path, handler);
		server.start();
		return server;
	}

	/** True when the call signs in as login ("user:password"). */
	static boolean signedIn(HttpExchange exchange, String login) {
		String expected = "Basic " + Base64.getEncoder().encodeToString(login.getBytes(StandardCharsets.UTF_8));
		return expected.equals(exchange.getRequestHeaders().getFirst("Authorization"));
	}

	static void answer(HttpExchange exchange, int status, String json) throws IOException {
		byte[] body = json.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
		exchange.sendResponseHeaders(status, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	static String quote(String text) {
		StringBuilder quoted = new StringBuilder("\"");
		for (char c : text.toCharArray()) {
			if (c == '"' || c == '\\') {
				quoted.append('\\').append(c);
			} else if (c < ' ') {
				quoted.append(String.format("\\u%04x", (int) c));
			} else {
				quoted.append(c);
			}
		}
		return quoted.append('"').toString();
	}

	/**
	 * The data file's entries, one a line as "NAME: ITEM, ITEM, ...": {name, item, item, ...}; empty
	 * lines and lines starting with # are left out.
	 */
	static List<String[]> entries(Path file) throws IOException {
		List<String[]> entries = new ArrayList<>();
		for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
			int colon = line.indexOf(':');
			if (line.isBlank() || line.trim().startsWith("#") || colon < 0) {
				continue;
			}
			List<String> entry = new ArrayList<>(List.of(line.substring(0, colon).trim()));
			for (String item : line.substring(colon + 1).split(",")) {
				if (!item.isBlank()) {
					entry.add(item.trim());
				}
			}
			entries.add(entry.toArray(new String[0]));
		}
		return entries;
	}
}
