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
 * A character encoding that input files can be in; code is the Java charset name (for example
 * "UTF-8"), unique.
 */
@Entity
@Table(name = "encodings")
@Getter
@Setter
public class Encoding extends Model {

	public static final Finder<Integer, Encoding> find = new Finder<>(Encoding.class);

	@Id
	private Integer id;

	@Column(nullable = false, length = 100, unique = true)
	private String code;

	@Column(nullable = false)
	private String name;

	@Column(length = 1000)
	private String description;

	/** Every encoding, by name. */
	public static List<Encoding> getList() {
		return find.query().orderBy().asc("name").orderBy().asc("id").findList();
	}

	/** The encoding with this id, or null. */
	public static Encoding getbyid(int id) {
		return find.byId(id);
	}

	/** The encoding with this code, or null. */
	public static Encoding getbycode(String code) {
		if (code == null || code.trim().isEmpty()) {
			return null;
		}
		return find.query().where().eq("code", code.trim()).setMaxRows(1).findOne();
	}

	/** True when no encoding has this code (surrounding spaces ignored). */
	public static boolean is_code_available(String code) {
		return code != null && !code.trim().isEmpty() && getbycode(code) == null;
	}

	/**
	 * Creates an encoding from "code", "name" and "description". Throws IllegalArgumentException
	 * when code or name is empty or the code is taken.
	 */
	public static Encoding addEncoding(ObjectNode object) {
		Encoding encoding = new Encoding();
		encoding.fill(object);
		if (!is_code_available(encoding.getCode())) {
			throw new IllegalArgumentException("Encoding code '" + encoding.getCode() + "' already exists!");
		}
		encoding.save();
		return encoding;
	}

	/**
	 * Sets code, name and description of the encoding with this id. Throws
	 * IllegalArgumentException when it does not exist, code or name is empty, or the code belongs
	 * to another encoding.
	 */
	public static Encoding updateEncoding(int id, ObjectNode object) {
		Encoding encoding = getbyid(id);
		if (encoding == null) {
			throw new IllegalArgumentException("Can't find encoding #" + id + "!");
		}
		encoding.fill(object);
		Encoding sameCode = getbycode(encoding.getCode());
		if (sameCode != null && !sameCode.getId().equals(encoding.getId())) {
			throw new IllegalArgumentException("Encoding code '" + encoding.getCode() + "' already exists!");
		}
		encoding.save();
		return encoding;
	}

	private void fill(ObjectNode object) {
		if (object.hasNonNull("code")) {
			code = object.get("code").asText().trim();
		}
		if (object.hasNonNull("name")) {
			name = object.get("name").asText().trim();
		}
		if (object.has("description")) {
			description = object.hasNonNull("description") ? object.get("description").asText() : null;
		}
		if (code == null || code.isEmpty() || name == null || name.isEmpty()) {
			throw new IllegalArgumentException("Encoding code and name can't be empty!");
		}
	}
}
