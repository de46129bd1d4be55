package com.draradex.noms.engine.jobs;

import com.draradex.core.defines.AdminLogLine;
import com.draradex.core.defines.StoredFileLabel;
import com.draradex.core.helpers.FileHelper;
import com.draradex.noms.app.console.ConsoleHelp;
import com.draradex.noms.app.dbcon.DBConnectionLoader;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import models.reports.configs.ReportDefault;
import models.reports.configs.formats.BTransformPDF;
import models.reports.configs.items.KeyMarkPosition;
import models.reports.run.ReportRun;
import models.reports.run.RunItem;
import models.system.StoredFile;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDType1Font;

/**
 * The transform of a run: its report text split into documents, one per run item, each stored as
 * the item's output file.
 * <p>
 * STAND-IN: the rendering of the ERP's report text through its design (TXT with BPF or RTF) into
 * PDF, Excel, Word and the other formats is a renderer and is not rebuilt here. Each document is
 * laid out as plain PDF with Apache PDFBox instead: its report pages in a fixed-width font, one PDF
 * page per report page (more when a page does not fit), whatever format the settings ask for.
 */
public final class RunTransform {

	/** The key mark that starts a new document (SmartEngine runs). */
	static final String KEY_FIRSTPAGE = "firstpagekey";

	private static final float MARGIN = 36f;

	private RunTransform() {
	}

	/** One document of the run: its key value and its report pages (each a list of lines). */
	static final class Doc {
		final String key;
		final List<List<String>> pages = new ArrayList<>();

		Doc(String key) {
			this.key = key;
		}
	}

	/**
	 * Splits the run's report text into its documents, renders each one and sets it on its item
	 * with the run default's distribute settings (the key value kept with them as "keyvalue");
	 * the items are then "pending", ready to be distributed. A "b2win" run keeps its one item; a
	 * SmartEngine run gets one new item per document in place of those it had. Returns the first
	 * item. Throws when the run has no report text or a document cannot be made, and when the run
	 * is aborted (its job's thread interrupted), rendering and storing nothing more.
	 */
	public static RunItem init(DBConnectionLoader dbLoader, ReportRun run) throws Exception {
		ReportDefault runDefault = run.getDefault();
		if (run.getRepTXTfile() == null) {
			throw new Exception("Run #" + run.getRunid() + " has no report text file!");
		}
		run.logger().info("Transform - splitting the report text of run #" + run.getRunid() + " ...");
		List<List<String>> pages = splitPages(readText(run), run.getPageLength());
		List<Doc> docs = run.isB2WMode()
				? splitByKey(pages, null)
				: splitByKey(pages, runDefault.getBDistribute().getKeys().getVars().get(KEY_FIRSTPAGE));

		List<RunItem> items = itemsFor(run, docs.size());
		BTransformPDF pdf = runDefault.getBTransform().getPdf();
		for (int i = 0; i < docs.size(); i++) {
			Doc doc = docs.get(i);
			RunItem item = items.get(i);
			String name = fileName(run, doc.key, docs.size() > 1 ? i + 1 : 0);
			File rendered = new File(FileHelper.combine(run.runFolder(), name));
			render(doc, pdf, rendered);
			stopWhenAborted();
			StoredFile old = item.getOutputFile();
			item.setOutputFile(StoredFile.addFile(rendered, name, StoredFileLabel.REPORTRUN,
					"Run #" + run.getRunid(), true));
			if (old != null) {
				old.deleteFile();
			}
			item.setBDist(ConsoleHelp.copyDistribute(runDefault));
			item.getBDist().setOtherProperty("keyvalue", doc.key);
			item.setTmpdefaultid(runDefault.getId());
			item.setStatus("pending");
			item.getAdminLog().getLogLines().add(new AdminLogLine("conversion", "success",
					"Converted to PDF, " + doc.pages.size() + " page(s).", new Date(), false, false));
			item.save();
			run.logger().info("Transform - item #" + item.getId() + ": " + name + ", key '" + doc.key + "', "
					+ doc.pages.size() + " page(s)");
		}
		run.setRunItems(items);
		return items.get(0);
	}

	/** True when every item of the run was made from its current default and has its document. */
	static boolean isPrepared(ReportRun run, List<RunItem> items) {
		return !items.isEmpty() && items.stream().allMatch(item -> item.getOutputFile() != null
				&& item.getTmpdefaultid() == run.getDefaultId());
	}

	private static List<RunItem> itemsFor(ReportRun run, int count) {
		List<RunItem> items = RunItem.getListForRun(run.getRunid(), "", 0);
		if (!run.isB2WMode()) {
			for (RunItem old : items) {
				if (old.getOutputFile() != null) {
					old.getOutputFile().deleteFile();
				}
				old.delete();
			}
			items = new ArrayList<>();
		}
		while (items.size() < count) {
			RunItem item = new RunItem();
			item.setReportRun(run);
			item.setExecutedby(run.getExecutedbyUser());
			item.setAutoMode(run.getData().isAutoMode());
			items.add(item);
		}
		return items.subList(0, count);
	}

	/** The report text, in the run's encoding (UTF-8 when it has none or Java knows it not). */
	static String readText(ReportRun run) throws IOException {
		Charset charset = StandardCharsets.UTF_8;
		try {
			if (run.getEncoding() != null && !run.getEncoding().isEmpty()) {
				charset = Charset.forName(run.getEncoding());
			}
		} catch (IllegalArgumentException e) {
			run.logger().warn("Transform - unknown encoding '" + run.getEncoding() + "', reading UTF-8");
		}
		return new String(Files.readAllBytes(new File(run.getRepTXTfile().getFileFullPath()).toPath()), charset);
	}

	/**
	 * The report's pages: split at form feeds, else every pageLength lines (above 0), else one
	 * page. Blank pages are dropped; there is always at least one page.
	 */
	static List<List<String>> splitPages(String text, int pageLength) {
		List<List<String>> pages = new ArrayList<>();
		if (text.indexOf('\f') >= 0) {
			for (String page : text.split("\f")) {
				pages.add(lines(page));
			}
		} else {
			List<String> all = lines(text);
			int size = pageLength > 0 ? pageLength : Math.max(all.size(), 1);
			for (int from = 0; from < all.size(); from += size) {
				pages.add(new ArrayList<>(all.subList(from, Math.min(from + size, all.size()))));
			}
		}
		pages.removeIf(page -> page.stream().allMatch(String::isBlank));
		if (pages.isEmpty()) {
			pages.add(new ArrayList<>());
		}
		return pages;
	}

	private static List<String> lines(String page) {
		List<String> lines = new ArrayList<>(Arrays.asList(page.split("\r?\n", -1)));
		if (!lines.isEmpty() && lines.get(lines.size() - 1).isEmpty()) {
			lines.remove(lines.size() - 1);
		}
		return lines;
	}

	/**
	 * The documents: with a key mark set (its "to" above 0), a page whose key differs from the
	 * current document's starts a new document, and a page with an empty key belongs to the
	 * document before it; without one, all pages make one document with an empty key.
	 */
	static List<Doc> splitByKey(List<List<String>> pages, KeyMarkPosition mark) {
		List<Doc> docs = new ArrayList<>();
		for (List<String> page : pages) {
			String key = (mark != null && mark.getTo() > 0) ? keyValue(page, mark) : "";
			Doc current = docs.isEmpty() ? null : docs.get(docs.size() - 1);
			if (current == null || (!key.isEmpty() && !key.equals(current.key))) {
				current = new Doc(key);
				docs.add(current);
			}
			current.pages.add(page);
		}
		return docs;
	}

	/** The text of the page at the mark: its line, columns from to to (all counted from 1). */
	static String keyValue(List<String> page, KeyMarkPosition mark) {
		if (mark.getLine() < 1 || mark.getLine() > page.size()) {
			return "";
		}
		String line = page.get(mark.getLine() - 1);
		int from = Math.max(mark.getFrom(), 1) - 1;
		int to = Math.min(mark.getTo(), line.length());
		String value = from < to ? line.substring(from, to) : "";
		return mark.isTrim() ? value.trim() : value;
	}

	private static String fileName(ReportRun run, String key, int number) {
		String name = run.getReportCode() + "_" + run.getRunid()
				+ (key.isEmpty() ? (number > 0 ? "_" + number : "") : "_" + key);
		return name.replaceAll("[^A-Za-z0-9._-]", "_") + ".pdf";
	}

	/** Lays the document's pages out in Courier at the settings' font size, orientation and paper. */
	static void render(Doc doc, BTransformPDF settings, File target) throws IOException {
		float fontSize = settings != null && settings.getFontSize() > 0 ? (float) settings.getFontSize() : 9f;
		PDRectangle paper = settings != null && "letter".equalsIgnoreCase(settings.getPaperType())
				? PDRectangle.LETTER : PDRectangle.A4;
		if (settings != null && "landscape".equalsIgnoreCase(settings.getOrientation())) {
			paper = new PDRectangle(paper.getHeight(), paper.getWidth());
		}
		float leading = fontSize * 1.2f;
		int linesPerPage = Math.max(1, (int) ((paper.getHeight() - 2 * MARGIN) / leading));
		Files.createDirectories(target.getParentFile().toPath());
		try (PDDocument pdf = new PDDocument()) {
			for (List<String> page : doc.pages) {
				stopWhenAborted();
				int from = 0;
				do {
					PDPage pdfPage = new PDPage(paper);
					pdf.addPage(pdfPage);
					try (PDPageContentStream content = new PDPageContentStream(pdf, pdfPage)) {
						content.beginText();
						content.setFont(PDType1Font.COURIER, fontSize);
						content.setLeading(leading);
						content.newLineAtOffset(MARGIN, paper.getHeight() - MARGIN - fontSize);
						for (String line : page.subList(from, Math.min(from + linesPerPage, page.size()))) {
							content.showText(printable(line));
							content.newLine();
						}
						content.endText();
					}
					from += linesPerPage;
				} while (from < page.size());
			}
			pdf.save(target);
		}
	}

	/** Throws when the job's thread was interrupted: the run was aborted. */
	private static void stopWhenAborted() throws InterruptedIOException {
		if (Thread.currentThread().isInterrupted()) {
			throw new InterruptedIOException("The run was aborted.");
		}
	}

	/** The line with tabs as spaces and what Courier's WinAnsi encoding lacks as "?". */
	private static String printable(String line) {
		StringBuilder out = new StringBuilder(line.length());
		for (char c : line.replace("\t", "    ").toCharArray()) {
			boolean known = c >= 32 && c < 127 || c >= 160 && c <= 255;
			out.append(known ? c : '?');
		}
		return out.toString();
	}
}
