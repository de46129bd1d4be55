/*
 * Produces JavaScript reverse routes for the workflow endpoints, so browser code can build the
 * same URLs as the Scala Calls. Each route pairs an action name with JS function source. The
 * prefix is fixed into that source when the route is read. Argument binding is done by splicing in
 * each PathBindable's javascriptUnbind function, which the emitted JS calls with a parameter name
 * and its value. The URL is then passed to _wA together with the HTTP method.
 */
import play.api.mvc.{ PathBindable, JavascriptLiteral }
import play.api.routing.JavaScriptReverseRoute

package controllers.suiteui.workflow.javascript {

  /**
   * Holds the JS reverse route for the run endpoint. _prefix is by-name, so _defaultPrefix reads
   * it again each time a route is built.
   */
  class ReverseFlowServer(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * The emitted function takes nodeType0, code1, template2 and mode3 in the same order as the
     * Scala create. Each value goes through the spliced javascriptUnbind function.
     * encodeURIComponent wraps the first three values, so a "/" inside them becomes %2F. The
     * result for mode3 is appended unencoded, just as the Scala side leaves mode unescaped.
     */
    def create: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.suiteui.workflow.FlowServer.create",
      """
        function(nodeType0,code1,template2,mode3) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "trigger/run/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("nodeType", nodeType0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("code", code1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("template", template2)) + "/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("mode", mode3)})
        }
      """
    )
  
  }

  class ReverseApiTrigger(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * The emitted function compares path3 with the JS literal that JavascriptLiteral renders for
     * the empty string. When they are equal, the first branch returns a POST to
     * trigger/wfId/env/triggerId with no path segment. For example, (5, "dev", "x", "") gives POST
     * prefix/trigger/5/dev/x. Any other path3 falls through to the if (true) branch. That branch
     * sends a POST and appends "/" plus the unbound path without encodeURIComponent, which matches
     * the Scala trigger route.
     */
    def trigger: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.suiteui.workflow.ApiTrigger.trigger",
      """
        function(wfId0,env1,triggerId2,path3) {
        
          if (path3 == """ + implicitly[JavascriptLiteral[String]].to("") + """) {
            return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "trigger/" + encodeURIComponent((""" + implicitly[PathBindable[Long]].javascriptUnbind + """)("wfId", wfId0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("env", env1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("triggerId", triggerId2))})
          }
        
          if (path3 == """ + implicitly[JavascriptLiteral[String]].to("") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "trigger/" + encodeURIComponent((""" + implicitly[PathBindable[Long]].javascriptUnbind + """)("wfId", wfId0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("env", env1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("triggerId", triggerId2))})
          }
        
          if (path3 == """ + implicitly[JavascriptLiteral[String]].to("") + """) {
            return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "trigger/" + encodeURIComponent((""" + implicitly[PathBindable[Long]].javascriptUnbind + """)("wfId", wfId0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("env", env1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("triggerId", triggerId2))})
          }
        
          if (path3 == """ + implicitly[JavascriptLiteral[String]].to("") + """) {
            return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "trigger/" + encodeURIComponent((""" + implicitly[PathBindable[Long]].javascriptUnbind + """)("wfId", wfId0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("env", env1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("triggerId", triggerId2))})
          }
        
          if (path3 == """ + implicitly[JavascriptLiteral[String]].to("") + """) {
            return _wA({method:"OPTIONS", url:"""" + _prefix + { _defaultPrefix } + """" + "trigger/" + encodeURIComponent((""" + implicitly[PathBindable[Long]].javascriptUnbind + """)("wfId", wfId0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("env", env1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("triggerId", triggerId2))})
          }
        
          if (path3 == """ + implicitly[JavascriptLiteral[String]].to("") + """) {
            return _wA({method:"HEAD", url:"""" + _prefix + { _defaultPrefix } + """" + "trigger/" + encodeURIComponent((""" + implicitly[PathBindable[Long]].javascriptUnbind + """)("wfId", wfId0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("env", env1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("triggerId", triggerId2))})
          }
        
          if (true) {
            return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "trigger/" + encodeURIComponent((""" + implicitly[PathBindable[Long]].javascriptUnbind + """)("wfId", wfId0)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("env", env1)) + "/" + encodeURIComponent((""" + implicitly[PathBindable[String]].javascriptUnbind + """)("triggerId", triggerId2)) + "/" + (""" + implicitly[PathBindable[String]].javascriptUnbind + """)("path", path3)})
          }
        
        }
      """
    )
  
  }


}
