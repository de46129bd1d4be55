package com.draradex.noms.app.fixpdf;

import com.draradex.core.helpers.FileHelper;

import java.io.File;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Repairs an uploaded PDF by reading it with PDFBox (which rebuilds a broken cross-reference table)
 * and writing it anew.
 */
public final class FixPdfFile {

	private static final Logger log = LoggerFactory.getLogger(FixPdfFile.class);

	private FixPdfFile() {
	}

	/**
	 * The repaired copy of pdf, written beside it and named after fileName; pdf itself when it
	 * cannot be read as a PDF (the upload goes on with the file as it came). The source is deleted
	 * once the copy is written.
	 */
	public static File fixPDF(File pdf, String fileName) {
		File fixed = new File(pdf.getParentFile(), FileHelper.getFilenameWithoutExt(new File(fileName).getName())
				+ "-fixed-" + System.nanoTime() + ".pdf");
		try (PDDocument document = PDDocument.load(pdf)) {
			document.setAllSecurityToBeRemoved(true);
			document.save(fixed);
		} catch (Exception e) {
			log.warn("Failed to fix the PDF {}, it is kept as it is: {}", fileName, e.getMessage());
			fixed.delete();
			return pdf;
		}
		if (!pdf.delete()) {
			log.warn("Failed to delete {} after fixing it", pdf);
		}
		return fixed;
	}
}
