/*
 * Serves the report apps' endpoints for report runs. It loads a stored run, or a report that has
 * not been run yet, together with the settings the client needs. It also returns the system
 * defaults and deletes runs. getRun resolves either a stored run or, when runid is -2, a report
 * whose output files may be replaced by those of an earlier run. It then hands that report to
 * userSettings, which puts margins, printers, logos, paper types, signature, native-file flags and
 * per-report permissions into one JSON object. Results go back through the inherited response()
 * helper under NAME.
 */
package controllers.api.apps;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.ReportRunLocker;
import com.draradex.noms.app.helpers.RunItemsHelper;
import com.draradex.wizard.helpers.WizardLocking;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import models.Background;
import models.Logo;
import models.acl.defines.ACLSubject;
import models.data.PaperType;
import models.print.CloudPrinter;
import models.reports.Report;
import models.reports.configs.ReportDefault;
import models.system.SettingProperty;
import models.system.StoredFile;
import models.users.User;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class ReportRun extends APIGlobal {

  @Inject
  public ReportRun(MessagesApi messages) {
    super(messages);
  }

  private final static Logger.ALogger logger = Logger.of(ReportRun.class);
  /**
   * Source name passed to every response() call in this controller.
   */
  public static String NAME = "ReportsRun";

  /**
   * Builds the settings sent to the apps for a report, or for a run of it.
   */
  private ObjectNode userSettings(Http.Request req, Report reportObj, models.reports.run.ReportRun run, String langid, boolean getreport) throws ACLNoPermissionException {

    User currentUser = getCurrentUser(req);

    ObjectNode services = Json.newObject();

    ObjectNode margins = Json.newObject();

    // Margins come from the system default for "b2win", and that one object supplies both the PDF
    // and the Word offsets.
    ReportDefault rd = ReportDefault.getSystemDefault(null, "b2win", false, null);

    margins.put("pdfLeftMargin", rd.getBTransform().getPdf().getLeftMargin());
    margins.put("pdfTopMargin", rd.getBTransform().getPdf().getTopMargin());

    margins.put("wordLeftMargin", rd.getBTransform().getWord().getLeftMargin());
    margins.put("wordTopMargin", rd.getBTransform().getWord().getTopMargin());

    List<CloudPrinter> dbPrintersList = new ArrayList<>();

    dbPrintersList = CloudPrinter.getServerPrinters();

    services.set("printers", Json.toJson(dbPrintersList));

    services.set("logos", Json.toJson(Logo.getList()));

    services.set("papertype", Json.toJson(PaperType.getList()));

    services.set("sysMargins", margins);

    //System setting for multiple custom designs
    services.put("multicustom", SettingProperty.getSettingsBoolean("Multiple_Custom"));

    services.set("locked", Json.toJson(ReportRunLocker.getOpenedUpdated()));

    ObjectNode signature = Json.newObject();
    StoredFile signfile = currentUser.getSettings().getSignature();
    // A thumbnail is sent only when a signature file exists, a sign type is set and is not
    // "digital", and the re-fetched file still exists and is not deleted. Every other path puts an
    // empty string, so the key is always present.
    if (signfile != null && currentUser.getSettings().getSignType() != null && !currentUser.getSettings().getSignType().equals("digital")) {
      signfile = signfile.reGetFile();
      if (signfile != null) {
        signature.put("thumbnail", !signfile.isDeleted() ? signfile.thumbnail() : "");
      } else {
        signature.put("thumbnail", "");
      }
    } else {
      signature.put("thumbnail", "");
    }

    // Type, position and scale are sent whether or not a thumbnail was found.
    signature.put("type", currentUser.getSettings().getSignType());
    signature.put("position", currentUser.getSettings().getSignPosition());
    signature.put("scale", currentUser.getSettings().getSignScale());

    services.set("signature", signature);

    JsonNode jsonres = Json.toJson(Background.getList());
    services.set("bgs", Json.toJson(jsonres));

    services.put("perlang", SettingProperty.getSettingsBoolean("Design_Per_Language"));

    //Get The server Type
    if (reportObj.getInputServer().getSystemType() != null) {
      services.put("source", reportObj.getInputServer().getSystemType().displayName());
    } else {
      // Falls back to the stored server name when the input server has no system type.
      services.put("source", reportObj.getInputServerName());
    }

    // When a run is given, its own files set the native flags; otherwise the report's files are
    // used. In the runid -2 path run is null, but the report's files may already have been
    // replaced from fromrunid, so the flags then reflect that earlier run.
    if (run != null) {
      services.put("hasPDFNative", (run.getRepBPFfile() != null));
      services.put("hasWordNative", (run.getRepRTFfile() != null));
    } else {
      services.put("hasPDFNative", (reportObj.getRepBPFfile() != null));
      services.put("hasWordNative", (reportObj.getRepRTFfile() != null));
    }

    services.set("report", Json.toJson(reportObj));

    // Each report-scoped subject is checked against this report and the current user and sent as a
    // boolean keyed by the subject name.
    ObjectNode aclPerms = Json.newObject();
    aclPerms.put(ACLSubject.DESIGN_MOD.name(), reportObj.isAllowed(currentUser, ACLSubject.DESIGN_MOD));
    aclPerms.put(ACLSubject.B2OUTPUT_READ.name(), reportObj.isAllowed(currentUser, ACLSubject.B2OUTPUT_READ));
    aclPerms.put(ACLSubject.B2OUTPUT_EXECUTE.name(), reportObj.isAllowed(currentUser, ACLSubject.B2OUTPUT_EXECUTE));
    aclPerms.put(ACLSubject.B2OUTPUT_MOD.name(), reportObj.isAllowed(currentUser, ACLSubject.B2OUTPUT_MOD));

    //View Templates
    aclPerms.put(ACLSubject.TEMPLATE_READ.name(), reportObj.isAllowed(currentUser, ACLSubject.TEMPLATE_READ));

    //MODIFY Templates
    aclPerms.put(ACLSubject.TEMPLATE_MOD.name(), reportObj.isAllowed(currentUser, ACLSubject.TEMPLATE_MOD));

    // Smart engine access is checked system-wide rather than against the report.
    aclPerms.put(ACLSubject.SMARTENGINE_ACCESS.name(), permSystemCheck(req, ACLSubject.SMARTENGINE_ACCESS, true));

    services.set("aclPerms", aclPerms);

    return services;
  }

  public Result appsSettings(Http.Request req) {

    ObjectNode services = Json.newObject();

    JsonNode jsonres = Json.newObject();

    // Same system default as userSettings reads, but here it is serialised whole under
    // "systemdef".
    ReportDefault defaultObj = ReportDefault.getSystemDefault(null, "b2win", false, null);

    services.set("systemdef", Json.toJson(defaultObj));

    jsonres = Json.toJson(Logo.getList());
    services.set("logos", Json.toJson(jsonres));

    jsonres = Json.toJson(PaperType.getList());
    services.set("papertypes", Json.toJson(jsonres));

    // Returned with ok() directly, not wrapped by response().
    return ok(services);
  }

  @Authentication(response = ResponseType.JSON)
  public Result getRun(Http.Request req, long runid) {
    ObjectNode result = Json.newObject();
    ObjectNode services = Json.newObject();

    try {
      // Each flag is true only when the parameter is present and parses as true; for example,
      // ?full=true gives full=true and viewLog=false.
      boolean full = RequestHelper.hasParam(req, "full") && RequestHelper.getParamBoolean(req, "full");
      boolean viewLog = RequestHelper.hasParam(req, "viewlog") && RequestHelper.getParamBoolean(req, "viewlog");

      // A runid of -2 means no run exists yet, so settings come from the report named by
      // "reportid". "full" must also be set, or the request fails.
      if (runid == -2) {
        //New request, settings are loaded from the report

        if (RequestHelper.hasParam(req, "reportid") && full) {
          boolean getreport = (RequestHelper.hasParam(req, "getreport") && RequestHelper.getParamBoolean(req, "getreport"));

          int reportid = RequestHelper.getParamInteger(req, "reportid");
          // An absent fromrunid becomes 0, so only a positive id copies files from an earlier run.
          long fromRunId = RequestHelper.hasParam(req, "fromrunid") ? RequestHelper.getParamInteger(req, "fromrunid") : 0;

          Report reportObj = Report.getbyid(reportid);
          // Read permission on the report is checked before any earlier run is looked up.
          permCheck(req, reportObj, ACLSubject.B2OUTPUT_READ);

          if (fromRunId > 0) {
            models.reports.run.ReportRun fromRun = models.reports.run.ReportRun.getbyid(fromRunId);
            if (fromRun != null) {
              // The earlier run must pass its own permission check before its text, PDF and Word
              // files are copied onto reportObj.
              hasRunPermission(req, fromRun, true);

              reportObj.setRepfile(fromRun.getRepTXTfile());
              reportObj.setRepBPFfile(fromRun.getRepBPFfile());
              reportObj.setRepRTFfile(fromRun.getRepRTFfile());
              logger.debug("Report Apps Loading - Report Object has been updated from runid: " + fromRunId + ", with the run report files.");
            }
          }

          // The run argument is null here, so the native-file flags are read from reportObj,
          // including any files copied above.
          services = userSettings(req, reportObj, null, "all", getreport);

          result.set("services", Json.toJson(services));

          return response(req, true, NAME, "Run fetched successfully", result,
                  "noerr");
        } else {
          return response(req, false, NAME, "Failed to find reportid or full is false ", result,
                  "UNKNOWN");
        }
      } else {
        models.reports.run.ReportRun run = models.reports.run.ReportRun.getbyid(runid);
        if (run != null) {
          hasRunPermission(req, run, true);
          if (full) {
            // The run's language is used only when designs are kept per language; otherwise "all"
            // is passed.
            String langid = SettingProperty.getSettingsBoolean("Design_Per_Language") ? run.getLangId() : "all";
            services = userSettings(req, run.getReport(), run, langid, false);
            // Adds the number of wizards that WizardLocking reports as opened.
            services.put("openwizards", WizardLocking.getOpened().size());
            result.set("services", Json.toJson(services));
          }

          result.put("newid", run.getRunid());
          result.put("userid", getCurrentUser(req).getId());

          // Item actions are built only for runs in B2W mode that have a first item, using Play's
          // shared ObjectMapper.
          if (run.isB2WMode() && run.getFirstItem() != null) {
            ObjectMapper mapper = Json.mapper();
            result.set("actions", Json.toJson(new RunItemsHelper().initItem(mapper, run.getFirstItem())));
          }

          // The log URL needs both the viewlog flag and system-wide modify permission; lacking
          // either one simply leaves the key out.
          if (viewLog && permSystemCheck(req, ACLSubject.B2OUTPUT_MOD, true)) {
            result.put("logFileUrl", run.logFileUrl());
          }
          result.set("run", Json.toJson(run));

          return response(req, true, NAME, "Run fetched successfully", result,
                  "noerr");
        } else {
          return response(req, false, NAME, "Failed to find runid: " + runid + "", result,
                  "UNKNOWN");
        }
      }
    } catch (Exception e) {
      // Any exception from either branch ends here and becomes a failed response with code INPUT
      // that carries the exception message.
      logger.error("GetRun " + runid + ", Error: " + e.getMessage(), e);
      return response(req, false, NAME, "Failed to get run " + runid + " failed: " + e.getMessage(), result,
              "INPUT");
    }

  }

  @Authentication(response = ResponseType.JSON)
  public Result delete(Http.Request req, long runid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();
    try {
      models.reports.run.ReportRun runObj = models.reports.run.ReportRun.getbyid(runid);

      // Modify permission on the run's report is checked before anything is deleted.
      permCheck(req, runObj.getReport(), ACLSubject.B2OUTPUT_MOD);

      runObj.deleteRun();
      // The activity is recorded only after deleteRun returns, and the report code and name are
      // read from the run object still held in memory.
      getCurrentUser(req).addActivity(ActivityAction.DELETED_RUN, 0L, runid, new String[]{
        runObj.getReportCode(),
        runObj.getReportName()
      });
      return response(req, true, NAME, "Report deleted successfully", result,
              "noerr");
    } catch (Exception e) {
      // Failures are logged and the exception itself is passed on to response() together with code
      // INPUT.
      logger.error("Report Run delete " + runid + ", Error: " + e.getMessage(), e);
      return response(req, false, NAME, "Report Run delete " + runid + " failed: " + e.getMessage(), result,
              "INPUT", e);
    }

  }
}
