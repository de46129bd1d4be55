/*
 * Checks the list of built-in variables with and without the extra set selected by the flag, and
 * the name parts offered to the file name builder, which mirror that list.
 */
package com.draradex.noms.app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import models.reports.configs.file.OutputFile;

import org.junit.Test;

/**
 * The built-in variables: the SmartEngine ones only for SmartEngine reports, and the parts the file
 * name builder offers.
 */
public class VariablesListTest {

	/**
	 * Pulls the name field of each entry.
	 */
	private static List<String> names(List<JsonNode> vars) {
		return vars.stream().map(var -> var.get("name").asText()).collect(Collectors.toList());
	}

	@Test
	public void smartEngineVariablesOnlyForSmartEngineReports() {
		List<String> plain = names(VariablesList.list(false));
		List<String> smart = names(VariablesList.list(true));
		assertTrue(plain.contains("DATE"));
		assertFalse(plain.contains("VAR1"));
		// The extended list is the plain list plus extra names, and together they match every key
		// of varsList.
		assertTrue(smart.containsAll(plain));
		assertTrue(smart.containsAll(List.of("VAR1", "AMOUNT", "CURRENCY")));
		assertEquals(VariablesList.varsList.keySet(), Set.copyOf(smart));

		// Each entry carries its name in angle brackets as its value, and a src field marking
		// which set it comes from.
		JsonNode amount = VariablesList.list(true).get(smart.indexOf("AMOUNT"));
		assertEquals("<AMOUNT>", amount.get("value").asText());
		assertEquals(VariablesList.SRC_SMART_ENGINE, amount.get("src").asText());
	}

	@Test
	public void fileNamePartsStartWithFreeTextOnlyForTheFileList() {
		// The first flag of filenameArray picks the extended list, and the second puts FREE_TEXT
		// in front.
		List<String> fileList = VariablesList.filenameArray(false, true);
		assertEquals(OutputFile.FREE_TEXT, fileList.get(0));
		assertEquals(names(VariablesList.list(false)), fileList.subList(1, fileList.size()));
		assertEquals(names(VariablesList.list(true)), VariablesList.filenameArray(true, false));
	}
}
