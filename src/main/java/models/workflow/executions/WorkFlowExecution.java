package models.workflow.executions;

import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.Date;
import java.util.UUID;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.PrePersist;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * One execution of a workflow. Its files live in the folder exec-&lt;id&gt; under the workflow
 * execution folder; the clean-up job removes folders whose execution is gone.
 */
@Entity
@Table(name = "workflow_executions")
@Getter
@Setter
public class WorkFlowExecution extends Model {

	public static final Finder<String, WorkFlowExecution> find = new Finder<>(WorkFlowExecution.class);

	@Id
	@Column(length = 64)
	private String id;

	@Column(length = 20)
	private String status = "new";

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	/** Gives a new execution a random UUID when it has no id yet (Ebean calls public lifecycle methods only). */
	@PrePersist
	public void assignId() {
		if (id == null || id.isEmpty()) {
			id = UUID.randomUUID().toString();
		}
	}

	/** The execution with this id, null when there is none (or the id is null or empty). */
	public static WorkFlowExecution getById(String id) {
		if (id == null || id.isEmpty()) {
			return null;
		}
		return find.byId(id);
	}
}
