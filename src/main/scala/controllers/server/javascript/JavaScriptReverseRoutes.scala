/*
 * Emits JavaScript reverse routes that mirror the server-side Calls for download, upload, client
 * IP and the socket path. Each function hands a method and URL to _wA.
 */
package controllers.server.javascript

import play.api.mvc.PathBindable
import play.api.routing.JavaScriptReverseRoute

class ReverseFileShare(_prefix: => String) {

  /**
   * The prefix is by-name, so it and this slash check are evaluated each time a route's JavaScript
   * is built, not once per instance.
   */
  def _defaultPrefix: String = if (_prefix.endsWith("/")) "" else "/"


  def download : JavaScriptReverseRoute = JavaScriptReverseRoute(
    "controllers.server.FileShare.download",
    """
        function(timestamp0,token1,filepath2) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "server/download/" + encodeURIComponent((""" + implicitly[PathBindable[Long]].javascriptUnbind + """)("timestamp", timestamp0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("token", token1)) + "/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("filepath", filepath2)})
        }
      """
  )

  def upload : JavaScriptReverseRoute = JavaScriptReverseRoute(
    "controllers.server.FileShare.upload",
    """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "server/upload"})
        }
      """
  )

  def clientip : JavaScriptReverseRoute = JavaScriptReverseRoute(
    "controllers.server.FileShare.clientip",
    """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "clientip"})
        }
      """
  )

}
class ReverseNewSocket(_prefix: => String) {

  def _defaultPrefix: String = if (_prefix.endsWith("/")) "" else "/"


  def ws : JavaScriptReverseRoute = JavaScriptReverseRoute(
    "controllers.server.NewSocket.ws",
    """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "server"})
        }
      """
  )

}
