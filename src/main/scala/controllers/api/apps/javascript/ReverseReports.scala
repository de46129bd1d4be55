/*
 * Supplies JavaScript reverse routes for reports: a fixed GET of api/reports/list, a GET of one
 * report by integer id, and a GET of a report's designs at api/reports/designs/<reportid>.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

  package controllers.api.apps.javascript {
    import ReverseRouteContext.empty

    class ReverseReports(_prefix: => String) {
      /**
       * _prefix is read twice per route, once here and once when spliced in, and because it is
       * by-name it is evaluated each time.
       */
      def _defaultPrefix: String = {
        if (_prefix.endsWith("/")) "" else "/"
      }

      
      def report_list: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.Reports.report_list",
        """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/reports/list"})
        }
      """
      )
    
      def report_get: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.Reports.report_get",
        """
        function(reportid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/reports/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("reportid", reportid0))})
        }
      """
      )
    
      /**
       * The function body wraps its return in if (true), so it returns the designs URL on every
       * call.
       */
      def getReportDesigns: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.Reports.getReportDesigns",
        """
        function(reportid0) {
        
          if (true) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/reports/designs/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("reportid", reportid0))})
          }
        
        }
      """
      )
    
    }
  }
