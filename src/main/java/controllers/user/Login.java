/*
 * Renders the login page, or redirects at once when the request is already logged in. The redirect
 * target comes from the request, then from the session's "redirect" entry. The prefilled email
 * comes from the form, or else from the login stored in the session. Any flash data turns off
 * cache clearing in the template, and a target that mentions inputserverid adds an admin hint at
 * the top.
 */
package controllers.user;

import com.draradex.core.helpers.AppConfig;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.auth.action.SessionStorage;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.htmhelper.HTMLHelper;

import javax.inject.Inject;

import play.data.DynamicForm;
import play.data.FormFactory;
import play.i18n.MessagesApi;
import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;

import views.html.layouts.layoutsmall;
import views.html.pages.auth.login;

public class Login extends APIGlobal {

    private final FormFactory formFactory;

    @Inject
    public Login(FormFactory formFactory, MessagesApi messages) {
        super(messages);
        this.formFactory = formFactory;
    }

    @Authentication(response = ResponseType.HTML, silent = true)
    public Result login(final Http.Request req) {
        DynamicForm formData = formFactory.form().bindFromRequest(req);
        // The default is the empty string, so later checks can call isEmpty without a null test.
        String redirect = RequestHelper.getRedirectOrDefault(req, "redirect", "");
        assert redirect != null;
        // The session value is used only when the request supplied no target.
        if (redirect.isEmpty() && req.session().get("redirect").isPresent()) {
            redirect = req.session().get("redirect").get();
        }

        // A logged-in user never sees the form: they go to the target if one is set, otherwise
        // home.
        if (AuthAction.isLoggedIn(req)) {
            if (!redirect.isEmpty()) {
                return redirect(redirect);
            } else {
                return redirect(controllers.routes.Home.index());
            }
        }

        //Keep the cache when flash messages are present
        boolean clearCache = true;
        String topMessage = "";

        String email = formData.get("email");
        if (email == null || email.isEmpty()) {
            //Fall back to the login stored in the session
            email = SessionStorage.getLogin(req.session());
        }

        // Any flash message, such as an error from a failed submit, makes clearCache false.
        if (!req.flash().data().isEmpty()) {
            clearCache = false;
        }

        // This is a substring match anywhere in the target, query string included.
        if (redirect.contains("inputserverid")) {
            topMessage = "You need to login as an admin to activate the newly created input server.";
        }

        Html content = login.render(
                req,
                getMessages(req),
                redirect,
                email,
                topMessage,
                clearCache);

        return ok(HTMLHelper.compress(
                layoutsmall.render(getMessages(req), AppConfig.isProd, "Login", "Login to B2Win Suite", content, getBuildString())
        ));
    }
}
