package models.reports.configs.archives;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

import models.JsonSettings;

/**
 * An Infor Document Management (IDM) archive target of a distribution: the entity (document type)
 * to store in, its attribute mapping, the unique attribute that finds an existing document, and
 * whether to overwrite or add a revision. Held as JSON in the distribution's DMS list and sent by
 * the browser to the IDM connect API.
 */
@Getter
@Setter
public class IDM extends JsonSettings {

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

}
