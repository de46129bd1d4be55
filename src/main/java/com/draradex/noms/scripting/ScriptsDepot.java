package com.draradex.noms.scripting;

import com.draradex.core.helpers.FileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The server-side scripts the program holds, by name: the *.js files of the folder "scripts" in the
 * data folder, read again on each call, so that a script placed there is seen at once.
 */
public class ScriptsDepot {

	private ScriptsDepot() {
	}

	public static String getScriptsDir() {
		return FileHelper.combine(FileHelper.getDataDir(), "scripts");
	}

	public static List<ScriptFile> getScripts() {
		List<ScriptFile> scripts = new ArrayList<>();
		File[] files = new File(getScriptsDir()).listFiles((dir, name) -> name.toLowerCase().endsWith(".js"));
		if (files != null) {
			Arrays.sort(files);
			for (File file : files) {
				scripts.add(new ScriptFile(file));
			}
		}
		return scripts;
	}

	/** The script of that name, null when there is none. */
	public static ScriptFile getScriptByName(String name) {
		for (ScriptFile script : getScripts()) {
			if (script.getName().equals(name)) {
				return script;
			}
		}
		return null;
	}

	/** The variables that the scripts set. */
	public static List<String> getScriptVariables() {
		List<String> variables = new ArrayList<>();
		for (ScriptFile script : getScripts()) {
			variables.addAll(script.getVariables());
		}
		return variables;
	}

	/**
	 * How many scripts the depot holds; the distribution settings show the script option only when
	 * there is at least one.
	 */
	public static int scriptsCount() {
		return getScripts().size();
	}
}
