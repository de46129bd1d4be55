/*
 * Produces JavaScript reverse routes for the same two script endpoints, each pairing a route name
 * with the source of a one-argument function that passes a method and URL to _wA.
 */
package controllers.api.scripting.javascript

import play.api.mvc.PathBindable
import play.api.routing.JavaScriptReverseRoute

class ReverseScriptServices(_prefix: => String) {

  def _defaultPrefix: String = if (_prefix.endsWith("/")) "" else "/"


  def html : JavaScriptReverseRoute = JavaScriptReverseRoute(
    "controllers.api.scripting.ScriptServices.html",
    """
        function(script0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/scripts/html/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("script", script0))})
        }
      """
  )

  def execute : JavaScriptReverseRoute = JavaScriptReverseRoute(
    "controllers.api.scripting.ScriptServices.execute",
    """
        function(script0) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/scripts/exec/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("script", script0))})
        }
      """
  )

}
