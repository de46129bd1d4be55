/*
 * Deprecated endpoint that ignores the request type and always answers success with the message
 * "done" and an empty result object, labelled with NAME.
 */
package controllers.api;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;

import javax.inject.Inject;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class RequestDemo extends APIGlobal {

  private static final Logger.ALogger logger = Logger.of(RequestDemo.class);
  /**
   * Used as the module label in the response.
   */
  public static String NAME = "RequestDemo"; 

  @Inject
  public RequestDemo(MessagesApi messages) {
    super(messages);
  }
  
  @Deprecated
  @Authentication(perms = {}, response = ResponseType.JSON)
  public Result sendRequest(Http.Request req, String requestType) {
    ObjectNode result = Json.newObject();

    return response(req, true, NAME, "done", result, "noerr");
  }
}
