/*
 * Serves per-user chart data. fetch parses a date range and section flags and decides whose data
 * to show. It then asks Analytics for rows and reshapes them into JSON: a bar chart of daily
 * counts, and pie charts grouped by report name or by format. userBar pre-fills every day in the
 * range with zero, so days without rows still appear, and thins its labels to about five.
 * userPieReport emits one slice per returned row, or a single placeholder slice when there are
 * none. Both helpers are static and return objects holding parallel labels and data arrays.
 */
package controllers.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.helpers.DateHelper;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;

import io.ebean.SqlRow;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.reports.analytics.Analytics;

import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class UserAnalytics extends APIGlobal {

    @Inject
    public UserAnalytics(MessagesApi messages) {
        super(messages);
    }

    @Authentication(perms = {}, response = ResponseType.JSON)
    public Result fetch(Http.Request req) {
        ObjectNode result = Json.newObject();
        Date from = new Date();
        Date to = new Date();
        int userid = 0;
        // Read outside the try, so a failure here is not turned into the INPUT response.
        int currentUserId = getCurrentUser(req).getId();
        boolean all, convbar, reportpie, formatpie;
        try {

            // dtfrom and dtto are required; a missing or unreadable value throws and leads to the
            // INPUT error below. Dropping the time makes the range cover whole days.
            from = DateHelper.removeTime(RequestHelper.getParamLong(req, "dtfrom"));
            to = DateHelper.removeTime(RequestHelper.getParamLong(req, "dtto"));
            // Each flag is false unless present and true; all turns on every section regardless of
            // the others.
            convbar = RequestHelper.hasParam(req, "convbar") && RequestHelper.getParamBoolean(req, "convbar");
            reportpie = RequestHelper.hasParam(req, "reportpie") && RequestHelper.getParamBoolean(req, "reportpie");
            formatpie = RequestHelper.hasParam(req, "formatpie") && RequestHelper.getParamBoolean(req, "formatpie");
            all = RequestHelper.hasParam(req, "all") && RequestHelper.getParamBoolean(req, "all");

            // A caller with user-read permission may pick userid, where 0 selects themselves; any
            // other caller always gets their own data.
            if (permSystemCheck(req, ACLSubject.USER_READ, true)) {
                userid = RequestHelper.getParamInteger(req, "userid");
                if (userid == 0) userid = currentUserId;
            } else if (!permSystemCheck(req, ACLSubject.USER_READ, true)) {
                userid = currentUserId;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any parsing failure returns an INPUT error before any query runs.
            return response(req, false, "UserAnalytics",
                    "You didn't specify the needed parameters!",
                    result, "INPUT");
        }
        // With no flag set, the result is an empty object.
        if (convbar || all) {
            result.set("bardata", userBar(userid, from, to));
        }
        if (reportpie || all) {
            String groupby = "report_name";
            result.set("pieReportData", userPieReport(userid, from, to, groupby));
        }
        if (formatpie || all) {
            String groupby = "format";
            result.set("pieFormatConvData", userPieReport(userid, from, to, groupby));
        }
        return ok(result);
    }

    /**
     * Builds bar chart data from Analytics.UserBar rows, each read through a date column and a
     * number column.
     */
    public static JsonNode userBar(int userid, Date fromDate, Date toDate) {

        List<SqlRow> rows = Analytics.UserBar(userid, fromDate, toDate);

        Calendar start = Calendar.getInstance();
        start.setTime(fromDate);
        Calendar end = Calendar.getInstance();
        end.setTime(toDate);

        // Keys are yyyy-MM-dd strings, which sort in calendar order, so the later iteration yields
        // days chronologically.
        SortedMap<String, Integer> values = new TreeMap<>();

        /* Creating the Bars Data array map! */
        for (Date date = start.getTime(); !start.after(end); start.add(Calendar.DATE, 1), date = start.getTime()) {
            // Both ends are inclusive: a one-day range gives one entry, and a from after to gives
            // none.
            String curDarte = new SimpleDateFormat("yyyy-MM-dd").format(date);
            values.put(curDarte, (Integer) 0);
        }

        ObjectNode dataResult = Json.newObject();

        /* Putting our Bar Data */
        for (SqlRow sqlRow : rows) {
            String curDarte = new SimpleDateFormat("yyyy-MM-dd").format(sqlRow.getDate("date"));
            int count = sqlRow.getInteger("number");
            // Rows whose day lies outside the pre-filled range are ignored, and a repeated day
            // keeps the last row's count.
            if (values.containsKey(curDarte)) {
                values.remove(curDarte);
                values.put(curDarte, count);
            }
        }

        /* Iterateing to create Labels and Data JSON */
        List<Integer> data = new ArrayList<>();
        List<String> labels = new ArrayList<>();

        int index = 0;
        int totalValues;
        int divideBy;
        int total = 0;
        // Empty only when from is after to, since the range loop adds at least one day otherwise.
        if (values.entrySet().isEmpty()) {
            data.add(0);
            labels.add("No Data");
        } else {
            totalValues = values.size();
            /* if more than 5 values i will show only 5 Labels! */
            divideBy = Math.max(1, totalValues / 5);

            DateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat simpleFormat = new SimpleDateFormat("MMM dd");
            for (Map.Entry<String, Integer> entry : values.entrySet()) {
                data.add(entry.getValue());
                try {
                    // The last entry is always labelled, even when it falls between steps.
                    if ((index % divideBy != 0) && ((index + 1) != totalValues)) {
                        labels.add("");
                    } else {
                        // The key is parsed back into a date so it can be shown in short "MMM dd"
                        // form.
                        String curDarte = simpleFormat.format(format.parse(entry.getKey()));
                        labels.add(curDarte);
                    }
                } catch (Exception ex) {
                    // A parse failure only blanks the label; the count is still kept in data and
                    // total.
                    labels.add("");
                }
                total += entry.getValue();
                index++;
            }
        }
        dataResult.set("labels", Json.toJson(labels.toArray()));
        dataResult.set("data", Json.toJson(data.toArray()));
        // total is the sum of the daily counts over the whole range.
        dataResult.set("total", Json.toJson(total));

        return Json.toJson(dataResult);
    }

    /**
     * groupby is passed to Analytics and also used as the column name for each label, so it must
     * name a column the query returns.
     */
    public static JsonNode userPieReport(int userid, Date fromDate, Date toDate, String groupby) {

        List<SqlRow> rows = Analytics.UserPieReport(userid, fromDate, toDate, groupby);

        ObjectNode dataResult = Json.newObject();
        List<Integer> data = new ArrayList<>();
        List<String> labels = new ArrayList<>();

        // An empty result yields one slice of value 1 labelled No Data, whereas userBar's
        // placeholder value is 0.
        if (rows.isEmpty()) {
            data.add(1);
            labels.add("No Data");
        } else {
            /* Putting our Pie Data */
            for (SqlRow sqlRow : rows) {
                data.add(sqlRow.getInteger("number"));
                labels.add(sqlRow.getString(groupby));
            }
        }


        dataResult.set("data", Json.toJson(data));
        dataResult.set("labels", Json.toJson(labels));

        return Json.toJson(dataResult);
    }

}
