/*
 * Holds reverse-route objects for the GraphQL HTTP controller and its web socket, each built once
 * from the router's name prefix. The nested class holds the JavaScript variants of the same two
 * routes, built from the same prefix.
 */
package controllers.suiteui.graphql;

import router.RoutesPrefix;

public class routes {
  
  public static final controllers.suiteui.graphql.ReverseGraphQLController GraphQLController = new controllers.suiteui.graphql.ReverseGraphQLController(RoutesPrefix.byNamePrefix());
  public static final controllers.suiteui.graphql.ReverseGraphQLWebSocket GraphQLWebSocket = new controllers.suiteui.graphql.ReverseGraphQLWebSocket(RoutesPrefix.byNamePrefix());

  /**
   * Keeps the JavaScript reverse routes apart from the plain ones, so both are reached by the same
   * field name under routes or routes.javascript.
   */
  public static class javascript {
    
    public static final controllers.suiteui.graphql.javascript.ReverseGraphQLController GraphQLController = new controllers.suiteui.graphql.javascript.ReverseGraphQLController(RoutesPrefix.byNamePrefix());
    public static final controllers.suiteui.graphql.javascript.ReverseGraphQLWebSocket GraphQLWebSocket = new controllers.suiteui.graphql.javascript.ReverseGraphQLWebSocket(RoutesPrefix.byNamePrefix());
  }

}
