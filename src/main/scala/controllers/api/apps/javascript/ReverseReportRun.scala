/*
 * Offers JavaScript reverse routes for report runs: fetching and deleting one run by its Long id
 * at api/apps/reports/runs/<runid>, and fetching settings from api/apps/reports/runs/settings.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

  package controllers.api.apps.javascript {
    import ReverseRouteContext.empty

    class ReverseReportRun(_prefix: => String) {
      def _defaultPrefix: String = {
        if (_prefix.endsWith("/")) "" else "/"
      }

      
      def getRun: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ReportRun.getRun",
        """
        function(runid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/reports/runs/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("runid", runid0))})
        }
      """
      )
    
      /**
       * appsSettings has a fixed settings segment where the other two routes put an encoded runid,
       * so for a given prefix its URL is the same on every call.
       */
      def appsSettings: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ReportRun.appsSettings",
        """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/reports/runs/settings"})
        }
      """
      )
    
      /**
       * Same URL as getRun; only the DELETE verb distinguishes the two.
       */
      def delete: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ReportRun.delete",
        """
        function(runid0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/reports/runs/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("runid", runid0))})
        }
      """
      )
    
    }
  }
