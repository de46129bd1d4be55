package com.draradex.noms.exportimport;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;

import models.reports.configs.items.Design;
import models.wizard.WizardB2W;

import play.libs.Json;

/**
 * Reads back a B2Design design that was downloaded as a JSON file (the WizardB2W object as the
 * wizard's download gives it) into a new WizardB2W object of a design.
 */
public class ImportRun {

	/** The mapper for the import files: the program's JSON mapper, skipping properties it does not know. */
	public static ObjectMapper initMapper() {
		return Json.newDefaultMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	}

	/** Throws unless the file holds a B2Design object of this type (pdf, excel or xml). */
	public static void checkImportB2WObject(ObjectMapper mapper, String path, String type) throws Exception {
		JsonNode node = mapper.readTree(new File(path));
		if (node == null || !node.isObject() || !node.hasNonNull("format")) {
			throw new Exception("The file is not a B2Design file!");
		}
		if (!node.get("format").asText().equals(type)) {
			throw new Exception("The file is a B2Design file of type '" + node.get("format").asText()
					+ "', not '" + type + "'!");
		}
	}

	/** A new WizardB2W object of the design, saved, with the configuration that the file holds. */
	public static WizardB2W importWizardB2WFile(ObjectMapper mapper, String path, Design design) throws Exception {
		return mapper.readValue(new File(path), WizardB2W.class).createCopyTo(null, design);
	}
}
