package models.approval;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.JsonNode;

import io.ebean.Finder;
import io.ebean.Model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * One step of a user map rule: the name of the map level (L1..L7) that signs at this point. A
 * rule's steps run in the order of their ids.
 */
@Entity
@Table(name = "approval_user_map_steps")
@Getter
@Setter
public class ApprovalUserMapStep extends Model {

	public static final Finder<Integer, ApprovalUserMapStep> find = new Finder<>(ApprovalUserMapStep.class);

	@Id
	private Integer ustepid;

	@JsonIgnore
	@ManyToOne(optional = false)
	private ApprovalUserMapRule rule;

	@Column(nullable = false, length = 10)
	private String name;

	/**
	 * Writes step ustepid (a new step when isCreation) of rule uruleid from stepNode, whose "name" is
	 * the level name or a level object with a "name", and returns it.
	 *
	 * @throws IllegalArgumentException when the rule or the step to edit does not exist, or the
	 *                                  level name is empty
	 */
	public static ApprovalUserMapStep CreateEdit(int ustepid, int uruleid, JsonNode stepNode, boolean isCreation) {
		ApprovalUserMapRule rule = ApprovalUserMapRule.find.byId(uruleid);
		if (rule == null) {
			throw new IllegalArgumentException("User map rule " + uruleid + " does not exist");
		}
		JsonNode nameNode = stepNode == null ? null : stepNode.get("name");
		if (nameNode != null && nameNode.isObject()) {
			nameNode = nameNode.get("name");
		}
		if (nameNode == null || nameNode.isNull() || nameNode.asText().isBlank()) {
			throw new IllegalArgumentException("Step level can't be empty");
		}
		ApprovalUserMapStep step;
		if (isCreation || ustepid <= 0) {
			step = new ApprovalUserMapStep();
		} else {
			step = find.byId(ustepid);
			if (step == null) {
				throw new IllegalArgumentException("User map step " + ustepid + " does not exist");
			}
		}
		step.setRule(rule);
		step.setName(nameNode.asText().trim());
		step.save();
		return step;
	}

	/**
	 * Deletes every step of rule uruleid.
	 */
	public static void deleteAllStepsinRule(int uruleid) {
		find.query().where().eq("rule.uruleid", uruleid).delete();
	}
}
