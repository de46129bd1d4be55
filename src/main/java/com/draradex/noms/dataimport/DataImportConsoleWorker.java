package com.draradex.noms.dataimport;

import com.draradex.noms.app.helpers.NOMSFile;
import com.draradex.noms.dataimport.DataImportConfig.ImportType;

/**
 * The ERP's import of one company's data (the console call): its BPs, then its contacts (which
 * name the BPs), then its address books, each file imported as DataImportWorker does, one after
 * the other in this thread, into the one log of the config, which it closes when done.
 */
public class DataImportConsoleWorker extends Thread {

	private final DataImportConfig config;
	private final NOMSFile bpsFile;
	private final NOMSFile contactsFile;
	private final NOMSFile addressBooksFile;

	public DataImportConsoleWorker(DataImportConfig config, NOMSFile bpsFile, NOMSFile contactsFile, NOMSFile addressBooksFile) {
		super("DataImportConsole-" + config.getUniqueId());
		this.config = config;
		this.bpsFile = bpsFile;
		this.contactsFile = contactsFile;
		this.addressBooksFile = addressBooksFile;
	}

	@Override
	public void run() {
		try {
			new DataImportWorker(config, ImportType.BUSINESS_PARTNERS, bpsFile).run();
			new DataImportWorker(config, ImportType.CONTACTS, contactsFile).run();
			new DataImportWorker(config, ImportType.ADDRESS_BOOKS, addressBooksFile).run();
			config.getLogger().info("Console import of company '{}' finished.", config.getCompany().getCode());
		} finally {
			config.closeLogger();
		}
	}
}
