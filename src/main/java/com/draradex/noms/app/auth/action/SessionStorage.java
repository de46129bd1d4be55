package com.draradex.noms.app.auth.action;

import java.util.Optional;
import java.util.UUID;

import play.mvc.Http;

/**
 * What the session cookie holds (Play signs it with the application secret):
 * <ul>
 * <li>{@link #LOGIN_KEY}: the login last typed on the login form, to fill the form in again;</li>
 * <li>{@link #UUID_KEY}: the browser's session id, which the server-side UserSession of the logged-in
 * user must carry for the cookie to count as logged in;</li>
 * <li>{@link #USERID_KEY}: the id of the logged-in user.</li>
 * </ul>
 * A Http.Session does not change: each setter returns a new one, which the caller puts on its result.
 */
public final class SessionStorage {

	public static final String LOGIN_KEY = "login";
	public static final String UUID_KEY = "uuid";
	public static final String USERID_KEY = "userid";

	private SessionStorage() {
	}

	/** The login stored in the session, "" when there is none. */
	public static String getLogin(Http.Session session) {
		if (session == null) {
			return "";
		}
		return session.get(LOGIN_KEY).orElse("");
	}

	public static Http.Session setLogin(Http.Session session, String login) {
		return login == null ? session.removing(LOGIN_KEY) : session.adding(LOGIN_KEY, login);
	}

	/** The session's id, or null when it has none (or an unreadable one). */
	public static UUID getUUID(Http.Session session) {
		if (session == null) {
			return null;
		}
		Optional<String> value = session.get(UUID_KEY);
		if (value.isEmpty()) {
			return null;
		}
		try {
			return UUID.fromString(value.get());
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** The session with an id: the same session when it has one, else one with a new random id. */
	public static Http.Session generateUUIDIfNotExists(Http.Session session) {
		if (session == null) {
			session = new Http.Session();
		}
		if (getUUID(session) != null) {
			return session;
		}
		return session.adding(UUID_KEY, UUID.randomUUID().toString());
	}

	/** The logged-in user's id, 0 when there is none. */
	public static int getUserId(Http.Session session) {
		if (session == null) {
			return 0;
		}
		try {
			return session.get(USERID_KEY).map(Integer::parseInt).orElse(0);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public static Http.Session setUserId(Http.Session session, int userid) {
		return session.adding(USERID_KEY, String.valueOf(userid));
	}

	/** The session without the logged-in user (its id and login stay). */
	public static Http.Session removeUserId(Http.Session session) {
		return session.removing(USERID_KEY);
	}

	/** True when the cookie names a user and a session id; whether that session is open is UserSession's. */
	public static boolean hasLoggedInCookies(Http.Session session) {
		return getUserId(session) > 0 && getUUID(session) != null;
	}
}
