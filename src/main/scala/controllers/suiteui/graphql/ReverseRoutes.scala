/*
 * Builds Play Call values, each an HTTP method plus a URL, for the GraphQL endpoints: a POST to
 * "graphql" and a GET to "graphqlws", both appended to a prefix.
 */
import play.api.mvc.Call

package controllers.suiteui.graphql {

  class ReverseGraphQLController(_prefix: => String) {

    /**
     * The prefix is by-name, so it is read again on each call, and a slash is added only when it
     * is missing: "/api" and "/api/" both lead to "/api/graphql".
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def query(): Call = {
    
      () match {
      
        case ()  =>
          
          Call("POST", _prefix + { _defaultPrefix } + "graphql")
      }
    
    }
  
  }

  class ReverseGraphQLWebSocket(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def ws(): Call = {
    
      () match {
      
        case ()  =>
          
          Call("GET", _prefix + { _defaultPrefix } + "graphqlws")
      }
    
    }
  
  }


}
