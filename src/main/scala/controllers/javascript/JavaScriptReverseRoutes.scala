// @GENERATOR:play-routes-compiler
// @SOURCE:conf/routes

import play.api.routing.JavaScriptReverseRoute


import _root_.controllers.Assets.Asset
import _root_.play.libs.F
import _root_.controllers.Assets

// @LINE:21
package controllers.javascript {

  // @LINE:21
  class ReverseAssets(_prefix: => String) {

    /**
     * Each route below is a def, so every access rebuilds the JavaScript text and re-reads the
     * by-name _prefix twice, once directly and once inside this method. The prefix is therefore
     * fixed into the generated script as it stood at that moment, and a later prefix change needs
     * the route to be read again.
     */
    def _defaultPrefix: String = {
      // Picks the separator between prefix and route path. Prefix "/" yields "", so versioned
      // produces "/static/..."; prefix "/app" yields "/", giving "/app/static/...". An empty
      // prefix also yields "/", so the URL still starts with a slash. The asset value from the
      // binder's JavaScript is not wrapped in encodeURIComponent, unlike the String arguments
      // elsewhere, so its text goes into the URL unchanged.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:21
    def versioned: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Assets.versioned",
      """
        function(file1) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "static/" + (""" + implicitly[play.api.mvc.PathBindable[Assets.Asset]].javascriptUnbind + """)("file", file1)})
        }
      """
    )
  
  }

  // @LINE:22
  class ReverseDataManagement(_prefix: => String) {

    /**
     * In the route below, the first Scala string ends right after an opening JavaScript double
     * quote. Prefix and separator therefore land inside a JavaScript string literal, and the next
     * Scala fragment starts with the quote that closes it before the path text is appended.
     */
    def _defaultPrefix: String = {
      // The result is "" only when the prefix already ends in a slash, so the join adds no second
      // slash. The tab value is bound by the String binder's JavaScript and then passed through
      // encodeURIComponent, so a tab of "x/y" becomes "x%2Fy" and stays a single path segment.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:22
    def datamanagement: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.DataManagement.datamanagement",
      """
        function(tab0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "system/datamanagement/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("tab", tab0))})
        }
      """
    )
  
  }

  // @LINE:23
  class ReverseUsers(_prefix: => String) {

    /**
     * Of the five routes here only edit takes an argument. The other four produce JavaScript
     * functions with no parameters, whose URL depends on nothing but the prefix.
     */
    def _defaultPrefix: String = {
      // With prefix "/", index gives "/users", list gives "/users/list", and edit with userid "7"
      // gives "/users/edit/7" after encodeURIComponent.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:23
    def edit: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Users.edit",
      """
        function(userid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "users/edit/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("userid", userid0))})
        }
      """
    )
  
    // @LINE:24
    def sessions: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Users.sessions",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "users/sessions"})
        }
      """
    )
  
    // @LINE:25
    def list: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Users.list",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "users/list"})
        }
      """
    )
  
    // @LINE:26
    def add: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Users.add",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "users/add"})
        }
      """
    )
  
    // @LINE:27
    def index: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Users.index",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "users"})
        }
      """
    )
  
  }

  // @LINE:28
  class ReverseDefault(_prefix: => String) {

    /**
     * redirect emits a chain of if tests rather than a single URL. The argument is compared with
     * JavaScript literals produced by JavascriptLiteral[String], and the first equal value picks
     * the target path.
     */
    def _defaultPrefix: String = {
      // With prefix "/", passing "/ui" yields "/ui/" and passing "/static/apidoc/index.html"
      // yields "/apidoc". Any other value matches neither test, and the function ends without a
      // return statement, so the caller gets undefined.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:28
    def redirect: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Default.redirect",
      """
        function(to0) {
        
          if (to0 == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to("/ui") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "ui/"})
          }
        
          if (to0 == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to("/static/apidoc/index.html") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "apidoc"})
          }
        
        }
      """
    )
  
  }

  // @LINE:30
  class ReverseAnalytics(_prefix: => String) {

    /**
     * The single Analytics route has no parameters, so its function reports GET on the prefix
     * joined to "analytics".
     */
    def _defaultPrefix: String = {
      // Prefix "/base/" yields "" and prefix "/base" yields "/". Both produce "/base/analytics".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:30
    def index: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Analytics.index",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "analytics"})
        }
      """
    )
  
  }

  // @LINE:31
  class ReverseApproval(_prefix: => String) {

    /**
     * The two Approval routes share the "approval" root. history differs from index only by its
     * trailing "/history" segment.
     */
    def _defaultPrefix: String = {
      // With prefix "/", index gives "/approval" and history gives "/approval/history".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:31
    def index: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Approval.index",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "approval"})
        }
      """
    )
  
    // @LINE:32
    def history: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Approval.history",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "approval/history"})
        }
      """
    )
  
  }

  // @LINE:33
  class ReverseApprovalUserMaps(_prefix: => String) {

    /**
     * ApprovalUserMaps has two GET routes without parameters: index at "approvalusermaps" and list
     * at "approvalusermaps/list".
     */
    def _defaultPrefix: String = {
      // With prefix "/p", the separator is "/" and list resolves to "/p/approvalusermaps/list".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:33
    def index: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.ApprovalUserMaps.index",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "approvalusermaps"})
        }
      """
    )
  
    // @LINE:34
    def list: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.ApprovalUserMaps.list",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "approvalusermaps/list"})
        }
      """
    )
  
  }

  // @LINE:35
  class ReverseAbouts(_prefix: => String) {

    /**
     * The route is named Abouts.index but its path is "about". The name string passed to
     * JavaScriptReverseRoute and the URL text are set separately.
     */
    def _defaultPrefix: String = {
      // With prefix "/", the function returns a GET on "/about".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:35
    def index: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Abouts.index",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "about"})
        }
      """
    )
  
  }

  // @LINE:36
  class ReverseHistories(_prefix: => String) {

    /**
     * The Histories routes sit under "b2output/" rather than a path of their own: index maps to
     * "b2output/runs" and logs to "b2output/logs".
     */
    def _defaultPrefix: String = {
      // With prefix "/", logs resolves to "/b2output/logs".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:36
    def index: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Histories.index",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "b2output/runs"})
        }
      """
    )
  
    // @LINE:37
    def logs: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Histories.logs",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "b2output/logs"})
        }
      """
    )
  
  }

  // @LINE:38
  class ReverseHome(_prefix: => String) {

    /**
     * Home.index targets "user/loginsubmit" with GET. test is the only route in this file that
     * sends its argument as a query string: it hands _qS a one-element list, and that element is
     * null when uuid0 is null, otherwise the String binder's output for "uuid".
     */
    def _defaultPrefix: String = {
      // With prefix "/", test's URL starts with "/test", followed by whatever _qS builds from the
      // list.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:38
    def index: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Home.index",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "user/loginsubmit"})
        }
      """
    )
  
    // @LINE:39
    def test: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Home.test",
      """
        function(uuid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "test" + _qS([(uuid0 == null ? null : (""" + implicitly[play.api.mvc.QueryStringBindable[String]].javascriptUnbind + """)("uuid", uuid0))])})
        }
      """
    )
  
  }

  // @LINE:40
  class ReverseApprovalMaps(_prefix: => String) {

    /**
     * ApprovalMaps follows the same shape as ApprovalUserMaps: index at "approvalmaps" and list at
     * "approvalmaps/list".
     */
    def _defaultPrefix: String = {
      // With prefix "/", list resolves to "/approvalmaps/list".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:40
    def index: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.ApprovalMaps.index",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "approvalmaps"})
        }
      """
    )
  
    // @LINE:41
    def list: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.ApprovalMaps.list",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "approvalmaps/list"})
        }
      """
    )
  
  }

  // @LINE:42
  class ReverseSystem(_prefix: => String) {

    /**
     * Both System routes live under "system/": settings and printing, each a GET without
     * parameters.
     */
    def _defaultPrefix: String = {
      // With prefix "/app/", the separator is "" and printing resolves to "/app/system/printing".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:42
    def settings: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.System.settings",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "system/settings"})
        }
      """
    )
  
    // @LINE:43
    def printing: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.System.printing",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "system/printing"})
        }
      """
    )
  
  }

  // @LINE:44
  class ReverseUser(_prefix: => String) {

    /**
     * ReverseUser here has the single profile route at "user/profile". It is separate from the
     * classes in the controllers.user packages.
     */
    def _defaultPrefix: String = {
      // With prefix "/", profile resolves to "/user/profile".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:44
    def profile: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.User.profile",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "user/profile"})
        }
      """
    )
  
  }

  // @LINE:45
  class ReverseGraphiQLController(_prefix: => String) {

    /**
     * playground maps to the fixed path "graphiql" with GET.
     */
    def _defaultPrefix: String = {
      // With prefix "/", the function returns a GET on "/graphiql".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:45
    def playground: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.GraphiQLController.playground",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "graphiql"})
        }
      """
    )
  
  }

  // @LINE:46
  class ReverseHelp(_prefix: => String) {

    /**
     * manualpage passes the bound manual name through encodeURIComponent, so a name containing "/"
     * or spaces stays one escaped segment after "help/".
     */
    def _defaultPrefix: String = {
      // With prefix "/", a manual of "a b" gives "/help/a%20b".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:46
    def manualpage: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Help.manualpage",
      """
        function(manual0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "help/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("manual", manual0))})
        }
      """
    )
  
  }

  // @LINE:47
  class ReverseSuiteUI(_prefix: => String) {

    /**
     * SuiteUI.index maps page names to paths through sixteen if tests checked in order. Most names
     * equal their path, but "usersgroups" gives "users/groups" and "acl" gives "system/acl".
     */
    def _defaultPrefix: String = {
      // With prefix "/", page "acl" yields "/system/acl" and "b2data/runs" yields "/b2data/runs".
      // A name outside the sixteen falls through every test and the function returns undefined.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:47
    def index: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.SuiteUI.index",
      """
        function(page0) {
        
          if (page0 == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to("b2data/reports") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "b2data/reports"})
          }
        
          if (page0 == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to("b2data/manager") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "b2data/manager"})
          }
        
          if (page0 == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to("b2data/runs") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "b2data/runs"})
          }
        
          if (page0 == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to("b2output/reports") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "b2output/reports"})
          }
        
          if (page0 == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to("usersgroups") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "users/groups"})
          }
        
          if (page0 == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to("acl") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "system/acl"})
          }
        
          if (page0 == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to("inputservers") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "inputservers"})
          }
        
          if (page0 == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to("dbs") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "dbs"})
          }
        
          if (page0 == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to("companies") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "companies"})
          }
        
          if (page0 == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to("bps") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "bps"})
          }
        
          if (page0 == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to("addressbooks") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "addressbooks"})
          }
        
          if (page0 == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to("contacts") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "contacts"})
          }
        
          if (page0 == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to("emailgroups") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "emailgroups"})
          }
        
          if (page0 == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to("logos") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "logos"})
          }
        
          if (page0 == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to("backgrounds") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "backgrounds"})
          }
        
          if (page0 == """ + implicitly[play.api.mvc.JavascriptLiteral[String]].to("messages") + """) {
            return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "messages"})
          }
        
        }
      """
    )
  
  }

  // @LINE:63
  class ReverseApps(_prefix: => String) {

    /**
     * Apps.index shares the "b2output/" root with the Histories routes and maps to
     * "b2output/apps".
     */
    def _defaultPrefix: String = {
      // With prefix "/", the function returns a GET on "/b2output/apps".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:63
    def index: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.Apps.index",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "b2output/apps"})
        }
      """
    )
  
  }

  // @LINE:64
  class ReverseConfiguredRuns(_prefix: => String) {

    /**
     * index, edit and add sit under "system/configuredruns", while list uses "configuredruns/list"
     * without "system/". add's path keeps a trailing slash, and edit is the only route here with
     * an argument.
     */
    def _defaultPrefix: String = {
      // With prefix "/", edit with defid "abc" gives "/system/configuredruns/edit/abc" and add
      // gives "/system/configuredruns/add/".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:64
    def index: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.ConfiguredRuns.index",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "system/configuredruns"})
        }
      """
    )
  
    // @LINE:65
    def list: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.ConfiguredRuns.list",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "configuredruns/list"})
        }
      """
    )
  
    // @LINE:66
    def edit: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.ConfiguredRuns.edit",
      """
        function(defid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "system/configuredruns/edit/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("defid", defid0))})
        }
      """
    )
  
    // @LINE:67
    def add: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.ConfiguredRuns.add",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "system/configuredruns/add/"})
        }
      """
    )
  
  }


}
