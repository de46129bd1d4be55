/*
 * Writes a small zip holding only entry names, then lists its users through MigrateData and checks
 * their names and created flags.
 */
package com.draradex.noms.migration.baan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import models.DbTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.slf4j.LoggerFactory;

/**
 * The users of an old archive, behind the migration's licence check: the folders under users/,
 * the one that has an account here marked created.
 */
public class MigrateDataTest extends DbTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void usersAreTheFoldersUnderUsers() throws Exception {
		File archive = folder.newFile("old.zip");
		// The entries are left empty, because only their names matter here.
		try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(archive.toPath()))) {
			// Only jdoe (a file inside its folder) and admin (a directory entry) are folders
			// directly under users/. readme.txt is a file there, and mailmerge lies outside
			// users/.
			for (String name : new String[]{"bse/users/jdoe/prefs.txt", "bse/users/admin/", "bse/users/readme.txt", "bse/mailmerge/C1/bps.csv"}) {
				zip.putNextEntry(new ZipEntry(name));
				zip.closeEntry();
			}
		}

		List<UserData> users = new MigrateData(archive.getPath(), LoggerFactory.getLogger(MigrateDataTest.class)).getUsersList();

		assertEquals(2, users.size());
		// admin comes first, and its flag is set; jdoe's is not.
		assertEquals("admin", users.get(0).user);
		assertTrue(users.get(0).created);
		assertEquals("jdoe", users.get(1).user);
		assertFalse(users.get(1).created);
	}
}
