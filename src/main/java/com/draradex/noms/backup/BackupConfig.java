package com.draradex.noms.backup;

import com.draradex.core.helpers.FileHelper;

import java.io.File;

import lombok.Getter;
import lombok.Setter;

/**
 * One system backup: the folder it goes into, its unique id (which names its files there,
 * backup-&lt;uid&gt;.zip and backup-&lt;uid&gt;.log) and how many days the earlier backups in that
 * folder are kept.
 */
@Getter
@Setter
public class BackupConfig {

	public static final String PREFIX = "backup-";

	private final String uniqueId;
	private String path;
	private int keepFor = 30;

	public BackupConfig(String uniqueId, String path) {
		if (uniqueId == null || uniqueId.isEmpty() || uniqueId.startsWith(".") || !new File(uniqueId).getName().equals(uniqueId)) {
			throw new IllegalArgumentException("Invalid unique id: " + uniqueId);
		}
		this.uniqueId = uniqueId;
		this.path = path;
	}

	public String getLogPath() {
		return FileHelper.combine(path, PREFIX + uniqueId + ".log");
	}

	public String getBackupPath() {
		return FileHelper.combine(path, PREFIX + uniqueId + ".zip");
	}
}
