package com.draradex.noms.app.auth.session;

import com.draradex.core.security.Passwords;
import com.draradex.noms.app.auth.action.AuthAction;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

/**
 * A user who already has an open session from another address tried to open a second one. ip is
 * the address of the open session; killSessionURL is a signed, time-limited link to
 * controllers.user.Session.free that closes the open session and logs the caller in instead (its
 * token is Passwords.gettoken(timestamp, userid), checked there with Passwords.checktoken).
 */
public class UserSessionException extends Exception {

	/** The address the open session was opened from. */
	public final String ip;

	/** The link that closes the open session (relative to the server's root). */
	public final String killSessionURL;

	/** The user whose session is open. */
	public final int userid;

	/** The id of the open session. */
	public final String sessionId;

	/** The moment (milliseconds) the link's token was made for. */
	public final long timestamp;

	/** The link's token. */
	public final String token;

	public UserSessionException(String message, String ip, String killSessionURL) {
		super(message);
		this.ip = ip;
		this.killSessionURL = killSessionURL;
		this.userid = 0;
		this.sessionId = null;
		this.timestamp = 0;
		this.token = null;
	}

	private UserSessionException(String message, String ip, int userid, UUID sessionId, long timestamp,
			String token, String killSessionURL) {
		super(message);
		this.ip = ip;
		this.killSessionURL = killSessionURL;
		this.userid = userid;
		this.sessionId = sessionId.toString();
		this.timestamp = timestamp;
		this.token = token;
	}

	/**
	 * The refusal for the user's open session, with a new kill link; redirect (a local path, plain
	 * or URL-encoded, may be empty; anything else is dropped) is where the link sends the caller
	 * once logged in.
	 */
	public static UserSessionException forOpenSession(UserSession open, String redirect) {
		long timestamp = System.currentTimeMillis();
		String token = Passwords.gettoken(timestamp, open.getUserid());
		String url = killSessionURL(timestamp, token, open.getUserid(), open.getUuid(), redirect);
		return new UserSessionException("Session already opened from IP " + open.getIp(), open.getIp(),
				open.getUserid(), open.getUuid(), timestamp, token, url);
	}

	/** The link to controllers.user.Session.free for these values. */
	public static String killSessionURL(long timestamp, String token, int userid, UUID sessionId, String redirect) {
		String url = controllers.user.routes.Session.free(timestamp, token, userid, sessionId.toString()).url();
		String target = AuthAction.localPath(redirect);
		if (!target.isEmpty()) {
			url += (url.contains("?") ? "&" : "?") + "redirect=" + URLEncoder.encode(target, StandardCharsets.UTF_8);
		}
		return url;
	}
}
