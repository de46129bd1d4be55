package models.approval;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import models.users.User;

/**
 * One step in the life of an approval document: the manager (and backup manager) asked to sign,
 * the user who acted, the step's status and type. The newest item of a document is its current
 * step.
 */
@Entity
@Table(name = "approval_document_items")
@Getter
@Setter
public class ApprovalDocumentItem extends Model {

	public static final Finder<Long, ApprovalDocumentItem> find = new Finder<>(ApprovalDocumentItem.class);

	@Id
	private Long id;

	@JsonIgnore
	@ManyToOne(optional = false)
	private ApprovalDocument document;

	@Column(nullable = false)
	private ApprovalStatus status;

	@Column(length = 50)
	private String type;

	@JsonIgnore
	@ManyToOne
	private User performedBy;

	@JsonIgnore
	@ManyToOne
	private User manager;

	@JsonIgnore
	@ManyToOne
	private User backupManager;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	public String getPerformedByName() {
		return performedBy == null ? null : performedBy.getDisplayName();
	}

	public String getManagerName() {
		return manager == null ? null : manager.getDisplayName();
	}

	public String getBackupManagerName() {
		return backupManager == null ? null : backupManager.getDisplayName();
	}
}
