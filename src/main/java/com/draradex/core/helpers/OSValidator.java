/*
 * Tells whether the JVM runs on Windows, from the os.name property.
 */
package com.draradex.core.helpers;

import java.util.Locale;

public class OSValidator {

	public static boolean isWindows() {
		return System.getProperty("os.name", "").toLowerCase(Locale.ROOT).startsWith("windows");
	}
}
