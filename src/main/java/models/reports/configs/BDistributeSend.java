package models.reports.configs;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.LinkedHashMap;
import java.util.Map;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * Mail (or fax) settings of a distribution or of one run item: recipients, subject, body and the
 * sending options. Properties the browser adds that have no field here are kept as they are.
 */
@Getter
@Setter
public class BDistributeSend {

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

	@Getter(AccessLevel.NONE)
	@Setter(AccessLevel.NONE)
	private final Map<String, Object> other = new LinkedHashMap<>();

	@JsonAnyGetter
	public Map<String, Object> otherProperties() {
		return other;
	}

	@JsonAnySetter
	public void setOtherProperty(String key, Object value) {
		other.put(key, value);
	}
}
