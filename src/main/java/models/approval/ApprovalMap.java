package models.approval;

import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.PagedList;
import io.ebean.annotation.SoftDelete;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import models.Paging;

/**
 * A named approval map: up to seven levels (ApprovalMapLevel, L1..L7), each with its manager. A
 * deleted map stays in the table with deleted = true; only getbyid still returns it.
 */
@Entity
@Table(name = "approval_maps")
@Getter
@Setter
public class ApprovalMap extends Model {

	public static final Finder<Integer, ApprovalMap> find = new Finder<>(ApprovalMap.class);

	@Id
	private Integer mapid;

	@Column(nullable = false, length = 100)
	private String name;

	@SoftDelete
	private boolean deleted;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	/**
	 * The map with this id, deleted or not; null when there is none.
	 */
	public static ApprovalMap getbyid(int mapid) {
		return find.query().setIncludeSoftDeletes().where().idEq(mapid).findOne();
	}

	/**
	 * The live map with this name (ignoring surrounding blanks); null when there is none.
	 */
	public static ApprovalMap findByName(String name) {
		if (name == null) {
			return null;
		}
		return find.query()
				.where()
				.eq("name", name.trim())
				.orderBy().asc("mapid")
				.setMaxRows(1)
				.findOne();
	}

	/**
	 * True when the name is not blank and no live map has it.
	 */
	public static boolean is_name_available(String name) {
		return name != null && !name.isBlank() && findByName(name) == null;
	}

	/**
	 * All live maps, by name.
	 */
	public static List<ApprovalMap> getList() {
		return find.query().where().orderBy().asc("name").findList();
	}

	public static int getTotalBooks() {
		return find.query().findCount();
	}

	/**
	 * One page (page counts from 1) of live maps whose name contains search. sortBy: mapid, name,
	 * created, updated (anything else sorts by mapid); dir "asc" (any case) sorts ascending,
	 * anything else descending.
	 */
	public static PagedList<ApprovalMap> getPage(String search, int page, int limit, String sortBy, String dir) {
		ExpressionList<ApprovalMap> where = find.query().where();
		if (search != null && !search.isBlank()) {
			where.icontains("name", search.trim());
		}
		return Paging.page(where, sortProperty(sortBy), !"asc".equalsIgnoreCase(dir), "mapid", page, limit);
	}

	private static String sortProperty(String sortBy) {
		if (sortBy == null) {
			return "mapid";
		}
		switch (sortBy.trim().toLowerCase()) {
			case "name":
				return "name";
			case "created":
				return "created";
			case "updated":
				return "updated";
			default:
				return "mapid";
		}
	}

	/**
	 * Creates a map (isCreation) or renames the map mapid, and returns it.
	 *
	 * @throws IllegalArgumentException when the name is blank or the map to edit does not exist
	 */
	public static ApprovalMap CreateEdit(int mapid, String name, boolean isCreation) {
		if (name == null || name.isBlank()) {
			throw new IllegalArgumentException("Approval map name can't be empty");
		}
		ApprovalMap map;
		if (isCreation) {
			map = new ApprovalMap();
		} else {
			map = find.byId(mapid);
			if (map == null) {
				throw new IllegalArgumentException("Approval map " + mapid + " does not exist");
			}
		}
		map.setName(name.trim());
		map.save();
		return map;
	}

	/**
	 * Marks the map deleted. A map that a live user map still uses is kept.
	 *
	 * @throws IllegalStateException when a live user map uses the map
	 */
	public static void deleteMap(int mapid) {
		ApprovalMap map = find.byId(mapid);
		if (map == null) {
			return;
		}
		int users = ApprovalUserMap.find.query().where().eq("map", map).findCount();
		if (users > 0) {
			throw new IllegalStateException("Approval map '" + map.getName() + "' is used by " + users
					+ " user map(s)");
		}
		map.delete();
	}
}
