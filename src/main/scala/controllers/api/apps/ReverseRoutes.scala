/*
 * Builds Play Call values, each pairing an HTTP verb with a URL, for the application's API
 * endpoints, with one class per group of endpoints. Every class takes the same kind of by-name
 * path prefix. Each method joins that prefix, a separator from _defaultPrefix, a fixed path and
 * any path parameters into one URL string. Parameters pass through PathBindable.unbind and then
 * dynamicString, so each value becomes a single percent-encoded path segment. No request is sent
 * and no state is kept, and because the prefix is by-name it is read afresh whenever a URL is
 * built.
 */
import play.api.mvc.Call
import play.core.routing.dynamicString


package controllers.api.apps {

  /**
   * The prefix is a by-name parameter, so every method re-evaluates it, and a prefix that changes
   * at runtime is used by the next call without a new instance.
   */
  class ReverseConsoleSoap(_prefix: => String) {

    // Adds the separator between the prefix and the route path unless the prefix already ends with one
    def _defaultPrefix: String = {
      // Example: prefix "/" gives "" and so "/api/..."; prefix "/app" gives "/" and so
      // "/app/api/..."; an empty prefix does not end with "/", so the URL still starts with "/".
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def getToken(): Call = {
      
      
      // Unlike the two other methods in this class, this path sits under api/user rather than
      // api/console.
      Call("POST", _prefix + { _defaultPrefix } + "api/user/token/soap")
    }
  
    def index(): Call = {
      
      
      Call("POST", _prefix + { _defaultPrefix } + "api/console/soap")
    }
  
    def run_status(): Call = {
      
      
      // Same status path as ReverseConsole.run_status, but with a trailing /soap segment and POST
      // instead of GET.
      Call("POST", _prefix + { _defaultPrefix } + "api/console/status/soap")
    }
  
  }

  /**
   * All three methods return the same URL and differ only in the verb, so a caller that keeps just
   * the URL cannot tell get, update and reset apart.
   */
  class ReverseSystemDefaults(_prefix: => String) {

    def _defaultPrefix: String = {
      // Evaluates _prefix once here, and the calling method evaluates it again while
      // concatenating, so a by-name prefix with side effects runs twice per URL.
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def get(): Call = {
      
      
      Call("GET", _prefix + { _defaultPrefix } + "api/systemdefaults")
    }
  
    def update(): Call = {
      
      
      Call("POST", _prefix + { _defaultPrefix } + "api/systemdefaults")
    }
  
    def reset(): Call = {
      
      
      Call("DELETE", _prefix + { _defaultPrefix } + "api/systemdefaults")
    }
  
  }

  class ReverseReportRun(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def getRun(runid:Long): Call = {
      
      
      // PathBindable[Long] unbinds the id to its decimal text, and dynamicString encodes it as one
      // segment: runid 42 with prefix "/app" gives "/app/api/apps/reports/runs/42".
      Call("GET", _prefix + { _defaultPrefix } + "api/apps/reports/runs/" + dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("runid", runid)))
    }
  
    def appsSettings(): Call = {
      
      
      // A literal segment in the position where getRun puts a number, so only the text "settings"
      // separates the two GET URLs.
      Call("GET", _prefix + { _defaultPrefix } + "api/apps/reports/runs/settings")
    }
  
    def delete(runid:Long): Call = {
      
      
      // Same URL as getRun, and only the DELETE verb differs.
      Call("DELETE", _prefix + { _defaultPrefix } + "api/apps/reports/runs/" + dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("runid", runid)))
    }
  
  }

  class ReverseReportTypes(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def reporttype_list(): Call = {
      
      
      Call("GET", _prefix + { _defaultPrefix } + "api/apps/reporttype/list")
    }
  
    def reporttype_create(): Call = {
      
      
      Call("POST", _prefix + { _defaultPrefix } + "api/apps/reporttype/add")
    }
  
    def reporttype_delete(id:Integer): Call = {
      
      
      // The id follows a literal delete/ segment, so the path and the verb both name the action.
      Call("DELETE", _prefix + { _defaultPrefix } + "api/apps/reporttype/delete/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("id", id)))
    }
  
  }

  class ReverseReportDefaults(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def byCompanies(reportid:Integer): Call = {
      
      
      Call("GET", _prefix + { _defaultPrefix } + "api/apps/defaults/compdefs/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("reportid", reportid)))
    }
  
    def delete(defid:Long): Call = {
      
      
      // Takes a Long defid, while update, get and list take an Integer reportid, yet this URL
      // shares the api/apps/defaults/ root with update and get, so only the verb separates them.
      Call("DELETE", _prefix + { _defaultPrefix } + "api/apps/defaults/" + dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("defid", defid)))
    }
  
    def fileNameList(): Call = {
      
      
      // Neither file-name method puts any value in the URL, so any input they need has to be
      // supplied separately by whoever sends the request.
      Call("POST", _prefix + { _defaultPrefix } + "api/apps/defaults/filenamelist")
    }
  
    def fileNamePreview(): Call = {
      
      
      Call("POST", _prefix + { _defaultPrefix } + "api/apps/defaults/filename")
    }
  
    def byUsers(reportid:Integer): Call = {
      
      
      Call("GET", _prefix + { _defaultPrefix } + "api/apps/defaults/usersdef/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("reportid", reportid)))
    }
  
    def update(reportid:Integer): Call = {
      
      
      // Builds the same URL as get(reportid) below, with PUT here and GET there.
      Call("PUT", _prefix + { _defaultPrefix } + "api/apps/defaults/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("reportid", reportid)))
    }
  
    def get(reportid:Integer): Call = {
      
      
      Call("GET", _prefix + { _defaultPrefix } + "api/apps/defaults/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("reportid", reportid)))
    }
  
    def list(reportid:Integer): Call = {
      
      
      Call("GET", _prefix + { _defaultPrefix } + "api/apps/defaults/list/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("reportid", reportid)))
    }
  
  }

  class ReverseMarking(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def generate_pages(repid:Integer): Call = {
      
      
      // Example: repid 5 with prefix "/" gives "/api/apps/marking/display/5".
      Call("GET", _prefix + { _defaultPrefix } + "api/apps/marking/display/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("repid", repid)))
    }
  
  }

  class ReverseIDMConnect(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def execute(op:String): Call = {
      
      
      // op is free text, so the encoding matters here: a "/" or a space in op is percent-encoded
      // and stays inside one segment instead of adding path levels.
      Call("POST", _prefix + { _defaultPrefix } + "api/reports/idm/" + dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("op", op)))
    }
  
  }

  class ReverseReportsData(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def update(reportid:Integer): Call = {
      
      
      // The id sits in the middle of the path and is followed by the literal /update segment.
      Call("PUT", _prefix + { _defaultPrefix } + "api/apps/reports/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("reportid", reportid)) + "/update")
    }
  
  }

  class ReverseHistories(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def list(): Call = {
      
      
      Call("GET", _prefix + { _defaultPrefix } + "api/histories")
    }
  
    def last_runs(): Call = {
      
      
      // Unlike list, which sits under api/histories, this path sits under api/apps, so the two
      // methods share no path root.
      Call("GET", _prefix + { _defaultPrefix } + "api/apps/lastruns")
    }
  
  }

  class ReverseReports(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def report_list(): Call = {
      
      
      Call("GET", _prefix + { _defaultPrefix } + "api/reports/list")
    }
  
    def report_get(reportid:Integer): Call = {
      
      
      // Same api/reports/ root as report_list, but with the id as the last segment, where
      // report_list has the literal "list".
      Call("GET", _prefix + { _defaultPrefix } + "api/reports/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("reportid", reportid)))
    }
  
    def getReportDesigns(reportid:Integer): Call = {
      
      
      Call("GET", _prefix + { _defaultPrefix } + "api/reports/designs/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("reportid", reportid)))
    }
  
  }

  class ReverseConsole(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def remoterun(): Call = {
      
      
      Call("POST", _prefix + { _defaultPrefix } + "api/console/remoterun")
    }
  
    def initrun(timestamp:Long, maintoken:String, usertoken:String, runid:Long, username:String, runmode:String): Call = {
      
      
      // The six values become six separately encoded segments in a fixed order: 100, "a", "b", 7,
      // "u", "m" with prefix "/" give "/api/console/initrun/100/a/b/7/u/m". Swapping two arguments
      // of the same type, such as the two tokens, still compiles but yields a different URL.
      Call("GET", _prefix + { _defaultPrefix } + "api/console/initrun/" + dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("timestamp", timestamp)) + "/" + dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("maintoken", maintoken)) + "/" + dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("usertoken", usertoken)) + "/" + dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("runid", runid)) + "/" + dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("username", username)) + "/" + dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("runmode", runmode)))
    }
  
    def run_status(): Call = {
      
      
      Call("GET", _prefix + { _defaultPrefix } + "api/console/status")
    }
  
  }

  class ReverseRunItems(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def run_status(runid:Long): Call = {
      
      
      Call("GET", _prefix + { _defaultPrefix } + "api/apps/reports/items/" + dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("runid", runid)))
    }
  
    def update(itemid:Long): Call = {
      
      
      // run_status keys the path by runid, while update keys it by itemid and adds a trailing
      // /execute, and both sit under api/apps/reports/items/.
      Call("PUT", _prefix + { _defaultPrefix } + "api/apps/reports/items/" + dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("itemid", itemid)) + "/execute")
    }
  
  }

  class ReverseSharePoint(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def execute(op:String): Call = {
      
      
      // Built like ReverseIDMConnect.execute, with the free-text op encoded as one segment, but
      // under the sharepoint path.
      Call("POST", _prefix + { _defaultPrefix } + "api/reports/sharepoint/" + dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("op", op)))
    }
  
  }

  class ReverseRunAPI(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def createCopyRun(runid:Long): Call = {
      
      
      // Every method in this class is a POST to api/apps/reports/runs/{id}/ plus an action suffix;
      // runid 9 with prefix "/root" gives "/root/api/apps/reports/runs/9/copy".
      Call("POST", _prefix + { _defaultPrefix } + "api/apps/reports/runs/" + dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("runid", runid)) + "/copy")
    }
  
    def createRun(reportid:Integer): Call = {
      
      
      // Puts a report id, typed Integer rather than Long, in the position the other methods here
      // use for runid.
      Call("POST", _prefix + { _defaultPrefix } + "api/apps/reports/runs/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("reportid", reportid)) + "/create")
    }
  
    def prepareTransform(runid:Long): Call = {
      
      
      Call("POST", _prefix + { _defaultPrefix } + "api/apps/reports/runs/" + dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("runid", runid)) + "/prepare")
    }
  
    def abort(runid:Long): Call = {
      
      
      Call("POST", _prefix + { _defaultPrefix } + "api/apps/reports/runs/" + dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("runid", runid)) + "/abort")
    }
  
    def execute(runid:Long): Call = {
      
      
      Call("POST", _prefix + { _defaultPrefix } + "api/apps/reports/runs/" + dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("runid", runid)) + "/exec")
    }
  
  }

  class ReverseConfiguredRuns(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def configuredRunsJsonfile(): Call = {
      
      
      // A fixed path with no id, in the same api/configuredruns/ space that the id-based methods
      // below use.
      Call("GET", _prefix + { _defaultPrefix } + "api/configuredruns/config.json")
    }
  
    def configuredRuns_get(defid:Integer): Call = {
      
      
      Call("GET", _prefix + { _defaultPrefix } + "api/configuredruns/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("defid", defid)))
    }
  
    def configuredRuns_update(defid:Integer): Call = {
      
      
      // get, update and delete in this class build the same URL for a given defid and differ only
      // in the verb.
      Call("PUT", _prefix + { _defaultPrefix } + "api/configuredruns/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("defid", defid)))
    }
  
    def configuredRuns_delete(defid:Integer): Call = {
      
      
      Call("DELETE", _prefix + { _defaultPrefix } + "api/configuredruns/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("defid", defid)))
    }
  
  }

  class ReverseWizard(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def deleteDesign(reportid:Integer): Call = {
      
      
      // The report id is the last segment, while downloadDesignFile and wizardClosed below take
      // Long ids under their own literal segments.
      Call("DELETE", _prefix + { _defaultPrefix } + "api/wizard/design/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("reportid", reportid)))
    }
  
    def openWizard(): Call = {
      
      
      Call("POST", _prefix + { _defaultPrefix } + "api/wizard/openwizard")
    }
  
    def downloadDesignFile(designid:Long): Call = {
      
      
      Call("GET", _prefix + { _defaultPrefix } + "api/wizard/download/" + dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("designid", designid)))
    }
  
    def wizardClosed(b2wid:Long): Call = {
      
      
      Call("GET", _prefix + { _defaultPrefix } + "api/wizard/closed/" + dynamicString(implicitly[play.api.mvc.PathBindable[Long]].unbind("b2wid", b2wid)))
    }
  
    def saveDesign(): Call = {
      
      
      // Like openWizard, this POST carries no value in the URL.
      Call("POST", _prefix + { _defaultPrefix } + "api/wizard/savedesign")
    }
  
  }

  class ReverseMacros(_prefix: => String) {

    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def list(reportid:Integer): Call = {
      
      
      Call("GET", _prefix + { _defaultPrefix } + "api/macros/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("reportid", reportid)))
    }
  
    def macro_add(reportid:Integer): Call = {
      
      
      // Same URL as list, so only POST versus GET separates adding a macro from listing them.
      Call("POST", _prefix + { _defaultPrefix } + "api/macros/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("reportid", reportid)))
    }
  
    def macro_edit(reportid:Integer, macroid:Integer): Call = {
      
      
      // Two ids, the report first and then the macro, each encoded as its own segment.
      Call("PUT", _prefix + { _defaultPrefix } + "api/macros/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("reportid", reportid)) + "/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("macroid", macroid)))
    }
  
    def macro_delete(reportid:Integer, macroid:Integer, defid:Integer, _pf_escape_type:String): Call = {
      
      
      // type is a Scala reserved word, so the value arrives as _pf_escape_type but is unbound
      // under the key "type". It forms the fourth segment after reportid, macroid and defid: (1,
      // 2, 3, "x") with prefix "/" gives "/api/macros/1/2/3/x".
      Call("DELETE", _prefix + { _defaultPrefix } + "api/macros/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("reportid", reportid)) + "/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("macroid", macroid)) + "/" + dynamicString(implicitly[play.api.mvc.PathBindable[Integer]].unbind("defid", defid)) + "/" + dynamicString(implicitly[play.api.mvc.PathBindable[String]].unbind("type", _pf_escape_type)))
    }
  
  }

}
