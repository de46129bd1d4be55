package com.draradex.noms.scripting;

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
}
