/*
 * Serves the design wizard's JSON endpoints: opening a wizard run for a report, handling a wizard
 * window being closed, saving the result as a new, updated or report-default design (optionally
 * from an uploaded json or b2w file), deleting a design, and serving a design's WizardB2W as a
 * downloadable JSON file. Every endpoint except wizardClosed checks DESIGN_MOD permission on the
 * report before acting. The user session links the calls: openWizard sets designid to "0",
 * saveDesign stores session data through WizardHelpers.saveDataForSession, and wizardClosed reads
 * bgid and designid back into its reply. Most replies go through response() with a code such as
 * noerr, INPUT, PERMERR or UNKNOWN.
 */
package controllers.api.apps;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.auth.action.SessionStorage;
import com.draradex.noms.app.auth.session.UserSession;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.WizardHelpers;
import com.draradex.noms.exportimport.ImportRun;
import com.draradex.noms.websocket.cmds.ClientWizardOpen;
import com.draradex.wizard.helpers.WizardLocking;

import javax.inject.Inject;

import models.Company;
import models.acl.defines.ACLSubject;
import models.reports.Report;
import models.reports.configs.ReportDefault;
import models.reports.configs.items.Design;
import models.system.SettingProperty;
import models.system.StoredFile;
import models.users.User;
import models.users.UserClient;
import models.wizard.WizardB2W;
import models.wizard.WizardInput;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class Wizard extends APIGlobal {

    /**
     * Shared by all requests; per-input logs go to the WizardInput's own logger instead where one
     * is known.
     */
    private static final Logger.ALogger logger = Logger.of(Wizard.class);
    /**
     * Used as the title in most responses; it is public, static and not final, so any code can
     * reassign it.
     */
    public static String NAME = "Wizard";

    /**
     * Play injects MessagesApi, which is handed to APIGlobal.
     */
    @Inject
    public Wizard(MessagesApi messages) {
        super(messages);
    }


    /* WIZARD */
    @Authentication(response = ResponseType.JSON)
    public Result openWizard(Http.Request req) {
        // Created before the try so the catch block can still return it inside the error response.
        ObjectNode result = Json.newObject();

        try {
            User currentUser = AuthAction.getCurrentUser(req);


            // Defaults used when the matching parameter is absent: no run, no report, design 0,
            // pdf format, empty language, and no fallback client.
            Report repObject = null;
            models.reports.run.ReportRun run = null;
            long designid = 0;
            int reportid = 0;
            String format = "pdf", lang = "";
            String runMode = "b2win";
            boolean isIE = false;

            Company company = null;

            // Play returns null here when the body is not JSON; the value is passed as is to
            // ReportDefault.CreateEdit.
            JsonNode json = req.body().asJson();

            // A run id supplies the report and the company together; company is set only on this
            // path and otherwise stays null.
            if (RequestHelper.hasParam(req, "runid")) {
                run = models.reports.run.ReportRun.getbyid(RequestHelper.getParamLong(req, "runid"));
                reportid = run.getReportId();
                repObject = Report.getbyid(reportid);
                company = run.getCompanyObject();
            }

            // Checked after runid, so when both are sent the explicit reportid replaces the run's
            // report while the run and its company are kept.
            if (RequestHelper.hasParam(req, "reportid")) {
                reportid = RequestHelper.getParamInteger(req, "reportid");
                repObject = Report.getbyid(reportid);
            }
            if (RequestHelper.hasParam(req, "designid")) {
                designid = RequestHelper.getParamLong(req, "designid");
            }
            if (RequestHelper.hasParam(req, "format")) {
                format = RequestHelper.getParamString(req, "format");
            }
            if (RequestHelper.hasParam(req, "lang")) {
                lang = RequestHelper.getParamString(req, "lang");
            }
            if (RequestHelper.hasParam(req, "ie")) {
                isIE = RequestHelper.getParamBoolean(req, "ie");
            }

            // *****  ACL Check *****
            try {
                // Runs after all parameters are read, so the check uses whichever report won
                // between runid and reportid.
                permCheck(req, repObject, ACLSubject.DESIGN_MOD);
            } catch (ACLNoPermissionException e) {
                logger.warn("openWizard - '" + currentUser.getUsername() + "' don't have permission to this service!");
                return response(req, false, NAME, "You don't have permission: " + e.getMessage(), result, "PERMERR");
            }

            // Is IE Browser, find a fallback client to open in.
            UserClient onlineClient = null;
            // With the ie flag the wizard cannot open in the requesting browser, so a connected
            // client is required; its absence throws and ends in the catch with code INPUT.
            if (isIE) {
                onlineClient = currentUser.getOnlineClient();
                if (onlineClient == null)
                    throw new Exception("You need to connect your B2Win Client to open the B2Design while using Internet Explorer.");
            }

            WizardHelpers wizHelper = new WizardHelpers();
            // A throwaway default with id 0 and the "tmp" key, built only to feed createWizardRun.
            ReportDefault tmpDefault = ReportDefault.CreateEdit(0, runMode, "tmp", "Tmp design", repObject, company, currentUser, json);

            // The returned node replaces result; the code below reads "link" and "inputid" from
            // it, so createWizardRun must set both.
            result = wizHelper.createWizardRun(currentUser, result, repObject, run, tmpDefault, designid, format, lang, false);
            // Resetting to "0" means a later wizardClosed reports no design until a save stores a
            // real id for this user.
            UserSession.setData(currentUser.getId(), "designid", "0");

            if (isIE) {
                result.put("ie", true);
                ClientWizardOpen cOpenWizard = new ClientWizardOpen();
                // Pushes the wizard link to the user's online client, tagged with this browser
                // session's UUID.
                cOpenWizard.sendLink(SessionStorage.getUUID(req.session()).toString(), onlineClient,
                        result.get("link").asText());

                return response(req, true, "Create Wizard Design",
                        "A new design created with the id: " + result.get("inputid").asLong() +
                                ", Opening it on the online client, in chrome.", result, "noerr");

            } else {

                return response(req, true, "Create Wizard Design",
                        "A new design created with the id: " + result.get("inputid").asLong(), result, "noerr");
            }

        } catch (Exception e) {
            // Catches every failure, including the missing-client case above, and always answers
            // with code INPUT.
            logger.error("createNewDesign failed: " + e.getMessage(), e);
            return response(req, false, "Wizard", "createNewDesign failed: " + e.getMessage(), result, "INPUT");
        }
    }

    @Authentication(response = ResponseType.JSON)
    public Result wizardClosed(Http.Request req, long b2wid) {
        ObjectNode result = Json.newObject();

        // Returns the lock entry when this b2w id is open, or null, in which case the unlock and
        // logging are skipped.
        WizardLocking openwiz = WizardLocking.is_opened(b2wid);

        if (openwiz != null) {

            WizardLocking.unlock(b2wid);
            WizardInput inputObject = WizardInput.getbyid(openwiz.getInputid());

            // Elapsed open time in milliseconds; for example created at 1000 and closed at 4500
            // gives 3500 ms.
            long elapsedTime = System.currentTimeMillis() - openwiz.getCreated();
            inputObject.logger().info("Wizard closed. (Opened for: " + elapsedTime + " ms)");
            // Closed after the final message so that message still reaches the input's log.
            inputObject.closeLogger();
        }

        // Defaults guarantee both keys are in the reply even when the session has no values or
        // parsing fails.
        result.put("bgid", 0);
        result.set("design", null);
        try {
            // A non-numeric value throws here and is caught below, which also skips the design
            // lookup and leaves design null.
            String val = getUserSession(req.session()).getData("bgid");
            if (val != null && !val.isEmpty()) {
                result.put("bgid", Integer.parseInt(val));
            }

            String designval = getUserSession(req.session()).getData("designid");
            if (designval != null && !designval.isEmpty()) {
                int designid = Integer.parseInt(designval);
                // Only a positive id loads a design; the "0" written by openWizard returns null.
                if (designid > 0) {
                    Design designObj = Design.getbyid(designid);
                    result.set("design", Json.toJson(designObj));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Always reports success, whether or not a lock existed or the session read failed.
        return response(req, true,
                NAME, "", result, "noerr");
    }

    @Authentication(response = ResponseType.JSON)
    public Result saveDesign(Http.Request req) {
        ObjectNode result = Json.newObject();

        JsonNode json = req.body().asJson();
        // Play gives null for a non-JSON body, so it is rejected with code INPUT before any field
        // is read.
        if (json == null)
            return response(req, false, NAME, "Expecting Json data", result, "INPUT");

        User currentUser = AuthAction.getCurrentUser(req);

        WizardInput inputObj = null;

        // Only the key's presence matters; any value, even false, marks a fresh wizard rather than
        // a file import.
        boolean newWizard = json.get("newwizard") != null;
        boolean newImport = false;
        boolean oldB2W = false;
        // savemode, newid, reportid, langid, designid and type are read without null checks, so
        // the client must always send them.
        String saveMode = json.get("savemode").asText();

        // The B2W id or any imported file id.
        long inputb2wid = json.get("newid").asLong();
        int reportid = json.get("reportid").asInt();
        String langId = json.get("langid").asText();

        long designid = json.get("designid").asLong();
        // inputid and designname are optional and fall back to 0 and an empty string.
        long inputid = json.get("inputid") != null ? json.get("inputid").asLong() : 0;
        String designname = json.get("designname") != null ? json.get("designname").asText() : "";
        String type = json.get("type").asText();

        if (inputid > 0)
            inputObj = WizardInput.getbyid(inputid);

        // One mapper serves both the validity check and the later conversion of the same file.
        ObjectMapper jsonMapper = ImportRun.initMapper();
        Report reportDB = Report.getbyid(reportid);

        Design designDB = null;
        StoredFile importFileObj = null;
        try {

            // *****  ACL Check *****
            try {
                permCheck(req, reportDB, ACLSubject.DESIGN_MOD);
            } catch (ACLNoPermissionException e) {
                logger.warn("openWizard - '" + currentUser.getUsername() + "' don't have permission to this service!");
                return response(req, false, NAME, "You don't have permission: " + e.getMessage(), result, "PERMERR");
            }

            // For an import, newid is a StoredFile id; the extension is tested with contains, json
            // before b2w, and anything else throws.
            if (!newWizard) {
                logger.info("Importing design from the storedfile: " + inputb2wid);

                importFileObj = StoredFile.getbyid(inputb2wid);

                if (importFileObj.getExt().contains("json")) {
                    newImport = true;
                    //check if the file is a valid import file.
                    ImportRun.checkImportB2WObject(jsonMapper, importFileObj.getFileFullPath(), type);
                    logger.info("Imported storedfile: " + inputb2wid + ", is Valid.");

                } else if (importFileObj.getExt().contains("b2w")) {
                    oldB2W = true;
                } else {
                    throw new Exception("This file extension '" + importFileObj.getExt() + "' can't be imported!");
                }
            }

            // Only "new", "update" and "report" pick a design; any other mode leaves designDB
            // null.
            if (saveMode.equals("new")) {
                // Name checks apply only when the Multiple_Custom setting is on; otherwise the
                // design is created with whatever name was sent, empty included.
                if (SettingProperty.getSettingsBoolean("Multiple_Custom")) {
                    if (designname.isEmpty())
                        return response(req, false, NAME, "Design name can't be empty!", result, "INPUT");
                    // Compared ignoring case, so "DEFAULT" is rejected too, keeping that name for
                    // report defaults.
                    if (designname.equalsIgnoreCase("Default"))
                        return response(req, false, NAME, "Design name can't be default!", result, "INPUT");

                    if (!Design.is_name_lang_available(reportDB, type, designname, langId)) {
                        return response(req, false, NAME, "Design name '" + designname + "' already exists, for this report!", result, "INPUT");
                    }
                }

                designDB = Design.CreateDesign(reportDB, designname, type, false, langId, 0, currentUser);
            } else if (saveMode.equals("update")) {

                // The design's own report is also checked, since it may differ from the reportid
                // sent in the request.
                designDB = Design.getbyid(designid);
                if (designDB != null) {
                    try {
                        permCheck(req, designDB.getReport(), ACLSubject.DESIGN_MOD);
                    } catch (ACLNoPermissionException e) {
                        logger.warn("saveDesign - '" + currentUser.getUsername() + "' don't have permission to this service!");
                        return response(req, false, NAME, "You don't have permission: " + e.getMessage(), result, "PERMERR");
                    }
                }

            } else if (saveMode.equals("report")) {

                // Report mode always uses the name Default and reuses the existing default design
                // for this report, type and language, creating one marked as default only when
                // none exists.
                designname = "Default";
                designDB = Design.getReportDefaultDesign(reportDB, type, langId);
                if (designDB == null)
                    designDB = Design.CreateDesign(reportDB, designname, type, true, langId, 0, currentUser);
            }

            // A json import becomes a new WizardB2W tied to the chosen design, and its id replaces
            // the stored file id from here on.
            if (newImport) {
                //Convert the imported json file to a WizardB2W Object.
                WizardB2W importedB2WObject = ImportRun.importWizardB2WFile(jsonMapper,
                        importFileObj.getFileFullPath(), designDB);
                inputb2wid = importedB2WObject.getId();
                logger.info("The file has been converted to WizardB2W Object id: " + importedB2WObject.getId());
            } else if (oldB2W) {
                designDB.setB2wid(0L);
                designDB.setUpdatedby(currentUser);
                designDB.save();

                logger.info("Wizard saving #" + "" + designDB.getId() + " - " +
                        "Mode: " + saveMode + " "
                        + "reportid #" + designDB.getReport().getReportid() + ", "
                        + "Old Imported File: " + inputb2wid + ", "
                        + "Langid: " + designDB.getLangId());

                inputb2wid = 0L;
            }


            if (!oldB2W)
                WizardHelpers.SaveDesign(designDB, currentUser, saveMode, inputb2wid);


            WizardHelpers.saveDataForSession(currentUser.getId(), designDB, inputObj);

            // Holds the new WizardB2W id for a json import, 0 for a b2w file, and the client's
            // newid for a fresh wizard.
            result.put("b2wid", inputb2wid);
            // Returns the name after any change, so report mode always answers Default.
            result.put("design", designname);

            result.set("dobj", Json.toJson(designDB));

            return response(req, true,
                    NAME, "New Design saved successfully!", result, "noerr");
        } catch (Exception e) {

            // Logs to the wizard input's own log when an inputid was sent; otherwise the
            // controller log.
            if (inputObj != null) {
                inputObj.logger().error("Failed to save: " + e.getMessage(), e);
            } else {
                logger.error(NAME + " - Failed to save: " + e.getMessage(), e);
            }

            return response(req, false, NAME, e.getMessage(), result, "UNKNOWN");
        }
    }

    @Authentication(response = ResponseType.JSON)
    public Result deleteDesign(Http.Request req, int reportid) {
        ObjectNode result = Json.newObject();
        try {

            User currentUser = AuthAction.getCurrentUser(req);

            WizardHelpers wizHelpers = new WizardHelpers();
            // The design id comes from a request parameter, while the reportid path value is not
            // used in this method.
            int designid = RequestHelper.getParamInteger(req, "designid");

            Design designObject = Design.getbyid(designid);
            if (designObject == null)
                throw new Exception("Design " + designid + " not found!");


            // *****  ACL Check *****
            try {
                permCheck(req, designObject.getReport(), ACLSubject.DESIGN_MOD);
            } catch (ACLNoPermissionException e) {
                logger.warn("deleteDesign - '" + currentUser.getUsername() + "' don't have permission to this service!");
                return response(req, false, NAME, "You don't have permission: " + e.getMessage(), result, "PERMERR");
            }

            // A false result becomes an exception, so the reply carries code UNKNOWN with that
            // message.
            if (!wizHelpers.deleteDesignDB(designObject))
                throw new Exception("Failed to delete design, could be in use!");


            return response(req, true,
                    "Delete Report Designs", "Done Deleteing", result, "noerr");

        } catch (Exception e) {
            logger.error("Delete Design", e);
            return response(req, false, NAME,
                    e.getMessage(), result, "UNKNOWN");
        }
    }

    /**
     * Download the Design json file.
     *
     * @param req      Request
     * @param designid Design id to download
     * @return Json File
     */
    @Authentication(response = ResponseType.JSON)
    public Result downloadDesignFile(Http.Request req, long designid) {
        ObjectNode result = Json.newObject();
        Design designObject = Design.getbyid(designid);
        if (designObject != null) {

            User currentUser = AuthAction.getCurrentUser(req);
            // *****  ACL Check *****
            try {
                permCheck(req, designObject.getReport(), ACLSubject.DESIGN_MOD);
            } catch (ACLNoPermissionException e) {
                logger.warn("downloadDesignFile - '" + currentUser.getUsername() + "' don't have permission to this service!");
                return response(req, false, NAME, "You don't have permission: " + e.getMessage(), result, "PERMERR");
            }

            // Sends the serialized WizardB2W itself, not the usual response() wrapper.
            WizardB2W wizB2W = WizardB2W.getbyid(designObject.getB2wid());
            String reportCode = designObject.getReport().getReport();
            // Names the file from the report code and design id; report code INV with design 42
            // gives design-INV-42.json.
            return ok(Json.toJson(wizB2W))
                    .as("application/json")
                    .withHeader("Content-Disposition", "attachment; filename=\"design-" + reportCode + "-" + designid + ".json\"");
        }

        // Reached only when no design has the given id.
        return response(req, false,
                NAME, "Design id " + designid + " is not found!", result, "UNKNOWN");
    }

}
