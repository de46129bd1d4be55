package models.reports.configs.items;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.JsonNode;

import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import models.reports.Report;
import models.users.User;

/**
 * A macro of a report that an Excel or Word output can run: its name, the format it is for
 * ("type") and its code.
 */
@Entity
@Table(name = "macros")
@Getter
@Setter
public class Macro extends Model {

	public static final Finder<Integer, Macro> find = new Finder<>(Macro.class);

	@Id
	private Integer id;

	@Column(nullable = false)
	private String name;

	@Column(length = 20)
	private String type;

	@Column(length = 1000)
	private String description;

	@Lob
	private String content;

	@JsonIgnore
	@ManyToOne
	private Report report;

	@JsonIgnore
	@ManyToOne
	private User owner;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	public static Macro getbyid(Integer id) {
		return id == null ? null : find.byId(id);
	}

	/** The macros of the report, sorted by name, type, created, updated or id; dir "asc" or "desc". */
	public static List<Macro> getPage(String sortBy, String dir, Integer reportid) {
		String property;
		switch (sortBy == null ? "" : sortBy.trim().toLowerCase()) {
			case "name":
				property = "name";
				break;
			case "type":
				property = "type";
				break;
			case "created":
				property = "created";
				break;
			case "updated":
				property = "updated";
				break;
			default:
				property = "id";
		}
		ExpressionList<Macro> where = find.query().where().eq("report.reportid", reportid);
		if ("desc".equalsIgnoreCase(dir == null ? null : dir.trim())) {
			where.orderBy().desc(property);
		} else {
			where.orderBy().asc(property);
		}
		if (!property.equals("id")) {
			where.orderBy().asc("id");
		}
		return where.findList();
	}

	/** True when the report has no macro of this type with this name (any letter case). */
	public static boolean is_name_available(String name, Report report, String type) {
		return find.query()
				.where()
				.eq("report", report)
				.eq("type", type)
				.ieq("name", name)
				.findCount() == 0;
	}

	/**
	 * Sets the name, type and, from the JSON object, the description and code ("content"); saves
	 * when save is true. False (nothing changed) when the name or type is empty.
	 */
	public boolean saveFromJson(String name, String type, JsonNode json, boolean save) {
		if (name == null || name.isBlank() || type == null || type.isBlank()) {
			return false;
		}
		setName(name.trim());
		setType(type.trim());
		if (json != null) {
			if (json.has("description")) {
				setDescription(json.get("description").asText(""));
			}
			if (json.has("content")) {
				setContent(json.get("content").asText(""));
			}
		}
		if (save) {
			save();
		}
		return true;
	}

	public void deleteMacro() {
		delete();
	}
}
