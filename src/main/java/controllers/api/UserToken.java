/*
 * Issues a JWT for API use from a login and password sent either as form data or as a JSON body.
 * genToken first checks that both fields are present. It then refuses an IP whose recorded
 * attempts reach the configured limit, verifies the credentials through LoginCheck, and requires
 * API access to be enabled. On success it returns the token together with the serialized user. Any
 * failure in those steps records an attempt for the IP and returns the exception message with an
 * UNKNOWN error type.
 */
package controllers.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.helpers.AppConfig;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.app.auth.check.AuthJWT;
import com.draradex.noms.app.auth.check.LoginCheck;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.webmodels.SuiteErrorType;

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

public class UserToken extends APIGlobal {

    private static final Logger.ALogger logger = Logger.of(UserToken.class);
    private final FormFactory formFactory;

    @Inject
    public UserToken(FormFactory formFactory, MessagesApi messages) {
        super(messages);

        this.formFactory = formFactory;
    }

    public Result genToken(Http.Request req) {

        String currentIp = RequestHelper.ipAddress(req);
        // A missing Content-Type header gives an empty string, which routes to the JSON branch.
        String contentType = req.contentType().isPresent() ? req.contentType().get() : "";

        String login = null;
        String password = null;
        boolean longlife = false;

        // Matches form content types such as application/x-www-form-urlencoded and
        // multipart/form-data.
        if (contentType.contains("form-")) {

            DynamicForm formdata =
                    formFactory.form().bindFromRequest(req);
            login = formdata.get("login");
            password = formdata.get("password");
            // True only for a value Boolean.parseBoolean accepts, that is "true" in any letter
            // case.
            longlife = formdata.get("longlife") != null &&
                    Boolean.parseBoolean(formdata.get("longlife"));

        } else {
            // asJson gives null for a non-JSON body, leaving login null so the check below fails.
            JsonNode bodyJson = req.body().asJson();
            if (bodyJson != null) {
                login = bodyJson.hasNonNull("login") ? bodyJson.get("login").asText() : null;
                password = bodyJson.hasNonNull("password") ? bodyJson.get("password").asText() : null;
                longlife = bodyJson.hasNonNull("longlife") && bodyJson.get("longlife").asBoolean();
            }
        }

        try {

            // These checks throw inside the try, so even an empty login is recorded as a failed
            // attempt for this IP.
            if (login == null || login.isEmpty()) {
                logger.warn("UserAuth - GenerateToken - '" + currentIp + "' with empty email!");
                throw new Exception("Email is empty!");
            }
            if (password == null || password.isEmpty()) {
                throw new Exception("Password can't be empty!");
            }

            Messages messages = getMessages(req);

            // Counts attempts recorded for this IP by LoginAttempts.add below. For example, with a
            // limit of 5, after five failures the next request is refused before the password is
            // checked.
            int retry_count = LoginAttempts.LoginRetries(currentIp);

            if (retry_count >= AppConfig.login_retry_count) {
                logger.error("Authentication - GenerateToken - IP: '" + currentIp + "' tried to login for: " + retry_count);
                throw new Exception(messages.at("pages.auth.waitfor", AppConfig.login_retry_mins));
            }

            String userAgent = RequestHelper.getHeaderValue(req, "User-Agent");
            User loggedUser = LoginCheck.check(login, password, currentIp, userAgent);
            // A null result is reported to the caller as a login that does not exist.
            if (loggedUser == null) {
                throw new Exception("Failed to generate token, " + login + " doesn't exists.");
            } else {

                // Valid credentials still fail when the user's API access is off, and this also
                // counts as an attempt.
                if (!loggedUser.isApiEnabled()) {
                    logger.error("Authentication - GenerateToken - You need to enable API for your user.");
                    throw new Exception("You need to enable API for your user.");
                }

                ObjectNode data = Json.newObject();
                data.put("token", AuthJWT.generateToken(loggedUser, longlife));
                data.set("user", Json.toJson(loggedUser));

                logger.info("UserAuth - GenerateToken - '" + currentIp + "' with LongLife: " + longlife + ", Successful from: " + login);

                return response(req, "UserAuth", "Token generated successfully for: " + login, data, SuiteErrorType.NOERROR);
            }

        } catch (Exception e) {
            // Runs for every failure, including empty fields and the retry-limit refusal itself,
            // so blocked requests keep adding attempts.
            LoginAttempts.add(currentIp, login);
            logger.warn("UserAuth - GenerateToken - '" + currentIp + "' Failed to login from: " + login + ".");
            return response(req, "UserAuth", e.getMessage(), null, SuiteErrorType.UNKNOWN);
        }

    }

}
