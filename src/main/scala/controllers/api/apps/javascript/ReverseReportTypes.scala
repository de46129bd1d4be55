/*
 * Defines JavaScript reverse routes for report types: a GET list and a POST add with fixed URLs
 * under api/apps/reporttype, and a DELETE whose URL ends in an encoded integer id.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

  package controllers.api.apps.javascript {
    import ReverseRouteContext.empty

    class ReverseReportTypes(_prefix: => String) {
      /**
       * Adds a slash only when needed: prefix "/base/" gives "/base/api/apps/reporttype/list", and
       * prefix "/base" reaches the same URL through the added slash.
       */
      def _defaultPrefix: String = {
        if (_prefix.endsWith("/")) "" else "/"
      }

      
      def reporttype_list: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ReportTypes.reporttype_list",
        """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/reporttype/list"})
        }
      """
      )
    
      def reporttype_create: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ReportTypes.reporttype_create",
        """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/reporttype/add"})
        }
      """
      )
    
      /**
       * The id is appended after a literal delete segment, so the path names the operation as well
       * as the verb doing so.
       */
      def reporttype_delete: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ReportTypes.reporttype_delete",
        """
        function(id0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/reporttype/delete/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("id", id0))})
        }
      """
      )
    
    }
  }
