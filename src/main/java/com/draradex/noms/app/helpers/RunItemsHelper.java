/*
 * Builds JSON for a list of run items: each item's own fields plus an "actions" map. The map is
 * keyed by admin log line type and sums up the item's unresolved log lines as status flags.
 * initItemsArray calls setItemActions for each item, and setItemActions calls initItem. Null or
 * empty input, or any exception, yields an empty JSON object instead of an array.
 */
package com.draradex.noms.app.helpers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.AdminLogLine;
import com.draradex.core.defines.Views;
import com.draradex.core.helpers.JsonMappedObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import models.reports.run.RunItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.libs.Json;

public class RunItemsHelper {
  private final static Logger log = LoggerFactory.getLogger(RunItemsHelper.class);

  public JsonNode initItemsArray(List<RunItem> runItems) {
    try {
      if (runItems != null && !runItems.isEmpty()) {
        ObjectMapper mapper = JsonMappedObject.getMapper();
        //Iterate over items and attach their actions
        List<ObjectNode> jsonArray = new ArrayList<>();
        for (RunItem item : runItems) {
          jsonArray.add(this.setItemActions(mapper, item));
        }
        // The list is serialized through the Internal view.
        return Object2ByteConvert.convertWithView(jsonArray, Views.Internal.class);
      }
    } catch (Exception e) {
      log.error("Failed with error: " + e.getMessage(), e);
    }
    return Json.newObject();
  }

  /**
   * Holds the summary for one log line type. Its flags start false and are changed by each
   * unresolved line of that type, in log order.
   */
  public static class CAction {
    public boolean active = false;
    public boolean pending = false;
    public boolean failed = false;
    public boolean success = false;
    public boolean retry = false;
    public boolean warning = false;
    public short warningCnt = 0;
    public String msg = "";
    public AdminLogLine logLine = null;
  }

  public ObjectNode setItemActions(ObjectMapper mapper, RunItem item) {
    ObjectNode itemJson = (ObjectNode) mapper.valueToTree(item);
    Map<String, CAction> actions = this.initItem(mapper, item);
    itemJson.set("actions", Json.toJson(actions));

    return itemJson;
  }

  /**
   * Resolved lines are skipped. A failed line sticks, so a later success leaves the type failed,
   * though a later pending line still sets pending. Pending followed by success gives success true
   * and pending false. The retry, logLine and msg fields are overwritten by every line, so they
   * describe the last unresolved line of the type. A void item never allows retry.
   */
  public Map<String, CAction> initItem(ObjectMapper mapper, RunItem item) {
    Map<String, CAction> actions = new HashMap<>();
    for (AdminLogLine logLine : item.getAdminLog().getLogLines()) {
      if (!logLine.isResolved()) {
        String type = logLine.getType();
        CAction action;
        if (!actions.containsKey(type)) {
          action = new CAction();
          actions.put(type, action);
        } else {
          action = actions.get(type);
        }
        if (logLine.getStatus().equals("failed") && !logLine.isResolved()) {
          action.failed = true;
          action.success = false;
          action.pending = false;
        } else if (logLine.getStatus().equals("success") && !action.failed) {
          action.success = true;
          action.pending = false;
        } else if (logLine.getStatus().equals("pending")) {
          action.pending = true;
        } else if (logLine.getStatus().equals("warning")) {
          action.warning = true;
          action.warningCnt++;
        }
        action.active = true;
        action.retry = logLine.isResolvable();
        action.logLine = logLine;
        action.msg = logLine.getMsg();

        if (item.getStatus().equals("void")) {
          action.retry = false;
        }
      }
    }
    // A failed "conversion" entry marks every type as failed, including itself, and copies the
    // conversion message into each of them.
    if (actions.containsKey("conversion")) {
      CAction action = actions.get("conversion");
      if (action.failed) {
        for (Map.Entry<String, CAction> entry : actions.entrySet()) {
          entry.getValue().failed = true;
          entry.getValue().success = false;
          entry.getValue().pending = false;
          entry.getValue().msg = action.msg;
        }
      }
    }
    return actions;
  }

}
