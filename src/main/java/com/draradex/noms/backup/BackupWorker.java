package com.draradex.noms.backup;

import ch.qos.logback.classic.Logger;

import com.draradex.core.helpers.AppConfig;
import com.draradex.core.helpers.FileHelper;
import com.draradex.core.helpers.TextHelper;
import com.draradex.core.logger.FileLogger;
import com.draradex.workflow.engine.core.manager.WorkFlowFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Makes a system backup in a thread named "Backup": once no workflow execution runs, the database
 * (dumped by MariaDB's dump program, mariadb-dump or mysqldump, found on the PATH) as database.sql
 * and the stored files (the storage folder) under storage/, in one zip file in the backup folder;
 * then deletes the backups in that folder older than the days to keep. Its log is the backup's
 * log file.
 */
public class BackupWorker extends Thread {

	private static final String[] DUMP_PROGRAMS = {"mariadb-dump", "mysqldump"};

	private final BackupConfig config;
	private final WorkFlowFactory workFlowFactory;

	public BackupWorker(BackupConfig config, WorkFlowFactory workFlowFactory) {
		super("Backup");
		this.config = config;
		this.workFlowFactory = workFlowFactory;
	}

	@Override
	public void run() {
		Logger logger = FileLogger.initLogger(config.getLogPath(), "Backup-" + config.getUniqueId());
		long startTime = TextHelper.startTime();
		File zip = new File(config.getBackupPath());
		File dump = new File(FileHelper.getTempDir(), BackupConfig.PREFIX + config.getUniqueId() + ".sql");
		try {
			logger.info("Backup '{}' into '{}', keeping {} days.", config.getUniqueId(), config.getPath(), config.getKeepFor());
			while (workFlowFactory.totalRunning() > 0) {
				logger.info("Waiting for {} running workflow executions ...", workFlowFactory.totalRunning());
				Thread.sleep(5000);
			}
			dumpDatabase(dump, logger);
			try (ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(zip.toPath()))) {
				addFile(out, dump.toPath(), "database.sql");
				Path storage = Paths.get(FileHelper.getStorageDir());
				int files = 0;
				try (Stream<Path> walk = Files.walk(storage)) {
					for (Path file : (Iterable<Path>) walk.filter(Files::isRegularFile)::iterator) {
						addFile(out, file, "storage/" + storage.relativize(file).toString().replace('\\', '/'));
						files++;
					}
				}
				logger.info("Stored files added: {}", files);
			}
			logger.info("Backup written: '{}' ({})", zip.getAbsolutePath(), FileHelper.readableFileSize(zip.length()));
			for (File old : cleanUp(new File(config.getPath()), config.getKeepFor(), config.getUniqueId())) {
				logger.info("Deleted old backup file: '{}'", old.getName());
			}
			logger.info("Backup finished successfully. (Took: {})", TextHelper.endTime(startTime));
		} catch (InterruptedException e) {
			logger.error("Backup stopped.");
			zip.delete();
		} catch (Exception e) {
			logger.error("Backup failed: {}", e.getMessage(), e);
			zip.delete();
		} finally {
			dump.delete();
			FileLogger.closeLogger(logger);
		}
	}

	/**
	 * Dumps the program's database (db.mysql.*) into the file with the dump program; the password
	 * goes through the environment, not the command line.
	 */
	private static void dumpDatabase(File dump, Logger logger) throws IOException, InterruptedException {
		URI url = URI.create(AppConfig.db_url.substring("jdbc:".length()));
		String database = url.getPath().substring(1);
		List<String> command = new ArrayList<>(List.of(findDumpProgram(),
				"--host=" + url.getHost(), "--port=" + (url.getPort() > 0 ? url.getPort() : 3306),
				"--user=" + AppConfig.db_user, "--single-transaction", "--routines",
				"--result-file=" + dump.getAbsolutePath(), database));
		logger.info("Dumping database '{}' with: {}", database, String.join(" ", command));
		ProcessBuilder builder = new ProcessBuilder(command).redirectErrorStream(true);
		builder.environment().put("MYSQL_PWD", AppConfig.db_password);
		Process process = builder.start();
		try (BufferedReader output = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))) {
			for (String line = output.readLine(); line != null; line = output.readLine()) {
				logger.info("dump: {}", line);
			}
		}
		if (process.waitFor() != 0) {
			throw new IOException("The dump program ended with code " + process.exitValue());
		}
		logger.info("Database dumped ({})", FileHelper.readableFileSize(dump.length()));
	}

	private static String findDumpProgram() throws IOException {
		String path = System.getenv("PATH");
		for (String name : DUMP_PROGRAMS) {
			for (String dir : (path == null ? "" : path).split(File.pathSeparator)) {
				for (String file : new String[]{name, name + ".exe"}) {
					File program = new File(dir, file);
					if (program.isFile() && program.canExecute()) {
						return program.getAbsolutePath();
					}
				}
			}
		}
		throw new IOException("No dump program (" + String.join(", ", DUMP_PROGRAMS) + ") found on the PATH");
	}

	private static void addFile(ZipOutputStream out, Path file, String name) throws IOException {
		out.putNextEntry(new ZipEntry(name));
		Files.copy(file, (OutputStream) out);
		out.closeEntry();
	}

	/**
	 * Deletes the backup files (backup-*.zip, backup-*.log) in the folder last changed more than
	 * keepFor days ago, apart from those of the backup keepUid; returns the files deleted.
	 */
	public static List<File> cleanUp(File folder, int keepFor, String keepUid) {
		List<File> deleted = new ArrayList<>();
		long limit = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(keepFor);
		File[] files = folder.listFiles((dir, name) -> name.startsWith(BackupConfig.PREFIX)
				&& (name.endsWith(".zip") || name.endsWith(".log"))
				&& !name.equals(BackupConfig.PREFIX + keepUid + ".zip") && !name.equals(BackupConfig.PREFIX + keepUid + ".log"));
		for (File file : files == null ? new File[0] : files) {
			if (file.isFile() && file.lastModified() < limit && file.delete()) {
				deleted.add(file);
			}
		}
		return deleted;
	}
}
