/*
 * Builds Calls for file download and upload, the client IP lookup and the socket endpoint under
 * the routing prefix. A slash is added only when the prefix lacks a trailing one.
 */
package controllers.server

import play.api.mvc.{Call, PathBindable}
import play.core.routing.dynamicString

class ReverseFileShare(_prefix: => String) {

  def _defaultPrefix: String = if (_prefix.endsWith("/")) "" else "/"


  // the file path is appended without encoding so that its slashes stay
  def download(timestamp:Long, token:String, filepath:String): Call = {
    // The timestamp and token are percent-encoded as single segments. With prefix "/" and
    // arguments 5, "t", "a/b.txt", the URL is "/server/download/5/t/a/b.txt".
    Call("GET", _prefix + _defaultPrefix + "server/download/" + dynamicString(implicitly[PathBindable[Long]].unbind("timestamp", timestamp)) + "/" + dynamicString(implicitly[PathBindable[String]].unbind("token", token)) + "/" + implicitly[PathBindable[String]].unbind("filepath", filepath))
  }
  
  def upload(): Call = {
    Call("POST", _prefix + _defaultPrefix + "server/upload")
  }
  
  def clientip(): Call = {
    Call("GET", _prefix + _defaultPrefix + "clientip")
  }
  
}
class ReverseNewSocket(_prefix: => String) {

  def _defaultPrefix: String = if (_prefix.endsWith("/")) "" else "/"


  def ws(): Call = {
    Call("GET", _prefix + _defaultPrefix + "server")
  }
  
}
