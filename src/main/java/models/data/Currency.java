package models.data;

import com.fasterxml.jackson.databind.JsonNode;

import io.ebean.Finder;
import io.ebean.Model;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * A currency, keyed by its code (for example "EUR"), with the code the ERP system uses for it.
 */
@Entity
@Table(name = "currencies")
@Getter
@Setter
public class Currency extends Model {

	public static final Finder<String, Currency> find = new Finder<>(Currency.class);

	@Id
	@Column(length = 20)
	private String code;

	@Column(nullable = false)
	private String name;

	@Column(length = 50)
	private String erpcode;

	/** Every currency, by code. */
	public static List<Currency> getList() {
		return find.query().orderBy().asc("code").findList();
	}

	/** The currency with this code, or null. */
	public static Currency getbyid(String code) {
		if (code == null || code.trim().isEmpty()) {
			return null;
		}
		return find.byId(code.trim());
	}

	/** True when no currency has this code (surrounding spaces ignored). */
	public static boolean is_code_available(String code) {
		return code != null && !code.trim().isEmpty() && getbyid(code) == null;
	}

	/**
	 * Creates a currency from json ("code", "name", "erpcode") when code is empty, else updates the
	 * name and ERP code of the currency with that code. Throws IllegalArgumentException when the
	 * new code is empty or taken, or when the currency to update does not exist.
	 */
	public static Currency createUpdateCurrency(String code, JsonNode json) {
		Currency currency;
		if (code == null || code.trim().isEmpty()) {
			String newCode = json.hasNonNull("code") ? json.get("code").asText().trim() : "";
			if (newCode.isEmpty()) {
				throw new IllegalArgumentException("Currency code can't be empty!");
			}
			if (!is_code_available(newCode)) {
				throw new IllegalArgumentException("Currency code '" + newCode + "' already exists!");
			}
			currency = new Currency();
			currency.setCode(newCode);
		} else {
			currency = getbyid(code);
			if (currency == null) {
				throw new IllegalArgumentException("Can't find currency '" + code + "'!");
			}
		}
		if (json.hasNonNull("name")) {
			currency.setName(json.get("name").asText().trim());
		}
		if (json.has("erpcode")) {
			currency.setErpcode(json.hasNonNull("erpcode") ? json.get("erpcode").asText().trim() : null);
		}
		if (currency.getName() == null || currency.getName().isEmpty()) {
			throw new IllegalArgumentException("Currency name can't be empty!");
		}
		currency.save();
		return currency;
	}
}
