package com.draradex.wizard.models.configuration;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * The XML output of a B2Design XML design, kept as JSON in its WizardB2W object: the root element,
 * the elements of one record under it, and the XML schema (XSD) that describes them.
 */
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class XmlSettings {

	private String root = "report";

	private String record = "record";

	private List<String> elements = new ArrayList<>();

	private String schema = "";

	/** Writes the schema anew from the root, record and element names (every element a string). */
	public void updateSchema() {
		StringBuilder xsd = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
				.append("<xs:schema xmlns:xs=\"http://www.w3.org/2001/XMLSchema\">\n")
				.append(" <xs:element name=\"").append(root).append("\"><xs:complexType><xs:sequence>\n")
				.append("  <xs:element name=\"").append(record)
				.append("\" minOccurs=\"0\" maxOccurs=\"unbounded\"><xs:complexType><xs:sequence>\n");
		for (String element : elements) {
			xsd.append("   <xs:element name=\"").append(element).append("\" type=\"xs:string\" minOccurs=\"0\"/>\n");
		}
		schema = xsd.append("  </xs:sequence></xs:complexType></xs:element>\n")
				.append(" </xs:sequence></xs:complexType></xs:element>\n</xs:schema>\n").toString();
	}
}
