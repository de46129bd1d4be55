/*
 * Serves approval documents as JSON in three forms. One document can be fetched by id, with an
 * optional report run and release-permission check. The current user's documents come as a
 * DataTables page, and the history lists all documents filtered by company, status and search
 * text. getstatus and history require the approval license, and history, like viewing another
 * user's document, also needs the system right for approval history. list turns DataTables paging
 * into a 1-based page number for getUserStatuses, while history takes the page straight from the
 * request.
 */
package controllers.api.approval;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.OrderDir;
import com.draradex.core.defines.Views;
import com.draradex.core.exceptions.ApprovalException;
import com.draradex.core.helpers.JsonMappedObject;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.DataTableInput;
import com.draradex.noms.app.helpers.Object2ByteConvert;
import com.draradex.noms.app.helpers.RunItemsHelper;

import io.ebean.PagedList;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import models.Company;
import models.acl.defines.ACLSubject;
import models.approval.ApprovalDocument;
import models.approval.ApprovalDocumentItem;
import models.approval.ApprovalPermission;
import models.approval.ApprovalStatus;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class ApprovalStatusAPI extends APIGlobal {

  private static final Logger.ALogger logger = Logger.of(ApprovalStatusAPI.class);
  public static String NAME = "ApprovalStatusAPI";

  @Inject
  public ApprovalStatusAPI(MessagesApi messages) {
    super(messages);
  }

  /**
   * With "full" set, the reply also carries the document's report run and whether the current user
   * may release it; without it "hasPerm" is true with no check made. An ApprovalException from
   * that check counts as no permission, not as a failure.
   */
  @Authentication(response = ResponseType.JSON)
  public Result getstatus(Http.Request req, Long apid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();

    if (! hasApproval())
      return response(req, false, NAME, "You don't have a valid license for approval!", result,
              "UNKNOWN");

    boolean full = false;
    // full is set only when the parameter is present and reads as true.
    if (RequestHelper.hasParam(req, "full") && RequestHelper.getParamBoolean(req, "full"))
      full = true;

    ApprovalDocument appstatus = ApprovalDocument.getbyid(apid);
    if (appstatus != null) {
      if(appstatus.isDeleted()) {
          logger.error("ApprovalStatuses - appstatuses_get - approval status '" + apid +  "' already removed from system!");

          return response(req, false, NAME, "Approval status was removed from system!", result,
                  "UNKNOWN");
      }
      // Another user's document needs the history right, as the history lists every document.
      if (!ApprovalDocument.isUserDocument(getCurrentUser(req), apid)) {
        permSystemCheck(req, ACLSubject.APPROVAL_HISTORY, false);
      }
      boolean hasPermission = true;
      if (full) {
        // The run item is cleared when old runs are cleaned up; the document stays without its run.
        result.set("run", Json.toJson(appstatus.getRunItem() == null ? null : appstatus.getRunItem().getReportRun()));
          ApprovalPermission appPermCheck = new ApprovalPermission();
          try {
              hasPermission = appPermCheck.hasPermission(getCurrentUser(req), appstatus, "Release".toLowerCase());
          } catch (ApprovalException e) {
              e.printStackTrace();
              hasPermission = false;
          }
      }
      result.put("hasPerm", hasPermission);
      result.set("doc", Json.toJson(appstatus));

      return response(req, true, NAME, "Got approval status object.", result,
              "noerr");
    } else {
      return response(req, false, NAME, "Can't find Approval Status!", result,
              "UNKNOWN");
    }
  }

  @Authentication(response = ResponseType.JSON)
  public Result list(Http.Request req) {
    ObjectNode result = Json.newObject();

    DataTableInput reqInput = new DataTableInput(req);

    // The DataTables column index picks the sort field: indexes 0 and 1 both sort by docid, and
    // index 8 maps to a blank entry.
    String[] cols = { "docid", "docid", "status", "bpid", "company", "buyerid", "manager", "amount", " ", "updated", "created" };
    String colName = cols[reqInput.col];

    try {

      // Converts the row offset to a 1-based page, for example start 50 with 25 rows per page
      // gives page 3.
      int page = reqInput.start / reqInput.amount + 1;

      final PagedList<ApprovalDocument> approvalStatuses = ApprovalDocument.getUserStatuses(getCurrentUser(req), reqInput.searchTerm, page, reqInput.amount, colName, reqInput.dir);
      int total = approvalStatuses.getTotalCount();
      // The same count fills both DataTables totals, so the filtered figure always equals the
      // overall one.
      int totalAfterFilter = total;

      ObjectMapper mapper = Json.mapper();
      ArrayNode rootData = mapper.createArrayNode();

      for (final ApprovalDocument appObject : approvalStatuses.getList()) {
        final ApprovalStatus status = appObject.getStatus();
        ApprovalDocumentItem lastItem = appObject.getLastItem();
        final ObjectNode ja = Json.newObject();
        ja.put("apid", appObject.getId());
        ja.put("docid", appObject.getDocId());

        // Released-with-errors gets a label with spaces; other statuses show their stored value
        // upper-cased.
        if (status.equals(ApprovalStatus.STATUS_RELEASED_WITH_ERRORS)) {
          ja.put("appstatus", "RELEASED WITH ERRORS");
        } else {
          ja.put("appstatus", status.getValue().toUpperCase());
        }

        // Business partner and currency may be null and fall back to empty text or the bare
        // amount; company, buyer and the last item are read as present.
        if (appObject.getBp() != null) {
          ja.put("bp", appObject.getBp().getCode());
        } else {
          ja.put("bp", "");
        }

        ja.put("company", appObject.getCompany().getName());
        ja.put("buyer", appObject.getBuyer().getDisplayName());
        if (lastItem.getManager() != null) {
          ja.put("manager", lastItem.getManager().getDisplayName());
        } else {
          ja.put("manager", "");
        }

        if (appObject.getCurrency() != null) {
          ja.put("amount", appObject.getAmount() + " " + appObject.getCurrency().getCode() );
        } else {
          ja.put("amount",appObject.getAmount());
        }

        ja.put("updated", appObject.getUpdated().toString());
          ja.put("created", appObject.getCreated().toString());

        // Flags rows already approved.
        ja.put("approved", status.equals(ApprovalStatus.STATUS_APPROVED));

        ja.put("view", appObject.view());

        rootData.add(ja);
      }

      result.set("aaData", rootData);
      result.put("iTotalRecords", total);
      result.put("iTotalDisplayRecords", totalAfterFilter);

      // Sent through ok rather than response, keeping aaData and both totals at the top level of
      // the reply, where the DataTables protocol expects them.
      return ok(result);
    } catch (Exception e) {
      e.printStackTrace();
      // Any failure comes back as a bad request whose body is the exception message.
      return badRequest(e.getMessage());
    }
  }

  /**
   * Defaults are company 0 (no filter), page 1, limit 100, empty search, and no status filter
   * unless a non-empty status is given; results are ordered by last update, newest first.
   */
  @Authentication(response = ResponseType.JSON)
  public Result history(Http.Request req) throws ACLNoPermissionException {

    ObjectNode result = Json.newObject();

    if (! hasApproval())
      return response(req, false, NAME, "You don't have a valid license for approval!", result,
              "UNKNOWN");

    permSystemCheck(req, ACLSubject.APPROVAL_HISTORY, false);

    try {

      int companyid = RequestHelper.hasParam(req, "companyid") ? RequestHelper.getParamInteger(req, "companyid") : 0;
      int page = RequestHelper.hasParam(req, "page") ? RequestHelper.getParamInteger(req, "page") : 1;
      int pagelimit = RequestHelper.hasParam(req, "limit") ? RequestHelper.getParamInteger(req, "limit") : 100;
      String search = RequestHelper.hasParam(req, "search") ? RequestHelper.getParamString(req, "search") : "";

      ApprovalStatus status = null;

      if (RequestHelper.hasParam(req, "status") && !RequestHelper.getParamString(req, "status").isEmpty()) {
        // valueOf needs the exact enum constant name; any other text throws
        // IllegalArgumentException, whose message the catch below returns.
        status = ApprovalStatus.valueOf(RequestHelper.getParamString(req, "status"));
      }

      Company compObject = null;

      // A company is looked up only for a positive id; otherwise null is passed to getPage.
      if (companyid > 0) {
        compObject = Company.getbyid(companyid);
      }

      PagedList<ApprovalDocument> results = ApprovalDocument.getPage(compObject, status, search, page, pagelimit, "updated", OrderDir.DESC);

      if (results == null) {
        throw new Exception("Can't find Approval Status!");
      }

      List<ObjectNode> jsonArray = new ArrayList<>();
      List<ApprovalDocument> documents = results.getList();

      if (!documents.isEmpty()) {
        ObjectMapper mapper = JsonMappedObject.getMapper();
        RunItemsHelper runHelper = new RunItemsHelper();

        for (ApprovalDocument doc : documents) {
          // Each document is serialized with the Internal view, and its "runItem" field is
          // replaced by what setItemActions builds from the document's run item using the shared
          // mapper.
          ObjectNode docJson = (ObjectNode) Object2ByteConvert.convertWithView(doc, Views.Internal.class);
          docJson.set("runItem", runHelper.setItemActions(mapper, doc.getRunItem()));
          jsonArray.add(docJson);
        }
      }

      result.put("total", results.getTotalCount());
      // The collected nodes are converted once more with the Internal view to form the "items"
      // array.
      result.set("items", Object2ByteConvert.convertWithView(jsonArray, Views.Internal.class));

      return response(req, true, NAME, "List has fetched.", result,
              "noerr");
    } catch (Exception e) {
      e.printStackTrace();
      // The exception message becomes the reply text.
      return response(req, false, NAME, e.getMessage(), result,
              "UNKNOWN");
    }
  }

}
