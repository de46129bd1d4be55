/*
 * Builds JavaScript reverse routes for the configured-runs API. Each def pairs a controller action
 * name with the source of a browser-side function that returns _wA({method, url}) for one
 * endpoint. The class prefix is spliced into that source when the def is read, followed by a slash
 * only when the prefix lacks one, so the JavaScript function needs only the path arguments. The
 * get, update and delete routes share the api/configuredruns/<defid> path and differ only in HTTP
 * verb.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

  package controllers.api.apps.javascript {
    import ReverseRouteContext.empty

    /**
     * _prefix is by-name, so every read of it, here and in _defaultPrefix, evaluates the caller's
     * expression again instead of using a value captured at construction.
     */
    class ReverseConfiguredRuns(_prefix: => String) {
      def _defaultPrefix: String = {
        if (_prefix.endsWith("/")) "" else "/"
      }

      
      def configuredRunsJsonfile: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ConfiguredRuns.configuredRunsJsonfile",
        """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/configuredruns/config.json"})
        }
      """
      )
    
      def configuredRuns_get: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ConfiguredRuns.configuredRuns_get",
        """
        function(defid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/configuredruns/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("defid", defid0))})
        }
      """
      )
    
      def configuredRuns_update: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ConfiguredRuns.configuredRuns_update",
        """
        function(defid0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/configuredruns/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("defid", defid0))})
        }
      """
      )
    
      def configuredRuns_delete: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.ConfiguredRuns.configuredRuns_delete",
        """
        function(defid0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "api/configuredruns/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("defid", defid0))})
        }
      """
      )
    
    }
  }
