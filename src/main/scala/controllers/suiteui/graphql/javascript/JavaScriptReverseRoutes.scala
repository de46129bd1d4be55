/*
 * Produces JavaScript reverse routes for the GraphQL endpoints. Each route pairs a controller
 * action name with the source of a JS function that calls _wA with an HTTP method and a URL, so
 * browser code can build the query and WebSocket URLs.
 */
import play.api.routing.JavaScriptReverseRoute

package controllers.suiteui.graphql.javascript {

  class ReverseGraphQLController(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * The prefix and separator are joined into the function source when this member is read, so
     * the emitted JS holds a fixed URL and takes no arguments.
     */
    def query: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.suiteui.graphql.GraphQLController.query",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "graphql"})
        }
      """
    )
  
  }

  class ReverseGraphQLWebSocket(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def ws: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.suiteui.graphql.GraphQLWebSocket.ws",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "graphqlws"})
        }
      """
    )
  
  }


}
