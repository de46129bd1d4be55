/*
 * Provides two JSON endpoints that require the SYSTEM_MOD permission: one deletes every business
 * partner, contact or address book of one company, and one returns a data-import log file by id.
 * delAll reads "type" and "company" from the JSON body, checks them in order, calls the matching
 * model delete, and turns any exception into a failure response. A database foreign-key rejection
 * gets its own message. viewLog accepts only a bare file name before resolving it to a log path.
 */
package controllers.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.dataimport.DataImportConfig;

import java.io.File;

import javax.inject.Inject;

import models.AddressBook;
import models.Company;
import models.acl.defines.ACLSubject;
import models.bps.BP;
import models.contacts.Contact;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class DeleteAll extends APIGlobal
{
  private static final Logger log = LoggerFactory.getLogger(DeleteAll.class);

  @Inject
  public DeleteAll (MessagesApi messages)
  {
    super(messages);
  }
  @Authentication(perms = ACLSubject.SYSTEM_MOD, response = ResponseType.JSON)
  public Result delAll(Http.Request req) throws ACLNoPermissionException
  {
    ObjectNode result = Json.newObject();
    // Starts as an empty string, not null, so the catch block can build its messages even when the
    // failure happens before the type is read.
    String dType = "";
    Company comp = null;

    try {
      final JsonNode jsonInput = req.body().asJson();

      // asJson gives null when the body is not JSON; that case answers with the "INPUT" code
      // instead of going through the catch block.
      if (jsonInput == null) {
        return response(req, false, "delAll", "Expecting Json data",
            result, "INPUT");
      }

      if (jsonInput.hasNonNull("type")) {
        dType = jsonInput.get("type").asText();
      }

      // Any other non-empty type passes this check and is rejected below when it matches none of
      // the branches.
      if (dType == null || dType.isEmpty()) {
        throw new Exception("Type cannot be empty! Please choose what you like " +
            "to delete.");
      }

      if (jsonInput.hasNonNull("company")) {
        // The id is read with asInt, so a non-numeric value becomes 0.
        int compid = jsonInput.get("company").get("id").asInt();
        comp = Company.getbyid(compid);
      }

      // Reached when the body has no company and also when the lookup gives back null.
      if (comp == null)
        throw new Exception("Company cannot be empty!");

      // Type values are matched exactly and case-sensitively, so "Contacts" is rejected.
      if (dType.equals("business partners")) {
        BP.deleteAllBPs(comp);
      } else if (dType.equals("contacts")) {
        Contact.deleteAllContacts(comp);
      } else if (dType.equals("address books")) {
        AddressBook.deleteAllAddressBooks(comp);
      } else {
        throw new Exception("Unknown type: " + dType);
      }

      return response(req, true,
          "delAll", "deleting all " + dType + " ran successfully!",
          result, "noerr");
    } catch (Exception e) {
      // Only the message is logged, without the stack trace.
      log.error("Failed to run deleteAll process: " + e.getMessage());
      // The check matches on the database error text. For example, deleting contacts that other
      // rows still reference gives the hint about links instead of the raw error.
      if (e.getMessage() != null && e.getMessage().contains("a foreign key constraint fails")) {
        return response(req, false, "delAll",
            "Failed to run deleteAll process: Some " + dType + " might still be linked in addressbooks or documents. Delete the links then try again.",
            result, "UNKNOWN");
      }
      return response(req, false, "delAll",
          "Failed to run deleteAll process: " + e.getMessage(),
          result, "UNKNOWN");
    }
  }
  @Authentication(perms = ACLSubject.SYSTEM_MOD, response = ResponseType.JSON)
  public Result viewLog(Http.Request req, String uniqueid)
  {
    // A rejected name and a missing file get the same 200 reply, so the caller cannot tell them
    // apart.
    if (!isPlainFileName(uniqueid)) {
      return ok("No file found!");
    }
    String logFilePath = DataImportConfig.getLogFullPath(uniqueid);
    File logFile = new File(logFilePath);
    if (logFile.exists()) {
      return ok(logFile);
    } else {
      return ok("No file found!");
    }
  }

  /**
   * A name counts as plain when File.getName returns it unchanged, so it has no directory part:
   * "a.log" passes, but "logs/a.log" yields "a.log" and fails. "." and ".." are tested separately
   * because getName returns them as they are.
   */
  private static boolean isPlainFileName(String name)
  {
    if (name == null || name.isEmpty() || name.equals(".") || name.equals("..")) {
      return false;
    }
    return new File(name).getName().equals(name);
  }
}
