package com.draradex.noms.app.helpers;

import com.draradex.core.helpers.FileHelper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The files of the system default settings (the setting keys of ConfigureRun): the original that
 * ships in the conf folder, and the working copy in the data folder that the settings page changes
 * and that a reset copies the original back into.
 */
public class SystemDefaultsHelper {

	public static final String FILE_NAME = "systemdefaults.json";

	/**
	 * The original (orig) or the working copy; the working copy is made from the original when it
	 * is missing.
	 */
	public static File getSystemDefFile(boolean orig) throws IOException {
		File original = new File(FileHelper.combine(FileHelper.getConfDir(), FILE_NAME));
		if (orig) {
			return original;
		}
		File working = new File(FileHelper.combine(FileHelper.getDataDir(), FILE_NAME));
		if (!working.exists()) {
			Files.copy(original.toPath(), working.toPath());
		}
		return working;
	}
}
