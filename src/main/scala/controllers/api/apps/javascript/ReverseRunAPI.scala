/*
 * Builds JavaScript reverse routes for acting on report runs: all five are POSTs to
 * api/apps/reports/runs/<id>/ followed by an action segment (copy, create, prepare, abort, exec).
 * Four take a run id bound as Long. createRun instead takes a report id bound as
 * java.lang.Integer, so the same path position carries a different kind of id depending on the
 * action.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

  package controllers.api.apps.javascript {
    import ReverseRouteContext.empty

    /**
     * The by-name prefix lets one instance yield URLs for a prefix that changes after
     * construction, since each def reads it anew.
     */
    class ReverseRunAPI(_prefix: => String) {
      def _defaultPrefix: String = {
        if (_prefix.endsWith("/")) "" else "/"
      }

      
      def createCopyRun: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.RunAPI.createCopyRun",
        """
        function(runid0) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/reports/runs/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("runid", runid0)) + "/copy"})
        }
      """
      )
    
      /**
       * Because reportid and runid share one path position, only the final segment (create versus
       * copy, prepare, abort or exec) distinguishes a report id from a run id.
       */
      def createRun: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.RunAPI.createRun",
        """
        function(reportid0) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/reports/runs/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("reportid", reportid0)) + "/create"})
        }
      """
      )
    
      def prepareTransform: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.RunAPI.prepareTransform",
        """
        function(runid0) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/reports/runs/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("runid", runid0)) + "/prepare"})
        }
      """
      )
    
      def abort: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.RunAPI.abort",
        """
        function(runid0) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/reports/runs/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("runid", runid0)) + "/abort"})
        }
      """
      )
    
      /**
       * execute uses the literal exec, not execute, as its last segment; for example, runid 8
       * gives <prefix>/api/apps/reports/runs/8/exec.
       */
      def execute: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.RunAPI.execute",
        """
        function(runid0) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/reports/runs/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("runid", runid0)) + "/exec"})
        }
      """
      )
    
    }
  }
