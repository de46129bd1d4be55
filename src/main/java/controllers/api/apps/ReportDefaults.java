/*
 * Serves the JSON API for saved report defaults. It lists which default each user or company has,
 * loads one default as JSON, creates or updates one from a JSON body, deletes one, and lists or
 * previews output filename variables. Lookups go through getDefault, which picks a query from a
 * "type" string or a positive default id and prepares the result with the report's designs.
 * Permission checks and the response envelope come from APIGlobal. The filename endpoints share
 * getObjectFromJson, which reads a default from the request body without saving it. The only
 * injected state is dbLoader, used in fileNamePreview.
 */
package controllers.api.apps;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.OrderDir;
import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.console.RunProcess;
import com.draradex.noms.app.dbcon.DBConnectionLoader;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.VariablesList;
import com.draradex.noms.engine.helpers.FileNameBuilder;
import com.draradex.noms.scripting.ScriptsDepot;

import io.ebean.PagedList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import javax.inject.Inject;

import models.Background;
import models.Company;
import models.Logo;
import models.acl.defines.ACLSubject;
import models.reports.Report;
import models.reports.Variable;
import models.reports.configs.ReportDefault;
import models.reports.configs.file.OutputFile;
import models.users.User;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

@SuppressWarnings("Duplicates")
public class ReportDefaults extends APIGlobal {

  private static final Logger.ALogger logger
    = Logger.of(ReportDefaults.class);

  /**
   * Module name passed to every response(...) call in this controller.
   */
  public static String NAME = "Defaults";

  /**
   * Injected database connection loader, used only by FileNameBuilder.buildName in
   * fileNamePreview.
   */
  public final DBConnectionLoader dbLoader;

  @Inject
  public ReportDefaults(MessagesApi messages, DBConnectionLoader dbLoader) {
    super(messages);
    this.dbLoader = dbLoader;
  }

  /**
   * Resolves one default and returns null if none is found. "system", "user" and "report" are
   * tested first, so defaultid is used only when type is none of these; callers set type "load"
   * for that case. For example, type "load" with defaultid 42 reads default 42, while type "load"
   * with defaultid 0 returns null. fallDownToReportDefaults reaches only the user lookup. A found
   * default is prepared with the report's designs before it is returned.
   */
  private ReportDefault getDefault(
    Http.Request req,
    Report reportObj,
    String runmode,
    Company company,
    String type,
    long defaultid,
    int userid,
    boolean fallDownToReportDefaults
  ) throws Exception {
    ReportDefault defaultObj = null;

    if (type.equals("system")) {
      defaultObj = ReportDefault.getSystemDefault(
        reportObj, runmode, true, company);

    } else if (type.equals("user")) {
      // A userid of 0 means the calling user, so the debug log below shows the resolved id.
      if (userid == 0) {
        userid = getCurrentUser(req).getId();
      }
      defaultObj = ReportDefault.getUserDefault(
        userid, reportObj, reportObj.getInputServerId(),
        company, fallDownToReportDefaults);

    } else if (type.equals("report")) {
      defaultObj = ReportDefault.getReportDefault(
        reportObj, runmode,
        reportObj.getInputServerId(),
        company
      );

    } else if (defaultid > 0) {
      defaultObj = ReportDefault.getbyid(defaultid);
    }

    if (defaultObj != null) {
      defaultObj.initBeforeUse(reportObj.getDesigns());

      logger.debug("Loading for reportid: "
        + reportObj.getReportid() + ", Mode: " + runmode
        + ", userid: " + userid + ", DefId: " + defaultObj.getId());

    } else {
      logger.info("No saved default was found for this type {}", type);
    }
    return defaultObj;
  }

  /**
   * Lists users, each with the id of their default for this report, mode and company. A missing
   * company parameter throws out of the method, since nothing here catches it. Callers without
   * USER_READ see only themselves; the others get page 1 of at most 20 users sorted by userid.
   */
  @Authentication(response = ResponseType.JSON)
  public Result byUsers(Http.Request req, int reportid) throws Exception {
    int page = 1;
    int limit = 20;
    ObjectNode result = Json.newObject();
    String search = "";

    String runmode = "b2win";
    String company;

    if (RequestHelper.hasParam(req, "username")) {
      search = RequestHelper.getParamString(req, "username").trim();
    }
    if (RequestHelper.hasParam(req, "mode")) {
      runmode = RequestHelper.getParamString(req, "mode").trim();
    }

    if (RequestHelper.hasParam(req, "company")) {
      company = RequestHelper.getParamString(req, "company").trim();
    } else {
      throw new Exception("You didn't specify a valid company code!");
    }

    List<User> usersList;
    // With the last argument true the check returns a boolean, which picks between the two user
    // lists.
    if (!permSystemCheck(req, ACLSubject.USER_READ, true)) {
      usersList = Arrays.asList(getCurrentUser(req));
    } else {
      PagedList<User> users = User.getPage(search, page,
        limit, "userid", OrderDir.ASC);
      usersList = users.getList();
    }

    ObjectNode jsonResult = Json.newObject();
    // The defaults are fetched once, as one page of up to 1000 sorted by userid with no search
    // text. Defaults past that page are not matched to any user.
    List<ReportDefault> defaults = ReportDefault.getPage(
      reportid, runmode, "",
      1, 1000,
      "userid", "ASC", company
    ).getList();

    ArrayNode usersJson = Json.newArray();
    for (User user : usersList) {
      long defaultid = 0;
      ObjectNode usernode = Json.newObject();
      usernode.put("id", user.getId());
      usernode.put("username", user.getUsername());
      usernode.put("thumbnail", user.getProfileThumbnail());

      // Linear scan that stops at the first default owned by the user. If user 7 owns defaults 12
      // and 15, whichever comes first in the list is reported.
      for (ReportDefault def : defaults) {
        if (def.getUserId() == user.getId()) {
          defaultid = def.getId();
          break;
        }
      }

      // A defaultid of 0 tells the client that the user has no saved default.
      usernode.put("defaultid", defaultid);
      usersJson.add(usernode);
    }

    result.set("users", usersJson);
    return response(req, true, NAME, "success", result, "noerr");
  }

  /**
   * Returns one entry per default built by initSmartEngineDefaultsForReport for the calling user
   * and this report. "id" and "defaultid" both hold the default's id, and "configured" reflects
   * isTouched. An unknown report id gives a failure response with code UNKNOWN.
   */
  @Authentication(response = ResponseType.JSON)
  public Result byCompanies(Http.Request req, int reportid) {
    ObjectNode result = Json.newObject();

    Report repObject = Report.getbyid(reportid);
    if (repObject != null) {
      List<ReportDefault> currentDefaults = ReportDefault
        .initSmartEngineDefaultsForReport(
          getCurrentUser(req), repObject);

      ArrayNode defaultsJson = Json.newArray();
      for (ReportDefault def : currentDefaults) {
        ObjectNode compnode = Json.newObject();
        compnode.put("id", def.getId());
        compnode.put("name", def.getName());
        compnode.put("code", def.getCompany().getCode());
        compnode.put("defaultid", def.getId());
        compnode.put("compid", def.getCompany().getId());
        compnode.put("inputserverid", repObject.getInputServerId());
        compnode.put("configured", def.isTouched());
        compnode.put("global", def.getCompany().isGlobal());
        defaultsJson.add(compnode);
      }

      result.set("companies", defaultsJson);
      return response(req, true, NAME, "success", result, "noerr");
    }

    return response(req, false, NAME,
      "Failed to get Report id: " + reportid, result, "UNKNOWN");
  }

  /**
   * Returns up to 1000 defaults for the report and mode, oldest first by created, across all
   * companies (null company filter). "total" is the paged list's full count, so it can exceed the
   * number of entries in "data".
   */
  @Authentication(response = ResponseType.JSON)
  public Result list(Http.Request req, int reportid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();
    permSystemCheck(req, ACLSubject.SYSTEM_MOD, false);

    String runmode = "b2win";
    if (RequestHelper.hasParam(req, "mode")) {
      runmode = RequestHelper.getParamString(req, "mode").trim();
    }
    PagedList<ReportDefault> defaults = ReportDefault.getPage(reportid, runmode, "", 1, 1000, "created", "ASC", null);

    result.put("total", defaults.getTotalCount());
    result.set("data", Json.toJson(defaults.getList()));
    return response(req, true, NAME, "success", result, "noerr");
  }

  /**
   * Loads one default and returns it through generateDefaultJson. Parameters are read in a fixed
   * order: type, mode, defaultid, company, then cr. Any exception is caught below and becomes a
   * failure response carrying its message.
   */
  @Authentication(response = ResponseType.JSON)
  public Result get(Http.Request req, int reportid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();
    permSystemCheck(req, ACLSubject.APPLICATIONS, false);
    ReportDefault defaultObj;

    Report reportObj;
    String type = "user";
    long defaultid = 0;

    Company companyObj;
    String company;
    String deviceTemplate = "";

    try {
      String runmode = "b2win";

      // A non-positive reportid is rejected before any database lookup.
      if (reportid <= 0) {
        throw new Exception("You didn't specify a valid reportid!");
      }
      reportObj = Report.getbyid(reportid);
      companyObj = null;
      if (RequestHelper.hasParam(req, "type")) {
        type = RequestHelper.getParamString(req, "type").trim();
      }
      if (RequestHelper.hasParam(req, "mode")) {
        runmode = RequestHelper.getParamString(req, "mode").trim();
      }
      if (RequestHelper.hasParam(req, "defaultid")) {
        defaultid = RequestHelper.getParamLong(req, "defaultid");
        // Only a positive defaultid switches to a lookup by id; 0 or a negative value keeps the
        // requested type.
        if (defaultid > 0) {
          type = "load";
        }
      }
      // Company is optional here; a code given for an unknown company of the report's input server
      // fails the request.
      if (RequestHelper.hasParam(req, "company")) {
        company = Objects.requireNonNull(RequestHelper.getParamString(req, "company")).trim();
        companyObj = Company.getCompanyByCode(reportObj.getInputServerId(), company);
        if (companyObj == null) {
          throw new Exception("Company Serverid: " + reportObj.getInputServerId() + ", '" + company + "' is missing!");
        }
      }

      if (RequestHelper.hasParam(req, "cr")) {
        deviceTemplate = Objects.requireNonNull(RequestHelper.getParamString(req, "cr")).trim();
      }

      // This runs after the defaultid handling, so mode "mm" always ends as type "report". For
      // example, mode=mm with defaultid=5 loads the report default, not default 5. Each mode also
      // requires its licence to be present and unexpired.
      if (runmode.equals("mm")) {
        type = "report";
        if (!hasMM()) {
          throw new Exception("Your B2Win Suite license does not include the Smart Engine App!");

        } else if (isMMExpired()) {
          throw new Exception("Your SmartEngine App has expired.");
        }

      } else if (runmode.equals("b2win")) {
        if (!hasb2Win()) {
          throw new Exception("Your B2Win Suite license does not include the SB2Output App!");

        } else if (isB2WinExpired()) {
          throw new Exception("Your BOutput App has expired.");
        }
      }
      // userid 0 makes a user lookup use the calling user, and true enables the fall-down flag for
      // that lookup.
      defaultObj = getDefault(req, reportObj, runmode, companyObj, type, defaultid, 0, true);

      if (defaultObj != null) {
        // A found default may be flagged deleted, so it is refused here instead of being returned.
        if (defaultObj.isDeleted()) {
          logger.error("Defaults - defaults_get - Default '" + defaultid + "' already removed from system!");
          return response(req, false, NAME, "Default was removed from system!", result, "UNKNOWN");
        }
        if (defaultObj.isMM() && !permSystemCheck(req, ACLSubject.SMARTENGINE_ACCESS, true)) {
          throw new Exception("No permission to View Distribute Defaults");
        }

        // When a "cr" template is given, the default is replaced by the result of the configured
        // run. If that step throws, the error is logged and the unmodified default is returned.
        if (!deviceTemplate.isEmpty()) {
          try {
            defaultObj = RunProcess.ProcessConfiguredRun(defaultObj, null, deviceTemplate, true);
          } catch (Exception e) {
            logger.error("Failed to load configured run, to load in defaults/get api: " + deviceTemplate, e);
          }
        }
        // The JSON is sent through ok() as the whole body, not wrapped by response() as the error
        // paths are.
        return ok(generateDefaultJson(defaultObj));
      } else {
        return response(req, false, NAME, "Can't find Default!", result, "UNKNOWN");
      }

    } catch (Exception e) {
      e.printStackTrace();
      return response(req, false, NAME, e.getMessage(), result, "UNKNOWN", e);
    }
  }

  /**
   * Checks the PDF background and the PDF, HTML and Word logo names against stored assets. If an
   * asset is missing and its name is recorded as deleted, the name on this in-memory default is
   * cleared. A missing asset whose name is not recorded as deleted keeps its name but gets no JSON
   * entry. Found assets are added as pdfBg, pdfLogo, htmlLogo and wordLogo. The method does not
   * save the default.
   */
  private ObjectNode generateDefaultJson(ReportDefault defaultObj) {
    Background bgObject = null;
    Logo pdfLogo = null;
    Logo htmlLogo = null;
    Logo wordLogo = null;

    String bgName = defaultObj.getBTransform().getPdf().getBgName();
    if (bgName != null && !bgName.isEmpty()) {
      bgObject = Background.findByName(bgName);
      if (bgObject == null) {
        if (Background.isNameDeleted(bgName)) {
          defaultObj.getBTransform().getPdf().setBgName("");
          bgObject = null;
        }
      }
    }

    String pdfLogoName = defaultObj.getBTransform().getPdf().getLogoName();
    if (pdfLogoName != null && !pdfLogoName.isEmpty()) {
      pdfLogo = Logo.findByName(pdfLogoName);
      if (pdfLogo == null) {
        if (Logo.isNameDeleted(pdfLogoName)) {
          defaultObj.getBTransform().getPdf().setLogoName("");
          pdfLogo = null;
        }
      }
    }

    String htmlLogoName = defaultObj.getBTransform().getHtml().getLogoName();
    if (htmlLogoName != null && !htmlLogoName.isEmpty()) {
      htmlLogo = Logo.findByName(htmlLogoName);
      if (htmlLogo == null) {
        if (Logo.isNameDeleted(htmlLogoName)) {
          defaultObj.getBTransform().getHtml().setLogoName("");
          htmlLogo = null;
        }
      }
    }

    String wordLogoName = defaultObj.getBTransform().getWord().getLogoName();
    if (wordLogoName != null && !wordLogoName.isEmpty()) {
      wordLogo = Logo.findByName(wordLogoName);
      if (wordLogo == null) {
        if (Logo.isNameDeleted(wordLogoName)) {
          defaultObj.getBTransform().getWord().setLogoName("");
          wordLogo = null;
        }
      }
    }

    // Serialisation happens after the clearing above, so cleared names appear as empty strings in
    // the output.
    ObjectNode objectNode = (ObjectNode) Json.toJson(defaultObj);
    if (bgObject != null) {
      objectNode.set("pdfBg", Json.toJson(bgObject));
    }
    if (pdfLogo != null) {
      objectNode.set("pdfLogo", Json.toJson(pdfLogo));
    }
    if (htmlLogo != null) {
      objectNode.set("htmlLogo", Json.toJson(htmlLogo));
    }
    if (wordLogo != null) {
      objectNode.set("wordLogo", Json.toJson(wordLogo));
    }
    return objectNode;
  }

  /**
   * Update specific default
   */
  @Authentication(response = ResponseType.JSON)
  public Result update(Http.Request req, int reportid) {
    // Creates or edits a default from the JSON body. The target is found through getDefault with
    // the fall-down flag off, so a user lookup does not take a report default as the target.
    // Permission is checked against the found default's mode, or the requested mode when none is
    // found.
    ObjectNode result = Json.newObject();
    try {
      String runmode;
      long defaultid = 0;
      int userid = 0;
      String company;

      Company companyObj = null;

      if (reportid <= 0) {
        throw new Exception("You didn't specify a valid reportid!");
      }
      Report reportObj = Report.getbyid(reportid);
      String type = (RequestHelper.hasParam(req, "type"))
        ? RequestHelper.getParamString(req, "type") : "user";

      runmode = (RequestHelper.hasParam(req, "mode"))
        ? RequestHelper.getParamString(req, "mode") : "b2win";

      // Unlike get, any defaultid parameter forces type "load", even 0. With 0 getDefault then
      // returns null and a new default is created.
      if (RequestHelper.hasParam(req, "defaultid")) {
        defaultid = RequestHelper.getParamLong(req, "defaultid");
        type = "load";
      }

      assert type != null;

      // Report-level defaults need B2OUTPUT_MOD on the report itself.
      if (type.equals("report")) {
        permCheck(req, reportObj, ACLSubject.B2OUTPUT_MOD);
      }

      // A userid parameter lets the caller save the default for another user; that user also
      // supplies the default's name below.
      if (RequestHelper.hasParam(req, "userid")) {
        userid = RequestHelper.getParamInteger(req, "userid");
      }
      if (RequestHelper.hasParam(req, "company")) {
        company = Objects.requireNonNull(RequestHelper.getParamString(req, "company")).trim();
        companyObj = Company.getCompanyByCode(reportObj.getInputServerId(), company);
        if (companyObj == null) {
          throw new Exception("Company Serverid: " + reportObj.getInputServerId() + ", '" + company + "' is missing!");
        }
      }

      ReportDefault defaultObj = getDefault(
        req, reportObj, runmode,
        companyObj, type, defaultid, userid,
        false
      );

      // The body is checked only after the lookup and permission steps above, so those errors are
      // reported first.
      JsonNode json = req.body().asJson();
      if (json == null) {
        return response(req, false, NAME, "Expecting Json data", result, "INPUT");
      } else {
        // When a default was loaded, its stored mode decides which permission applies, not the
        // mode in the request.
        String runModeCheck = runmode;
        if (defaultObj != null) {
          runModeCheck = defaultObj.getRunmode();
        }
        assert runModeCheck != null;

        if (runModeCheck.equals("b2win")) {
          if (!permSystemCheck(req, ACLSubject.APPLICATIONS, true)) {
            return response(req, false, NAME, "You don't have permission to update defaults for Transform", result, "PERMERR");
          }
        } else if (runModeCheck.equals("mm")) {
          if (!permSystemCheck(req, ACLSubject.SMARTENGINE_ACCESS, true)) {
            return response(req, false, NAME, "You don't have permission to update defaults for Distribute", result, "PERMERR");
          }
        }

        User defUser = getCurrentUser(req);
        long defid = 0;
        String defaultName = defUser.getUsername();

        if (userid > 0) {
          defUser = User.getuserbyid(userid);
          defaultName = defUser.getUsername();
        }

        // Loading existing default, just update parameters
        if (defaultObj != null && !defaultObj.getType().equals("system")) {
          // Only a non-system default is edited in place. A system default goes to the else
          // branch, so defid stays 0 and CreateEdit gets 0 instead of the system default's id.
          defid = defaultObj.getId();
          logger.debug("Saving to the default Id: {}, Type: {}", defid, defaultObj.getType());

          if (defaultObj.isMM()) {
            type = "report";
          }

          // Without a company parameter, the edited default keeps its own company.
          if (companyObj == null) {
            companyObj = defaultObj.getCompany();
          }
        } else {
          // A new report-level default is named after the report; any other new default takes the
          // owning user's username.
          if (type.equals("report")) {
            defaultName = reportObj.getReport();
          }
        }

        // CreateEdit receives defid 0 for a new default or the loaded id for an edit, together
        // with the raw JSON body.
        ReportDefault newDefault = ReportDefault.CreateEdit(defid, runmode, type, defaultName, reportObj, companyObj, defUser, json);
        newDefault.initBeforeUse(reportObj.getDesigns());

        // The activity records the defaultid from the request (0 if absent), not the id of the
        // saved default returned below.
        getCurrentUser(req).addActivity(
          ActivityAction.UPDATED_DEFAULT,
          reportid, defaultid,
          new String[]{
            String.valueOf(defaultid),
            defaultName,
            String.valueOf(reportid),
          }
        );

        result.put("type", type);
        result.put("defaultid", newDefault.getId());
        return response(req, true, NAME, "Default was updated successfully", result, "noerr");
      }

    } catch (Exception e) {
      logger.error("Error updating default", e);
      return response(req, false, NAME, "Error occurs while updating Default, Error: " + e.getMessage(), result, "UNKNOWN", e);
    }
  }

  @Authentication(response = ResponseType.JSON)
  public Result delete(Http.Request req, long defaultid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();

    ReportDefault defObject = ReportDefault.getbyid(defaultid);
    if (defObject == null) {
      return response(req, false, NAME, "Can't find Default!", result, "UNKNOWN");
    }
    if (defObject.getType().equals("system")) {
      return response(req, false, NAME, "You can't delete system defaults!", result, "UNKNOWN");
    } else if (defObject.getType().equals("report")) {
      permCheck(req, defObject.getReport(), ACLSubject.B2OUTPUT_MOD);
    }

    if (defObject.isMM()) {
      if (!permSystemCheck(req, ACLSubject.SMARTENGINE_ACCESS, true)) {
        return response(req, false, NAME, "No permission to Delete Distribute Defaults", result, "UNKNOWN");
      }
    } else {
      if (!permSystemCheck(req, ACLSubject.APPLICATIONS, true)
        && (defObject.getUser() == null ||
        defObject.getUser().getId() != getCurrentUser(req).getId())) {
        return response(req, false, NAME, "defaults_delete", result, "PERMERR");
      }
    }

    // The activity is logged only after deleteDefault returns, using the id taken from the path.
    defObject.deleteDefault();
    getCurrentUser(req).addActivity(
      ActivityAction.DELETED_DEFAULT,
      defObject.getReportId(), defaultid,
      new String[]{String.valueOf(defaultid),}
    );

    return response(req, true, NAME, "Default deleted successfully", result, "noerr");
  }

  /**
   * Builds an unsaved default from the body's non-null "def" property. A missing body or "def"
   * throws instead of returning null.
   */
  private ReportDefault getObjectFromJson(Http.Request req) throws Exception {
    com.fasterxml.jackson.databind.JsonNode json = req.body().asJson();
    if (json == null) {
      throw new Exception("Expecting Json data");
    }
    if (!json.hasNonNull("def")) {
      throw new Exception("Missing json property def!");
    }

    // A copy is configured so that relaxing these failure checks does not change the shared Play
    // mapper. Unknown, ignored or duplicate properties, bad subtypes, unresolved ids and nulls for
    // primitives then do not fail the read.
    com.fasterxml.jackson.databind.ObjectMapper jsonMapper = Json.mapper().copy();
    jsonMapper.configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    jsonMapper.configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_INVALID_SUBTYPE, false);
    jsonMapper.configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_READING_DUP_TREE_KEY, false);
    jsonMapper.configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_UNRESOLVED_OBJECT_IDS, false);
    jsonMapper.configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_IGNORED_PROPERTIES, false);
    jsonMapper.configure(com.fasterxml.jackson.databind.DeserializationFeature.FAIL_ON_NULL_FOR_PRIMITIVES, false);

    com.fasterxml.jackson.databind.JsonNode defJson = json.get("def");

    ReportDefault defObject = jsonMapper.treeToValue(defJson, ReportDefault.class);
    if (defObject != null) {
      // The report is resolved separately from "def.reportid", since only the id arrives in the
      // JSON.
      if (defJson.hasNonNull("reportid")) {
        defObject.setReport(Report.getbyid(defJson.get("reportid").asInt()));
      }

      // "fileparts" sits beside "def" at the top level of the body. When present, it replaces the
      // output file of the distribution settings.
      if (json.hasNonNull("fileparts")) {
        OutputFile outputFileParts = jsonMapper.treeToValue(json.get("fileparts"), OutputFile.class);
        defObject.getBDistribute().setOutputFile(outputFileParts);
      }

      return defObject;
    }

    return null;
  }

  @Authentication(response = ResponseType.JSON)
  public Result fileNameList(Http.Request req) {
    ObjectNode result = Json.newObject();

    boolean ismm = (RequestHelper.hasParam(req, "ismm") &&
      RequestHelper.getParamBoolean(req, "ismm"));

    boolean isfilelist = (!RequestHelper.hasParam(req, "isfilelist") ||
      RequestHelper.getParamBoolean(req, "isfilelist"));
    try {
      ArrayList<String> varOverallList = VariablesList.filenameArray(ismm, isfilelist);
      ReportDefault defObject = getObjectFromJson(req);
      if (defObject != null) {
        // getReportVars(null) returns the variables not tied to a report; report-specific ones are
        // added next when the default names a report.
        List<Variable> globalVars = Variable.getReportVars(null);
        if (!globalVars.isEmpty()) {
          for (Variable var : globalVars) {
            varOverallList.add(var.getName());
          }
        }

        if (defObject.getReport() != null) {
          List<Variable> reportVars = Variable.getReportVars(defObject.getReport());
          for (Variable var : reportVars) {
            varOverallList.add(var.getName());
          }
        }

        // Only the keys of the custom variables are offered, not their values.
        Set<String> customVars = defObject.getBDistribute().getKeys().getCustomVars().keySet();
        varOverallList.addAll(customVars);
      }

      // Script variables are added whenever the depot returns a list, independent of the default.
      List<String> scriptVars = ScriptsDepot.getScriptVariables();
      if (scriptVars != null) {
        varOverallList.addAll(scriptVars);
      }

      result.set("global", Json.toJson(varOverallList));
      result.set("TIME", Json.toJson(VariablesList.VALUE_TIME));
      result.set("DATE", Json.toJson(VariablesList.VALUE_DATE));

      return response(req, true, NAME, "Filename Vars List.", result, "noerr");

    } catch (Exception e) {
      logger.error("User - " + getCurrentUser(req).getDisplayName()
        + " - Failed to get fileNameList: "
        + e.getMessage(), e);
      return response(req, false, NAME, e.getMessage(), result, "UNKNOWN", e);
    }
  }

  @Authentication(response = ResponseType.JSON)
  public Result fileNamePreview(Http.Request req) {
    ObjectNode result = Json.newObject();

    try {
      ReportDefault defObject = getObjectFromJson(req);

      if (defObject == null) {
        throw new Exception("Failed to get reportdefault object from json");
      }

      OutputFile outputFileParts = defObject.getBDistribute().getOutputFile();
      // An id means the default exists. Its stored owner is used when set, so the preview resolves
      // user-based parts as the saved default would. Otherwise the calling user is used.
      ReportDefault stored = defObject.getId() != null ? ReportDefault.getbyid(defObject.getId()) : null;
      defObject.setUser(stored != null && stored.getUser() != null ? stored.getUser() : getCurrentUser(req));

      FileNameBuilder fnameBuilder = new FileNameBuilder(defObject);
      // The name is built with the injected dbLoader.
      String prev = fnameBuilder.buildName(dbLoader);

      result.put("prev", prev);
      result.put("filename", outputFileParts.getFileName());

      return response(req, true, NAME, "success", result, "noerr");

    } catch (Exception e) {

      // The failure is logged with the caller's display name, then returned with the exception's
      // message.
      logger.error("User - " + getCurrentUser(req).getDisplayName()
        + " - Failed to preview filename: "
        + e.getMessage(), e);

      return response(req, false, NAME, e.getMessage(), result, "UNKNOWN", e);
    }
  }

}
