/*
 * Handles IDM connection actions selected by the operation argument. A JSON body is required and
 * must map onto an IDM configuration, so a malformed body fails before any operation runs.
 * "getentities" adds the entities reported by a new IDMUpload to the result. Any other operation,
 * including "test", returns success with an empty result.
 */
package controllers.api.apps;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.distribution.idm.IDMUpload;

import javax.inject.Inject;

import models.reports.configs.archives.IDM;

import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class IDMConnect extends APIGlobal {

  public static String NAME = "IDMConnect";

  @Inject
  public IDMConnect(MessagesApi messages) {
    super(messages);
  }

  @Authentication(response = ResponseType.JSON)
  public Result execute(Http.Request req, String operation) {
    ObjectNode result = Json.newObject();
    try {
      JsonNode json = req.body().asJson();
      if (json == null) {
        return response(req, false, NAME, "Expecting Json data", result, "INPUT");
      }
      ObjectMapper objectMapper = Json.mapper();
      IDM destination = objectMapper.treeToValue(json, IDM.class);

      if (operation.equals("test")) {

      } else if (operation.equals("getentities")) {
        IDMUpload idmUpload = new IDMUpload();
        result.set("entities", Json.toJson(idmUpload.getEntities()));
      }
      return response(req, true, NAME, "Done", result, "noerr");
    } catch (Exception e) {
      // Any failure, including JSON mapping, is reported as UNKNOWN with the exception message
      // appended.
      return response(req, false, NAME, "Failed to Get entities for IDM: " + e.getMessage(), result, "UNKNOWN");
    }
  }
}
