package com.draradex.noms.migration.baan;

import com.draradex.core.helpers.FileHelper;
import com.draradex.core.helpers.TextHelper;
import com.draradex.core.logger.FileLogger;
import com.draradex.noms.app.console.ConsoleHelp;
import com.draradex.noms.app.helpers.NOMSFile;
import com.draradex.noms.dataimport.DataImportConfig;
import com.draradex.noms.dataimport.DataImportConfig.ImportType;
import com.draradex.noms.dataimport.DataImportWorker;

import java.io.File;
import java.util.List;

import models.system.InputServer;
import models.system.StoredFile;
import models.users.User;

import ch.qos.logback.classic.Logger;

/**
 * Runs a migration in the background: lists the archive's users (those without an account here
 * are named: the wizard creates them first), then, with the mail merge data included, imports the
 * BPs, contacts and address books of each chosen company of the input server from the archive, as
 * the data import does (its own log, dataimport-migration-&lt;uid&gt;.log). Closes the migration log
 * when done.
 */
public class MigrateWorker implements Runnable {

	/** The mail merge files of a company, in the order they are imported, and what they hold. */
	private static final String[] MAIL_MERGE_FILES = {"bps.csv", "contacts.csv", "addressbooks.csv"};
	private static final ImportType[] MAIL_MERGE_TYPES = {ImportType.BUSINESS_PARTNERS, ImportType.CONTACTS, ImportType.ADDRESS_BOOKS};

	private final String uniqueId;
	private final User user;
	private final StoredFile archive;
	private final InputServer inputServer;
	private final boolean override;
	private final boolean includeMM;
	private final List<String> companies;
	private final Logger logger;

	public MigrateWorker(String uniqueId, User user, StoredFile archive, InputServer inputServer, boolean override,
	                     boolean includeMM, List<String> companies, Logger logger) {
		this.uniqueId = uniqueId;
		this.user = user;
		this.archive = archive;
		this.inputServer = inputServer;
		this.override = override;
		this.includeMM = includeMM;
		this.companies = companies;
		this.logger = logger;
	}

	@Override
	public void run() {
		long startTime = TextHelper.startTime();
		try {
			logger.info("Migration started by '{}' from '{}'.", user.getDisplayName(), archive.getFileName());
			MigrateData data = new MigrateData(archive.getFileFullPath(), logger);
			for (UserData old : data.getUsersList()) {
				if (!old.created) {
					logger.warn("User '{}' has no account here and is not migrated.", old.user);
				}
			}
			if (includeMM) {
				if (inputServer == null) {
					throw new IllegalArgumentException("The mail merge data needs an input server!");
				}
				DataImportConfig config = new DataImportConfig(true, "migration-" + uniqueId);
				config.setCurrentUser(user);
				config.setOverride(override);
				try {
				for (String company : companies) {
					config.setCompany(ConsoleHelp.createAndGet(inputServer, company));
					for (int i = 0; i < MAIL_MERGE_FILES.length; i++) {
						String name = MAIL_MERGE_FILES[i];
						File file = data.extractMailMergeFile(company, name);
						if (file == null) {
							logger.info("Company '{}': no {} in the archive.", company, name);
							continue;
						}
						new DataImportWorker(config, MAIL_MERGE_TYPES[i], NOMSFile.fromFile(file)).run();
						logger.info("Company '{}': {} imported.", company, name);
					}
				}
				} finally {
					config.closeLogger();
				}
				logger.info("Mail merge data imported, log: {}",
						FileHelper.getRelativePath(DataImportConfig.getLogFullPath(config.getUniqueId())));
			}
			logger.info("Migration finished. (Took: {})", TextHelper.endTime(startTime));
		} catch (Exception e) {
			logger.error("Migration failed: {}", e.getMessage(), e);
		} finally {
			FileLogger.closeLogger(logger);
		}
	}
}
