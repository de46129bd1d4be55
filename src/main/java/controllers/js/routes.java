/*
 * Holds static reverse-route objects for Router, one for URL building and one in the nested
 * javascript class, both built with RoutesPrefix.byNamePrefix().
 */
package controllers.js;

import router.RoutesPrefix;

public class routes {
  public static final controllers.js.ReverseRouter Router = new controllers.js.ReverseRouter(RoutesPrefix.byNamePrefix());

  public static class javascript {
    public static final controllers.js.javascript.ReverseRouter Router = new controllers.js.javascript.ReverseRouter(RoutesPrefix.byNamePrefix());
  }
}
