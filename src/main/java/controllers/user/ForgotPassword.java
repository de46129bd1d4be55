/*
 * Handles the forgotten-password flow. resetpass renders the request page, prefilled with the
 * login remembered in the session. sendpass looks up the submitted value as a user name, creates a
 * new reset key, records the activity and schedules the reset mail on the actor system. Every
 * sendpass outcome is a redirect with a flash message.
 */
package controllers.user;

import akka.actor.ActorSystem;

import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.core.helpers.AppConfig;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.SessionStorage;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.htmhelper.HTMLHelper;
import com.draradex.noms.app.notifiers.Mails;
import com.draradex.noms.send.SendEmail;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import models.users.User;

import play.Logger;
import play.data.FormFactory;
import play.i18n.MessagesApi;
import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;

import scala.concurrent.duration.Duration;

import views.html.layouts.layoutsmall;
import views.html.pages.auth.requestpass;

public class ForgotPassword extends APIGlobal {

    private final static Logger.ALogger logger = Logger.of(ForgotPassword.class);

    private final FormFactory formFactory;
    /**
     * Used only to schedule the reset mail, so the request thread does not wait for sending.
     */
    private final ActorSystem actorSystem;

    @Inject
    public ForgotPassword(FormFactory formFactory, ActorSystem actorSystem, MessagesApi messages) {
        super(messages);
        this.formFactory = formFactory;
        this.actorSystem = actorSystem;
    }

    /**
     * Shows the reset password request page.
     */
    public Result resetpass(Http.Request req) {

        // Prefills the form with the login a previous attempt stored in the session.
        String email = SessionStorage.getLogin(req.session());
        Html content = requestpass.render(req, getMessages(req), email);

        return ok(HTMLHelper.compress(
                layoutsmall.render(getMessages(req), AppConfig.isProd, "Login", "Reset Password", content, getBuildString())
        ));
    }

    /**
     * Sends a reset password link to the user's email.
     */
    public Result sendpass(Http.Request req) {
        String login = formFactory.form().bindFromRequest(req).get("email");

        if (login == null || (login != null && login.isEmpty())) {
            // An empty submission also clears the stored login, so the page comes back blank.
            return redirect(routes.ForgotPassword.resetpass()).flashing("error", "Email can't be empty!")
                    .addingToSession(req, "login", "");
        }

        // The field is named email but is looked up as a user name; the address actually used
        // comes from the user record.
        final User resetUser = User.getuserbyusername(login);
        if (resetUser == null) {
            // This branch returns without touching the stored login, unlike the branches below.
            return redirect(routes.ForgotPassword.resetpass())
                    .flashing("error", "User or Email doesn't exist in the system!");
        }
        String email = resetUser.getEmail();

        Result result;
        // A stored address without "@" counts as invalid, and no key is generated for it.
        if (email != null && email.contains("@")) {

            // SMTP is checked before the key is generated, so no new key or activity entry is
            // created when mail cannot be sent.
            if (!SendEmail.hasSmtpConfigured()) {

                logger.warn("UserAuth - sendpass - SMTP Server is not configured!");
                result = redirect(routes.ForgotPassword.resetpass())
                        .flashing("error", "SMTP Server is not configured, ask your administrator to do this in order to be able to send emails!");
            } else {

                //Generate new Reset Pass key
                resetUser.generateNewPassKey();

                String userAgent = RequestHelper.getHeaderValue(req, "User-Agent");
                resetUser.addActivity(ActivityAction.USR_LOGIN_RESETPASSREQUEST, resetUser.getId(), RequestHelper.ipAddress(req), userAgent);

                // The Mails task runs about 5 ms later on the dispatcher, so the redirect is
                // returned without waiting for SMTP, and a failure in sending cannot change this
                // response.
                actorSystem.scheduler()
                        .scheduleOnce(Duration.create(5, TimeUnit.MILLISECONDS),
                                new Mails("resetPass", resetUser, RequestHelper.getBaseURL(req)),
                                actorSystem.dispatcher()
                        );

                logger.info("UserAuth - sendpass - Reset password link was sent to: " + email);

                // On success the user goes to the login page rather than back to the request page.
                result = AuthAction.redirectToLogin(null)
                        .flashing("success", "Reset password link was sent to the email address registered for this account.");
            }

        } else {
            logger.warn("UserAuth - sendpass - Email for this user is not valid!");
            result = redirect(routes.ForgotPassword.resetpass())
                    .flashing("error", "Email for this user is not valid!");
        }

        // Both email-based outcomes keep the submitted value in the session, so resetpass and the
        // login page can prefill it.
        return result.addingToSession(req, "login", login);
    }
}
