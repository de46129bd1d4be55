package com.draradex.noms.app.auth.action;

import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.acls.ACLPermissionCheck;
import com.draradex.noms.app.auth.GlobalController;
import com.draradex.noms.app.auth.UserLogoutException;
import com.draradex.noms.app.auth.check.AuthJWT;
import com.draradex.noms.app.auth.session.SessionKillUser;
import com.draradex.noms.app.auth.session.UserSession;
import com.draradex.noms.app.auth.session.UserSessionException;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import java.util.Locale;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionStage;
import java.util.concurrent.TimeUnit;

import models.acl.defines.ACLSubject;
import models.users.User;

import play.Logger;
import play.libs.Json;
import play.mvc.Action;
import play.mvc.Http;
import play.mvc.Result;
import play.mvc.Results;

/**
 * The request guard of {@link Authentication}. A request passes when its session cookie names the
 * user's open session (UserSession, see SessionStorage) and the user exists, is not deleted and is
 * activated, or else (an API call) when its Authorization header holds a token that
 * AuthJWT.checkRequest accepts; it then carries the user (Attrs.USER) and the time the check took
 * (Attrs.AUTH_TIME), and the session's idle time starts again. The user must also have every right in perms
 * (system-wide). Otherwise, unless silent, the request is refused: an HTML action redirects to the
 * login page (back to the page after the login, for a GET), a JSON action answers the JSON refusal
 * (GlobalController.response, errtype "UNAUTH", or "PERMERR" for a missing right), a FILE action a
 * plain-text 401 (403). A browser whose session was closed by someone else is told who did it.
 * <p>
 * The static members are the login and logout steps the controllers use.
 */
public class AuthAction extends Action<Authentication> {

	private static final Logger.ALogger logger = Logger.of(AuthAction.class);

	/** How long a login waits for the program to finish starting (UserSession.lock). */
	private static final long START_WAIT_SECONDS = 30;

	private static final DateTimeFormatter KILL_TIME = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm:ss", Locale.ROOT)
			.withZone(ZoneId.systemDefault());

	@Override
	public CompletionStage<Result> call(Http.Request req) {
		long start = System.currentTimeMillis();
		ResponseType type = configuration == null ? ResponseType.HTML : configuration.response();
		boolean silent = configuration != null && configuration.silent();
		boolean logging = configuration == null || configuration.logging();

		User user = null;
		UserSession session = null;
		Http.Session cookie = req.session();
		if (SessionStorage.hasLoggedInCookies(cookie)) {
			int userid = SessionStorage.getUserId(cookie);
			session = UserSession.getSession(userid, SessionStorage.getUUID(cookie));
			if (session != null) {
				user = activeUser(userid);
				if (user == null) {
					UserSession.removeSession(userid, "user deleted or deactivated");
					session = null;
				}
			}
		}

		String tokenRefusal = null;
		if (user == null && AuthJWT.hasToken(req)) {
			try {
				user = AuthJWT.checkRequest(req);
			} catch (AuthJWT.InvalidTokenException e) {
				tokenRefusal = e.getMessage();
			}
		}

		if (user != null) {
			if (session != null) {
				session.touch();
				req = req.addAttr(Attrs.SESSION_UUID, session.getUuid());
			}
			req = req.addAttr(Attrs.USER, user);
			if (configuration != null) {
				for (ACLSubject subject : configuration.perms()) {
					if (!ACLPermissionCheck.isSystemAllowed(user, subject)) {
						if (logging) {
							logger.info("{} {} - '{}' refused: no permission {}", req.method(), req.path(),
									user.getUsername(), subject);
						}
						return CompletableFuture.completedFuture(refusePermission(req, type, user, subject));
					}
				}
			}
			if (logging) {
				logger.debug("{} {} - '{}'", req.method(), req.path(), user.getUsername());
			}
			return delegate.call(req.addAttr(Attrs.AUTH_TIME, System.currentTimeMillis() - start));
		}

		if (silent) {
			return delegate.call(req.addAttr(Attrs.AUTH_TIME, System.currentTimeMillis() - start));
		}

		SessionKillUser killedBy = UserSession.takeKilled(SessionStorage.getUUID(cookie));
		if (logging) {
			logger.info("{} {} - refused: not logged in{}", req.method(), req.path(),
					killedBy != null ? " (session closed by '" + killedBy.getUserName() + "')"
							: tokenRefusal != null ? " (token: " + tokenRefusal + ")" : "");
		}
		return CompletableFuture.completedFuture(refuseLogin(req, type, killedBy, tokenRefusal));
	}

	/** The answer to a request without a logged-in user (tokenRefusal: why its API token was refused). */
	static Result refuseLogin(Http.Request req, ResponseType type, SessionKillUser killedBy, String tokenRefusal) {
		String message = killedBy != null ? killedMessage(killedBy)
				: tokenRefusal != null ? tokenRefusal : "You need to login first!";
		switch (type) {
			case JSON:
				ObjectNode data = Json.newObject();
				data.put("login", loginUrl(""));
				return GlobalController.response(req, false, "Authentication", message, data, "UNAUTH");
			case FILE:
				return Results.unauthorized(message);
			case HTML:
			default:
				Result result = redirectToLogin("GET".equalsIgnoreCase(req.method()) ? req.uri() : "");
				if (killedBy != null) {
					result = result.flashing("warning", message);
				}
				if (SessionStorage.getUserId(req.session()) > 0) {
					result = result.removingFromSession(req, SessionStorage.USERID_KEY);
				}
				return result;
		}
	}

	/** The answer to a logged-in user who lacks a right the action needs. */
	static Result refusePermission(Http.Request req, ResponseType type, User user, ACLSubject subject) {
		String message = ACLPermissionCheck.refusal(user, subject);
		if (type == ResponseType.JSON) {
			return GlobalController.response(req, false, "Permission", message, Json.newObject(), "PERMERR");
		}
		return Results.forbidden(message);
	}

	private static String killedMessage(SessionKillUser by) {
		StringBuilder text = new StringBuilder("Your session was closed");
		if (by.getUserName() != null && !by.getUserName().isEmpty()) {
			text.append(" by '").append(by.getUserName()).append("'");
		}
		if (by.getIp() != null && !by.getIp().isEmpty()) {
			text.append(" from ").append(by.getIp());
		}
		if (by.getTime() != null) {
			text.append(" at ").append(KILL_TIME.format(by.getTime()));
		}
		return text.append(".").toString();
	}

	/** The user with this id when it exists, is not deleted and is activated; else null. */
	private static User activeUser(int userid) {
		User user = User.getuserbyid(userid);
		if (user == null || user.isDeleted() || !user.isActivated()) {
			return null;
		}
		return user;
	}

	// ------------------------------------------------------------------------------ login state

	/**
	 * The logged-in user of the request, or null: the user the guard or AddUserLogin put on it,
	 * else (outside the guard) the user of the open session its cookie names. A request passed
	 * through logoutUser has none.
	 */
	public static User getCurrentUser(Http.RequestHeader req) {
		if (req == null || req.attrs().containsKey(Attrs.LOGGED_OUT)) {
			return null;
		}
		Optional<User> attached = req.attrs().getOptional(Attrs.USER);
		if (attached.isPresent()) {
			return attached.get();
		}
		Http.Session cookie = req.session();
		if (!SessionStorage.hasLoggedInCookies(cookie)) {
			return null;
		}
		int userid = SessionStorage.getUserId(cookie);
		if (UserSession.getSession(userid, SessionStorage.getUUID(cookie)) == null) {
			return null;
		}
		return activeUser(userid);
	}

	/** The request has a logged-in user (see getCurrentUser). */
	public static boolean isLoggedIn(Http.RequestHeader req) {
		return getCurrentUser(req) != null;
	}

	/**
	 * Logs the user in for the browser session sessionUUID (the id the caller then puts in the
	 * session cookie with SessionStorage, with the user's id) and returns the request as logged in.
	 * The user must exist, not be deleted and be activated (else UserLogoutException), and gets a
	 * new last-login time. checkOpenSession: a user's open session from another address refuses the
	 * login (UserSessionException, with the kill link that then leads to redirect); false replaces
	 * it. A login waits (up to 30 s) for the program to finish starting.
	 */
	public static Http.Request AddUserLogin(Http.Request req, UUID sessionUUID, User user, boolean checkOpenSession,
			String redirect) throws UserLogoutException, UserSessionException {
		if (user == null) {
			throw new UserLogoutException("There is no user to log in.");
		}
		if (sessionUUID == null) {
			throw new UserLogoutException("The session has no id.");
		}
		if (user.isDeleted()) {
			throw new UserLogoutException("User '" + user.getUsername() + "' was removed from the system!");
		}
		if (!user.isActivated()) {
			throw new UserLogoutException("User '" + user.getUsername() + "' is not activated, contact your administrator.");
		}
		waitForStart();

		UserSession.open(user, sessionUUID, RequestHelper.ipAddress(req),
				RequestHelper.getHeaderValue(req, "User-Agent"), checkOpenSession, redirect);

		try {
			user.setLastlogin(new Date());
			user.update();
		} catch (RuntimeException e) {
			logger.error("Login of '" + user.getUsername() + "': could not store the login time", e);
		}
		return req.removeAttr(Attrs.LOGGED_OUT)
				.addAttr(Attrs.USER, user)
				.addAttr(Attrs.SESSION_UUID, sessionUUID);
	}

	/** No session opens while the program starts (UserSession.lock). */
	private static void waitForStart() throws UserLogoutException {
		if (!UserSession.lock.isLocked() || UserSession.lock.isHeldByCurrentThread()) {
			return;
		}
		boolean ready;
		try {
			ready = UserSession.lock.tryLock(START_WAIT_SECONDS, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			ready = false;
		}
		if (!ready) {
			throw new UserLogoutException("The system is starting, try again in a moment.");
		}
		UserSession.lock.unlock();
	}

	/**
	 * Logs the user out: closes the user's session when it is the request's own (a stale cookie of
	 * another browser does not close the user's session there) and returns the request as logged out.
	 */
	public static Http.Request logoutUser(Http.Request req, User user) {
		int userid = user != null ? user.getId() : SessionStorage.getUserId(req.session());
		UUID uuid = req.attrs().getOptional(Attrs.SESSION_UUID).orElse(SessionStorage.getUUID(req.session()));
		if (userid > 0) {
			UserSession open = UserSession.getOnlineSession(userid);
			if (open != null && open.getUuid().equals(uuid)) {
				UserSession.removeSession(userid, "logged out");
			}
		}
		return req.removeAttr(Attrs.USER).removeAttr(Attrs.SESSION_UUID).addAttr(Attrs.LOGGED_OUT, true);
	}

	/**
	 * The user (read anew) when it may still work: exists, is not deleted and is activated; else
	 * UserLogoutException.
	 */
	public static User checkActivation(User user) throws UserLogoutException {
		if (user == null) {
			throw new UserLogoutException("There is no user.");
		}
		User current = User.getuserbyid(user.getId());
		if (current == null || current.isDeleted()) {
			throw new UserLogoutException("User '" + user.getUsername() + "' was removed from the system!");
		}
		if (!current.isActivated()) {
			throw new UserLogoutException("User '" + user.getUsername() + "' is not activated, contact your administrator.");
		}
		return current;
	}

	// --------------------------------------------------------------------------------- answers

	/** The login page's link, with the page to go to after the login (a local path; may be empty or null). */
	public static String loginUrl(String redirect) {
		String url = controllers.user.routes.Login.login().url();
		String target = localPath(redirect);
		if (!target.isEmpty()) {
			url += (url.contains("?") ? "&" : "?") + "redirect=" + URLEncoder.encode(target, StandardCharsets.UTF_8);
		}
		return url;
	}

	/** Redirects to the login page, which then leads to redirect (a local path; may be empty or null). */
	public static Result redirectToLogin(String redirect) {
		return Results.redirect(loginUrl(redirect));
	}

	/**
	 * Sends the browser on after a login attempt. status "success" with a user: to redirectto (a
	 * local path), else to the home page. Otherwise back to the login page (which leads to
	 * redirectto), with the message flashed under status (e.g. "error") and warning under
	 * "warning" when not empty; the login is kept in the session for the form.
	 */
	public static Result redirectWithFlash(Http.Request req, String login, String status, String redirectto,
			String message, String warning, User user) {
		String target = localPath(redirectto);
		Result result;
		if ("success".equals(status) && user != null) {
			result = Results.redirect(target.isEmpty() ? controllers.routes.Home.index().url() : target);
		} else {
			result = redirectToLogin(target);
			if (message != null && !message.isEmpty()) {
				result = result.flashing(status == null || status.isEmpty() ? "error" : status, message);
			}
			if (login != null && !login.isEmpty()) {
				result = result.addingToSession(req, SessionStorage.LOGIN_KEY, login);
			}
		}
		if (warning != null && !warning.isEmpty()) {
			result = result.flashing("warning", warning);
		}
		return result;
	}

	/**
	 * Sends the browser to the login page, which then leads to redirect (a local path, plain or
	 * URL-encoded), with message (when not empty) shown as an error. clearCache: the browser also
	 * drops what it cached of the site (Clear-Site-Data), e.g. pages of a user no longer logged in.
	 */
	public static Result displayLogin(Http.Request req, String redirect, boolean clearCache, String message) {
		Result result = redirectToLogin(redirect);
		if (message != null && !message.isEmpty()) {
			result = result.flashing("error", message);
		}
		if (clearCache) {
			result = result.withHeader("Clear-Site-Data", "\"cache\"");
		}
		return result;
	}

	/**
	 * The redirect as a local path ("/..."), decoded once when it arrives URL-encoded ("%2F..."); ""
	 * for anything else (another site, a scheme, control characters).
	 */
	public static String localPath(String redirect) {
		if (redirect == null) {
			return "";
		}
		String value = redirect.trim();
		if (value.toLowerCase(Locale.ROOT).startsWith("%2f")) {
			try {
				value = URLDecoder.decode(value, StandardCharsets.UTF_8);
			} catch (IllegalArgumentException e) {
				return "";
			}
		}
		if (!value.startsWith("/") || value.startsWith("//")) {
			return "";
		}
		for (char c : value.toCharArray()) {
			if (c < 0x20 || c == '\\') {
				return "";
			}
		}
		return value;
	}
}
