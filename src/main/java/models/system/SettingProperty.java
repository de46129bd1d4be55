package models.system;

import com.fasterxml.jackson.databind.JsonNode;

import io.ebean.DB;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.Transaction;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One setting, a name and a text value: the system settings of the settings page (custom = false)
 * and the properties that administrators add themselves (custom = true). Names are unique. The
 * readers (getSettingsString, getSettingsBoolean, getSettingsInteger) give the stored value, or a
 * default when the name has no row.
 */
@Entity
@Table(name = "setting_properties")
public class SettingProperty extends Model {

	private static final Logger log = LoggerFactory.getLogger(SettingProperty.class);

	public static final Finder<Long, SettingProperty> find = new Finder<>(SettingProperty.class);

	/** The member of an EditSettings object that holds custom properties, name to value. */
	public static final String CUSTOMS = "customs";

	@Id
	private Long id;

	@Column(nullable = false, unique = true)
	private String name;

	@Lob
	private String value;

	private boolean custom;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/** The value, "" when none is stored. */
	public String getValue() {
		return value == null ? "" : value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public boolean isCustom() {
		return custom;
	}

	public void setCustom(boolean custom) {
		this.custom = custom;
	}

	public Date getCreated() {
		return created;
	}

	public Date getUpdated() {
		return updated;
	}

	/** The setting with this name, or null. */
	public static SettingProperty getSettingsObject(String name) {
		if (name == null || name.trim().isEmpty()) {
			return null;
		}
		return find.query().where().eq("name", name.trim()).setMaxRows(1).findOne();
	}

	/** The value of the setting, or "" when it has no row. */
	public static String getSettingsString(String name) {
		SettingProperty prop = getSettingsObject(name);
		return prop == null ? "" : prop.getValue();
	}

	/** True when the setting's value is "true" (any case); false when it has no row. */
	public static boolean getSettingsBoolean(String name) {
		SettingProperty prop = getSettingsObject(name);
		return prop != null && Boolean.parseBoolean(prop.getValue().trim());
	}

	/** The value of the setting as a number, or def when it has no row, is empty or is no integer. */
	public static int getSettingsInteger(String name, int def) {
		SettingProperty prop = getSettingsObject(name);
		if (prop == null || prop.getValue().trim().isEmpty()) {
			return def;
		}
		try {
			return Integer.parseInt(prop.getValue().trim());
		} catch (NumberFormatException e) {
			log.warn("Setting {} = '{}' is no integer, using {}", name, prop.getValue(), def);
			return def;
		}
	}

	/** Name to value of the custom properties (custom = true) or of the system settings, by name. */
	public static Map<String, String> getSettings(boolean custom) {
		Map<String, String> settings = new LinkedHashMap<>();
		for (SettingProperty prop : getAllSettings(custom)) {
			settings.put(prop.getName(), prop.getValue());
		}
		return settings;
	}

	/** The custom properties (custom = true) or the system settings, by name. */
	public static List<SettingProperty> getAllSettings(boolean custom) {
		return find.query().where().eq("custom", custom).orderBy().asc("name").findList();
	}

	/**
	 * Stores every member of the settings object as the value of the setting of that name: a
	 * string, number or boolean as its text, null as "", an array or object as its JSON text. The
	 * members of a nested {@value #CUSTOMS} object are stored the same way as custom properties. A
	 * name without a row gets one (a custom property when it came in {@value #CUSTOMS}) when
	 * addMissing is true, else it is skipped; an existing setting keeps its custom flag. All or
	 * nothing: returns true once everything is stored, false when settings is not a JSON object.
	 */
	public static boolean EditSettings(JsonNode settings, boolean addMissing) {
		if (settings == null || !settings.isObject()) {
			return false;
		}
		try (Transaction transaction = DB.beginTransaction()) {
			Iterator<Map.Entry<String, JsonNode>> fields = settings.fields();
			while (fields.hasNext()) {
				Map.Entry<String, JsonNode> field = fields.next();
				if (CUSTOMS.equals(field.getKey()) && field.getValue().isObject()) {
					Iterator<Map.Entry<String, JsonNode>> customs = field.getValue().fields();
					while (customs.hasNext()) {
						Map.Entry<String, JsonNode> custom = customs.next();
						store(custom.getKey(), custom.getValue(), true, addMissing);
					}
				} else {
					store(field.getKey(), field.getValue(), false, addMissing);
				}
			}
			transaction.commit();
		}
		return true;
	}

	private static void store(String name, JsonNode value, boolean custom, boolean addMissing) {
		if (name == null || name.trim().isEmpty()) {
			return;
		}
		SettingProperty prop = getSettingsObject(name);
		if (prop == null) {
			if (!addMissing) {
				return;
			}
			prop = new SettingProperty();
			prop.setName(name.trim());
			prop.setCustom(custom);
		}
		if (value == null || value.isNull() || value.isMissingNode()) {
			prop.setValue("");
		} else {
			prop.setValue(value.isValueNode() ? value.asText() : value.toString());
		}
		prop.save();
	}
}
