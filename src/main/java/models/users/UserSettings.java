package models.users;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.JsonNode;

import io.ebean.Finder;
import io.ebean.Model;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import models.system.StoredFile;

/**
 * A user's own settings (the user form's settings tab): how the user's input data is read (number
 * separators, date order), the signature put on documents, and how the user's mails are sent.
 * The passwords (signature file PIN, SMTP) are never sent out; the form sends new ones as
 * signPasswordNew / smtpPassNew.
 */
@Entity
@Table(name = "user_settings")
@Getter
@Setter
public class UserSettings extends Model {

	public static final Finder<Long, UserSettings> find = new Finder<>(UserSettings.class);

	@Id
	private Long id;

	@Column(length = 5)
	private String thouSepInput = "";

	@Column(length = 5)
	private String decimalSepInput = "";

	@Column(length = 20)
	private String dateOrder = "";

	@Column(length = 100)
	private String timezone = "";

	/** none, regular, digital or digitalimg. */
	@Column(length = 20)
	private String signType = "none";

	/** The signature image. */
	@ManyToOne
	private StoredFile signature;

	/** The digital signature (p12) file. */
	@ManyToOne
	private StoredFile digiSignFile;

	@JsonIgnore
	@Column(length = 255)
	private String signPassword;

	/** A com.draradex.core.defines.Justify name: LEFT or RIGHT. */
	@Column(length = 10)
	private String signPosition = "RIGHT";

	private int signScale = 100;

	private boolean signBorder;

	private int signBorderWidth;

	private int signBorderHeight;

	/** default, smtp, usersmtp or client. */
	@Column(length = 20)
	private String sendType = "default";

	private boolean mailClientOpen;

	@Enumerated(EnumType.STRING)
	@Column(length = 20)
	private UserClientFooterType mailClientFooter = UserClientFooterType.Suite;

	@Column(length = 255)
	private String senderEmail;

	@Column(length = 255)
	private String supervisorEmail;

	@Lob
	private String footer;

	private boolean htmlFooter;

	@Column(length = 255)
	private String smtpHost;

	private int smtpPort = 25;

	private boolean smtpSSL;

	private boolean smtpTls;

	private boolean smtpAuth;

	@Column(length = 255)
	private String smtpUser;

	@JsonIgnore
	@Column(length = 255)
	private String smtpPass;

	/** The date order that input data is read with ("" when not set). */
	@JsonIgnore
	public String getCurrentDateOrder() {
		return dateOrder != null ? dateOrder : "";
	}

	/** The decimal separator that input data is read with ("" when not set). */
	@JsonIgnore
	public String getCurrentDecimalSepInput() {
		return decimalSepInput != null ? decimalSepInput : "";
	}

	/** The thousand separator that input data is read with ("" when not set). */
	@JsonIgnore
	public String getCurrentThouSepInput() {
		return thouSepInput != null ? thouSepInput : "";
	}

	/**
	 * Takes the fields that the JSON object holds (the user form's "settings"); a field that is
	 * absent keeps its value. Files are given as objects with an id, or null to remove them. The
	 * passwords change only through a non-empty signPasswordNew / smtpPassNew.
	 */
	public void updateFromJson(JsonNode json) {
		if (json == null || !json.isObject()) {
			return;
		}
		thouSepInput = text(json, "thouSepInput", thouSepInput);
		decimalSepInput = text(json, "decimalSepInput", decimalSepInput);
		dateOrder = text(json, "dateOrder", dateOrder);
		timezone = text(json, "timezone", timezone);
		signType = text(json, "signType", signType);
		signPosition = text(json, "signPosition", signPosition);
		sendType = text(json, "sendType", sendType);
		senderEmail = text(json, "senderEmail", senderEmail);
		supervisorEmail = text(json, "supervisorEmail", supervisorEmail);
		footer = text(json, "footer", footer);
		smtpHost = text(json, "smtpHost", smtpHost);
		smtpUser = text(json, "smtpUser", smtpUser);
		signScale = json.has("signScale") ? json.get("signScale").asInt(signScale) : signScale;
		signBorderWidth = json.has("signBorderWidth") ? json.get("signBorderWidth").asInt(signBorderWidth) : signBorderWidth;
		signBorderHeight = json.has("signBorderHeight") ? json.get("signBorderHeight").asInt(signBorderHeight) : signBorderHeight;
		smtpPort = json.has("smtpPort") ? json.get("smtpPort").asInt(smtpPort) : smtpPort;
		signBorder = json.has("signBorder") ? json.get("signBorder").asBoolean() : signBorder;
		mailClientOpen = json.has("mailClientOpen") ? json.get("mailClientOpen").asBoolean() : mailClientOpen;
		htmlFooter = json.has("htmlFooter") ? json.get("htmlFooter").asBoolean() : htmlFooter;
		smtpSSL = json.has("smtpSSL") ? json.get("smtpSSL").asBoolean() : smtpSSL;
		smtpTls = json.has("smtpTls") ? json.get("smtpTls").asBoolean() : smtpTls;
		smtpAuth = json.has("smtpAuth") ? json.get("smtpAuth").asBoolean() : smtpAuth;
		if (json.hasNonNull("mailClientFooter")) {
			mailClientFooter = UserClientFooterType.valueOf(json.get("mailClientFooter").asText());
		}
		if (json.has("signature")) {
			signature = file(json.get("signature"));
		}
		if (json.has("digiSignFile")) {
			digiSignFile = file(json.get("digiSignFile"));
		}
		String newSignPassword = text(json, "signPasswordNew", "");
		if (newSignPassword != null && !newSignPassword.isEmpty()) {
			signPassword = newSignPassword;
		}
		String newSmtpPass = text(json, "smtpPassNew", "");
		if (newSmtpPass != null && !newSmtpPass.isEmpty()) {
			smtpPass = newSmtpPass;
		}
	}

	private static String text(JsonNode json, String field, String current) {
		if (!json.has(field)) {
			return current;
		}
		return json.get(field).isNull() ? null : json.get(field).asText();
	}

	private static StoredFile file(JsonNode node) {
		if (node == null || node.isNull()) {
			return null;
		}
		long fileId = node.isObject() ? node.path("id").asLong(0) : node.asLong(0);
		return fileId > 0 ? StoredFile.getbyid(fileId) : null;
	}
}
