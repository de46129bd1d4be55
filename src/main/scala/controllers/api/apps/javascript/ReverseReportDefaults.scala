/*
 * Groups JavaScript reverse routes for report defaults under api/apps/defaults. They cover
 * per-report reads (get, list, company and user views), update by report id, delete by default id,
 * and two argument-free POSTs for file names. Each function text joins the prefix, separator,
 * fixed path and encoded argument, then passes the URL with a verb to _wA.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

  package controllers.api.apps.javascript {
    import ReverseRouteContext.empty

    class ReverseReportDefaults(_prefix: => String) {
      def _defaultPrefix: String = {
        if (_prefix.endsWith("/")) "" else "/"
      }

      
      def byCompanies: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ReportDefaults.byCompanies",
        """
        function(reportid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/defaults/compdefs/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("reportid", reportid0))})
        }
      """
      )
    
      /**
       * delete binds defid with the Long path binder, while its sibling routes bind reportid as
       * java.lang.Integer, so the JavaScript unbinder spliced in here differs from theirs.
       */
      def delete: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ReportDefaults.delete",
        """
        function(defid0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/defaults/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("defid", defid0))})
        }
      """
      )
    
      /**
       * fileNameList and fileNamePreview take no JavaScript arguments, so apart from the prefix
       * their URLs are constant: api/apps/defaults/filenamelist and api/apps/defaults/filename.
       */
      def fileNameList: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ReportDefaults.fileNameList",
        """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/defaults/filenamelist"})
        }
      """
      )
    
      def fileNamePreview: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ReportDefaults.fileNamePreview",
        """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/defaults/filename"})
        }
      """
      )
    
      def byUsers: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ReportDefaults.byUsers",
        """
        function(reportid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/defaults/usersdef/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("reportid", reportid0))})
        }
      """
      )
    
      /**
       * update and get produce the same URL, api/apps/defaults/<reportid>, and differ only in verb
       * (PUT versus GET). delete reaches the same path shape with DELETE but a Long id.
       */
      def update: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ReportDefaults.update",
        """
        function(reportid0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/defaults/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("reportid", reportid0))})
        }
      """
      )
    
      def get: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ReportDefaults.get",
        """
        function(reportid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/defaults/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("reportid", reportid0))})
        }
      """
      )
    
      /**
       * The literal list segment comes before the id, so reportid 5 gives
       * <prefix>/api/apps/defaults/list/5, keeping it apart from get's api/apps/defaults/5.
       */
      def list: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ReportDefaults.list",
        """
        function(reportid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/defaults/list/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("reportid", reportid0))})
        }
      """
      )
    
    }
  }
