// @GENERATOR:play-routes-compiler
// @SOURCE:conf/routes

import play.api.mvc.Call


import _root_.controllers.Assets.Asset
import _root_.play.libs.F
import _root_.controllers.Assets

// @LINE:253
package controllers.user {

  // @LINE:256
  class ReverseForgotPassword(_prefix: => String) {
    /**
     * Each Call method reads the by-name _prefix when it is invoked, so a Call built after the
     * prefix changes carries the new value.
     */
    def _defaultPrefix: String = {
      // Prefix "/" gives "", so resetpass yields "/user/resetpass"; prefix "/app" gives "/" and
      // the same call yields "/app/user/resetpass".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:256
    def resetpass(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "user/resetpass")
    }
  
    // @LINE:257
    def sendpass(): Call = {
      
      // sendpass builds a POST Call, unlike the GET from resetpass, and its path is
      // "user/sendpass".
      Call("POST", _prefix + { _defaultPrefix } + "user/sendpass")
    }
  
  }

  // @LINE:260
  class ReverseSession(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:260
    def free(timestamp:Long, token:String, userid:Integer, sessionId:String): Call = {
      
      // Each of the four arguments is turned into text by its PathBindable and then passed through
      // dynamicString before being joined with "/". The segments follow parameter order, so with
      // prefix "/" the call free(12, "abc", 5, "s1") gives "/user/session/free/12/abc/5/s1".
      Call("GET", _prefix + { _defaultPrefix } + "user/session/free/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("timestamp", timestamp)) + "/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("token", token)) + "/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("userid", userid)) + "/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("sessionId", sessionId)))
    }
  
  }

  // @LINE:255
  class ReverseLogout(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:255
    def logout(): Call = {
      
      // With prefix "/", logout yields a GET Call on "/user/logout".
      Call("GET", _prefix + { _defaultPrefix } + "user/logout")
    }
  
  }

  // @LINE:253
  class ReverseLogin(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:253
    def login(): Call = {
      
      // With prefix "/", login yields a GET Call on "/user/login".
      Call("GET", _prefix + { _defaultPrefix } + "user/login")
    }
  
  }

  // @LINE:254
  class ReverseLoginSubmit(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:254
    def loginSubmit(): Call = {
      
      // loginSubmit posts to "user/loginsubmit", the same path that Home.index in the
      // controllers.javascript routes requests with GET.
      Call("POST", _prefix + { _defaultPrefix } + "user/loginsubmit")
    }
  
  }

  // @LINE:261
  class ReverseAutoLogin(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:261
    def autologin(timestamp:Long, maintoken:String, usertoken:String, uid:Long, username:String): Call = {
      
      // Five segments follow the parameter order timestamp, maintoken, usertoken, uid, username,
      // each unbound by its binder and passed through dynamicString, so swapping two String
      // arguments still yields a valid but different URL.
      Call("GET", _prefix + { _defaultPrefix } + "user/autologin/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("timestamp", timestamp)) + "/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("maintoken", maintoken)) + "/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("usertoken", usertoken)) + "/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("uid", uid)) + "/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("username", username)))
    }
  
    // @LINE:262
    def signIn(timestamp:Long, usertoken:String, username:String): Call = {
      
      // signIn is a POST with three segments under "user/signin/", taking the timestamp, usertoken
      // and username from autologin's parameters but not maintoken or uid.
      Call("POST", _prefix + { _defaultPrefix } + "user/signin/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("timestamp", timestamp)) + "/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("usertoken", usertoken)) + "/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("username", username)))
    }
  
  }

  // @LINE:258
  class ReverseResetPassword(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:258
    def newpass(userid:Int, hash:String): Call = {
      
      // newpass and newpassSubmit build the same URL from userid and hash; the Call method, GET
      // here and POST below, is all that tells them apart.
      Call("GET", _prefix + { _defaultPrefix } + "user/newpass/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Int]].unbind("userid", userid)) + "/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("hash", hash)))
    }
  
    // @LINE:259
    def newpassSubmit(userid:Int, hash:String): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "user/newpass/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Int]].unbind("userid", userid)) + "/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("hash", hash)))
    }
  
  }


}
