/*
 * Renders the front-end router script. It builds a site-configuration JSON of session timings,
 * status codes, scripts, user, ACL, licence details and expiry notices, embeds it in the router_2
 * template and returns the minified result as JavaScript. Sections that have their own try block
 * fail on their own; if the whole build fails, the template still renders with an empty
 * configuration. licenceExpireNoticeMsg reports an add-on expiry by throwing AppExpireException,
 * which index turns into the notice.
 */
package controllers.js;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.googlecode.htmlcompressor.compressor.HtmlCompressor;
import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.core.exceptions.AppExpireException;
import com.draradex.core.helpers.AppConfig;
import com.draradex.core.helpers.DateHelper;
import com.draradex.noms.acls.ACLPermissionCheck;
import com.draradex.noms.app.auth.GlobalController;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.VariablesList;
import com.draradex.noms.scripting.ScriptsDepot;

import java.text.ParseException;

import javax.inject.Inject;

import models.acl.ACLContainer;
import models.acl.defines.ACLSubject;
import models.approval.ApprovalStatus;
import models.reports.configs.items.KeyMarkPosition;
import models.system.SettingProperty;
import models.users.User;

import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;

import views.html.js.router_2;

public class Router extends APIGlobal {

	@Inject
	public Router(MessagesApi messages) {
		super(messages);
	}

	@Authentication(response = ResponseType.HTML)
	public Result index(Http.Request req, Long cacheKey) {

		ObjectMapper mapper = Json.mapper();
		User user = AuthAction.getCurrentUser(req);
		Html siteConfJsonStringHtml = new Html("");

		try {
			ObjectNode siteconfig = Json.newObject();

			siteconfig.put("idletime", AppConfig.login_idletime);
			siteconfig.put("keepalivetime", AppConfig.login_keepalivetime);
			siteconfig.put("idletimeout", AppConfig.login_idletimeout);
			siteconfig.put("twolevelbp", SettingProperty.getSettingsBoolean("TwoLevelBP"));
			siteconfig.set("contypes", getContentTypes());
			// Echoes the caller's cache key so the front end can tell which build it received.
			siteconfig.put("lastup", cacheKey);
			siteconfig.set("status", getRunItemStatuses());
			siteconfig.set("markkeytmpl", Json.toJson(new KeyMarkPosition()));
			siteconfig.set("sysvars", Json.toJson(VariablesList.varsList));
			siteconfig.set("scripts", Json.toJson(ScriptsDepot.getScripts()));

			// The approval status table is included only when approval is available.
			if (hasApproval()) {
				siteconfig.set("approval", getApprovalStatuses());
			}

			// Errors here are printed and skipped so the rest of the configuration still ships,
			// with the user and acl keys left out.
			try {
				siteconfig.set("user", getUserJson(user));
				siteconfig.set("acl", userSystemACLPerms(user));
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Licence notifications
			siteconfig.put("msg", false);
			// msg stays false only when an expiry date fails to parse; otherwise it becomes an
			// object, which is empty when nothing is near expiry.
			try {
				ObjectNode msgJson = Json.newObject();
				long daysDiff = DateHelper.daysDiff(DateHelper.parsePropertyExpireDate("expireDate"));

				// The notice window is 1 to 29 days: 10 days left shows the notice, while 0 or 30
				// days do not.
				if (daysDiff > 0 && daysDiff < 30) {
					msgJson.put("title", "License Expire");
					msgJson.put("msg",
							"Your B2Win Suite license is expiring in " + daysDiff + " days, contact your administrator to get a new license, Thanks.");
				} else {

					try {
						// Add-ons are checked in this order and only the first one inside its
						// window is reported, because the throw skips the rest; an add-on whose
						// flag is false is never parsed.
						licenceExpireNoticeMsg("mmExpireDate", hasMM(), "Smart-Engine");
						licenceExpireNoticeMsg("b2DataExpireDate", hasB2Data(), "B2Data");
						licenceExpireNoticeMsg("b2DizExpireDate", Boolean.parseBoolean(System.getProperty("addon_b2Diz")), "PDF Designer");
						licenceExpireNoticeMsg("dmsExpireDate", hasDMS(), "DMS");


					} catch (AppExpireException e) {
						msgJson.put("title", "App License Expire");
						msgJson.put("msg", e.getMessage());
					}

				}

				siteconfig.set("msg", msgJson);

			} catch (ParseException e) {
				e.printStackTrace();
			}

			ObjectNode licenseJson = Json.newObject();
			licenseJson.put("firstName", AppConfig.license_firstName);
			licenseJson.put("lastName", AppConfig.license_lastName);
			licenseJson.put("email", AppConfig.license_email);
			licenseJson.put("company", AppConfig.license_company);
			licenseJson.put("hasMM", GlobalController.hasMM());
			licenseJson.put("hasB2Win", GlobalController.hasb2Win());
			licenseJson.put("hasB2Data", GlobalController.hasB2Data());

			// Boolean.valueOf returns false for an unset property, so a missing add-on flag
			// reports false.
			licenseJson.put("addon_b2CustomXL", Boolean.valueOf(System.getProperty("addon_b2CustomXL")));
			licenseJson.put("addon_XMLDesigner", Boolean.valueOf(System.getProperty("addon_XMLDesigner")));
			licenseJson.put("addon_b2Diz", Boolean.valueOf(System.getProperty("addon_b2Diz")));
			licenseJson.put("addon_b2WinGear", Boolean.valueOf(System.getProperty("addon_b2WinGear")));
			licenseJson.put("addon_Approval", Boolean.valueOf(System.getProperty("addon_Approval")));

			licenseJson.put("hasDMS", GlobalController.hasDMS());
			licenseJson.put("dmsIsExpired", GlobalController.isDMSExpired());


			siteconfig.set("license", licenseJson);

			String siteConfJsonString = mapper.writeValueAsString(siteconfig);

			siteConfJsonStringHtml = new Html(siteConfJsonString);

		} catch (Exception e) {
			// On any failure siteConfJsonStringHtml stays the empty Html set above, and the script
			// is rendered without configuration.
			e.printStackTrace();
		}

		// For example, cacheKey 42 gives "?tmpl=1&lang=1&cache=42".
		Html addtourl = new Html("?tmpl=1&lang=1&cache=" + cacheKey);

		Html content = router_2.render(user, addtourl, siteConfJsonStringHtml);

		// HTMLCompressor.
		HtmlCompressor compressor = new HtmlCompressor();
		// Inline JavaScript is minified and comments stripped before serving.
		compressor.setCompressJavaScript(true);
		compressor.setRemoveComments(true);
		String compressedContent = compressor.compress(content.body());

		// The response is typed text/javascript so the page can load it as a script, and
		// appendAssetCache is applied to it.
		return appendAssetCache(ok(compressedContent).as("text/javascript"));
	}

	/**
	 * Throws rather than returning so the caller can stop at the first add-on inside its
	 * 1-to-29-day window; it does nothing when check is false.
	 */
	private void licenceExpireNoticeMsg(String appProperty, boolean check, String appTitle) throws ParseException, AppExpireException {
		if (check) {
			long daysDiff = DateHelper.daysDiff(DateHelper.parsePropertyExpireDate(appProperty));
			if (daysDiff > 0 && daysDiff < 30) {
				throw (new AppExpireException("Your license to use " + appTitle + " is expiring in " + daysDiff + " days, contact your administrator to renew the " +
						"license, Thanks."));
			}
		}
	}

	/**
	 * generate Content Types config for Front-End
	 */
	private ObjectNode getContentTypes() {
		return ActivityAction.getContentTypes();
	}

	public Result css(int userid) {
		// Serves a fixed one-rule stylesheet as text/css.
		String styles = ".test {color:black;}";

		return ok(styles).as("text/css");
	}


	/**
	 * Get ENUM status of Run Items
	 */
	private ObjectNode getRunItemStatuses() {
		// Maps each run-item state name to the short code the front end uses, for example QUEUED
		// to "queue" and FINISH_FAILED_APPROVAL_IN_PROCESS to "failinapp".
		ObjectNode statuses = Json.newObject();
		statuses.put("NEW", "new");
		statuses.put("PENDING", "pending");
		statuses.put("RUNNING", "running");
		statuses.put("SKIPPED", "skipped");
		statuses.put("QUEUED", "queue");
		statuses.put("FINISH_SUCCESS", "completed");
		statuses.put("FINISH_FAILED", "failed");
		statuses.put("FINISH_INIT_FAILED", "initfailed");
		statuses.put("FINISH_ABORTED", "aborted");
		statuses.put("FINISH_NOACTION", "noaction");
		statuses.put("FINISH_VOID", "void");
		statuses.put("FINISH_DENIED", "denied");
		statuses.put("APPROVALINPROCESS", "ainproc");
		statuses.put("FINISH_FAILED_APPROVAL_IN_PROCESS", "failinapp");


		return statuses;
	}

	/**
	 * User system ACL settings
	 */
	private ObjectNode userSystemACLPerms(User user) {
		ObjectNode permsJson = Json.newObject();

		// Permissions are checked against the system default container, giving one boolean per
		// non-deprecated subject keyed by its enum name.
		ACLContainer systemACL = ACLContainer.getSystemDefault();

		for (ACLSubject subject : ACLSubject.nonDeprecatedValues()) {
			permsJson.put(subject.name(), ACLPermissionCheck.isAllowed(systemACL, user, subject));
		}
		return permsJson;
	}



	private ObjectNode getApprovalStatuses() {
		ObjectNode statuses = Json.newObject();
		// Each approval status name is sent with the value from its getValue, so the front end can
		// match statuses without hard-coding them.
		statuses.put("STATUS_APPROVED", ApprovalStatus.STATUS_APPROVED.getValue());
		statuses.put("STATUS_DENIED", ApprovalStatus.STATUS_DENIED.getValue());
		statuses.put("STATUS_RELEASED", ApprovalStatus.STATUS_RELEASED.getValue());
		statuses.put("STATUS_RELEASED_WITH_ERRORS", ApprovalStatus.STATUS_RELEASED_WITH_ERRORS.getValue());
		statuses.put("STATUS_TO_BE_SIGNED", ApprovalStatus.STATUS_TO_BE_SIGNED.getValue());
		statuses.put("STATUS_VOID", ApprovalStatus.STATUS_VOID.getValue());

		return statuses;
	}

}
