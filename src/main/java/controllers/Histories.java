/*
 * Renders two authenticated HTML pages, a run history list and a log view. Each builds a localized
 * breadcrumb trail and passes it, with the request's messages and a fixed page-name string, into a
 * Twirl template. The rendered fragment is then wrapped by the inherited MainPageResult, and
 * neither action reads any input beyond the request's messages.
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

import views.html.pages.histories.logs;
import views.html.pages.histories.main;

/**
 * Controller for Histories pages
 */
public class Histories extends APIGlobal {

    @Inject
    public Histories(MessagesApi messages) {
        super(messages);
    }

    /**
     * Main page
     *
     * @param req Request
     * @return Response
     */
    @Authentication(response = ResponseType.HTML)
    public Result index(Http.Request req) {
        final Breadcrumbs breadcrumbs = new Breadcrumbs(getMessages(req));
        breadcrumbs.addlink("link.home",  routes.Home.index().url(), "home", null);
        breadcrumbs.addlink("link.histories", routes.Histories.index().url(), "history", null);
        // The list page's third crumb points at this same index route, so the trail's last two
        // links share one URL and differ only in label key and icon.
        breadcrumbs.addlink("link.histories.runs",  routes.Histories.index().url(), "paperplane", null);

        final Html content = main.render(getMessages(req), "HistoriesListCtrl", breadcrumbs);
        return MainPageResult(req, content);
    }

    /**
     * Logs page
     *
     * @param req Request
     * @return Response
     */
    @Authentication(response = ResponseType.HTML)
    public Result logs(Http.Request req) {
        final Breadcrumbs breadcrumbs = new Breadcrumbs(getMessages(req));
        breadcrumbs.addlink("link.home",  routes.Home.index().url(), "home", null);
        breadcrumbs.addlink("link.histories", routes.Histories.index().url(), "history", null);
        // Unlike the list page, the final crumb here targets the logs route itself.
        breadcrumbs.addlink("link.histories.logs",  routes.Histories.logs().url(), "clock2", null);

        final Html content = logs.render(getMessages(req), "HistoriesLogsCtrl", breadcrumbs);
        return MainPageResult(req, content);
    }

}
