/*
 * Holds a single JavaScript reverse route: a GET to api/apps/marking/display/<repid>, where repid
 * is unbound with the Integer path binder and URI-encoded in the browser.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

  package controllers.api.apps.javascript {
    import ReverseRouteContext.empty

    class ReverseMarking(_prefix: => String) {
      /**
       * Prevents a doubled slash when the prefix already ends with one.
       */
      def _defaultPrefix: String = {
        if (_prefix.endsWith("/")) "" else "/"
      }

      
      def generate_pages: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.Marking.generate_pages",
        """
        function(repid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/marking/display/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("repid", repid0))})
        }
      """
      )
    
    }
  }
