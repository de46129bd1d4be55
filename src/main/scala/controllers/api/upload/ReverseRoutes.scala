/*
 * Builds the POST Call for the regular upload path under the routing prefix.
 */
package controllers.api.upload

import play.api.mvc.Call

class ReverseRegular(_prefix: => String) {

  def _defaultPrefix: String = if (_prefix.endsWith("/")) "" else "/"


  def upload(): Call = {
    Call("POST", _prefix + _defaultPrefix + "api/upload/regular")
  }
  
}
