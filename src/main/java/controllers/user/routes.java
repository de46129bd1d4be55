/*
 * Holds the shared reverse routers for the user controllers, which turn controller actions into
 * URLs. ResetPassword uses routes.ResetPassword.newpass and routes.Login.login in this way. Each
 * field is one static instance built with RoutesPrefix.byNamePrefix(), so every URL carries the
 * application's route prefix.
 */
package controllers.user;

import router.RoutesPrefix;

public class routes {
  public static final controllers.user.ReverseForgotPassword ForgotPassword = new controllers.user.ReverseForgotPassword(RoutesPrefix.byNamePrefix());
  public static final controllers.user.ReverseSession Session = new controllers.user.ReverseSession(RoutesPrefix.byNamePrefix());
  public static final controllers.user.ReverseLogout Logout = new controllers.user.ReverseLogout(RoutesPrefix.byNamePrefix());
  public static final controllers.user.ReverseLogin Login = new controllers.user.ReverseLogin(RoutesPrefix.byNamePrefix());
  public static final controllers.user.ReverseLoginSubmit LoginSubmit = new controllers.user.ReverseLoginSubmit(RoutesPrefix.byNamePrefix());
  public static final controllers.user.ReverseAutoLogin AutoLogin = new controllers.user.ReverseAutoLogin(RoutesPrefix.byNamePrefix());
  public static final controllers.user.ReverseResetPassword ResetPassword = new controllers.user.ReverseResetPassword(RoutesPrefix.byNamePrefix());

  /**
   * JavaScript counterparts of the same seven routers, used to build these URLs in client-side
   * script, each built with the same prefix.
   */
  public static class javascript {
    public static final controllers.user.javascript.ReverseForgotPassword ForgotPassword = new controllers.user.javascript.ReverseForgotPassword(RoutesPrefix.byNamePrefix());
    public static final controllers.user.javascript.ReverseSession Session = new controllers.user.javascript.ReverseSession(RoutesPrefix.byNamePrefix());
    public static final controllers.user.javascript.ReverseLogout Logout = new controllers.user.javascript.ReverseLogout(RoutesPrefix.byNamePrefix());
    public static final controllers.user.javascript.ReverseLogin Login = new controllers.user.javascript.ReverseLogin(RoutesPrefix.byNamePrefix());
    public static final controllers.user.javascript.ReverseLoginSubmit LoginSubmit = new controllers.user.javascript.ReverseLoginSubmit(RoutesPrefix.byNamePrefix());
    public static final controllers.user.javascript.ReverseAutoLogin AutoLogin = new controllers.user.javascript.ReverseAutoLogin(RoutesPrefix.byNamePrefix());
    public static final controllers.user.javascript.ReverseResetPassword ResetPassword = new controllers.user.javascript.ReverseResetPassword(RoutesPrefix.byNamePrefix());
  }

}
