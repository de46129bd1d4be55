package models;

import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.annotation.WhenCreated;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.Getter;
import lombok.Setter;

import models.contacts.Contact;

/**
 * A contact's entry in an address book. Among the contacts of one business partner in a book, the
 * one marked primaryContact is the one mailed when only primary contacts are wanted.
 */
@Entity
@Table(name = "link_contacts", uniqueConstraints = @UniqueConstraint(columnNames = {"address_book_id", "contact_id"}))
@Getter
@Setter
public class LinkContact extends Model {

	public static final Finder<Integer, LinkContact> find = new Finder<>(LinkContact.class);

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	@JoinColumn(name = "address_book_id")
	private AddressBook addressBook;

	@ManyToOne(optional = false)
	@JoinColumn(name = "contact_id")
	private Contact contact;

	private boolean primaryContact;

	@WhenCreated
	private Date created;

	/** The number of contacts in the book. */
	public static int getTotalABContacts(Integer bookid) {
		if (bookid == null) {
			return 0;
		}
		return find.query().where().eq("addressBook.id", bookid).findCount();
	}

	/**
	 * E-mail address of the business partner's primary contact in the book, or null when the book
	 * has none for that partner.
	 */
	public static String getPrimaryContactforBP(int bpid, int bookid) {
		LinkContact link = find.query()
				.fetch("contact")
				.where()
				.eq("addressBook.id", bookid)
				.eq("contact.bp.id", bpid)
				.eq("primaryContact", true)
				.orderBy().asc("id")
				.setMaxRows(1)
				.findOne();
		return link == null ? null : link.getContact().getEmail();
	}
}
