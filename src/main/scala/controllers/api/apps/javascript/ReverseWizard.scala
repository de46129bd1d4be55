/*
 * Builds JavaScript reverse routes for the wizard endpoints under api/wizard. They cover deleting
 * a design by integer report id, downloading a design file by Long design id, reporting closure by
 * Long b2wid, and two argument-free POSTs for opening the wizard and saving a design. Each
 * function passes the verb and prefixed URL to _wA.
 */
import play.api.routing.JavaScriptReverseRoute
import play.core.routing.ReverseRouteContext

  package controllers.api.apps.javascript {
    import ReverseRouteContext.empty

    class ReverseWizard(_prefix: => String) {
      def _defaultPrefix: String = {
        if (_prefix.endsWith("/")) "" else "/"
      }

      
      /**
       * deleteDesign keys the design path by reportid bound as java.lang.Integer, while
       * downloadDesignFile keys api/wizard/download by a Long designid.
       */
      def deleteDesign: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.Wizard.deleteDesign",
        """
        function(reportid0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "api/wizard/design/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[java.lang.Integer]].javascriptUnbind + """)("reportid", reportid0))})
        }
      """
      )
    
      def openWizard: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.Wizard.openWizard",
        """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/wizard/openwizard"})
        }
      """
      )
    
      def downloadDesignFile: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.Wizard.downloadDesignFile",
        """
        function(designid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/wizard/download/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("designid", designid0))})
        }
      """
      )
    
      /**
       * wizardClosed uses GET with the id in the path; for example, b2wid 42 gives
       * <prefix>/api/wizard/closed/42, provided the Long unbinder renders digits unchanged.
       */
      def wizardClosed: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.Wizard.wizardClosed",
        """
        function(b2wid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/wizard/closed/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("b2wid", b2wid0))})
        }
      """
      )
    
      /**
       * saveDesign takes no argument, so after the prefix its URL is the constant
       * api/wizard/savedesign.
       */
      def saveDesign: JavaScriptReverseRoute = JavaScriptReverseRoute(
        "controllers.api.apps.Wizard.saveDesign",
        """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/wizard/savedesign"})
        }
      """
      )
    
    }
  }
