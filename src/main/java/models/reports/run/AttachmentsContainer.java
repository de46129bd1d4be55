package models.reports.run;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The attachments of a run item ("extra.attachments" in the item's JSON): the files the user added
 * and those already on the server. Until the typed file class exists, its properties are kept as
 * the JSON the client sent, so they survive a save unchanged.
 */
public class AttachmentsContainer {

	private final Map<String, Object> properties = new LinkedHashMap<>();

	@JsonAnyGetter
	public Map<String, Object> getProperties() {
		return properties;
	}

	@JsonAnySetter
	public void setProperty(String name, Object value) {
		properties.put(name, value);
	}
}
