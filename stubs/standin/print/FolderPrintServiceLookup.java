package standin.print;

import java.io.File;

import javax.print.DocFlavor;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.attribute.AttributeSet;

/**
 * Stand-in printer for machines without one (a printer is a device, not rebuilt): when the system
 * property print.standin.dir names a folder, javax.print finds one more printer, "Stand-in
 * Printer", which writes each job it gets into that folder. Without the property it adds nothing.
 * Registered through META-INF/services/javax.print.PrintServiceLookup.
 */
public class FolderPrintServiceLookup extends PrintServiceLookup {

	private static FolderPrintService service;

	private static synchronized PrintService service() {
		String dir = System.getProperty("print.standin.dir", "").trim();
		if (dir.isEmpty()) {
			return null;
		}
		if (service == null || !service.getFolder().equals(new File(dir))) {
			service = new FolderPrintService(new File(dir));
		}
		return service;
	}

	@Override
	public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) {
		PrintService printer = service();
		boolean fits = printer != null && (flavor == null || printer.isDocFlavorSupported(flavor));
		return fits ? new PrintService[] { printer } : new PrintService[0];
	}

	@Override
	public PrintService[] getPrintServices() {
		return getPrintServices(null, null);
	}

	@Override
	public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) {
		return new MultiDocPrintService[0];
	}

	@Override
	public PrintService getDefaultPrintService() {
		return service();
	}
}
