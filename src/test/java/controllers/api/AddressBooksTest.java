/*
 * Creates a company, an address book and two linked contacts directly in the database. It then
 * reads them through the running program's API as admin, checking the list filter, the contact
 * expansion and the not-found answer.
 */
package controllers.api;

import static models.ContactsData.company;
import static models.ContactsData.contact;
import static models.ContactsData.link;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fasterxml.jackson.databind.JsonNode;

import controllers.user.ProgramOverHttp;

import java.net.http.HttpClient;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import models.AddressBook;
import models.Company;

import org.junit.BeforeClass;
import org.junit.Test;

import play.libs.Json;

/** The address books through the running program over HTTP, as the administrator. */
public class AddressBooksTest extends ProgramOverHttp {

	/**
	 * Each HTTP test class here starts the program on its own port.
	 */
	private static final int PORT = 19111;

	@BeforeClass
	public static void start() {
		startProgram(PORT, Map.of());
	}

	@Test
	public void aBookListsEveryAddressOfItsContacts() throws Exception {
		// The random tag goes into the company and book names, so the name filter matches only
		// this book.
		String tag = "ab" + UUID.randomUUID().toString().substring(0, 8);
		Company company = company(tag);
		AddressBook book = AddressBook.CreateEdit(company, 0, "Book " + tag, null, true);
		link(book, contact(company, null, "Ann", "ann@a.test"), false);
		// Bob's field holds two addresses separated by ';'.
		link(book, contact(company, null, "Bob", "bob@a.test;bob@b.test"), false);
		HttpClient browser = browser();
		login(browser, "admin", "admin");

		JsonNode list = Json.parse(get(browser, "/api/addressbooks/list?name=" + tag).body());
		assertEquals(1, list.size());
		assertEquals(book.getId().intValue(), list.get(0).get("id").asInt());

		JsonNode found = Json.parse(get(browser, "/api/addressbooks/" + book.getId() + "?contacts=true").body());
		List<String> emails = new ArrayList<>();
		found.get("contacts").forEach(entry -> emails.add(entry.get("email").asText()));
		// Each address of each contact is one entry, so two contacts give three e-mails, in this
		// order, while totalContacts counts the two contacts.
		assertEquals(List.of("ann@a.test", "bob@a.test", "bob@b.test"), emails);
		assertEquals(2, found.get("totalContacts").asInt());

		// An id 1000 past this book's id is taken as one with no address book.
		JsonNode missing = Json.parse(get(browser, "/api/addressbooks/" + (book.getId() + 1000)).body());
		assertFalse(missing.get("success").asBoolean());
		assertEquals("Can't find Address book!", missing.get("msg").asText());
	}
}
