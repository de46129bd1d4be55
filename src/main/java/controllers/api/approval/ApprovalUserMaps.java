/*
 * Serves JSON endpoints that read, create, update and delete approval user maps, plus a name check
 * against approval maps. Each user map ties a buyer in a company to an approval map, with nested
 * rules and steps. Every endpoint first runs permSystemCheck on APPROVAL_SETTINGS and answers
 * through the inherited response helper with a success flag, a message and an error category.
 * Create and update validate the umap object, keep one map per buyer and company, save it through
 * ApprovalUserMap.CreateEdit and log an activity. They then pass the rules array to
 * createUpdateRules, which calls createUpdateSteps for each rule it keeps.
 */
package controllers.api.approval;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;

import java.util.Iterator;

import javax.inject.Inject;

import models.Company;
import models.acl.defines.ACLSubject;
import models.approval.ApprovalMap;
import models.approval.ApprovalUserMap;
import models.approval.ApprovalUserMapRule;
import models.approval.ApprovalUserMapStep;
import models.users.User;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class ApprovalUserMaps extends APIGlobal {
    private static final Logger.ALogger logger = Logger.of(ApprovalUserMaps.class);
    /**
     * Label passed as the title argument of every response call in this controller.
     */
    public static String NAME = "User Map";

    @Inject
    public ApprovalUserMaps(MessagesApi messages) {
        super(messages);
    }

    @Authentication(response = ResponseType.JSON)
    public Result umap_get(Http.Request req, Integer umapid) throws ACLNoPermissionException {
        ObjectNode result = Json.newObject();
        // Runs before the lookup, so a caller without approval-settings permission gets
        // ACLNoPermissionException and never learns whether the map exists.
        permSystemCheck(req, ACLSubject.APPROVAL_SETTINGS, false);

        ApprovalUserMap umap = ApprovalUserMap.getbyid(umapid);
        if (umap != null) {
            // A deleted map can still be loaded by id, so it is rejected here with the same
            // UNKNOWN category as a missing map.
            if (umap.isDeleted()) {
                logger.error("Approval User Maps - map_get - Map '" + umapid + "' already removed from system!");
                return response(req, false, NAME, "User Map was removed from system!", result, "UNKNOWN");
            }

            result.set("umap", Json.toJson(umap));

            return response(req, true, NAME, "Getting map settings with levels", result, "noerr");
        }

        return response(req, false, NAME, "Can't find map!", result, "UNKNOWN");
    }


    @Authentication(response = ResponseType.JSON)
    public Result umap_update(Http.Request req, int umapid) throws ACLNoPermissionException {
        ObjectNode result = Json.newObject();
        permSystemCheck(req, ACLSubject.APPROVAL_SETTINGS, false);

        ApprovalUserMap umap = ApprovalUserMap.getbyid(umapid);
        if (umap != null) {
            if (umap.isDeleted()) {
                logger.error("ApprovalUserMap - map_update - Map '" + umapid + "' already removed from system!");
                return response(req, false, NAME, "ApprovalUserMap was removed from system!", result, "UNKNOWN");
            }

            JsonNode json = req.body().asJson();
            JsonNode umapjson = null;
            JsonNode rulesjson = null;
            Company comp = null;
            User buyer = null;
            // asJson yields null when the body is not JSON, which is answered as an INPUT error
            // before any field is read.
            if(json == null) {
                return response(req, false, NAME, "Expecting Json data", result, "INPUT");
            }

            try {

                // The checks run in a fixed order, so the first missing key decides the message
                // returned.
                if(!json.hasNonNull("umap")) {
                    return response(req, false, NAME, "Map name can't be empty!", result, "INPUT");
                }
                umapjson = json.get("umap");

                if(!umapjson.hasNonNull("company")) {
                    return response(req, false, NAME, "Company can't be empty!", result, "INPUT");
                }

                if(!umapjson.hasNonNull("buyer")) {
                    return response(req, false, NAME, "Buyer can't be empty!", result, "INPUT");
                }

                if(!umapjson.hasNonNull("map")) {
                    return response(req, false, NAME, "map can't be empty!", result, "INPUT");
                }

                // Only the nested id field of the company and buyer objects is read; the rest of
                // those objects is ignored here.
                comp = Company.getbyid(umapjson.get("company").get("id").asInt());
                buyer = User.getuserbyid(umapjson.get("buyer").get("id").asInt());

                ApprovalUserMap chUmap = ApprovalUserMap.getUMap(buyer, comp);
                // Another map already holding this buyer and company blocks the update, but
                // finding this same map is allowed so an edit can keep its pair. For example,
                // editing map 12 passes when the pair resolves to map 12 and fails when it
                // resolves to map 9.
                if(chUmap != null && chUmap.getUmapid() != umapid) {
                    return response(req, false, NAME, "Buyer already has a map in this company!", result, "INPUT");
                }

                if(json.hasNonNull("rules")) {
                    rulesjson = json.get("rules");
                }

                // false selects edit mode for umapid; rules are then attached to the id of the
                // returned map.
                ApprovalUserMap newUMap = ApprovalUserMap.CreateEdit(comp, umapid, umapjson, false);
                if (newUMap != null) {
                    getCurrentUser(req).addActivity(
                        ActivityAction.UPDATED_USER_MAP,
                        0L, newUMap.getUmapid(),
                        new String[] {
                            "Buyer: " + newUMap.getBuyer().getDisplayName()
                        }
                    );

                    // Rules are applied only after the map is saved and the activity is logged, so
                    // a rule error returns a failure while the map change stays stored.
                    String err = "";
                    if(rulesjson != null) {
                        err = createUpdateRules((ArrayNode)rulesjson, newUMap.getUmapid(), false);
                        if (err.length() > 0) {
                            return response(req, false, NAME, err, result, "UNKNOWN");
                        }
                    }

                    result.put("newid", newUMap.getUmapid());
                    return response(req, true, NAME, "Map was updated successfully", result, "noerr");
                }


                return response(req, false, NAME, "Failed to update map!", result, "UNKNOWN");

            } catch (Exception e) {
                e.printStackTrace();
                return response(req, false, NAME, "Error occurs while updating map!", result, "UNKNOWN");
            }

        }
        return response(req, false, NAME, "Can't find map!", result, "UNKNOWN");
    }

    @Authentication(response = ResponseType.JSON)
    public Result umap_create(Http.Request req) throws ACLNoPermissionException {
        ObjectNode result = Json.newObject();
        permSystemCheck(req, ACLSubject.APPROVAL_SETTINGS, false);

        JsonNode json = req.body().asJson();
        JsonNode umapjson = null;
        JsonNode rulesjson = null;
        Company comp = null;
        User buyer = null;
        if(json == null) {
            return response(req, false, NAME, "Expecting Json data", result, "INPUT");
        }

        if(!json.hasNonNull("umap")) {
            return response(req, false, NAME, "Map name can't be empty!", result, "INPUT");
        }
        umapjson = json.get("umap");

        if(!umapjson.hasNonNull("company")) {
            return response(req, false, NAME, "Company can't be empty!", result, "INPUT");
        }

        if(!umapjson.hasNonNull("buyer")) {
            return response(req, false, NAME, "Buyer can't be empty!", result, "INPUT");
        }

        if(!umapjson.hasNonNull("map")) {
            return response(req, false, NAME, "map can't be empty!", result, "INPUT");
        }

        comp = Company.getbyid(umapjson.get("company").get("id").asInt());
        buyer = User.getuserbyid(umapjson.get("buyer").get("id").asInt());

        // Creation has no own id to exclude, so it asks only whether the buyer is free in this
        // company.
        if(!ApprovalUserMap.is_buyer_available(buyer, comp)) {
            return response(req, false, NAME, "Buyer already has a map in this company!", result, "INPUT");
        }

        if(json.hasNonNull("rules")) {
            rulesjson = json.get("rules");
        }

        try {
            // Id 0 and true tell CreateEdit to build a new map rather than edit one.
            ApprovalUserMap newUMap = ApprovalUserMap.CreateEdit(comp, 0, umapjson, true);
            if (newUMap != null) {
                getCurrentUser(req).addActivity(
                    ActivityAction.CREATED_USER_MAP,
                    0L, newUMap.getUmapid(),
                    new String[] {
                        "Buyer: " + newUMap.getBuyer().getDisplayName()
                    }
                );

                String err = "";
                if(rulesjson != null) {
                    err = createUpdateRules((ArrayNode)rulesjson, newUMap.getUmapid(), true);
                    if (err.length() > 0) {
                        return response(req, false, NAME, err, result, "UNKNOWN");
                    }
                }

                result.put("newid", newUMap.getUmapid());
                return response(req, true, NAME, "Map was created successfully", result, "noerr");
            }

            return response(req, false, NAME, "Failed to create Map!", result, "UNKNOWN");
        } catch (Exception e) {
            e.printStackTrace();
            // The exception message is returned to the client under "exception" next to the
            // generic error text.
            result.put("exception", e.getMessage());
            return response(req, false, NAME, "Failed to create a new Map", result, "UNKNOWN");

        }
    }

    /**
     * Walks the rules array in order. An element marked deleted removes its stored rule. Any other
     * element is saved through ApprovalUserMapRule.CreateEdit, where uruleid 0 means a new rule.
     * err is overwritten for each kept rule, so the returned string comes from the last rule's
     * steps, and callers fail the request when it is non-empty.
     */
    private String createUpdateRules(ArrayNode rulesjson, int umapid, boolean isCreation) throws Exception {

        Iterator<JsonNode> lvlIterator = rulesjson.elements();
        String err = "";

        while(lvlIterator.hasNext()) {
            JsonNode ruleNode = lvlIterator.next();
            int uruleid = 0;
            if(ruleNode.hasNonNull("uruleid")) {
                uruleid = ruleNode.get("uruleid").asInt();
            }

            // A deleted entry without a uruleid was never stored, so it is simply skipped.
            if(ruleNode.hasNonNull("deleted") && ruleNode.get("deleted").asBoolean()) {
                if(uruleid != 0) {
                    ApprovalUserMapRule.deleteRule(uruleid);
                }
                continue; //this is deleted rule - skip
            }

            ApprovalUserMapRule umap = ApprovalUserMapRule.CreateEdit(uruleid, umapid, ruleNode);

            // Steps are replaced, not merged: every stored step of the rule is removed before the
            // incoming ones are created, so steps left out of the request disappear. For a new
            // rule this call receives the uruleid read from the request, which is 0, while the new
            // steps use the id returned by CreateEdit.
            ApprovalUserMapStep.deleteAllStepsinRule(uruleid);
            //Create new steps
            JsonNode stepsNode = ruleNode.get("steps");
            err = createUpdateSteps((ArrayNode)stepsNode, umap.getURuleid(), true);

        }

        return err;
    }

    /**
     * Creates each step afresh with id 0 under the given rule, in array order; as written it
     * returns an empty string once the loop finishes.
     */
    private String createUpdateSteps(ArrayNode stepsjson, int uruleid, boolean isCreation) throws Exception {
        Iterator<JsonNode> lvlIterator = stepsjson.elements();

        while(lvlIterator.hasNext()) {
            JsonNode stepNode = lvlIterator.next();
            ApprovalUserMapStep.CreateEdit(0, uruleid, stepNode, true);
        }

        return "";
    }

    @Authentication(response = ResponseType.JSON)
    public Result umap_delete(Http.Request req, Integer umapid) throws ACLNoPermissionException {
        ObjectNode result = Json.newObject();
        permSystemCheck(req, ACLSubject.APPROVAL_SETTINGS, false);

        try {
            ApprovalUserMap umap = ApprovalUserMap.getbyid(umapid);
            // Rules are removed before the map itself. Any exception along the way is logged and
            // falls through to the generic failure response below.
            ApprovalUserMapRule.deleteAllRulesinUMap(umapid);
            ApprovalUserMap.deleteMap(umapid);
            // The buyer name comes from the map loaded before deletion.
            getCurrentUser(req).addActivity(
                ActivityAction.DELETED_USER_MAP,
                0L, umapid,
                new String[] {
                    "Buyer: " + umap.getBuyer().getDisplayName()
                }
            );

            return response(req, true, NAME, "User Map was deleted successfully", result, "noerr");
        } catch (Exception e) {
            logger.error("map_delete failed: " + e.getMessage(), e);
        }

        return response(req, false, NAME, "Failed to delete User Map. Probably it is used. Check the log for more info.", result, "UNKNOWN");
    }

    @Authentication(response = ResponseType.JSON)
    public Result check_name(Http.Request req) throws ACLNoPermissionException {

        ObjectNode result = Json.newObject();
        permSystemCheck(req, ACLSubject.APPROVAL_SETTINGS, false);
        JsonNode json = req.body().asJson();

        // available starts as true, so the early exits for a missing name or mapid report the name
        // as available with a success status.
        result.put("available", true);

        if(json == null) {
            return response(req, false, NAME, "Expecting Json data", result, "INPUT");
        }

        ObjectNode object = (ObjectNode) json;
        if(!object.hasNonNull("name")) {
            result.put("available", true);
            return response(req, true, NAME, "Map name can't be empty!", result, "noerr");
        }
        if(!object.hasNonNull("mapid")) {
            return response(req, true, NAME, "Unique id can't be empty!", result, "noerr");
        }
        Integer mapid = object.get("mapid").asInt();

        // A positive mapid means an existing map is being renamed, so a name owned by that same
        // map counts as available. For example, with mapid 5 a name held by map 5 is available,
        // while one held by map 7 falls through to false. The name is looked up here exactly as
        // sent, without trimming.
        if(mapid > 0) {
            ApprovalMap checkName = ApprovalMap.findByName(object.get("name").asText());

            if(checkName == null) {
                result.put("available", true);
                return response(req, true, NAME, "Name is available", result, "noerr");
            } else {
                if(mapid.equals(checkName.getMapid())) {
                    result.put("available", true);
                    return response(req, true, NAME, "Your own Map name", result, "noerr");
                }
            }
        } else {
            // A mapid of zero or less is treated as a new map, and the name is trimmed before the
            // availability check.
            if(ApprovalMap.is_name_available(object.get("name").asText().trim())) {
                result.put("available", true);
                return response(req, true, NAME, "Map name is available!", result, "noerr");
            }
        }
        result.put("available", false);
        return response(req, true, NAME, "Map name not available!", result, "noerr");
    }

}
