/*
 * Serves the data-management page under System settings. It renders the page layout with the
 * request's messages and a Home › System › Data management breadcrumb trail.
 */
package controllers;

import com.draradex.core.helpers.Breadcrumbs;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;

import javax.inject.Inject;

import play.i18n.MessagesApi;
import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;

import views.html.pages.datamanagement.main;

public class DataManagement extends APIGlobal {

    @Inject
    public DataManagement(MessagesApi messages) { super(messages); }

    @Authentication(response = ResponseType.HTML)
    public Result datamanagement(Http.Request req, String tab) {
        Breadcrumbs breadcrumbs = new Breadcrumbs(getMessages(req));
        breadcrumbs.addlink("link.home", routes.Home.index().url(), "home", null);
        breadcrumbs.addlink("link.system", routes.System.settings().url(), "settings", null);
        // The crumb always links to the route with tab "import", whichever tab was requested.
        breadcrumbs.addlink("link.datamanagement", routes.DataManagement.datamanagement("import").url(), "download", null);

        Html content = main.render(getMessages(req), breadcrumbs);

        return MainPageResult(req, content);
    }
}
