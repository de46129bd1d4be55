/*
 * Serves the approval maps screen: index renders the page shell, and list answers the
 * DataTables-style AJAX request that fills its table. list reads paging, sorting and search values
 * from the request and asks ApprovalMap for one page. It returns the rows plus record counts as
 * JSON.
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
import models.approval.ApprovalMap;

import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;

import views.html.pages.approvalmaps.list;
import views.html.pages.approvalmaps.main;

public class ApprovalMaps extends APIGlobal {

    @Inject
    public ApprovalMaps(MessagesApi messages) {
        super(messages);
    }

    @Authentication(response = ResponseType.HTML)
    public Result index(Http.Request req) {
        Breadcrumbs breadcrumbs = new Breadcrumbs(getMessages(req));
        breadcrumbs.addlink("link.home", routes.Home.index().url(), "home", null);
        breadcrumbs.addlink("link.approval", routes.ApprovalMaps.index().url(), "maps", null);


        Html innerContent = list.render(getMessages(req));

        Html content = main.render(getMessages(req), "ApprovalMapsListCtrl", breadcrumbs, innerContent);

        return MainPageResult(req, content);
    }

    /**
     * Unlike index, the JSON feed also requires the APPROVAL_SETTINGS permission.
     */
    @Authentication(perms = ACLSubject.APPROVAL_SETTINGS, response = ResponseType.JSON)
    public Result list(Http.Request req) {

        ObjectNode result = Json.newObject();
        DataTableInput reqInput = new DataTableInput(req);

        // Maps the client's sort-column index to a property name; for example, index 1 sorts by
        // "name" and index 3 by "updated".
        String[] cols = {"mapid", "name", " ", "updated", "created"};
        String colName = cols[reqInput.col];

        // The unfiltered count is taken before paging and reported as iTotalRecords.
        int total = ApprovalMap.getTotalBooks();
        int totalAfterFilter = total;

        try {
            // Converts the row offset to a 1-based page number: start 20 with amount 10 gives page
            // 3. An amount of zero throws here and is answered by the catch as a bad request.
            int page = (reqInput.start / reqInput.amount) + 1;

            PagedList<ApprovalMap> pageres = ApprovalMap.getPage(
                    reqInput.searchTerm.trim(), page, reqInput.amount,
                    colName, reqInput.dir.getValue());

            ObjectMapper mapper = Json.mapper();
            ArrayNode rootData = mapper.createArrayNode();

            List<ApprovalMap> maps = pageres.getList();

            for (ApprovalMap conItem : maps) {
                ObjectNode ja = Json.newObject();
                ja.put("mapid", conItem.getMapid());
                ja.put("name", conItem.getName());
                ja.put("updated", conItem.getUpdated().toString());
                ja.put("created", conItem.getCreated().toString());
                rootData.add(ja);
            }

            // With no search term the filtered count stays equal to the total; otherwise it comes
            // from the paged query's total count.
            if (!reqInput.searchTerm.isEmpty()) {
                totalAfterFilter = pageres.getTotalCount();
            }

            // aaData, iTotalRecords and iTotalDisplayRecords are the field names a DataTables
            // client reads.
            result.set("aaData", rootData);
            result.put("iTotalRecords", total);
            result.put("iTotalDisplayRecords", totalAfterFilter);

            return ok(result);
        } catch (Exception e) {
            return badRequest(e.getMessage());
        }
    }
}
