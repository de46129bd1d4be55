/*
 * Serves the configured-run screens: a list page, an add/edit form page, and the JSON feed behind
 * the list table. The form is built from every configuration known to ConfiguredRunData, and add
 * reuses edit with an empty id. The feed uses the caller's permissions to flag rows as modifiable
 * or not. It then pages, sorts and searches ConfiguredRun records and turns each one into
 * display-ready JSON.
 */
package controllers;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.helpers.Breadcrumbs;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.configrun.ConfiguredRunConfig;
import com.draradex.noms.app.configrun.ConfiguredRunData;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.DataTableInput;

import io.ebean.PagedList;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.reports.cnfrun.ConfiguredRun;

import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;

import views.html.pages.system.configuredRun.addeditform;
import views.html.pages.system.configuredRun.list;
import views.html.pages.system.configuredRun.main;

public class ConfiguredRuns extends APIGlobal {

    @Inject
    public ConfiguredRuns(MessagesApi messages) {
        super(messages);
    }

    @Authentication(response = ResponseType.HTML)
    public Result index(Http.Request req) {
        Breadcrumbs breadcrumbs = new Breadcrumbs(getMessages(req));
        breadcrumbs.addlink("link.home", routes.Home.index().url(), "home", null);
        breadcrumbs.addlink("link.system", routes.System.settings().url(), "settings", null);
        breadcrumbs.addlink("link.configuredRun", routes.ConfiguredRuns.index().url(), "configuredRun", null);

        Html innerContent = list.render();
        Html content = main.render(
                AuthAction.getCurrentUser(req),
                "ConfiguredRunListCtrl", breadcrumbs, innerContent);

        return MainPageResult(req, content);
    }

    @Authentication(response = ResponseType.HTML)
    public Result edit(Http.Request req, String defid) {
        Breadcrumbs breadcrumbs = new Breadcrumbs(getMessages(req));
        breadcrumbs.addlink("link.home", routes.Home.index().url(), "home", null);
        breadcrumbs.addlink("link.configuredRun", routes.ConfiguredRuns.index().url(), "configuredRun", null);
        breadcrumbs.addlink("link.configuredRun.edit", routes.ConfiguredRuns.edit(defid).url(), "plus", null);


        try {
            // The form is given the full configuration map. Errors while loading the map or
            // rendering the page are printed and returned as a 400 with the message.
            Map<String, ConfiguredRunConfig> allprops = ConfiguredRunData.getAsMap();
            Html innerContent = addeditform.render(
                    allprops
            );


            Html content = main.render(
                    AuthAction.getCurrentUser(req),
                    "ConfiguredRunEditCtrl", breadcrumbs, innerContent);

            return MainPageResult(req, content);
        } catch (Exception e) {
            e.printStackTrace();
            return badRequest(e.getMessage());
        }
    }

    @Authentication(response = ResponseType.HTML)
    public Result add(Http.Request req) {
        // Adding is the edit page with an empty id, so both share breadcrumbs, form and error
        // handling; the edit crumb then links to the edit route with an empty id.
        return edit(req, "");
    }

    @Authentication(response = ResponseType.JSON)
    public Result list(Http.Request req) throws ACLNoPermissionException {
        // hasMod starts true and is cleared only when the CONFIGUREDRUN_MOD check throws. In that
        // case the caller must still pass CONFIGUREDRUN_READ, and a failure there propagates as
        // ACLNoPermissionException out of this method. Users with mod rights get hasmod true on
        // every row, read-only users get false, and users with neither get no data.
        boolean hasMod = true;

        ObjectNode result = Json.newObject();
        try {
            permSystemCheck(req, ACLSubject.CONFIGUREDRUN_MOD, false);
        } catch (ACLNoPermissionException e) {
            hasMod = false;
            permSystemCheck(req, ACLSubject.CONFIGUREDRUN_READ, false);
        }

        DataTableInput reqInput = new DataTableInput(req);

        String[] cols = {"id", "name", "owner", "", "updated", "created"};
        // Index 2 sorts by "owner", 4 by "updated" and 5 by "created".
        String colName = cols[reqInput.col];

        int total = ConfiguredRun.getTotalConfiguredRuns();
        int totalAfterFilter = total;

        try {
            // Start 0 with amount 25 gives page 1; start 50 gives page 3.
            int page = (reqInput.start / reqInput.amount) + 1;

            PagedList<ConfiguredRun> pageres = ConfiguredRun.getPage(
                    reqInput.searchTerm.trim(), page, reqInput.amount,
                    colName, reqInput.dir.getValue());

            ObjectMapper mapper = Json.mapper();
            ArrayNode rootData = mapper.createArrayNode();

            List<ConfiguredRun> templates = pageres.getList();

            for (ConfiguredRun tempItem : templates) {
                ObjectNode ja = Json.newObject();
                ja.put("templateid", tempItem.getId());
                ja.put("name", tempItem.getName());

                // Rows whose runMode is "b2win" get a B2Output badge, and every other value gets
                // SmartEngine. A null runMode throws, and the whole request becomes a 400.
                if (tempItem.getRunMode().equals("b2win")) {
                    ja.put("runMode", "<span class=\"badge\">B2Output</span>");
                } else {
                    ja.put("runMode", "<span class=\"badge\">SmartEngine</span>");
                }

                // Runs without an owner get an empty owner string instead of failing.
                if (tempItem.getOwner() != null) {
                    ja.put("owner", tempItem.getOwner().getDisplayName());
                } else {
                    ja.put("owner", "");
                }
                ja.put("updated", tempItem.getUpdated().toString());
                ja.put("created", tempItem.getCreated().toString());
                // The same hasMod value is repeated on each row for the client.
                ja.put("hasmod", hasMod);
                rootData.add(ja);
            }

            // The filtered count replaces the total only when a search term was sent.
            if (!reqInput.searchTerm.isEmpty()) {
                totalAfterFilter = pageres.getTotalCount();
            }

            result.set("aaData", rootData);
            result.put("iTotalRecords", total);
            result.put("iTotalDisplayRecords", totalAfterFilter);

            return ok(result);
        } catch (Exception e) {
            return badRequest(e.getMessage());
        }
    }

}
