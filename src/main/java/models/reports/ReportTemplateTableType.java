package models.reports;

/**
 * How the rows written into a template's table are added: replacing the table's rows or appended
 * after them. The template form submits the constant's name and shows its display name.
 */
public enum ReportTemplateTableType {
	REPLACE("Replace"),
	APPEND("Append");

	private final String displayName;

	ReportTemplateTableType(String displayName) {
		this.displayName = displayName;
	}

	public String displayName() {
		return displayName;
	}
}
