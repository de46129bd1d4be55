/*
 * Serves stored scripts by name from ScriptsDepot. One action returns a script's HTML content. The
 * other runs the script on the server with the request's JSON body bound as formData. Both actions
 * turn a missing script into an exception, so the caller gets an error response rather than a null
 * dereference.
 */
package controllers.api.scripting;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.scripting.ScriptFile;
import com.draradex.noms.scripting.ScriptResult;
import com.draradex.noms.scripting.ScriptingEngine;
import com.draradex.noms.scripting.ScriptsDepot;

import javax.inject.Inject;

import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class ScriptServices extends APIGlobal {

	/**
	 * Passed as the source name in every response that execute builds.
	 */
	static public String NAME = "ScriptServices";

	@Inject
	public ScriptServices(MessagesApi messages) {
		super(messages);
	}

	/**
	 * Return Javascript html content
	 */
	public Result html(Http.Request req, String scriptName) {
		try {

			ScriptFile script = ScriptsDepot.getScriptByName(scriptName);

			// The lookup returns null for an unknown name; throwing here sends it to the catch,
			// which answers 500 with the message.
			if (script == null) {
				throw new Exception("Script name: " + scriptName + ", is missing!");
			}
			return ok(script.getHTMLContent());

		} catch (Exception e) {
			e.printStackTrace();
			return internalServerError(e.getMessage());
		}
	}

	/**
	 * Execute Server side script action
	 */
	@Authentication(response = ResponseType.JSON)
	public Result execute(Http.Request req, String scriptName) {
		ObjectNode result = Json.newObject();

		try {
			JsonNode formData = req.body().asJson();
			// asJson yields null when the body is not JSON, so such requests get a failure coded
			// "INPUT" before any script lookup.
			if (formData == null) {
				return response(req, false, NAME, "Expecting Json data", result, "INPUT");
			}

			ScriptFile script = ScriptsDepot.getScriptByName(scriptName);
			if (script == null) {
				throw new Exception("Script name: " + scriptName + ", is missing!");
			}

			// Each request gets a fresh engine, so formData from one call is never in scope for
			// another.
			ScriptingEngine engine = new ScriptingEngine();
			engine.addToScope("formData",formData);

			ScriptResult returnValue = engine.exec(script);
			// A failed run becomes an exception so its message reaches the client through the
			// "UNKNOWN" failure response; result stays an empty object either way.
			if (!returnValue.isSuccess()) {
				throw new Exception(returnValue.getMessage());
			}

			return response(req, true, NAME, "Script Ran successfully.", result, "noerr");

		} catch (Exception e) {
			e.printStackTrace();
			return response(req, false, NAME, e.getMessage(), result, "UNKNOWN");
		}
	}


}
