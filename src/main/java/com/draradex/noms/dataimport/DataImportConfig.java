package com.draradex.noms.dataimport;

/**
 * Settings of one data import run.
 */
public class DataImportConfig {

	/**
	 * What a CSV import file holds. The import page offers these values (by name) and the import
	 * request sends the chosen name back.
	 */
	public enum ImportType {
		BUSINESS_PARTNERS,
		ADDRESS_BOOKS,
		CONTACTS
	}
}
