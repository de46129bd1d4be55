/*
 * Defines one JavaScript reverse route that POSTs to api/reports/idm/<op>, with op supplied by the
 * browser caller.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

  package controllers.api.apps.javascript {
    import ReverseRouteContext.empty

    class ReverseIDMConnect(_prefix: => String) {
      def _defaultPrefix: String = {
        if (_prefix.endsWith("/")) "" else "/"
      }

      
      /**
       * op is turned into text by the String path binder's JavaScript unbinder and then
       * URI-encoded, so characters such as a slash or space arrive inside one escaped segment.
       */
      def execute: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.IDMConnect.execute",
        """
        function(op0) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/reports/idm/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("op", op0))})
        }
      """
      )
    
    }
  }
