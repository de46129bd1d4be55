package models;

import com.draradex.noms.app.helpers.NOMSContact;

import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.PagedList;
import io.ebean.annotation.WhenCreated;

import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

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
 * A contact's membership of an e-mail group.
 */
@Entity
@Table(name = "group_contacts", uniqueConstraints = @UniqueConstraint(columnNames = {"group_id", "contact_id"}))
@Getter
@Setter
public class GroupContact extends Model {

	public static final Finder<Integer, GroupContact> find = new Finder<>(GroupContact.class);

	@Id
	private Integer id;

	@ManyToOne(optional = false)
	@JoinColumn(name = "group_id")
	private Group group;

	@ManyToOne(optional = false)
	@JoinColumn(name = "contact_id")
	private Contact contact;

	@WhenCreated
	private Date created;

	/**
	 * One page (page counts from 1) of the members of the group (groupid > 0; else of every group)
	 * whose contact name or e-mail contains search. sortBy: contactname, contactemail (or email), id,
	 * created (anything else sorts by contact name); dir "desc" sorts downwards, anything else
	 * upwards.
	 */
	public static PagedList<GroupContact> getPage(int groupid, String search, int page, int limit, String sortBy,
	                                              String dir) {
		ExpressionList<GroupContact> where = find.query()
				.fetch("contact")
				.where();
		if (groupid > 0) {
			where.eq("group.id", groupid);
		}
		if (search != null && !search.isBlank()) {
			where.or()
					.icontains("contact.name", search.trim())
					.icontains("contact.email", search.trim())
					.endOr();
		}
		return Paging.page(where, sortProperty(sortBy), "desc".equalsIgnoreCase(dir), "id", page, limit);
	}

	/** One page of the group members (as getPage finds them, by contact name) as contact entries. */
	public static List<NOMSContact> getContactsList(int groupid, int page, int limit, String search) {
		return getPage(groupid, search, page, limit, "contactname", "asc").getList().stream()
				.map(GroupContact::ObjectToContact).collect(Collectors.toList());
	}

	/** The member as a contact entry of kind "groupcontact": its id, its contact's name and address. */
	public static NOMSContact ObjectToContact(GroupContact member) {
		Contact contact = member.getContact();
		return new NOMSContact(member.getId(), contact.getName(), "groupcontact", contact.getEmail());
	}

	private static String sortProperty(String sortBy) {
		if (sortBy == null) {
			return "contact.name";
		}
		switch (sortBy.toLowerCase()) {
			case "contactemail":
			case "email":
				return "contact.email";
			case "id":
				return "id";
			case "created":
				return "created";
			default:
				return "contact.name";
		}
	}
}
