/*
 * Builds `JavaScriptReverseRoute` values, one per endpoint, that mirror the server-side `Call`
 * builders under the same class names. Each value pairs a qualified controller action name with
 * the source text of a JavaScript function. That function passes an object with `method` and `url`
 * to `_wA`. The prefix and separator are spliced into the source as string literals each time a
 * route value is read. Path arguments are bound in the browser: the binder's `javascriptUnbind`
 * snippet is applied first, then `encodeURIComponent`.
 */
import play.api.routing.JavaScriptReverseRoute

import play.api.mvc.PathBindable

package controllers.api.approval.javascript {

  class ReverseApprovalMaps(_prefix: => String) {
    /**
     * Same rule as the server-side classes: prefix "/" gives "", and any prefix without a trailing
     * slash gets "/".
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * The triple-quoted text closes and reopens around `_prefix` and `_defaultPrefix`, so those
     * values land inside a JavaScript string literal. With prefix "/", the emitted URL expression
     * reads "/" + "api/approvalmap/" + encodeURIComponent(...). A prefix containing a double quote
     * would therefore break the emitted literal.
     */
    def map_update: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.approval.ApprovalMaps.map_update",
      """
        function(mapid0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/approvalmap/" + encodeURIComponent((""" + implicitly[PathBindable[Integer]].javascriptUnbind + """)("mapid", mapid0))})
        }
      """
    )
  
    def map_get: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.approval.ApprovalMaps.map_get",
      """
        function(mapid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/approvalmap/" + encodeURIComponent((""" + implicitly[PathBindable[Integer]].javascriptUnbind + """)("mapid", mapid0))})
        }
      """
    )
  
    /**
     * A zero-argument function, so the whole URL is fixed when this value is built and needs no
     * encoding in the browser.
     */
    def map_create: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.approval.ApprovalMaps.map_create",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/approvalmap"})
        }
      """
    )
  
    /**
     * The first argument is qualified by controller class, which keeps this name distinct from
     * `check_name` in `ReverseApprovalUserMaps`.
     */
    def check_name: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.approval.ApprovalMaps.check_name",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/approvalmap/checkcode"})
        }
      """
    )
  
    def map_delete: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.approval.ApprovalMaps.map_delete",
      """
        function(mapid0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "api/approvalmap/" + encodeURIComponent((""" + implicitly[PathBindable[Integer]].javascriptUnbind + """)("mapid", mapid0))})
        }
      """
    )
  
  }

  class ReverseApprovalUserMaps(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Follows the same pattern as `ReverseApprovalMaps`, but the URLs use the
     * "api/approvalusermap" path.
     */
    def umap_create: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.approval.ApprovalUserMaps.umap_create",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/approvalusermap"})
        }
      """
    )
  
    /**
     * The JavaScript parameter is `umapid0`, while "umapid" is the key handed to the binder
     * snippet.
     */
    def umap_update: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.approval.ApprovalUserMaps.umap_update",
      """
        function(umapid0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/approvalusermap/" + encodeURIComponent((""" + implicitly[PathBindable[Integer]].javascriptUnbind + """)("umapid", umapid0))})
        }
      """
    )
  
    def umap_delete: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.approval.ApprovalUserMaps.umap_delete",
      """
        function(umapid0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "api/approvalusermap/" + encodeURIComponent((""" + implicitly[PathBindable[Integer]].javascriptUnbind + """)("umapid", umapid0))})
        }
      """
    )
  
    def check_name: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.approval.ApprovalUserMaps.check_name",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/approvalusermap/checkcode"})
        }
      """
    )
  
    def umap_get: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.approval.ApprovalUserMaps.umap_get",
      """
        function(umapid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/approvalusermap/" + encodeURIComponent((""" + implicitly[PathBindable[Integer]].javascriptUnbind + """)("umapid", umapid0))})
        }
      """
    )
  
  }

  class ReverseApprovalStatusAPI(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Fixed URL, no parameters; it issues a GET to "api/approval/mylist" under the prefix.
     */
    def list: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.approval.ApprovalStatusAPI.list",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/approval/mylist"})
        }
      """
    )
  
    def history: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.approval.ApprovalStatusAPI.history",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/approval/history"})
        }
      """
    )
  
    /**
     * Inserts the `Long` binder's `javascriptUnbind` snippet, matching the `Long` id on the
     * server-side `getstatus`.
     */
    def getstatus: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.approval.ApprovalStatusAPI.getstatus",
      """
        function(id0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/approval/get/" + encodeURIComponent((""" + implicitly[PathBindable[Long]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
  }

  class ReverseApprovalActsAPI(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Fixed PUT URL with no parameters, like the server-side `releaseAll`.
     */
    def releaseAll: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.approval.ApprovalActsAPI.releaseAll",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/approval/releaseall"})
        }
      """
    )
  
    /**
     * Takes two arguments, `id0` and `action1`. Each is bound by its own binder snippet and
     * encoded separately before being joined with "/". For id 7 and action "approve" under prefix
     * "/", the URL is "/api/approval/perform/7/approve".
     */
    def perform: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.approval.ApprovalActsAPI.perform",
      """
        function(id0,action1) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/approval/perform/" + encodeURIComponent((""" + implicitly[PathBindable[Long]].javascriptUnbind + """)("id", id0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("action", action1))})
        }
      """
    )
  
  }


}
