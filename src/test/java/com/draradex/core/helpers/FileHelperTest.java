/*
 * Checks that path joining puts exactly one platform separator between the parts, and that an
 * empty folder leaves the name alone.
 */
package com.draradex.core.helpers;

import java.io.File;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class FileHelperTest {

	@Test
	public void combineJoinsWithTheSeparator() {
		assertEquals("logs" + File.separator + "a.log", FileHelper.combine("logs", "a.log"));
		assertEquals("logs" + File.separator + "a.log", FileHelper.combine("logs" + File.separator, "a.log"));
		assertEquals("a.log", FileHelper.combine("", "a.log"));
	}
}
