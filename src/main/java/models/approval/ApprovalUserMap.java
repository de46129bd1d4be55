package models.approval;

import com.fasterxml.jackson.databind.JsonNode;

import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.PagedList;
import io.ebean.annotation.SoftDelete;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.CascadeType;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import models.Company;
import models.Paging;
import models.users.User;

/**
 * Ties a buyer to the approval map that signs the buyer's documents in one company, with the rules
 * that pick the levels by currency and amount. A buyer has at most one live user map per company.
 * A deleted user map stays in the table with deleted = true; only getbyid still returns it.
 */
@Entity
@Table(name = "approval_user_maps")
@Getter
@Setter
public class ApprovalUserMap extends Model {

	public static final Finder<Integer, ApprovalUserMap> find = new Finder<>(ApprovalUserMap.class);

	@Id
	private Integer umapid;

	@ManyToOne(optional = false)
	private Company company;

	@ManyToOne(optional = false)
	private User buyer;

	@ManyToOne(optional = false)
	private ApprovalMap map;

	@OneToMany(mappedBy = "umap", cascade = CascadeType.ALL)
	@OrderBy("uruleid")
	private List<ApprovalUserMapRule> rules = new ArrayList<>();

	@SoftDelete
	private boolean deleted;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	/**
	 * The user map with this id, deleted or not; null when there is none.
	 */
	public static ApprovalUserMap getbyid(int umapid) {
		return find.query().setIncludeSoftDeletes().where().idEq(umapid).findOne();
	}

	/**
	 * The buyer's live user map in the company; null when there is none.
	 */
	public static ApprovalUserMap getUMap(User buyer, Company company) {
		if (buyer == null || company == null) {
			return null;
		}
		return find.query()
				.where()
				.eq("buyer", buyer)
				.eq("company", company)
				.orderBy().asc("umapid")
				.setMaxRows(1)
				.findOne();
	}

	/**
	 * True when the buyer has no live user map in the company.
	 */
	public static boolean is_buyer_available(User buyer, Company company) {
		return getUMap(buyer, company) == null;
	}

	public static int getTotalBooks() {
		return find.query().findCount();
	}

	/**
	 * One page (page counts from 1) of live user maps whose buyer (user name, first or last name),
	 * map name or company code or name contains search. sortBy: umapid, buyer, map, company,
	 * created, updated (anything else sorts by umapid); dir "asc" (any case) sorts ascending,
	 * anything else descending.
	 */
	public static PagedList<ApprovalUserMap> getPage(String search, int page, int limit, String sortBy, String dir) {
		ExpressionList<ApprovalUserMap> where = find.query().where();
		if (search != null && !search.isBlank()) {
			String term = search.trim();
			where.or()
					.icontains("buyer.username", term)
					.icontains("buyer.firstname", term)
					.icontains("buyer.lastname", term)
					.icontains("map.name", term)
					.icontains("company.code", term)
					.icontains("company.name", term)
					.endOr();
		}
		return Paging.page(where, sortProperty(sortBy), !"asc".equalsIgnoreCase(dir), "umapid", page, limit);
	}

	private static String sortProperty(String sortBy) {
		if (sortBy == null) {
			return "umapid";
		}
		switch (sortBy.trim().toLowerCase()) {
			case "buyer":
				return "buyer.username";
			case "map":
				return "map.name";
			case "company":
				return "company.code";
			case "created":
				return "created";
			case "updated":
				return "updated";
			default:
				return "umapid";
		}
	}

	/**
	 * Creates a user map of company (isCreation) or edits user map umapid, from umapjson: "buyer" (a
	 * user object with an "id") and "map" (an approval map object with a "mapid"). Rules are written
	 * apart (ApprovalUserMapRule.CreateEdit). Returns the user map.
	 *
	 * @throws IllegalArgumentException when the company, buyer or map is missing or unknown, the map
	 *                                  is deleted, or the user map to edit does not exist
	 */
	public static ApprovalUserMap CreateEdit(Company company, int umapid, JsonNode umapjson, boolean isCreation) {
		if (company == null) {
			throw new IllegalArgumentException("Company can't be empty");
		}
		JsonNode buyerNode = umapjson == null ? null : umapjson.get("buyer");
		User buyer = buyerNode != null && buyerNode.hasNonNull("id") ? User.getuserbyid(buyerNode.get("id").asInt()) : null;
		if (buyer == null) {
			throw new IllegalArgumentException("Buyer can't be empty");
		}
		JsonNode mapNode = umapjson.get("map");
		ApprovalMap map = null;
		if (mapNode != null && mapNode.isObject() && mapNode.hasNonNull("mapid")) {
			map = ApprovalMap.find.byId(mapNode.get("mapid").asInt());
		} else if (mapNode != null && mapNode.canConvertToInt()) {
			map = ApprovalMap.find.byId(mapNode.asInt());
		}
		if (map == null) {
			throw new IllegalArgumentException("Approval map can't be empty");
		}
		ApprovalUserMap umap;
		if (isCreation) {
			umap = new ApprovalUserMap();
		} else {
			umap = find.byId(umapid);
			if (umap == null) {
				throw new IllegalArgumentException("User map " + umapid + " does not exist");
			}
		}
		umap.setCompany(company);
		umap.setBuyer(buyer);
		umap.setMap(map);
		umap.save();
		return umap;
	}

	/**
	 * Marks user map umapid deleted.
	 */
	public static void deleteMap(int umapid) {
		ApprovalUserMap umap = find.byId(umapid);
		if (umap != null) {
			umap.delete();
		}
	}
}
