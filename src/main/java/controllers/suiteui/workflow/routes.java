/*
 * Holds reverse-route objects for the workflow flow server and API trigger, each built once from
 * the router's name prefix. The nested class exposes JavaScript variants of the same two routes
 * with the same prefix.
 */
package controllers.suiteui.workflow;

import router.RoutesPrefix;

public class routes {
  
  public static final controllers.suiteui.workflow.ReverseFlowServer FlowServer = new controllers.suiteui.workflow.ReverseFlowServer(RoutesPrefix.byNamePrefix());
  public static final controllers.suiteui.workflow.ReverseApiTrigger ApiTrigger = new controllers.suiteui.workflow.ReverseApiTrigger(RoutesPrefix.byNamePrefix());

  public static class javascript {
    
    public static final controllers.suiteui.workflow.javascript.ReverseFlowServer FlowServer = new controllers.suiteui.workflow.javascript.ReverseFlowServer(RoutesPrefix.byNamePrefix());
    public static final controllers.suiteui.workflow.javascript.ReverseApiTrigger ApiTrigger = new controllers.suiteui.workflow.javascript.ReverseApiTrigger(RoutesPrefix.byNamePrefix());
  }

}
