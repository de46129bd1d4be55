/*
 * Updates an existing report from a JSON body. Before the body is read, the report must exist,
 * must not be deleted, and must grant modify permission to the caller. The edit then goes through
 * Report.CreateEditReport, and on success an activity entry is recorded for the current user.
 */
package controllers.api.apps;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.core.defines.db.ReportMode;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.reports.Report;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class ReportsData extends APIGlobal {

  @Inject
  public ReportsData(MessagesApi messages) {
    super(messages);
  }

  private final static Logger.ALogger logger = Logger.of(ReportsData.class);
  /**
   * Source name passed to every response() call in this controller.
   */
  public static String NAME = "ReportsData";

  @Authentication(response = ResponseType.JSON)
  public Result update(Http.Request req, Integer reportid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();

    Report report = Report.getbyid(reportid);
    if (report != null) {
      if (!report.isDeleted()) {
        permCheck(req, report, ACLSubject.B2OUTPUT_MOD);
        JsonNode json = req.body().asJson();
        if (json == null) {
          return response(req, false, NAME, "Expecting Json data", result,
                  "INPUT");
        }

        try {
          // Keeps the current name unless the body supplies a non-null "name".
          String reportName = report.getName();
          if (json.hasNonNull("name")) {
            reportName = json.get("name").asText();
          }
          // Passing reportid edits this report, and the input server id and report value are taken
          // from the stored report rather than from the body.
          Report newReport = Report.CreateEditReport(getCurrentUser(req), reportid, ReportMode.REPORT,
                  reportName, report.getInputServerId(), report.getReport(), json, false);

          // Recorded after the edit succeeds, using the id and name of the report that
          // CreateEditReport returned.
          getCurrentUser(req).addActivity(ActivityAction.UPDATED_REPORT, report.getInputServerId(), reportid.intValue(), new String[]{
            newReport.getReportid() + "", newReport.getName()
          });

          return response(req, true, NAME, "ReportsData was updated successfully", result, "noerr");
        } catch (Exception e) {
          // Any failure in the edit or in recording the activity gets a generic UNKNOWN response.
          logger.error("Error occurs while updating ReportsData!", e);
          return response(req, false, NAME, "Error occurs while updating ReportsData!", result, "UNKNOWN");
        }
      } else {
        logger.error("Report '" + reportid + "' removed from system!");
        return response(req, false, NAME, "Report was removed from the system!", result, "UNKNOWN");

      }
    } else {
      return response(req, false, NAME, "Can't find report!", result,
              "UNKNOWN");
    }
  }

}
