package models;

import models.bps.BP;
import models.contacts.Contact;

/** Companies, contacts, e-mail groups and address book entries that the tests make. */
public final class ContactsData {

	private ContactsData() {
	}

	public static Company company(String code) {
		Company company = new Company();
		company.setCode(code);
		company.setName("Company " + code);
		company.save();
		return company;
	}

	public static Contact contact(Company company, BP bp, String name, String email) {
		Contact contact = new Contact();
		contact.setCompany(company);
		contact.setBp(bp);
		contact.setName(name);
		contact.setEmail(email);
		contact.save();
		return contact;
	}

	/** A group of the company with these contacts as members. */
	public static Group group(Company company, String name, Contact... members) {
		Group group = new Group();
		group.setCompany(company);
		group.setName(name);
		group.save();
		for (Contact member : members) {
			GroupContact link = new GroupContact();
			link.setGroup(group);
			link.setContact(member);
			link.save();
		}
		return group;
	}

	/** Puts the contact in the book. */
	public static void link(AddressBook book, Contact contact, boolean primary) {
		LinkContact link = new LinkContact();
		link.setAddressBook(book);
		link.setContact(contact);
		link.setPrimaryContact(primary);
		link.save();
	}
}
