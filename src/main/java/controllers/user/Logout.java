/*
 * Ends the current login and always answers with a new session. When the session has login cookies
 * and a positive user id, it records a logout activity, calls AuthAction.logoutUser and stops the
 * user's subscription actors. It then answers with JSON for AJAX requests or a flash redirect
 * otherwise. Without login cookies the answer is still a success or a login redirect, so repeated
 * logout calls do not fail.
 */
package controllers.user;

import akka.actor.ActorSystem;

import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.SessionStorage;
import com.draradex.noms.app.globals.APIGlobal;

import controllers.suiteui.graphql.subscriptions.SubscriptionParentActor;

import javax.inject.Inject;

import models.users.User;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class Logout extends APIGlobal {

    private static final Logger.ALogger logger = Logger.of(Logout.class);

    /**
     * Passed to SubscriptionParentActor so the user's subscription actors can be stopped.
     */
    private final ActorSystem actorSystem;

    @Inject
    public Logout(MessagesApi messages, ActorSystem actorSystem) {
        super(messages);
        this.actorSystem = actorSystem;
    }

    public Result logout(Http.Request req) {
        Result result;

        if (SessionStorage.hasLoggedInCookies(req.session())) {

            int userId = SessionStorage.getUserId(req.session());

            // A user id of zero or below gets a plain login redirect, even for AJAX requests.
            if (userId > 0) {
                final User curUser = User.getuserbyid(userId);

                // An id that no longer matches a user still drops the session before redirecting.
                if (curUser == null) {
                    return AuthAction.redirectToLogin(null).withNewSession();
                }

                // Read before logoutUser so the farewell message can use the name.
                String displayFullName = curUser.getDisplayName();
                //Log Activity
                curUser.addActivity(ActivityAction.USR_LOGIN_LOGOUT, curUser.getId());

                logger.info("UserAuth - Logout - " + curUser.getUsername());

                req = AuthAction.logoutUser(req, curUser);
                SubscriptionParentActor.killUserActors(curUser, actorSystem);

                if (!RequestHelper.isAjax(req)) {
                    result = AuthAction.redirectToLogin(null)
                            .flashing("success", "You've been logged out from user '" + displayFullName + "'");
                } else {
                    result = response(req, true, "logOut", "You've been logged out from user '" + displayFullName + "'", Json.newObject(), "success");
                }

            } else {
                // A login redirect that carries no flash message.
                result = AuthAction.redirectToLogin(null);
            }

        } else {
            if (RequestHelper.isAjax(req)) {
                result = response(req, true, "logOut", "Logged out successfully", Json.newObject(), "success");
            } else {
                result = AuthAction.redirectToLogin(null);
            }
        }
        // Applies to every branch that reaches here; the early return above calls withNewSession
        // itself.
        return result.withNewSession();
    }
}
