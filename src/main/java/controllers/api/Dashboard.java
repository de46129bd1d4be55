/*
 * Builds a user's dashboard in one JSON response: recent report runs, bar and pie chart analytics,
 * display name, last login and latest activities. Every date-bound section uses the same window,
 * from one month before the request up to the request time.
 */
package controllers.api;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.OrderDir;
import com.draradex.core.defines.Views;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.auth.session.UserSession;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.Object2ByteConvert;

import controllers.api.apps.Histories;

import io.ebean.PagedList;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.reports.run.ReportRun;
import models.system.Activity;
import models.users.User;

import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class Dashboard extends APIGlobal {

    @Inject
    public Dashboard(MessagesApi messages) {
        super(messages);
    }

    @Authentication(response = ResponseType.JSON)
    public Result load(Http.Request req) throws JsonProcessingException, ACLNoPermissionException {
        ObjectNode result = Json.newObject();

        /**
         * Lets Get User history for the last month
         */
        User currentUser = AuthAction.getCurrentUser(req);
        Calendar cal = Calendar.getInstance();
        // Calendar moves back one calendar month and clamps the day when that month is shorter, so
        // the window follows month length rather than a fixed number of days.
        cal.add(Calendar.MONTH, -1);
        Date from = cal.getTime();
        Date to = new Date();

        // The returned page's list feeds "history" and its total count feeds "hcount".
        PagedList<ReportRun> histories = Histories.runs(currentUser,from, to,1, 3, "all", null, 0, -1);

        List<ReportRun> historiesRun = histories.getList();
        // The boolean result is handed to each run's initBeanPerms before the runs are serialized.
        boolean hasSmartEngine = permSystemCheck(req, ACLSubject.SMARTENGINE_ACCESS, true);

        for (ReportRun run : historiesRun) {
            run.initBeanPerms(AuthAction.getCurrentUser(req), hasSmartEngine);
        }

        /**
         * This section will return Chart Data
         */
        /**
         * Lets fetch some Analytics for the current logged in user (Bar)
         */
        result.set("bardata",  UserAnalytics.userBar(currentUser.getId(), from, to));

        /**
         * Lets fetch some Analytics for the current logged in user (Pie)
         */
        result.set("pieReportData", UserAnalytics.userPieReport(currentUser.getId(), from, to, "report_name"));

        /**
         * Lets fetch some Analytics for the current logged in user (Pie)
         */
        result.set("pieFormatConvData", UserAnalytics.userPieReport(currentUser.getId(), from, to, "format"));

        /**
         * Return History data
         */
        result.set("history", Object2ByteConvert.convertWithView(historiesRun, Views.Internal.class));
        // hcount is the total count across all pages, not the number of runs placed in history.
        result.put("hcount", histories.getTotalCount());

        /**
         * User's display name
         */
        String displayName = AuthAction.getCurrentUser(req).getFirstname();
        // One particular first name, compared ignoring case, is shown as "Admin", and every other
        // name is shown as stored.
        if (displayName.equalsIgnoreCase("b2win")) displayName = "Admin";
        result.put("displayname", displayName);

        // lastlogin is a number (session start in epoch milliseconds) when an online session
        // exists and a text message otherwise, so clients must handle both types.
        UserSession session = UserSession.getOnlineSession(currentUser.getId());
        if (session != null) {
            result.put("lastlogin", session.getStarted().toEpochMilli());
        } else {
            result.put("lastlogin", "Logged in first time.");
        }

        /**
         * Lets Load Activities using paging system:
         */
        PagedList<Activity> activities = Activity.getPage(currentUser, 1,5,"created", OrderDir.DESC);
        // Only the five newest activities by creation time are sent, with acttotal giving the full
        // count.
        result.set("actsdata", Json.toJson(activities.getList()));
        result.put("acttotal", activities.getTotalCount());

        return ok(result);
    }

}
