/*
 * Serves the analytics page for authenticated users. It chooses the inner view by the current
 * user's group and wraps it in the analytics layout under a Home › Analytics breadcrumb trail.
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

import views.html.pages.analytics.adminAnalytics;
import views.html.pages.analytics.main;
import views.html.pages.analytics.userList;

public class Analytics extends APIGlobal {

    @Inject
    public Analytics(MessagesApi messages) {
        super(messages);
    }

    @Authentication(response = ResponseType.HTML)
    public Result index(Http.Request req) {
        Breadcrumbs breadcrumbs = new Breadcrumbs(getMessages(req));
        breadcrumbs.addlink("link.home", routes.Home.index().url(), "home", null);
        breadcrumbs.addlink("link.analytics", routes.Analytics.index().url(), "stats", null);

        Html innerContent = null;
        Html content = null;

        models.users.User user = AuthAction.getCurrentUser(req);

        // Members of the admin group get the admin view, which is given the user; everyone else
        // gets the plain user list, which takes no arguments. Both share the same outer layout and
        // client controller name.
        if (user.inAdminGroup()) {
            innerContent = adminAnalytics.render(user);
        } else {
            innerContent = userList.render();
        }

        content = main.render("AnalyticsCtrl", breadcrumbs, innerContent);

        return MainPageResult(req, content);
    }

}
