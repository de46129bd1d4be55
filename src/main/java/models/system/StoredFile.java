package models.system;

import com.draradex.core.defines.StoredFileLabel;
import com.draradex.core.helpers.FileHelper;
import com.draradex.core.helpers.NSystem;
import com.draradex.core.security.Passwords;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Junction;
import io.ebean.Model;
import io.ebean.PagedList;
import io.ebean.Query;
import io.ebean.annotation.Index;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.PersistenceException;
import javax.persistence.Table;

import lombok.Getter;

import models.Paging;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.libs.Json;

/**
 * A file kept in the storage folder (FileHelper.getStorageDir()). path is relative to that folder,
 * with "/" separators: {lib}/{yyyy}/{MM}/{random name}.{ext}, where lib is the type folder
 * (images, docs, archives, logs, others); fileName is the name the file came with. Deleting is in
 * two steps: deleteFile marks the row deleted and keeps the file, purgeFile (run by the clean-up
 * jobs on files marked deleted some days ago, see getOldDeletedFiles) removes row and file.
 */
@Entity
@Table(name = "stored_files")
@Getter
public class StoredFile extends Model {

	private static final Logger log = LoggerFactory.getLogger(StoredFile.class);

	public static final Finder<Long, StoredFile> find = new Finder<>(StoredFile.class);

	private static final Set<String> IMAGES = Set.of("jpg", "jpeg", "png", "gif", "bmp", "tif", "tiff", "svg", "webp");
	private static final Set<String> THUMBNAILS = Set.of("jpg", "jpeg", "png", "gif", "bmp", "tif", "tiff");
	private static final Set<String> DOCS = Set.of("pdf", "txt", "rtf", "doc", "docx", "odt", "xls", "xlsx", "ods",
			"csv", "ppt", "pptx", "xml", "json", "htm", "html");
	private static final Set<String> ARCHIVES = Set.of("zip", "rar", "7z", "gz", "tgz", "tar", "bz2");
	private static final Set<String> EMBEDDABLE = Set.of("pdf", "txt", "jpg", "jpeg", "png", "gif", "bmp");
	private static final Set<String> PRINTABLE = Set.of("pdf", "txt", "jpg", "jpeg", "png", "gif", "bmp", "tif", "tiff");

	/** Sort names that getPage takes (lower case) and the property each sorts by. */
	private static final Map<String, String> SORTS = Map.of(
			"id", "id",
			"filename", "fileName",
			"ext", "ext",
			"label", "label",
			"lib", "lib",
			"size", "size",
			"filesize", "size",
			"comment", "comment",
			"created", "created",
			"updated", "updated");

	private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

	@Id
	private Long id;

	@JsonProperty("filename")
	@Column(nullable = false, length = 500)
	private String fileName;

	@Column(length = 50)
	private String ext;

	@Index
	@Column(nullable = false)
	private String path;

	@Column(nullable = false, length = 20)
	private String lib;

	@Enumerated(EnumType.STRING)
	@Column(length = 30)
	private StoredFileLabel label;

	private long size;

	@Column(length = 2000)
	private String comment;

	private boolean deleted;

	private Date deletedAt;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	/** The file with this id (also when marked deleted), or null. */
	public static StoredFile getbyid(long id) {
		return find.byId(id);
	}

	/**
	 * Stores the file source under the storage folder as fileName (its folder part dropped) with
	 * this label and comment, and saves its row. With move the source is moved there, else copied.
	 * Throws IllegalArgumentException when source is not a file, UncheckedIOException when it
	 * cannot be stored.
	 */
	public static StoredFile addFile(File source, String fileName, StoredFileLabel label, String comment, boolean move) {
		if (source == null || !source.isFile()) {
			throw new IllegalArgumentException("The file to store doesn't exist: " + source);
		}
		String name = fileName == null || fileName.trim().isEmpty() ? source.getName() : new File(fileName.trim()).getName();
		StoredFile file = new StoredFile();
		file.store(source, name, label == null ? StoredFileLabel.ORPHANT : label, comment, move);
		return file;
	}

	/** Fills this new file's fields, puts source in its place and saves the row. */
	private void store(File source, String name, StoredFileLabel label, String comment, boolean move) {
		this.fileName = cut(name, 500);
		this.ext = cut(FileHelper.extension(name), 50);
		this.label = label;
		this.lib = libOf(this.ext, label);
		this.comment = comment == null ? null : cut(comment, 2000);
		this.path = newPath(this.lib, this.ext);

		Path from = source.toPath();
		Path target = Paths.get(getFileFullPath());
		try {
			Files.createDirectories(target.getParent());
			if (move) {
				Files.move(from, target);
			} else {
				Files.copy(from, target);
			}
			this.size = Files.size(target);
		} catch (IOException e) {
			throw new UncheckedIOException("Failed to store the file " + source, e);
		}
		try {
			save();
		} catch (RuntimeException e) {
			try {
				if (move) {
					Files.move(target, from);
				} else {
					Files.deleteIfExists(target);
				}
			} catch (IOException undo) {
				log.warn("Failed to undo storing {} at {}", source, target, undo);
			}
			throw e;
		}
	}

	/**
	 * A copy of this file, in a file of its own, with the given label.
	 */
	public StoredFile createCopy(StoredFileLabel label) {
		return addFile(new File(getFileFullPath()), fileName, label, comment, false);
	}

	/**
	 * Copies source into dir as fileName, replacing a file of that name, outside the storage (no
	 * row is saved). Returns the file's description: filename, ext, path (relative to the NOMS
	 * home folder when it lies below it), size and filesize. Throws IllegalArgumentException when
	 * fileName would leave dir, UncheckedIOException when the copy fails.
	 */
	public static ObjectNode copyNOMSFile(File source, String dir, String fileName, String ext) {
		Path folder = Paths.get(dir).toAbsolutePath().normalize();
		Path target = folder.resolve(fileName).normalize();
		if (!folder.equals(target.getParent())) {
			throw new IllegalArgumentException("Invalid file name: " + fileName);
		}
		long length;
		try {
			Files.createDirectories(folder);
			Files.copy(source.toPath(), target, StandardCopyOption.REPLACE_EXISTING);
			length = Files.size(target);
		} catch (IOException e) {
			throw new UncheckedIOException("Failed to copy the file to " + target, e);
		}
		Path home = Paths.get(FileHelper.getNOMSHomeDir()).toAbsolutePath().normalize();
		String path = target.startsWith(home) ? home.relativize(target).toString() : target.toString();

		ObjectNode node = Json.newObject();
		node.put("filename", target.getFileName().toString());
		node.put("ext", ext);
		node.put("path", path.replace(File.separatorChar, '/'));
		node.put("size", length);
		node.put("filesize", FileHelper.readableFileSize(length));
		return node;
	}

	/**
	 * The number of rows (marked deleted or not) whose file is at path: a path relative to the
	 * storage folder, with either separator, or a full path inside that folder.
	 */
	public static int getFileByPath(String path) {
		if (path == null || path.trim().isEmpty()) {
			return 0;
		}
		return find.query().where().eq("path", toStoredPath(path)).findCount();
	}

	/**
	 * At most max files (max 0 or less: all) that were marked deleted more than days days ago,
	 * oldest id first.
	 */
	public static List<StoredFile> getOldDeletedFiles(int days, int max) {
		Date before = new Date(System.currentTimeMillis() - days * DAY_MILLIS);
		Query<StoredFile> query = find.query()
				.where()
				.eq("deleted", true)
				.lt("deletedAt", before)
				.orderBy().asc("id");
		if (max > 0) {
			query.setMaxRows(max);
		}
		return query.findList();
	}

	/**
	 * One page (page from 1) of pageSize files that are not marked deleted. search (when not empty)
	 * matches a part of the file name or comment, or the id; filter (when not empty) lists the type
	 * folders (lib) to show; label and ext (when not empty) must match. sortBy is a column (id,
	 * filename, ext, label, lib, size, comment, created, updated), optionally followed by " asc" or
	 * " desc" or preceded by "-" for descending; anything else sorts by id, newest first. Throws
	 * IllegalArgumentException for an unknown label.
	 */
	public static PagedList<StoredFile> getPage(String search, int page, int pageSize, String sortBy,
			List<String> filter, String label, String ext) {
		ExpressionList<StoredFile> where = find.query().where().eq("deleted", false);
		if (search != null && !search.trim().isEmpty()) {
			String text = search.trim();
			Junction<StoredFile> any = where.or();
			any.icontains("fileName", text).icontains("comment", text);
			if (text.matches("\\d{1,18}")) {
				any.eq("id", Long.parseLong(text));
			}
			any.endOr();
		}
		if (filter != null && !filter.isEmpty()) {
			where.in("lib", filter);
		}
		if (label != null && !label.trim().isEmpty()) {
			where.eq("label", StoredFileLabel.valueOf(label.trim().toUpperCase(Locale.ROOT)));
		}
		if (ext != null && !ext.trim().isEmpty()) {
			where.eq("ext", ext.trim().replaceFirst("^\\.", "").toLowerCase(Locale.ROOT));
		}

		String column = "id";
		boolean descending = true;
		if (sortBy != null && !sortBy.trim().isEmpty()) {
			String text = sortBy.trim();
			boolean desc = text.startsWith("-");
			String[] parts = text.replaceFirst("^[-+]", "").trim().split("\\s+");
			if (parts.length > 1) {
				desc = parts[1].equalsIgnoreCase("desc");
			}
			String mapped = SORTS.get(parts[0].toLowerCase(Locale.ROOT));
			if (mapped != null) {
				column = mapped;
				descending = desc;
			}
		}
		return Paging.page(where, column, descending, "id", true, page, pageSize > 0 ? pageSize : 40);
	}

	/** The same file read again from the database, or null when its row is gone. */
	public StoredFile reGetFile() {
		return id == null ? null : find.byId(id);
	}

	/** Marks the file deleted; its row and file stay until purgeFile. */
	public void deleteFile() {
		deleted = true;
		deletedAt = new Date();
		save();
	}

	/**
	 * Deletes the row and then the file on disk. Returns false, after logging, when the row cannot
	 * be deleted (another row still refers to it); the file is kept then.
	 */
	public boolean purgeFile() {
		String fullPath = getFileFullPath();
		try {
			delete();
		} catch (PersistenceException e) {
			log.warn("File #{} is still in use and was not purged: {}", id, e.getMessage());
			return false;
		}
		try {
			Files.deleteIfExists(Paths.get(fullPath));
		} catch (IOException e) {
			log.warn("Purged file #{}, but failed to delete {}", id, fullPath, e);
		}
		return true;
	}

	@JsonIgnore
	public String getFileFullPath() {
		return FileHelper.combine(FileHelper.getStorageDir(), FileHelper.fixPathSlashes(path));
	}

	public boolean isPDF() {
		return "pdf".equals(ext);
	}

	/** True for a file that a browser can show as it is: PDF, plain text and the common images. */
	public boolean canEmbed() {
		return ext != null && EMBEDDABLE.contains(ext);
	}

	public String getMimeType() {
		String type = fileName == null ? null : URLConnection.guessContentTypeFromName(fileName);
		return type == null ? "application/octet-stream" : type;
	}

	/** The download link (api/files/v), with a token that is valid from now. */
	public String fileURL() {
		if (id == null) {
			return "";
		}
		long now = System.currentTimeMillis();
		return "/api/files/v/" + now + "/" + Passwords.gettoken(now, id) + "/" + id;
	}

	public String getUrl() {
		return fileURL();
	}

	/** The thumbnail link (api/files/thumb) of an image, "" for other files. */
	public String thumbnail() {
		if (id == null || ext == null || !THUMBNAILS.contains(ext)) {
			return "";
		}
		long now = System.currentTimeMillis();
		return "/api/files/thumb/" + now + "/" + Passwords.gettoken(now, id) + "/" + id + ".jpg";
	}

	public String getThumbnail() {
		return thumbnail();
	}

	/** The Font Awesome icon class for the file's type. */
	public String getIcon() {
		String type = ext == null ? "" : ext;
		switch (type) {
			case "pdf":
				return "fa-file-pdf-o";
			case "doc":
			case "docx":
			case "odt":
			case "rtf":
				return "fa-file-word-o";
			case "xls":
			case "xlsx":
			case "ods":
			case "csv":
				return "fa-file-excel-o";
			case "ppt":
			case "pptx":
				return "fa-file-powerpoint-o";
			case "txt":
			case "log":
				return "fa-file-text-o";
			case "xml":
			case "json":
			case "htm":
			case "html":
				return "fa-file-code-o";
			default:
				if (IMAGES.contains(type)) {
					return "fa-file-image-o";
				}
				return ARCHIVES.contains(type) ? "fa-file-archive-o" : "fa-file-o";
		}
	}

	public FileData getData() {
		return new FileData(size, ext != null && PRINTABLE.contains(ext));
	}

	/** Facts about a stored file's content. */
	public static class FileData {

		private final long size;

		private final boolean printable;

		FileData(long size, boolean printable) {
			this.size = size;
			this.printable = printable;
		}

		public long getSize() {
			return size;
		}

		public String getFilesize() {
			return FileHelper.readableFileSize(size);
		}

		public boolean isPrintable() {
			return printable;
		}

		/** The password that opens the file; stored files carry none, so null. */
		@JsonIgnore
		public String getPasswordDecypted() {
			return null;
		}
	}

	private static String libOf(String ext, StoredFileLabel label) {
		String lib;
		if (label == StoredFileLabel.REPORTLOG || "log".equals(ext)) {
			lib = "logs";
		} else if (IMAGES.contains(ext)) {
			lib = "images";
		} else if (ARCHIVES.contains(ext)) {
			lib = "archives";
		} else if (DOCS.contains(ext)) {
			lib = "docs";
		} else {
			lib = "others";
		}
		return FileHelper.typeDirPath(lib);
	}

	/** A free path {lib}/{yyyy}/{MM}/{random}.{ext} (the extension only when it is plain). */
	private static String newPath(String lib, String ext) {
		String folder = lib + "/" + new SimpleDateFormat("yyyy/MM", Locale.ROOT).format(new Date());
		String suffix = ext != null && ext.matches("[a-z0-9]{1,10}") ? "." + ext : "";
		String path;
		do {
			path = folder + "/" + NSystem.getRandomIdentifier(20).toLowerCase(Locale.ROOT) + suffix;
		} while (new File(FileHelper.combine(FileHelper.getStorageDir(), FileHelper.fixPathSlashes(path))).exists());
		return path;
	}

	/**
	 * path in the form the rows hold: relative to the storage folder, "/" separators. A full path
	 * outside the storage folder loses only its leading "/", so that "/docs/a.pdf" still finds
	 * "docs/a.pdf".
	 */
	private static String toStoredPath(String path) {
		Path given = Paths.get(FileHelper.fixPathSlashes(path.trim())).normalize();
		if (given.isAbsolute()) {
			Path storage = Paths.get(FileHelper.getStorageDir()).toAbsolutePath().normalize();
			if (given.startsWith(storage)) {
				given = storage.relativize(given);
			}
		}
		return given.toString().replace(File.separatorChar, '/').replaceFirst("^/+", "");
	}

	private static String cut(String text, int length) {
		return text.length() > length ? text.substring(0, length) : text;
	}
}
