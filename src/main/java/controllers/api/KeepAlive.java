/*
 * Answers a status request for the logged-in user. The work runs through CompletableFuture on the
 * injected HTTP execution context. The reply reports whether any of the user's clients is online
 * and lists all of them. It also gives the session count when the USER_MOD check passes, and the
 * approval notification count when hasApproval() is true. The locked report runs and the user JSON
 * complete it.
 */
package controllers.api;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.auth.session.UserSession;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.ReportRunLocker;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.approval.ApprovalDocument;
import models.users.User;
import models.users.UserClient;

import play.i18n.MessagesApi;
import play.libs.Json;
import play.libs.concurrent.HttpExecutionContext;
import play.mvc.Http;
import play.mvc.Result;

public class KeepAlive extends APIGlobal
{
  @Inject
  HttpExecutionContext ec;

  @Inject
  public KeepAlive(MessagesApi messages)
  {
    super(messages);
  }

  @Authentication(response = ResponseType.JSON, logging = false)
  public CompletionStage<Result> index(Http.Request req)
  {
    return CompletableFuture.supplyAsync(() -> {
      ObjectNode result = Json.newObject();

      /**
       * Online state of the current user's clients
       */
      User user = AuthAction.getCurrentUser(req);
      assert user != null;
      List<UserClient> clients = UserClient.getUserClients(user.getId());

      // These defaults are overwritten by each online client, so with several online clients
      // "client" holds the last one in list order.
      result.put("online", false);
      result.set("client", null);
      for (UserClient client : clients) {
        if (client.isOnline()) {
          result.set("client", Json.toJson(client));
          result.put("online", true);
        }
      }

      /**
       * Get all user clients
       */
      result.set("clients", Json.toJson(clients));

      /**
       * Session count, only for users allowed to moderate users
       */
      try {
        // A missing permission only leaves "sessize" out; the exception is swallowed so the rest
        // of the reply is still built.
        if (permSystemCheck(req, ACLSubject.USER_MOD, true)) {
          result.put("sessize", UserSession.size());
        }
      } catch (ACLNoPermissionException ignored) {
      }

      // Defaults to 0 and is replaced by the user's approval status count only when hasApproval()
      // is true.
      result.put("notifications", 0);
      if (hasApproval()) {
        result.put("notifications", ApprovalDocument.getUserStatusesCount(user));
      }

      result.set("locked", Json.toJson(ReportRunLocker.getOpenedUpdated()));
      result.set("user", getUserJson(user));
      return response(req, true, "KeepAlive", "", result, "noerr");

    }, ec.current());

  }
}
