package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Stand-in for Infor Document Management (stubs/, see README): a local HTTP server answering the
 * call that com.draradex.noms.distribution.idm.IDMUpload makes, the entities of the data model
 * (GET /api/datamodel/entities), from a text file with one entity a line:
 * "Name (description): attribute type, attribute type*, ..." (* = required).
 *
 *     java -cp target/classes servers.IDMServer PORT USER:PASSWORD ENTITIES-FILE
 */
public class IDMServer {

	public static HttpServer start(int port, String login, Path entitiesFile) throws IOException {
		return StandIn.serve(port, "/api/datamodel/entities", exchange -> entities(exchange, login, entitiesFile));
	}

	private static void entities(HttpExchange exchange, String login, Path entitiesFile) throws IOException {
		if (!StandIn.signedIn(exchange, login)) {
			StandIn.answer(exchange, 401, "{\"error\":\"wrong user name or password\"}");
			return;
		}
		StringBuilder entities = new StringBuilder("{\"entities\":[");
		for (String[] entity : StandIn.entries(entitiesFile)) {
			String name = entity[0].replaceAll("\\s*\\(.*", "");
			String desc = entity[0].contains("(") ? entity[0].replaceAll(".*\\((.*)\\).*", "$1") : name;
			entities.append(entities.charAt(entities.length() - 1) == '[' ? "" : ",").append("{\"name\":")
					.append(StandIn.quote(name)).append(",\"desc\":").append(StandIn.quote(desc)).append(",\"attrs\":[");
			for (int i = 1; i < entity.length; i++) {
				String[] attribute = entity[i].replace("*", "").split("\\s+");
				entities.append(i > 1 ? "," : "").append("{\"name\":").append(StandIn.quote(attribute[0]))
						.append(",\"type\":").append(StandIn.quote(attribute.length > 1 ? attribute[1] : "string"))
						.append(",\"required\":").append(entity[i].endsWith("*")).append('}');
			}
			entities.append("]}");
		}
		StandIn.answer(exchange, 200, entities.append("]}").toString());
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1], Paths.get(args[2]));
		System.out.println("IDM stand-in on http://127.0.0.1:" + args[0] + "/, entities from " + args[2]);
	}
}
