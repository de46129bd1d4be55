package com.draradex.noms.distribution;

import java.util.Arrays;
import java.util.List;

import javax.print.PrintService;
import javax.print.PrintServiceLookup;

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
}
