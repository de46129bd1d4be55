package com.draradex.noms.app.globals;

import com.draradex.core.helpers.FileHelper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import play.Logger;

/**
 * Start-up tools: stopping a start that cannot go on (its reason kept in the last-error file, which
 * the program's loader shows), and finding the class whose SuitInit the loader runs.
 */
public final class DTools {

	private static final Logger.ALogger logger = Logger.of(DTools.class);

	/**
	 * The system property by which the loader names the class that holds SuitInit.
	 */
	public static final String GLOBAL_CLASS_PROPERTY = "b2win.global";

	public static File lastErrorFile() {
		return new File(FileHelper.getLogsDir(), "lasterror.log");
	}

	/**
	 * Keeps the reason in the last-error file and stops the start: the exception it throws ends the
	 * application's loading, and with it the server.
	 */
	public static void doServerShutdown(String reason) {
		logger.error("Server shutdown: {}", reason);
		try {
			Files.writeString(lastErrorFile().toPath(), String.valueOf(reason), StandardCharsets.UTF_8);
		} catch (IOException e) {
			logger.error("Failed to write the last error file", e);
		}
		throw new IllegalStateException("Server shutdown: " + reason);
	}

	public static void removeLastErrorFile() {
		File file = lastErrorFile();
		if (file.exists() && !file.delete()) {
			logger.warn("Failed to delete {}", file);
		}
	}

	public static Class<?> findGlobalClass() throws ClassNotFoundException {
		return Class.forName(System.getProperty(GLOBAL_CLASS_PROPERTY, Global.class.getName()));
	}

	/**
	 * Drops what the loader handed over for the start, once the start is done.
	 */
	public static void cleanUp() {
		System.clearProperty(GLOBAL_CLASS_PROPERTY);
	}
}
