package com.draradex.noms.scripting;

import com.draradex.core.helpers.FileHelper;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A server-side script of the depot: a JavaScript file (NAME.js) in the scripts folder, its
 * properties from the "// @key value" lines that open it (name, description, report, vars: the
 * variables it sets, comma separated), and the HTML form beside it (NAME.html) that the browser
 * shows for it.
 */
public class ScriptFile {

	private static final Pattern PROP = Pattern.compile("^\\s*//\\s*@(\\w+)\\s*(.*?)\\s*$");

	private final String fileName;

	private final String source;

	private final String htmlContent;

	private final Map<String, String> props = new LinkedHashMap<>();

	public ScriptFile(File file) {
		fileName = file.getName();
		source = FileHelper.readFile(file.getPath());
		File html = new File(file.getParentFile(), FileHelper.getFilenameWithoutExt(fileName) + ".html");
		htmlContent = html.isFile() ? FileHelper.readFile(html.getPath()) : "";
		for (String line : source.split("\\R")) {
			if (!line.trim().startsWith("//")) {
				break;
			}
			Matcher prop = PROP.matcher(line);
			if (prop.matches()) {
				props.put(prop.group(1), prop.group(2));
			}
		}
		props.putIfAbsent("name", FileHelper.getFilenameWithoutExt(fileName));
	}

	public String getName() {
		return props.get("name");
	}

	public String getDescription() {
		return props.getOrDefault("description", "");
	}

	public String getReport() {
		return props.getOrDefault("report", "");
	}

	public String getFileName() {
		return fileName;
	}

	public Map<String, String> getProps() {
		return props;
	}

	/** The script's text, shown by the browser as its preview. */
	@JsonProperty("preview")
	public String getSource() {
		return source;
	}

	@JsonIgnore
	public String getHTMLContent() {
		return htmlContent;
	}

	/** The variables the script sets, for the variable lists of file names and mappings. */
	@JsonIgnore
	public List<String> getVariables() {
		List<String> variables = new ArrayList<>();
		for (String variable : props.getOrDefault("vars", "").split(",")) {
			if (!variable.isBlank()) {
				variables.add(variable.trim());
			}
		}
		return variables;
	}
}
