package com.draradex.noms.app.helpers;

import com.draradex.core.helpers.FileHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * One entry of a server folder listing, as the folder tree shows it: id is its full path, text
 * its name, type "folder" or "file", children whether a folder has anything in it.
 */
public class NOMSDir {

	public String id;
	public String text;
	public String type;
	public boolean children;

	public NOMSDir(File file) {
		this.id = file.getAbsolutePath();
		this.text = file.getName().isEmpty() ? file.getAbsolutePath() : file.getName();
		this.type = file.isDirectory() ? "folder" : "file";
		String[] inside = file.isDirectory() ? file.list() : null;
		this.children = inside != null && inside.length > 0;
	}

	/**
	 * The folders in dir (the file system roots for an empty dir), folders first, then by name; with
	 * foldersonly false also its files, only those with an extension in extfilter (comma separated)
	 * when it is not empty.
	 */
	public static List<NOMSDir> getSubDirs(String dir, String extfilter, boolean foldersonly) {
		File[] entries = dir == null || dir.isEmpty() ? File.listRoots() : new File(dir).listFiles();
		if (entries == null) {
			return new ArrayList<>();
		}
		Set<String> exts = Arrays.stream(extfilter == null ? new String[0] : extfilter.split(","))
				.map(ext -> ext.trim().replaceFirst("^\\.", "").toLowerCase(Locale.ROOT))
				.filter(ext -> !ext.isEmpty())
				.collect(Collectors.toSet());
		return Arrays.stream(entries)
				.filter(file -> file.isDirectory()
						|| (!foldersonly && file.isFile() && (exts.isEmpty() || exts.contains(FileHelper.extension(file.getName())))))
				.sorted(Comparator.comparing((File file) -> !file.isDirectory())
						.thenComparing(file -> file.getName().toLowerCase(Locale.ROOT)))
				.map(NOMSDir::new)
				.collect(Collectors.toList());
	}
}
