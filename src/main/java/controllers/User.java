/*
 * Renders the current user's profile page by passing the authenticated user from AuthAction and
 * the request's messages to the profile template, wrapped by MainPageResult; unlike the other
 * pages, it builds no breadcrumb trail.
 */
package controllers;

import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;

import javax.inject.Inject;

import play.i18n.MessagesApi;
import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;

import views.html.pages.auth.profile;

/**
 * User Profile Controller
 */
public class User extends APIGlobal {

    @Inject
    public User(MessagesApi messages) {
        super(messages);
    }

    /**
     * Render Profile Page
     *
     * @param req Request
     * @return Result (HTML Page)
     */
    @Authentication(response = ResponseType.HTML)
    public Result profile(Http.Request req) {
        final Html content = profile.render(getMessages(req), AuthAction.getCurrentUser(req));
        return MainPageResult(req, content);
    }

}
