package models.print;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The printer chosen in a distribution's print settings, stored as JSON with those settings: a
 * copy of the printer's identity rather than a reference to its row.
 */
@Getter
@Setter
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class SuitePrinter {

	private int printerId;
	private String cloudid;
	private String printerName;
	private boolean onServer;
	private boolean network;

	public SuitePrinter(CloudPrinter printer) {
		if (printer != null) {
			this.printerId = printer.getId() != null ? printer.getId() : 0;
			this.cloudid = printer.getCloudid();
			this.printerName = printer.getName();
			this.onServer = CloudPrinter.TYPE_SERVER.equals(printer.getType());
			this.network = printer.isNetwork();
		}
	}
}
