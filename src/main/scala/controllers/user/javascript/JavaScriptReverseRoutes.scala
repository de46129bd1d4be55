// @GENERATOR:play-routes-compiler
// @SOURCE:conf/routes

import play.api.routing.JavaScriptReverseRoute


import _root_.controllers.Assets.Asset
import _root_.play.libs.F
import _root_.controllers.Assets

// @LINE:253
package controllers.user.javascript {

  // @LINE:256
  class ReverseForgotPassword(_prefix: => String) {

    /**
     * These classes match the Call builders in controllers.user by path and method, but they
     * return JavaScriptReverseRoute text run in the browser. Escaping there is done by
     * encodeURIComponent in the script, not by dynamicString on the server.
     */
    def _defaultPrefix: String = {
      // With prefix "/", sendpass emits a function that reports method "POST" and url
      // "/user/sendpass".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:256
    def resetpass: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.user.ForgotPassword.resetpass",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "user/resetpass"})
        }
      """
    )
  
    // @LINE:257
    def sendpass: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.user.ForgotPassword.sendpass",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "user/sendpass"})
        }
      """
    )
  
  }

  // @LINE:260
  class ReverseSession(_prefix: => String) {

    /**
     * free's function takes four positional arguments, timestamp0, token1, userid2 and sessionId3,
     * and places them in that order as URL segments. Each is bound by the JavaScript of its Scala
     * binder before encodeURIComponent.
     */
    def _defaultPrefix: String = {
      // With prefix "/" and arguments 12, "a b", 5, "s1", the script builds
      // "/user/session/free/12/a%20b/5/s1".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:260
    def free: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.user.Session.free",
      """
        function(timestamp0,token1,userid2,sessionId3) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "user/session/free/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("timestamp", timestamp0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("token", token1)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("userid", userid2)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("sessionId", sessionId3))})
        }
      """
    )
  
  }

  // @LINE:255
  class ReverseLogout(_prefix: => String) {

    /**
     * logout emits a function with no parameters that reports GET on "user/logout".
     */
    def _defaultPrefix: String = {
      // With prefix "/app", the separator is "/" and the URL becomes "/app/user/logout".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:255
    def logout: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.user.Logout.logout",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "user/logout"})
        }
      """
    )
  
  }

  // @LINE:253
  class ReverseLogin(_prefix: => String) {

    /**
     * login is the GET counterpart of the POST route in ReverseLoginSubmit; the two paths differ
     * ("user/login" versus "user/loginsubmit").
     */
    def _defaultPrefix: String = {
      // With prefix "/", the function reports GET on "/user/login".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:253
    def login: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.user.Login.login",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "user/login"})
        }
      """
    )
  
  }

  // @LINE:254
  class ReverseLoginSubmit(_prefix: => String) {

    /**
     * Besides its path, loginSubmit differs from login only in the method string "POST" inside the
     * object passed to _wA.
     */
    def _defaultPrefix: String = {
      // With prefix "/", the function reports POST on "/user/loginsubmit".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:254
    def loginSubmit: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.user.LoginSubmit.loginSubmit",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "user/loginsubmit"})
        }
      """
    )
  
  }

  // @LINE:261
  class ReverseAutoLogin(_prefix: => String) {

    /**
     * The JavaScript parameters are numbered from zero within each function, so autologin's
     * username is username4 while signIn's is username2. Changing the Scala parameter list
     * renumbers them.
     */
    def _defaultPrefix: String = {
      // With prefix "/", signIn with 12, "t", "u" produces "/user/signin/12/t/u" and reports POST.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:261
    def autologin: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.user.AutoLogin.autologin",
      """
        function(timestamp0,maintoken1,usertoken2,uid3,username4) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "user/autologin/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("timestamp", timestamp0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("maintoken", maintoken1)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("usertoken", usertoken2)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("uid", uid3)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("username", username4))})
        }
      """
    )
  
    // @LINE:262
    def signIn: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.user.AutoLogin.signIn",
      """
        function(timestamp0,usertoken1,username2) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "user/signin/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("timestamp", timestamp0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("usertoken", usertoken1)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("username", username2))})
        }
      """
    )
  
  }

  // @LINE:258
  class ReverseResetPassword(_prefix: => String) {

    /**
     * newpass and newpassSubmit emit the same URL script from userid and hash. Only the method
     * string, GET or POST, differs between them.
     */
    def _defaultPrefix: String = {
      // With prefix "/" and arguments 3 and "h", both functions build "/user/newpass/3/h".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:258
    def newpass: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.user.ResetPassword.newpass",
      """
        function(userid0,hash1) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "user/newpass/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Int]].javascriptUnbind + """)("userid", userid0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("hash", hash1))})
        }
      """
    )
  
    // @LINE:259
    def newpassSubmit: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.user.ResetPassword.newpassSubmit",
      """
        function(userid0,hash1) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "user/newpass/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Int]].javascriptUnbind + """)("userid", userid0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("hash", hash1))})
        }
      """
    )
  
  }


}
