package models.approval;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.JsonNode;

import io.ebean.DB;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.Transaction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

import models.data.Currency;

/**
 * A rule of a user map: documents in currency whose amount lies between fromamount and toamount
 * (each bound inclusive, a missing bound open) go through the rule's steps.
 */
@Entity
@Table(name = "approval_user_map_rules")
@Getter
@Setter
public class ApprovalUserMapRule extends Model {

	public static final Finder<Integer, ApprovalUserMapRule> find = new Finder<>(ApprovalUserMapRule.class);

	@Id
	@Getter(AccessLevel.NONE)
	private Integer uruleid;

	@JsonIgnore
	@ManyToOne(optional = false)
	private ApprovalUserMap umap;

	@ManyToOne
	private Currency currency;

	@Column(precision = 20, scale = 4)
	private BigDecimal fromamount;

	@Column(precision = 20, scale = 4)
	private BigDecimal toamount;

	@OneToMany(mappedBy = "rule", cascade = CascadeType.ALL)
	@OrderBy("ustepid")
	private List<ApprovalUserMapStep> steps = new ArrayList<>();

	public Integer getURuleid() {
		return uruleid;
	}

	/**
	 * The level names of the steps in order, e.g. "L1 > L3".
	 */
	public String getLevelsStr() {
		return steps.stream().map(ApprovalUserMapStep::getName).collect(Collectors.joining(" > "));
	}

	/**
	 * Writes rule uruleid (a new rule when uruleid is 0) of user map umapid from ruleNode: "currency"
	 * (a currency object with a "code", or the code), "fromamount", "toamount". Steps are written
	 * apart (ApprovalUserMapStep.CreateEdit). Returns the rule.
	 *
	 * @throws IllegalArgumentException when the user map or the currency does not exist, the user
	 *                                  map has no rule uruleid, an amount is not a number, or
	 *                                  fromamount exceeds toamount
	 */
	public static ApprovalUserMapRule CreateEdit(int uruleid, int umapid, JsonNode ruleNode) {
		ApprovalUserMap umap = ApprovalUserMap.find.byId(umapid);
		if (umap == null) {
			throw new IllegalArgumentException("User map " + umapid + " does not exist");
		}
		ApprovalUserMapRule rule;
		if (uruleid <= 0) {
			rule = new ApprovalUserMapRule();
		} else {
			rule = find.byId(uruleid);
			if (rule == null || !umap.getUmapid().equals(rule.getUmap().getUmapid())) {
				throw new IllegalArgumentException("User map " + umapid + " has no rule " + uruleid);
			}
		}
		rule.setUmap(umap);
		rule.setCurrency(currencyOf(ruleNode));
		rule.setFromamount(amountOf(ruleNode, "fromamount"));
		rule.setToamount(amountOf(ruleNode, "toamount"));
		if (rule.getFromamount() != null && rule.getToamount() != null
				&& rule.getFromamount().compareTo(rule.getToamount()) > 0) {
			throw new IllegalArgumentException("From amount can't exceed to amount");
		}
		rule.save();
		return rule;
	}

	/**
	 * Deletes rule uruleid with its steps.
	 */
	public static void deleteRule(int uruleid) {
		ApprovalUserMapRule rule = find.byId(uruleid);
		if (rule != null) {
			rule.delete();
		}
	}

	/**
	 * Deletes every rule of user map umapid with their steps.
	 */
	public static void deleteAllRulesinUMap(int umapid) {
		try (Transaction transaction = DB.beginTransaction()) {
			List<ApprovalUserMapRule> rules = find.query().where().eq("umap.umapid", umapid).findList();
			DB.deleteAll(rules);
			transaction.commit();
		}
	}

	private static Currency currencyOf(JsonNode ruleNode) {
		JsonNode node = ruleNode == null ? null : ruleNode.get("currency");
		if (node == null || node.isNull()) {
			return null;
		}
		String code = node.isObject() ? (node.hasNonNull("code") ? node.get("code").asText() : null) : node.asText();
		if (code == null || code.isBlank()) {
			return null;
		}
		Currency currency = Currency.getbyid(code);
		if (currency == null) {
			throw new IllegalArgumentException("Currency '" + code + "' does not exist");
		}
		return currency;
	}

	private static BigDecimal amountOf(JsonNode ruleNode, String field) {
		if (ruleNode == null || !ruleNode.hasNonNull(field) || ruleNode.get(field).asText().isBlank()) {
			return null;
		}
		try {
			return new BigDecimal(ruleNode.get(field).asText().trim());
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("The " + field + " '" + ruleNode.get(field).asText() + "' is not a number");
		}
	}
}
