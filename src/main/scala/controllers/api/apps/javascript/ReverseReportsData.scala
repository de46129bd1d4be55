/*
 * Holds one JavaScript reverse route that PUTs to api/apps/reports/<reportid>/update.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

  package controllers.api.apps.javascript {
    import ReverseRouteContext.empty

    class ReverseReportsData(_prefix: => String) {
      def _defaultPrefix: String = {
        if (_prefix.endsWith("/")) "" else "/"
      }

      
      /**
       * The encoded reportid sits in the middle of the path, before a literal /update segment,
       * rather than at its end.
       */
      def update: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ReportsData.update",
        """
        function(reportid0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/reports/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("reportid", reportid0)) + "/update"})
        }
      """
      )
    
    }
  }
