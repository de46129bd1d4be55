/*
 * Read-only endpoints for reports. They list the reports of one input server for the current user,
 * fetch a single report and fetch a report's designs. The two calls that work on a single report
 * check read permission on that report before returning data.
 */
package controllers.api.apps;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;

import java.util.List;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.reports.Report;
import models.reports.configs.items.Design;
import models.system.SettingProperty;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class Reports extends APIGlobal {

  @Inject
  public Reports(MessagesApi messages) {
    super(messages);
  }

  private final static Logger.ALogger logger = Logger.of(Reports.class);
  /**
   * Used as the source name in responses, except in getReportDesigns, which passes its own name.
   */
  public static String NAME = "Reports";

  /**
   * Fetches the reports of the input server given by the "inputserverid"
   * parameter, for the current user.
   */
  @Authentication(response = ResponseType.JSON)
  public Result report_list(Http.Request req) {
    ObjectNode result = Json.newObject();

    // A missing inputserverid defaults to 0, which the check below treats as having no server. For
    // example, inputserverid=5 lists server 5, while a missing value or 0 fails.
    int inpurserverid = RequestHelper.hasParam(req, "inputserverid") ? RequestHelper.getParamInteger(req, "inputserverid") : 0;

    if (inpurserverid > 0) {
      List<Report> reports = Report.getReportsbyServerId(getCurrentUser(req), inpurserverid);

      JsonNode jsonres = Json.toJson(reports);

      if (jsonres != null) {
        result.set("list", jsonres);
        return response(req, true, NAME, "ok", result, "noerr");
      } else {
        return response(req, false, NAME, "No Reports in server.", result, "UNKNOWN");
      }
    } else {
      return response(req, false, NAME, "Could not find server to get from the reports from it.", result, "UNKNOWN");
    }
  }

  @Authentication(response = ResponseType.JSON)
  public Result report_get(Http.Request req, Integer reportid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();
    Report report = Report.getbyid(reportid);
    if (report != null) {
      // Deleted reports are refused before the permission check runs.
      if (!report.isDeleted()) {
        permCheck(req, report, ACLSubject.B2OUTPUT_READ);
        JsonNode jsonres = Json.newObject();
        jsonres = Json.toJson(report);
        // The report JSON is returned bare through ok(), without the response() wrapper used
        // elsewhere.
        return ok(jsonres);
      } else {
        logger.error("Reports - report_get - Report '" + reportid + "' already removed from system!");
        return response(req, false, NAME, "Report already removed from system!", result,
                "UNKNOWN");
      }
    } else {
      return response(req, false, NAME, "Can't find report!", result,
              "UNKNOWN");
    }
  }

  /**
   * Fetches the designs of a report, for the language given by "langid" when
   * designs are kept per language, otherwise for all languages.
   */
  @Authentication(response = ResponseType.JSON)
  public Result getReportDesigns(Http.Request req, Integer reportid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();

    // Stays "all" unless designs are kept per language and the request gives langid. For example,
    // langid=fr with that setting off still yields "all".
    String langid = "all";

    if (SettingProperty.getSettingsBoolean("Design_Per_Language") && RequestHelper.hasParam(req, "langid")) {
      langid = RequestHelper.getParamString(req, "langid");
    }

    Report reportObj = Report.getbyid(reportid);
    // Read permission is checked before any designs are loaded.
    permCheck(req, reportObj, ACLSubject.B2OUTPUT_READ);

    assert langid != null;
    List<Design> designsList = Design.getReportDesignsByLang(reportObj, langid);

    result.set("designs", Json.toJson(designsList));

    return response(req, true, "getReportDesigns", "Done", result,
            "noerr");
  }

}
