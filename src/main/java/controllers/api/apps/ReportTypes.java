/*
 * Lists, creates and deletes report types through the JSON API. Create and delete both check
 * system-wide smart engine access first, then record an activity for the current user once the
 * change succeeds. Create also rejects a missing or already used name before anything is stored.
 */
package controllers.api.apps;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;

import java.util.List;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.reports.ReportType;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class ReportTypes extends APIGlobal {

  @Inject
  public ReportTypes(MessagesApi messages) {
    super(messages);
  }

  private final static Logger.ALogger logger = Logger.of(ReportTypes.class);
  /**
   * Source name passed to every response() call in this controller.
   */
  public static String NAME = "ReportTypes";

  public Result reporttype_list(Http.Request req) {
    ObjectNode result = Json.newObject();

    List<ReportType> reporttype = ReportType.getList();

    JsonNode jsonres = Json.newObject();
    jsonres = Json.toJson(reporttype);

    result.set("reporttype", jsonres);

    return response(req, true, NAME, "ReportTypes List fetched!", result,
            "noerr");
  }

  @Authentication(response = ResponseType.JSON)
  public Result reporttype_create(Http.Request req) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();

    // Permission is checked before the request body is even parsed.
    permSystemCheck(req, ACLSubject.SMARTENGINE_ACCESS, false);

    JsonNode json = req.body().asJson();

    if (json == null) {
      logger.error("ReportTypes - reporttype_create - Expecting Json data!");
      return response(req, false, NAME, "ReportTypes - Expecting Json data", result,
              "INPUT");
    }

    ObjectNode object = (ObjectNode) json;

    // An absent or JSON-null name fails here, while an empty string passes this check.
    if (!object.hasNonNull("name")) {
      return response(req, false, NAME, "Currency Name can't be empty!", result,
              "INPUT");
    }

    // Uniqueness is checked before insertion, so a duplicate name returns INPUT without calling
    // addReportType.
    if (!ReportType.is_name_available(object.get("name").asText())) {
      return response(req, false, NAME, "Report type already exists", result,
              "INPUT");
    }

    try {
      ReportType created = ReportType.addReportType(object);
      result.set("reporttype", Json.toJson(created));
      // The activity entry, holding the created type's name, is written only after addReportType
      // returns.
      getCurrentUser(req).addActivity(ActivityAction.CREATED_REPORTTYPE, 0L, 1L, new String[]{
        created.getName()
      });
      return response(req, true, NAME, "ReportType was created successfully", result, "noerr");
    } catch (Exception e) {
      logger.error("reporttype_create", e);
      // The exception message is sent back to the client under "exception".
      result.put("exception", e.getMessage());
      return response(req, false, NAME, "Failed to create a new ReportType", result, "UNKNOWN");
    }
  }

  @Authentication(response = ResponseType.JSON)
  public Result reporttype_delete(Http.Request req, int id) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();

    permSystemCheck(req, ACLSubject.SMARTENGINE_ACCESS, false);

    // A missing id yields "Can't find ReportType!" without deleting anything.
    ReportType deleted = ReportType.getbyid(id);
    if (deleted != null) {
      try {
        deleted.deleteType();
        // The deleted type's name is still read from the in-memory object for the activity entry.
        getCurrentUser(req).addActivity(ActivityAction.DELETED_REPORTTYPE, 0L, 1L, new String[]{
          deleted.getName()
        });
        return response(req, true, NAME, "ReportType deleted successfully", result,
                "noerr");
      } catch (Exception e) {
        // Delete failures are printed to the error stream, and the client gets a generic UNKNOWN
        // failure.
        e.printStackTrace();
        return response(req, false, NAME, "Failed to delete ReportType", result,
                "UNKNOWN");
      }
    } else {
      return response(req, false, NAME, "Can't find ReportType!", result,
              "UNKNOWN");
    }
  }

}
