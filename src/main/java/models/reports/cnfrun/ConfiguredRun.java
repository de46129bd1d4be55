package models.reports.cnfrun;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.PagedList;
import io.ebean.annotation.DbJson;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import models.Paging;
import models.users.User;

/**
 * A named set of run settings (content: setting key to value) for a run mode ("b2win" or "mm"),
 * that a console run names to override its report's defaults. Deleted runs are marked, not
 * removed; names are unique among the runs that are not deleted.
 */
@Entity
@Table(name = "configured_runs")
@Getter
@Setter
public class ConfiguredRun extends Model {

	public static final Finder<Integer, ConfiguredRun> find = new Finder<>(ConfiguredRun.class);

	private static final ObjectMapper MAPPER = new ObjectMapper();

	@Id
	private Integer id;

	@Column(nullable = false, length = 100)
	private String name;

	@Column(length = 20)
	private String runMode = "b2win";

	@DbJson
	private Map<String, Object> content = new LinkedHashMap<>();

	@ManyToOne
	private User owner;

	private boolean deleted;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	/** The run with this id, deleted or not. */
	public static ConfiguredRun getbyid(int id) {
		return find.byId(id);
	}

	/** Number of runs that are not deleted. */
	public static int getTotalConfiguredRuns() {
		return find.query().where().eq("deleted", false).findCount();
	}

	/**
	 * One page (page counts from 1) of the runs that are not deleted whose name contains search.
	 * sortBy: id, name, owner, updated, created (anything else sorts by id); order "asc" or "desc"
	 * (any letter case, anything else is ascending).
	 */
	public static PagedList<ConfiguredRun> getPage(String search, int page, int pageSize, String sortBy,
	                                               String order) {
		ExpressionList<ConfiguredRun> where = find.query()
				.fetch("owner")
				.where()
				.eq("deleted", false);
		if (search != null && !search.isBlank()) {
			where.icontains("name", search.trim());
		}
		boolean desc = "desc".equalsIgnoreCase(order == null ? null : order.trim());
		return Paging.page(where, sortProperty(sortBy), desc, "id", page, pageSize);
	}

	private static String sortProperty(String sortBy) {
		if (sortBy == null) {
			return "id";
		}
		switch (sortBy.trim()) {
			case "name":
				return "name";
			case "owner":
				return "owner.id";
			case "updated":
				return "updated";
			case "created":
				return "created";
			default:
				return "id";
		}
	}

	/** True when no run other than crid, and not deleted, has this name (in any letter case). */
	public static boolean is_name_available(int crid, String name) {
		if (name == null) {
			return false;
		}
		return find.query()
				.where()
				.eq("deleted", false)
				.ieq("name", name.trim())
				.ne("id", crid)
				.findCount() == 0;
	}

	/**
	 * Creates a run owned by user (crid not above 0) or edits the run crid (IllegalArgumentException
	 * when there is none or it is deleted), with this name, the JSON's "runMode" (kept when absent)
	 * and its "content" object (kept when absent); saves and returns it.
	 */
	public static ConfiguredRun createEditConfiguredRun(int crid, String name, User user, JsonNode json) {
		ConfiguredRun run;
		if (crid > 0) {
			run = find.byId(crid);
			if (run == null || run.isDeleted()) {
				throw new IllegalArgumentException("No configured run with the id " + crid);
			}
		} else {
			run = new ConfiguredRun();
			run.setOwner(user);
		}
		run.setName(name == null ? null : name.trim());
		if (json != null && json.hasNonNull("runMode")) {
			run.setRunMode(json.get("runMode").asText());
		}
		if (json != null && json.hasNonNull("content") && json.get("content").isObject()) {
			run.setContent(MAPPER.convertValue(json.get("content"), new TypeReference<LinkedHashMap<String, Object>>() {
			}));
		}
		run.save();
		return run;
	}

	/** Marks the run crid deleted; nothing when there is none. */
	public static void deleteTempalte(int crid) {
		ConfiguredRun run = find.byId(crid);
		if (run != null && !run.isDeleted()) {
			run.setDeleted(true);
			run.save();
		}
	}
}
