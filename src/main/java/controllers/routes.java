/*
 * Holds one reverse router per controller as a static constant, so code can build URLs from
 * controller and action names instead of literal paths. The nested javascript class holds a
 * parallel set of JavaScript reverse routers. Each instance receives RoutesPrefix.byNamePrefix()
 * at the moment its class is initialized.
 */
package controllers;

import router.RoutesPrefix;

public class routes {
  
  /**
   * Java initializes these fields in textual order the first time routes is used. Each router gets
   * the value byNamePrefix returns at that moment.
   */
  public static final controllers.ReverseAssets Assets = new controllers.ReverseAssets(RoutesPrefix.byNamePrefix());
  public static final controllers.ReverseDataManagement DataManagement = new controllers.ReverseDataManagement(RoutesPrefix.byNamePrefix());
  public static final controllers.ReverseUsers Users = new controllers.ReverseUsers(RoutesPrefix.byNamePrefix());
  public static final controllers.ReverseDefault Default = new controllers.ReverseDefault(RoutesPrefix.byNamePrefix());
  public static final controllers.ReverseAnalytics Analytics = new controllers.ReverseAnalytics(RoutesPrefix.byNamePrefix());
  public static final controllers.ReverseApproval Approval = new controllers.ReverseApproval(RoutesPrefix.byNamePrefix());
  public static final controllers.ReverseApprovalUserMaps ApprovalUserMaps = new controllers.ReverseApprovalUserMaps(RoutesPrefix.byNamePrefix());
  public static final controllers.ReverseAbouts Abouts = new controllers.ReverseAbouts(RoutesPrefix.byNamePrefix());
  public static final controllers.ReverseHistories Histories = new controllers.ReverseHistories(RoutesPrefix.byNamePrefix());
  public static final controllers.ReverseHome Home = new controllers.ReverseHome(RoutesPrefix.byNamePrefix());
  public static final controllers.ReverseApprovalMaps ApprovalMaps = new controllers.ReverseApprovalMaps(RoutesPrefix.byNamePrefix());
  /**
   * Within this class the fields named System and User obscure the types of the same names. Any
   * code added here must therefore spell out java.lang.System in full.
   */
  public static final controllers.ReverseSystem System = new controllers.ReverseSystem(RoutesPrefix.byNamePrefix());
  public static final controllers.ReverseUser User = new controllers.ReverseUser(RoutesPrefix.byNamePrefix());
  public static final controllers.ReverseGraphiQLController GraphiQLController = new controllers.ReverseGraphiQLController(RoutesPrefix.byNamePrefix());
  public static final controllers.ReverseHelp Help = new controllers.ReverseHelp(RoutesPrefix.byNamePrefix());
  public static final controllers.ReverseSuiteUI SuiteUI = new controllers.ReverseSuiteUI(RoutesPrefix.byNamePrefix());
  public static final controllers.ReverseApps Apps = new controllers.ReverseApps(RoutesPrefix.byNamePrefix());
  public static final controllers.ReverseConfiguredRuns ConfiguredRuns = new controllers.ReverseConfiguredRuns(RoutesPrefix.byNamePrefix());

  /**
   * As a separate static nested class, it initializes only when routes.javascript is first used,
   * independently of the outer fields.
   */
  public static class javascript {
    
    /**
     * These entries pair one to one with the outer fields, in the same order, and each is built
     * with the same prefix call.
     */
    public static final controllers.javascript.ReverseAssets Assets = new controllers.javascript.ReverseAssets(RoutesPrefix.byNamePrefix());
    public static final controllers.javascript.ReverseDataManagement DataManagement = new controllers.javascript.ReverseDataManagement(RoutesPrefix.byNamePrefix());
    public static final controllers.javascript.ReverseUsers Users = new controllers.javascript.ReverseUsers(RoutesPrefix.byNamePrefix());
    public static final controllers.javascript.ReverseDefault Default = new controllers.javascript.ReverseDefault(RoutesPrefix.byNamePrefix());
    public static final controllers.javascript.ReverseAnalytics Analytics = new controllers.javascript.ReverseAnalytics(RoutesPrefix.byNamePrefix());
    public static final controllers.javascript.ReverseApproval Approval = new controllers.javascript.ReverseApproval(RoutesPrefix.byNamePrefix());
    public static final controllers.javascript.ReverseApprovalUserMaps ApprovalUserMaps = new controllers.javascript.ReverseApprovalUserMaps(RoutesPrefix.byNamePrefix());
    public static final controllers.javascript.ReverseAbouts Abouts = new controllers.javascript.ReverseAbouts(RoutesPrefix.byNamePrefix());
    public static final controllers.javascript.ReverseHistories Histories = new controllers.javascript.ReverseHistories(RoutesPrefix.byNamePrefix());
    public static final controllers.javascript.ReverseHome Home = new controllers.javascript.ReverseHome(RoutesPrefix.byNamePrefix());
    public static final controllers.javascript.ReverseApprovalMaps ApprovalMaps = new controllers.javascript.ReverseApprovalMaps(RoutesPrefix.byNamePrefix());
    /**
     * The same obscuring applies here: inside this nested class, System and User name these fields
     * rather than the types.
     */
    public static final controllers.javascript.ReverseSystem System = new controllers.javascript.ReverseSystem(RoutesPrefix.byNamePrefix());
    public static final controllers.javascript.ReverseUser User = new controllers.javascript.ReverseUser(RoutesPrefix.byNamePrefix());
    public static final controllers.javascript.ReverseGraphiQLController GraphiQLController = new controllers.javascript.ReverseGraphiQLController(RoutesPrefix.byNamePrefix());
    public static final controllers.javascript.ReverseHelp Help = new controllers.javascript.ReverseHelp(RoutesPrefix.byNamePrefix());
    public static final controllers.javascript.ReverseSuiteUI SuiteUI = new controllers.javascript.ReverseSuiteUI(RoutesPrefix.byNamePrefix());
    public static final controllers.javascript.ReverseApps Apps = new controllers.javascript.ReverseApps(RoutesPrefix.byNamePrefix());
    public static final controllers.javascript.ReverseConfiguredRuns ConfiguredRuns = new controllers.javascript.ReverseConfiguredRuns(RoutesPrefix.byNamePrefix());
  }

}
