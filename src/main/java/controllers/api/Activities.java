/*
 * Serves activity records as JSON through two authenticated endpoints: list pages the activities
 * of one user, newest first, and types pages activities selected by a numeric toid and attaches a
 * lookup table of the users behind them. Both read page and limit from the request, fetch an Ebean
 * PagedList sorted by created in descending order, and reply through the inherited response helper
 * with total and data fields, or with an INPUT error when the parameters can't be read.
 */
package controllers.api;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.OrderDir;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;

import io.ebean.PagedList;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.system.Activity;
import models.users.User;

import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class Activities extends APIGlobal {

  @Inject
  public Activities(MessagesApi messages) {
    super(messages);
  }

  @Authentication(response = ResponseType.JSON)
  public Result list(Http.Request req) {
    ObjectNode result = Json.newObject();
    try {
      User userActivity = getCurrentUser(req);
      // A missing userid becomes 0, which keeps the current user. Any positive id switches to that
      // user and then runs the USER_READ system check.
      int userid = RequestHelper.hasParam(req, "userid") ? RequestHelper.getParamInteger(req, "userid") : 0;
      if (userid > 0) {
        userActivity = User.getuserbyid(userid);
        permSystemCheck(req, ACLSubject.USER_READ, false);
      }

      // page and limit have no defaults here. If reading either one throws, the catch below turns
      // it into the INPUT error reply.
      int page = RequestHelper.getParamInteger(req, "page");
      int limit = RequestHelper.getParamInteger(req, "limit");
      PagedList<Activity> activities = Activity.getPage(userActivity, page, limit, "created", OrderDir.DESC);
      result.put("total", activities.getTotalCount());
      result.set("data", Json.toJson(activities.getList()));

      return response(req, true, "Activities", "success", result, "noerr");
    } catch (Exception e) {
      return response(req, false, "Activities", "You didn't specify the needed parameters!", result, "INPUT");
    }
  }

  @Authentication(response = ResponseType.JSON)
  public Result types(Http.Request req) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();
    // Sits outside the try, so it runs before any parameter is read and anything it throws leaves
    // through the method's throws clause.
    permSystemCheck(req, ACLSubject.USER_READ, false);

    int toid, page, limit;
    try {
      toid = RequestHelper.getParamInteger(req, "toid");
      page = RequestHelper.getParamInteger(req, "page");
      limit = RequestHelper.getParamInteger(req, "limit");
    } catch (Exception e) {
      return response(req, false, "Activities", "You didn't specify the needed parameters!", result, "INPUT");
    }

    PagedList<Activity> activities = Activity.getPageByType(toid, null, page, limit, "created", OrderDir.DESC);
    result.put("total", activities.getTotalCount());

    ObjectNode jsonUsers = Json.newObject();
    // Builds the users map from the first activity of each user only, by scanning earlier entries.
    // For example, activities by users 5, 7, 5 give keys "5" and "7", and the third entry is
    // skipped when j=0 matches.
    for (int i = 0; i < activities.getList().size(); i++) {
      boolean exist = false;
      for (int j = 0; j < i && !exist; j++) {
        if (activities.getList().get(j).getUser().getId() == activities.getList().get(i).getUser().getId()) {
          exist = true;
        }
      }
      if (exist) {
        continue;
      }
      User user = activities.getList().get(i).getUser();

      ObjectNode tmpNode = Json.newObject();
      tmpNode.put("id", user.getId());
      tmpNode.put("name", user.getDisplayName());
      tmpNode.put("pic", user.getProfileThumbnail());
      jsonUsers.set(Integer.toString(user.getId()), tmpNode);
    }

    result.set("data", Json.toJson(activities.getList()));
    result.set("users", jsonUsers);

    return response(req, true, "Activities", "success", result, "noerr");
  }

}
