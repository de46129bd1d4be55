/*
 * Processes the login form and builds the logged-in response. loginSubmit validates the target and
 * credentials and rejects an IP whose count from LoginAttempts has reached the configured limit.
 * It then leaves the credential check to LoginCheck and, on success, hands off to
 * addLoginToResponse, which AutoLogin also calls. Failures become results through loginResult, as
 * JSON for AJAX requests or a flash redirect otherwise.
 */
package controllers.user;

import com.draradex.core.helpers.AppConfig;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.app.auth.UserLoginException;
import com.draradex.noms.app.auth.UserLogoutException;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.auth.action.SessionStorage;
import com.draradex.noms.app.auth.check.LoginCheck;
import com.draradex.noms.app.auth.session.UserSessionException;
import com.draradex.noms.app.globals.APIGlobal;

import java.util.UUID;

import javax.inject.Inject;

import models.users.LoginAttempts;
import models.users.User;

import play.Logger;
import play.data.DynamicForm;
import play.data.FormFactory;
import play.i18n.Messages;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class LoginSubmit extends APIGlobal {

    private final static Logger.ALogger logger = Logger.of(LoginSubmit.class);

    private final FormFactory formFactory;

    @Inject
    public LoginSubmit(FormFactory formFactory, MessagesApi messages) {
        super(messages);
        this.formFactory = formFactory;
    }

    /**
     * Makes sure the session has a UUID, registers the login under that UUID through AuthAction,
     * stores the user id, and returns a success result carrying that session. Each step uses the
     * session returned by the one before, so dropping an assignment would lose the UUID or the
     * user id.
     */
    public static Result addLoginToResponse(Http.Request req, Http.Session session,
            User loggedUser, String redirectto) throws UserLogoutException, UserSessionException {

        String currentIp = RequestHelper.ipAddress(req);

        session = SessionStorage.generateUUIDIfNotExists(session);
        UUID sessionUUID = SessionStorage.getUUID(session);
        req = AuthAction.AddUserLogin(req, sessionUUID, loggedUser, true, redirectto);

        session = SessionStorage.setUserId(session, loggedUser.getId());

        logger.info("Login - '"+currentIp+"' Successful from: " + loggedUser.getUsername());

        return loginResult(req, true, loggedUser.getUsername(), "success", redirectto, "Login successfully", loggedUser)
                .withSession(session);
    }

    @Authentication(response = ResponseType.HTML, silent = true)
    public Result loginSubmit(Http.Request req) {

        // Attached to every result at the end, failures included, so a login stored below persists
        // even when the check fails.
        Http.Session session = req.session();
        //Data from request
        DynamicForm formdata = formFactory.form().bindFromRequest(req);

        String currentIp = RequestHelper.ipAddress(req);

        final String login = formdata.get("email");
        final String password = formdata.get("password");
        String redirectto = formdata.get("redirect");

        Result result;

        try {

            //Check arguments
            if (redirectto == null || !isLocalPath(redirectto)) {
                redirectto = "";
            }

            // Only null fields fail here. Empty strings are checked after the logged-in test, so a
            // logged-in user who submits empty fields still gets "Already logged in."
            if (login == null || password == null) {
                throw new UserLoginException("Missing arguments!");
            }

            if (AuthAction.isLoggedIn(req)) {
                result = loginResult(req, true, login, "success", redirectto, "Already logged in.", getCurrentUser(req));
            } else {

                int retry_count = 0;

                Messages messages = getMessages(req);

                retry_count = LoginAttempts.LoginRetries(currentIp);
                // With a limit of 5, an IP for which LoginRetries reports 5 is refused. The
                // refusal is itself a UserLoginException, so it adds one more attempt at the
                // catch.
                if (retry_count >= AppConfig.login_retry_count) {
                    logger.error("Authentication - Login - IP: '"+currentIp+"' tried to login for: "+ retry_count);
                    throw new UserLoginException(messages.at("pages.auth.waitfor", AppConfig.login_retry_mins));
                }

                if (login.isEmpty()) {
                    logger.warn("Login - '"+currentIp+"' with empty email!");
                    throw new UserLoginException("Email is empty!");
                }

                if (password.isEmpty()) {
                    throw new UserLoginException("Password can't be empty!");
                }

                //Store login in session
                session = SessionStorage.setLogin(session, login);

                //GET UserAgent
                String userAgent = RequestHelper.getHeaderValue(req, "User-Agent");

                //Full login check - Internal
                User loggedUser = LoginCheck.check(
                        login, password,
                        currentIp, userAgent
                );

                // LoginCheck returning null is reported as an unknown user.
                if (loggedUser == null) {
                    logger.warn("Login - '"+currentIp+"' Failed to login User doesn't exists.");
                    throw new UserLoginException("User doesn't exists!");
                }

                // Returns straight away with the session from addLoginToResponse, skipping the
                // withSession at the end.
                return addLoginToResponse(req, session, loggedUser, redirectto);
            }
        } catch (UserLoginException ex) {
            // Only this kind of failure counts toward the IP limit; session conflicts and other
            // exceptions add no attempt.
            LoginAttempts.add(currentIp, login);
            logger.warn("UserAuth - Login - '"+currentIp+"' Failed to login from: " + login + ", error: " + ex.getMessage());
            result = loginResult(req, false, login, "error", redirectto, ex.getMessage(), null);
        } catch (UserSessionException ex) {
            logger.warn("Login - '"+currentIp+"' Failed to login from: " + login + " - Session already opened from IP " + ex.ip);
            // Adds the session-kill URL from the exception as a flash value next to the error.
            result = loginResult(req, false, login, "error", redirectto, "Session already opened from IP " + ex.ip, null)
                    .flashing("killurl", ex.killSessionURL);
        } catch (Exception ex) {
            ex.printStackTrace();
            result = loginResult(req, false, login, "error", redirectto, ex.getMessage(), null);
        }
        return result.withSession(session);
    }

    private static boolean isLocalPath(String url) {
        if (!url.startsWith("/") || url.startsWith("//")) {
            return false;
        }
        for (char c : url.toCharArray()) {
            if (c < 0x20 || c == '\\') {
                return false;
            }
        }
        return true;
    }

    /**
     * AJAX requests get a JSON response with an empty data object; other requests get a flash
     * redirect to the target, which also carries the login and user.
     */
    private static Result loginResult(Http.Request req, boolean success, String login, String status,
            String redirectto, String message, User user) {

        if (RequestHelper.isAjax(req)) {
            return response(req, success, "Login", message, Json.newObject(), status);
        } else {
            return AuthAction.redirectWithFlash(req, login, status, redirectto, message, "", user);
        }
    }
}
