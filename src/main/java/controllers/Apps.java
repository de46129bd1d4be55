/*
 * Serves the applications page only when the APPLICATIONS system permission check passes;
 * otherwise it redirects to the site root.
 */
package controllers;

import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;

import play.i18n.MessagesApi;
import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;

import views.html.pages.apps.wrapper;

public class Apps extends APIGlobal {

    @Inject
    public Apps(MessagesApi messages) {
        super(messages);
    }

    @Authentication(response = ResponseType.HTML)
    public Result index(Http.Request req) throws ACLNoPermissionException {
        // Here the check's boolean result decides the redirect; the method still declares
        // ACLNoPermissionException, which propagates if the check throws.
        if (!permSystemCheck(req, ACLSubject.APPLICATIONS, true)) {
            return redirect("/");
        }

        Html content = wrapper.render("AppsCtrl");

        return MainPageResult(req, content);
    }
}
