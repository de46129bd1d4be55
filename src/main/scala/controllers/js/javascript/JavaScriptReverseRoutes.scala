/*
 * Emits JavaScript reverse routes for the router script and the per-user stylesheet. Each function
 * unbinds its argument with the matching binder, URL-encodes it and places it between a fixed file
 * stem and extension.
 */
package controllers.js.javascript

import play.api.mvc.PathBindable
import play.api.routing.JavaScriptReverseRoute

class ReverseRouter(_prefix: => String) {

  def _defaultPrefix: String = if (_prefix.endsWith("/")) "" else "/"


  def index : JavaScriptReverseRoute = JavaScriptReverseRoute(
    "controllers.js.Router.index",
    """
        function(cacheKey0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "static/js/router-" + encodeURIComponent((""" + implicitly[PathBindable[Long]].javascriptUnbind + """)("cacheKey", cacheKey0)) + ".js"})
        }
      """
  )

  def css : JavaScriptReverseRoute = JavaScriptReverseRoute(
    "controllers.js.Router.css",
    """
        function(userid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "static/css/style-" + encodeURIComponent((""" + implicitly[PathBindable[Integer]].javascriptUnbind + """)("userid", userid0)) + ".css"})
        }
      """
  )

}
