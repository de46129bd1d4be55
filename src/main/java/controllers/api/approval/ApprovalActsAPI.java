/*
 * Exposes JSON endpoints that run approval workflow actions on approval documents. There is a bulk
 * release over a list of document ids, and a single named action (approve, deny, release or void)
 * on one document. Both endpoints first require the approval license, then load each document by
 * id and reject missing or deleted ones. After checking the current user's permission, they hand
 * the document to a new ApprovalActions built from the injected connection loader, the remarks,
 * the current user and the request's base URL. Failures are logged and turned into an unsuccessful
 * JSON response.
 */
package controllers.api.approval;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.exceptions.ApprovalException;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.dbcon.DBConnectionLoader;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.engine.approval.ApprovalActions;

import java.util.Iterator;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.approval.ApprovalDocument;
import models.approval.ApprovalPermission;
import models.users.User;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class ApprovalActsAPI extends APIGlobal {

  private static final Logger.ALogger logger = Logger.of(ApprovalActsAPI.class);
  /**
   * Source name passed to every response call this controller makes.
   */
  public static String NAME = "ApprovalActsAPI";

  /**
   * Handed to each ApprovalActions this controller creates.
   */
  public final DBConnectionLoader dbLoader;

  @Inject
  public ApprovalActsAPI(MessagesApi messages, DBConnectionLoader dbLoader) {
    super(messages);
    this.dbLoader = dbLoader;
  }

  /**
   * Releases every document listed under "docs" in the JSON body, each entry carrying an "apid". A
   * document the user may not release is skipped and not counted, so three ids with permission on
   * two reply "a total of 2 documents". A missing or deleted document aborts the loop with an
   * exception, after earlier documents in the list have already gone through releaseDoc.
   */
  @Authentication(response = ResponseType.JSON)
  public Result releaseAll(Http.Request req) {
    ObjectNode result = Json.newObject();
    try {

      if (!hasApproval()) {
        throw new Exception("You don't have a valid license for approval!");
      }

      JsonNode json = req.body().asJson();

      if (json == null) {
        return response(req, false, NAME, "Expecting Json data", result, "INPUT");
      }
      JsonNode docsJson = json.get("docs");
      String baseURL = RequestHelper.getBaseURL(req);
      // For an array node, isEmpty is true when it has no elements, so an empty list is an error
      // rather than a zero-count success.
      if (docsJson.isEmpty())
        throw new Exception("No documents found in array!");

      int totalReleased = 0;
      Iterator<JsonNode> nodeIterator = docsJson.elements();
      while (nodeIterator.hasNext()) {
        JsonNode docJson = nodeIterator.next();
        long apid = docJson.get("apid").asLong();

        ApprovalDocument document = ApprovalDocument.getbyid(apid);
        if (document == null)
          throw new Exception("The document id: " + apid + ", doesn't found in the system!");
        if (document.isDeleted())
          throw new Exception("Approval Document '" + apid + "' was removed from system!");

        // Action names are compared in lower case throughout this controller, so "release" here
        // matches the branch names used by perform and hasPermission.
        if (hasPermission(req, getCurrentUser(req), document, "Release".toLowerCase())) {
          // Bulk release carries no remarks, so the empty string is passed.
          ApprovalActions actionProcess = new ApprovalActions(dbLoader, document, "",
                  getCurrentUser(req), baseURL);
          actionProcess.releaseDoc();
          totalReleased++;
        }
      }

      return response(req, true, NAME, "Approval Released a total of " + totalReleased + " documents.", result,
              "noerr");
    } catch (Exception e) {
      logger.error("Failed while releasing all!", e);
      return response(req, false, NAME, "Failed while releasing all!", result, "INPUT", e);
    }
  }

  /**
   * Runs one action on one document; the action string from the route must be lowercase, since
   * only "approve", "deny", "release" and "void" match. The permission check runs before the
   * action is matched, so an unknown action is only reported as unknown when hasPermission returns
   * true for it.
   */
  @Authentication(response = ResponseType.JSON)
  public Result perform(Http.Request req, Long apid, String action) {
    ObjectNode result = Json.newObject();
    try {

      if (!hasApproval()) {
        throw new Exception("You don't have a valid license for approval!");
      }
      ApprovalDocument document = ApprovalDocument.getbyid(apid);
      // A missing document gives an UNKNOWN reply directly instead of going through the exception
      // handlers.
      if (document != null) {
        if(document.isDeleted()) {
          logger.error("Documentid '" + apid +  "' already removed from system!");
          return response(req, false, NAME, "Approval Document '" + apid + "' was removed from system!", result,
                  "UNKNOWN");
        }

        // Check for permission
        if (hasPermission(req,getCurrentUser(req), document, action)) {

          // Remarks are optional and default to an empty string.
          String remarks = RequestHelper.hasParam(req, "remarks") ? RequestHelper.getParamString(req, "remarks") : "";

          ApprovalActions actionProcess = new ApprovalActions(dbLoader, document, remarks, getCurrentUser(req), RequestHelper.getBaseURL(req));

          if (action.equals("Approve".toLowerCase())) {
            actionProcess.approveDoc();
          } else if (action.equals("Deny".toLowerCase())) {
            actionProcess.denyDoc();
          } else if (action.equals("Release".toLowerCase())) {
            actionProcess.releaseDoc();
          } else if (action.equals("Void".toLowerCase())) {
            actionProcess.voidDoc();
          } else {
            throw new Exception("Unknown action '" + action + "'!");
          }

          return response(req, true, NAME, "Approval Action '" + action + "' performed on document: " + document.getDocId(), result,
                  "noerr");
        } else {
          // A false permission result is raised as a plain Exception, so it reaches the generic
          // handler below, not the ApprovalException one.
          throw new Exception("No permission, for an unknown reason.");
        }
      } else {
        return response(req, false, NAME, "Can't find Approval Status!", result, "UNKNOWN");
      }
    } catch (ApprovalException e) {
      // Permission refusals thrown as ApprovalException get a reply whose text leaves out the
      // exception message, which the generic branch below appends.
      logger.error("Failed while performing action: " + action + ", on apid: " + apid + ", Permission: " + e.getMessage(), e);
      return response(req, false, NAME, "Failed while performing action: " + action + ", on apid: " + apid, result, "INPUT", e);
    } catch (Exception e) {
      logger.error("Failed while performing action: " + action + ", on apid: " + apid + " Error: " + e.getMessage(), e);
      return response(req, false, NAME, "Action: " + action + " Failed on apid: " + apid + ", Error: " + e.getMessage(), result, "INPUT", e);
    }
  }

  /**
   * Void is decided only by the system ACL right APPROVAL_VOID and throws ApprovalException when
   * that right is missing instead of returning false; every other action string is passed
   * unchanged to ApprovalPermission.
   */
  private boolean hasPermission(Http.Request req, User currentUser, ApprovalDocument _document, String action) throws ApprovalException, ACLNoPermissionException {
    if (action.equals("Void".toLowerCase())) {
      if (permSystemCheck(req, ACLSubject.APPROVAL_VOID,true)) {
        return true;
      } else {
        throw new ApprovalException("You don't have permission to void this document: " + _document.getDocId());
      }
    } else {
      ApprovalPermission appPermCheck = new ApprovalPermission();
      return appPermCheck.hasPermission(currentUser, _document, action);
    }
  }
}
