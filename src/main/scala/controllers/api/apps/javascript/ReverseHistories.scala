/*
 * Provides two argument-free GET reverse routes, api/histories and api/apps/lastruns, as
 * JavaScript functions that hand the verb and prefixed URL to _wA.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

  package controllers.api.apps.javascript {
    import ReverseRouteContext.empty

    class ReverseHistories(_prefix: => String) {
      /**
       * Chooses the separator between prefix and path so that no double slash appears when the
       * prefix already ends with one.
       */
      def _defaultPrefix: String = {
        if (_prefix.endsWith("/")) "" else "/"
      }

      
      def list: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.Histories.list",
        """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/histories"})
        }
      """
      )
    
      def last_runs: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.Histories.last_runs",
        """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/lastruns"})
        }
      """
      )
    
    }
  }
