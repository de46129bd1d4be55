/*
 * Holds one shared reverse-router object per controller of this package, each built with
 * RoutesPrefix.byNamePrefix(). The outer class gives the server-side route builders, and the
 * nested javascript class gives the matching JavaScript route builders under the same 17 field
 * names. Both sets are public static final, so callers reach a controller's routes through, for
 * example, routes.Wizard or routes.javascript.Wizard.
 */
package controllers.api.apps;

import router.RoutesPrefix;

/**
 * The lowercase class name is kept so callers can write routes.Wizard; only static fields live
 * here, and no instance is needed.
 */
public class routes {

  /**
   * Static final fields are set once, in declaration order, when the class is first initialized,
   * so byNamePrefix() is called then, once per field.
   */
  public static final controllers.api.apps.ReverseConsoleSoap ConsoleSoap = new controllers.api.apps.ReverseConsoleSoap(RoutesPrefix.byNamePrefix());
  public static final controllers.api.apps.ReverseSystemDefaults SystemDefaults = new controllers.api.apps.ReverseSystemDefaults(RoutesPrefix.byNamePrefix());
  public static final controllers.api.apps.ReverseReportRun ReportRun = new controllers.api.apps.ReverseReportRun(RoutesPrefix.byNamePrefix());
  public static final controllers.api.apps.ReverseReportTypes ReportTypes = new controllers.api.apps.ReverseReportTypes(RoutesPrefix.byNamePrefix());
  public static final controllers.api.apps.ReverseReportDefaults ReportDefaults = new controllers.api.apps.ReverseReportDefaults(RoutesPrefix.byNamePrefix());
  public static final controllers.api.apps.ReverseMarking Marking = new controllers.api.apps.ReverseMarking(RoutesPrefix.byNamePrefix());
  public static final controllers.api.apps.ReverseIDMConnect IDMConnect = new controllers.api.apps.ReverseIDMConnect(RoutesPrefix.byNamePrefix());
  public static final controllers.api.apps.ReverseReportsData ReportsData = new controllers.api.apps.ReverseReportsData(RoutesPrefix.byNamePrefix());
  public static final controllers.api.apps.ReverseHistories Histories = new controllers.api.apps.ReverseHistories(RoutesPrefix.byNamePrefix());
  public static final controllers.api.apps.ReverseReports Reports = new controllers.api.apps.ReverseReports(RoutesPrefix.byNamePrefix());
  public static final controllers.api.apps.ReverseConsole Console = new controllers.api.apps.ReverseConsole(RoutesPrefix.byNamePrefix());
  public static final controllers.api.apps.ReverseRunItems RunItems = new controllers.api.apps.ReverseRunItems(RoutesPrefix.byNamePrefix());
  public static final controllers.api.apps.ReverseSharePoint SharePoint = new controllers.api.apps.ReverseSharePoint(RoutesPrefix.byNamePrefix());
  public static final controllers.api.apps.ReverseRunAPI RunAPI = new controllers.api.apps.ReverseRunAPI(RoutesPrefix.byNamePrefix());
  public static final controllers.api.apps.ReverseConfiguredRuns ConfiguredRuns = new controllers.api.apps.ReverseConfiguredRuns(RoutesPrefix.byNamePrefix());
  /**
   * Reverse routes for the Wizard controller above, used to build URLs for its endpoints.
   */
  public static final controllers.api.apps.ReverseWizard Wizard = new controllers.api.apps.ReverseWizard(RoutesPrefix.byNamePrefix());
  public static final controllers.api.apps.ReverseMacros Macros = new controllers.api.apps.ReverseMacros(RoutesPrefix.byNamePrefix());

  /**
   * A nested static class is initialized on its own first use, so these JavaScript builders are
   * not created merely by touching the outer fields.
   */
  public static class javascript {

    /**
     * Each field here pairs with the outer field of the same name and is built the same way, with
     * RoutesPrefix.byNamePrefix().
     */
    public static final controllers.api.apps.javascript.ReverseConsoleSoap ConsoleSoap = new controllers.api.apps.javascript.ReverseConsoleSoap(RoutesPrefix.byNamePrefix());
    public static final controllers.api.apps.javascript.ReverseSystemDefaults SystemDefaults = new controllers.api.apps.javascript.ReverseSystemDefaults(RoutesPrefix.byNamePrefix());
    public static final controllers.api.apps.javascript.ReverseReportRun ReportRun = new controllers.api.apps.javascript.ReverseReportRun(RoutesPrefix.byNamePrefix());
    public static final controllers.api.apps.javascript.ReverseReportTypes ReportTypes = new controllers.api.apps.javascript.ReverseReportTypes(RoutesPrefix.byNamePrefix());
    public static final controllers.api.apps.javascript.ReverseReportDefaults ReportDefaults = new controllers.api.apps.javascript.ReverseReportDefaults(RoutesPrefix.byNamePrefix());
    public static final controllers.api.apps.javascript.ReverseMarking Marking = new controllers.api.apps.javascript.ReverseMarking(RoutesPrefix.byNamePrefix());
    public static final controllers.api.apps.javascript.ReverseIDMConnect IDMConnect = new controllers.api.apps.javascript.ReverseIDMConnect(RoutesPrefix.byNamePrefix());
    public static final controllers.api.apps.javascript.ReverseReportsData ReportsData = new controllers.api.apps.javascript.ReverseReportsData(RoutesPrefix.byNamePrefix());
    public static final controllers.api.apps.javascript.ReverseHistories Histories = new controllers.api.apps.javascript.ReverseHistories(RoutesPrefix.byNamePrefix());
    public static final controllers.api.apps.javascript.ReverseReports Reports = new controllers.api.apps.javascript.ReverseReports(RoutesPrefix.byNamePrefix());
    public static final controllers.api.apps.javascript.ReverseConsole Console = new controllers.api.apps.javascript.ReverseConsole(RoutesPrefix.byNamePrefix());
    public static final controllers.api.apps.javascript.ReverseRunItems RunItems = new controllers.api.apps.javascript.ReverseRunItems(RoutesPrefix.byNamePrefix());
    public static final controllers.api.apps.javascript.ReverseSharePoint SharePoint = new controllers.api.apps.javascript.ReverseSharePoint(RoutesPrefix.byNamePrefix());
    public static final controllers.api.apps.javascript.ReverseRunAPI RunAPI = new controllers.api.apps.javascript.ReverseRunAPI(RoutesPrefix.byNamePrefix());
    public static final controllers.api.apps.javascript.ReverseConfiguredRuns ConfiguredRuns = new controllers.api.apps.javascript.ReverseConfiguredRuns(RoutesPrefix.byNamePrefix());
    /**
     * JavaScript counterpart of routes.Wizard, for building the Wizard controller's URLs in
     * client-side code.
     */
    public static final controllers.api.apps.javascript.ReverseWizard Wizard = new controllers.api.apps.javascript.ReverseWizard(RoutesPrefix.byNamePrefix());
    public static final controllers.api.apps.javascript.ReverseMacros Macros = new controllers.api.apps.javascript.ReverseMacros(RoutesPrefix.byNamePrefix());
  }

}
