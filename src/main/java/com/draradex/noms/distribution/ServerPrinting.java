package com.draradex.noms.distribution;

import com.draradex.core.exceptions.PrintException;
import com.draradex.core.helpers.FileHelper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.JobName;

import org.apache.pdfbox.pdmodel.PDDocument;

/**
 * Printing on the printers installed on the server machine.
 */
public final class ServerPrinting {

	private ServerPrinting() {
	}

	/**
	 * Every printer this machine knows, empty when there is none.
	 */
	public static List<PrintService> getPrinterServiceNameList() {
		return Arrays.asList(PrintServiceLookup.lookupPrintServices(null, null));
	}

	/**
	 * Sends the file to the printer of this name, as it is (the printer takes PDF, text and images
	 * in their own types or recognises them), copies times; a PDF protected by password is opened
	 * first. Returns the PDF's page count (0 for other files). Throws PrintException when there is
	 * no such printer, it takes no such file, or the job fails.
	 */
	public static int print(String printerName, String fullPath, int copies, String password) throws PrintException {
		PrintService service = getPrinterServiceNameList().stream()
				.filter(printer -> printer.getName().equals(printerName))
				.findFirst()
				.orElseThrow(() -> new PrintException("The printer '" + printerName + "' isn't on this server!"));
		File file = new File(fullPath);
		String ext = FileHelper.extension(file.getName());
		DocFlavor flavor = Arrays.stream(new DocFlavor[] { flavorOf(ext), DocFlavor.BYTE_ARRAY.AUTOSENSE })
				.filter(candidate -> candidate != null && service.isDocFlavorSupported(candidate))
				.findFirst()
				.orElseThrow(() -> new PrintException("The printer '" + printerName + "' can't print ." + ext + " files!"));
		try {
			int pages = 0;
			byte[] content = Files.readAllBytes(file.toPath());
			if (ext.equals("pdf")) {
				try (PDDocument document = PDDocument.load(content, password == null ? "" : password)) {
					pages = document.getNumberOfPages();
					if (document.isEncrypted()) {
						document.setAllSecurityToBeRemoved(true);
						ByteArrayOutputStream plain = new ByteArrayOutputStream();
						document.save(plain);
						content = plain.toByteArray();
					}
				}
			}
			HashPrintRequestAttributeSet attributes = new HashPrintRequestAttributeSet();
			attributes.add(new Copies(Math.max(1, copies)));
			attributes.add(new JobName(file.getName(), null));
			DocPrintJob job = service.createPrintJob();
			job.print(new SimpleDoc(content, flavor, null), attributes);
			return pages;
		} catch (IOException | javax.print.PrintException e) {
			throw new PrintException("Failed to print " + file.getName() + " on '" + printerName + "': " + e.getMessage());
		}
	}

	private static DocFlavor flavorOf(String ext) {
		switch (ext) {
			case "pdf":
				return DocFlavor.BYTE_ARRAY.PDF;
			case "png":
				return DocFlavor.BYTE_ARRAY.PNG;
			case "jpg":
			case "jpeg":
				return DocFlavor.BYTE_ARRAY.JPEG;
			case "gif":
				return DocFlavor.BYTE_ARRAY.GIF;
			case "txt":
				return DocFlavor.BYTE_ARRAY.TEXT_PLAIN_UTF_8;
			default:
				return null;
		}
	}
}
