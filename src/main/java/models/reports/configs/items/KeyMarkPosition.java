package models.reports.configs.items;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Where a key value is read on a report page: the page it is taken from ("first" or "last"), the
 * line, and the first and last column. A key is marked once "to" is set. Held as JSON in a
 * distribution's keys; a new instance is the template the browser fills.
 */
@Getter
@Setter
@NoArgsConstructor
@JsonIgnoreProperties(ignoreUnknown = true)
public class KeyMarkPosition {

	private String name = "";

	private String page = "first";

	private int line;

	private int from;

	private int to;

	private boolean trim = true;

	public KeyMarkPosition(String name) {
		this.name = name;
	}
}
