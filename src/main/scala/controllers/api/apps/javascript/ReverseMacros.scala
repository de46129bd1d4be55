/*
 * Builds JavaScript reverse routes for macros under a report: listing and adding share
 * api/macros/<reportid> and differ only by verb, editing adds a macro id segment, and deleting
 * adds macro id, defid and type. Integer ids go through the java.lang.Integer path binder's
 * JavaScript unbinder and the type goes through the String one. Every segment is URI-encoded
 * before the slash-joined URL and verb reach _wA.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

  package controllers.api.apps.javascript {
    import ReverseRouteContext.empty

    /**
     * Each def builds a fresh JavaScriptReverseRoute on every access, reading the by-name prefix
     * at that moment.
     */
    class ReverseMacros(_prefix: => String) {
      def _defaultPrefix: String = {
        if (_prefix.endsWith("/")) "" else "/"
      }

      
      def list: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.Macros.list",
        """
        function(reportid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/macros/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("reportid", reportid0))})
        }
      """
      )
    
      def macro_add: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.Macros.macro_add",
        """
        function(reportid0) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/macros/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("reportid", reportid0))})
        }
      """
      )
    
      def macro_edit: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.Macros.macro_edit",
        """
        function(reportid0,macroid1) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/macros/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("reportid", reportid0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("macroid", macroid1))})
        }
      """
      )
    
      /**
       * Argument order in the JavaScript function matches path order, so callers must pass
       * reportid, macroid, defid, type. For example, (3, 7, 12, "x") yields
       * <prefix>/api/macros/3/7/12/x, provided the integer unbinder renders numbers as plain
       * digits.
       */
      def macro_delete: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.Macros.macro_delete",
        """
        function(reportid0,macroid1,defid2,type3) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "api/macros/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("reportid", reportid0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("macroid", macroid1)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("defid", defid2)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("type", type3))})
        }
      """
      )
    
    }
  }
