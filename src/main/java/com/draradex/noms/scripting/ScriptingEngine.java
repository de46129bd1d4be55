package com.draradex.noms.scripting;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.LinkedHashMap;
import java.util.Map;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.mozilla.javascript.json.JsonParser;

/**
 * Runs a script of the depot in Mozilla Rhino (JavaScript), with the names added to its scope: a
 * JsonNode as the JavaScript object it holds, anything else as the Java object.
 */
public class ScriptingEngine {

	private final Map<String, Object> scope = new LinkedHashMap<>();

	public void addToScope(String name, Object value) {
		scope.put(name, value);
	}

	public ScriptResult exec(ScriptFile script) {
		Context context = Context.enter();
		try {
			context.setLanguageVersion(Context.VERSION_ES6);
			Scriptable global = context.initStandardObjects();
			for (Map.Entry<String, Object> entry : scope.entrySet()) {
				Object value = entry.getValue() instanceof JsonNode
						? new JsonParser(context, global).parseValue(entry.getValue().toString())
						: Context.javaToJS(entry.getValue(), global);
				ScriptableObject.putProperty(global, entry.getKey(), value);
			}
			Object value = context.evaluateString(global, script.getSource(), script.getFileName(), 1, null);
			return new ScriptResult(true, value instanceof Undefined ? "" : Context.toString(value));
		} catch (RhinoException | JsonParser.ParseException e) {
			return new ScriptResult(false, e.getMessage());
		} finally {
			Context.exit();
		}
	}
}
