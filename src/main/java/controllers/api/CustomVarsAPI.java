/*
 * Exposes JSON actions to list, name, create, update and delete database-backed variables that are
 * either global (no report) or tied to a report. Reads merge global and report variables, and
 * namesList also mixes in built-in names, a default's custom variables and script variables, each
 * tagged with its source. Create and update run the same sequence: parse the JSON body, check
 * B2OUTPUT_MOD on any report involved, reject names found in VariablesList.varsList or already
 * taken, then call Variable.createUpdate and record an activity for the current user. Each outcome
 * is sent through the inherited response helper with a code such as "noerr", "INPUT",
 * "UNAUTH_PERM" or "UNKNOWN".
 */
package controllers.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.GlobalController;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.VariablesList;
import com.draradex.noms.scripting.ScriptsDepot;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.reports.Report;
import models.reports.Variable;
import models.reports.configs.ReportDefault;
import models.reports.configs.items.KeyMarkPosition;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class CustomVarsAPI extends APIGlobal {

    private static final Logger.ALogger logger = Logger.of(CustomVarsAPI.class);
    /**
     * Module name passed to every response call in this class.
     */
    public static String NAME = "CustomVarsAPI";

    @Inject
    public CustomVarsAPI(MessagesApi messages) {
        super(messages);
    }

    @Authentication(response = ResponseType.JSON)
    public Result list(Http.Request req) {
        ObjectNode result = Json.newObject();
        // A reportid of 0 means no report was given, and the sys flag counts only when it is
        // present and true.
        int reportid = RequestHelper.hasParam(req, "reportid") ? RequestHelper.getParamInteger(req, "reportid") : 0;
        boolean returnSys = RequestHelper.hasParam(req, "sys") && RequestHelper.getParamBoolean(req, "sys");
        List<Variable> globalVars = new ArrayList<>();
        List<Variable> reportVars = new ArrayList<>();

        // Case table: no reportid gives only global variables; reportid 5 without sys gives only
        // report 5's; reportid 5 with sys gives globals first, then report 5's; a negative id
        // without sys gives an empty list.
        if (returnSys || reportid == 0) {
            // Load Global DB Vars
            globalVars = Variable.getReportVars(null);
        }

        if (reportid > 0) {
            Report report = Report.getbyid(reportid);
            reportVars = Variable.getReportVars(report);
        }

        List<Variable> newList = Stream
                .concat(globalVars.stream(), reportVars.stream())
                .collect(Collectors.toList());

        result.set("vars", Json.toJson(newList));
        return response(req, true, NAME, "fetched!", result, "noerr");
    }

    /**
     * Builds one entry of the names list, wrapping the value in angle brackets, so name "total"
     * gives value "<total>".
     */
    private JsonNode newVariableJson (String name, String src, String value) {
        ObjectNode jsonNode = Json.newObject();
        jsonNode.put("name", name);
        jsonNode.put("src", src);
        jsonNode.put("value", "<"+value+">");
        return jsonNode;
    }

    @Authentication(response = ResponseType.JSON)
    public Result namesList(Http.Request req) {
        ObjectNode result = Json.newObject();
        // Unlike defid, ismm and reportid are read without a hasParam check.
        boolean ismm = RequestHelper.getParamBoolean(req, "ismm");
        Integer reportid = RequestHelper.getParamInteger(req, "reportid");
        long defaultId = RequestHelper.hasParam(req, "defid") ? RequestHelper.getParamLong(req, "defid") : 0;

        ArrayNode names = Json.newArray();
        // Built-in names come first and are always included, while the database, default and
        // script names below are appended only when GlobalController.hasMM() is true.
        names.addAll(VariablesList.list(ismm));

        if (GlobalController.hasMM()) {
            Report reportObj = Report.getbyid(reportid);
            List<Variable> reportVars = Variable.getReportVars(reportObj);
            for(Variable dbvar : reportVars) {
                names.add(newVariableJson(dbvar.getName(), "Report DB Vars", dbvar.getName()));
            }

            List<Variable> globalVars = Variable.getReportVars(null);
            for(Variable dbvar : globalVars) {
                names.add(newVariableJson(dbvar.getName(), "System DB Vars", dbvar.getName()));
            }


            // Custom variables come from the chosen ReportDefault's distribution keys, and only
            // when defid is positive and that default exists.
            if (defaultId > 0) {
                ReportDefault defObject = ReportDefault.getbyid(defaultId);

                if (defObject != null) {
                    for (KeyMarkPosition customVar : defObject.getBDistribute().getKeys().getCustomVars().values()) {
                        names.add(newVariableJson(customVar.getName(), "Custom Vars", customVar.getName()));
                    }
                }
            }
            List<String> scriptVars = ScriptsDepot.getScriptVariables();

            if (!scriptVars.isEmpty()) {
                for(String scriptVar : scriptVars) {
                    names.add(newVariableJson(scriptVar, "ScriptVar", scriptVar));
                }
            }
        }

        result.set("vars", names);
        return response(req, true, NAME, "fetched!", result, "noerr");
    }

    @Authentication(response = ResponseType.JSON)
    public Result create(Http.Request req) {
        ObjectNode result = Json.newObject();

        JsonNode json = req.body().asJson();
        if(json == null) {
            logger.error("Variable - create - Expecting Json data!");
            return response(req, false, NAME, "Expecting Json data", result, "INPUT");
        }
        Report report = null;
        if (!json.hasNonNull("name")) {
            return response(req, false, NAME, "Name can't be empty!", result, "INPUT");
        }

        // A body without a type is stored as "glb".
        String type = json.hasNonNull("type") ? json.get("type").asText() : "glb";


        try {
            // The name is trimmed before every check, so " total " is validated and stored as
            // "total".
            String varName = json.get("name").asText().trim();
            // The report is optional; when the body names one, the caller needs B2OUTPUT_MOD on
            // it, and a denial returns "UNAUTH_PERM" with the exception's message.
            if (json.hasNonNull("report") && json.get("report").hasNonNull("id")) {
                int reportId = json.get("report").get("id").asInt();
                report = Report.getbyid(reportId);

                try {
                    this.permCheck(req, report, ACLSubject.B2OUTPUT_MOD);
                } catch (ACLNoPermissionException e) {
                    return response(req, false, NAME, e.getMessage(), result, "UNAUTH_PERM");
                }
            }

            // Names present in VariablesList.varsList are refused before any database lookup.
            if (VariablesList.varsList.containsKey(varName)) {
                return response(req, false, NAME, "Name '" + varName + "' is a system variable!", result, "INPUT");
            }

            // The name must be free both in the target report's scope and in the global scope;
            // with no report, both calls ask about the global scope.
            if (!Variable.is_name_available(report, varName) ||
                !Variable.is_name_available(null, varName)) {
                return response(req, false, NAME, "Name '" + varName + "' not available!", result, "INPUT");
            }

            // An id of 0 is passed here, while update passes the existing id to the same method.
            Variable updated = Variable.createUpdate(0, type, report, varName, json);

            // The activity is recorded with the saved variable's id and name, only after the save
            // returns.
            AuthAction.getCurrentUser(req).addActivity(ActivityAction.CREATED_CUSTOMVAR, updated.getId(),
                    new String[]{String.valueOf(updated.getId()), updated.getName()});

            return response(req, true, NAME, "Variable was created successfully", result, "noerr");
        } catch (Exception e) {
            // Any exception during lookup, checks or saving ends in the generic "UNKNOWN" failure.
            e.printStackTrace();
            return response(req, false, NAME, "Failed to create a new Variable", result, "UNKNOWN");
        }
    }

    @Authentication(response = ResponseType.JSON)
    public Result update(Http.Request req, Integer varid) {
        ObjectNode result = Json.newObject();

        // The variable must exist before the body is read; an unknown id skips all checks and
        // returns "Can't find Variable!".
        Variable varDB = Variable.getbyid(varid);
        if (varDB != null) {
            JsonNode json = req.body().asJson();
            if(json == null) {
                logger.error("Variable - update - Expecting Json data!");
                return response(req, false, NAME, "Expecting Json data", result, "INPUT");
            }
            Report report = null;
            if (!json.hasNonNull("name")) {
                return response(req, false, NAME, "Name can't be empty!", result, "INPUT");
            }

            String type = json.hasNonNull("type") ? json.get("type").asText() : "glb";

            try {
                String varName = json.get("name").asText().trim();

                // Permission is checked on the report the variable currently belongs to, and again
                // below on the target report, so moving a variable needs B2OUTPUT_MOD on both.
                if (varDB.getReport() != null) {
                    try {
                        this.permCheck(req, varDB.getReport(), ACLSubject.B2OUTPUT_MOD);
                    } catch (ACLNoPermissionException e) {
                        return response(req, false, NAME, e.getMessage(), result, "UNAUTH_PERM");
                    }
                }

                // report stays null when the body names no report, and that null is what
                // createUpdate receives.
                if (json.hasNonNull("report") && json.get("report").hasNonNull("id")) {
                    int reportId = json.get("report").get("id").asInt();
                    report = Report.getbyid(reportId);
                    try {
                        this.permCheck(req, report, ACLSubject.B2OUTPUT_MOD);
                    } catch (ACLNoPermissionException e) {
                        return response(req, false, NAME, e.getMessage(), result, "UNAUTH_PERM");
                    }
                }

                if (VariablesList.varsList.containsKey(varName)) {
                    return response(req, false, NAME, "Name '" + varName + "' is a system variable!", result, "INPUT");
                }

                // The lookup is by name in the variable's current report scope, and a match blocks
                // the change only if it is another variable and the target report is null, the
                // match is global, or the match sits in the target report. Example: renaming
                // variable 5 to "x" while variable 9 named "x" is in report 3 and the target is
                // report 4 passes, since 3 differs from 4.
                Variable nameCheck = Variable.getbyname(varDB.getReport(), varName);
                if (nameCheck != null &&
                    !varid.equals(nameCheck.getId()) && (
                        report == null || nameCheck.getReport() == null || nameCheck.getReport().getReportid() == report.getReportid())
                ) {
                    return response(req, false, NAME, "Name '" + varName + "' not available!", result, "INPUT");
                }

                // Unlike create, update does not call is_name_available, so the check above is its
                // only name test.
                Variable updated = Variable.createUpdate(varid, type, report, varName, json);

                AuthAction.getCurrentUser(req).addActivity(ActivityAction.UPDATED_CUSTOMVAR, updated.getId(),
                        new String[]{String.valueOf(updated.getId()), updated.getName()});

                return response(req, true, NAME, "Variable was updated successfully", result, "noerr");
            } catch (Exception e) {
                e.printStackTrace();
                return response(req, false, NAME, "Failed to update Variable: " + varid, result, "UNKNOWN");
            }

        }

        return response(req, false, NAME, "Can't find Variable!", result, "UNKNOWN");
    }

    @Authentication(response = ResponseType.JSON)
    public Result delete(Http.Request req, Integer varid) {
        ObjectNode result = Json.newObject();

        Variable varDB = Variable.getbyid(varid);

        if (varDB != null) {
            // A global variable has no report, so it is deleted without a permission check.
            if (varDB.getReport() != null) {
                try {
                    this.permCheck(req, varDB.getReport(), ACLSubject.B2OUTPUT_MOD);
                } catch (ACLNoPermissionException e) {
                    return response(req, false, NAME, e.getMessage(), result, "UNAUTH_PERM");
                }
            }

            try {
                varDB.deleteVar();

                // The activity uses varDB's in-memory id and name, read after deleteVar has run.
                AuthAction.getCurrentUser(req).addActivity(ActivityAction.DELETED_CUSTOMVAR, varid,
                        new String[]{String.valueOf(varDB.getId()), varDB.getName()});

                return response(req, true, NAME, "CustomVar was deleted successfully", result, "noerr");
            } catch (Exception e) {
                e.printStackTrace();
                return response(req, false, NAME, "Failed to delete CustomVar", result, "UNKNOWN");
            }
        }

        return response(req, false, NAME, "Can't find CustomVar!", result, "UNKNOWN");
    }


}
