/*
 * Shows a help manual inside the main page layout, picking the PDF file name from the manual route
 * parameter.
 */
package controllers;

import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import play.i18n.MessagesApi;
import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;

import views.html.pages.help.manualpage;

public class Help extends APIGlobal {

    @Inject
    public Help(MessagesApi messages) {
        super(messages);
    }

    @Authentication(response = ResponseType.HTML)
    public Result manualpage(Http.Request req, @NotNull String manual) {

        String manualfile = "user.pdf";
        // An empty manual name falls back to user.pdf; otherwise the extension is appended, so
        // "admin" becomes admin.pdf.
        if (!manual.isEmpty()) {
            manualfile = manual + ".pdf";
        }

        Html content = manualpage.render("HelpCtrl", manualfile);

        return MainPageResult(req, content);
    }

}
