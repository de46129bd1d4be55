package com.draradex.noms.app.configrun;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * One property that a configured run can set: how the configured-run form shows it.
 */
public class ConfiguredRunConfig {

	/**
	 * The setting key (as a run's content names it), which the form indexes its rows by; taken
	 * from the file's key.
	 */
	public String key;

	/**
	 * The group the property is listed under.
	 */
	public String group;

	/**
	 * The name shown for the property.
	 */
	public String name;

	/**
	 * Which input edits the value: "enum", "bool", "int", "text", "multitext", "Format",
	 * "OutputFile", "Archive", "Print", "PaperType" or "Contact" (an exact, case-sensitive name).
	 */
	public String datatype;

	/**
	 * The choices of an "enum" or "Format" property, as a JSON array of strings; null for the other
	 * types.
	 */
	public JsonNode values;

	/**
	 * A "b2win" (B2Output) run takes the setting.
	 */
	public boolean b2win;

	/**
	 * A SmartEngine ("mm") run takes the setting.
	 */
	public boolean smartengine;
}
