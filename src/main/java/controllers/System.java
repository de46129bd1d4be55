/*
 * Renders two authenticated system pages, settings and local printing. Each builds a breadcrumb
 * trail under a System crumb and wraps its rendered template through MainPageResult. The settings
 * page also requires SYSTEM_MOD through its annotation and loads the setting properties it shows,
 * together with the current user. The printing page needs only an authenticated user.
 */
package controllers;

import com.draradex.core.helpers.Breadcrumbs;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;

import java.util.List;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.system.SettingProperty;

import play.i18n.MessagesApi;
import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;

import views.html.pages.system.printing.main;
import views.html.pages.system.settings;

/**
 * System Page settings Controller
 */
public class System extends APIGlobal {

    @Inject
    public System(MessagesApi messages) {
        super(messages);
    }

    /**
     * Settings page
     *
     * @param req Request
     * @return Html Result
     */
    @Authentication(perms = {ACLSubject.SYSTEM_MOD}, response = ResponseType.HTML)
    public Result settings(Http.Request req) {

        final Breadcrumbs breadcrumbs = new Breadcrumbs(getMessages(req));
        breadcrumbs.addlink("link.home",  routes.Home.index().url(), "home", null);
        // The System crumb and the Settings crumb both link to the settings route, so both point
        // at this same page.
        breadcrumbs.addlink("link.system", routes.System.settings().url(), "settings", null);
        breadcrumbs.addlink("link.settings", routes.System.settings().url(), "slider", null);

        List<SettingProperty> customProps = SettingProperty.getAllSettings(true);
        final Html content = settings.render(
                getMessages(req),
                AuthAction.getCurrentUser(req),
                customProps,
                breadcrumbs);
        return MainPageResult(req, content);
    }

    /**
     * Local printing page
     *
     * @param req Request
     * @return Html Result
     */
    @Authentication(response = ResponseType.HTML)
    public Result printing(Http.Request req) {

        final Breadcrumbs breadcrumbs = new Breadcrumbs(getMessages(req));
        breadcrumbs.addlink("link.home",  routes.Home.index().url(), "home", null);
        // Here too the System crumb links to the settings route, so following it from printing
        // leads to a page that demands SYSTEM_MOD.
        breadcrumbs.addlink("link.system", routes.System.settings().url(), "settings", null);
        breadcrumbs.addlink("link.printing", routes.System.printing().url(), "print", null);

        final Html content = main.render(getMessages(req), breadcrumbs);
        return MainPageResult(req, content);
    }

}
