/*
 * Answers JSON requests for analytics records: a sorted page of all records, a page of one user's
 * log records, a single record by id, and pie-chart data for a time window. Each public action is
 * marked for JSON authentication. All of them except listLogs run an ANALYTICS_VIEW check before
 * reading parameters. Paged actions return "items" plus "pages" taken from the model's paged list,
 * and parameter failures go back through the inherited response helper with the "INPUT" code.
 * fetch hands its window to the private pie helper, which turns the model's SQL rows into
 * label/value nodes.
 */
package controllers.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;

import io.ebean.PagedList;
import io.ebean.SqlRow;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;

import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class Analytics extends APIGlobal {

    @Inject
    public Analytics(MessagesApi messages) {
        super(messages);
    }

    @Authentication(response = ResponseType.JSON)
    public Result list(Http.Request req) throws ACLNoPermissionException {
        ObjectNode result = Json.newObject();
        // The boolean result is not used here, whereas listLogs and Dashboard.load pass true and
        // branch on the returned value.
        permSystemCheck(req, ACLSubject.ANALYTICS_VIEW, false);

        int page;
        String sortby;
        try {
            // Both parameters are read in one try, so a missing or unparsable page or sort gives
            // the same "INPUT" reply.
            page = RequestHelper.getParamInteger(req, "page");
            sortby = RequestHelper.getParamString(req, "sort");
        } catch (Exception e) {
            return response(req,false, "Analytics", "You didn't specify the needed parameters!", result, "INPUT");
        }

        JsonNode jsonres = Json.newObject();
        // Page size is fixed at 200, and the third argument is the sort string, which selects a
        // different getPage overload from the int user id used in listLogs.
        PagedList<models.reports.analytics.Analytics> analyticsPage =
                models.reports.analytics.Analytics.getPage(page, 200, sortby);

        jsonres = Json.toJson(analyticsPage.getList());
        result.set("items", jsonres);
        result.put("pages", analyticsPage.getTotalPageCount());

        return ok(result);
    }

    @Authentication(response = ResponseType.JSON)
    public Result listLogs (Http.Request req) throws ACLNoPermissionException {
        ObjectNode result = Json.newObject();
        // Defaults to the caller's own id, so without a true USER_READ result the logs returned
        // are the caller's own.
        int userid = AuthAction.getCurrentUser(req).getId();
        int page, limit;
        try {
            page = RequestHelper.getParamInteger(req, "page");
            // limit is optional and falls back to 50 rows per page, while page is required.
            limit = RequestHelper.hasParam(req, "limit") ? RequestHelper.getParamInteger(req, "limit") : 50;
            // Because this check sits inside the try, any exception it throws is also answered
            // with the "INPUT" message rather than leaving the method.
            if (permSystemCheck(req, ACLSubject.USER_READ,true)) {
                if (RequestHelper.hasParam(req, "userid")) {
                    userid = RequestHelper.getParamInteger(req, "userid");
                }
            }
        } catch (Exception e) {
            return response(req,false, "Analytics", "You didn't specify the needed parameters!", result, "INPUT");
        }

        JsonNode jsonres = Json.newObject();
        PagedList<models.reports.analytics.Analytics> analyticsPage =
                models.reports.analytics.Analytics.getPage(page, limit, userid);

        jsonres = Json.toJson(analyticsPage.getList());
        result.set("items", jsonres);
        result.put("pages", analyticsPage.getTotalPageCount());

        return ok(result);
    }

    @Authentication(response = ResponseType.JSON)
    public Result fetch(Http.Request req) throws ACLNoPermissionException {
        ObjectNode result = Json.newObject();
        permSystemCheck(req, ACLSubject.ANALYTICS_VIEW, false);

        long from; long to;
        try {
            // Both values are epoch milliseconds, since pie passes them straight into Timestamp.
            from = RequestHelper.getParamLong(req, "dtfrom");
            to = RequestHelper.getParamLong(req, "dtto");
        } catch (Exception e) {
            e.printStackTrace();
            return response(req, false, "Analytics", "You didn't specify the needed parameters!", result, "INPUT");
        }

        result.set("piedata", pie(from, to));
        return ok(result);
    }

    @Authentication(response = ResponseType.JSON)
    public Result get(Http.Request req, long analyticid) throws ACLNoPermissionException {
        ObjectNode result = Json.newObject();
        permSystemCheck(req, ACLSubject.ANALYTICS_VIEW, false);

        models.reports.analytics.Analytics analyticsRow =
                models.reports.analytics.Analytics.getbyid(analyticid);

        if (analyticsRow != null) {
            JsonNode jsonNode = Json.toJson(analyticsRow);
            // The found row is returned bare, not wrapped in the result object that the error path
            // uses.
            return ok(jsonNode);
        }
        return response(req, false, "Analytics", "Can't find row!", result, "UNKNOWN");
    }

    private static JsonNode pie (long from, long to) {
        Timestamp fromDate = new Timestamp(from);
        Timestamp toDate = new Timestamp(to);
        List<SqlRow> rows =
                models.reports.analytics.Analytics.pie(fromDate, toDate);

        List<ObjectNode> dataResult = new ArrayList<>();

        rows.forEach(sqlRow -> {
            ObjectNode tmpNode = Json.newObject();
            // Each SQL row becomes one slice: a row with amount 12 and bp_name "A" gives
            // {"value":12,"label":"A","create":<created>}, and slices keep the row order returned
            // by the model.
            tmpNode.put("value", sqlRow.getInteger("amount"));
            tmpNode.put("label", sqlRow.getString("bp_name"));
            tmpNode.put("create", sqlRow.getString("created"));
            dataResult.add(tmpNode);
        });

        return Json.toJson(dataResult);
    }
}
