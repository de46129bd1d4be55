/*
 * Serves the client installer file and a set of JSON endpoints that act on a user's registered
 * clients. Most per-client endpoints load the client by id, reply with UNKNOWN when it is missing,
 * then let the call through only if the caller passes the system USER_MOD check or owns the
 * client, replying PERMERR otherwise. Remote actions are handed to the websocket command helpers
 * and to ClientsShared, which reach the connected client. update blocks for up to 30 seconds
 * waiting for the client's reply, while getAck lets a caller poll for a reply by request id. Every
 * JSON reply goes through the inherited response helper with a success flag, a message, the result
 * object and an error code.
 */
package controllers.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.helpers.FileHelper;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.core.helpers.TextHelper;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.websocket.ClientsShared;
import com.draradex.noms.websocket.UserActor;
import com.draradex.noms.websocket.cmds.ClientBrowse;
import com.draradex.noms.websocket.cmds.ClientDisconnect;
import com.draradex.noms.websocket.cmds.ClientGetFile;
import com.draradex.noms.websocket.cmds.ClientPrintJob;
import com.draradex.noms.websocket.cmds.ClientUpdate;
import com.draradex.noms.websocket.helpers.ClientRequest;

import java.io.File;
import java.time.Duration;
import java.util.List;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.system.StoredFile;
import models.users.UserClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

/**
 * Extends APIGlobal, whose helpers response, getCurrentUser and permSystemCheck are called by
 * every JSON endpoint below without being defined here.
 */
public class UsersClient extends APIGlobal {

  private final static Logger log = LoggerFactory.getLogger(UsersClient.class);

  /**
   * The injected MessagesApi is only passed on to the base class.
   */
  @Inject
  public UsersClient(MessagesApi messages) {
    super(messages);
  }

  /**
   * Carries no Authentication annotation, unlike the other endpoints. It streams
   * client/B2WinClient-Setup.exe under the application directory as a download, and the same name
   * is reused in the Content-Disposition header.
   */
  public Result installer() {
    // This one string sets both the path on disk and the file name the browser saves under, so
    // renaming the installer means changing only this value.
    String nomsExeFileName = "B2WinClient-Setup.exe";
    String nomsInstallerPath = FileHelper.combine("client", nomsExeFileName);
    return ok(new File(
      FileHelper.combine(FileHelper.getApplicDir(), nomsInstallerPath)
    )).as("application/x-download").withHeader(
      "Content-Disposition", "attachment; filename=" + nomsExeFileName
    );
  }

  /**
   * userid 0 means the caller's own clients, so a user with id 17 passing 0 gets the clients of
   * user 17. Any other value first goes through permSystemCheck with false as its last argument,
   * unlike the per-client endpoints, which pass true and test the boolean result.
   */
  @Authentication(response = ResponseType.JSON)
  public Result list(Http.Request req, Integer userid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();
    // Integer.equals is used because userid is boxed, and == would compare references rather than
    // values.
    if (userid.equals(0)) {
      userid = getCurrentUser(req).getId();
    } else {
      permSystemCheck(req, ACLSubject.USER_MOD, false);
    }

    /**
     * Get all clients in the system
     */
    if (userid < 0) {
      List<UserClient> clients = UserClient.getAllClients();
      result.set("clients", Json.toJson(clients));
      return response(
        req, true, "UsersClient", "All Clients loaded successfully.", result, "noerr"
      );
    }

    boolean loadPrinters = false;
    // Only the presence of the printers parameter matters; its value is never read, so
    // printers=false still turns loading on.
    if (RequestHelper.hasParam(req, "printers")) {
      loadPrinters = true;
    }

    List<UserClient> clients = UserClient.getUserClients(userid);
    // fetchPrinters runs on each client before toJson, so whatever it loads is in place when the
    // list is serialized.
    if (loadPrinters)
      for (int i = 0; i < clients.size(); i++)
        clients.get(i).fetchPrinters();

    result.set("clients", Json.toJson(clients));

    return response(
      req, true, "UsersClient", "", result, "noerr"
    );
  }

  @Authentication(response = ResponseType.JSON)
  public Result edit(Http.Request req, Integer clientid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();
    // A missing client falls to the final else branch and replies "Failed to update client!" with
    // UNKNOWN.
    UserClient client = UserClient.getbyid(clientid);
    if (client != null) {
      int currentUserId = getCurrentUser(req).getId();
      int clientuserid = client.getUser().getId();
      // Access is refused only when both tests fail. A USER_MOD holder may edit any client, and
      // any other user may edit only a client whose owner id equals their own.
      if (
        !permSystemCheck(req, ACLSubject.USER_MOD, true)
          && currentUserId != clientuserid
      ) {
        log.warn("UsersClient - edit - '" + currentUserId + "' don't have permission to this service!");
        return response(
          req, false, "UsersClient", "You don't have permission for this service!",
          result, "PERMERR"
        );
      }

      // Play's asJson gives null when the body is not JSON, and that case is answered with the
      // INPUT code.
      JsonNode json = req.body().asJson();
      if (json == null) {
        return response(
          req, false, "UsersClient", "Expecting Json data", result, "INPUT"
        );
      } else {
        try {
          // A JSON array or scalar body fails this cast. The ClassCastException is caught below
          // and reported as UNKNOWN.
          ObjectNode object = (ObjectNode) json;
          client.saveFromJson(object);
          // The note goes to the client's own logger, not to this class's log.
          client.logger().info("Admin has updated the client.");

          return response(
            req, true, "UsersClient", "Client was updated successfully",
            result, "noerr"
          );
        } catch (Exception e) {
          // The exception only goes to standard error; the reply carries a fixed message, not the
          // exception text.
          e.printStackTrace();
          return response(
            req, false, "UsersClient", "Error occurs while updating client!",
            result, "UNKNOWN"
          );
        }
      }
    } else {
      return response(
        req, false, "UsersClient", "Failed to update client!",
        result, "UNKNOWN"
      );
    }
  }

  @Authentication(response = ResponseType.JSON)
  public Result update(Http.Request req, Integer clientid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();
    UserClient client = UserClient.getbyid(clientid);
    if (client != null) {
      int currentUserId = getCurrentUser(req).getId();
      int clientuserid = client.getUser().getId();
      if (
        !permSystemCheck(req, ACLSubject.USER_MOD, true)
          && currentUserId != clientuserid
      ) {
        log.warn("UsersClient - edit - '" + currentUserId + "' don't have permission to this service!");
        return response(
          req, false, "UsersClient", "You don't have permission for this service!",
          result, "PERMERR"
        );
      }

      try {
        ClientUpdate cUpdate = new ClientUpdate();
        ClientRequest request = cUpdate.updateClient();

        // Sends the update request to the client's connection along with the caller's IP address,
        // and blocks this request thread for up to 30 seconds. A null result gives the generic
        // failure reply.
        ClientRequest response =
          ClientsShared.sendAndWaitForAck(RequestHelper.ipAddress(req), clientid, request, Duration.ofSeconds(30));
        if (response != null) {
          // On success the reply text is the message field of the client's own reply.
          return response(
            req, true, "UsersClient", response.message, result, "noerr"
          );
        } else {
          return response(
            req, false, "UsersClient", "Failed to update client!", result, "UNKNOWN"
          );
        }
      } catch (Exception e) {
        // Any exception from building or sending the request is reported with its message
        // appended.
        return response(
          req, false, "UsersClient", "Failed to update client: " + e.getMessage(), result, "UNKNOWN"
        );
      }
    } else {
      return response(
        req, false, "UsersClient", "Failed to find client!",
        result, "UNKNOWN"
      );
    }
  }


  @Authentication(response = ResponseType.JSON)
  public Result upsettings(Http.Request req, Integer clientid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();
    UserClient client = UserClient.getbyid(clientid);
    if (client != null) {
      int currentUserId = getCurrentUser(req).getId();
      int clientuserid = client.getUser().getId();
      if (
        !permSystemCheck(req, ACLSubject.USER_MOD, true)
          && currentUserId != clientuserid
      ) {
        log.warn("UsersClient - edit - '" + currentUserId + "' don't have permission to this service!");
        return response(
          req, false, "UsersClient", "You don't have permission for this service!",
          result, "PERMERR"
        );
      }

      try {
        // The reply only confirms that the sync was started; it does not say whether the client's
        // printer list actually changed.
        ClientPrintJob.syncPrintersList(client);
        return response(
          req, true, "UsersClient", "User Client settings update job started successfully!", result, "noerr"
        );
      } catch (Exception e) {
        return response(
          req, false, "UsersClient", "Failed to update client settings: " + e.getMessage(), result, "UNKNOWN"
        );
      }
    } else {
      return response(
        req, false, "UsersClient", "Failed to find client!",
        result, "UNKNOWN"
      );
    }
  }

  @Authentication(response = ResponseType.JSON)
  public Result getlog(Http.Request req, Integer clientid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();
    UserClient client = UserClient.getbyid(clientid);
    if (client != null) {
      int currentUserId = getCurrentUser(req).getId();
      int clientuserid = client.getUser().getId();
      if (
        !permSystemCheck(req, ACLSubject.USER_MOD, true)
          && currentUserId != clientuserid
      ) {
        log.warn("getlog - '" + currentUserId + "' don't have permission to this service!");
        return response(
          req, false, "UsersClient", "You don't have permission for this service!",
          result, "PERMERR"
        );
      }

      try {
        ClientGetFile cGetFile = new ClientGetFile();
        // Fetches the item named "logfile" from the client, passing the caller IP and this class's
        // logger.
        StoredFile logFile = cGetFile.getStoredFile(
          RequestHelper.ipAddress(req),"logfile", client, log
        );
        // The file is serialized into result before deleteFile is called, so the reply keeps its
        // details even though deleteFile runs at once.
        result.set("file", Json.toJson(logFile));
        logFile.deleteFile();

        return response(
          req, true, "UsersClient", "Got log file.", result, "noerr"
        );
      } catch (Exception e) {
        return response(
          req, false, "UsersClient", e.getMessage(), result, "UNKNOWN"
        );
      }
    } else {
      return response(
        req, false, "UsersClient", "Failed to find client!",
        result, "UNKNOWN"
      );
    }
  }


  @Authentication(response = ResponseType.JSON)
  public Result disconnectClient(Http.Request req, Integer clientid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();
    UserClient client = UserClient.getbyid(clientid);
    if (client != null) {
      int currentUserId = getCurrentUser(req).getId();
      int clientuserid = client.getUser().getId();
      if (
        !permSystemCheck(req, ACLSubject.USER_MOD, true)
          && currentUserId != clientuserid
      ) {
        log.warn("UsersClient - disconnectClient - '" + currentUserId + "' don't have permission to this service!");
        return response(
          req, false, "UsersClient", "You don't have permission for this service!",
          result, "PERMERR"
        );
      }

      try {
        ClientDisconnect cDisconnect = new ClientDisconnect();
        // A false return is turned into an exception, so the catch below reports "Failed to
        // disconnect!" with UNKNOWN, the same path as any other failure.
        if (!cDisconnect.disconnect(client)) {
          throw new Exception("Failed to disconnect!");
        }

        return response(
          req, true, "UsersClient", "Client was disconnected successfully.", result, "noerr"
        );
      } catch (Exception e) {
        return response(
          req, false, "UsersClient", e.getMessage(), result, "UNKNOWN"
        );
      }
    } else {
      return response(
        req, false, "UsersClient", "Failed to find client!",
        result, "UNKNOWN"
      );
    }
  }


  @Authentication(response = ResponseType.JSON)
  public Result getAck(Http.Request req, Integer clientid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();
    UserClient client = UserClient.getbyid(clientid);
    if (client == null) {
      return response(
        req, false, "UsersClient", "Failed to find client!",
        result, "UNKNOWN"
      );
    }
    int currentUserId = getCurrentUser(req).getId();
    if (!permSystemCheck(req, ACLSubject.USER_MOD, true) && currentUserId != client.getUser().getId()) {
      log.warn("UsersClient - getAck - '" + currentUserId + "' don't have permission to this service!");
      return response(
        req, false, "UsersClient", "You don't have permission for this service!",
        result, "PERMERR"
      );
    }

    // Without a reqid parameter the method falls through to the INPUT error at the end.
    if (RequestHelper.hasParam(req, "reqid")) {
      int reqid = RequestHelper.getParamInteger(req, "reqid");
      // The start time taken here is passed to ClientsShared.getAck together with the request id.
      long requestStartTime = TextHelper.startTime();
      // No actor for the client id is reported as "Client is offline!" rather than as an unknown
      // client.
      UserActor clientActor = ClientsShared.getActorbyClientid(clientid);
      if (clientActor != null) {
        ClientRequest response = ClientsShared.getAck(clientActor, reqid, requestStartTime);
        if (response != null) {
          result.put("ack", true);
          result.set("response", response.toJson());
          return response(
            req, true, "UsersClient", "Got acknowladgment!", result, "noerr"
          );
        } else {
          // No acknowledgment available yet
          result.put("ack", false);
          return response(
            req, true, "UsersClient", "waiting...", result, "noerr"
          );
        }
      } else {
        return response(
          req, false, "UsersClient", "Client is offline!", result, "UNKNOWN"
        );
      }
    }

    return response(
      req, false, "UsersClient", "You didn't specify the needed parameters!",
      result, "INPUT"
    );
  }





  @Authentication(response = ResponseType.JSON)
  public Result browseDir(Http.Request req, Integer clientid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();
    UserClient client = UserClient.getbyid(clientid);
    if (client != null) {
      int currentUserId = getCurrentUser(req).getId();
      int clientuserid = client.getUser().getId();
      if (
        !permSystemCheck(req, ACLSubject.USER_MOD, true)
          && currentUserId != clientuserid
      ) {
        log.warn("UsersClient - edit - '" + currentUserId + "' don't have permission to this service!");
        return response(
          req, false, "UsersClient", "You don't have permission for this service!",
          result, "PERMERR"
        );
      }

      // Defaults: an empty dir, folders only, and an empty extension filter. Both string
      // parameters are trimmed, so " C:\\ " becomes "C:\\".
      String dir = "";
      if (RequestHelper.hasParam(req, "dir")) {
        dir = RequestHelper.getParamString(req, "dir").trim();
      }

      boolean foldersonly = true;
      if (RequestHelper.hasParam(req, "foldersonly")) {
        foldersonly = RequestHelper.getParamBoolean(req, "foldersonly");
      }

      String extfilter = "";
      if (RequestHelper.hasParam(req, "ext")) {
        extfilter = RequestHelper.getParamString(req, "ext").trim();
      }

      try {
        ClientBrowse browser = new ClientBrowse();

        // result is replaced by the browser's object, so the reply carries whatever browseDir
        // returned. Its msg field becomes the reply message, and if that field is absent the
        // exception thrown here is caught and reported through the catch.
        result = browser.browseDir(
          RequestHelper.ipAddress(req),dir, foldersonly, extfilter, client
        );

        return response(
          req, true, "UsersClient", result.get("msg").asText(), result, "noerr"
        );
      } catch (Exception e) {
        return response(
          req, false, "UsersClient", e.getMessage(), result, "UNKNOWN"
        );
      }
    } else {
      return response(
        req, false, "UsersClient", "Failed to find client!",
        result, "UNKNOWN"
      );
    }
  }

}
