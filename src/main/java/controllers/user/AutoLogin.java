/*
 * Signs users in without a password, using a timestamp plus tokens that Passwords checks. signIn
 * answers with a JSON body holding a JWT and the user, and creates the user when the name is
 * unknown. autologin also checks a main token against the user id, then hands an existing user to
 * LoginSubmit.addLoginToResponse for a session-based redirect. Both methods turn
 * UserSessionException into a "session already opened" message and any other exception into a
 * generic failure, so no exception leaves either method.
 */
package controllers.user;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.core.security.Passwords;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.check.AuthJWT;
import com.draradex.noms.app.auth.session.UserSessionException;
import com.draradex.noms.app.console.ConsoleHelp;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.webmodels.SuiteErrorType;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;

import models.users.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.data.FormFactory;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class AutoLogin extends APIGlobal {
    
    private static final Logger log = LoggerFactory.getLogger(AutoLogin.class);

    /**
     * Only autologin uses this, to read the redirect field from the request.
     */
    private final FormFactory formFactory;

    @Inject
    public AutoLogin(final FormFactory formFactory, MessagesApi messages) {
        super(messages);
        this.formFactory = formFactory;
    }

    
    /**
     * Issues a JWT for the user identified by a time-limited user token,
     * creating the user automatically if it doesn't exist yet.
     */
    public Result signIn(Http.Request req, long timestamp, String userToken,
            String userName){
        try {
            // Used only in the log line below; the token call passes true directly.
            boolean longlife = true;
            String currentIp = RequestHelper.ipAddress(req);
            
            log.debug("Checking timestamp: {}, username: {}", 
                    timestamp, userName);
            // The return value is ignored, so a rejected token can stop the flow only by throwing,
            // which lands in a catch block before any user is created.
            Passwords.checkUsertoken(timestamp, userToken, userName);

            User loggedUser;

            loggedUser = User.getuserbyusername(userName);
            if (loggedUser == null) {
                // An unknown name gets an account created on the spot, so a passing token check is
                // enough to obtain a user here.
                loggedUser = ConsoleHelp.createAutoUser(userName);
            }
            ObjectNode data = Json.newObject();
            data.put("token", AuthJWT.generateToken(loggedUser, true));
            data.set("user", Json.toJson(loggedUser));

            log.info("UserAuth - GenerateToken - '"+currentIp+"' with LongLife: " + longlife + ", Successful from: "+userName);

            return response(req, "UserAuth", "Token generated successfully for: "+userName, data, SuiteErrorType.NOERROR );
        } catch (UserSessionException ex) {
            log.error("Autologin - Exception - Session already opened");
            return response(req, "UserAuth", "Session already opened from another ip or browser!", null, SuiteErrorType.UNKNOWN );
        } catch (Exception ex) {
            log.error("Autologin - Exception: " + ex.getMessage(), ex);
            return response(req, "UserAuth", "Autologin failed, try login with username/password.", null, SuiteErrorType.UNKNOWN );
        }
    }
    
    /**
     * Logs a user in after checking the main and user tokens, then redirects
     * to the requested page or to the home page.
     */
    public Result autologin(Http.Request req, long timestamp, String mainToken, String userToken, long uid,
            String userName
    ) {
        // Read before the try so every error branch can pass the target to redirectToLogin; those
        // branches receive it still URL-encoded.
        String redirect = formFactory.form().bindFromRequest(req).get("redirect");
        try {

            // Both token checks run, in this order, before the user lookup; unlike signIn, an
            // unknown user is not created here.
            Passwords.checktoken(timestamp, mainToken, uid);

            Passwords.checkUsertoken(timestamp, userToken, userName);

            User loggedUser = User.getuserbyusername(userName);
            if (loggedUser != null) {

                //Use the requested local redirect, otherwise go to the home page
                if (redirect != null && !redirect.isEmpty()) {
                    // Decoding comes before the locality test, so an encoded target such as
                    // %2F%2Fhost is checked as //host and rejected.
                    redirect = URLDecoder.decode(redirect, StandardCharsets.UTF_8);
                }
                // A null, empty or non-local target falls back to the home page route.
                if (redirect == null || redirect.isEmpty() || !isLocalPath(redirect)) {
                    redirect = controllers.routes.Home.index().toString();
                }

                return LoginSubmit.addLoginToResponse(req, req.session(), loggedUser, redirect);

            } else {
                return AuthAction.redirectToLogin(redirect).flashing("error", "There is no such username '" + userName + "' in the system!");
            }
        } catch (UserSessionException ex) {
            log.error("Autologin - Exception - Session already opened");

            return AuthAction.redirectToLogin(redirect)
                    .flashing("error", "Session already opened from another ip or browser!");
        } catch (Exception ex) {
            log.error("Autologin - Exception: " + ex.getMessage(), ex);

            return AuthAction.redirectToLogin(redirect).flashing("error", "Autologin failed, try login with username/password.");
        }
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
}
