/*
 * Supplies JavaScript reverse routes for the console endpoints, each a JavaScriptReverseRoute
 * whose function text computes the URL in the browser and passes it with the HTTP verb to _wA. The
 * Scala side fills in the path prefix and the per-type unbinding functions, and the browser fills
 * in the arguments.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

  package controllers.api.apps.javascript {
    import ReverseRouteContext.empty

    class ReverseConsole(_prefix: => String) {
      def _defaultPrefix: String = {
        if (_prefix.endsWith("/")) "" else "/"
      }

      
      def remoterun: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.Console.remoterun",
        """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/console/remoterun"})
        }
      """
      )
    
      /**
       * Six path arguments are joined with slashes in the order timestamp, maintoken, usertoken,
       * runid, username, runmode. timestamp and runid go through the Long binder's JavaScript
       * unbinder and the rest through the String one. Each result is passed to encodeURIComponent
       * so a slash inside a token or name cannot split the path; for example, username a/b becomes
       * a%2Fb.
       */
      def initrun: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.Console.initrun",
        """
        function(timestamp0,maintoken1,usertoken2,runid3,username4,runmode5) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/console/initrun/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("timestamp", timestamp0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("maintoken", maintoken1)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("usertoken", usertoken2)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("runid", runid3)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("username", username4)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("runmode", runmode5))})
        }
      """
      )
    
      def run_status: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.Console.run_status",
        """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/console/status"})
        }
      """
      )
    
    }
  }
