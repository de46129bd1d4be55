/*
 * Saves each print job's data into a folder instead of sending it to a device: the print call
 * checks the flavor, reads the bytes from a byte array or stream, and writes one file per copy,
 * named from one shared timestamp and the job name with path-unsafe characters replaced.
 */
package standin.print;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintJobAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.JobName;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobListener;
import javax.print.event.PrintServiceAttributeListener;

/**
 * Stand-in printer (see FolderPrintServiceLookup): each job's data is written as it came into the
 * folder, as {time}-{job name}, once a copy (-copyN before the extension from the second on).
 */
public class FolderPrintService implements PrintService {

	public static final String NAME = "Stand-in Printer";

	private static final DocFlavor[] FLAVORS = {
		DocFlavor.BYTE_ARRAY.AUTOSENSE, DocFlavor.BYTE_ARRAY.PDF, DocFlavor.BYTE_ARRAY.PNG, DocFlavor.BYTE_ARRAY.JPEG,
		DocFlavor.BYTE_ARRAY.GIF, DocFlavor.BYTE_ARRAY.TEXT_PLAIN_UTF_8,
		DocFlavor.INPUT_STREAM.AUTOSENSE, DocFlavor.INPUT_STREAM.PDF
	};

	private final File folder;

	public FolderPrintService(File folder) {
		this.folder = folder;
	}

	public File getFolder() {
		return folder;
	}

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public DocPrintJob createPrintJob() {
		return new DocPrintJob() {
			@Override
			public PrintService getPrintService() {
				return FolderPrintService.this;
			}

			@Override
			public PrintJobAttributeSet getAttributes() {
				return new HashPrintJobAttributeSet();
			}

			// Listeners are dropped, so no job events are ever sent, unlike javax.print jobs,
			// which report events to their listeners.
			@Override
			public void addPrintJobListener(PrintJobListener listener) {
			}

			@Override
			public void removePrintJobListener(PrintJobListener listener) {
			}

			@Override
			public void addPrintJobAttributeListener(PrintJobAttributeListener listener, PrintJobAttributeSet attributes) {
			}

			@Override
			public void removePrintJobAttributeListener(PrintJobAttributeListener listener) {
			}

			@Override
			public void print(Doc doc, PrintRequestAttributeSet attributes) throws PrintException {
				write(doc, attributes);
			}
		};
	}

	private void write(Doc doc, PrintRequestAttributeSet attributes) throws PrintException {
		if (!isDocFlavorSupported(doc.getDocFlavor())) {
			throw new PrintException("Unsupported flavor: " + doc.getDocFlavor());
		}
		JobName jobName = attributes == null ? null : (JobName) attributes.get(JobName.class);
		Copies copies = attributes == null ? null : (Copies) attributes.get(Copies.class);
		String name = (jobName == null ? "job" : jobName.getValue()).replaceAll("[\\\\/:*?\"<>|]", "_");
		try {
			byte[] data;
			Object printData = doc.getPrintData();
			if (printData instanceof byte[]) {
				data = (byte[]) printData;
			} else {
				try (InputStream in = (InputStream) printData) {
					data = in.readAllBytes();
				}
			}
			Files.createDirectories(folder.toPath());
			long now = System.currentTimeMillis();
			int count = copies == null ? 1 : copies.getValue();
			for (int copy = 1; copy <= count; copy++) {
				String suffix = copy == 1 ? "" : "-copy" + copy;
				int dot = name.lastIndexOf('.');
				String file = dot < 0 ? name + suffix : name.substring(0, dot) + suffix + name.substring(dot);
				Files.write(new File(folder, now + "-" + file).toPath(), data);
			}
		} catch (IOException e) {
			throw new PrintException(e);
		}
	}

	@Override
	public void addPrintServiceAttributeListener(PrintServiceAttributeListener listener) {
	}

	@Override
	public void removePrintServiceAttributeListener(PrintServiceAttributeListener listener) {
	}

	@Override
	public PrintServiceAttributeSet getAttributes() {
		return new HashPrintServiceAttributeSet();
	}

	@Override
	public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) {
		return null;
	}

	@Override
	public DocFlavor[] getSupportedDocFlavors() {
		return FLAVORS.clone();
	}

	@Override
	public boolean isDocFlavorSupported(DocFlavor flavor) {
		return Arrays.asList(FLAVORS).contains(flavor);
	}

	@Override
	public Class<?>[] getSupportedAttributeCategories() {
		return new Class<?>[] { Copies.class, JobName.class };
	}

	@Override
	public boolean isAttributeCategorySupported(Class<? extends Attribute> category) {
		return category == Copies.class || category == JobName.class;
	}

	@Override
	public Object getDefaultAttributeValue(Class<? extends Attribute> category) {
		return category == Copies.class ? new Copies(1) : null;
	}

	@Override
	public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor, AttributeSet attributes) {
		return null;
	}

	@Override
	public boolean isAttributeValueSupported(Attribute attribute, DocFlavor flavor, AttributeSet attributes) {
		// Accepts any value of Copies or JobName, ignoring the value itself, the flavor and the
		// attribute set.
		return isAttributeCategorySupported(attribute.getCategory());
	}

	@Override
	public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) {
		return null;
	}

	@Override
	public ServiceUIFactory getServiceUIFactory() {
		return null;
	}
}
