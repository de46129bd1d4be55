/*
 * Builds outgoing GET links for the application's pages as Play Call values, one small class per
 * group of pages, so callers get a URL without writing it out by hand. Each class takes the mount
 * prefix by name, so the prefix is read again on every call. Each method builds its URL in the
 * same way: the prefix, then a separator from _defaultPrefix, then a fixed path, and sometimes an
 * encoded path segment or a query string. Some methods take a fixed set of names and match them
 * against string literals, so a value outside that set fails at call time.
 */
package controllers {

  import play.api.mvc.Call

  class ReverseAssets(_prefix: => String) {
    /**
     * Returns an empty separator when the prefix already ends in a slash, so no double slash
     * appears: prefix "/" with "users" gives "/users", and prefix "/app" gives "/app/users".
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Returns the asset URL under "static/". The binder turns the Asset into the path after that
     * point, so versioning of the file name is left to the binder.
     */
    def versioned(file:Assets.Asset): Call = {
      // the asset binder needs the route's fixed "path" parameter in implicit scope
      implicit lazy val _rrc = new play.core.routing.ReverseRouteContext(Map(("path", "/public"))); _rrc
      // Nothing is escaped here, so the unbound file path keeps its slashes and can span more than
      // one URL segment.
      Call("GET", _prefix + { _defaultPrefix } + "static/" + implicitly[play.api.mvc.PathBindable[Assets.Asset]].unbind("file", file))
    
    }
  
  }

  class ReverseDataManagement(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def datamanagement(tab:String): Call = {
      
      // dynamicString percent-encodes the bound tab so it stays one path segment: "a b" becomes
      // "a%20b", and a slash inside the value is encoded as well.
      Call("GET", _prefix + { _defaultPrefix } + "system/datamanagement/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("tab", tab)))
    }
  
  }

  class ReverseUsers(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def edit(userid:String): Call = {
      
      // The user id is encoded as a single trailing segment, so "u/1" cannot add an extra level to
      // the path.
      Call("GET", _prefix + { _defaultPrefix } + "users/edit/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("userid", userid)))
    }
  
    def sessions(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "users/sessions")
    }
  
    def list(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "users/list")
    }
  
    def add(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "users/add")
    }
  
    /**
     * The match on unit has one case, which always applies, so this returns "<prefix>/users".
     */
    def index(): Call = {
      
      () match {
      
        case () =>
          Call("GET", _prefix + { _defaultPrefix } + "users")
      
      }
    }
  
  }

  class ReverseDefault(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Only the two listed targets are accepted. Any other string throws a MatchError, because the
     * match has no default case.
     */
    def redirect(to:String): Call = {
      to match {
      
        case "/ui" =>
          implicit lazy val _rrc = new play.core.routing.ReverseRouteContext(Map(("to", "/ui"))); _rrc
          // "/ui" maps to "ui/" with a trailing slash, so with prefix "/" the Call URL is "/ui/".
          Call("GET", _prefix + { _defaultPrefix } + "ui/")
      
        case "/static/apidoc/index.html" =>
          implicit lazy val _rrc = new play.core.routing.ReverseRouteContext(Map(("to", "/static/apidoc/index.html"))); _rrc
          // The apidoc index file is reached through the shorter "apidoc" path, not through its
          // static file path.
          Call("GET", _prefix + { _defaultPrefix } + "apidoc")
      
      }
    }
  
  }

  class ReverseAnalytics(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def index(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "analytics")
    }
  
  }

  class ReverseApproval(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def index(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "approval")
    }
  
    def history(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "approval/history")
    }
  
  }

  class ReverseApprovalUserMaps(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def index(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "approvalusermaps")
    }
  
    def list(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "approvalusermaps/list")
    }
  
  }

  class ReverseAbouts(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def index(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "about")
    }
  
  }

  class ReverseHistories(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def index(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "b2output/runs")
    }
  
    def logs(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "b2output/logs")
    }
  
  }

  class ReverseHome(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def index(): Call = {
      
      () match {
      
        case () =>
          // The home index resolves to the login-submit path, not to the site root.
          Call("GET", _prefix + { _defaultPrefix } + "user/loginsubmit")
      
      }
    }
  
    /**
     * The default "test" is treated as absent, so test() and test("test") both give "/test" with
     * no query string.
     */
    def test(uuid:String = "test"): Call = {
      
      // queryString drops the None entries, and it adds "?" only when some pair is left:
      // test("abc") gives "/test?uuid=abc".
      Call("GET", _prefix + { _defaultPrefix } + "test" + play.core.routing.queryString(List(if(uuid == "test") None else Some(implicitly[play.api.mvc.QueryStringBindable[String]].unbind("uuid", uuid)))))
    }
  
  }

  class ReverseApprovalMaps(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def index(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "approvalmaps")
    }
  
    def list(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "approvalmaps/list")
    }
  
  }

  class ReverseSystem(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def settings(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "system/settings")
    }
  
    def printing(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "system/printing")
    }
  
  }

  class ReverseUser(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def profile(): Call = {
      
      () match {
      
        case () =>
          Call("GET", _prefix + { _defaultPrefix } + "user/profile")
      
      }
    }
  
  }

  class ReverseGraphiQLController(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def playground(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "graphiql")
    }
  
  }

  class ReverseHelp(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def manualpage(manual:String): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "help/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("manual", manual)))
    }
  
  }

  class ReverseSuiteUI(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    /**
     * Maps a fixed set of page keys to URL paths. Most keys are copied unchanged, two are
     * rewritten, and an unknown key throws a MatchError.
     */
    def index(page:String): Call = {
      page match {
      
        case "b2data/reports" =>
          implicit lazy val _rrc = new play.core.routing.ReverseRouteContext(Map(("page", "b2data/reports"))); _rrc
          Call("GET", _prefix + { _defaultPrefix } + "b2data/reports")
      
        case "b2data/manager" =>
          implicit lazy val _rrc = new play.core.routing.ReverseRouteContext(Map(("page", "b2data/manager"))); _rrc
          Call("GET", _prefix + { _defaultPrefix } + "b2data/manager")
      
        case "b2data/runs" =>
          implicit lazy val _rrc = new play.core.routing.ReverseRouteContext(Map(("page", "b2data/runs"))); _rrc
          Call("GET", _prefix + { _defaultPrefix } + "b2data/runs")
      
        case "b2output/reports" =>
          implicit lazy val _rrc = new play.core.routing.ReverseRouteContext(Map(("page", "b2output/reports"))); _rrc
          Call("GET", _prefix + { _defaultPrefix } + "b2output/reports")
      
        case "usersgroups" =>
          implicit lazy val _rrc = new play.core.routing.ReverseRouteContext(Map(("page", "usersgroups"))); _rrc
          // The key "usersgroups" is written as the nested path "users/groups", so the URL differs
          // from the key.
          Call("GET", _prefix + { _defaultPrefix } + "users/groups")
      
        case "acl" =>
          implicit lazy val _rrc = new play.core.routing.ReverseRouteContext(Map(("page", "acl"))); _rrc
          // "acl" is placed under "system/", giving "/system/acl" with prefix "/".
          Call("GET", _prefix + { _defaultPrefix } + "system/acl")
      
        case "inputservers" =>
          implicit lazy val _rrc = new play.core.routing.ReverseRouteContext(Map(("page", "inputservers"))); _rrc
          Call("GET", _prefix + { _defaultPrefix } + "inputservers")
      
        case "dbs" =>
          implicit lazy val _rrc = new play.core.routing.ReverseRouteContext(Map(("page", "dbs"))); _rrc
          Call("GET", _prefix + { _defaultPrefix } + "dbs")
      
        case "companies" =>
          implicit lazy val _rrc = new play.core.routing.ReverseRouteContext(Map(("page", "companies"))); _rrc
          Call("GET", _prefix + { _defaultPrefix } + "companies")
      
        case "bps" =>
          implicit lazy val _rrc = new play.core.routing.ReverseRouteContext(Map(("page", "bps"))); _rrc
          Call("GET", _prefix + { _defaultPrefix } + "bps")
      
        case "addressbooks" =>
          implicit lazy val _rrc = new play.core.routing.ReverseRouteContext(Map(("page", "addressbooks"))); _rrc
          Call("GET", _prefix + { _defaultPrefix } + "addressbooks")
      
        case "contacts" =>
          implicit lazy val _rrc = new play.core.routing.ReverseRouteContext(Map(("page", "contacts"))); _rrc
          Call("GET", _prefix + { _defaultPrefix } + "contacts")
      
        case "emailgroups" =>
          implicit lazy val _rrc = new play.core.routing.ReverseRouteContext(Map(("page", "emailgroups"))); _rrc
          Call("GET", _prefix + { _defaultPrefix } + "emailgroups")
      
        case "logos" =>
          implicit lazy val _rrc = new play.core.routing.ReverseRouteContext(Map(("page", "logos"))); _rrc
          Call("GET", _prefix + { _defaultPrefix } + "logos")
      
        case "backgrounds" =>
          implicit lazy val _rrc = new play.core.routing.ReverseRouteContext(Map(("page", "backgrounds"))); _rrc
          Call("GET", _prefix + { _defaultPrefix } + "backgrounds")
      
        case "messages" =>
          implicit lazy val _rrc = new play.core.routing.ReverseRouteContext(Map(("page", "messages"))); _rrc
          Call("GET", _prefix + { _defaultPrefix } + "messages")
      
      }
    
    }
  
  }

  class ReverseApps(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def index(): Call = {
      
      // The apps page is placed under "b2output/", beside the runs and logs paths from
      // ReverseHistories.
      Call("GET", _prefix + { _defaultPrefix } + "b2output/apps")
    }
  
  }

  class ReverseConfiguredRuns(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def index(): Call = {
      
      // The index path is under "system/configuredruns", while list below uses
      // "configuredruns/list" without "system/". Changing either path changes only its own link.
      Call("GET", _prefix + { _defaultPrefix } + "system/configuredruns")
    }
  
    def list(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "configuredruns/list")
    }
  
    def edit(defid:String): Call = {
      
      // The definition id is encoded as the last segment after "system/configuredruns/edit/".
      Call("GET", _prefix + { _defaultPrefix } + "system/configuredruns/edit/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("defid", defid)))
    }
  
    def add(): Call = {
      
      // The add URL keeps its trailing slash, so prefix "/" gives "/system/configuredruns/add/".
      // Leaving the slash out would give a different path.
      Call("GET", _prefix + { _defaultPrefix } + "system/configuredruns/add/")
    }
  
  }


}
