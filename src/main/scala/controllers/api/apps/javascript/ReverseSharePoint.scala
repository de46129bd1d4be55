/*
 * Defines one JavaScript reverse route that POSTs to api/reports/sharepoint/<op>, where op comes
 * from the browser caller.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

  package controllers.api.apps.javascript {
    import ReverseRouteContext.empty

    class ReverseSharePoint(_prefix: => String) {
      def _defaultPrefix: String = {
        if (_prefix.endsWith("/")) "" else "/"
      }

      
      /**
       * op is rendered by the String binder's unbinder and then URI-encoded, so encodeURIComponent
       * turns a space into %20 and the value stays a single path segment.
       */
      def execute: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.SharePoint.execute",
        """
        function(op0) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/reports/sharepoint/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("op", op0))})
        }
      """
      )
    
    }
  }
