/*
 * Ends a user's current online session from a token-checked link, then logs that user back in.
 * free validates the timestamp, token and user id with Passwords.checktoken and looks up the
 * user's online session. It acts only when the session's UUID matches the given sessionId: it
 * marks the session killed with the username, IP and time, removes it and stops the user's
 * subscription actors. It then follows an initrun redirect or adds a fresh login to the response,
 * and any failure ends in a redirect with an error flash.
 */
package controllers.user;

import akka.actor.ActorSystem;

import com.draradex.core.helpers.RequestHelper;
import com.draradex.core.security.Passwords;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.session.SessionKillUser;
import com.draradex.noms.app.auth.session.UserSession;
import com.draradex.noms.app.globals.APIGlobal;

import controllers.suiteui.graphql.subscriptions.SubscriptionParentActor;

import java.time.Instant;

import javax.inject.Inject;

import models.users.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.i18n.MessagesApi;
import play.mvc.Http;
import play.mvc.Result;

public class Session extends APIGlobal {

  private final static Logger log = LoggerFactory.getLogger(Session.class);
  /**
   * Passed to SubscriptionParentActor.killUserActors to stop the actors of the killed session's
   * user.
   */
  private final ActorSystem actorSystem;

  @Inject
  public Session(MessagesApi messages
              , ActorSystem actorSystem) {
    super(messages);
    this.actorSystem = actorSystem;
  }
  
  /**
   * The redirect defaults to empty. A session id that does not match gives a retry flash naming
   * the email. A missing session, or any exception thrown along the way, puts that exception's
   * message in the flash.
   */
  public Result free(Http.Request req, long timestamp, String token, Integer userid, String sessionId) {
    
    
    String redirect = RequestHelper.getRedirectOrDefault(req, "redirect", "");
    
    try {
      Passwords.checktoken(timestamp, token, userid);       // Validate token
      User user = User.getuserbyid(userid);
      String email = user.getEmail();
      /**
       * if session exist.
       */
      
      UserSession session = UserSession.getOnlineSession(userid);
      if (session != null) {
        if (session.getUuid().toString().equals(sessionId)) {
            UserSession.setKilled(session, SessionKillUser.builder()
                    .userName(user.getUsername())
                    .ip(RequestHelper.ipAddress(req))
                    .time(Instant.now())
                    .build());
            UserSession.removeSession(userid, "Killed by " + user.getUsername());
            SubscriptionParentActor.killUserActors(user, actorSystem);
          // Pauses one second after the kill and before the re-login or redirect response.
          Thread.sleep(1000);

          /**
           * RE-LOGIN !
           */
          
          if (redirect.contains("/initrun")) {
            return redirect(redirect);
          } else
            return LoginSubmit.addLoginToResponse(req, req.session(), user, redirect);
        }
        else
          return AuthAction.redirectWithFlash(
                  req, email, "error", redirect, 
                  "Failed to kill the session for: " + email + ", try again!", 
                  "", null);
      } else {
        throw new Exception("Can't find session id, could be the user logged out already.");
      }

    } catch (Exception e) {
        log.error("Failed to kill the session by login: " + e.getMessage());
        return AuthAction.redirectWithFlash(
                  req, "", "error", redirect, 
                  e.getMessage(), 
                  "", null);
    }

  }
}
