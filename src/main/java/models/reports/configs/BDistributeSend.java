package models.reports.configs;

import com.fasterxml.jackson.annotation.JsonProperty;

import lombok.Getter;
import lombok.Setter;

import models.JsonSettings;

/**
 * Mail (or fax) settings of a distribution or of one run item: recipients, subject, body and the
 * sending options. Properties the browser adds that have no field here are kept as they are.
 */
@Getter
@Setter
public class BDistributeSend extends JsonSettings {

	private String emailTo = "";

	private String emailCc = "";

	private String emailBcc = "";

	private String emailSubject = "";

	private String emailBody = "";

	/** The sender shown to the recipients. */
	private String appear = "";

	private boolean html;

	private boolean zipped;

	private boolean requestReceipt;

	/** Without a read receipt: print the item. */
	@JsonProperty("noreceip_print")
	private boolean noReceiptPrint;

	/** Without a read receipt: mail the sender. */
	@JsonProperty("noreceip_mailme")
	private boolean noReceiptMailMe;

}
