/*
 * Emits the JavaScript reverse route for the regular upload endpoint: a no-argument function that
 * passes POST and the prefixed URL to _wA.
 */
package controllers.api.upload.javascript

import play.api.routing.JavaScriptReverseRoute

class ReverseRegular(_prefix: => String) {

  def _defaultPrefix: String = if (_prefix.endsWith("/")) "" else "/"


  def upload : JavaScriptReverseRoute = JavaScriptReverseRoute(
    "controllers.api.upload.Regular.upload",
    """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/upload/regular"})
        }
      """
  )

}
