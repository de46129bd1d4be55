package models.reports;

/**
 * Where a report template file is taken from: a path on the server, a path on the user's B2Win
 * client, an upload, or a Windows share. The template form submits the constant's name.
 */
public enum ReportTemplateType {
	server, client, upload, winshare
}
