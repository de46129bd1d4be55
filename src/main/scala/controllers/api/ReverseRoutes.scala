/*
 * Builds Play `Call` values (an HTTP method plus a URL) for the application's API endpoints, so
 * links and request targets come from method calls instead of hand-written strings. Each class
 * groups related endpoints and takes a by-name prefix that is evaluated again on every call, so a
 * prefix that changes at runtime is picked up without rebuilding the object. Every
 * `Call`-returning method joins that prefix, a separator chosen by `_defaultPrefix`, a fixed path
 * and, for parameterized routes, each argument turned into text by its `PathBindable`. All but one
 * of those arguments are then escaped by `dynamicString`. The classes share no state, and their
 * methods can be called in any order.
 */
package controllers.api

import play.api.mvc.Call

/**
 * Routes for per-client endpoints. Most take a `clientid` that becomes the last path segment;
 * `installer` takes no argument, and `list` takes a `userid` instead.
 */
class ReverseUsersClient(_prefix: => String) {

  /**
   * Returns the separator placed between the prefix and the route path: empty when the prefix
   * already ends in "/", otherwise "/". With prefix "/app" the result is "/app/api/...", and with
   * prefix "/" it is "/api/...", so a slash is never doubled. This method evaluates `_prefix` on
   * its own, so each route method reads the by-name prefix twice.
   */
  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  /**
   * The id is turned into text by the implicit `Integer` `PathBindable`, and `dynamicString`
   * escapes it as a path segment. With prefix "/" and id 5, the URL is
   * "/api/users/clients/upsettings/5".
   */
  def upsettings(clientid:Integer): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/users/clients/upsettings/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("clientid", clientid)))
  }
  
  def update(clientid:Integer): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/users/clients/update/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("clientid", clientid)))
  }
  
  def edit(clientid:Integer): Call = {
    // Uses PUT on "api/users/clients/{clientid}" with no extra path word, so the HTTP method is
    // the only thing that separates it from other verbs on this path.
    Call("PUT", _prefix + { _defaultPrefix } + "api/users/clients/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("clientid", clientid)))
  }
  
  /**
   * Has a fixed path with no parameters. Its path is under "api/users/download", not under
   * "clients".
   */
  def installer(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/users/download/client")
  }
  
  def disconnectClient(clientid:Integer): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/users/clients/disconnect/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("clientid", clientid)))
  }
  
  def getlog(clientid:Integer): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/users/clients/getlog/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("clientid", clientid)))
  }
  
  def getAck(clientid:Integer): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/users/clients/ack/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("clientid", clientid)))
  }
  
  def browseDir(clientid:Integer): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/users/clients/browse/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("clientid", clientid)))
  }
  
  /**
   * The bound parameter name is "userid", so the segment holds a user id rather than a client id,
   * even though the path sits under "clients".
   */
  def list(userid:Integer): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/users/clients/list/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("userid", userid)))
  }
  
}
                            
/**
 * Holds a single fixed route. Its base is "api/user", singular, which is a different path from the
 * "api/users" routes above.
 */
class ReverseUserAnalytics(_prefix: => String) {

  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  def fetch(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/user/analytics")
  }
  
}
                            
/**
 * Printing endpoints, all GET with fixed paths and no arguments.
 */
class ReversePrinting(_prefix: => String) {

  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  def print(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/printing/print")
  }
  
  def serverPrinters(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/printing/server")
  }
  
  def clientPrinters(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/printing/clientprinters")
  }
  
  def jobs(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/printing/jobs")
  }
  
  def printers(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/printing/printers")
  }
  
}
                            
/**
 * User management. Several methods share the path "api/users/{userid}" and differ only in the HTTP
 * method.
 */
class ReverseUsers(_prefix: => String) {

  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  /**
   * Builds DELETE "api/users/{userid}". `user_update` and `user_get` build the same URL with PUT
   * and GET, so callers must keep the method from the returned `Call` when they send the request.
   */
  def user_delete(userid:Integer): Call = {
    Call("DELETE", _prefix + { _defaultPrefix } + "api/users/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("userid", userid)))
  }
  
  def user_update(userid:Integer): Call = {
    Call("PUT", _prefix + { _defaultPrefix } + "api/users/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("userid", userid)))
  }
  
  def sessions_kill(userid:Integer): Call = {
    Call("DELETE", _prefix + { _defaultPrefix } + "api/users/session/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("userid", userid)))
  }
  
  /**
   * For example, with prefix "/" and userid 42 this yields `Call("GET", "/api/users/42")`.
   */
  def user_get(userid:Integer): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/users/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("userid", userid)))
  }
  
  def developer_getfile(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/users/devfile/download")
  }
  
  def saveUsersFromCsv(): Call = {
    Call("POST", _prefix + { _defaultPrefix } + "api/users/savecsv")
  }
  
  def allusers(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/users/all")
  }
  
  def importCSVfile(): Call = {
    Call("POST", _prefix + { _defaultPrefix } + "api/users/importcsv")
  }
  
  def filteredUsersByName(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/users/filteredUsersByName")
  }
  
  def user_create(): Call = {
    Call("POST", _prefix + { _defaultPrefix } + "api/users")
  }
  
  /**
   * POST with the user id as the last segment under "devgen". `developer_show` uses GET under
   * "devshow" with the same kind of id.
   */
  def developer_gen(userid:Integer): Call = {
    Call("POST", _prefix + { _defaultPrefix } + "api/users/devgen/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("userid", userid)))
  }
  
  def developer_show(userid:Integer): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/users/devshow/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("userid", userid)))
  }
  
  def sessions_list(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/users/sessions")
  }
  
}
                            
/**
 * Analytics routes. Only `get` takes a parameter.
 */
class ReverseAnalytics(_prefix: => String) {

  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  def list(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/analytics")
  }
  
  def listLogs(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/analytics/listlogs")
  }
  
  def fetch(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/analytics/pie")
  }
  
  /**
   * Binds a `Long` rather than an `Integer`, so ids beyond the `Integer` range can still be placed
   * in the path.
   */
  def get(id:Long): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/analytics/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("id", id)))
  }
  
}
                            
/**
 * Migration routes. `getUsers` and `runMigration` use PUT, and `createUser` uses POST.
 */
class ReverseMigration(_prefix: => String) {

  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  def getUsers(): Call = {
    Call("PUT", _prefix + { _defaultPrefix } + "api/migration/getusers")
  }
  
  def createUser(): Call = {
    Call("POST", _prefix + { _defaultPrefix } + "api/migration/createuser")
  }
  
  def runMigration(): Call = {
    Call("PUT", _prefix + { _defaultPrefix } + "api/migration/run")
  }
  
  /**
   * The `uid` string is escaped by `dynamicString`, so a "/" inside it is encoded rather than
   * starting a new path segment.
   */
  def viewLog(uid:String): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/migration/viewlog/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("uid", uid)))
  }
  
}
                            
/**
 * The two import methods without parameters go to "api/dataimport", while `consoleImport` and
 * `consoleCurrencies` go to "api/console".
 */
class ReverseDataImport(_prefix: => String) {

  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  def runDataImport(): Call = {
    Call("PUT", _prefix + { _defaultPrefix } + "api/dataimport/run")
  }
  
  def viewLog(uid:String): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/dataimport/viewlog/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("uid", uid)))
  }
  
  /**
   * POST with a fixed path. Any data is carried in the request body, since the URL has no
   * parameters.
   */
  def consoleImport(): Call = {
    Call("POST", _prefix + { _defaultPrefix } + "api/console/import")
  }
  
  def consoleCurrencies(): Call = {
    Call("POST", _prefix + { _defaultPrefix } + "api/console/currencies")
  }
  
}
                            
/**
 * Holds a single GET route under "api/system".
 */
class ReverseSystemBackup(_prefix: => String) {

  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  def backup(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/system/backup")
  }
  
}
                            
/**
 * File routes whose URL carries a timestamp and a token ahead of the file reference. The segments
 * are joined in the order timestamp, token, then file reference, and that order must match the
 * route definitions.
 */
class ReverseFileServer(_prefix: => String) {

  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  /**
   * Builds three escaped segments separated by "/". With prefix "/", timestamp 100, token "abc"
   * and fileid 7, the URL is "/api/files/v/100/abc/7".
   */
  def viewbyid(timestamp:Long, token:String, fileid:Long): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/files/v/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("timestamp", timestamp)) + "/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("token", token)) + "/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("fileid", fileid)))
  }
  
  def viewbypath(timestamp:Long, token:String, filepath:String): Call = {
    // Unlike every other parameter in this file, `filepath` is not passed through `dynamicString`.
    // Slashes in it therefore stay in the URL and form several path segments: filepath "a/b.pdf"
    // gives ".../d/100/abc/a/b.pdf".
    Call("GET", _prefix + { _defaultPrefix } + "api/files/d/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("timestamp", timestamp)) + "/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("token", token)) + "/" + implicitly[play.api.mvc.PathBindable[String]].unbind("filepath", filepath))
  }
  
  def thumbnailbyid(timestamp:Long, token:String, fileid:Long): Call = {
    // Adds ".jpg" after the escaped fileid. With prefix "/", timestamp 100, token "abc" and fileid
    // 7, the URL is "/api/files/thumb/100/abc/7.jpg".
    Call("GET", _prefix + { _defaultPrefix } + "api/files/thumb/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("timestamp", timestamp)) + "/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("token", token)) + "/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("fileid", fileid)) + ".jpg")
  }
  
}
                            
/**
 * Two fixed GET routes. Here `browseDir` takes no argument, unlike the client `browseDir` that
 * takes a `clientid`.
 */
class ReverseFiles(_prefix: => String) {

  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  def list(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/files")
  }
  
  def browseDir(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/files/browse")
  }
  
}
                            
/**
 * Reference-data lookups, all GET with fixed paths under "api/data" and no parameters.
 */
class ReverseDataService(_prefix: => String) {

  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  def contacts(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/data/contacts")
  }
  
  def dataTypesJsonfile(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/data/datatypes")
  }
  
  def backgrounds(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/data/backgrounds")
  }
  
  def encodings(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/data/encodings")
  }
  
  def allcontacts(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/data/allcontacts")
  }
  
  def currencies(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/data/currencies")
  }
  
  def companies(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/data/companies")
  }
  
  def languages(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/data/languages")
  }
  
  def paperTypes(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/data/papertypes")
  }
  
  def logos(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/data/logos")
  }
  
  /**
   * Its path is one level below `contacts` ("api/data/contacts/browse"), so both endpoints share
   * that base.
   */
  def ContactsBrowse(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/data/contacts/browse")
  }
  
  def inputServers(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/data/inputservers")
  }
  
  def allbps(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/data/allbps")
  }
  
  def userGroups(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/data/usergroups")
  }
  
  def countries(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/data/countries")
  }
  
  def approvalmaps(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/data/approvalmaps")
  }
  
}
                            
/**
 * Activity listing routes, both GET without parameters.
 */
class ReverseActivities(_prefix: => String) {

  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  def list(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/activities")
  }
  
  def types(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/activities/types")
  }
  
}
                            
/**
 * Settings routes. The usual pattern is list (GET), add (POST), update (PUT) and delete (DELETE)
 * for each kind of entity.
 */
class ReverseSystem(_prefix: => String) {

  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  /**
   * The `Integer` argument is bound under the name "ptid". The paper-type update and delete
   * methods below use the same parameter name.
   */
  def encoding_delete(ptid:Integer): Call = {
    Call("DELETE", _prefix + { _defaultPrefix } + "api/settings/encoding/delete/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("ptid", ptid)))
  }
  
  def language_create(): Call = {
    Call("POST", _prefix + { _defaultPrefix } + "api/settings/language/add")
  }
  
  /**
   * Currencies and languages are identified by a `String` that is escaped as one path segment,
   * whereas paper types and encodings use an `Integer`.
   */
  def currency_update(cur:String): Call = {
    Call("PUT", _prefix + { _defaultPrefix } + "api/settings/currency/update/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("cur", cur)))
  }
  
  def encoding_update(ptid:Integer): Call = {
    Call("PUT", _prefix + { _defaultPrefix } + "api/settings/encoding/update/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("ptid", ptid)))
  }
  
  def settings_fetch(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/settings")
  }
  
  def papertype_update(ptid:Integer): Call = {
    Call("PUT", _prefix + { _defaultPrefix } + "api/settings/papertypes/update/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("ptid", ptid)))
  }
  
  def currency_delete(cur:String): Call = {
    Call("DELETE", _prefix + { _defaultPrefix } + "api/settings/currency/delete/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("cur", cur)))
  }
  
  def encoding_list(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/settings/encoding/list")
  }
  
  def language_delete(lang:String): Call = {
    Call("DELETE", _prefix + { _defaultPrefix } + "api/settings/language/delete/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("lang", lang)))
  }
  
  def report_code_list(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/settings/reportcode/list")
  }
  
  def language_list(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/settings/language/list")
  }
  
  def settings_getprop(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/settings/getprop")
  }
  
  /**
   * PUT on the bare "api/settings" path. `settings_fetch` uses GET on the same URL.
   */
  def settings_update(): Call = {
    Call("PUT", _prefix + { _defaultPrefix } + "api/settings")
  }
  
  def encoding_create(): Call = {
    Call("POST", _prefix + { _defaultPrefix } + "api/settings/encoding/add")
  }
  
  def currency_create(): Call = {
    Call("POST", _prefix + { _defaultPrefix } + "api/settings/currency/add")
  }
  
  def papertype_list(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/settings/papertypes/list")
  }
  
  def papertype_delete(ptid:Integer): Call = {
    Call("DELETE", _prefix + { _defaultPrefix } + "api/settings/papertypes/delete/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("ptid", ptid)))
  }
  
  def papertype_create(): Call = {
    Call("POST", _prefix + { _defaultPrefix } + "api/settings/papertypes/add")
  }
  
  def settings_checkprop(): Call = {
    Call("POST", _prefix + { _defaultPrefix } + "api/settings/checkprop")
  }
  
  def language_update(lang:String): Call = {
    Call("PUT", _prefix + { _defaultPrefix } + "api/settings/language/update/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("lang", lang)))
  }
  
  def currency_list(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/settings/currency/list")
  }
  
  /**
   * Unlike the other routes in this class, its path is under "api/system" rather than
   * "api/settings".
   */
  def cleanup(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/system/cleanup")
  }
  
}
                            
/**
 * Address book routes: a list, plus a lookup by an `Integer` book id.
 */
class ReverseAddressBooks(_prefix: => String) {

  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  def addressbooks_list(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/addressbooks/list")
  }
  
  /**
   * With prefix "/" and bookid 3, the URL is "/api/addressbooks/3".
   */
  def addressbooks_get(bookid:Integer): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/addressbooks/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("bookid", bookid)))
  }
  
}
                            
/**
 * Holds a single fixed GET route.
 */
class ReverseKeepAlive(_prefix: => String) {

  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  def index(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/keepalive")
  }
  
}
                            
/**
 * Custom variable routes under "api/settings/vars". `delete` and `update` put the `Integer` id as
 * the last segment.
 */
class ReverseCustomVarsAPI(_prefix: => String) {

  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  def namesList(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/settings/vars/nameslist")
  }
  
  /**
   * With prefix "/" and id 9, this gives `Call("DELETE", "/api/settings/vars/delete/9")`.
   */
  def delete(id:Integer): Call = {
    Call("DELETE", _prefix + { _defaultPrefix } + "api/settings/vars/delete/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("id", id)))
  }
  
  def update(id:Integer): Call = {
    Call("PUT", _prefix + { _defaultPrefix } + "api/settings/vars/update/" + play.core.routing.dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("id", id)))
  }
  
  def list(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/settings/vars/list")
  }
  
  def create(): Call = {
    Call("POST", _prefix + { _defaultPrefix } + "api/settings/vars/add")
  }
  
}
                            
/**
 * Holds a single POST route. Any request data goes in the body, since the URL has no parameters.
 */
class ReverseUserToken(_prefix: => String) {

  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  def genToken(): Call = {
    Call("POST", _prefix + { _defaultPrefix } + "api/user/token")
  }
  
}
                            
/**
 * Holds a single fixed GET route for "api/dashboard".
 */
class ReverseDashboard(_prefix: => String) {

  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  def load(): Call = {
    Call("GET", _prefix + { _defaultPrefix } + "api/dashboard")
  }
  
}
                            
/**
 * Holds a single route.
 */
class ReverseDeleteAll(_prefix: => String) {

  def _defaultPrefix: String = {
    if (_prefix.endsWith("/")) "" else "/"
  }

  /**
   * Uses PUT with a fixed path and no parameters, so the URL itself names no entity.
   */
  def delAll(): Call = {
    Call("PUT", _prefix + { _defaultPrefix } + "api/deleteall/del")
  }
  
}
