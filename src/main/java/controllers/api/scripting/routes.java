/*
 * Holds static reverse-route objects for ScriptServices, one for URL building and one in the
 * nested javascript class, each built with RoutesPrefix.byNamePrefix().
 */
package controllers.api.scripting;

import router.RoutesPrefix;

public class routes {
  public static final controllers.api.scripting.ReverseScriptServices ScriptServices = new controllers.api.scripting.ReverseScriptServices(RoutesPrefix.byNamePrefix());

  public static class javascript {
    public static final controllers.api.scripting.javascript.ReverseScriptServices ScriptServices = new controllers.api.scripting.javascript.ReverseScriptServices(RoutesPrefix.byNamePrefix());
  }
}
