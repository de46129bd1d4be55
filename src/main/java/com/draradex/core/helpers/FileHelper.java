package com.draradex.core.helpers;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Path helpers and the program's folders. Every folder lives under the data folder, which is the
 * system property {@code b2win.data}, else the environment variable {@code B2WIN_DATA}, else
 * {@code data} in the working directory; the conf folder is {@code conf} in the working directory
 * and holds the mail templates. A folder is created when it is first asked for.
 */
public class FileHelper {

	private static final Logger log = LoggerFactory.getLogger(FileHelper.class);

	private static final List<String> TYPE_DIRS = Arrays.asList("docs", "logs", "archives", "images", "others");

	public static String combine(String path1, String path2) {
		if (path1 == null || path1.isEmpty()) {
			return path2;
		}
		if (path2 == null || path2.isEmpty()) {
			return path1;
		}
		return new File(path1, path2).getPath();
	}

	public static String fixPathSlashes(String path) {
		return path.replace('/', File.separatorChar).replace('\\', File.separatorChar);
	}

	public static String extension(String fileName) {
		if (fileName == null) {
			return "";
		}
		String name = new File(fileName).getName();
		int dot = name.lastIndexOf('.');
		return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
	}

	public static String getFilenameWithoutExt(String fileName) {
		int dot = fileName.lastIndexOf('.');
		int sep = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\'));
		return dot > sep ? fileName.substring(0, dot) : fileName;
	}

	public static String readableFileSize(long size) {
		String[] units = {"B", "KB", "MB", "GB", "TB", "PB", "EB"};
		double value = size;
		int unit = 0;
		while (Math.abs(value) >= 1024 && unit < units.length - 1) {
			value /= 1024;
			unit++;
		}
		return unit == 0 ? size + " B" : String.format(Locale.ROOT, "%.1f %s", value, units[unit]);
	}

	/**
	 * The sub-folder of the storage folder that holds files of this type; an unknown type goes to
	 * "others".
	 */
	public static String typeDirPath(String type) {
		String dir = type == null ? "" : type.toLowerCase(Locale.ROOT);
		return TYPE_DIRS.contains(dir) ? dir : "others";
	}

	public static String getDataDir() {
		String dir = System.getProperty("b2win.data");
		if (dir == null || dir.isEmpty()) {
			dir = System.getenv("B2WIN_DATA");
		}
		if (dir == null || dir.isEmpty()) {
			dir = "data";
		}
		return ensureDir(new File(dir).getAbsolutePath());
	}

	public static String getConfDir() {
		return ensureDir(new File("conf").getAbsolutePath());
	}

	public static String getTempDir() {
		return ensureDir(combine(getDataDir(), "tmp"));
	}

	public static String getLogsDir() {
		return ensureDir(combine(getDataDir(), "logs"));
	}

	public static String getStorageDir() {
		return ensureDir(combine(getDataDir(), "storage"));
	}

	/**
	 * Holds the run_* folders; it sits in the temp folder, whose clean-up leaves it to its own job.
	 */
	public static String getWorkingDir() {
		return ensureDir(combine(getTempDir(), "workdir"));
	}

	/**
	 * Holds the exec-* folders; it sits in the temp folder, whose clean-up leaves it to its own job.
	 */
	public static String getWorkFlowExecDir() {
		return ensureDir(combine(getTempDir(), "workflows"));
	}

	/**
	 * The mail templates (reset_password_email.html, ...): {@code emailtemplates} in the conf
	 * folder, which ships with the program.
	 */
	public static String getEmailTemplates() {
		return combine(getConfDir(), "emailtemplates");
	}

	public static String getNOMSHomeDir() {
		return ensureDir(combine(getDataDir(), "noms"));
	}

	public static String getApplicDir() {
		return ensureDir(combine(getDataDir(), "applic"));
	}

	/**
	 * The path relative to the data folder; a path outside it is returned as given.
	 */
	public static String getRelativePath(String fullPath) {
		Path base = Paths.get(getDataDir()).normalize();
		Path path = Paths.get(fullPath).toAbsolutePath().normalize();
		return path.startsWith(base) ? base.relativize(path).toString() : fullPath;
	}

	/**
	 * A relative path resolved against the data folder; an absolute path is only normalized.
	 */
	public static String getFullFromRelative(String relativePath) {
		Path path = Paths.get(fixPathSlashes(relativePath));
		if (!path.isAbsolute()) {
			path = Paths.get(getDataDir()).resolve(path);
		}
		return path.normalize().toString();
	}

	public static void createDir(String path) throws IOException {
		Files.createDirectories(Paths.get(path));
	}

	public static String readFile(String path) {
		try {
			return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException("Failed to read " + path, e);
		}
	}

	public static BufferedReader FileBufferReaderUTF8(String path) throws IOException {
		return Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8);
	}

	/**
	 * Copies an uploaded file into dir under fileName; when that name is missing or taken, under a
	 * random name with the extension ext. Returns null, after logging, when the copy fails.
	 */
	public static File copyFile(Logger logger, play.libs.Files.TemporaryFile source, String dir, String fileName, String ext) {
		File target = fileName == null || fileName.isEmpty() ? null : new File(dir, fileName);
		while (target == null || target.exists()) {
			String base = fileName == null ? "upload" : getFilenameWithoutExt(new File(fileName).getName());
			String suffix = ext == null || ext.isEmpty() ? "" : "." + ext;
			target = new File(dir, base + "-" + NSystem.getRandomIdentifier(8) + suffix);
		}
		try {
			Files.createDirectories(target.toPath().getParent());
			Files.copy(source.path(), target.toPath());
			return target;
		} catch (IOException e) {
			logger.error("Failed to copy the uploaded file to {}", target, e);
			return null;
		}
	}

	/**
	 * Deletes everything inside dir, and dir itself when deleteSelf is true. Returns false, after
	 * logging, when something could not be deleted.
	 */
	public static boolean deleteDirectory(File dir, boolean deleteSelf) {
		Path root = dir.toPath();
		if (!Files.isDirectory(root)) {
			return false;
		}
		try (Stream<Path> paths = Files.walk(root)) {
			paths.sorted(Comparator.reverseOrder())
					.filter(p -> deleteSelf || !p.equals(root))
					.forEach(p -> {
						try {
							Files.delete(p);
						} catch (IOException e) {
							throw new UncheckedIOException(e);
						}
					});
			return true;
		} catch (IOException | UncheckedIOException e) {
			log.warn("Failed to delete directory {}", dir, e);
			return false;
		}
	}

	public static boolean deleteIfEmptyDir(String path) throws IOException {
		Path dir = Paths.get(path);
		if (!Files.isDirectory(dir)) {
			return false;
		}
		try (DirectoryStream<Path> entries = Files.newDirectoryStream(dir)) {
			if (entries.iterator().hasNext()) {
				return false;
			}
		}
		Files.delete(dir);
		return true;
	}

	private static String ensureDir(String path) {
		File dir = new File(path);
		if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
			log.warn("Could not create folder {}", path);
		}
		return path;
	}
}
