package com.draradex.noms.scripting;

/**
 * What a script run gave: success with the script's last value as text, or failure with the
 * script's error.
 */
public class ScriptResult {

	private final boolean success;

	private final String message;

	public ScriptResult(boolean success, String message) {
		this.success = success;
		this.message = message;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}
}
