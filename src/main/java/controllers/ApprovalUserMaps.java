/*
 * Serves the approval user-maps screen the same way as the approval maps one: index renders the
 * page shell, and list answers the table's AJAX request with one page of user-to-map assignments.
 * Each row flattens the linked buyer, map and company into display strings, so list reads through
 * those relations for every row.
 */
package controllers;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.helpers.Breadcrumbs;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.DataTableInput;

import io.ebean.PagedList;

import java.util.List;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.approval.ApprovalUserMap;

import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;

import views.html.pages.approvalusermaps.list;
import views.html.pages.approvalusermaps.main;

public class ApprovalUserMaps extends APIGlobal {

    @Inject
    public ApprovalUserMaps(MessagesApi messages) { super(messages); }

    @Authentication(response = ResponseType.HTML)
    public Result index(Http.Request req) {
        Breadcrumbs breadcrumbs = new Breadcrumbs(getMessages(req));
        breadcrumbs.addlink("link.home", routes.Home.index().url(), "home", null);
        breadcrumbs.addlink("link.approval", routes.ApprovalUserMaps.index().url(), "maps", null);


        Html innerContent = list.render(getMessages(req));

        Html content = main.render(getMessages(req), "ApprovalUserMapsListCtrl", breadcrumbs, innerContent);

        return MainPageResult(req, content);
    }

    /**
     * The JSON feed requires the APPROVAL_SETTINGS permission, which the HTML page itself does not
     * ask for.
     */
    @Authentication(perms = ACLSubject.APPROVAL_SETTINGS, response = ResponseType.JSON)
    public Result list(Http.Request req) {

        ObjectNode result = Json.newObject();
        DataTableInput reqInput = new DataTableInput(req);

        // Column index 1 sorts by "buyer", 2 by "map" and 3 by "company"; the chosen value is
        // passed as the sort property to ApprovalUserMap.getPage.
        String[] cols = {"umapid", "buyer", "map", "company", " ", "updated", "created"};
        String colName = cols[reqInput.col];

        int total = ApprovalUserMap.getTotalBooks();
        int totalAfterFilter = total;

        try {
            // Start 40 with amount 20 gives page 3; a zero amount throws inside the try and ends
            // as a 400.
            int page = (reqInput.start / reqInput.amount) + 1;

            PagedList<ApprovalUserMap> pageres = ApprovalUserMap.getPage(
                    reqInput.searchTerm.trim(), page, reqInput.amount,
                    colName, reqInput.dir.getValue());

            ObjectMapper mapper = Json.mapper();
            ArrayNode rootData = mapper.createArrayNode();

            List<ApprovalUserMap> maps = pageres.getList();

            for (ApprovalUserMap conItem : maps) {
                ObjectNode ja = Json.newObject();
                ja.put("umapid", conItem.getUmapid());
                // Each assignment needs a buyer, a map and a company here; if one is missing, the
                // call throws and the whole request becomes a bad request instead of a partial
                // table.
                ja.put("buyer", conItem.getBuyer().getDisplayName());
                ja.put("map", conItem.getMap().getName());
                ja.put("company", conItem.getCompany().getCode());
                ja.put("updated", conItem.getUpdated().toString());
                ja.put("created", conItem.getCreated().toString());
                rootData.add(ja);
            }

            // Without a search term the displayed count equals the full total; with one, it is the
            // paged query's total.
            if (!reqInput.searchTerm.isEmpty()) {
                totalAfterFilter = pageres.getTotalCount();
            }

            result.set("aaData", rootData);
            result.put("iTotalRecords", total);
            result.put("iTotalDisplayRecords", totalAfterFilter);

            return ok(result);
        } catch (Exception e) {
            // The 400 body holds only the exception message.
            return badRequest(e.getMessage());
        }
    }
}
