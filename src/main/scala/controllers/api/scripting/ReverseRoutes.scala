/*
 * Builds Play Call values for two script endpoints, a GET for the HTML view and a POST for
 * execution, each percent-encoding the script name as one path segment after the prefix.
 */
package controllers.api.scripting

import play.api.mvc.{Call, PathBindable}
import play.core.routing.dynamicString

class ReverseScriptServices(_prefix: => String) {

  def _defaultPrefix: String = if (_prefix.endsWith("/")) "" else "/"


  def html(script:String): Call = {
    Call("GET", _prefix + _defaultPrefix + "api/scripts/html/" + dynamicString(implicitly[PathBindable[String]].unbind("script", script)))
  }
  
  def execute(script:String): Call = {
    Call("POST", _prefix + _defaultPrefix + "api/scripts/exec/" + dynamicString(implicitly[PathBindable[String]].unbind("script", script)))
  }
  
}
