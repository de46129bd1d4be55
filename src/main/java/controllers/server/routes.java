/*
 * Exposes static reverse routers for FileShare and NewSocket, each built with the by-name routes
 * prefix.
 */
package controllers.server;

import router.RoutesPrefix;

public class routes {
  
  public static final controllers.server.ReverseFileShare FileShare = new controllers.server.ReverseFileShare(RoutesPrefix.byNamePrefix());
  public static final controllers.server.ReverseNewSocket NewSocket = new controllers.server.ReverseNewSocket(RoutesPrefix.byNamePrefix());

  /**
   * Reverse routers for the same two controllers, used for JavaScript routing.
   */
  public static class javascript {
    
    public static final controllers.server.javascript.ReverseFileShare FileShare = new controllers.server.javascript.ReverseFileShare(RoutesPrefix.byNamePrefix());
    public static final controllers.server.javascript.ReverseNewSocket NewSocket = new controllers.server.javascript.ReverseNewSocket(RoutesPrefix.byNamePrefix());
  }

}
