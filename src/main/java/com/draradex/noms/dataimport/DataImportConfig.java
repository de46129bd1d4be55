package com.draradex.noms.dataimport;

import ch.qos.logback.classic.Logger;

import com.draradex.core.helpers.FileHelper;
import com.draradex.core.logger.FileLogger;

import lombok.Getter;
import lombok.Setter;

import models.Company;
import models.users.User;

/**
 * Settings of one data import run, and its log file (dataimport-&lt;uid&gt;.log in the logs folder).
 */
@Getter
@Setter
public class DataImportConfig {

	/**
	 * What a CSV import file holds. The import page offers these values (by name) and the import
	 * request sends the chosen name back.
	 */
	public enum ImportType {
		BUSINESS_PARTNERS,
		ADDRESS_BOOKS,
		CONTACTS,
		CURRENCIES
	}

	/** Started by the ERP's console call (not from the import page). */
	private final boolean console;
	private final String uniqueId;
	private final Logger logger;

	private User currentUser;
	private Company company;
	/** The address book that ADDRESS_BOOKS rows go into; empty: the book named in each row. */
	private String createName = "";
	/** An existing row (same code, or same e-mail) is updated; otherwise it is skipped. */
	private boolean override;
	/** A row with a warning is imported all the same; otherwise it is skipped. */
	private boolean ignorewarnings;
	private String comment = "";
	/** The character set of the CSV file. */
	private String encoding = "UTF-8";
	/** Rows saved in one transaction. */
	private int batchSize = 500;

	public DataImportConfig(boolean console, String uniqueId) {
		this.console = console;
		this.uniqueId = uniqueId;
		this.logger = FileLogger.initLogger(getLogFullPath(uniqueId), (console ? "DataImportConsole-" : "DataImport-") + uniqueId);
	}

	public static String getLogFileName(String uniqueId) {
		return "dataimport-" + uniqueId + ".log";
	}

	public static String getLogFullPath(String uniqueId) {
		return FileHelper.combine(FileHelper.getLogsDir(), getLogFileName(uniqueId));
	}

	public void closeLogger() {
		FileLogger.closeLogger(logger);
	}
}
