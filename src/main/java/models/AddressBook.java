package models;

import com.draradex.core.defines.OrderDir;
import com.draradex.noms.app.helpers.NOMSContact;
import com.fasterxml.jackson.databind.JsonNode;

import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.PagedList;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * A named list of contacts within one company (the contacts are linked through LinkContact). A
 * deleted book keeps its row with deleted = true; its name is free again for a new book.
 */
@Entity
@Table(name = "address_books")
@Getter
@Setter
public class AddressBook extends Model {

	public static final Finder<Integer, AddressBook> find = new Finder<>(AddressBook.class);

	@Id
	private Integer id;

	@Column(nullable = false)
	private String name;

	@ManyToOne
	private Company company;

	private boolean deleted;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	/** The book with this id, deleted or not; null when there is none. */
	public static AddressBook getbyid(Integer id) {
		return id == null ? null : find.byId(id);
	}

	/**
	 * The books that are not deleted, of one company (all companies when comp is null), whose name
	 * contains search; ordered by name, then id.
	 */
	public static List<AddressBook> getAddressesList(Company comp, String search) {
		ExpressionList<AddressBook> where = find.query().where().eq("deleted", false);
		if (comp != null) {
			where.eq("company", comp);
		}
		if (search != null && !search.isBlank()) {
			where.icontains("name", search.trim());
		}
		return where.orderBy().asc("name").orderBy().asc("id").findList();
	}

	/**
	 * One page (page counts from 1) of the books that are not deleted, of one company (all when comp
	 * is null), whose name contains search. sortBy: name, id (or bookid), created, updated; anything
	 * else sorts by name.
	 */
	public static PagedList<AddressBook> getPage(Company comp, String search, int page, int limit,
	                                             String sortBy, OrderDir order) {
		ExpressionList<AddressBook> where = find.query().where().eq("deleted", false);
		if (comp != null) {
			where.eq("company", comp);
		}
		if (search != null && !search.isBlank()) {
			where.icontains("name", search.trim());
		}
		return Paging.page(where, sortProperty(sortBy), order == OrderDir.DESC, "id", page, limit);
	}

	/**
	 * The book as a contact entry of kind "addressbook": its id and name; the address is the book's
	 * name, or with a business partner (bpid > 0) that partner's primary contact in the book.
	 */
	public static NOMSContact ObjectToContact(AddressBook book, int bpid) {
		String email = bpid > 0 ? LinkContact.getPrimaryContactforBP(bpid, book.getId()) : book.getName();
		return new NOMSContact(book.getId(), book.getName(), "addressbook", email);
	}

	private static String sortProperty(String sortBy) {
		if (sortBy == null) {
			return "name";
		}
		switch (sortBy.toLowerCase()) {
			case "id":
			case "bookid":
				return "id";
			case "created":
				return "created";
			case "updated":
				return "updated";
			default:
				return "name";
		}
	}

	/**
	 * The book (not deleted) of the company with this name, or null; comp null looks among the
	 * books without a company.
	 */
	public static AddressBook findByName(String name, Company comp) {
		if (name == null) {
			return null;
		}
		ExpressionList<AddressBook> where = find.query().where().eq("name", name).eq("deleted", false);
		if (comp == null) {
			where.isNull("company");
		} else {
			where.eq("company", comp);
		}
		return where.orderBy().asc("id").setMaxRows(1).findOne();
	}

	public static boolean is_name_available(String name, Company comp) {
		return findByName(name, comp) == null;
	}

	/**
	 * Saves a new book (isNew) or the existing book with this id under the company with the name.
	 * json is the request body the name was read from; a "name" there is used when name is null.
	 *
	 * @throws IllegalArgumentException without a company or a name
	 * @throws IllegalStateException when the book to edit does not exist or is deleted
	 */
	public static AddressBook CreateEdit(Company comp, int id, String name, JsonNode json, boolean isNew) {
		if (comp == null) {
			throw new IllegalArgumentException("Company can't be empty!");
		}
		if (name == null && json != null && json.hasNonNull("name")) {
			name = json.get("name").asText();
		}
		if (name == null || name.isBlank()) {
			throw new IllegalArgumentException("AddressBook name can't be empty!");
		}
		AddressBook book;
		if (isNew) {
			book = new AddressBook();
		} else {
			book = find.byId(id);
			if (book == null || book.isDeleted()) {
				throw new IllegalStateException("AddressBook " + id + " does not exist!");
			}
		}
		book.setCompany(comp);
		book.setName(name);
		book.save();
		return book;
	}

	/**
	 * Marks the book deleted.
	 *
	 * @throws IllegalStateException when there is no such book or it still has contacts
	 */
	public static void deleteAddressBook(Integer id) {
		AddressBook book = getbyid(id);
		if (book == null) {
			throw new IllegalStateException("AddressBook " + id + " does not exist!");
		}
		if (LinkContact.getTotalABContacts(id) > 0) {
			throw new IllegalStateException("AddressBook " + id + " still has contacts!");
		}
		book.setDeleted(true);
		book.save();
	}

	/**
	 * Deletes the rows of every book of the company with their contact links (the contacts stay).
	 * Returns the number of books deleted.
	 */
	public static int deleteAllAddressBooks(Company comp) {
		if (comp == null) {
			throw new IllegalArgumentException("Company can't be empty!");
		}
		LinkContact.find.query().where().eq("addressBook.company", comp).delete();
		return find.query().where().eq("company", comp).delete();
	}
}
