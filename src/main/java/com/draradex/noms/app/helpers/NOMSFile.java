package com.draradex.noms.app.helpers;

import com.draradex.core.defines.StoredFileLabel;
import com.draradex.core.helpers.FileHelper;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.File;
import java.nio.file.Paths;

import lombok.Getter;
import lombok.Setter;

import models.system.StoredFile;

/**
 * A file that a job hands on (an attachment, a file to print, an uploaded CSV): a stored file
 * (storedid above 0) or a file anywhere on the server. path is a full path when absolute is set,
 * else relative to the NOMS home folder (as StoredFile.copyNOMSFile gives it). A file with keep set
 * is never deleted by the job that used it. In JSON (the attachments of a run item) its properties
 * are storedid, filename, path, ext and size.
 */
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class NOMSFile {

	@JsonProperty("storedid")
	private long storedId;

	private String path = "";

	@JsonProperty("filename")
	private String fileName = "";

	private String ext = "";

	private long size;

	private boolean absolute;

	private boolean keep;

	public NOMSFile() {
	}

	public NOMSFile(long storedId, String path, String fileName, boolean absolute, boolean keep) {
		this.storedId = storedId;
		this.path = path;
		this.fileName = fileName;
		this.ext = FileHelper.extension(fileName);
		this.absolute = absolute;
		this.keep = keep;
		File file = getFile();
		this.size = file.isFile() ? file.length() : 0;
	}

	/** The stored file, kept where it is. Throws IllegalArgumentException for null (a missing id). */
	public NOMSFile(StoredFile storedFile) {
		this(idOf(storedFile), storedFile.getFileFullPath(), storedFile.getFileName(), true, true);
	}

	private static long idOf(StoredFile storedFile) {
		if (storedFile == null) {
			throw new IllegalArgumentException("The stored file doesn't exist!");
		}
		return storedFile.getId();
	}

	/** A file on the server, by its full path, which the job may delete when done. */
	public static NOMSFile fromFile(File file) {
		return new NOMSFile(0L, file.getAbsolutePath(), file.getName(), true, false);
	}

	@JsonIgnore
	public String getFullPath() {
		if (path == null || path.isEmpty()) {
			return "";
		}
		if (absolute || Paths.get(FileHelper.fixPathSlashes(path)).isAbsolute()) {
			return FileHelper.fixPathSlashes(path);
		}
		return FileHelper.combine(FileHelper.getNOMSHomeDir(), FileHelper.fixPathSlashes(path));
	}

	@JsonIgnore
	public File getFile() {
		return new File(getFullPath());
	}

	public boolean exists() {
		return getFile().isFile();
	}

	public boolean isStored() {
		return storedId > 0;
	}

	/** The stored file of this one, or null when it is not stored. */
	@JsonIgnore
	public StoredFile getStoredFile() {
		return storedId > 0 ? StoredFile.getbyid(storedId) : null;
	}

	/** The stored file of this one; a file that is not stored yet is stored (copied) first. */
	@JsonIgnore
	public StoredFile toStoredFile(StoredFileLabel label) {
		StoredFile stored = getStoredFile();
		if (stored == null) {
			stored = StoredFile.addFile(getFile(), fileName, label, "", false);
			storedId = stored.getId();
		}
		return stored;
	}

	/** Deletes the file from disk unless it is to be kept or stored. Returns true when it is gone. */
	public boolean delete() {
		if (keep || isStored()) {
			return false;
		}
		return getFile().delete();
	}

	@Override
	public String toString() {
		return fileName + " (" + getFullPath() + ")";
	}
}
