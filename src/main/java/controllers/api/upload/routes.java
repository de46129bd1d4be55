/*
 * Holds static reverse-route objects for Regular, one for URL building and one in the nested
 * javascript class, each built with RoutesPrefix.byNamePrefix().
 */
package controllers.api.upload;

import router.RoutesPrefix;

public class routes {
  public static final controllers.api.upload.ReverseRegular Regular = new controllers.api.upload.ReverseRegular(RoutesPrefix.byNamePrefix());

  public static class javascript {
    public static final controllers.api.upload.javascript.ReverseRegular Regular = new controllers.api.upload.javascript.ReverseRegular(RoutesPrefix.byNamePrefix());
  }
}
