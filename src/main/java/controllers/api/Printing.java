/*
 * HTTP API endpoints for printing: listing printers for a user, for the caller's online client or
 * for the server, paging through print jobs, and submitting a file or a test page to a printer.
 * The printer lists are serialized to JSON under "list". Errors are logged and answered with code
 * UNKNOWN, except bad print parameters, which get INPUT.
 */
package controllers.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.OrderDir;
import com.draradex.core.helpers.FileHelper;
import com.draradex.core.helpers.NSystem;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.NOMSFile;
import com.draradex.noms.websocket.cmds.ClientPrintJob;

import io.ebean.PagedList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.print.CloudPrinter;
import models.print.PrintJob;
import models.print.SuitePrinter;
import models.system.StoredFile;
import models.users.User;
import models.users.UserClient;

import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class Printing extends APIGlobal {

  @Inject
  public Printing(MessagesApi messages) {
    super(messages);
  }

  @Authentication(perms = {}, response = ResponseType.JSON)
  public Result printers(Http.Request req) {

    ObjectNode result = Json.newObject();
    try {

      int userid = RequestHelper.hasParam(req, "userid") ? RequestHelper.getParamInteger(req, "userid") : 0;
      // Both flags depend only on whether the parameter is present; its value is ignored.
      boolean loadServerPrinters = RequestHelper.hasParam(req, "noserver") ? false : true;
      boolean offlinealso = RequestHelper.hasParam(req, "offline") ? true : false;
      List<CloudPrinter> dbPrintersList = new ArrayList<>();

      if (userid != 0) {
        User owner = null;
        if (userid == -1) {
          owner = this.getCurrentUser(req);

          if (owner.getOnlineClient() != null) {
            dbPrintersList = CloudPrinter.getClientPrinters(owner.getOnlineClient());
          } else if (offlinealso) {
            dbPrintersList = CloudPrinter.getUserPrinters(owner);
          }
        } else {
          // Another user's printers need the right to read users.
          if (userid != this.getCurrentUser(req).getId()) {
            // The permission is checked only when the requested id differs from the caller's own.
            permSystemCheck(req, ACLSubject.USER_READ, false);
          }
          owner = User.getuserbyid(userid);
          dbPrintersList = CloudPrinter.getUserPrinters(owner);
        }

        // Server printers are appended after the user or client printers unless "noserver" was
        // given.
        if (loadServerPrinters) {
          List<CloudPrinter> serverPrinters = CloudPrinter.getServerPrinters();
          dbPrintersList.addAll(serverPrinters);
        }
      } else {
        dbPrintersList = CloudPrinter.getServerPrinters();
      }

      JsonNode jsonres = Json.newObject();
      jsonres = Json.toJson(dbPrintersList);
      result.set("list", jsonres);
      return response(req, true, "Printing", "Printers List", result, "noerr");
    } catch (Exception e) {
      NSystem.logException(e, "Printing");
      return response(req, false, "Printers", e.getMessage(), result, "UNKNOWN");
    }
  }

  @Authentication(perms = {}, response = ResponseType.JSON)
  public Result clientPrinters(Http.Request req) {

    ObjectNode result = Json.newObject();
    try {
      UserClient client = null;

      boolean reload = false;
      if (RequestHelper.hasParam(req, "reload")) {
        reload = RequestHelper.getParamBoolean(req, "reload");
      }

      UserClient onlineClient = this.getCurrentUser(req).getOnlineClient();
      if (onlineClient == null) {
        return response(req, true, "Printers", "You don't have an online client!", result, "UNKNOWN");
      } else {
        client = onlineClient;
      }

      List<CloudPrinter> dbPrintersList = CloudPrinter.getClientPrinters(client);

      if (reload) {
        // With reload=true the client is asked to resync. The list is re-read only when the sync
        // reports success.
        if (ClientPrintJob.syncPrintersList(client)) {
          dbPrintersList = CloudPrinter.getClientPrinters(client);
        }
      }

      // The profile's printer becomes the default instead of the client's own default.
      CloudPrinter profilePrinter = this.getCurrentUser(req).getDefaults().getPrinterObj();
      // The swap applies only when the profile printer is not itself the default and a non-default
      // printer in the list has the same name. For example, with A as default, B as a non-default
      // printer and B as the profile printer, A is cleared and B is set as default. If no printer
      // matches, nothing changes.
      if (profilePrinter != null && !profilePrinter.isDefault()
          && dbPrintersList.stream().anyMatch(p -> !p.isDefault() && p.getName().equals(profilePrinter.getName()))) {
        for (CloudPrinter cloudPrinter : dbPrintersList) {
          if (cloudPrinter.isDefault()) {
            cloudPrinter.setDefault(false);
          } else {
            if (cloudPrinter.getName().equals(profilePrinter.getName())) {
              cloudPrinter.setDefault(true);
            }
          }
        }
      }

      JsonNode jsonres = Json.newObject();
      jsonres = Json.toJson(dbPrintersList);
      result.set("list", jsonres);
      return response(req, true, "Printing", "Printers List", result, "noerr");
    } catch (Exception e) {
      NSystem.logException(e, "Printing");
      return response(req, false, "Printers", e.getMessage(), result, "UNKNOWN");
    }

  }

  @Authentication(perms = {}, response = ResponseType.JSON)
  public Result serverPrinters(Http.Request req) {

    ObjectNode result = Json.newObject();
    try {
      result.set("list", Json.toJson(CloudPrinter.getServerPrinters()));
      return response(req, true, "Printing", "Printers List", result, "noerr");
    } catch (Exception e) {
      e.printStackTrace();
      return response(req, false, "Printers", e.getMessage(), result, "UNKNOWN");
    }
  }

  @Authentication(perms = ACLSubject.SYSTEM_MOD, response = ResponseType.JSON)
  public Result jobs(Http.Request req) {

    ObjectNode result = Json.newObject();
    try {
      int page = RequestHelper.hasParam(req, "page") ? RequestHelper.getParamInteger(req, "page") : 1;

      PagedList<PrintJob> dbJobs = PrintJob.getPage(page, 100, "id", OrderDir.DESC);
      List<PrintJob> dbJobsList = dbJobs.getList();

      JsonNode jsonres = Json.newObject();
      jsonres = Json.toJson(dbJobsList);
      result.set("list", jsonres);
      return response(req, true, "Jobs", "Jobs List", result, "noerr");
    } catch (Exception e) {
      return response(req, false, "Jobs", e.getMessage(), result, "UNKNOWN");
    }
  }

  @Authentication(perms = ACLSubject.SYSTEM_MOD, response = ResponseType.JSON)
  public Result print(Http.Request req) {

    ObjectNode result = Json.newObject();
    try {
      long fileid = 0;

      int printerid;
      int copies = 1;
      try {
        printerid = RequestHelper.getParamInteger(req, "id");
        if (RequestHelper.hasParam(req, "copies")) {
          copies = RequestHelper.getParamInteger(req, "copies");
        }
        if (!RequestHelper.hasParam(req, "fileid")) {
          throw new Exception("You need to specify a fileid!");
        }
        fileid = RequestHelper.getParamLong(req, "fileid");
      } catch (Exception ex) {
        return response(req, false, "printTest", ex.getMessage(), result, "INPUT");
      }

      CloudPrinter printer = CloudPrinter.getbyid(printerid);
      if (printer == null) {
        return response(req, false, "printTest", "Printer doesn't exists in the system!", result, "UNKNOWN");
      } else {

        List<NOMSFile> printedFiles = new ArrayList<>();

        NOMSFile printedFile = null;
        String password = "";
        // A fileid of 0 prints the bundled test page.
        if (fileid == 0) {
          File file = new File(FileHelper.combine(FileHelper.getConfDir(), "printtestfile.pdf"));
          printedFile = new NOMSFile(0L, file.getAbsolutePath(), file.getName(), true, true);
        } else {
          StoredFile storedFile = StoredFile.getbyid(fileid);
          printedFile = new NOMSFile(storedFile);
          password = storedFile.getData().getPasswordDecypted();
        }
        printedFiles.add(printedFile);

        // The job records the caller's IP address and user, and wraps the cloud printer in a
        // SuitePrinter for the single file.
        boolean success = PrintJob.CreateJob(RequestHelper.ipAddress(req), this.getCurrentUser(req), new SuitePrinter(printer), printedFiles, copies, password, null);

        if (success) {
          String printmsg = "File Printed Successfully on: " + printer.getName();
          // A test print gets its own success message.
          if (fileid == 0) {
            printmsg = "Print a test on printer: " + printer.getName();
          }
          return response(req, true, "Printer", printmsg, result, "noerr");
        } else {
          return response(req, false, "printTest", "Failed to run print job!", result, "UNKNOWN");
        }
      }
    } catch (Exception e) {
      NSystem.logException(e, "Printing");
      return response(req, false, "printTest", e.getMessage(), result, "UNKNOWN");
    }
  }
}
