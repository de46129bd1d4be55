package models.reports.configs.archives;

import lombok.Getter;
import lombok.Setter;

import models.JsonSettings;

/**
 * A SharePoint archive target of a distribution: the site's URL, the account, and the library or
 * list (spType "Library" or "View") named by name. Held as JSON in the distribution's DMS list; the
 * editor's other fields (file name, folder, ...) are kept as they come.
 */
@Getter
@Setter
public class SharePoint extends JsonSettings {

	private String type = "sharepoint";

	private String name = "";

	private String url = "";

	private String user = "";

	private String password = "";

	private String spType = "";

}
