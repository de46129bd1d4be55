/*
 * Builds a SharePoint destination from the request's url, user, password, type and name, with each
 * missing or null field set to an empty string. For the "getcol" operation it fetches that
 * destination's column list into the result and writes a debug log to the temp directory. Every
 * other operation, "test" included, returns success with an empty result and no remote call.
 */
package controllers.api.apps;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.helpers.FileHelper;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.distribution.Sharepoint;

import java.util.ArrayList;

import javax.inject.Inject;

import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class SharePoint extends APIGlobal {

	public static String NAME = "SharePointAPI";

	@Inject
	public SharePoint(MessagesApi messages) {
		super(messages);
	}

	@Authentication(response = ResponseType.JSON)
	public Result execute(Http.Request req, String operation) {
		ObjectNode result = Json.newObject();
		JsonNode json = req.body().asJson();

		if (json == null) {
			return response(req, false, NAME, "Expecting Json data", result, "INPUT");
		}

		String url = json.hasNonNull("url") ? json.get("url").asText() : "";
		String user = json.hasNonNull("user") ? json.get("user").asText() : "";
		String password = json.hasNonNull("password") ? json.get("password").asText() : "";
		String type = json.hasNonNull("type") ? json.get("type").asText() : "";
		String name = json.hasNonNull("name") ? json.get("name").asText() : "";

		models.reports.configs.archives.SharePoint destination = new models.reports.configs.archives.SharePoint();
		destination.setUrl(url);
		destination.setUser(user);
		destination.setPassword(password);
		destination.setSpType(type);
		destination.setName(name);

		if (!operation.equals("test") && operation.equals("getcol")) {
			try {
				String debugLogFile = FileHelper.combine(FileHelper.getTempDir(), "bshare-col.log");
				ArrayList<String> columns = Sharepoint.getColumnsList(destination, debugLogFile);
				result.set("columns", Json.toJson(columns));
			} catch (Exception e) {
				e.printStackTrace();
				// Failures fetching columns become an error response with code "UNKNOWN" instead
				// of propagating.
				return response(req, false, NAME, "Failed to Get SharePoint Columns: " + e.getMessage(), result,
						"UNKNOWN");
			}
		}

		return response(req, true, NAME, "Done", result, "noerr");

	}

}
