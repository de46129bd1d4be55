/*
 * Serves a GraphQL playground page wired to this server. It derives the HTTP and WebSocket
 * endpoint URLs from the request's base URL and embeds a freshly generated JWT for the signed-in
 * user.
 */
package controllers;

import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.auth.check.AuthJWT;

import java.util.Objects;

import javax.inject.Inject;

import play.mvc.Controller;
import play.mvc.Http;
import play.mvc.Result;

import views.html.graphql_playground;

public class GraphiQLController extends Controller {

    @Inject
    public GraphiQLController() {
    }

    @Authentication(response = ResponseType.HTML)
    public Result playground(Http.Request request) {
        String graphQL = RequestHelper.getBaseURL(request) + "/graphql";
        String wsUrl = RequestHelper.getBaseURL(request) + "/graphqlws";
        // requireNonNull throws NullPointerException if no current user is attached to the
        // request; a new token is generated on every page load.
        String userToken = AuthJWT.generateToken(Objects.requireNonNull(AuthAction.getCurrentUser(request)), false);
        return ok(graphql_playground.render(graphQL, wsUrl, userToken));
    }
}
