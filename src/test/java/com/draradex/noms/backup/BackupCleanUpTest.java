package com.draradex.noms.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The keep-for clean-up of the backup folder: only the backup files older than the days to keep
 * go, never those of the backup just made nor other files.
 */
public class BackupCleanUpTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File file(String name, int daysOld) throws Exception {
		File file = folder.newFile(name);
		Files.writeString(file.toPath(), name);
		assertTrue(file.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysOld)));
		return file;
	}

	@Test
	public void deletesOnlyTheBackupsOlderThanKeepFor() throws Exception {
		File oldZip = file("backup-a.zip", 10);
		File oldLog = file("backup-a.log", 10);
		File recent = file("backup-b.zip", 3);
		File current = file("backup-c.zip", 10);
		File other = file("notes-a.zip", 10);

		assertEquals(2, BackupWorker.cleanUp(folder.getRoot(), 5, "c").size());
		assertFalse(oldZip.exists());
		assertFalse(oldLog.exists());
		assertTrue(recent.exists());
		assertTrue(current.exists());
		assertTrue(other.exists());
	}
}
