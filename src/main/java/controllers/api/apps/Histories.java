/*
 * Serves report run history as JSON. list narrows runs by user, date range, source, report, input
 * server and filterby text. It returns either a page with the total count plus report and
 * input-server lists for building filters, or, in refresh mode, only the runs newer than the
 * client's last seen run. Each run gets per-user permissions through initBeanPerms before it is
 * serialized with the Internal view. last_runs reuses runs to return the current user's latest
 * entries.
 */
package controllers.api.apps;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.Views;
import com.draradex.core.helpers.DateHelper;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.Object2ByteConvert;

import io.ebean.PagedList;
import io.ebean.SqlRow;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.reports.Report;
import models.reports.run.ReportRun;
import models.reports.run.ReportRunSrc;
import models.system.InputServer;
import models.users.User;

import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class Histories extends APIGlobal {

  public static String NAME = "ReportsRun";

  @Inject
  public Histories(MessagesApi messages) {
    super(messages);
  }

  @Authentication(response = ResponseType.JSON)
  public Result list(Http.Request req) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();
    User filterUser = getCurrentUser(req);
    String filterby = "all";
    ReportRunSrc filterBySrc = null;
    int reportid = 0;
    int inputserverid = -1;
    Date from = new Date(), to = new Date();
    boolean isRefresh = false;

    long lastdate  = 0, lastrunid = 0;

    // This check runs outside the try, so anything it throws leaves list rather than reaching the
    // INPUT response below.
    permSystemCheck(req, ACLSubject.APPLICATIONS, false);

    try {
      // Callers with USER_MOD can choose whose runs to see with the id parameter: -1 clears the
      // user filter so all users are included, a positive id selects that user, and any other
      // value keeps the current user. Callers without it always see only their own runs.
      if (permSystemCheck(req, ACLSubject.USER_MOD, true)) {
        int userid = RequestHelper.getParamInteger(req, "id");
        if (userid == -1) {
          userid = -1;
          filterUser = null;
        } else if (userid > 0) {
          filterUser = User.getuserbyid(userid);
        }
      } else if (!permSystemCheck(req, ACLSubject.USER_MOD, true)) {
        filterUser = getCurrentUser(req);
      } else {
        filterUser = null;
      }

      // When no dtfrom is given, from defaults to one month before now and keeps the current time
      // of day; supplied dtfrom and dtto values are passed through DateHelper.removeTime.
      Calendar cal = Calendar.getInstance();
      cal.add(Calendar.MONTH, -1);

      // page defaults to 1 and limit to 10.
      int page = RequestHelper.hasParam(req, "page") ? RequestHelper.getParamInteger(req, "page") : 1;
      int limit = RequestHelper.hasParam(req, "limit") ? RequestHelper.getParamInteger(req, "limit") : 10;
      from = RequestHelper.hasParam(req, "dtfrom")
              ? DateHelper.removeTime(RequestHelper.getParamLong(req, "dtfrom"))
              : cal.getTime();
      to = RequestHelper.hasParam(req, "dtto")
              ? DateHelper.removeTime(RequestHelper.getParamLong(req, "dtto"))
              : new Date();

      // -1 means no input-server filter, the same sentinel that reports checks.
      inputserverid = RequestHelper.hasParam(req, "inputserverid")
              ? RequestHelper.getParamInteger(req, "inputserverid")
              : -1;

      filterby = RequestHelper.getParamString(req, "filterby").trim();
      // An absent filterbysrc or the value "all" leaves the source unfiltered; any other value
      // must match a ReportRunSrc constant exactly, or valueOf throws and the caller gets the
      // INPUT error response.
      filterBySrc = RequestHelper.hasParam(req, "filterbysrc")
              && !(RequestHelper.getParamString(req, "filterbysrc").equals("all"))
              ? ReportRunSrc.valueOf(RequestHelper.getParamString(req, "filterbysrc"))
              : null;
      reportid = RequestHelper.getParamInteger(req, "filterbyRepCode");

      // Refresh mode needs lastdate and lastrunid, which mark the newest run the client already
      // holds; the result then leaves out total, reports and inputServers.
      if (RequestHelper.hasParam(req, "refresh") &&
              RequestHelper.getParamBoolean(req, "refresh")) {
        isRefresh = true;
        lastdate = RequestHelper.getParamLong(req, "lastdate");
        lastrunid = RequestHelper.getParamLong(req, "lastrunid");
      }

      ObjectMapper mapper = Json.mapper();
      mapper.writerWithView(Views.Internal.class);
      List<ReportRun> runsList;

      if (isRefresh) {
        runsList = ReportRun.getRefreshed(filterUser, reportid, filterby,
                filterBySrc, inputserverid, from, to, lastrunid, lastdate);
      } else {
        // The input servers visible to the logged-in user, not to filterUser, feed both
        // inputServers and the group names produced by reports.
        List<InputServer> allInputServers = InputServer.getList(getCurrentUser(req), false);
        PagedList<ReportRun> runs = runs(filterUser, from, to, page, limit,
                filterby, filterBySrc, reportid, inputserverid);
        runsList = runs.getList();
        result.put("total", runs.getTotalCount());
        result.set("reports", reports(filterUser, inputserverid, allInputServers));
        result.set("inputServers", Json.toJson(allInputServers));
      }

      // Computed once and applied to every run, so a single permission check covers the whole
      // list.
      boolean hasSmartEngine = permSystemCheck(req, ACLSubject.SMARTENGINE_ACCESS, true);
      for (ReportRun run: runsList) {
        run.initBeanPerms(getCurrentUser(req), hasSmartEngine);
      }

      result.set("data", Object2ByteConvert.convertWithView(runsList, Views.Internal.class));
      // userid is always the logged-in user, even when filterUser points to someone else or is
      // null.
      result.put("userid", getCurrentUser(req).getId());
      return response(req, true, "ReportRun", "success", result, "noerr");
    } catch (Exception e) {
      e.printStackTrace();
      return response(req, false, "ReportRun", "You didn't specify the needed parameters!", result, "INPUT", e);
    }
  }

  /**
   * Reorders its arguments into ReportRun.getPageUserHistory's order; list and last_runs both page
   * through it.
   */
  public static PagedList<ReportRun> runs(User filterUser,
                                          Date from, Date to, int page, int limit,
                                          String filterby,
                                          ReportRunSrc filterBySrc,
                                          int filterbyRepCode, int inputserverid) {
    return ReportRun.getPageUserHistory(filterUser, page, limit,
            filterby, filterBySrc, filterbyRepCode, from, to, inputserverid);
  }

  @Authentication(response = ResponseType.JSON)
  public Result last_runs(Http.Request req) {
    ObjectNode result = Json.newObject();

    try {
      // limit defaults to 5, and the remaining arguments are the starting values list uses: null
      // dates, filterby "all", no source, report 0 and input server -1.
      int limit = RequestHelper.hasParam(req, "limit")
              ? RequestHelper.getParamInteger(req, "limit")
              : 5;

      Calendar cal = Calendar.getInstance();
      cal.add(Calendar.MONTH, -1);

      PagedList<ReportRun> histories = runs(getCurrentUser(req), null, null,
              1, limit, "all", null, 0, -1);

      result.set("history", Object2ByteConvert.convertWithView(histories.getList(), Views.Internal.class));
      return response(req, true, "ReportRun", "success", result, "noerr");
    } catch (Exception e) {

      e.printStackTrace();
      return response(req, false, "Histories", "something went wrong while retriving data", result, "INPUT", e);
    }
  }

  /**
   * Builds the report filter entries. Each row from Report.getPageReport(filterUser) is kept
   * unless an input-server filter is set and the row's server differs. group is looked up by
   * server id, so a row with inputserverid 3, where server 3 is named "Main", gets group "Main",
   * and a server the current user cannot see gives null.
   */
  private JsonNode reports(User filterUser, int inputserverid, List<InputServer> allInputServers) {
    Map<Integer, String> map = new HashMap<Integer, String>();
    for (InputServer i : allInputServers) {
      map.put(i.getId(), i.getName());
    }
    List<SqlRow> reports = Report.getPageReport(filterUser);
    List<ObjectNode> dataResult = new ArrayList<ObjectNode>();
    for (SqlRow sqlRow : reports) {
      if (inputserverid != -1) {
        // getInteger returns an Integer that is unboxed for this comparison, so a null
        // inputserverid column would throw NullPointerException.
        if (sqlRow.getInteger("inputserverid") != inputserverid) {
          continue;
        }
      }
      ObjectNode tmpNode = Json.newObject();
      tmpNode.put("reportid", sqlRow.getInteger("reportid"));
      tmpNode.put("reportname", sqlRow.getString("name"));
      tmpNode.put("group", map.get(sqlRow.getInteger("inputserverid")));
      tmpNode.put("inputserverid", sqlRow.getInteger("inputserverid"));
      dataResult.add(tmpNode);
    }
    return Json.toJson(dataResult);
  }
}
