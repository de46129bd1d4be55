package models.reports;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.ebean.Finder;
import io.ebean.Model;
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

/**
 * A named type that SmartEngine key assignments can give a report. Names are unique, compared
 * without regard to letter case.
 */
@Entity
@Table(name = "report_types")
@Getter
@Setter
public class ReportType extends Model {

	public static final Finder<Integer, ReportType> find = new Finder<>(ReportType.class);

	@Id
	private Integer id;

	@Column(nullable = false, length = 100, unique = true)
	private String name;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	public static ReportType getbyid(int id) {
		return find.byId(id);
	}

	/** Every report type, by name. */
	public static List<ReportType> getList() {
		return find.query().orderBy().asc("name").orderBy().asc("id").findList();
	}

	/** True when no report type has this name (in any letter case). */
	public static boolean is_name_available(String name) {
		if (name == null) {
			return false;
		}
		return find.query().where().ieq("name", name.trim()).findCount() == 0;
	}

	/** Saves a new report type named by the object's "name". */
	public static ReportType addReportType(ObjectNode object) {
		if (object == null || !object.hasNonNull("name") || object.get("name").asText().trim().isEmpty()) {
			throw new IllegalArgumentException("A report type needs a name");
		}
		ReportType type = new ReportType();
		type.setName(object.get("name").asText().trim());
		type.save();
		return type;
	}

	public void deleteType() {
		delete();
	}
}
