/*
 * Checks the pickers' contact lists against rows that each test makes through ContactsData on the
 * shared test database. Every name carries a tag random to the test instance, and JUnit makes one
 * instance per test method, so a search by tag finds only that test's rows. The first test covers
 * each source's company filter, its paging and the type and e-mail its entries report. The other
 * tests split one contact's address field into one entry per address, and show which e-mail an
 * address book yields with and without a partner.
 */
package models;

import static models.ContactsData.company;
import static models.ContactsData.contact;
import static models.ContactsData.group;
import static models.ContactsData.link;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.draradex.noms.app.helpers.NOMSContact;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import models.bps.BP;
import models.contacts.Contact;
import models.users.User;

import org.junit.Test;

/**
 * The contact list of the pickers from its four sources (users, e-mail groups, group members,
 * contacts), and the entries an address book gives for its contacts.
 */
public class ContactsListTest extends DbTest {

	/** Text unique to this test run, for names that search can find. */
	private final String tag = "t" + UUID.randomUUID().toString().substring(0, 8);

	/**
	 * Keeps the returned order, so comparing with List.of also checks the order.
	 */
	private static List<String> names(List<NOMSContact> contacts) {
		return contacts.stream().map(NOMSContact::getName).collect(Collectors.toList());
	}

	@Test
	public void eachSourceFindsItsRowsBySearchWithinTheCompany() {
		Company one = company(tag + "-1");
		Company two = company(tag + "-2");
		Contact ann = contact(one, null, "Ann " + tag, "ann@one.test");
		Contact bea = contact(one, null, "Bea " + tag, "bea@one.test");
		Contact cid = contact(two, null, "Cid " + tag, "cid@two.test");
		group(one, "Sales " + tag, ann);
		group(two, "Finance " + tag, cid);
		User.create("u" + tag, "u" + tag + "@users.test", "secret-pass", "Uma", tag, null, null, "", false);

		// Page 1 of size 10, searched by tag; the single entry's name is the two names given to
		// create, joined by a space.
		List<NOMSContact> users = User.getContactsList(1, 10, tag);
		assertEquals(List.of("Uma " + tag), names(users));
		assertEquals("user", users.get(0).getType());
		assertEquals("u" + tag + "@users.test", users.get(0).getEmail());

		// Groups and contacts keep to the company given, and take all companies without one.
		assertEquals(List.of("Sales " + tag), names(Group.getContactsList(one, 1, 10, tag)));
		// With no company, the groups of both companies come back, Finance before Sales.
		assertEquals(List.of("Finance " + tag, "Sales " + tag), names(Group.getContactsList(null, 1, 10, tag)));
		assertEquals(List.of("Ann " + tag, "Bea " + tag), names(Contact.getContactsList(one, 1, 10, tag)));
		// The search also matches e-mail: "cid@" finds Cid by address alone.
		assertEquals(List.of("Cid " + tag), names(Contact.getContactsList(two, 1, 10, "cid@")));

		// Group members: of every group with group id 0, of one group otherwise.
		List<NOMSContact> members = GroupContact.getContactsList(0, 1, 10, tag);
		// Ann and Cid belong to groups of different companies, and both appear; Bea, who is in no
		// group, does not.
		assertEquals(List.of("Ann " + tag, "Cid " + tag), names(members));
		assertEquals("groupcontact", members.get(0).getType());
		assertEquals("ann@one.test", members.get(0).getEmail());

		// One page of the contacts at a time.
		assertEquals(List.of("Bea " + tag), names(Contact.getContactsList(null, 2, 1, tag)));
		assertEquals(List.of("Bea " + tag), names(Contact.getContactsList(null, 1, 10, "bea@")));
		// Ann, Bea and Cid give three rows, so page 2 of size 1 is Bea, and page 4 of size 1 lies
		// past the end and is empty.
		assertTrue(Contact.getContactsList(null, 4, 1, tag).isEmpty());
	}

	@Test
	public void aContactGivesOneEntryForEachOfItsAddresses() {
		// Semicolons, commas and runs of spaces each separate addresses here.
		Contact many = contact(company(tag), null, "Dee", "dee@a.test; dee@b.test,dee@c.test  dee@d.test");
		List<NOMSContact> entries = many.getEmailCustomContact();
		assertEquals(List.of("dee@a.test", "dee@b.test", "dee@c.test", "dee@d.test"),
				entries.stream().map(NOMSContact::getEmail).collect(Collectors.toList()));
		assertEquals("custom", entries.get(0).getType());
		// Each entry carries the contact's own id.
		assertEquals((long) many.getId(), entries.get(0).getId());

		// A null address field gives no entries at all, not one empty entry.
		assertTrue(contact(company(tag + "x"), null, "Eve", null).getEmailCustomContact().isEmpty());
	}

	@Test
	public void anAddressBookEntryForAPartnerIsItsPrimaryContact() {
		Company company = company(tag);
		BP partner = new BP();
		partner.setCode("P" + tag);
		partner.setCompany(company);
		partner.save();
		AddressBook book = AddressBook.CreateEdit(company, 0, "Book " + tag, null, true);
		link(book, contact(company, partner, "Fay", "fay@p.test"), false);
		link(book, contact(company, partner, "Gus", "gus@p.test"), true);

		// With partner id 0, the entry's e-mail field holds the book's name.
		assertEquals("Book " + tag, AddressBook.ObjectToContact(book, 0).getEmail());
		// With the partner's id, Gus, linked as primary, is chosen over Fay, who was linked first.
		assertEquals("gus@p.test", AddressBook.ObjectToContact(book, partner.getId()).getEmail());
	}
}
