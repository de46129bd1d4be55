package models.users;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.JsonNode;

import lombok.Getter;
import lombok.Setter;

import models.JsonSettings;
import models.print.CloudPrinter;

/**
 * A user's defaults, stored as JSON with the user: the printer chosen in the user form (the
 * printer as the printers list gives it) and the form's other choices, kept as they came.
 */
@Getter
@Setter
public class UserDefaults extends JsonSettings {

	private JsonNode printer;

	/** The default printer, or null when none is chosen or it is gone. */
	@JsonIgnore
	public CloudPrinter getPrinterObj() {
		if (printer == null || !printer.path("id").canConvertToInt() || printer.path("id").asInt() <= 0) {
			return null;
		}
		return CloudPrinter.getbyid(printer.path("id").asInt());
	}
}
