/*
 * Provides JSON endpoints to read, create, update and delete approval maps with their levels, and
 * to check whether a map name is free. Each endpoint first runs the system ACL check for approval
 * settings. Create and update share one flow: validate the body's "map" object and its "name",
 * make sure no other map holds that name, save through ApprovalMap.CreateEdit, record an activity
 * for the current user, then write the optional "levels" array through createUpdateLevels. On
 * update, stored levels missing from the array are deleted; level slots run 1 to 7 and are
 * addressed as "L1" to "L7".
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

import java.util.Arrays;
import java.util.Iterator;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.approval.ApprovalMap;
import models.approval.ApprovalMapLevel;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class ApprovalMaps extends APIGlobal {

  private static final Logger.ALogger logger = Logger.of(ApprovalMaps.class);
  public static String NAME = "Approval Map";

  @Inject
  public ApprovalMaps(MessagesApi messages) {
    super(messages);
  }

  /**
   * Returns the map under "map" and its levels under "levels"; a deleted map is reported as
   * removed instead of being returned.
   */
  @Authentication(response = ResponseType.JSON)
  public Result map_get(Http.Request req, Integer mapid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();

    permSystemCheck(req, ACLSubject.APPROVAL_SETTINGS, false);

    ApprovalMap map = ApprovalMap.getbyid(mapid);
    if (map != null) {
      if(map.isDeleted()) {
          logger.error("Approval Maps - map_get - Map '" + mapid +  "' already removed from system!");
          return response(req, false, NAME, "Map was removed from system!", result,
                  "UNKNOWN");
      }
      result.set("map", Json.toJson(map));
      result.set("levels", Json.toJson(ApprovalMapLevel.getMapLevels(mapid)));

      return response(req, true, NAME, "Getting map settings with levels", result,
              "noerr");
    } else {
      return response(req, false, NAME, "Can't find map!", result,
              "UNKNOWN");
    }
  }

  /**
   * Existence and deletion are checked before the body is read, so an unknown id gets "Can't find
   * map!" even with a malformed body. Renaming is blocked only when findByName returns a different
   * map: map 4 keeping a name held by map 4 passes, taking one held by map 9 fails.
   */
  @Authentication(response = ResponseType.JSON)
  public Result map_update(Http.Request req, int mapid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();

    permSystemCheck(req, ACLSubject.APPROVAL_SETTINGS, false);

    ApprovalMap map = ApprovalMap.getbyid(mapid);
    if (map != null) {
      if(map.isDeleted()) {
          logger.error("Map '" + mapid +  "' already removed from system!");
          return response(req, false, NAME, "Approval Maps was removed from system!", result,
                  "UNKNOWN");
      }

    } else {
      return response(req, false, NAME, "Can't find map!", result,
              "UNKNOWN");
    }

    JsonNode json = req.body().asJson();
    JsonNode mapjson = null;
    JsonNode levelsjson = null;

    if (json == null) {
      return response(req, false, NAME, "Expecting Json data", result, "INPUT");
    }
    try {
    // The body must hold a non-null "map" object with a non-null "name".
    if (!json.hasNonNull("map")) {
      return response(req, false, NAME, "Map name can't be empty!", result, "INPUT");
    } else {
      mapjson = json.get("map");
      if (!mapjson.hasNonNull("name")) {
        return response(req, false, NAME, "ApprovalMap name can't be empty!", result, "INPUT");
      }
      ApprovalMap foundmap = ApprovalMap.findByName(mapjson.get("name").asText());
      if (foundmap != null && mapid != foundmap.getMapid()) {
        return response(req, false, NAME, "ApprovalMap name already in use by: " + foundmap.getName() + " - id: (" + foundmap.getMapid() + ")", result, "INPUT");
      }
    }

    String mapName = mapjson.get("name").asText();
    // Without "levels", createUpdateLevels is not called, so stored levels are neither changed nor
    // deleted.
    if (json.hasNonNull("levels")) {
      levelsjson = json.get("levels");
    }

    // Main map update

      ApprovalMap newMap = ApprovalMap.CreateEdit(mapid, mapName,false);

      // The activity is recorded before the levels are written, so it is recorded even when the
      // level step then returns an error.
      getCurrentUser(req).addActivity(ActivityAction.UPDATED_MAP, 0L, mapid,
              new String[]{newMap.getMapid() + "", newMap.getName() + ""});

      String err = "";
    if (levelsjson != null) {
      // The cast expects "levels" to be a JSON array; any other node type throws
      // ClassCastException, which the catch below reports as a generic update error.
      err = createUpdateLevels((ArrayNode) levelsjson, newMap.getMapid(), false);
      // A non-empty string from createUpdateLevels is a validation message returned to the client.
      if (err.length() > 0) {
        return response(req, false, NAME, err, result, "UNKNOWN");
      }
    }

      result.put("newid", newMap.getMapid());
      return response(req, true, NAME, "Map was updated successfully", result,
              "noerr");
    } catch (Exception e) {
      e.printStackTrace();
      return response(req, false, NAME, "Error occurs while updating map!", result,
              "UNKNOWN");
    }
  }

  /**
   * Same validation as update, except the name must be wholly unused per is_name_available. Id 0
   * with the creation flag makes CreateEdit produce a new map, whose id then goes into the
   * activity, the levels and the "newid" field of the reply.
   */
  @Authentication(response = ResponseType.JSON)
  public Result map_create(Http.Request req) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();

    permSystemCheck(req, ACLSubject.APPROVAL_SETTINGS, false);

    JsonNode json = req.body().asJson();
    JsonNode mapjson = null;
    JsonNode levelsjson = null;

    if (json == null) {
      return response(req, false, NAME, "Expecting Json data", result, "INPUT");
    }
    if (!json.hasNonNull("map")) {
      return response(req, false, NAME, "Map name can't be empty!", result, "INPUT");
    } else {
      mapjson = json.get("map");
      if (!mapjson.hasNonNull("name")) {
        return response(req, false, NAME, "Map name can't be empty!", result, "INPUT");
      }
      if (!ApprovalMap.is_name_available(mapjson.get("name").asText())) {
        return response(req, false, NAME, "Map name already exists!", result, "INPUT");
      }
    }

    if (json.hasNonNull("levels")) {
      levelsjson = json.get("levels");
    }

    // Main map creation
    try {
      String mapName = mapjson.get("name").asText();
      ApprovalMap newMap = ApprovalMap.CreateEdit(0, mapName, true);

      getCurrentUser(req).addActivity(ActivityAction.CREATED_MAP, 0L, newMap.getMapid(),
              new String[]{newMap.getMapid() + "", newMap.getName()+""});

      String err = "";

      if (levelsjson != null) {
        err = createUpdateLevels((ArrayNode) levelsjson, newMap.getMapid(), true);
        if (err.length() > 0) {
          return response(req, false, NAME, err, result, "UNKNOWN");
        }
      }

      result.put("newid", newMap.getMapid());
      return response(req, true, NAME, "Map was created successfully", result,
              "noerr");
    } catch (Exception e) {
      e.printStackTrace();
      result.put("exception", e.getMessage());
      return response(req, false, NAME, "Failed to create a new Map", result,
              "UNKNOWN");
    }
  }

  /**
   * Saves each level in the array and returns an error message, or an empty string on success.
   * Each level's "id" clears its slot in forDelete; on update, every slot from 1 to 7 still set is
   * deleted by key "L" plus the slot. For example, levels with ids 1 and 3 cause L2, L4, L5, L6
   * and L7 to be deleted. A level without a name stops the loop before any deletion, after earlier
   * levels were already saved.
   */
  private String createUpdateLevels(ArrayNode levelsjson, int mapid, boolean isCreation) throws Exception {
    Iterator<JsonNode> lvlIterator = levelsjson.elements();
    // Eight slots let level ids index the array directly; slot 0 is never read by the deletion
    // loop, and all slots start marked for deletion.
    boolean[] forDelete = new boolean[8];
    Arrays.fill(forDelete, true);

    while (lvlIterator.hasNext()) {
      JsonNode lvlNode = lvlIterator.next();
      if (!lvlNode.hasNonNull("name")) {
        return ("level name can't be empty!");
      }
      ApprovalMapLevel.CreateEdit(mapid, lvlNode.get("name").asText(), lvlNode, isCreation);
      forDelete[lvlNode.get("id").asInt()] = false;
    }
    // Only an update deletes levels left out of the request.
    if (!isCreation) {
      for (int i = 1; i <= 7; i++) {
        if (forDelete[i]) {
          ApprovalMapLevel.deleteLevel(mapid, "L" + i);
        }
      }
    }

    return "";
  }

  /**
   * The map is read before deletion so its id and name can still go into the activity afterwards.
   * Any exception from deleteMap or the activity is logged and reported with a hint that the map
   * may still be in use.
   */
  @Authentication(response = ResponseType.JSON)
  public Result map_delete(Http.Request req, Integer mapid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();

    permSystemCheck(req, ACLSubject.APPROVAL_SETTINGS, false);

    try {
      ApprovalMap map = ApprovalMap.getbyid(mapid);
      if (map == null) {
        return response(req, false, NAME, "Can't find map!", result, "UNKNOWN");
      }
      ApprovalMap.deleteMap(mapid);

      getCurrentUser(req).addActivity(ActivityAction.DELETED_MAP, 0L, mapid,
              new String[]{map.getMapid() + "", map.getName() + ""});
      return response(req, true, NAME, "Map was deleted successfully", result,
              "noerr");
    } catch (Exception e) {
      logger.error("map_delete failed: " + e.getMessage(), e);
      return response(req, false, NAME, "Failed to delete Map. Probably it is used. Check the log for more info.", result,
              "UNKNOWN");
    }

  }

  /**
   * Reports whether a name can be used, always as a successful response with the verdict in
   * "available"; a missing name or mapid also reports true. A positive mapid is an edit: the name
   * is available when no map has it or the owner is that same id, so mapid 5 with a name owned by
   * map 5 replies "Your own Map name". Otherwise it is a new map and goes through
   * is_name_available with the name trimmed; the edit path does not trim.
   */
  @Authentication(response = ResponseType.JSON)
  public Result check_name(Http.Request req) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();

    permSystemCheck(req, ACLSubject.APPROVAL_SETTINGS, false);

    JsonNode json = req.body().asJson();

    // Starts as true so that every early return reports the name as available.
    result.put("available", true);

    if (json == null) {
      return response(req, false, NAME, "Expecting Json data", result, "INPUT");
    }

    // The cast expects the body to be a JSON object.
    ObjectNode object = (ObjectNode) json;
    if (!object.hasNonNull("name")) {
      result.put("available", true);
      return response(req, true, NAME, "Map name can't be empty!", result,
              "noerr");
    }

    if (!object.hasNonNull("mapid")) {
      return response(req, true, NAME, "Unique id can't be empty!", result,
              "noerr");
    }

    Integer mapid = object.get("mapid").asInt();

    if (mapid > 0) {
      // It's Edit
      ApprovalMap checkName = ApprovalMap.findByName(object.get("name").asText());
      if (checkName == null) {
        result.put("available", true);
        return response(req, true, NAME, "Name is available", result,
                "noerr");
      } else {
        if (mapid.equals(checkName.getMapid())) {
          result.put("available", true);
          return response(req, true, NAME, "Your own Map name", result,
                  "noerr");
        }
      }
    } else {
      if (ApprovalMap.is_name_available(object.get("name").asText().trim())) {
        result.put("available", true);
        return response(req, true, NAME, "Map name is available!", result,
                "noerr");
      }
    }

    // Reached when another map holds the name on edit, or is_name_available refuses it for a new
    // map.
    result.put("available", false);
    return response(req, true, NAME, "Map name not available!", result,
            "noerr");
  }
}
