/*
 * Checks how a build version string becomes a comparable integer, and that the version read from
 * version.ini gives a positive one.
 */
package com.draradex.core.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AppConfigTest {

	@Test
	public void versionNumberComesFromLeadingDigits() throws Exception {
		// Each numeric part weighs a hundred times the next, so 3*10000 + 2*100 + 1 = 30201. Text
		// after the leading digits is ignored, and a string with no leading digit gives 0.
		assertEquals(30201, AppConfig.BuildInfo.getVersionInt("3.2.1-beta"));
		assertEquals(30000, AppConfig.BuildInfo.getVersionInt("3_init"));
		assertEquals(0, AppConfig.BuildInfo.getVersionInt("init"));
		assertTrue(AppConfig.BuildInfo.getVersionInt("3.10.0") > AppConfig.BuildInfo.getVersionInt("3.9.9"));

		AppConfig.BuildInfo.init("version.ini");
		assertTrue(AppConfig.BuildInfo.getVersionInt(AppConfig.BuildInfo.version) > 0);
	}
}
