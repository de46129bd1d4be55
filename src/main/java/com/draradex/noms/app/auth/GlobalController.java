package com.draradex.noms.app.auth;

import com.draradex.core.helpers.DateHelper;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.acls.ACLPermissionCheck;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.SessionStorage;
import com.draradex.noms.app.auth.session.UserSession;
import com.draradex.noms.webmodels.SuiteErrorType;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.ebean.DB;

import java.text.ParseException;

import models.Company;
import models.acl.defines.ACLSubject;
import models.reports.Report;
import models.reports.run.ReportRun;
import models.system.InputServer;
import models.users.User;

import play.Logger;
import play.libs.Json;
import play.mvc.Controller;
import play.mvc.Http;
import play.mvc.Result;

/**
 * The base of the controllers: the JSON reply every API action answers with (response), the
 * logged-in user of a request and its session, the permission checks on it, the cache headers, and
 * the licence checks.
 * <p>
 * A JSON reply is an object: success (boolean), status ("success" or "error"), title (the name of
 * the job), msg (the message for the user), errtype (the error kind: "noerr", "UNKNOWN", "INPUT",
 * "PERMERR", "UNAUTH", ...) and data (the job's own values, {} when none); it is sent with HTTP
 * status 200, the outcome being in the body (as ErrorHandler answers a refused permission).
 * <p>
 * The licence checks read the system properties that the external loader sets (NOTES.md,
 * "Licences"): addon_&lt;module&gt; ("true" grants the module), validsys with expireDate (yyyy-MM-dd)
 * for the suite, and &lt;module&gt;IsExpired / &lt;module&gt;ExpireDate for each module's expiry. A
 * property that is missing refuses: no module, suite not valid, module expired.
 */
public class GlobalController extends Controller {

	private static final Logger.ALogger logger = Logger.of(GlobalController.class);

	/** The cache key of the pages seen without a session: changes with every start of the program. */
	private static final long startKey = System.currentTimeMillis();

	/** How long the browser may keep a response marked with appendAssetCache (seconds). */
	public static final int ASSET_CACHE_SECONDS = 7 * 24 * 3600;

	/** The errtype of a reply that succeeded. */
	public static final String NOERR = "noerr";

	// ----------------------------------------------------------------------------------- replies

	/** The JSON reply: see the class comment. data null stands for {}. */
	public static ObjectNode responseJson(boolean success, String name, String message, JsonNode data, String errType) {
		ObjectNode json = Json.newObject();
		json.put("success", success);
		json.put("status", success ? "success" : "error");
		json.put("title", name == null ? "" : name);
		json.put("msg", message == null ? "" : message);
		json.put("errtype", errType == null || errType.isEmpty() ? (success ? NOERR : "UNKNOWN") : errType);
		json.set("data", data == null ? Json.newObject() : data);
		return json;
	}

	/** Answers a JSON reply (HTTP 200). */
	public static Result response(Http.Request req, boolean success, String name, String message, JsonNode data,
			String errType) {
		if (!success) {
			logger.debug("{} {} - {} refused ({}): {}", req == null ? "" : req.method(), req == null ? "" : req.path(),
					name, errType, message);
		}
		return ok(responseJson(success, name, message, data, errType));
	}

	/** Answers a JSON reply for a failure that threw e (logged with its stack, not sent). */
	public static Result response(Http.Request req, boolean success, String name, String message, JsonNode data,
			String errType, Throwable e) {
		if (e != null) {
			logger.error((req == null ? "" : req.method() + " " + req.path() + " - ") + name + ": " + message, e);
		}
		return response(req, success, name, message, data, errType);
	}

	/** Answers a JSON reply whose outcome is the type: NOERROR succeeded, any other failed. */
	public static Result response(Http.Request req, String name, String message, JsonNode data, SuiteErrorType type) {
		boolean success = type == SuiteErrorType.NOERROR;
		String errType = success ? NOERR : (type == null ? "UNKNOWN" : type.name());
		return response(req, success, name, message, data, errType);
	}

	// -------------------------------------------------------------------------------------- user

	/** The logged-in user of the request, or null (see AuthAction.getCurrentUser). */
	public static User getCurrentUser(Http.RequestHeader req) {
		return AuthAction.getCurrentUser(req);
	}

	/** The open session that the session cookie names (user and session id), or null. */
	public static UserSession getUserSession(Http.Session session) {
		return UserSession.getSession(SessionStorage.getUserId(session), SessionStorage.getUUID(session));
	}

	/**
	 * What any logged-in user may see of a user: id, username, firstname, lastname, displayName,
	 * email, lang, profileThumbnail, isadmin and lastlogin (milliseconds, null before the first login).
	 */
	public static ObjectNode getUserJson(User user) {
		ObjectNode json = Json.newObject();
		if (user == null) {
			return json;
		}
		json.put("id", user.getId());
		json.put("username", user.getUsername());
		json.put("firstname", user.getFirstname());
		json.put("lastname", user.getLastname());
		json.put("displayName", user.getDisplayName());
		json.put("email", user.getEmail());
		json.put("lang", user.getLang());
		json.put("profileThumbnail", user.getProfileThumbnail());
		json.put("isadmin", user.inAdminGroup());
		if (user.getLastlogin() != null) {
			json.put("lastlogin", user.getLastlogin().getTime());
		} else {
			json.putNull("lastlogin");
		}
		return json;
	}

	/**
	 * After a change of the user: the open session takes the new names and a new cache key, so the
	 * user's cached pages (menus and rights in the router script) are fetched anew.
	 */
	public static void removeCache(int userid) {
		UserSession.refresh(userid);
	}

	// --------------------------------------------------------------------------------------- ACL

	/**
	 * Checks that the request's user has the subject system-wide: true when so; otherwise false when
	 * silent, else ACLNoPermissionException.
	 */
	public static boolean permSystemCheck(Http.RequestHeader req, ACLSubject subject, boolean silent)
			throws ACLNoPermissionException {
		return ACLPermissionCheck.permSystemCheck(getCurrentUser(req), subject, silent);
	}

	/** As permSystemCheck for the given user (e.g. the user a run is executed by). */
	public static boolean permSystemCheck(User user, ACLSubject subject, boolean silent) throws ACLNoPermissionException {
		return ACLPermissionCheck.permSystemCheck(user, subject, silent);
	}

	/** Checks the subject on the report for the request's user; a refusal throws ACLNoPermissionException. */
	public static boolean permCheck(Http.RequestHeader req, Report report, ACLSubject subject) throws ACLNoPermissionException {
		return ACLPermissionCheck.permCheck(getCurrentUser(req), report, subject);
	}

	/** Checks the subject on the company for the request's user; a refusal throws ACLNoPermissionException. */
	public static boolean permCheck(Http.RequestHeader req, Company company, ACLSubject subject) throws ACLNoPermissionException {
		return ACLPermissionCheck.permCheck(getCurrentUser(req), company, subject);
	}

	/** Checks the subject on the input server for the request's user; a refusal throws ACLNoPermissionException. */
	public static boolean permCheck(Http.RequestHeader req, InputServer inputServer, ACLSubject subject)
			throws ACLNoPermissionException {
		return ACLPermissionCheck.permCheck(getCurrentUser(req), inputServer, subject);
	}

	/**
	 * May the request's user work with the run (see, execute, abort it)? An administrator, the user
	 * who created or executes it, or a user with B2OUTPUT_EXECUTE on its report may. True when so;
	 * otherwise false when silent, else ACLNoPermissionException.
	 */
	public static boolean hasRunPermission(Http.RequestHeader req, ReportRun run, boolean silent)
			throws ACLNoPermissionException {
		User user = getCurrentUser(req);
		boolean allowed = false;
		if (user != null && run != null && !user.isDeleted()) {
			allowed = user.inAdminGroup()
					|| isOwnRun(run, user)
					|| (run.getReport() != null && run.getReport().isAllowed(user, ACLSubject.B2OUTPUT_EXECUTE));
		}
		if (!allowed && !silent) {
			throw new ACLNoPermissionException("You don't have permission to the run"
					+ (run == null ? "" : " #" + run.getRunid()) + ".");
		}
		return allowed;
	}

	/** The user created or executes the run. */
	private static boolean isOwnRun(ReportRun run, User user) {
		if (run.getRunid() == null) {
			return false;
		}
		return DB.find(ReportRun.class).where()
				.idEq(run.getRunid())
				.or()
				.eq("createdby.id", user.getId())
				.eq("executedby.id", user.getId())
				.endOr()
				.exists();
	}

	// ------------------------------------------------------------------------------------- cache

	/**
	 * The number that the layout puts in the router script's and templates' links, so a browser
	 * fetches them anew when it changes: the open session's cache key (new with each login and each
	 * change of the user, see removeCache), else the program's start time.
	 */
	public static long cacheKey(Http.RequestHeader req) {
		UserSession session = req == null ? null : getUserSession(req.session());
		return session != null ? session.getCacheKey() : startKey;
	}

	/** The result, marked as never to be kept by the browser or a proxy. */
	public static Result noCache(Result result) {
		return result.withHeaders(
				CACHE_CONTROL, "no-cache, no-store, must-revalidate",
				PRAGMA, "no-cache",
				EXPIRES, "0");
	}

	/**
	 * The result, marked as kept by the browser (not by shared proxies: it may be the user's own)
	 * for ASSET_CACHE_SECONDS; its link carries the cache key, which changes when it must be fetched anew.
	 */
	public static Result appendAssetCache(Result result) {
		return result.withHeader(CACHE_CONTROL, "private, max-age=" + ASSET_CACHE_SECONDS);
	}

	// ---------------------------------------------------------------------------------- licences

	/** The SmartEngine ("mm") module is licensed (addon_MM). */
	public static boolean hasMM() {
		return addon("addon_MM");
	}

	/** The B2Win (B2Output) module is licensed (addon_b2Win). */
	public static boolean hasb2Win() {
		return addon("addon_b2Win");
	}

	/** The B2Data module is licensed (addon_B2Data). */
	public static boolean hasB2Data() {
		return addon("addon_B2Data");
	}

	/** The DMS archive module is licensed (addon_DMS). */
	public static boolean hasDMS() {
		return addon("addon_DMS");
	}

	/** The approval module is licensed (addon_Approval). */
	public static boolean hasApproval() {
		return addon("addon_Approval");
	}

	/** The migration (Baan data import) module is licensed (addon_Migration). */
	public static boolean hasMigration() {
		return addon("addon_Migration");
	}

	/**
	 * The suite's licence holds: validsys is "true" (the clean-up job sets it from expireDate) and
	 * expireDate is a date that has not passed.
	 */
	public static boolean isValidSys() {
		if (!Boolean.parseBoolean(System.getProperty("validsys"))) {
			return false;
		}
		try {
			return DateHelper.daysDiff(DateHelper.parsePropertyExpireDate("expireDate")) >= 0;
		} catch (ParseException e) {
			return false;
		}
	}

	/** The SmartEngine licence has expired (mmIsExpired, else mmExpireDate; expired when neither is set). */
	public static boolean isMMExpired() {
		return expired("mmIsExpired", "mmExpireDate");
	}

	/** The B2Win licence has expired (b2WinIsExpired, else b2WinExpireDate; expired when neither is set). */
	public static boolean isB2WinExpired() {
		return expired("b2WinIsExpired", "b2WinExpireDate");
	}

	/** The B2Data licence has expired (b2DataIsExpired, else b2DataExpireDate; expired when neither is set). */
	public static boolean isB2DataExpired() {
		return expired("b2DataIsExpired", "b2DataExpireDate");
	}

	/** The DMS licence has expired (dmsIsExpired, else dmsExpireDate; expired when neither is set). */
	public static boolean isDMSExpired() {
		return expired("dmsIsExpired", "dmsExpireDate");
	}

	/** The PDF designer licence has expired (b2DizIsExpired, else b2DizExpireDate; expired when neither is set). */
	public static boolean isB2DizExpired() {
		return expired("b2DizIsExpired", "b2DizExpireDate");
	}

	private static boolean addon(String property) {
		return Boolean.parseBoolean(System.getProperty(property));
	}

	/**
	 * The flag property when set ("true" or "false"), else whether the date property has passed;
	 * expired when neither is readable.
	 */
	private static boolean expired(String flagProperty, String dateProperty) {
		String flag = System.getProperty(flagProperty);
		if (flag != null && !flag.trim().isEmpty()) {
			return !"false".equalsIgnoreCase(flag.trim());
		}
		try {
			return DateHelper.daysDiff(DateHelper.parsePropertyExpireDate(dateProperty)) < 0;
		} catch (ParseException e) {
			return true;
		}
	}
}
