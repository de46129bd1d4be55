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
 * A language that reports and users can be set to, keyed by its code (for example "en").
 */
@Entity
@Table(name = "languages")
@Getter
@Setter
public class Language extends Model {

	public static final Finder<String, Language> find = new Finder<>(Language.class);

	@Id
	@Column(length = 20)
	private String code;

	@Column(nullable = false)
	private String name;

	/** Every language, by code. */
	public static List<Language> getList() {
		return find.query().orderBy().asc("code").findList();
	}

	/** The language with this code, or null. */
	public static Language getbyid(String code) {
		if (code == null || code.trim().isEmpty()) {
			return null;
		}
		return find.byId(code.trim());
	}

	/** True when no language has this code (surrounding spaces ignored). */
	public static boolean is_code_available(String code) {
		return code != null && !code.trim().isEmpty() && getbyid(code) == null;
	}

	/**
	 * Creates a language from "code" and "name". Throws IllegalArgumentException when either is
	 * empty or the code is taken.
	 */
	public static Language addLanguage(ObjectNode object) {
		String code = object.hasNonNull("code") ? object.get("code").asText().trim() : "";
		String name = object.hasNonNull("name") ? object.get("name").asText().trim() : "";
		if (code.isEmpty() || name.isEmpty()) {
			throw new IllegalArgumentException("Language code and name can't be empty!");
		}
		if (!is_code_available(code)) {
			throw new IllegalArgumentException("Language code '" + code + "' already exists!");
		}
		Language language = new Language();
		language.setCode(code);
		language.setName(name);
		language.save();
		return language;
	}

	/**
	 * Sets the name of the language with this code from "name"; the code itself never changes.
	 * Throws IllegalArgumentException when the language does not exist or the name is empty.
	 */
	public static Language updateLanguage(String code, ObjectNode object) {
		Language language = getbyid(code);
		if (language == null) {
			throw new IllegalArgumentException("Can't find language '" + code + "'!");
		}
		String name = object.hasNonNull("name") ? object.get("name").asText().trim() : "";
		if (name.isEmpty()) {
			throw new IllegalArgumentException("Language name can't be empty!");
		}
		language.setName(name);
		language.save();
		return language;
	}
}
