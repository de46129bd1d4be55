// @GENERATOR:play-routes-compiler
// @SOURCE:conf/routes

import play.api.routing.JavaScriptReverseRoute


import _root_.controllers.Assets.Asset
import _root_.play.libs.F
import _root_.controllers.Assets

// @LINE:68
package controllers.api.javascript {

  // @LINE:68
  class ReverseUsersClient(_prefix: => String) {

    /**
     * Computes the separator placed between the mount prefix and every route path in this class.
     * Each route splices _prefix, then this value, then a path with no leading slash such as
     * "api/users/clients/list/", so the join never doubles or drops a slash. Each
     * JavaScriptReverseRoute pairs a dotted action name with the JavaScript function source built
     * from these pieces.
     */
    def _defaultPrefix: String = {
      // _prefix is by-name, so it is read here and again in each route body. Its value is baked
      // into the JavaScript text when the route def runs, not when the browser runs the function.
      // With prefix "/" this returns "" and getlog, for a clientid that unbinds to 3, targets
      // "/api/users/clients/getlog/3". With prefix "/app" it returns "/" and the target is
      // "/app/api/users/clients/getlog/3".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:68
    def upsettings: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.UsersClient.upsettings",
      """
        function(clientid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/clients/upsettings/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("clientid", clientid0))})
        }
      """
    )
  
    // @LINE:69
    def update: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.UsersClient.update",
      """
        function(clientid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/clients/update/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("clientid", clientid0))})
        }
      """
    )
  
    // @LINE:70
    def edit: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.UsersClient.edit",
      """
        function(clientid0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/clients/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("clientid", clientid0))})
        }
      """
    )
  
    // @LINE:71
    def installer: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.UsersClient.installer",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/download/client"})
        }
      """
    )
  
    // @LINE:72
    def disconnectClient: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.UsersClient.disconnectClient",
      """
        function(clientid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/clients/disconnect/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("clientid", clientid0))})
        }
      """
    )
  
    // @LINE:73
    def getlog: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.UsersClient.getlog",
      """
        function(clientid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/clients/getlog/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("clientid", clientid0))})
        }
      """
    )
  
    // @LINE:74
    def getAck: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.UsersClient.getAck",
      """
        function(clientid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/clients/ack/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("clientid", clientid0))})
        }
      """
    )
  
    // @LINE:75
    def browseDir: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.UsersClient.browseDir",
      """
        function(clientid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/clients/browse/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("clientid", clientid0))})
        }
      """
    )
  
    // @LINE:76
    def list: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.UsersClient.list",
      """
        function(userid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/clients/list/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("userid", userid0))})
        }
      """
    )
  
  }

  // @LINE:77
  class ReverseUserAnalytics(_prefix: => String) {

    /**
     * Uses the same separator rule as the other classes. fetch is the only route here and takes no
     * arguments, so its URL is fully fixed once the prefix is known.
     */
    def _defaultPrefix: String = {
      // For an empty prefix, "".endsWith("/") is false, so this returns "/" and fetch targets
      // "/api/user/analytics". With prefix "/" it returns "" and the result is the same path, so
      // both forms of a root mount agree.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:77
    def fetch: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.UserAnalytics.fetch",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/user/analytics"})
        }
      """
    )
  
  }

  // @LINE:78
  class ReversePrinting(_prefix: => String) {

    /**
     * Only a trailing slash is checked, and no leading slash is ever added. A prefix "ctx"
     * therefore produces "ctx/api/printing/print", which is a URL relative to the current page
     * rather than to the host root.
     */
    def _defaultPrefix: String = {
      // With prefix "/ctx/" this returns "" and jobs targets "/ctx/api/printing/jobs"; with "/ctx"
      // it returns "/" and the URL is identical. All five printing routes are parameterless GETs,
      // so the prefix and this separator are the only variable parts of their URLs.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:78
    def print: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Printing.print",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/printing/print"})
        }
      """
    )
  
    // @LINE:79
    def serverPrinters: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Printing.serverPrinters",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/printing/server"})
        }
      """
    )
  
    // @LINE:80
    def clientPrinters: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Printing.clientPrinters",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/printing/clientprinters"})
        }
      """
    )
  
    // @LINE:81
    def jobs: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Printing.jobs",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/printing/jobs"})
        }
      """
    )
  
    // @LINE:82
    def printers: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Printing.printers",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/printing/printers"})
        }
      """
    )
  
  }

  // @LINE:83
  class ReverseUsers(_prefix: => String) {

    /**
     * Separator for the user routes. user_get (GET), user_update (PUT) and user_delete (DELETE)
     * all build the same URL "api/users/<userid>", so the method string passed to _wA is the only
     * thing that tells them apart.
     */
    def _defaultPrefix: String = {
      // Each parameterised route here wraps the unbinder's output in encodeURIComponent, so the id
      // lands in a single path segment. For example, with prefix "/app" and a userid that unbinds
      // to 12, sessions_kill gives DELETE "/app/api/users/session/12" and developer_gen gives POST
      // "/app/api/users/devgen/12".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:83
    def user_delete: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Users.user_delete",
      """
        function(userid0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("userid", userid0))})
        }
      """
    )
  
    // @LINE:84
    def user_update: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Users.user_update",
      """
        function(userid0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("userid", userid0))})
        }
      """
    )
  
    // @LINE:85
    def sessions_kill: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Users.sessions_kill",
      """
        function(userid0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/session/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("userid", userid0))})
        }
      """
    )
  
    // @LINE:86
    def user_get: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Users.user_get",
      """
        function(userid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("userid", userid0))})
        }
      """
    )
  
    // @LINE:87
    def developer_getfile: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Users.developer_getfile",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/devfile/download"})
        }
      """
    )
  
    // @LINE:88
    def saveUsersFromCsv: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Users.saveUsersFromCsv",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/savecsv"})
        }
      """
    )
  
    // @LINE:89
    def allusers: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Users.allusers",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/all"})
        }
      """
    )
  
    // @LINE:90
    def importCSVfile: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Users.importCSVfile",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/importcsv"})
        }
      """
    )
  
    // @LINE:91
    def filteredUsersByName: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Users.filteredUsersByName",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/filteredUsersByName"})
        }
      """
    )
  
    // @LINE:92
    def user_create: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Users.user_create",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users"})
        }
      """
    )
  
    // @LINE:93
    def developer_gen: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Users.developer_gen",
      """
        function(userid0) {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/devgen/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("userid", userid0))})
        }
      """
    )
  
    // @LINE:94
    def developer_show: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Users.developer_show",
      """
        function(userid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/devshow/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("userid", userid0))})
        }
      """
    )
  
    // @LINE:95
    def sessions_list: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Users.sessions_list",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/users/sessions"})
        }
      """
    )
  
  }

  // @LINE:96
  class ReverseAnalytics(_prefix: => String) {

    /**
     * Separator for the analytics routes. list, listLogs and fetch are fixed GETs, while get is
     * the only one here that binds a value, and it uses the Long path binder rather than the
     * Integer one.
     */
    def _defaultPrefix: String = {
      // With prefix "/" this returns "", so get called with an id that unbinds to 42 targets
      // "/api/analytics/42". fetch points at "api/analytics/pie", not at the bare "api/analytics"
      // that list uses.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:96
    def list: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Analytics.list",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/analytics"})
        }
      """
    )
  
    // @LINE:97
    def listLogs: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Analytics.listLogs",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/analytics/listlogs"})
        }
      """
    )
  
    // @LINE:98
    def fetch: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Analytics.fetch",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/analytics/pie"})
        }
      """
    )
  
    // @LINE:99
    def get: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Analytics.get",
      """
        function(id0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/analytics/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
  }

  // @LINE:100
  class ReverseMigration(_prefix: => String) {

    /**
     * Separator for the migration routes. getUsers and runMigration issue PUT, createUser issues
     * POST and viewLog issues GET, and only viewLog carries an argument (uid).
     */
    def _defaultPrefix: String = {
      // viewLog binds uid as a String and then passes it through encodeURIComponent. If the String
      // unbinder returns the value unchanged, a uid "a/b" becomes "a%2Fb", so it cannot split the
      // path or start a query string.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:100
    def getUsers: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Migration.getUsers",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/migration/getusers"})
        }
      """
    )
  
    // @LINE:101
    def createUser: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Migration.createUser",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/migration/createuser"})
        }
      """
    )
  
    // @LINE:102
    def runMigration: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Migration.runMigration",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/migration/run"})
        }
      """
    )
  
    // @LINE:103
    def viewLog: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Migration.viewLog",
      """
        function(uid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/migration/viewlog/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("uid", uid0))})
        }
      """
    )
  
  }

  // @LINE:104
  class ReverseDataImport(_prefix: => String) {

    /**
     * Separator for the data import routes. runDataImport and viewLog sit under "api/dataimport/",
     * while consoleImport and consoleCurrencies use "api/console/", so this class does not share
     * one path root.
     */
    def _defaultPrefix: String = {
      // With prefix "/base" this returns "/", and consoleCurrencies becomes POST
      // "/base/api/console/currencies". viewLog, like its migration counterpart, encodes its
      // String uid so it stays one segment after "api/dataimport/viewlog/".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:104
    def runDataImport: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DataImport.runDataImport",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/dataimport/run"})
        }
      """
    )
  
    // @LINE:105
    def viewLog: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DataImport.viewLog",
      """
        function(uid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/dataimport/viewlog/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("uid", uid0))})
        }
      """
    )
  
    // @LINE:106
    def consoleImport: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DataImport.consoleImport",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/console/import"})
        }
      """
    )
  
    // @LINE:107
    def consoleCurrencies: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DataImport.consoleCurrencies",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/console/currencies"})
        }
      """
    )
  
  }

  // @LINE:108
  class ReverseSystemBackup(_prefix: => String) {

    /**
     * Separator for the single backup route, a GET with no arguments.
     */
    def _defaultPrefix: String = {
      // Because the route is a def, each access builds a new JavaScriptReverseRoute and rereads
      // _prefix through this method. A prefix that changes between accesses is therefore picked up
      // without creating a new instance of the class.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:108
    def backup: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.SystemBackup.backup",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/system/backup"})
        }
      """
    )
  
  }

  // @LINE:109
  class ReverseFileServer(_prefix: => String) {

    /**
     * Separator for the file-serving routes, which take three path values in a fixed order, each
     * joined with "/". The order is timestamp (Long), then token (String), then either a Long
     * fileid or a String filepath, and the JavaScript argument order must match when calling them.
     */
    def _defaultPrefix: String = {
      // viewbyid and thumbnailbyid wrap every value in encodeURIComponent, but viewbypath leaves
      // filepath unwrapped, so its slashes pass through and it can span several segments. With
      // prefix "/", timestamp 100, token "t" and fileid 5 give "/api/files/thumb/100/t/5.jpg". A
      // filepath "x/y.pdf" gives "/api/files/d/100/t/x/y.pdf".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:109
    def viewbyid: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.FileServer.viewbyid",
      """
        function(timestamp0,token1,fileid2) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/files/v/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("timestamp", timestamp0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("token", token1)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("fileid", fileid2))})
        }
      """
    )
  
    // @LINE:110
    def viewbypath: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.FileServer.viewbypath",
      """
        function(timestamp0,token1,filepath2) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/files/d/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("timestamp", timestamp0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("token", token1)) + "/" + (""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("filepath", filepath2)})
        }
      """
    )
  
    // @LINE:111
    def thumbnailbyid: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.FileServer.thumbnailbyid",
      """
        function(timestamp0,token1,fileid2) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/files/thumb/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("timestamp", timestamp0)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("token", token1)) + "/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Long]].javascriptUnbind + """)("fileid", fileid2)) + ".jpg"})
        }
      """
    )
  
  }

  // @LINE:112
  class ReverseFiles(_prefix: => String) {

    /**
     * Separator for the two file listing routes, both parameterless GETs under "api/files".
     */
    def _defaultPrefix: String = {
      // With prefix "/" this returns "" and browseDir targets "/api/files/browse". Unlike
      // browseDir in the clients class, it takes no id, so no path segment is bound.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:112
    def list: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Files.list",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/files"})
        }
      """
    )
  
    // @LINE:113
    def browseDir: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Files.browseDir",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/files/browse"})
        }
      """
    )
  
  }

  // @LINE:114
  class ReverseDataService(_prefix: => String) {

    /**
     * Separator for the sixteen data lookup routes, every one of them a parameterless GET under
     * "api/data/".
     */
    def _defaultPrefix: String = {
      // The path text does not follow the Scala names exactly: paperTypes maps to "papertypes",
      // userGroups to "usergroups" and ContactsBrowse to "contacts/browse". With prefix "/svc"
      // this returns "/", and ContactsBrowse gives "/svc/api/data/contacts/browse".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:114
    def contacts: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DataService.contacts",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/data/contacts"})
        }
      """
    )
  
    // @LINE:115
    def dataTypesJsonfile: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DataService.dataTypesJsonfile",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/data/datatypes"})
        }
      """
    )
  
    // @LINE:116
    def backgrounds: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DataService.backgrounds",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/data/backgrounds"})
        }
      """
    )
  
    // @LINE:117
    def encodings: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DataService.encodings",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/data/encodings"})
        }
      """
    )
  
    // @LINE:118
    def allcontacts: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DataService.allcontacts",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/data/allcontacts"})
        }
      """
    )
  
    // @LINE:119
    def currencies: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DataService.currencies",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/data/currencies"})
        }
      """
    )
  
    // @LINE:120
    def companies: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DataService.companies",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/data/companies"})
        }
      """
    )
  
    // @LINE:121
    def languages: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DataService.languages",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/data/languages"})
        }
      """
    )
  
    // @LINE:122
    def paperTypes: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DataService.paperTypes",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/data/papertypes"})
        }
      """
    )
  
    // @LINE:123
    def logos: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DataService.logos",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/data/logos"})
        }
      """
    )
  
    // @LINE:124
    def ContactsBrowse: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DataService.ContactsBrowse",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/data/contacts/browse"})
        }
      """
    )
  
    // @LINE:125
    def inputServers: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DataService.inputServers",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/data/inputservers"})
        }
      """
    )
  
    // @LINE:126
    def allbps: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DataService.allbps",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/data/allbps"})
        }
      """
    )
  
    // @LINE:127
    def userGroups: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DataService.userGroups",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/data/usergroups"})
        }
      """
    )
  
    // @LINE:128
    def countries: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DataService.countries",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/data/countries"})
        }
      """
    )
  
    // @LINE:129
    def approvalmaps: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DataService.approvalmaps",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/data/approvalmaps"})
        }
      """
    )
  
  }

  // @LINE:130
  class ReverseActivities(_prefix: => String) {

    /**
     * Separator for the two activity routes: list targets "api/activities" and types targets
     * "api/activities/types".
     */
    def _defaultPrefix: String = {
      // Prefix "/" returns "", so list is "/api/activities". Prefix "" returns "/" and yields the
      // same path, so only prefixes without a leading slash produce relative URLs.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:130
    def list: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Activities.list",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/activities"})
        }
      """
    )
  
    // @LINE:131
    def types: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Activities.types",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/activities/types"})
        }
      """
    )
  
  }

  // @LINE:132
  class ReverseSystem(_prefix: => String) {

    /**
     * Separator for the settings routes. Paper type and encoding ids (ptid) are bound as Integer,
     * while currency and language keys (cur, lang) are String, and each is encoded as one segment.
     * cleanup is the one route here under "api/system/" instead of "api/settings".
     */
    def _defaultPrefix: String = {
      // Creates POST to ".../add", updates PUT to ".../update/<key>", deletes DELETE to
      // ".../delete/<key>", and lists GET ".../list". settings_fetch (GET) and settings_update
      // (PUT) share "api/settings". With prefix "/" and cur "EUR", currency_delete targets DELETE
      // "/api/settings/currency/delete/EUR".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:132
    def encoding_delete: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.encoding_delete",
      """
        function(ptid0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/encoding/delete/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("ptid", ptid0))})
        }
      """
    )
  
    // @LINE:133
    def language_create: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.language_create",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/language/add"})
        }
      """
    )
  
    // @LINE:134
    def currency_update: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.currency_update",
      """
        function(cur0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/currency/update/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("cur", cur0))})
        }
      """
    )
  
    // @LINE:135
    def encoding_update: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.encoding_update",
      """
        function(ptid0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/encoding/update/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("ptid", ptid0))})
        }
      """
    )
  
    // @LINE:136
    def settings_fetch: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.settings_fetch",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings"})
        }
      """
    )
  
    // @LINE:137
    def papertype_update: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.papertype_update",
      """
        function(ptid0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/papertypes/update/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("ptid", ptid0))})
        }
      """
    )
  
    // @LINE:138
    def currency_delete: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.currency_delete",
      """
        function(cur0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/currency/delete/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("cur", cur0))})
        }
      """
    )
  
    // @LINE:139
    def encoding_list: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.encoding_list",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/encoding/list"})
        }
      """
    )
  
    // @LINE:140
    def language_delete: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.language_delete",
      """
        function(lang0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/language/delete/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("lang", lang0))})
        }
      """
    )
  
    // @LINE:141
    def report_code_list: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.report_code_list",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/reportcode/list"})
        }
      """
    )
  
    // @LINE:142
    def language_list: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.language_list",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/language/list"})
        }
      """
    )
  
    // @LINE:143
    def settings_getprop: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.settings_getprop",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/getprop"})
        }
      """
    )
  
    // @LINE:144
    def settings_update: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.settings_update",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings"})
        }
      """
    )
  
    // @LINE:145
    def encoding_create: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.encoding_create",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/encoding/add"})
        }
      """
    )
  
    // @LINE:146
    def currency_create: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.currency_create",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/currency/add"})
        }
      """
    )
  
    // @LINE:147
    def papertype_list: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.papertype_list",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/papertypes/list"})
        }
      """
    )
  
    // @LINE:148
    def papertype_delete: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.papertype_delete",
      """
        function(ptid0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/papertypes/delete/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("ptid", ptid0))})
        }
      """
    )
  
    // @LINE:149
    def papertype_create: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.papertype_create",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/papertypes/add"})
        }
      """
    )
  
    // @LINE:150
    def settings_checkprop: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.settings_checkprop",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/checkprop"})
        }
      """
    )
  
    // @LINE:151
    def language_update: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.language_update",
      """
        function(lang0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/language/update/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[String]].javascriptUnbind + """)("lang", lang0))})
        }
      """
    )
  
    // @LINE:152
    def currency_list: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.currency_list",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/currency/list"})
        }
      """
    )
  
    // @LINE:153
    def cleanup: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.System.cleanup",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/system/cleanup"})
        }
      """
    )
  
  }

  // @LINE:154
  class ReverseAddressBooks(_prefix: => String) {

    /**
     * Separator for the address book routes. addressbooks_list is a fixed GET, while
     * addressbooks_get appends an Integer bookid.
     */
    def _defaultPrefix: String = {
      // With prefix "/ab/" this returns "", and a bookid that unbinds to 9 makes addressbooks_get
      // target "/ab/api/addressbooks/9". The list route puts the literal segment "list" in the
      // same position where addressbooks_get puts the id.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:154
    def addressbooks_list: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.AddressBooks.addressbooks_list",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/addressbooks/list"})
        }
      """
    )
  
    // @LINE:155
    def addressbooks_get: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.AddressBooks.addressbooks_get",
      """
        function(bookid0) {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/addressbooks/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("bookid", bookid0))})
        }
      """
    )
  
  }

  // @LINE:156
  class ReverseKeepAlive(_prefix: => String) {

    /**
     * Separator for the keep-alive route, a parameterless GET.
     */
    def _defaultPrefix: String = {
      // With prefix "/" the route is "/api/keepalive". Since nothing is bound, only _prefix and
      // this separator decide the URL.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:156
    def index: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.KeepAlive.index",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/keepalive"})
        }
      """
    )
  
  }

  // @LINE:157
  class ReverseCustomVarsAPI(_prefix: => String) {

    /**
     * Separator for the custom variable routes under "api/settings/vars/". delete (DELETE) and
     * update (PUT) take an Integer id, while namesList, list and create take none.
     */
    def _defaultPrefix: String = {
      // With prefix "/x" this returns "/", and an id that unbinds to 4 gives update as PUT
      // "/x/api/settings/vars/update/4". create posts to ".../vars/add", following the same
      // add/update/delete/list layout as the settings class.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:157
    def namesList: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.CustomVarsAPI.namesList",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/vars/nameslist"})
        }
      """
    )
  
    // @LINE:158
    def delete: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.CustomVarsAPI.delete",
      """
        function(id0) {
          return _wA({method:"DELETE", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/vars/delete/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    // @LINE:159
    def update: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.CustomVarsAPI.update",
      """
        function(id0) {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/vars/update/" + encodeURIComponent((""" + implicitly[play.api.mvc.PathBindable[Integer]].javascriptUnbind + """)("id", id0))})
        }
      """
    )
  
    // @LINE:160
    def list: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.CustomVarsAPI.list",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/vars/list"})
        }
      """
    )
  
    // @LINE:161
    def create: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.CustomVarsAPI.create",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/settings/vars/add"})
        }
      """
    )
  
  }

  // @LINE:162
  class ReverseUserToken(_prefix: => String) {

    /**
     * Separator for the single token route, a POST with no path values.
     */
    def _defaultPrefix: String = {
      // With prefix "/", genToken targets "/api/user/token", and its JavaScript function takes no
      // arguments, so the URL never varies for a given prefix.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:162
    def genToken: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.UserToken.genToken",
      """
        function() {
          return _wA({method:"POST", url:"""" + _prefix + { _defaultPrefix } + """" + "api/user/token"})
        }
      """
    )
  
  }

  // @LINE:163
  class ReverseDashboard(_prefix: => String) {

    /**
     * Separator for the dashboard route, a GET with no arguments.
     */
    def _defaultPrefix: String = {
      // Prefix "/d" returns "/" and gives "/d/api/dashboard"; prefix "/d/" returns "" and gives
      // the same URL.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:163
    def load: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.Dashboard.load",
      """
        function() {
          return _wA({method:"GET", url:"""" + _prefix + { _defaultPrefix } + """" + "api/dashboard"})
        }
      """
    )
  
  }

  // @LINE:164
  class ReverseDeleteAll(_prefix: => String) {

    /**
     * Separator for the delete-all route, which issues PUT rather than DELETE to
     * "api/deleteall/del".
     */
    def _defaultPrefix: String = {
      // As in every class here, only the final character of _prefix is checked. A prefix "//"
      // therefore returns "" and yields "//api/deleteall/del", keeping whatever slashes the prefix
      // already had.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    // @LINE:164
    def delAll: JavaScriptReverseRoute = JavaScriptReverseRoute(
      "controllers.api.DeleteAll.delAll",
      """
        function() {
          return _wA({method:"PUT", url:"""" + _prefix + { _defaultPrefix } + """" + "api/deleteall/del"})
        }
      """
    )
  
  }


}
