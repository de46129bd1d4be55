/*
 * Checks SettingProperty's typed readers for a stored value and for a name with no row. Each
 * property gets a random name, so rows left by other tests never clash.
 */
package models.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.UUID;

import models.DbTest;

import org.junit.Test;

public class SettingPropertyTest extends DbTest {

	/**
	 * Returns the generated name, because that name is the only way to look the row up.
	 */
	private static String store(String value) {
		SettingProperty prop = new SettingProperty();
		prop.setName("test-" + UUID.randomUUID());
		prop.setValue(value);
		prop.save();
		return prop.getName();
	}

	@Test
	public void readersReturnTheStoredValue() {
		String text = store("some text");
		String flag = store("true");
		String number = store("42");

		assertEquals("some text", SettingProperty.getSettingsString(text));
		assertTrue(SettingProperty.getSettingsBoolean(flag));
		// The stored 42 wins over the fallback of 7.
		assertEquals(42, SettingProperty.getSettingsInteger(number, 7));
		assertEquals("some text", SettingProperty.getSettingsObject(text).getValue());
	}

	@Test
	public void readersReturnTheDefaultForAMissingKey() {
		String missing = "missing-" + UUID.randomUUID();

		// A missing name gives "" for a string, false for a boolean, the given fallback for an
		// integer and null for the object.
		assertEquals("", SettingProperty.getSettingsString(missing));
		assertFalse(SettingProperty.getSettingsBoolean(missing));
		assertEquals(7, SettingProperty.getSettingsInteger(missing, 7));
		assertNull(SettingProperty.getSettingsObject(missing));
	}
}
