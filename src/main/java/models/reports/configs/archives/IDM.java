package models.reports.configs.archives;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * An Infor Document Management (IDM) archive target of a distribution: the entity (document type)
 * to store in, its attribute mapping, the unique attribute that finds an existing document, and
 * whether to overwrite or add a revision. Held as JSON in the distribution's DMS list and sent by
 * the browser to the IDM connect API.
 */
@Getter
@Setter
public class IDM {

	private String type = "idm";

	private String name = "";

	/** The IDM entity (document type) the document is stored as. */
	private String entityName = "";

	/** Attribute mapping: objects with an attribute "name" and its "value" (text or variables). */
	private List<JsonNode> mapping = new ArrayList<>();

	/** The entities last read from IDM, for the browser's list. */
	private List<JsonNode> lastEntities = new ArrayList<>();

	private boolean synced;

	private boolean override;

	private boolean createRevision;

	private boolean uniqueAttr;

	private String uniqueAttrKey = "";

	private String uniqueAttrValue = "";

	private boolean attachments;

	private String attachPrefix = "";

	private String attachSuffix = "";

	@Getter(AccessLevel.NONE)
	@Setter(AccessLevel.NONE)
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
