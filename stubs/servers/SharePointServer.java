package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a SharePoint site (stubs/, see README): a local HTTP server answering the call that
 * com.draradex.noms.distribution.Sharepoint makes, the fields of a list
 * (GET /_api/web/lists/getbytitle('NAME')/fields), for the lists of a text file, one a line:
 * "List name: Column, Column, ...". Every list also has the read-only field ID.
 *
 *     java -cp target/classes servers.SharePointServer PORT USER:PASSWORD LISTS-FILE
 */
public class SharePointServer {

	private static final Pattern FIELDS = Pattern.compile("/_api/web/lists/getbytitle\\('(.*)'\\)/fields");

	public static HttpServer start(int port, String login, Path listsFile) throws IOException {
		return StandIn.serve(port, "/_api/web/", exchange -> fields(exchange, login, listsFile));
	}

	private static void fields(HttpExchange exchange, String login, Path listsFile) throws IOException {
		if (!StandIn.signedIn(exchange, login)) {
			StandIn.answer(exchange, 401, error("Access denied: wrong user name or password."));
			return;
		}
		Matcher call = FIELDS.matcher(exchange.getRequestURI().getPath());
		if (!call.matches()) {
			StandIn.answer(exchange, 404, error("Not found: " + exchange.getRequestURI().getPath()));
			return;
		}
		String title = call.group(1).replace("''", "'");
		for (String[] list : StandIn.entries(listsFile)) {
			if (list[0].equalsIgnoreCase(title)) {
				StringBuilder fields = new StringBuilder("{\"value\":[").append(field("ID", true));
				for (int i = 1; i < list.length; i++) {
					fields.append(',').append(field(list[i], false));
				}
				StandIn.answer(exchange, 200, fields.append("]}").toString());
				return;
			}
		}
		StandIn.answer(exchange, 404, error("List '" + title + "' does not exist."));
	}

	private static String field(String title, boolean readOnly) {
		return "{\"Title\":" + StandIn.quote(title) + ",\"Hidden\":false,\"ReadOnlyField\":" + readOnly + "}";
	}

	private static String error(String message) {
		return "{\"odata.error\":{\"message\":{\"value\":" + StandIn.quote(message) + "}}}";
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1], Paths.get(args[2]));
		System.out.println("SharePoint stand-in on http://127.0.0.1:" + args[0] + "/, lists from " + args[2]);
	}
}
