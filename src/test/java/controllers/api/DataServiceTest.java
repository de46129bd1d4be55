/*
 * Checks the picker look-up endpoints as the administrator: the contact search that mixes global
 * entries, groups, group members and contacts, the paged group browse, the member list's right
 * check for a plain user, and the company list. A random tag in every name and code keeps this
 * test's rows apart from other data, so a search by the tag sees only them plus the global
 * entries. entries flattens a reply list into "type:name" strings so whole lists compare in order.
 */
package controllers.api;

import static models.ContactsData.company;
import static models.ContactsData.contact;
import static models.ContactsData.group;
import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.JsonNode;

import controllers.user.ProgramOverHttp;

import java.net.http.HttpClient;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import models.Company;
import models.users.User;

import org.junit.BeforeClass;
import org.junit.Test;

import play.libs.Json;

/** The look-ups of the pickers through the running program over HTTP, as the administrator. */
public class DataServiceTest extends ProgramOverHttp {

	private static final int PORT = 19112;

	@BeforeClass
	public static void start() {
		startProgram(PORT, Map.of());
	}

	/** "type:name" of each entry. */
	private static List<String> entries(JsonNode list) {
		List<String> entries = new ArrayList<>();
		list.forEach(entry -> entries.add(entry.get("type").asText() + ":" + entry.get("name").asText()));
		return entries;
	}

	@Test
	public void contactsGatherTheirSourcesAndBrowsePages() throws Exception {
		// "ds" plus the first eight characters of a random UUID.
		String tag = "ds" + UUID.randomUUID().toString().substring(0, 8);
		Company one = company(tag + "1");
		Company two = company(tag + "2");
		group(one, "Sales " + tag, contact(one, null, "Ann " + tag, "ann@data.test"));
		group(two, "Stock " + tag, contact(two, null, "Cid " + tag, "cid@data.test"));
		HttpClient browser = browser();
		login(browser, "admin", "admin");

		JsonNode all = Json.parse(get(browser, "/api/data/contacts?searchstr=" + tag).body());
		// Expected order: global entries, groups, group members, then contacts; the two global
		// entries appear even though they lack the tag.
		assertEquals(List.of("global:Mail Me", "global:Mail Boss", "group:Sales " + tag, "group:Stock " + tag,
				"groupcontact:Ann " + tag, "groupcontact:Cid " + tag, "contact:Ann " + tag, "contact:Cid " + tag),
				entries(all));
		// A company keeps its groups and contacts (members come from every group).
		JsonNode ofOne = Json.parse(get(browser, "/api/data/contacts?searchstr=" + tag + "&companyid=" + one.getId()).body());
		// With companyid only the first company's group and contact remain, yet both group members
		// still appear.
		assertEquals(List.of("global:Mail Me", "global:Mail Boss", "group:Sales " + tag,
				"groupcontact:Ann " + tag, "groupcontact:Cid " + tag, "contact:Ann " + tag), entries(ofOne));

		// limit=1 and page=2 over the two tagged groups give the second one, Stock; total still
		// counts both.
		JsonNode page = Json.parse(get(browser, "/api/data/contacts/browse?type=group&search=" + tag + "&limit=1&page=2").body());
		assertEquals(2, page.get("total").asInt());
		assertEquals(List.of("group:Stock " + tag), entries(page.get("items")));
		// A group's members need the right to read its company.
		int sales = Json.parse(get(browser, "/api/data/contacts/browse?type=group&search=" + tag + "&limit=1").body())
				.get("items").get(0).get("id").asInt();
		// sales is the id of the first group on page one, Sales, whose only member is the contact
		// made in company one.
		String members = "/api/data/contacts/browse?type=group&groupid=" + sales;
		assertEquals(List.of("groupcontact:Ann " + tag), entries(Json.parse(get(browser, members).body()).get("items")));
		// A new user with no rights granted here; its request for the same members comes back with
		// errtype UNAUTH_PERM.
		User.create(tag, null, "Plain-pass1", "Plain", "User", null, null, "", false);
		HttpClient plain = browser();
		login(plain, tag, "Plain-pass1");
		assertEquals("UNAUTH_PERM", Json.parse(get(plain, members).body()).get("errtype").asText());

		JsonNode companies = Json.parse(get(browser, "/api/data/companies").body());
		List<String> codes = new ArrayList<>();
		companies.forEach(company -> codes.add(company.get("code").asText()));
		// The two tagged codes must sit next to each other in this order, wherever they fall in
		// the full list.
		assertEquals(List.of(tag + "1", tag + "2"), codes.subList(codes.indexOf(tag + "1"), codes.indexOf(tag + "1") + 2));
	}
}
