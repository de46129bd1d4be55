package models.reports.configs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Getter;
import lombok.Setter;

import models.print.SuitePrinter;

/**
 * One printer of a distribution's print settings (or added to a run item from the UI) with its
 * options.
 */
@Getter
@Setter
@JsonIgnoreProperties(ignoreUnknown = true)
public class BDistributePrint {

	private SuitePrinter printer;

	private int copies = 1;

	private boolean includeImages = true;

	private boolean printAttachments;
}
