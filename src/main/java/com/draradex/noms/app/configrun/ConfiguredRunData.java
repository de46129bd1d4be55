package com.draradex.noms.app.configrun;

import com.draradex.core.helpers.FileHelper;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import play.libs.Json;

/**
 * The properties a configured run can set, read from configuredruns.json in the conf folder: the
 * setting key (as a run's content names it, see ConfigureRun) to how the form shows it.
 */
public class ConfiguredRunData {

	public static final String FILE_NAME = "configuredruns.json";

	/** Every property by its key, in the file's order. */
	public static LinkedHashMap<String, ConfiguredRunConfig> getAsMap() throws IOException {
		File file = new File(FileHelper.combine(FileHelper.getConfDir(), FILE_NAME));
		LinkedHashMap<String, ConfiguredRunConfig> props = Json.mapper().readValue(file,
				new TypeReference<LinkedHashMap<String, ConfiguredRunConfig>>() {
				});
		props.forEach((key, prop) -> prop.key = key);
		return props;
	}

	/** Every property, in the file's order. */
	public static List<ConfiguredRunConfig> getAsArray() throws IOException {
		return new ArrayList<>(getAsMap().values());
	}
}
