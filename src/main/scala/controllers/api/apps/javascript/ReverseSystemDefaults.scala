/*
 * Exposes three argument-free JavaScript reverse routes on one fixed URL, api/systemdefaults: get
 * issues GET, update issues POST and reset issues DELETE.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

  package controllers.api.apps.javascript {
    import ReverseRouteContext.empty

    class ReverseSystemDefaults(_prefix: => String) {
      /**
       * Returns "" or "/" so that joining the prefix with api/systemdefaults yields exactly one
       * slash between them.
       */
      def _defaultPrefix: String = {
        if (_prefix.endsWith("/")) "" else "/"
      }

      
      def get: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.SystemDefaults.get",
        """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/systemdefaults"})
        }
      """
      )
    
      def update: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.SystemDefaults.update",
        """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/systemdefaults"})
        }
      """
      )
    
      /**
       * All three functions build an identical URL, so a caller selects the action only by which
       * route it invokes, which fixes the verb.
       */
      def reset: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.SystemDefaults.reset",
        """
        function() {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "api/systemdefaults"})
        }
      """
      )
    
    }
  }
