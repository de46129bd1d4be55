/*
 * Play controller serving configured runs as JSON: a listing of every run configuration, plus
 * reading, creating or editing, and deleting single ConfiguredRun records. Each id-based handler
 * first runs permSystemCheck with a read or modify subject, then answers through the inherited
 * response helper with a success flag, message and status tag such as "INPUT", "UNKNOWN" or
 * "noerr". Updates and deletes also record a user activity keyed by the record id.
 */
package controllers.api.apps;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.configrun.ConfiguredRunConfig;
import com.draradex.noms.app.configrun.ConfiguredRunData;
import com.draradex.noms.app.globals.APIGlobal;

import java.util.List;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.reports.cnfrun.ConfiguredRun;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class ConfiguredRuns extends APIGlobal {

    final private static Logger.ALogger logger = Logger.of(ConfiguredRuns.class);
    /**
     * Passed as the title to every response call below.
     */
    public static String NAME = "Configured Runs";

    @Inject
    public ConfiguredRuns(MessagesApi messages) {
        super(messages);
    }

    /**
     * Has no Authentication annotation or permission check; any exception becomes a 400 carrying
     * its message.
     */
    public Result configuredRunsJsonfile(Http.Request req) {
        try {
            List<ConfiguredRunConfig> allprops = ConfiguredRunData.getAsArray();
            return appendAssetCache(ok(Json.toJson(allprops)));
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            return badRequest(e.getMessage());
        }
    }

    @Authentication(response = ResponseType.JSON)
    public Result configuredRuns_get(Http.Request req, int crid) throws ACLNoPermissionException {
        ObjectNode result = Json.newObject();
        // Runs before the lookup.
        permSystemCheck(req, ACLSubject.CONFIGUREDRUN_READ, false);
        ConfiguredRun crObj = ConfiguredRun.getbyid(crid);
        if (crObj != null) {
            // A record can still be found by id once flagged deleted, so that case is rejected
            // here; it and a missing id both answer with "UNKNOWN".
            if (crObj.isDeleted()) {
                logger.error("Configured Runs - configuredRuns_get - Default '" + crid + "' already removed from system!");
                return response(req, false, NAME, "Configured Runs was removed from system!", result, "UNKNOWN");
            }
            return ok(Json.toJson(crObj));
        }
        return response(req, false, NAME, "Can't find Configured Runs!", result, "UNKNOWN");
    }

    @Authentication(response = ResponseType.JSON)
    public Result configuredRuns_update(Http.Request req, int crid) throws ACLNoPermissionException {
        ObjectNode result = Json.newObject();
        permSystemCheck(req, ACLSubject.CONFIGUREDRUN_MOD, false);

        JsonNode json = req.body().asJson();

        if (json == null) {
            return response(req, false, NAME, "Expecting Json data", result, "INPUT");
        }

        try {
            // An absent or JSON-null name becomes "" and is rejected just below.
            final String name = json.hasNonNull("name") ? json.get("name").asText() : "";
            if (name.isEmpty()) {
                return response(req, false, NAME, "Name can't be empty", result, "INPUT");
            }
            // Case-insensitive, so "DEFAULT" or "Default" is refused too.
            if (name.equalsIgnoreCase("default")) {
                return response(req, false, NAME, "Name can't be default", result, "INPUT");
            }
            // A taken name is thrown rather than returned, so the catch below reports it with
            // "UNKNOWN", not "INPUT".
            if (!ConfiguredRun.is_name_available(crid, name)) {
                throw new Exception("Configured Run '" + name + "' already exists!");
            }

            ConfiguredRun configRunObject = ConfiguredRun.createEditConfiguredRun(crid, name, getCurrentUser(req), json);
            // crid decides the activity: 5 logs UPDATED, while 0 or a negative id logs CREATED
            // using the id of the record just made.
            if (crid > 0) {
                getCurrentUser(req).addActivity(ActivityAction.UPDATED_CONFIGUREDRUN, configRunObject.getId());
            } else {
                getCurrentUser(req).addActivity(ActivityAction.CREATED_CONFIGUREDRUN, configRunObject.getId());
            }
            return response(req, true, NAME, "Configured Runs was updated successfully", result, "noerr");
        } catch (Exception e) {
            logger.error("Failed to update configured run", e);
            return response(req, false, NAME, e.getMessage(), result, "UNKNOWN");
        }

    }

    @Authentication(response = ResponseType.JSON)
    public Result configuredRuns_delete(Http.Request req, int crid) throws ACLNoPermissionException {
        ObjectNode result = Json.newObject();
        permSystemCheck(req, ACLSubject.CONFIGUREDRUN_MOD, false);

        // The id is not checked for existence first, so the activity is logged and success
        // reported unless this call throws.
        ConfiguredRun.deleteTempalte(crid);
        getCurrentUser(req).addActivity(ActivityAction.DELETED_CONFIGUREDRUN, crid);
        return response(req, true, NAME, "Configured Runs was deleted successfully", result, "noerr");
    }

}
