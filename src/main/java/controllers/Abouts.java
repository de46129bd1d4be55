/*
 * Serves the About page to authenticated users: it renders the about template with its client
 * controller name and hands the HTML to APIGlobal's shared main-page wrapper.
 */
package controllers;

import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;

import javax.inject.Inject;

import play.i18n.MessagesApi;
import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;

import views.html.pages.abouts.main;

public class Abouts extends APIGlobal {

    @Inject
    public Abouts(MessagesApi messages) { super(messages); }
        
    @Authentication(response = ResponseType.HTML)
    public Result index(Http.Request req) {

        Html content = main.render("AboutCtrl");

        return MainPageResult(req, content);
    }

}
