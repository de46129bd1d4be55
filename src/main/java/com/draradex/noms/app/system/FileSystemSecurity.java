package com.draradex.noms.app.system;

import com.draradex.core.exceptions.FileSecurityPathException;
import com.draradex.core.helpers.AppConfig;
import com.draradex.core.helpers.FileHelper;

import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

/**
 * Which files the program takes and which server folders it shows and serves. Uploads with an
 * extension in app.filesystem_blocked_ext are refused. Files are served from the data folder and
 * from the folders in app.filesystem_paths; those folders (and the folders on the way to them) are
 * the only ones that can be browsed, unless the list is empty.
 */
public final class FileSystemSecurity {

	private FileSystemSecurity() {
	}

	/** False for an extension (with or without its dot, any case) that is blocked. */
	public static boolean isSafeFile(String ext) {
		if (ext == null) {
			return true;
		}
		String plain = ext.trim().replaceFirst("^\\.", "").toLowerCase(Locale.ROOT);
		return !AppConfig.filesystem_blocked_ext.contains(plain);
	}

	/** The folders that may be browsed and served, as full normalized paths; empty: no limit. */
	public static String[] getPaths() {
		return AppConfig.filesystem_paths.stream()
				.filter(path -> !path.trim().isEmpty())
				.map(path -> normalize(path.trim()).toString())
				.toArray(String[]::new);
	}

	/**
	 * True when path lies in one of paths; a folder (includeFiles false) may also lie on the way to
	 * one of them, so that they can be reached from the top.
	 */
	public static boolean isPathSafe4Browse(String[] paths, String path, boolean includeFiles) {
		Path target = normalize(path);
		for (String allowed : paths) {
			Path base = normalize(allowed);
			if (target.startsWith(base) || (!includeFiles && base.startsWith(target))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * True when fullPath lies in the data folder or in one of the allowed folders and its extension
	 * is not blocked; otherwise false, or with throwError a FileSecurityPathException.
	 */
	public static boolean isPathSafe(String fullPath, boolean throwError) throws FileSecurityPathException {
		Path target = normalize(fullPath);
		boolean safe = isSafeFile(FileHelper.extension(target.getFileName() == null ? "" : target.getFileName().toString()))
				&& (target.startsWith(normalize(FileHelper.getDataDir()))
				|| isPathSafe4Browse(getPaths(), target.toString(), true));
		if (!safe && throwError) {
			throw new FileSecurityPathException("The path is not allowed: " + fullPath);
		}
		return safe;
	}

	private static Path normalize(String path) {
		return Paths.get(FileHelper.fixPathSlashes(path)).toAbsolutePath().normalize();
	}
}
