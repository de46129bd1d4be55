/*
 * Renders one authenticated shell page for many suite sections. It turns the page path segment
 * into the address of an embedded UI view and passes both, with a fixed name string, to a single
 * template.
 */
package controllers;

import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.i18n.MessagesApi;
import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;

import views.html.pages.suiteui.main;

/**
 * Suite UI page controller
 */
public class SuiteUI extends APIGlobal {

    private static final Logger log = LoggerFactory.getLogger(SuiteUI.class);

    @Inject
    public SuiteUI(MessagesApi messages) {
        super(messages);
    }

    @Authentication(response = ResponseType.HTML)
    public Result index(final Http.Request req, @NotNull final String page) throws Exception {
        // Default address for any page value that the switch does not list, including the empty
        // string.
        String url = "/ui/rlist";

        // A switch on a String throws NullPointerException when page is null, so callers must
        // supply a value.
        switch (page) {
            case "acl":url = "/ui/acl";
                break;
            case "addressbooks":url = "/ui/addressbooks";
                break;
            case "backgrounds":url = "/ui/backgrounds";
                break;
            case "bps":url = "/ui/bps";
                break;
            case "contacts":url = "/ui/contacts";
                break;
            case "companies":url = "/ui/companies";
                break;
            case "dbs":url = "/ui/dbs";
                break;
            case "emailgroups":url = "/ui/emailgroups";
                break;
            case "inputservers":url = "/ui/inputservers";
                break;
            case "logos":url = "/ui/logos";
                break;
            case "messages":url = "/ui/messages";
                break;
            // Keys are not always copied into the address: usersgroups maps to /ui/users/groups,
            // and the b2data/ and b2output/ prefixes are dropped. b2output/reports becomes
            // /ui/outreports, which keeps it apart from /ui/reports.
            case "usersgroups":url = "/ui/users/groups";
                break;
            case "b2data/manager":url = "/ui/manager";
                break;
            case "b2data/runs":url = "/ui/runs";
                break;
            case "b2data/reports":url = "/ui/reports";
                break;
            case "b2output/reports":url = "/ui/outreports";
                break;
        }

        final Html content = main.render("SuiteUICtrl", page, url);
        return MainPageResult(req, content);
    }

}
