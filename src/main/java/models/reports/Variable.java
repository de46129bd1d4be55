package models.reports;

import com.fasterxml.jackson.databind.JsonNode;

import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.annotation.DbJson;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * A custom variable: a global one (no report) or one of a report. Its type (e.g. "glb") and its
 * JSON data (e.g. the database id and query that give its value) come from the client. A name is
 * used once per report and once among the global variables.
 */
@Entity
@Table(name = "report_variables")
@Getter
@Setter
public class Variable extends Model {

	public static final Finder<Integer, Variable> find = new Finder<>(Variable.class);

	@Id
	private Integer id;

	@Column(nullable = false, length = 100)
	private String name;

	@Column(length = 50)
	private String type;

	@ManyToOne
	private Report report;

	@DbJson
	private JsonNode data;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	public static Variable getbyid(Integer id) {
		if (id == null) {
			return null;
		}
		return find.byId(id);
	}

	/** The variables of the report by name, or the global variables when report is null. */
	public static List<Variable> getReportVars(Report report) {
		return scope(report).orderBy().asc("name").orderBy().asc("id").findList();
	}

	/** The variable of this name (in any letter case) of the report, or global when report is null. */
	public static Variable getbyname(Report report, String name) {
		if (name == null) {
			return null;
		}
		return scope(report).ieq("name", name.trim()).setMaxRows(1).findOne();
	}

	/** True when the report (global when null) has no variable of this name. */
	public static boolean is_name_available(Report report, String name) {
		return name != null && getbyname(report, name) == null;
	}

	/**
	 * Creates a variable (id not above 0) or edits the variable id (IllegalArgumentException when
	 * there is none), with this type, report (null: global) and name, and the JSON's "data"
	 * object as its data; saves and returns it.
	 */
	public static Variable createUpdate(int id, String type, Report report, String name, JsonNode json) {
		Variable var;
		if (id > 0) {
			var = find.byId(id);
			if (var == null) {
				throw new IllegalArgumentException("No variable with the id " + id);
			}
		} else {
			var = new Variable();
		}
		var.setType(type);
		var.setReport(report);
		var.setName(name == null ? null : name.trim());
		if (json != null && json.hasNonNull("data")) {
			var.setData(json.get("data"));
		}
		var.save();
		return var;
	}

	public void deleteVar() {
		delete();
	}

	private static ExpressionList<Variable> scope(Report report) {
		if (report == null) {
			return find.query().where().isNull("report");
		}
		return find.query().where().eq("report", report);
	}
}
