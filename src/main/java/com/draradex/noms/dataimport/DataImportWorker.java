package com.draradex.noms.dataimport;

import com.draradex.core.helpers.CSVReader;
import com.draradex.core.helpers.TextHelper;
import com.draradex.noms.app.helpers.NOMSFile;
import com.draradex.noms.dataimport.DataImportConfig.ImportType;

import io.ebean.DB;
import io.ebean.Transaction;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import models.AddressBook;
import models.Company;
import models.LinkContact;
import models.bps.BP;
import models.contacts.Contact;
import models.data.Currency;

import org.slf4j.Logger;

/**
 * Imports one CSV file (its first row holds the column titles) of one ImportType, into the
 * company of the config, in transactions of batchSize rows; its log is the config's. The columns:
 * <ul>
 * <li>BUSINESS_PARTNERS: code, name</li>
 * <li>CONTACTS: name, email, bp (the code of a BP of the company)</li>
 * <li>ADDRESS_BOOKS: addressbook, name, email: the contact of the company with that e-mail
 * (created when missing) goes into the book named createName, or without one the book of the row
 * (created when missing)</li>
 * <li>CURRENCIES: code, name, erpcode (an existing currency is always updated: the ERP sends them)</li>
 * </ul>
 * A row with an error is reported in the log and skipped, so is a row with a warning unless
 * ignorewarnings is set. An existing BP (same code) or contact (same e-mail, or same name without
 * one) is updated with override, else skipped. The file is deleted afterwards unless it is kept.
 */
public class DataImportWorker extends Thread {

	private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

	private final DataImportConfig config;
	private final ImportType type;
	private final NOMSFile file;
	private final Logger log;
	private int added;
	private int updated;
	private int skipped;

	public DataImportWorker(DataImportConfig config, ImportType type, NOMSFile file) {
		super("DataImport-" + config.getUniqueId());
		this.config = config;
		this.type = type;
		this.file = file;
		this.log = config.getLogger();
	}

	@Override
	public void run() {
		long startTime = TextHelper.startTime();
		try {
			String encoding = config.getEncoding();
			Charset charset = encoding == null || encoding.isBlank() ? StandardCharsets.UTF_8 : Charset.forName(encoding.trim());
			List<List<String>> rows = CSVReader.readCSVBuffer(file.getFile(), 4, charset);
			log.info("Importing {} from '{}' ({} rows) ...", type, file.getFileName(), Math.max(rows.size() - 1, 0));
			int batch = Math.max(config.getBatchSize(), 1);
			for (int from = 1; from < rows.size(); from += batch) {
				try (Transaction transaction = DB.beginTransaction()) {
					transaction.setNestedUseSavepoint();
					for (int i = from; i < rows.size() && i < from + batch; i++) {
						importRow(i + 1, rows.get(i));
					}
					transaction.commit();
				}
			}
			log.info("Import of {} finished: {} added, {} updated, {} skipped. (Took: {})", type, added, updated, skipped,
					TextHelper.endTime(startTime));
		} catch (Exception e) {
			log.error("Import of {} failed: {}", type, e.getMessage(), e);
		} finally {
			file.delete();
			if (!config.isConsole()) {
				config.closeLogger();
			}
		}
	}

	/**
	 * Checks and saves one row (line: its line in the file); each import method answers what it did,
	 * or null when the row is skipped.
	 */
	private void importRow(int line, List<String> row) {
		String[] cells = new String[row.size()];
		for (int i = 0; i < cells.length; i++) {
			cells[i] = row.get(i) == null ? "" : row.get(i).trim();
		}
		List<String> errors = new ArrayList<>();
		List<String> warnings = new ArrayList<>();
		try (Transaction rowTransaction = DB.beginTransaction()) {
			String done;
			switch (type) {
				case BUSINESS_PARTNERS:
					done = importBP(cells[0], cells[1], errors, warnings);
					break;
				case CONTACTS:
					done = importContact(cells[0], cells[1], cells[2], errors, warnings);
					break;
				case ADDRESS_BOOKS:
					String book = config.getCreateName() == null || config.getCreateName().isBlank() ? cells[0] : config.getCreateName().trim();
					done = importBookContact(book, cells[1], cells[2], errors);
					break;
				default:
					done = importCurrency(cells[0], cells[1], cells[2], errors);
			}
			rowTransaction.commit();
			if (done == null) {
				skipped++;
				List<String> problems = new ArrayList<>(errors);
				problems.addAll(warnings);
				log.warn("Row {}: {} - skipped.", line, String.join("; ", problems));
			} else {
				if (!warnings.isEmpty()) {
					log.warn("Row {}: {} - imported all the same.", line, String.join("; ", warnings));
				}
				log.debug("Row {}: {}", line, done);
			}
		} catch (RuntimeException e) {
			skipped++;
			log.error("Row {}: {} - skipped.", line, e.getMessage());
		}
	}

	/** Whether a row with these problems is saved. */
	private boolean passes(List<String> errors, List<String> warnings) {
		return errors.isEmpty() && (warnings.isEmpty() || config.isIgnorewarnings());
	}

	private String saved(boolean isNew, String what) {
		if (isNew) {
			added++;
			return what + " added";
		}
		updated++;
		return what + " updated";
	}

	private String importBP(String code, String name, List<String> errors, List<String> warnings) {
		if (code.isEmpty()) {
			errors.add("BP code is empty");
		} else if (code.length() > 100) {
			errors.add("BP code '" + code + "' is longer than 100 characters");
		}
		if (name.isEmpty()) {
			warnings.add("BP '" + code + "' has no name");
		}
		if (!passes(errors, warnings)) {
			return null;
		}
		Company company = config.getCompany();
		BP bp = BP.find.query().where().eq("company", company).eq("code", code).findOne();
		if (bp != null && !config.isOverride()) {
			errors.add("BP '" + code + "' exists already");
			return null;
		}
		boolean isNew = bp == null;
		if (isNew) {
			bp = new BP();
			bp.setCompany(company);
			bp.setCode(code);
		}
		bp.setName(name);
		bp.save();
		return saved(isNew, "BP '" + code + "'");
	}

	private String importContact(String name, String email, String bpCode, List<String> errors, List<String> warnings) {
		if (name.isEmpty()) {
			errors.add("Contact name is empty");
		}
		checkEmail(email, errors, warnings);
		Company company = config.getCompany();
		BP bp = bpCode.isEmpty() ? null : BP.find.query().where().eq("company", company).eq("code", bpCode).findOne();
		if (!bpCode.isEmpty() && bp == null) {
			warnings.add("BP '" + bpCode + "' not found");
		}
		if (!passes(errors, warnings)) {
			return null;
		}
		Contact contact = Contact.find.query().where().eq("company", company)
				.eq(email.isEmpty() ? "name" : "email", email.isEmpty() ? name : email).setMaxRows(1).findOne();
		if (contact != null && !config.isOverride()) {
			errors.add("Contact '" + (email.isEmpty() ? name : email) + "' exists already");
			return null;
		}
		boolean isNew = contact == null;
		if (isNew) {
			contact = new Contact();
			contact.setCompany(company);
		}
		contact.setName(name);
		contact.setEmail(email.isEmpty() ? null : email);
		contact.setBp(bp);
		contact.save();
		return saved(isNew, "Contact '" + name + "'");
	}

	private String importBookContact(String bookName, String name, String email, List<String> errors) {
		if (bookName.isEmpty()) {
			errors.add("Address book name is empty");
		}
		if (email.isEmpty()) {
			errors.add("Contact e-mail is empty");
		}
		checkEmail(email, errors, null);
		Company company = config.getCompany();
		Contact contact = email.isEmpty() ? null
				: Contact.find.query().where().eq("company", company).eq("email", email).setMaxRows(1).findOne();
		if (contact == null && name.isEmpty()) {
			errors.add("Contact name is empty");
		}
		if (!errors.isEmpty()) {
			return null;
		}
		if (contact == null) {
			contact = new Contact();
			contact.setCompany(company);
			contact.setName(name);
			contact.setEmail(email);
			contact.save();
		} else if (config.isOverride() && !name.isEmpty()) {
			contact.setName(name);
			contact.save();
		}
		AddressBook book = AddressBook.findByName(bookName, company);
		if (book == null) {
			book = AddressBook.CreateEdit(company, 0, bookName, null, true);
			log.info("Address book '{}' created.", bookName);
		}
		if (LinkContact.find.query().where().eq("addressBook", book).eq("contact", contact).exists()) {
			errors.add("'" + email + "' is in the address book '" + bookName + "' already");
			return null;
		}
		LinkContact link = new LinkContact();
		link.setAddressBook(book);
		link.setContact(contact);
		link.save();
		added++;
		return "'" + email + "' added to the address book '" + bookName + "'";
	}

	private String importCurrency(String code, String name, String erpCode, List<String> errors) {
		if (code.isEmpty()) {
			errors.add("Currency code is empty");
		} else if (code.length() > 20) {
			errors.add("Currency code '" + code + "' is longer than 20 characters");
		}
		if (name.isEmpty()) {
			errors.add("Currency name is empty");
		}
		if (!errors.isEmpty()) {
			return null;
		}
		Currency currency = Currency.getbyid(code);
		boolean isNew = currency == null;
		if (isNew) {
			currency = new Currency();
			currency.setCode(code);
		}
		currency.setName(name);
		currency.setErpcode(erpCode.isEmpty() ? null : erpCode);
		currency.save();
		return saved(isNew, "Currency '" + code + "'");
	}

	/** A given e-mail must look like one (an error); none is a warning, when warnings is given. */
	private static void checkEmail(String email, List<String> errors, List<String> warnings) {
		if (!email.isEmpty() && !EMAIL.matcher(email).matches()) {
			errors.add("E-mail '" + email + "' is not valid");
		} else if (email.isEmpty() && warnings != null) {
			warnings.add("No e-mail");
		}
	}
}
