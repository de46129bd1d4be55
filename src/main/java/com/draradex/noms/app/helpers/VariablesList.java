package com.draradex.noms.app.helpers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import models.reports.configs.file.OutputFile;

import play.libs.Json;

/**
 * The built-in variables that report texts (mail subject and body, archive, document and design
 * names) and output file names may use, written &lt;NAME&gt; or &lt;NAME:format&gt;: the general
 * ones, and the SmartEngine ones whose values are marked on the report pages (the page key, the
 * business partner key, VAR1..VAR3, the amount and the currency). A custom variable may not take one
 * of these names.
 */
public final class VariablesList {

	public static final String SRC_SYSTEM = "System Vars";
	public static final String SRC_SMART_ENGINE = "Smart-Engine Vars";

	/** Every built-in variable by name, with the group (src) it is listed under. */
	public static final Map<String, String> varsList;

	/** The formats a &lt;TIME:format&gt; part of a file name may take. */
	public static final List<String> VALUE_TIME = List.of("HHmmss", "HHmm", "HH-mm-ss", "HH.mm.ss");

	/** The formats a &lt;DATE:format&gt; part of a file name may take. */
	public static final List<String> VALUE_DATE = List.of("yyyyMMdd", "yyMMdd", "ddMMyyyy", "MMddyyyy",
			"yyyy-MM-dd", "dd-MM-yyyy", "dd.MM.yyyy");

	static {
		Map<String, String> vars = new LinkedHashMap<>();
		for (String name : List.of("REPORT", "USER", "RUNID", "DATE", "TIME")) {
			vars.put(name, SRC_SYSTEM);
		}
		for (String name : List.of("KEY", "BPKEY", "VAR1", "VAR2", "VAR3", "AMOUNT", "CURRENCY")) {
			vars.put(name, SRC_SMART_ENGINE);
		}
		varsList = Collections.unmodifiableMap(vars);
	}

	private VariablesList() {
	}

	/** The built-in variables (the SmartEngine ones only when ismm) as name, src and value ("&lt;NAME&gt;"). */
	public static List<JsonNode> list(boolean ismm) {
		List<JsonNode> list = new ArrayList<>();
		for (String name : names(ismm)) {
			ObjectNode var = Json.newObject();
			var.put("name", name);
			var.put("src", varsList.get(name));
			var.put("value", "<" + name + ">");
			list.add(var);
		}
		return list;
	}

	/**
	 * The parts the file name builder offers: free text first when isfilelist, then the built-in
	 * variables (the SmartEngine ones only when ismm).
	 */
	public static ArrayList<String> filenameArray(boolean ismm, boolean isfilelist) {
		ArrayList<String> parts = new ArrayList<>();
		if (isfilelist) {
			parts.add(OutputFile.FREE_TEXT);
		}
		parts.addAll(names(ismm));
		return parts;
	}

	private static List<String> names(boolean ismm) {
		List<String> names = new ArrayList<>();
		varsList.forEach((name, src) -> {
			if (ismm || SRC_SYSTEM.equals(src)) {
				names.add(name);
			}
		});
		return names;
	}
}
