/*
 * Provides the reports area: an HTML shell page gated on B2OUTPUT_MOD, and a JSON endpoint that
 * feeds a paged, sortable, searchable table. The list action decodes the table request through
 * DataTableInput and maps the column index to a sort field. It then fetches one page of reports
 * for the current user and turns each into a row, including HTML label snippets. Counts for the
 * whole set and the filtered set are returned with the rows.
 */
package controllers;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.helpers.Breadcrumbs;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.DataTableInput;

import io.ebean.PagedList;

import java.util.List;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.reports.Report;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;
import play.twirl.api.HtmlFormat;

import views.html.pages.reports.list;
import views.html.pages.reports.main;

/**
 * Reports Controller
 */
public class Reports extends APIGlobal {

    private static final Logger.ALogger logger = Logger.of(Reports.class);

    @Inject
    public Reports(MessagesApi messages) {
        super(messages);
    }

    /**
     * Reports list page
     *
     * @param req Request
     * @return Result
     */
    @Authentication(response = ResponseType.HTML)
    public Result index(Http.Request req) throws Exception {
        // When the check returns false, the user is redirected to the site root instead of being
        // shown the page.
        if (!permSystemCheck(req, ACLSubject.B2OUTPUT_MOD, true))
            return redirect("/");

        final Breadcrumbs breadcrumbs = new Breadcrumbs(getMessages(req));
        breadcrumbs.addlink("link.home",  routes.Home.index().url(), "home", null);
        breadcrumbs.addlink("link.reports", "/b2output/reports", "stack", null);
        final Html innerContent = list.render(getMessages(req));

        final Html content = main.render("ReportsListCtrl", breadcrumbs, innerContent, true, true);
        return MainPageResult(req, content);
    }

    @Authentication(response = ResponseType.JSON)
    public Result list(Http.Request req) {
        final ObjectNode result = Json.newObject();

        final models.users.User user = AuthAction.getCurrentUser(req);

        final DataTableInput reqInput = new DataTableInput(req);

        // Array positions are the sort columns, so col 1 sorts by name and col 6 by updated; col
        // must lie in 0..7 for this lookup, which runs before the try below.
        String[] cols = new String[]{"reportid", "name" , "report", "inputserverid", "createdby", " ", "updated", "created"};
        final String colName = cols[reqInput.col];

        // The unfiltered total is taken before paging. The filtered total starts equal to it and
        // is replaced only when a search term is present.
        int total = Report.getTotalReports(user, false), totalAfterFilter = total;

        try {

            // Turns the row offset into a one-based page number, so start 20 with amount 10 gives
            // page 3. An amount of zero makes the division throw, and the catch turns that into a
            // 400 response.
            int page = (reqInput.start / reqInput.amount) + 1;
            PagedList<Report> pageres = Report.getPage(user, reqInput.searchTerm.trim(), page, reqInput.amount, colName, reqInput.dir.getValue());

            ObjectMapper mapper = Json.mapper();
            ArrayNode rootData = mapper.createArrayNode();

            List<Report> reports = pageres.getList();
            for (Report report: reports) {
                // Loads the run count before getTotalruns is read for the runs field.
                report.fetchTotalRunsCount();
                ObjectNode ja = Json.newObject();
                ja.put("reportid", report.getReportid());
                ja.put("mode", report.getMode().name());
                ja.put("name", report.getName());
                ja.put("runs", report.getTotalruns());
                // The report and input server names are HTML-escaped before being placed inside
                // label spans, because these two fields carry markup to the table.
                ja.put("report", "<span class=\"label label-primary\">" + HtmlFormat.escape(String.valueOf(report.getReport())).body() + "</span>");
                ja.put("inputserverid", report.getInputServer().getId());
                ja.put("inputserver", "<span class=\"label label-info\">" + HtmlFormat.escape(String.valueOf(report.getInputServer().getName())).body() + "</span>");
                ja.put("description", report.getDescription());
                ja.put("createdby", report.getCreatedby().getDisplayName());
                // Reports with no data get an empty lastmode string rather than null.
                ja.put("lastmode", report.getData() != null ? report.getData().getLastMode() : "");
                ja.put("updated", report.getUpdated().toString());
                ja.put("created", report.getCreated().toString());
                ja.put("hasMod", report.isAllowed(user, ACLSubject.B2OUTPUT_MOD));
                rootData.add(ja);
            }

            if (!reqInput.searchTerm.isEmpty()) {
                totalAfterFilter = pageres.getTotalCount();
            }

            result.set("aaData", rootData);
            result.put("iTotalRecords", total);
            result.put("iTotalDisplayRecords", totalAfterFilter);

            return ok(result);

        } catch (Exception e) {
            // Any failure while paging or building rows is logged with its stack trace and
            // answered with 400, with the exception message as the body.
            logger.error("Error loading reports list", e);
            return badRequest(e.getMessage());
        }
    }
}
