/*
 * Manages the macros that belong to a report. Add, edit and delete require MACRO_MOD, look up the
 * report and reject a missing or deleted one, then change the Macro and record an activity on the
 * current user. list requires MACRO_READ and returns every macro of the report sorted by name in
 * ascending order. Name uniqueness is checked per report and type through Macro.is_name_available.
 */
package controllers.api.apps;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;

import java.util.List;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.reports.Report;
import models.reports.configs.items.Macro;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class Macros extends APIGlobal {

  private final static Logger.ALogger logger = Logger.of(Macros.class);
  public static String NAME = "Macros";

  @Inject
  public Macros(MessagesApi messages) {
    super(messages);
  }

  @Authentication(response = ResponseType.JSON)
  public Result macro_add(Http.Request req, Integer reportid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();
    // Called before the report lookup and outside the try, so anything it throws leaves macro_add
    // rather than producing a JSON failure response.
    permSystemCheck(req, ACLSubject.MACRO_MOD, false);

    Report report = Report.getbyid(reportid);

    if (report != null) {
      if (report.isDeleted()) {
        logger.error("Report '" + reportid + "' removed from system!");
        return response(req, false, NAME, "Report was removed from the system!", result, "UNKNOWN");
      }

      JsonNode json = req.body().asJson();
      if (json == null) {
        return response(req, false, NAME, "Expecting Json data", result, "INPUT");
      }

      try {
        // name and type are required: a missing one makes get return null and asText throw, which
        // the catch reports as a failed creation.
        String macroName = json.get("name").asText();
        String macroType = json.get("type").asText();

        // For example, adding "total" when the report already has a macro of that type named
        // "total" fails with the duplicate message before anything is saved.
        if (!Macro.is_name_available(macroName, report, macroType)) {
          throw new Exception("There is already a macro with this name: " + macroName + ", Fill a unique name.");
        }

        Macro newMacro = new Macro();

        // Owner and report are set and the row is saved only when saveFromJson returns true;
        // otherwise nothing is persisted.
        if (newMacro.saveFromJson(macroName, macroType, json, false)) {

          newMacro.setOwner(AuthAction.getCurrentUser(req));
          newMacro.setReport(report);
          newMacro.save();

          // The activity arguments are, in order, report id, report name, macro id and macro name;
          // the id is read after save, so it is the stored id.
          AuthAction.getCurrentUser(req)
                  .addActivity(ActivityAction.CREATED_MACRO, reportid, new String[]{
                          String.valueOf(report.getReportid()),
                          report.getName(),
                          String.valueOf(newMacro.getId()),
                          newMacro.getName()
                  });

          result.put("newid", newMacro.getId());
          result.set("newobj", Json.toJson(newMacro));
          return response(req, true, NAME, "Macro was added successfully", result, "noerr");
        } else {
          return response(req, false, NAME, "Failed to create Macro!", result, "UNKNOWN");
        }

      } catch (Exception e) {
        e.printStackTrace();
        return response(req, false, NAME, "Failed to create a new Macro: " + e.getMessage(), result, "UNKNOWN", e);
      }
    } else {
      return response(req, false, NAME, "Can't find report!", result, "UNKNOWN");
    }

  }

  @Authentication(response = ResponseType.JSON)
  public Result list(Http.Request req, Integer reportid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();
    permSystemCheck(req, ACLSubject.MACRO_READ, false);

    String dir = "asc";
    String colName = "name";

    try {

      // The sort column and direction are fixed here; the request cannot change them.
      List<Macro> pageres = Macro.getPage(colName, dir, reportid);

      ObjectMapper mapper = Json.mapper();
      ArrayNode rootData = mapper.createArrayNode();
      try {
        for (Macro macro : pageres) {
          JsonNode macroJson = Json.toJson(macro);
          rootData.add(macroJson);
        }
      } catch (Exception e) {
        // The "1" and "2" prefixes show whether the failure came from serializing a macro or from
        // loading the page.
        return response(req, false, NAME, "1" + e.getMessage(), result, "UNKNOWN", e);
      }
      // aaData holds the macros as a JSON array.
      result.set("aaData", rootData);
      return response(req, true, NAME, "Macro list was retrieved successfully", result, "noerr");

    } catch (Exception e) {
      return response(req, false, NAME, "2" + e.getMessage(), result, "UNKNOWN", e);
    }
  }

  @Authentication(response = ResponseType.JSON)
  public Result macro_edit(Http.Request req, Integer reportid, Integer macroid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();
    permSystemCheck(req, ACLSubject.MACRO_MOD, false);

    Report report = Report.getbyid(reportid);

    if (report != null) {
      if (report.isDeleted()) {
        logger.error("Report '" + reportid + "' removed from system!");
        return response(req, false, NAME, "Report was removed from the system!", result, "UNKNOWN");
      }

      JsonNode json = req.body().asJson();
      if (json == null) {
        return response(req, false, NAME, "Expecting Json data", result, "INPUT");
      }

      try {
        String macroName = json.get("name").asText();
        String macroType = json.get("type").asText();

        Macro editMacro = Macro.getbyid(macroid);
        if (editMacro != null) {
          // Availability is checked only when the name changes, so resubmitting the current name
          // passes even if the type changes.
          if (!macroName.equals(editMacro.getName()) && !Macro.is_name_available(macroName, report, macroType)) {
            return response(req, false, NAME, "There is already a macro with this name: " + macroName + ", Fill a unique name.", result, "UNKNOWN");
          }
          // Only when saveFromJson succeeds is the macro saved and the UPDATED_MACRO activity
          // logged.
          if (editMacro.saveFromJson(macroName, macroType, json, false)) {
            editMacro.save();

            AuthAction.getCurrentUser(req)
                    .addActivity(ActivityAction.UPDATED_MACRO, reportid, new String[]{
                            String.valueOf(report.getReportid()),
                            report.getName(),
                            String.valueOf(macroid),
                            editMacro.getName()
                    });

            result.set("newobj", Json.toJson(editMacro));
            return response(req, true, NAME, "Macro updated successfully", result, "noerr");
          } else {
            return response(req, false, NAME, "Failed to update Macro!", result, "UNKNOWN");
          }
        } else {
          return response(req, false, NAME, "Failed to find Macro with id: " + macroid + "!", result, "UNKNOWN");
        }
      } catch (Exception e) {
        // The exception is passed to response, but its message is not added to the text.
        return response(req, false, NAME, "Failed to update a new Macro", result, "UNKNOWN", e);
      }
    } else {
      return response(req, false, NAME, "Can't find report!", result, "UNKNOWN");
    }

  }

  @Authentication(response = ResponseType.JSON)
  public Result macro_delete(Http.Request req, Integer reportid, Integer macroid, Integer defaultid, String type) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();
    permSystemCheck(req, ACLSubject.MACRO_MOD, false);

    Report report = Report.getbyid(reportid);

    if (report != null) {
      if (report.isDeleted()) {
        logger.error("Report '" + reportid + "' removed from system!");
        return response(req, false, NAME, "Report was removed from the system!", result, "UNKNOWN");
      }

      try {

        Macro macroItem = Macro.getbyid(macroid);

        if (macroItem != null) {
          // The activity below reads the macro name from the in-memory object after deleteMacro
          // has run.
          macroItem.deleteMacro();

          AuthAction.getCurrentUser(req)
                  .addActivity(ActivityAction.DELETED_MACRO, reportid, new String[]{
                          String.valueOf(report.getReportid()),
                          report.getName(),
                          String.valueOf(macroid),
                          macroItem.getName()
                  });

          return response(req, true, NAME, "Macro was deleted successfully", result, "noerr");
        } else {
          return response(req, false, NAME, "Failed to find Macro with id: " + macroid + "!", result, "UNKNOWN");
        }
      } catch (Exception e) {
        e.printStackTrace();
        return response(req, false, NAME, "Failed to delete Macro", result, "UNKNOWN", e);
      }
    } else {
      return response(req, false, NAME, "Can't find Macro!", result, "UNKNOWN");
    }

  }

}
