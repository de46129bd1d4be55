/*
 * Holds one shared reverse-router object per API controller, each built with the name prefix from
 * RoutesPrefix.byNamePrefix(), so code can write routes.UsersClient to reach the object for that
 * controller. The nested javascript class repeats the same list with the JavaScript reverse-router
 * types of the same names. All fields are static finals, created once when each class is first
 * loaded.
 */
package controllers.api;

import router.RoutesPrefix;

/**
 * The lowercase class name sits alongside the controller classes in controllers.api, so references
 * read as controllers.api.routes.Users and similar.
 */
public class routes {
  /**
   * byNamePrefix is called separately for each field while the class initializes; adding a
   * controller means adding one field here and one in javascript.
   */
  public static final ReverseUsersClient UsersClient = new ReverseUsersClient(RoutesPrefix.byNamePrefix());
  public static final ReverseUserAnalytics UserAnalytics = new ReverseUserAnalytics(RoutesPrefix.byNamePrefix());
  public static final ReversePrinting Printing = new ReversePrinting(RoutesPrefix.byNamePrefix());
  public static final ReverseUsers Users = new ReverseUsers(RoutesPrefix.byNamePrefix());
  public static final ReverseAnalytics Analytics = new ReverseAnalytics(RoutesPrefix.byNamePrefix());
  public static final ReverseMigration Migration = new ReverseMigration(RoutesPrefix.byNamePrefix());
  public static final ReverseDataImport DataImport = new ReverseDataImport(RoutesPrefix.byNamePrefix());
  public static final ReverseSystemBackup SystemBackup = new ReverseSystemBackup(RoutesPrefix.byNamePrefix());
  public static final ReverseFileServer FileServer = new ReverseFileServer(RoutesPrefix.byNamePrefix());
  public static final ReverseFiles Files = new ReverseFiles(RoutesPrefix.byNamePrefix());
  public static final ReverseDataService DataService = new ReverseDataService(RoutesPrefix.byNamePrefix());
  public static final ReverseActivities Activities = new ReverseActivities(RoutesPrefix.byNamePrefix());
  /**
   * Inside this class the simple name System refers to this field rather than java.lang.System,
   * because Java prefers a variable over a type of the same name. Code added here must write
   * java.lang.System in full.
   */
  public static final ReverseSystem System = new ReverseSystem(RoutesPrefix.byNamePrefix());
  public static final ReverseAddressBooks AddressBooks = new ReverseAddressBooks(RoutesPrefix.byNamePrefix());
  public static final ReverseKeepAlive KeepAlive = new ReverseKeepAlive(RoutesPrefix.byNamePrefix());
  public static final ReverseCustomVarsAPI CustomVarsAPI = new ReverseCustomVarsAPI(RoutesPrefix.byNamePrefix());
  public static final ReverseUserToken UserToken = new ReverseUserToken(RoutesPrefix.byNamePrefix());
  public static final ReverseDashboard Dashboard = new ReverseDashboard(RoutesPrefix.byNamePrefix());
  /**
   * Each field name matches the controller's simple name, as UsersClient, Users and Files do
   * above.
   */
  public static final ReverseDeleteAll DeleteAll = new ReverseDeleteAll(RoutesPrefix.byNamePrefix());

  /**
   * Nested class named javascript, reached as routes.javascript.UsersClient, giving a parallel set
   * of reverse routers meant for script-side use.
   */
  public static class javascript {
    /**
     * Fully qualified types are needed because the same simple names, such as ReverseUsersClient,
     * already denote the controllers.api classes used by the outer fields.
     */
    public static final controllers.api.javascript.ReverseUsersClient UsersClient = new controllers.api.javascript.ReverseUsersClient(RoutesPrefix.byNamePrefix());
    public static final controllers.api.javascript.ReverseUserAnalytics UserAnalytics = new controllers.api.javascript.ReverseUserAnalytics(RoutesPrefix.byNamePrefix());
    public static final controllers.api.javascript.ReversePrinting Printing = new controllers.api.javascript.ReversePrinting(RoutesPrefix.byNamePrefix());
    public static final controllers.api.javascript.ReverseUsers Users = new controllers.api.javascript.ReverseUsers(RoutesPrefix.byNamePrefix());
    public static final controllers.api.javascript.ReverseAnalytics Analytics = new controllers.api.javascript.ReverseAnalytics(RoutesPrefix.byNamePrefix());
    public static final controllers.api.javascript.ReverseMigration Migration = new controllers.api.javascript.ReverseMigration(RoutesPrefix.byNamePrefix());
    public static final controllers.api.javascript.ReverseDataImport DataImport = new controllers.api.javascript.ReverseDataImport(RoutesPrefix.byNamePrefix());
    public static final controllers.api.javascript.ReverseSystemBackup SystemBackup = new controllers.api.javascript.ReverseSystemBackup(RoutesPrefix.byNamePrefix());
    public static final controllers.api.javascript.ReverseFileServer FileServer = new controllers.api.javascript.ReverseFileServer(RoutesPrefix.byNamePrefix());
    public static final controllers.api.javascript.ReverseFiles Files = new controllers.api.javascript.ReverseFiles(RoutesPrefix.byNamePrefix());
    public static final controllers.api.javascript.ReverseDataService DataService = new controllers.api.javascript.ReverseDataService(RoutesPrefix.byNamePrefix());
    public static final controllers.api.javascript.ReverseActivities Activities = new controllers.api.javascript.ReverseActivities(RoutesPrefix.byNamePrefix());
    /**
     * As with the outer field, this System field hides java.lang.System throughout the nested
     * class.
     */
    public static final controllers.api.javascript.ReverseSystem System = new controllers.api.javascript.ReverseSystem(RoutesPrefix.byNamePrefix());
    public static final controllers.api.javascript.ReverseAddressBooks AddressBooks = new controllers.api.javascript.ReverseAddressBooks(RoutesPrefix.byNamePrefix());
    public static final controllers.api.javascript.ReverseKeepAlive KeepAlive = new controllers.api.javascript.ReverseKeepAlive(RoutesPrefix.byNamePrefix());
    public static final controllers.api.javascript.ReverseCustomVarsAPI CustomVarsAPI = new controllers.api.javascript.ReverseCustomVarsAPI(RoutesPrefix.byNamePrefix());
    public static final controllers.api.javascript.ReverseUserToken UserToken = new controllers.api.javascript.ReverseUserToken(RoutesPrefix.byNamePrefix());
    public static final controllers.api.javascript.ReverseDashboard Dashboard = new controllers.api.javascript.ReverseDashboard(RoutesPrefix.byNamePrefix());
    /**
     * The nested list must keep the same entries as the outer one, so a controller added above
     * also needs its line here.
     */
    public static final controllers.api.javascript.ReverseDeleteAll DeleteAll = new controllers.api.javascript.ReverseDeleteAll(RoutesPrefix.byNamePrefix());
  }

}
