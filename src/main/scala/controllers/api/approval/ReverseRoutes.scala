/*
 * Builds Play `Call` values (HTTP method plus URL) for the approval map, approval user map,
 * approval status and approval action endpoints. Each class takes a by-name prefix, so `_prefix`
 * is evaluated again on every method call rather than once at construction. Every method builds
 * its URL the same way: prefix, then the separator from `_defaultPrefix`, then a fixed path. Any
 * path arguments are converted with the matching `PathBindable.unbind` and escaped by
 * `dynamicString`. The classes keep no other state.
 */
import play.api.mvc.{PathBindable, Call}

package controllers.api.approval {

  class ReverseApprovalMaps(_prefix: => String) {
    /**
     * Adds a slash only when the prefix lacks a trailing one. For example, prefix "/" gives "" and
     * then "/api/approvalmap", while prefix "/app" gives "/" and then "/app/api/approvalmap".
     */
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def map_update(mapid:Integer): Call = {
      // The `Integer` binder turns `mapid` into text, and `dynamicString` escapes it as one path
      // segment. With prefix "/" and `mapid` 42, this yields PUT "/api/approvalmap/42".
      Call("PUT", _prefix + { _defaultPrefix } + "api/approvalmap/" + play.core.routing.dynamicString(implicitly[PathBindable[Integer]].unbind("mapid", mapid)))
    }
  
    def map_get(mapid:Integer): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "api/approvalmap/" + play.core.routing.dynamicString(implicitly[PathBindable[Integer]].unbind("mapid", mapid)))
    }
  
    def map_create(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "api/approvalmap")
    }
  
    def check_name(): Call = {
      
      // Takes no arguments, so the URL is fixed. The `check_name` in `ReverseApprovalUserMaps`
      // shares this name but targets "api/approvalusermap/checkcode".
      Call("POST", _prefix + { _defaultPrefix } + "api/approvalmap/checkcode")
    }
  
    def map_delete(mapid:Integer): Call = {
      Call("DELETE", _prefix + { _defaultPrefix } + "api/approvalmap/" + play.core.routing.dynamicString(implicitly[PathBindable[Integer]].unbind("mapid", mapid)))
    }
  
  }

  class ReverseApprovalUserMaps(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def umap_create(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "api/approvalusermap")
    }
  
    def umap_update(umapid:Integer): Call = {
      Call("PUT", _prefix + { _defaultPrefix } + "api/approvalusermap/" + play.core.routing.dynamicString(implicitly[PathBindable[Integer]].unbind("umapid", umapid)))
    }
  
    def umap_delete(umapid:Integer): Call = {
      Call("DELETE", _prefix + { _defaultPrefix } + "api/approvalusermap/" + play.core.routing.dynamicString(implicitly[PathBindable[Integer]].unbind("umapid", umapid)))
    }
  
    def check_name(): Call = {
      
      Call("POST", _prefix + { _defaultPrefix } + "api/approvalusermap/checkcode")
    }
  
    def umap_get(umapid:Integer): Call = {
      Call("GET", _prefix + { _defaultPrefix } + "api/approvalusermap/" + play.core.routing.dynamicString(implicitly[PathBindable[Integer]].unbind("umapid", umapid)))
    }
  
  }

  class ReverseApprovalStatusAPI(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def list(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "api/approval/mylist")
    }
  
    def history(): Call = {
      
      Call("GET", _prefix + { _defaultPrefix } + "api/approval/history")
    }
  
    def getstatus(id:Long): Call = {
      // Uses the `Long` binder, unlike the map classes, which bind `Integer`.
      Call("GET", _prefix + { _defaultPrefix } + "api/approval/get/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("id", id)))
    }
  
  }

  class ReverseApprovalActsAPI(_prefix: => String) {
    def _defaultPrefix: String = {
      if (_prefix.endsWith("/")) "" else "/"
    }

  
    def releaseAll(): Call = {
      
      Call("PUT", _prefix + { _defaultPrefix } + "api/approval/releaseall")
    }
  
    def perform(id:Long, action:String): Call = {
      // Binds and escapes both segments separately and joins them with "/". With prefix "/", id 7
      // and action "approve", this yields PUT "/api/approval/perform/7/approve".
      Call("PUT", _prefix + { _defaultPrefix } + "api/approval/perform/" + play.core.routing.dynamicString(implicitly[PathBindable[Long]].unbind("id", id)) + "/" + play.core.routing.dynamicString(implicitly[PathBindable[String]].unbind("action", action)))
    }
  
  }


}
