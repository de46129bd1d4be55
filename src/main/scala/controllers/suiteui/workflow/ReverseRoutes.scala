/*
 * Reverse routes for the workflow endpoints turn typed Scala arguments into Play Calls by binding
 * each one into a URL path segment through PathBindable. ReverseFlowServer builds a POST to
 * trigger/run/ with four segments. ReverseApiTrigger builds a POST to trigger/ with three or four
 * segments and leaves out the trailing path segment when it is empty.
 */
import play.api.mvc.{ PathBindable, Call }
import play.core.routing.ReverseRouteContext

package controllers.suiteui.workflow {

  class ReverseFlowServer(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def create(nodeType:String, code:String, template:String, mode:String): Call = {
    
      () match {
      
        case ()  =>
          
          // The first three segments pass through dynamicString, which escapes each one as a
          // single path segment. The value of mode is appended exactly as unbind returns it, so
          // any slashes in it remain separators.
          Call("POST", _prefix + { _defaultPrefix } + "trigger/run/" + play.core.routing.dynamicString(implicitly[PathBindable[String]].unbind("nodeType", nodeType)) + "/" + play.core.routing.dynamicString(implicitly[PathBindable[String]].unbind("code", code)) + "/" + play.core.routing.dynamicString(implicitly[PathBindable[String]].unbind("template", template)) + "/" + implicitly[PathBindable[String]].unbind("mode", mode))
      }
    
    }
  
  }

  class ReverseApiTrigger(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def trigger(wfId:Long, env:String, triggerId:String, path:String): Call = {
    
      (wfId, env, triggerId, path) match {
      
        // Empty path example: trigger(7, "prod", "t1", "") gives POST prefix/trigger/7/prod/t1
        // with no trailing slash.
        case (wfId, env, triggerId, path) if path == "" =>
          // route context marking "path" as left at its default value
          implicit lazy val _rrc = new ReverseRouteContext(Map(("path", ""))); _rrc
          Call("POST", _prefix + { _defaultPrefix } + "trigger/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("wfId", wfId)) + "/" + play.core.routing.dynamicString(implicitly[PathBindable[String]].unbind("env", env)) + "/" + play.core.routing.dynamicString(implicitly[PathBindable[String]].unbind("triggerId", triggerId)))
      
        // Any non-empty path lands here and is appended unescaped: a path of "a/b" gives
        // .../trigger/7/prod/t1/a/b.
        case (wfId, env, triggerId, path) =>
          
          Call("POST", _prefix + { _defaultPrefix } + "trigger/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("wfId", wfId)) + "/" + play.core.routing.dynamicString(implicitly[PathBindable[String]].unbind("env", env)) + "/" + play.core.routing.dynamicString(implicitly[PathBindable[String]].unbind("triggerId", triggerId)) + "/" + implicitly[PathBindable[String]].unbind("path", path))
      }
    
    }
  
  }


}
