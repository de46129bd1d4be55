package com.draradex.noms.migration.baan;

import com.draradex.core.helpers.FileHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.slf4j.Logger;

/**
 * An old archive (a zip of the old product's directory): its users are the folders under a
 * folder named users (at any depth), the mail merge data of a company the CSV files (in the data
 * import's columns: bps.csv, contacts.csv, addressbooks.csv) under mailmerge/&lt;company code&gt;.
 */
public class MigrateData {

	private final String archivePath;
	private final Logger logger;
	private final List<String> entries = new ArrayList<>();
	private final List<String> rawEntries = new ArrayList<>();

	public MigrateData(String archivePath, Logger logger) throws IOException {
		this.archivePath = archivePath;
		this.logger = logger;
		try (ZipFile zip = new ZipFile(archivePath)) {
			for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
				String raw = e.nextElement().getName();
				rawEntries.add(raw);
				entries.add(raw.replace('\\', '/'));
			}
		}
		logger.info("Archive '{}' holds {} entries.", new File(archivePath).getName(), entries.size());
	}

	public ArrayList<UserData> getUsersList() {
		Set<String> names = new TreeSet<>();
		for (String entry : entries) {
			String[] parts = entry.split("/");
			for (int i = 0; i + 1 < parts.length; i++) {
				boolean folder = i + 2 < parts.length || entry.endsWith("/");
				if (parts[i].equalsIgnoreCase("users") && folder && !parts[i + 1].isEmpty()) {
					names.add(parts[i + 1]);
					break;
				}
			}
		}
		ArrayList<UserData> users = new ArrayList<>();
		for (String name : names) {
			UserData user = new UserData(name);
			logger.info("User '{}'{}", name, user.created ? " (exists already)" : "");
			users.add(user);
		}
		return users;
	}

	/**
	 * The file mailmerge/&lt;company&gt;/&lt;name&gt; of the archive, extracted into the temp folder, or
	 * null when the archive does not hold it.
	 */
	public File extractMailMergeFile(String company, String name) throws IOException {
		String suffix = "mailmerge/" + company + "/" + name;
		for (int i = 0; i < entries.size(); i++) {
			String entry = entries.get(i);
			if (entry.equalsIgnoreCase(suffix) || entry.toLowerCase().endsWith("/" + suffix.toLowerCase())) {
				try (ZipFile zip = new ZipFile(archivePath); InputStream in = zip.getInputStream(zip.getEntry(rawEntries.get(i)))) {
					File file = File.createTempFile("migration-", "-" + name, new File(FileHelper.getTempDir()));
					Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
					return file;
				}
			}
		}
		return null;
	}
}
