package models;

import com.draradex.noms.app.helpers.NOMSContact;

import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.PagedList;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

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

/**
 * An e-mail group of one company: a name for a set of contacts (linked through GroupContact).
 */
@Entity
@Table(name = "email_groups")
@Getter
@Setter
public class Group extends Model {

	public static final Finder<Integer, Group> find = new Finder<>(Group.class);

	@Id
	private Integer id;

	@Column(nullable = false)
	private String name;

	@ManyToOne
	private Company company;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	/**
	 * One page (page counts from 1) of the groups of the company (all companies when comp is null)
	 * whose name contains search. sortBy: name, id (or groupid), created, updated (anything else
	 * sorts by name); dir "desc" sorts downwards, anything else upwards.
	 */
	public static PagedList<Group> getPage(Company comp, String search, int page, int limit, String sortBy,
	                                       String dir) {
		ExpressionList<Group> where = find.query().where();
		if (comp != null) {
			where.eq("company", comp);
		}
		if (search != null && !search.isBlank()) {
			where.icontains("name", search.trim());
		}
		return Paging.page(where, sortProperty(sortBy), "desc".equalsIgnoreCase(dir), "id", page, limit);
	}

	/** One page of the groups (as getPage finds them, by name) as contact entries. */
	public static List<NOMSContact> getContactsList(Company comp, int page, int limit, String search) {
		return getPage(comp, search, page, limit, "name", "asc").getList().stream()
				.map(Group::ObjectToContact).collect(Collectors.toList());
	}

	/** The group as a contact entry of kind "group": its id, and its name in place of an address. */
	public static NOMSContact ObjectToContact(Group group) {
		return new NOMSContact(group.getId(), group.getName(), "group", group.getName());
	}

	private static String sortProperty(String sortBy) {
		if (sortBy == null) {
			return "name";
		}
		switch (sortBy.toLowerCase()) {
			case "id":
			case "groupid":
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
