/*
 * Checks upload extension blocking and the server path rules for browsing and serving. The static
 * AppConfig settings are set before each test, and the allowed list is emptied after it.
 */
package com.draradex.noms.app.system;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draradex.core.exceptions.FileSecurityPathException;
import com.draradex.core.helpers.AppConfig;
import com.draradex.core.helpers.FileHelper;

import java.io.File;
import java.util.List;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The rules of which uploads are taken and which server paths are browsed and served.
 */
public class FileSystemSecurityTest {

	/**
	 * Absolute form of the allowed folder, so the expectations match the platform's path style.
	 */
	private static final String ALLOWED = new File("/srv/share").getAbsolutePath();

	@Before
	public void allowOneFolder() {
		// The redundant sub/.. and the blank entry exist to show that allowed paths are normalized
		// and blanks dropped.
		AppConfig.filesystem_paths = List.of(ALLOWED + "/sub/..", "  ");
		AppConfig.filesystem_blocked_ext = Set.of("exe", "sh");
	}

	@After
	public void allowNone() {
		// Empties the allowed folders so the static setting does not leak into other tests.
		AppConfig.filesystem_paths = List.of();
	}

	@Test
	public void blockedExtensionsAreRefusedInAnyForm() {
		assertFalse(FileSystemSecurity.isSafeFile("exe"));
		// A leading dot and upper case are ignored, and an empty extension passes.
		assertFalse(FileSystemSecurity.isSafeFile(".EXE"));
		assertTrue(FileSystemSecurity.isSafeFile("pdf"));
		assertTrue(FileSystemSecurity.isSafeFile(""));
	}

	@Test
	public void allowedPathsAreNormalizedAndBlankOnesDropped() {
		assertEquals(List.of(ALLOWED), List.of(FileSystemSecurity.getPaths()));
	}

	@Test
	public void browsingReachesTheAllowedFolderFromTheTopButNoSibling() {
		String[] paths = FileSystemSecurity.getPaths();
		// The last flag decides whether parents of an allowed folder count. With false the parent
		// may be browsed; with true only the folder and what lies below it may be.
		assertTrue(FileSystemSecurity.isPathSafe4Browse(paths, ALLOWED + "/docs/a.pdf", true));
		assertTrue(FileSystemSecurity.isPathSafe4Browse(paths, new File(ALLOWED).getParent(), false));
		assertFalse(FileSystemSecurity.isPathSafe4Browse(paths, new File(ALLOWED).getParent(), true));
		// A sibling sharing the name prefix and a .. escape out of the folder are both refused.
		assertFalse(FileSystemSecurity.isPathSafe4Browse(paths, ALLOWED + "d", false));
		assertFalse(FileSystemSecurity.isPathSafe4Browse(paths, ALLOWED + "/../etc", false));
	}

	@Test
	public void filesAreServedFromTheDataAndAllowedFoldersOnly() throws Exception {
		// Files under the storage folder and the allowed folder pass. A blocked extension, or a ..
		// out of the data folder, returns false when throwing is off.
		assertTrue(FileSystemSecurity.isPathSafe(FileHelper.combine(FileHelper.getStorageDir(), "docs/a.pdf"), true));
		assertTrue(FileSystemSecurity.isPathSafe(ALLOWED + "/a.pdf", true));
		assertFalse(FileSystemSecurity.isPathSafe(ALLOWED + "/run.sh", false));
		assertFalse(FileSystemSecurity.isPathSafe(FileHelper.getDataDir() + "/../secret.txt", false));
	}

	/**
	 * With throwing on, a path outside every allowed folder raises FileSecurityPathException
	 * instead of returning false.
	 */
	@Test(expected = FileSecurityPathException.class)
	public void aPathOutsideThrowsWhenAskedTo() throws Exception {
		FileSystemSecurity.isPathSafe("/etc/passwd", true);
	}
}
