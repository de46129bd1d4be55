package models.contacts;

import com.draradex.noms.app.helpers.NOMSContact;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.PagedList;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import models.Company;
import models.LinkContact;
import models.Paging;
import models.bps.BP;

/**
 * A person to mail, of one company and optionally of one business partner. Address books list
 * contacts through LinkContact, e-mail groups through GroupContact.
 */
@Entity
@Table(name = "contacts")
@Getter
@Setter
public class Contact extends Model {

	public static final Finder<Integer, Contact> find = new Finder<>(Contact.class);

	@Id
	private Integer id;

	@Column(nullable = false)
	private String name;

	private String email;

	@ManyToOne
	private Company company;

	@ManyToOne
	private BP bp;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	/**
	 * One page (page counts from 1), by name, of the contacts of one company (companyId > 0) or of
	 * all, in one address book (bookid > 0) or in any or none, whose name or e-mail contains search.
	 */
	public static PagedList<Contact> getPage(int companyId, Integer bookid, String search, int page, int limit) {
		ExpressionList<Contact> where = find.query().where();
		if (companyId > 0) {
			where.eq("company.id", companyId);
		}
		if (bookid != null && bookid > 0) {
			where.in("id", LinkContact.find.query()
					.select("contact.id")
					.where()
					.eq("addressBook.id", bookid)
					.query());
		}
		addSearch(where, search);
		return Paging.page(where, "name", false, "id", page, limit);
	}

	/**
	 * One page (page counts from 1) of the contacts of the company (all companies when comp is null)
	 * whose name or e-mail contains search. sortBy: name, email, id, created, updated (anything else
	 * sorts by name); dir "desc" sorts downwards, anything else upwards.
	 */
	public static List<Contact> getAllContacts(Company comp, String search, int page, int limit, String sortBy,
	                                           String dir) {
		ExpressionList<Contact> where = find.query().where();
		if (comp != null) {
			where.eq("company", comp);
		}
		addSearch(where, search);
		return Paging.slice(where, sortProperty(sortBy), "desc".equalsIgnoreCase(dir), "id", false, page, limit)
				.findList();
	}

	/** One page of the contacts (as getAllContacts finds them, by name) as contact entries of kind "contact". */
	public static List<NOMSContact> getContactsList(Company comp, int page, int limit, String search) {
		return getAllContacts(comp, search, page, limit, "name", "asc").stream()
				.map(contact -> new NOMSContact(contact.getId(), contact.getName(), "contact", contact.getEmail()))
				.collect(Collectors.toList());
	}

	/**
	 * The contact's e-mail addresses as plain-address ("custom") entries under its id and name, one
	 * for each address of its e-mail field (several are separated by ';', ',' or spaces).
	 */
	@JsonIgnore
	public List<NOMSContact> getEmailCustomContact() {
		List<NOMSContact> entries = new ArrayList<>();
		if (email != null) {
			for (String address : email.split("[;,\\s]+")) {
				if (!address.isEmpty()) {
					entries.add(new NOMSContact(id, name, "custom", address));
				}
			}
		}
		return entries;
	}

	/**
	 * Deletes the rows of every contact of the company; the database refuses (foreign key) while one
	 * is still in an address book or an e-mail group. Returns the number of rows deleted.
	 */
	public static int deleteAllContacts(Company comp) {
		if (comp == null) {
			throw new IllegalArgumentException("Company can't be empty!");
		}
		return find.query().where().eq("company", comp).delete();
	}

	private static void addSearch(ExpressionList<Contact> where, String search) {
		if (search != null && !search.isBlank()) {
			where.or()
					.icontains("name", search.trim())
					.icontains("email", search.trim())
					.endOr();
		}
	}

	private static String sortProperty(String sortBy) {
		if (sortBy == null) {
			return "name";
		}
		switch (sortBy.toLowerCase()) {
			case "email":
				return "email";
			case "id":
			case "contactid":
				return "id";
			case "created":
				return "created";
			case "updated":
				return "updated";
			default:
				return "name";
		}
	}
}
