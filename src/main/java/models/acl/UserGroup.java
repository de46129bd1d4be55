package models.acl;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToMany;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import models.acl.defines.ACLSubject;
import models.users.User;

/**
 * A group of users. Its rights are its ACL rows (ACLContainer rows whose userGroup is this group):
 * one row per container and subject. An admin group's members are administrators
 * (User.inAdminGroup); a default group is given to users that belong to no group
 * (User.rebuildUserToDefaultGroupsACL). Deleting a group only flags it.
 */
@Entity
@Table(name = "user_groups")
@Getter
@Setter
public class UserGroup extends Model {

	public static final Finder<Integer, UserGroup> find = new Finder<>(UserGroup.class);

	@Id
	private Integer id;

	@Column(nullable = false, unique = true, length = 100)
	private String name;

	@Column(length = 1000)
	private String description;

	private boolean admin;

	private boolean defaultGroup;

	private boolean deleted;

	@JsonIgnore
	@ManyToMany(mappedBy = "groups")
	private List<User> users = new ArrayList<>();

	@JsonIgnore
	@OneToMany(mappedBy = "userGroup", cascade = CascadeType.ALL)
	private List<ACLContainer> acls = new ArrayList<>();

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	/** The group with this id (also when deleted), or null. */
	public static UserGroup getbyid(int id) {
		return find.byId(id);
	}

	/** The groups that are not deleted, by name. */
	public static List<UserGroup> allGroups() {
		return find.query().where()
				.eq("deleted", false)
				.orderBy().asc("name")
				.orderBy().asc("id")
				.findList();
	}

	/** The groups (not deleted) that users without any group are given. */
	public static List<UserGroup> getDefaultGroups() {
		return find.query().where()
				.eq("deleted", false)
				.eq("defaultGroup", true)
				.orderBy().asc("id")
				.findList();
	}

	/** This group's ACL row for the subject in the container, or null when it has none. */
	public ACLContainer getAcl(ACLContainer container, ACLSubject subject) {
		return ACLContainer.find.query().where()
				.eq("container", container)
				.eq("userGroup", this)
				.eq("subject", subject)
				.setMaxRows(1)
				.findOne();
	}
}
