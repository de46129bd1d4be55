package com.draradex.noms.scripting;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server-side scripts the program holds, by name.
 */
public class ScriptsDepot {

	/**
	 * Loaded scripts by name. Nothing in this build loads scripts yet (the scripting engine is not
	 * part of it), so the depot stays empty and the pages show no script choices.
	 */
	private static final Map<String, Object> scripts = new ConcurrentHashMap<>();

	private ScriptsDepot() {
	}

	/**
	 * How many scripts the depot holds; the distribution settings show the script option only when
	 * there is at least one.
	 */
	public static int scriptsCount() {
		return scripts.size();
	}

	/** The names of the scripts held, sorted; the site configuration sends them to the browser. */
	public static List<String> getScripts() {
		List<String> names = new ArrayList<>(scripts.keySet());
		names.sort(null);
		return names;
	}

	/**
	 * The variables that the scripts held give to report texts. The depot holds no scripts in this
	 * build (see scripts), so there are none.
	 */
	public static List<String> getScriptVariables() {
		return new ArrayList<>();
	}
}
