/*
 * Builds GET Calls for two generated static assets: a router script whose file name carries a
 * cache key, and a stylesheet whose file name carries a user id.
 */
package controllers.js

import play.api.mvc.{Call, PathBindable}
import play.core.routing.dynamicString

class ReverseRouter(_prefix: => String) {

  def _defaultPrefix: String = if (_prefix.endsWith("/")) "" else "/"


  def index(cacheKey:Long): Call = {
    Call("GET", _prefix + _defaultPrefix + "static/js/router-" + dynamicString(implicitly[PathBindable[Long]].unbind("cacheKey", cacheKey)) + ".js")
  }
  
  def css(userid:Integer): Call = {
    Call("GET", _prefix + _defaultPrefix + "static/css/style-" + dynamicString(implicitly[PathBindable[Integer]].unbind("userid", userid)) + ".css")
  }
  
}
