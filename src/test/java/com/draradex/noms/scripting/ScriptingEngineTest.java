/*
 * Runs a JavaScript file through a new engine whose scope holds a parsed formData object, and
 * checks the success flag and message of the result.
 */
package com.draradex.noms.scripting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import play.libs.Json;

/**
 * The result of a script run: the script's last value on success, its error on failure.
 */
public class ScriptingEngineTest {

	/**
	 * Each call writes its source to its own temporary file and uses a fresh engine. formData
	 * holds two lines with qty 2 and 3.
	 */
	private static ScriptResult run(String source) throws Exception {
		File file = File.createTempFile("script", ".js");
		file.deleteOnExit();
		Files.writeString(file.toPath(), source);
		ScriptingEngine engine = new ScriptingEngine();
		engine.addToScope("formData", Json.parse("{\"lines\":[{\"qty\":2},{\"qty\":3}]}"));
		return engine.exec(new ScriptFile(file));
	}

	@Test
	public void successGivesTheLastValue() throws Exception {
		// 0 + 2 + 3 gives 5, and the message carries that last value as text.
		ScriptResult result = run("formData.lines.map(line => line.qty).reduce((a, b) => a + b, 0)");
		assertTrue(result.isSuccess());
		assertEquals("5", result.getMessage());
	}

	@Test
	public void failureGivesTheScriptsError() throws Exception {
		// lines has two entries, so index 5 is undefined and reading qty from it fails with the
		// engine's TypeError text.
		ScriptResult result = run("formData.lines[5].qty");
		assertFalse(result.isSuccess());
		assertTrue(result.getMessage(), result.getMessage().startsWith("TypeError: Cannot read property \"qty\" from undefined"));
	}
}
