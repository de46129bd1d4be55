/*
 * Exposes address-book operations over JSON: listing, fetching one book with an optional page of
 * its contacts, creating, updating, deleting, reading a primary contact for a bpid and book, and
 * checking whether a name is free within a company. Every action runs the inherited ACL checks
 * (ADDRESSBOOK_READ or ADDRESSBOOK_MOD) before touching address books. Most actions reply through
 * the inherited response envelope with a status flag, message and error code such as INPUT or
 * UNKNOWN. Name uniqueness is scoped by company, and create, update and delete record a user
 * activity once the change has been made.
 */
package controllers.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.NOMSContact;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.inject.Inject;

import models.AddressBook;
import models.Company;
import models.LinkContact;
import models.acl.defines.ACLSubject;
import models.contacts.Contact;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class AddressBooks extends APIGlobal {

  private static final Logger.ALogger logger = Logger.of(AddressBooks.class);
  /**
   * Used as the title of every envelope reply this controller sends.
   */
  public static String NAME = "AddressBooks";

  @Inject
  public AddressBooks(final MessagesApi messages) {
    super(messages);
  }

  // Stateful filter that lets through only the first element for each extracted key.
  private static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
    // The concurrent set keeps the predicate usable in parallel streams. add returns true only the
    // first time a key appears, so names A, B, A pass as A, B. Each call builds its own set, so a
    // predicate must not be reused across streams.
    Set<Object> seen = ConcurrentHashMap.newKeySet();
    return t -> seen.add(keyExtractor.apply(t));
  }

  @Authentication(response = ResponseType.JSON)
  public Result addressbooks_list(final Http.Request req) throws ACLNoPermissionException {
    final ObjectNode result = Json.newObject();

    // A missing name or companyid falls back to an empty search string and 0. With 0, comp stays
    // null, is passed to getAddressesList as is, and the company ACL check is skipped.
    final String searchStr = RequestHelper.hasParam(req, "name")
            ? RequestHelper.getParamString(req, "name")
            : "";
    final int companyid = RequestHelper.hasParam(req, "companyid")
            ? RequestHelper.getParamInteger(req, "companyid")
            : 0;
    final boolean groupedByName = RequestHelper.getParamOrDefault(req, "grouped", false);

    Company comp = null;
    if (companyid > 0) {
      comp = Company.getbyid(companyid);
      permCheck(req, comp, ACLSubject.COMPANY_READ);
    }
    permSystemCheck(req, ACLSubject.ADDRESSBOOK_READ, false);

    try {
      List<AddressBook> list = AddressBook.getAddressesList(comp, searchStr);
      // Keeps the first book for each distinct name in list order, so books that share a name
      // collapse to the one listed first.
      if (groupedByName) {
        list = list
                .stream()
                .filter(distinctByKey(AddressBook::getName))
                .collect(Collectors.toList());
      }
      // Success returns the bare JSON array through ok rather than the response envelope, so
      // success and failure replies have different shapes.
      return ok(Json.toJson(list));
    } catch (Exception e) {
      logger.error("Failed to list addressbooks", e);
      return response(
              req,
              false,
              NAME,
              "Failed to fetch AddressBook",
              result,
              "UNKNOWN");
    }
  }

  @Authentication(response = ResponseType.JSON)
  public Result addressbooks_get(final Http.Request req, final Integer bookid) throws ACLNoPermissionException {
    final ObjectNode result = Json.newObject();
    permSystemCheck(req, ACLSubject.ADDRESSBOOK_READ, false);
    // The defaults are contacts off, page 1, limit 100 and company 0. The company value only feeds
    // Contact.getPage and plays no part in finding the book.
    final boolean loadContacts = RequestHelper.getParamOrDefault(req, "contacts", false);
    final int page = RequestHelper.getParamOrDefault(req, "page", 1);
    final int limit = RequestHelper.getParamOrDefault(req, "limit", 100);
    final int companyId = RequestHelper.getParamOrDefault(req, "company", 0);

    AddressBook addressBook = AddressBook.getbyid(bookid);
    if (addressBook == null) {
      return response(
              req,
              false,
              NAME,
              "Can't find Address book!",
              result,
              "UNKNOWN");
    }
    // A book flagged as deleted still comes back from getbyid, so it is rejected separately here.
    if (addressBook.isDeleted()) {
      logger.error("addressbooks_get - addressBook '" + bookid + "' already removed from system!");
      return response(
              req,
              false,
              NAME,
              "Address Book was removed from system!",
              result,
              "UNKNOWN");

    }
    JsonNode jsonNode = Json.toJson(addressBook);
    // The cast below needs an object node, so any other serialization is refused.
    if (!jsonNode.isObject()) {
      return response(
              req,
              false,
              NAME,
              "Can't generate request!",
              result,
              "UNKNOWN");
    }

    ObjectNode jsonObj = (ObjectNode) jsonNode;
    // Seeds an empty contacts array so the key is present even when contacts aren't requested.
    jsonObj.set("contacts", Json.toJson(new ArrayList<>()));
    if (loadContacts) {
      List<NOMSContact> nomsContacts = new ArrayList<>();
      // Only one page of the book's contacts is loaded. Each contact expands into its
      // getEmailCustomContact entries, so the array may hold more than limit items.
      List<Contact> contacts = Contact.getPage(companyId, bookid, "", page, limit).getList();
      for (Contact contact : contacts) {
        nomsContacts.addAll(contact.getEmailCustomContact());
      }

      jsonObj.set("contacts", Json.toJson(nomsContacts));
    }
    // Counted for the whole book through LinkContact, independent of the page, so clients can page
    // with it.
    jsonObj.set("totalContacts", Json.toJson(LinkContact.getTotalABContacts(bookid)));
    return ok(jsonObj);
  }

  @Authentication(response = ResponseType.JSON)
  public Result addressbooks_update(final Http.Request req, final Integer bookid) throws ACLNoPermissionException {
    final ObjectNode result = Json.newObject();
    permSystemCheck(req, ACLSubject.ADDRESSBOOK_MOD, false);
    AddressBook addressBook = AddressBook.getbyid(bookid);
    if (addressBook == null) {
      return response(
              req,
              false,
              NAME,
              "Can't find addressBook!",
              result,
              "UNKNOWN");
    }
    if (addressBook.isDeleted()) {
      logger.error("addressbooks_update - addressBook '" + bookid + "' removed from system!");
      return response(
              req,
              false,
              NAME,
              "Address Book was removed from the system!",
              result,
              "UNKNOWN");
    }
    // Play's asJson yields null when the body isn't JSON.
    final JsonNode json = req.body().asJson();
    if (json == null) {
      return response(
              req,
              false,
              NAME,
              "Expecting Json data",
              result,
              "INPUT");
    }
    try {
      // This cast sits inside the try. A JSON body that isn't an object therefore ends in the
      // catch with UNKNOWN rather than INPUT.
      ObjectNode object = (ObjectNode) json;
      if (!object.hasNonNull("company")) {
        return response(
                req,
                false,
                NAME,
                "Company can't be empty!",
                result,
                "INPUT");
      }
      Company comp = Company.getbyid(object.get("company").get("id").asInt());

      if (!json.hasNonNull("name")) {
        return response(
                req,
                false,
                NAME,
                "AddressBook name can't be empty!",
                result,
                "INPUT");
      }

      final AddressBook foundAddressBook = AddressBook.findByName(json.get("name").asText(), comp);

      // A name clash counts only when another book holds the name, so keeping your own name is
      // allowed. With bookid 4, a match on book 4 proceeds and a match on book 9 is refused.
      if (foundAddressBook != null && !bookid.equals(foundAddressBook.getId())) {
        return response(
                req,
                false,
                NAME,
                "Address Book name not available!",
                result,
                "INPUT");
      }
      final String addressbookName = json.get("name").asText();

      // Passing bookid with false edits the existing book, where create passes 0 with true. The
      // whole JSON body is handed over, so any other fields are left to CreateEdit.
      final AddressBook newAddressBook = AddressBook.CreateEdit(comp, bookid, addressbookName, json, false);
      // The activity is recorded only after CreateEdit returns, with the id and name taken from
      // the saved book.
      getCurrentUser(req).addActivity(ActivityAction.UPDATED_ADDRESSBOOK, bookid, new String[]{"" + newAddressBook.getId(), newAddressBook.getName()});
      return response(
              req,
              true,
              NAME,
              "AddressBook was updated successfully",
              result,
              "noerr");

    } catch (Exception e) {
      e.printStackTrace();
      return response(
              req,
              false,
              NAME,
              "Error occurs while updating addressBook!",
              result,
              "UNKNOWN");
    }
  }

  @Authentication(response = ResponseType.JSON)
  public Result addressbooks_create(final Http.Request req) throws ACLNoPermissionException {
    final ObjectNode result = Json.newObject();

    permSystemCheck(req, ACLSubject.ADDRESSBOOK_MOD, false);

    final JsonNode json = req.body().asJson();
    if (json == null || !json.isObject()) {
      return response(
              req,
              false,
              NAME,
              "Expecting Json data",
              result,
              "INPUT");
    }

    // Unlike update, this cast is outside the try; the body was checked to be an object above.
    ObjectNode object = (ObjectNode) json;
    // Unlike update, this also requires company.id, which is read on the next line.
    if (!object.hasNonNull("company") || !object.get("company").hasNonNull("id")) {
      return response(
              req,
              false,
              NAME,
              "Company can't be empty!",
              result,
              "INPUT");
    }
    Company comp = Company.getbyid(object.get("company").get("id").asInt());
    if (!json.hasNonNull("name")) {
      return response(
              req,
              false,
              NAME,
              "AddressBook name can't be empty!",
              result,
              "INPUT");
    }
    // Checked before the try, on the untrimmed name. Update instead lets a match with its own id
    // through.
    if (!AddressBook.is_name_available(json.get("name").asText(), comp)) {
      return response(
              req,
              false,
              NAME,
              "AddressBook name already exists!",
              result,
              "INPUT");
    }
    try {
      final String addressbookName = json.get("name").asText();
      final AddressBook newAddressBook = AddressBook.CreateEdit(comp, 0, addressbookName, json, true);
      getCurrentUser(req).addActivity(ActivityAction.CREATED_ADDRESSBOOK, newAddressBook.getId(), new String[]{"" + newAddressBook.getId(), newAddressBook.getName()});
      result.put("newid", newAddressBook.getId());
      return response(
              req,
              true,
              NAME,
              "AddressBook was created successfully",
              result,
              "noerr");
    } catch (Exception e) {
      e.printStackTrace();
      // The exception message is passed back to the client under the key exception.
      result.put("exception", e.getMessage());
      return response(
              req,
              false,
              NAME,
              "Failed to create a new AddressBook",
              result,
              "UNKNOWN");
    }
  }

  @Authentication(response = ResponseType.JSON)
  public Result get_primary(final Http.Request req, final int bpid, final int bookid) throws ACLNoPermissionException {
    final ObjectNode result = Json.newObject();
    permSystemCheck(req, ACLSubject.ADDRESSBOOK_MOD, false);
    // Holds whatever getPrimaryContactforBP returns for this bpid and book pair. Neither id is
    // checked for existence first.
    result.put("primaryContact", LinkContact.getPrimaryContactforBP(bpid, bookid));
    return response(
            req,
            true,
            NAME,
            "Primary contact was fetched successfully",
            result,
            "noerr");
  }

  @Authentication(response = ResponseType.JSON)
  public Result addressbooks_delete(final Http.Request req, final Integer bookid) throws ACLNoPermissionException {
    final ObjectNode result = Json.newObject();
    permSystemCheck(req, ACLSubject.ADDRESSBOOK_MOD, false);
    try {
      // The book is loaded before deletion so its id and name are still at hand for the activity
      // entry.
      AddressBook addressBook = AddressBook.getbyid(bookid);
      if (addressBook == null) {
        return response(req, false, NAME, "Can't find Address book!", result, "UNKNOWN");
      }
      AddressBook.deleteAddressBook(bookid);
      getCurrentUser(req).addActivity(ActivityAction.DELETED_ADDRESSBOOK, bookid, new String[]{"" + addressBook.getId(), addressBook.getName()});
      return response(req, true, NAME,
              "AddressBook was deleted successfully", result, "noerr");
    } catch (Exception e) {
      logger.error("addressbooks_delete failed: " + e.getMessage(), e);
      // A book that still has contacts is refused, so a failure is reported as a non-empty book.
      return response(req, false, NAME, "Failed to delete Address Book because it is not empty.", result, "UNKNOWN");
    }
  }

  @Authentication(response = ResponseType.JSON)
  public Result check_name(final Http.Request req) throws ACLNoPermissionException {
    final ObjectNode result = Json.newObject();
    permSystemCheck(req, ACLSubject.ADDRESSBOOK_READ, false);

    final JsonNode json = req.body().asJson();
    // available starts true, so every early exit before the final fall-through reports the name as
    // free. This includes a non-JSON body, a missing company, a missing name or a missing id.
    result.put("available", true);
    if (json == null || !json.isObject()) {
      return response(
              req,
              false,
              NAME,
              "Expecting Json data",
              result,
              "INPUT");
    }

    ObjectNode object = (ObjectNode) json;
    if (!object.hasNonNull("company") || !object.get("company").hasNonNull("id")) {
      return response(
              req,
              false,
              NAME,
              "Company can't be empty!",
              result,
              "INPUT");
    }
    Company comp = Company.getbyid(object.get("company").get("id").asInt());

    if (!object.hasNonNull("name")) {
      result.put("available", true);
      return response(
              req,
              true,
              NAME,
              "AddressBook name can't be empty!",
              result,
              "noerr");
    }
    // The id tells edit from create: a positive id means an existing book, and 0 or less means a
    // new one.
    if (!object.hasNonNull("id")) {
      return response(
              req,
              true,
              NAME,
              "Unique id can't be empty!",
              result,
              "noerr");
    }
    Integer bookid = object.get("id").asInt();
    if (bookid > 0) {
      // In edit mode the name is looked up untrimmed and accepted when no book holds it or the
      // holder is this same book. For example, id 4 with the name held by book 9 falls through to
      // not available.
      final AddressBook checkName = AddressBook.findByName(object.get("name").asText(), comp);
      if (checkName == null) {
        result.put("available", true);
        return response(
                req,
                true,
                NAME,
                "Name is available",
                result,
                "noerr");
      }
      if (bookid.equals(checkName.getId())) {
        result.put("available", true);
        return response(
                req,
                true,
                NAME,
                "Your own Address Book name",
                result,
                "noerr");
      }
    } else {
      // In create mode the name is trimmed first, so " Sales " is checked as "Sales".
      if (AddressBook.is_name_available(object.get("name").asText().trim(), comp)) {
        result.put("available", true);

        return response(
                req,
                true,
                NAME,
                "Address Book Name is available!",
                result,
                "noerr");

      }
    }
    // Reached only when the name is held by another book or the availability check failed.
    result.put("available", false);
    return response(
            req,
            true,
            NAME,
            "Address Book name not available!",
            result,
            "noerr");
  }
}
