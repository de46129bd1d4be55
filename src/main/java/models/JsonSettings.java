package models;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A settings object stored as JSON that keeps the properties it has no field for and writes them
 * back, so that what the client stored survives a save unchanged.
 */
public abstract class JsonSettings {

	private final Map<String, Object> other = new LinkedHashMap<>();

	@JsonAnyGetter
	public Map<String, Object> otherProperties() {
		return other;
	}

	@JsonAnySetter
	public void setOtherProperty(String key, Object value) {
		other.put(key, value);
	}
}
