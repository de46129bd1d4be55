/*
 * Provides two JavaScript reverse routes for run items: a GET of api/apps/reports/items/<runid>
 * and a PUT of api/apps/reports/items/<itemid>/execute, both with Long ids.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

  package controllers.api.apps.javascript {
    import ReverseRouteContext.empty

    class ReverseRunItems(_prefix: => String) {
      def _defaultPrefix: String = {
        if (_prefix.endsWith("/")) "" else "/"
      }

      
      /**
       * run_status puts a run id where update puts an item id. Besides the verb, the trailing
       * /execute segment on update is what separates the two path shapes.
       */
      def run_status: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.RunItems.run_status",
        """
        function(runid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/reports/items/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("runid", runid0))})
        }
      """
      )
    
      def update: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.RunItems.update",
        """
        function(itemid0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/apps/reports/items/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("itemid", itemid0)) + "/execute"})
        }
      """
      )
    
    }
  }
