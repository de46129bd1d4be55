/*
 * Renders the two approval pages, the status list and the approval history. Each one builds a
 * breadcrumb trail, renders an inner template and places it in the shared approval layout. The
 * result is then wrapped by APIGlobal's main-page result.
 */
package controllers;

import com.draradex.core.helpers.Breadcrumbs;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;

import javax.inject.Inject;

import play.i18n.MessagesApi;
import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;

import views.html.pages.approval.history;
import views.html.pages.approval.list;
import views.html.pages.approval.main;

public class Approval extends APIGlobal {

    public static String NAME = "Approval";

    @Inject
    public Approval(MessagesApi messages) {
        super(messages);
    }

    @Authentication(response = ResponseType.HTML)
    public Result index(Http.Request req) {
        Breadcrumbs breadcrumbs = new Breadcrumbs(getMessages(req));
        breadcrumbs.addlink("link.home", routes.Home.index().url(), "home", null);
        breadcrumbs.addlink("link.approval", routes.Approval.index().url(), "aproval", null);

        Html innerContent = list.render(getMessages(req));
        // The trailing true flag is passed as false on the history page; apart from the inner
        // content and controller name, it is the only layout argument that differs between the two
        // pages.
        Html content = main.render(
            getMessages(req),
            "ApprovalStatusesListCtrl", breadcrumbs, innerContent, true);

        return MainPageResult(req, content);
    }

    @Authentication(response = ResponseType.HTML)
    public Result history(Http.Request req) {
        Breadcrumbs breadcrumbs = new Breadcrumbs(getMessages(req));
        breadcrumbs.addlink("link.home", routes.Home.index().url(), "home", null);
        breadcrumbs.addlink("link.approval", routes.Approval.index().url(), "aproval", null);
        // The approval crumb links to the index route and the history crumb links back to the
        // history page.
        breadcrumbs.addlink("link.approvalhistory", routes.Approval.history().url(), "aproval", null);

        // Unlike the list, the history template is also given the authenticated User taken from
        // AuthAction.
        Html innerContent = history.render(getMessages(req), AuthAction.getCurrentUser(req));
        Html content = main.render(
            getMessages(req),
            "ApprovalHistoryCtrl", breadcrumbs, innerContent, false);

        return MainPageResult(req, content);
    }
}
