/*
 * Serves the password-reset and first-run user setup pages and applies what users submit from
 * them. newpass checks the user id and hash, then renders either the reset form or the new-user
 * details form inside the small layout. newpassSubmit checks the same hash again, stores the
 * password and optional name and email, clears the reset key and puts the username in the session.
 * Both methods share isValidHash, which accepts a hash only while it matches the stored key and
 * has not expired. They also share isLocalRedirect, which decides whether a redirect supplied by
 * the caller may be followed.
 */
package controllers.user;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.common.base.Strings;
import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.core.helpers.AppConfig;
import com.draradex.core.helpers.NSystem;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.ldap.AuthLDAPUser;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.htmhelper.HTMLHelper;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import javax.inject.Inject;

import models.users.User;

import play.Logger;
import play.data.DynamicForm;
import play.data.FormFactory;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;

import views.html.layouts.layoutsmall;
import views.html.pages.auth.createnewuserpass;
import views.html.pages.auth.resetpass;

public class ResetPassword extends APIGlobal {

  private final FormFactory formFactory;
  final private static Logger.ALogger logger = Logger.of(ResetPassword.class);

  @Inject
  public ResetPassword(FormFactory formFactory, MessagesApi messages) {
    super(messages);
    this.formFactory = formFactory;
  }

  /**
   * Answers a reset link. An unknown user id or a hash rejected by isValidHash sends the user to
   * login with a flash error. A redirect containing "initrun" marks first-run setup: if that user
   * no longer needs configuration, the decoded redirect is followed, or login when the target is
   * not local, before any hash check happens.
   */
  public Result newpass(Http.Request req, int userid, String hash) {
    User resetUser = User.getuserbyid(userid);
    if (resetUser != null) {
      boolean isInitRun = false;
      DynamicForm json = formFactory.form().bindFromRequest(req);
      String redirect = json.get("redirect");
      if (redirect != null && redirect.contains("initrun")) {
        isInitRun = true;
        if (!resetUser.isNeedConfig()) {
          logger.debug("Got to newpass url: '" + redirect + "'!");
          redirect = URLDecoder.decode(redirect, StandardCharsets.UTF_8);
          if (isLocalRedirect(redirect))
            return redirect(redirect);
          return redirect(routes.Login.login().url());
        }
      }
      if (isValidHash(resetUser, hash)) {
        String title = "Reset your password";
        Html content;
        // First-run setup renders the details form with the hash, user and redirect; every other
        // case renders the plain reset form.
        if (isInitRun) {
          title = "New User has been created, set your details below";
          content = createnewuserpass.render(
                  getMessages(req), req, 
                  hash, resetUser, 
                  redirect);
        } else
          content = resetpass.render(
                  req, userid, hash, redirect);
        Html page = layoutsmall.render(getMessages(req),
                Boolean.valueOf(AppConfig.isProd),
                "Login",
                title,
                content,
                getBuildString());
        return ok(HTMLHelper.compress(page));
      } else {
        return AuthAction.redirectToLogin(null)
                .flashing("error", "Hash code is incorrect or expired!");
      }
    } else {
      return AuthAction.redirectToLogin(null)
              .flashing("error", "User doesn't exists in the system!");
    }
  }

  /**
   * Applies the submitted form. The hash must pass isValidHash and password must equal repassword.
   * The stored key is then set to empty, so the same link can no longer pass isValidHash, and
   * needConfig is cleared before saving. Any failure is caught and reported as a JSON error for
   * AJAX calls, or as a flash error with a redirect to retryUrl.
   */
  public Result newpassSubmit(Http.Request req, int userid, String hash) {
    boolean isAjax = RequestHelper.isAjax(req);
    ObjectNode result = Json.newObject();
    // Retry URL
    String retryUrl = "";
    try {
      User resetUser = User.getuserbyid(userid);
      DynamicForm json = formFactory.form().bindFromRequest(req);
      String redirect = json.get("redirect");
      String addToRedirect = "";
      // A root redirect, raw or encoded as %2F, adds nothing. Any other value is URL-encoded into
      // a query; for example, "/a b" becomes "?redirect=%2Fa+b".
      if (redirect != null && !redirect.isEmpty() &&
              !redirect.equals("%2F") && !redirect.equals("/")) {
        String encodedUrl = URLEncoder.encode(redirect, StandardCharsets.UTF_8);
        addToRedirect = "?redirect=" + encodedUrl;
      }
      // Built before validation so the catch block can return the user to the same form with the
      // redirect kept.
      retryUrl = routes.ResetPassword.newpass(userid, hash) + addToRedirect;
      if (resetUser != null && isValidHash(resetUser, hash)) {
        String password = "", repassword = "";
        if (json.get("password") != null) password = json.get("password");
        if (json.get("repassword") != null) repassword = json.get("repassword");
        // When LDAP auth is enabled, a missing or mismatched password is replaced by a random
        // identifier instead of failing.
        if (password.isEmpty() || repassword.isEmpty() || !password.equals(repassword)) {
          if (AuthLDAPUser.isEnabled())
            password = NSystem.getRandomIdentifier(20);
          else
            throw new Exception("The passwords is not equals!");
        }

        resetUser.setNewpasskey("");
        resetUser.setPassword(password);
        resetUser.setNeedConfig(false);
        if (json.get("firstname") != null) resetUser.setFirstname(json.get("firstname").trim());
        if (json.get("lastname") != null) resetUser.setLastname(json.get("lastname").trim());
        if (json.get("email") != null) {
          String email = json.get("email").trim();
          resetUser.setEmail(email);
        }
        resetUser.save();

        Result pageResult;
        // No redirect means a plain reset: the activity is recorded and the user goes to login
        // with a success message. A redirect means first-run details were saved, so the redirect
        // is followed if it is local, otherwise login.
        if (Strings.isNullOrEmpty(redirect)) {
          String redirectToUrl = routes.Login.login() + addToRedirect;
          String successMsg = "Your password for user '" + resetUser.getUsername()
                  + "' was changed successfully, login with your new password now";
          String userAgent = RequestHelper.getHeaderValue(req, "User-Agent");
          resetUser.addActivity(ActivityAction.USR_LOGIN_PASSWORDRESETTED, resetUser.getId(), RequestHelper.ipAddress(req), userAgent);
          logger.info("UserAuth - newpassSubmit - user with email: " + resetUser.getEmail() + " resetted his password!");
          if (isAjax) {
            pageResult = response(req, true, "Fill User", successMsg, result, "noerr");
          } else
            pageResult = redirect(redirectToUrl).flashing("success", successMsg);
        } else {
          logger.info("The user " + resetUser.getDisplayName() + " - Filled his user info.");
          if (isAjax)
            pageResult = response(req, true, "Fill User", "User details saved successfully.", result, "noerr");
          else if (isLocalRedirect(redirect))
            pageResult = redirect(redirect);
          else
            pageResult = redirect(routes.Login.login().url());
        }
        // Every success path stores the username under "login" in the session.
        return pageResult.addingToSession(req, "login", resetUser.getUsername());

      } else {
        throw new Exception("Hash code is incorrect or expired!");
      }
    } catch (Exception e) {
        e.printStackTrace();
        if (isAjax)
          return response(req, false, "Fill User", e.getMessage(), result, "INPUT");
        else
          return redirect(retryUrl)
              .flashing("error", e.getMessage());
    }
  }
  
  private static boolean isLocalRedirect(String url) {
    if (url == null || url.isEmpty()) return false;
    for (int i = 0; i < url.length(); i++) {
      if (Character.isISOControl(url.charAt(i))) return false;
    }
    if (url.startsWith("//") || url.startsWith("/\\") || url.startsWith("\\")) return false;
    String head = url.split("[/?#]", 2)[0];
    return !head.contains(":");
  }

  /**
   * A hash is valid only when it is longer than 32 characters, equals the stored key, and the key
   * date plus login_resetpass_expire days is still after now. For example, 3 days adds 259,200,000
   * ms; the long cast keeps large day counts from overflowing int.
   */
  private static boolean isValidHash(User resetUser, String hash) {
    if (hash.length() > 32) {
      String newpasskey = resetUser.getNewpasskey();
      if (hash.equals(newpasskey)) {
        int expiredays = AppConfig.login_resetpass_expire;
        Date d = resetUser.getNewpasskeydate();
        Date currdate = new Date();
        Date dateBefore = new Date(d.getTime() + (long) expiredays * 24 * 3600 * 1000);
        return dateBefore.after(currdate);
      }
    }
    return false;
  }
  

}
