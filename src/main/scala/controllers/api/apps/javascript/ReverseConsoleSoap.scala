/*
 * Exposes three POST-only JavaScript reverse routes, for api/user/token/soap, api/console/soap and
 * api/console/status/soap. None takes arguments, so each function returns a fixed prefix-plus-path
 * URL through _wA.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

  package controllers.api.apps.javascript {
    import ReverseRouteContext.empty

    class ReverseConsoleSoap(_prefix: => String) {
      /**
       * Returns an empty string when the prefix already ends in a slash, otherwise a single slash.
       * So prefix "/" yields "/api/console/soap" and prefix "/app" yields "/app/api/console/soap".
       */
      def _defaultPrefix: String = {
        if (_prefix.endsWith("/")) "" else "/"
      }

      
      def getToken: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ConsoleSoap.getToken",
        """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/user/token/soap"})
        }
      """
      )
    
      def index: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ConsoleSoap.index",
        """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/console/soap"})
        }
      """
      )
    
      def run_status: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ConsoleSoap.run_status",
        """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/console/status/soap"})
        }
      """
      )
    
    }
  }
