package models.acl;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.Getter;
import lombok.Setter;

import models.acl.defines.ACLSubject;

/**
 * Access control, in two kinds of rows of one table.
 * <ul>
 * <li>A container (container null): what its rights apply to, named by objtype and objid: the
 * system-wide rights ("system", 0, see getSystemDefault) or one object's (e.g. "report", report id).</li>
 * <li>An ACL row (container set): grants (allowed) or refuses one subject to one user group inside
 * that container. A group holds at most one row per container and subject.</li>
 * </ul>
 * A group that has no row for a subject in a container does not have that right there.
 */
@Entity
@Table(name = "acl_containers", uniqueConstraints = {
		@UniqueConstraint(columnNames = {"objtype", "objid"}),
		@UniqueConstraint(columnNames = {"container_id", "user_group_id", "subject"})})
@Getter
@Setter
public class ACLContainer extends Model {

	public static final String SYSTEM = "system";

	public static final Finder<Long, ACLContainer> find = new Finder<>(ACLContainer.class);

	@Id
	private Long id;

	/** Set on containers only. */
	@Column(length = 30)
	private String objtype;

	private long objid;

	/** Set on ACL rows only: the container the row belongs to. */
	@JsonIgnore
	@ManyToOne
	private ACLContainer container;

	@JsonIgnore
	@ManyToOne
	private UserGroup userGroup;

	@Enumerated(EnumType.STRING)
	@Column(length = 40)
	private ACLSubject subject;

	private boolean allowed;

	/** A container's ACL rows. */
	@JsonIgnore
	@OneToMany(mappedBy = "container", cascade = CascadeType.ALL)
	private List<ACLContainer> rows = new ArrayList<>();

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	/** The container of the system-wide rights, made when it does not exist yet. */
	public static ACLContainer getSystemDefault() {
		return getOrCreate(SYSTEM, 0);
	}

	/** The container for this object, or null. */
	public static ACLContainer getContainer(String objtype, long objid) {
		return find.query().where()
				.isNull("container")
				.eq("objtype", objtype)
				.eq("objid", objid)
				.findOne();
	}

	/** The container for this object, made when it does not exist yet. */
	public static synchronized ACLContainer getOrCreate(String objtype, long objid) {
		ACLContainer container = getContainer(objtype, objid);
		if (container == null) {
			container = new ACLContainer();
			container.setObjtype(objtype);
			container.setObjid(objid);
			container.save();
		}
		return container;
	}

	/**
	 * The ACL rows of the container for the subject that belong to one of the groups (deleted groups
	 * left out).
	 */
	public static List<ACLContainer> getRows(ACLContainer container, Collection<UserGroup> groups, ACLSubject subject) {
		if (container == null || groups == null || groups.isEmpty() || subject == null) {
			return new ArrayList<>();
		}
		return find.query().where()
				.eq("container", container)
				.in("userGroup", groups)
				.eq("userGroup.deleted", false)
				.eq("subject", subject)
				.findList();
	}

	/** True when one of the groups (not deleted) has an allowed row for the subject in the container. */
	public static boolean isGranted(ACLContainer container, Collection<UserGroup> groups, ACLSubject subject) {
		for (ACLContainer row : getRows(container, groups, subject)) {
			if (row.isAllowed()) {
				return true;
			}
		}
		return false;
	}

	/** True for a container, false for an ACL row. */
	@JsonIgnore
	public boolean isContainer() {
		return container == null;
	}
}
