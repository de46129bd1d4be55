/*
 * Read-only JSON endpoints for reference data and contact pickers. Every reference list except
 * paperTypes is wrapped with the inherited appendAssetCache. The BP and contact endpoints run
 * under Authentication and, when a companyid is given, also call permCheck for COMPANY_READ,
 * answering UNAUTH_PERM on refusal. ContactsBrowse is the paged browser: its type parameter
 * selects groups or a group's members, users, address books, or the global pseudo-contacts, each
 * converted to NOMSContact and returned with a total count. AddGlobalContacts supplies the fixed
 * "Mail Me" and "Mail Boss" entries shared by contacts and ContactsBrowse.
 */
package controllers.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.OrderDir;
import com.draradex.core.helpers.FileHelper;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.NOMSContact;

import io.ebean.PagedList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import models.AddressBook;
import models.Background;
import models.Company;
import models.Group;
import models.GroupContact;
import models.Logo;
import models.acl.UserGroup;
import models.acl.defines.ACLSubject;
import models.approval.ApprovalMap;
import models.bps.BP;
import models.contacts.Contact;
import models.data.Country;
import models.data.Currency;
import models.data.Encoding;
import models.data.Language;
import models.data.PaperType;
import models.system.InputServer;
import models.users.User;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class DataService extends APIGlobal {
	private static final Logger.ALogger logger = Logger.of(DataService.class);
	
	
	@Inject
	public DataService(MessagesApi messages) {
		super(messages);
	}

	/**
	 * Currency Data
	 */
	@Deprecated
	public Result currencies() {
		return appendAssetCache(ok(Json.toJson(Currency.getList())));
	}

	public Result approvalmaps() {
		return appendAssetCache(ok(Json.toJson(ApprovalMap.getList())));
	}
	
	/**
	 * Country Data
	 */
	@Deprecated
	public Result countries() {
		return appendAssetCache(ok(Json.toJson(Country.getList())));
	}
	
	/**
	 * Language Data
	 */
	@Deprecated
	public Result languages() {
		return appendAssetCache(ok(Json.toJson(Language.getList())));
	}
	
	/**
	 * Sends only id and label for each group, in the order allGroups returns them, rather than the
	 * full entity.
	 */
	public Result userGroups() {
		List<JsonNode> groupsJson = new ArrayList<>();
		List<UserGroup> groups = UserGroup.allGroups();
		for (UserGroup group : groups) {
			ObjectNode objectJson = Json.newObject();
			objectJson.put("id", group.getId());
			objectJson.put("label", group.getName());
			groupsJson.add(objectJson);
		}
		return appendAssetCache(ok(Json.toJson(groupsJson)));
	}
	
	/**
	 * Data types definition file
	 */
	public Result dataTypesJsonfile() {
		// Reads dataTypes.json from the configuration directory; ok(File) serves its contents as
		// they are.
		File dataType = new File(FileHelper.combine(FileHelper.getConfDir(), "dataTypes.json"));
		return appendAssetCache(ok(dataType));
	}
	
	public Result paperTypes() {
		// This reference list is not passed through appendAssetCache.
		return ok(Json.toJson(PaperType.getList()));
	}
	
	/**
	 * Encoding Data
	 */
	public Result encodings() {
		return appendAssetCache(ok(Json.toJson(Encoding.getList())));
		
	}
	
	/**
	 * Requires BP_READ. Page 1 and a limit of 50 are fixed, so only the first 50 matches are ever
	 * returned. A missing "name" filter passes null.
	 */
	@Authentication(perms = ACLSubject.BP_READ, response = ResponseType.JSON)
	public Result allbps(Http.Request req) {
				
		int     page      = 1;
		int     pagelimit = 50;
		int     companyid = RequestHelper.hasParam(req, "companyid") ? RequestHelper.getParamInteger(req, "companyid") : 0;
		String  searchStr = RequestHelper.hasParam(req, "name") ? RequestHelper.getParamString(req, "name") : null;
		Company comp      = null;
		// Company permission is checked only when a companyid above 0 is given; otherwise the
		// query runs with a null company.
		if (companyid > 0) {
			comp = Company.getbyid(companyid);
			//Check permission:
			try {
				// comp is passed as getbyid returned it, which may be null for an unknown id.
				permCheck(req, comp, ACLSubject.COMPANY_READ);
			} catch(ACLNoPermissionException e) {
				return response(req, false, "BPs", e.getMessage(), Json.newObject(), "UNAUTH_PERM");
			}
		}
		
		List < BP > allbpss = BP.getAllBPs(comp, searchStr, page,  pagelimit);
		
		
		return ok(Json.toJson(allbpss));
		
	}
	
	/**
	 * Has an empty perms list. Returns the first 50 contacts sorted by name ascending, optionally
	 * filtered by company and name.
	 */
	@Authentication(perms = {}, response = ResponseType.JSON)
	public Result allcontacts(Http.Request req) {
		int     page      = 1;
		int     limit     = 50;
		int     companyid = RequestHelper.hasParam(req, "companyid") ? RequestHelper.getParamInteger(req, "companyid") : 0;
		String  searchStr = RequestHelper.hasParam(req, "name") ? RequestHelper.getParamString(req, "name") : null;
		Company comp      = null;
		
		if (companyid > 0) {
			comp = Company.getbyid(companyid);
			//Check permission:
			try {
				permCheck(req, comp, ACLSubject.COMPANY_READ);
			} catch(ACLNoPermissionException e) {
				return response(req, false, "Contacts", e.getMessage(), Json.newObject(), "UNAUTH_PERM");
			}
		}
		
		List < Contact > allContacts = new ArrayList<>();
		allContacts = Contact.getAllContacts(comp, searchStr, page,  limit, "name", "asc");
		
		JsonNode jsonres = Json.toJson(allContacts);
		// Return JSON data
		return ok(jsonres);
	}
	
	/**
	 * Requires APPLICATIONS. Merges five sources, each capped at 10: the two global entries first,
	 * then users, groups, group contacts and contacts. The result therefore holds at most 2 + 4 ×
	 * 10 = 42 items. searchStr defaults to "" here, not null.
	 */
	@Authentication(perms = ACLSubject.APPLICATIONS, response = ResponseType.JSON)
	public Result contacts(Http.Request req) {
		
		ObjectNode result = Json.newObject();
		
		try {
			
			int     page      = 1;
			int     limit     = 10;
			int     companyid = RequestHelper.hasParam(req, "companyid") ? RequestHelper.getParamInteger(req, "companyid") : 0;
			String  searchStr = RequestHelper.hasParam(req, "searchstr") ? RequestHelper.getParamString(req, "searchstr") : "";
			Company comp      = null;
			if (companyid > 0) {
				comp = Company.getbyid(companyid);
				//Check permission:
				try {
					permCheck(req, comp, ACLSubject.COMPANY_READ);
				} catch(ACLNoPermissionException e) {
					return response(req, false, "Contacts", e.getMessage(), result, "UNAUTH_PERM");
				}
			}
			
			
			
			List<NOMSContact> allContacts = new ArrayList<>();
			allContacts = AddGlobalContacts(allContacts);
			List<NOMSContact> users = User.getContactsList(page,  limit, searchStr);
			List<NOMSContact> groups = Group.getContactsList(comp, page, limit, searchStr);
			// Queried with 0 rather than the requested company, so this source is not narrowed by
			// companyid.
			List<NOMSContact> groupcontacts = GroupContact.getContactsList(0, page, limit, searchStr);
			List<NOMSContact> contacts = Contact.getContactsList(comp, page, limit, searchStr);
			allContacts.addAll(users);
			allContacts.addAll(groups);
			allContacts.addAll(groupcontacts);
			allContacts.addAll(contacts);
			
			
			JsonNode jsonres = Json.newObject();
			jsonres = Json.toJson(allContacts);
			// Return JSON data
			return ok(jsonres);
			
		} catch (Exception e) {
			e.printStackTrace();
			return response(req, false, "contacts", e.getMessage(), result, "UNKNOWN");
		}
	}
	
	@Authentication(perms = {}, response = ResponseType.JSON)
	public Result inputServers(Http.Request req) {
		
		JsonNode jsonres = Json.toJson(InputServer.getList(getCurrentUser(req), true));
		// Return JSON data
		return ok(jsonres);
	}

	@Authentication(perms = {}, response = ResponseType.JSON)
	public Result companies(Http.Request req) {
		// Returns only page 1 with up to 1000 companies for the current user, ordered by
		// companyid; any beyond that are not included.
		PagedList<Company> comps = Company.getPage(getCurrentUser(req), 0, "", 1, 1000, "companyid", OrderDir.ASC);
		return ok(Json.toJson(comps.getList()));
	}
	
	/**
	 * Logo list
	 */
	@Authentication(perms = {}, response = ResponseType.JSON)
	public Result logos(Http.Request req) {
		return ok(Json.toJson(Logo.getList()));
	}
	
	/**
	 * Background list
	 */
	@Authentication(perms = {}, response = ResponseType.JSON)
	public Result backgrounds(Http.Request req) {
		return ok(Json.toJson(Background.getList()));
	}
	
	/**
	 * Parameters default to type "group", search "", page 1, companyid 0, groupid 0 and limit 100.
	 * The reply is an object with "total" and "items".
	 */
	@Authentication(perms = {}, response = ResponseType.JSON)
	public Result ContactsBrowse(Http.Request req) {
		
		ObjectNode result = Json.newObject();
		
		try {
			
			String contactsType = RequestHelper.hasParam(req, "type") ? RequestHelper.getParamString(req, "type") : "group";
			String searchStr = RequestHelper.hasParam(req, "search") ? RequestHelper.getParamString(req, "search") : "";
			int page = RequestHelper.hasParam(req, "page") ? RequestHelper.getParamInteger(req, "page") : 1;
			int companyid = RequestHelper.hasParam(req, "companyid") ? RequestHelper.getParamInteger(req, "companyid") : 0;
			int groupid = RequestHelper.hasParam(req, "groupid") ? RequestHelper.getParamInteger(req, "groupid") : 0;
			int limit = RequestHelper.hasParam(req, "limit") ? RequestHelper.getParamInteger(req, "limit") : 100;
			
			// Arrow cases do not fall through. A type that matches no case leaves result empty, so
			// the reply is {}.
			switch (Objects.requireNonNull(contactsType)) {
				case "group" -> {
					// A groupid above 0 lists that group's members; otherwise the groups of the
					// optional company are listed.
					if (groupid > 0) {
						Group group = Group.find.byId(groupid);
						try {
							// Permission is checked against the group's company, and null is
							// passed when no group with that id exists.
							permCheck(req, group == null ? null : group.getCompany(), ACLSubject.COMPANY_READ);
						} catch(ACLNoPermissionException e) {
							return response(req, false, "ContactsBrowse", e.getMessage(), result, "UNAUTH_PERM");
						}
						PagedList<GroupContact> results = GroupContact.getPage(groupid, searchStr, page, limit, "contactname", "asc");
						List<NOMSContact> returnList = new ArrayList<>();
						List<GroupContact> listall = results.getList();
						for (GroupContact groupContact : listall) {
							returnList.add(GroupContact.ObjectToContact(groupContact));
						}
						result.put("total", results.getTotalCount());
						result.set("items", Json.toJson(returnList));
					} else {
						Company comp = companyid > 0 ? Company.getbyid(companyid) : null;
						if (companyid > 0) {
							try {
								permCheck(req, comp, ACLSubject.COMPANY_READ);
							} catch(ACLNoPermissionException e) {
								return response(req, false, "ContactsBrowse", e.getMessage(), result, "UNAUTH_PERM");
							}
						}
						PagedList<Group> results = Group.getPage(comp, searchStr, page, limit,  "name", "asc");
						List<NOMSContact> returnList = new ArrayList<>();
						List<Group> listall = results.getList();
						for (Group group : listall) {
							returnList.add(Group.ObjectToContact(group));
						}
						result.put("total", results.getTotalCount());
						result.set("items", Json.toJson(returnList));
					}
				}
				case "user" -> {
					// Unlike the other branches, the user listing has no company permission check.
					assert searchStr != null;
					PagedList<User> results = User.getPage(searchStr, page, limit,  "userid", OrderDir.ASC);
					List<NOMSContact> returnList = new ArrayList<>();
					List<User> listall = results.getList();
					for (User user : listall) {
						returnList.add(User.ObjectToContact(user));
					}
					result.put("total", results.getTotalCount());
					result.set("items", Json.toJson(returnList));
				}
				case "addressbook" -> {
					Company comp = companyid > 0 ? Company.getbyid(companyid) : null;
					if (companyid > 0) {
						try {
							permCheck(req, comp, ACLSubject.COMPANY_READ);
						} catch(ACLNoPermissionException e) {
							return response(req, false, "ContactsBrowse", e.getMessage(), result, "UNAUTH_PERM");
						}
					}
					PagedList<AddressBook> results = AddressBook.getPage(comp, searchStr, page, limit, "name", OrderDir.ASC);
					List<NOMSContact> returnList = new ArrayList<>();
					List<AddressBook> listAll = results.getList();
					for (AddressBook addressBook : listAll) {
						// Each address book is converted with a second argument of 0.
						returnList.add(AddressBook.ObjectToContact(addressBook, 0));
					}
					result.put("total", results.getTotalCount());
					result.set("items", Json.toJson(returnList));
				}
				case "global" -> {
					List<NOMSContact> allContacts = new ArrayList<>();
					allContacts = AddGlobalContacts(allContacts);
					// The total here is always 2, the number of fixed global entries.
					result.put("total", allContacts.size());
					result.set("items", Json.toJson(allContacts));
				}
			}
			
			return ok(result);
			
		} catch (Exception e) {
			logger.error("Failed to ContactsBrowse", e);
			return response(req, false, "ContactsBrowse", e.getMessage(), result, "UNKNOWN");
		}
	}
	
	/**
	 * Appends to the list it is given and returns that same list. Both entries use id 0 and type
	 * "global".
	 */
	private static List<NOMSContact> AddGlobalContacts(List<NOMSContact> allcontacts) {
		allcontacts.add(new NOMSContact(0, "Mail Me", "global", "Mail Me"));
		allcontacts.add(new NOMSContact(0, "Mail Boss", "global", "Mail Boss"));
		return allcontacts;
	}
}
