package models.approval;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.Getter;
import lombok.Setter;

import models.users.User;

/**
 * One level of an approval map, named L1..L7: the manager who signs at this level and an optional
 * backup manager (used when activebackup is set).
 */
@Entity
@Table(name = "approval_map_levels", uniqueConstraints = @UniqueConstraint(columnNames = {"map_mapid", "name"}))
@Getter
@Setter
public class ApprovalMapLevel extends Model {

	public static final Finder<Integer, ApprovalMapLevel> find = new Finder<>(ApprovalMapLevel.class);

	@Id
	private Integer levelid;

	@JsonIgnore
	@ManyToOne(optional = false)
	private ApprovalMap map;

	@Column(nullable = false, length = 10)
	private String name;

	private String description;

	@ManyToOne
	private User manager;

	@ManyToOne
	private User backup;

	private boolean activebackup;

	private boolean usebmsign;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	/**
	 * The level's number (3 for L3), written as "id" in JSON: the map editor sends it back as the
	 * level's index.
	 */
	@JsonProperty("id")
	public int getLevelNumber() {
		if (name != null && name.length() > 1 && (name.charAt(0) == 'L' || name.charAt(0) == 'l')) {
			try {
				return Integer.parseInt(name.substring(1).trim());
			} catch (NumberFormatException e) {
				return 0;
			}
		}
		return 0;
	}

	/**
	 * The levels of a map, by name (L1 first).
	 */
	public static List<ApprovalMapLevel> getMapLevels(int mapid) {
		return find.query()
				.where()
				.eq("map.mapid", mapid)
				.orderBy().asc("name")
				.findList();
	}

	private static ApprovalMapLevel getMapLevel(int mapid, String name) {
		return find.query()
				.where()
				.eq("map.mapid", mapid)
				.eq("name", name)
				.findOne();
	}

	/**
	 * Writes the level called name of map mapid from lvlNode (description, manager and backup as
	 * user objects with an "id", activebackup, usebmsign), creating it when the map has no level of
	 * that name yet, and returns it.
	 *
	 * @throws IllegalArgumentException when the map does not exist or lvlNode names no manager
	 */
	public static ApprovalMapLevel CreateEdit(int mapid, String name, JsonNode lvlNode, boolean isCreation) {
		ApprovalMap map = ApprovalMap.find.byId(mapid);
		if (map == null) {
			throw new IllegalArgumentException("Approval map " + mapid + " does not exist");
		}
		if (name == null || name.isBlank()) {
			throw new IllegalArgumentException("Level name can't be empty");
		}
		User manager = userOf(lvlNode, "manager");
		if (manager == null) {
			throw new IllegalArgumentException("Level " + name + " needs a manager");
		}
		ApprovalMapLevel level = getMapLevel(mapid, name.trim());
		if (level == null) {
			level = new ApprovalMapLevel();
			level.setMap(map);
			level.setName(name.trim());
		}
		level.setDescription(lvlNode.hasNonNull("description") ? lvlNode.get("description").asText() : null);
		level.setManager(manager);
		level.setBackup(userOf(lvlNode, "backup"));
		level.setActivebackup(lvlNode.hasNonNull("activebackup") && lvlNode.get("activebackup").asBoolean());
		level.setUsebmsign(lvlNode.hasNonNull("usebmsign") && lvlNode.get("usebmsign").asBoolean());
		level.save();
		return level;
	}

	/**
	 * Deletes the level called name of map mapid, if there is one.
	 */
	public static void deleteLevel(int mapid, String name) {
		find.query()
				.where()
				.eq("map.mapid", mapid)
				.eq("name", name)
				.delete();
	}

	private static User userOf(JsonNode node, String field) {
		if (node == null || !node.hasNonNull(field)) {
			return null;
		}
		JsonNode user = node.get(field);
		if (user.isObject()) {
			return user.hasNonNull("id") ? User.getuserbyid(user.get("id").asInt()) : null;
		}
		return user.canConvertToInt() ? User.getuserbyid(user.asInt()) : null;
	}
}
