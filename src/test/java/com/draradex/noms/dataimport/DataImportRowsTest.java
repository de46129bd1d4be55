/*
 * Imports a fixed contacts CSV into the database and checks both the log text and the stored
 * contacts. Each test makes its own company with a BP coded B1, then calls runImport once or more.
 * Each call writes the CSV under a fresh uid into the class-wide temporary folder, runs the worker
 * on the test thread and reads back that uid's log file. The b2win.data property points at the
 * same folder before any test runs.
 */
package com.draradex.noms.dataimport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.draradex.noms.app.helpers.NOMSFile;
import com.draradex.noms.dataimport.DataImportConfig.ImportType;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import models.Company;
import models.DbTest;
import models.bps.BP;
import models.contacts.Contact;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The row checks of the import: a row with an error is reported and skipped, one with a warning
 * too unless warnings are ignored; an existing row is updated only with override.
 */
public class DataImportRowsTest extends DbTest {

	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Rows are counted with the header as row 1. Ann (row 2) is valid and names BP B1, row 3 has
	 * no name, row 4 has a malformed e-mail, and Cy (row 5) names a BP that does not exist.
	 */
	private static final String CONTACTS = "name,email,bp\n"
			+ "Ann,ann@example.com,B1\n"
			+ ",nobody@example.com,\n"
			+ "Bob,bob@bad,\n"
			+ "Cy,cy@example.com,NOPE\n";

	@BeforeClass
	public static void dataFolder() {
		// A class rule is applied around the BeforeClass methods, so the folder already exists
		// when its path is read here.
		System.setProperty("b2win.data", folder.getRoot().getAbsolutePath());
	}

	/**
	 * Each test passes its own company code, so one test's contacts never appear in another's
	 * query; B1 is the BP that Ann's row links to.
	 */
	private static Company company(String code) {
		Company company = new Company();
		company.setCode(code);
		company.save();
		BP bp = new BP();
		bp.setCompany(company);
		bp.setCode("B1");
		bp.save();
		return company;
	}

	/**
	 * The uid names both the CSV and the log, so every call needs a new uid:
	 * TemporaryFolder.newFile throws if the file already exists.
	 */
	private static String runImport(String uid, Company company, boolean ignoreWarnings, boolean override) throws Exception {
		File csv = folder.newFile(uid + ".csv");
		Files.writeString(csv.toPath(), CONTACTS);
		DataImportConfig config = new DataImportConfig(false, uid);
		config.setCompany(company);
		config.setIgnorewarnings(ignoreWarnings);
		config.setOverride(override);
		new DataImportWorker(config, ImportType.CONTACTS, NOMSFile.fromFile(csv)).run();
		return Files.readString(new File(DataImportConfig.getLogFullPath(uid)).toPath());
	}

	private static List<Contact> contacts(Company company) {
		return Contact.find.query().where().eq("company", company).orderBy().asc("name").findList();
	}

	@Test
	public void badRowsAreReportedAndSkipped() throws Exception {
		Company company = company("ROWS1");

		String log = runImport("rows1", company, false, false);

		assertTrue(log, log.contains("Row 3: Contact name is empty - skipped."));
		assertTrue(log, log.contains("Row 4: E-mail 'bob@bad' is not valid - skipped."));
		assertTrue(log, log.contains("Row 5: BP 'NOPE' not found - skipped."));
		assertTrue(log, log.contains("1 added, 0 updated, 3 skipped"));
		List<Contact> contacts = contacts(company);
		assertEquals(1, contacts.size());
		assertEquals("B1", contacts.get(0).getBp().getCode());
	}

	@Test
	public void warningsIgnoredAndOverrideImportTheRest() throws Exception {
		Company company = company("ROWS2");
		String first = runImport("rows2a", company, false, false);
		assertTrue(first, first.contains("1 added"));

		// A second plain run finds Ann already stored, and without override she is reported and
		// skipped.
		String again = runImport("rows2b", company, false, false);
		assertTrue(again, again.contains("Row 2: Contact 'ann@example.com' exists already - skipped."));

		// With warnings ignored and override on, Ann is updated. Cy's unknown BP is only a
		// warning, so Cy is added without a BP. Rows 3 and 4 are errors and stay skipped, which
		// gives 1 added, 1 updated, 2 skipped.
		String log = runImport("rows2c", company, true, true);

		assertTrue(log, log.contains("Row 5: BP 'NOPE' not found - imported all the same."));
		assertTrue(log, log.contains("1 added, 1 updated, 2 skipped"));
		List<Contact> contacts = contacts(company);
		assertEquals(2, contacts.size());
		// Sorted by name, Ann comes before Cy, so index 1 is Cy, imported without a BP.
		assertNull(contacts.get(1).getBp());
	}
}
