package models.data;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.ebean.Finder;
import io.ebean.Model;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * A paper size for report layouts, with a unique name; "A4" and "Letter" are the system paper
 * types that the code relies on.
 */
@Entity
@Table(name = "paper_types")
@Getter
@Setter
public class PaperType extends Model {

	public static final Finder<Integer, PaperType> find = new Finder<>(PaperType.class);

	@Id
	private Integer id;

	@Column(nullable = false, length = 100, unique = true)
	private String name;

	private double width;

	private double height;

	/** Every paper type, by id. */
	public static List<PaperType> getList() {
		return find.query().orderBy().asc("id").findList();
	}

	/** The paper type with this id, or null. */
	public static PaperType getbyid(int id) {
		return find.byId(id);
	}

	/** The paper type with this name, or null. */
	public static PaperType getbyname(String name) {
		if (name == null || name.trim().isEmpty()) {
			return null;
		}
		return find.query().where().eq("name", name.trim()).setMaxRows(1).findOne();
	}

	/** True when no paper type has this name (surrounding spaces ignored). */
	public static boolean is_name_available(String name) {
		return name != null && !name.trim().isEmpty() && getbyname(name) == null;
	}

	/**
	 * Creates a paper type from "name", "width" and "height". Throws IllegalArgumentException when
	 * the name is empty or taken, or a size is not a positive number.
	 */
	public static PaperType addPaperType(ObjectNode object) {
		PaperType paperType = new PaperType();
		paperType.fill(object);
		if (!is_name_available(paperType.getName())) {
			throw new IllegalArgumentException("Paper type name '" + paperType.getName() + "' already exists!");
		}
		paperType.save();
		return paperType;
	}

	/**
	 * Sets name and sizes of the paper type with this id; a field missing from object keeps its
	 * value. Throws IllegalArgumentException when it does not exist, the name belongs to another
	 * paper type or a size is not a positive number.
	 */
	public static PaperType updatePaperType(int id, ObjectNode object) {
		PaperType paperType = getbyid(id);
		if (paperType == null) {
			throw new IllegalArgumentException("Can't find paper type #" + id + "!");
		}
		paperType.fill(object);
		PaperType sameName = getbyname(paperType.getName());
		if (sameName != null && !sameName.getId().equals(paperType.getId())) {
			throw new IllegalArgumentException("Paper type name '" + paperType.getName() + "' already exists!");
		}
		paperType.save();
		return paperType;
	}

	private void fill(ObjectNode object) {
		if (object.hasNonNull("name")) {
			name = object.get("name").asText().trim();
		}
		if (object.hasNonNull("width")) {
			width = size(object, "width");
		}
		if (object.hasNonNull("height")) {
			height = size(object, "height");
		}
		if (name == null || name.isEmpty()) {
			throw new IllegalArgumentException("Paper type name can't be empty!");
		}
		if (!(width > 0 && Double.isFinite(width)) || !(height > 0 && Double.isFinite(height))) {
			throw new IllegalArgumentException("Paper type width and height must be more than 0!");
		}
	}

	private static double size(ObjectNode object, String field) {
		String text = object.get(field).asText().trim();
		try {
			return Double.parseDouble(text);
		} catch (NumberFormatException e) {
			throw new IllegalArgumentException("Paper type " + field + " '" + text + "' is not a number!");
		}
	}
}
