/*
 * Holds one shared reverse-router instance per approval API controller, each built with
 * RoutesPrefix.byNamePrefix(), so other code can build URLs for these controllers' actions instead
 * of hard-coding paths.
 */
package controllers.api.approval;

import router.RoutesPrefix;

public class routes {
  
  /**
   * Each field is a static final singleton created when the class is first loaded, and all of them
   * share the same name-based prefix.
   */
  public static final controllers.api.approval.ReverseApprovalMaps ApprovalMaps = new controllers.api.approval.ReverseApprovalMaps(RoutesPrefix.byNamePrefix());
  public static final controllers.api.approval.ReverseApprovalUserMaps ApprovalUserMaps = new controllers.api.approval.ReverseApprovalUserMaps(RoutesPrefix.byNamePrefix());
  public static final controllers.api.approval.ReverseApprovalStatusAPI ApprovalStatusAPI = new controllers.api.approval.ReverseApprovalStatusAPI(RoutesPrefix.byNamePrefix());
  public static final controllers.api.approval.ReverseApprovalActsAPI ApprovalActsAPI = new controllers.api.approval.ReverseApprovalActsAPI(RoutesPrefix.byNamePrefix());

  /**
   * Mirrors the four fields above with the javascript reverse routers, which expose the same
   * routes for building URLs in client-side script.
   */
  public static class javascript {
    
    public static final controllers.api.approval.javascript.ReverseApprovalMaps ApprovalMaps = new controllers.api.approval.javascript.ReverseApprovalMaps(RoutesPrefix.byNamePrefix());
    public static final controllers.api.approval.javascript.ReverseApprovalUserMaps ApprovalUserMaps = new controllers.api.approval.javascript.ReverseApprovalUserMaps(RoutesPrefix.byNamePrefix());
    public static final controllers.api.approval.javascript.ReverseApprovalStatusAPI ApprovalStatusAPI = new controllers.api.approval.javascript.ReverseApprovalStatusAPI(RoutesPrefix.byNamePrefix());
    public static final controllers.api.approval.javascript.ReverseApprovalActsAPI ApprovalActsAPI = new controllers.api.approval.javascript.ReverseApprovalActsAPI(RoutesPrefix.byNamePrefix());
  }

  
}
