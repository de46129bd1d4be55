package models.approval;

import com.fasterxml.jackson.annotation.JsonValue;

import io.ebean.annotation.DbEnumType;
import io.ebean.annotation.DbEnumValue;

/**
 * State of an approval document and of each of its items. The database column and the JSON output
 * hold {@link #getValue()}; {@link #name()} is what the history filter sends back to
 * {@code valueOf}.
 */
public enum ApprovalStatus {
	STATUS_TO_BE_SIGNED("to be signed"),
	STATUS_APPROVED("approved"),
	STATUS_DENIED("denied"),
	STATUS_RELEASED("released"),
	STATUS_RELEASED_WITH_ERRORS("released_errors"),
	STATUS_VOID("void");

	private final String value;

	ApprovalStatus(String value) {
		this.value = value;
	}

	@JsonValue
	@DbEnumValue(storage = DbEnumType.VARCHAR)
	public String getValue() {
		return value;
	}
}
