package com.draradex.noms.app.auth.session;

import com.draradex.core.helpers.AppConfig;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import models.users.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.libs.Json;

/**
 * The open sessions, one per user; a session left idle for longer than AppConfig.login_idletime
 * minutes is closed by the clean-up. The lock is held while the program starts, so that no session
 * opens before it is ready.
 * <p>
 * A session belongs to one browser: its id (uuid) is the one the browser's session cookie carries
 * (SessionStorage). A second login of the same user from the same address replaces the open
 * session; from another address it is refused with a UserSessionException, whose link can close the
 * open session (setKilled, removeSession). A closed browser is told who closed its session on its
 * next request (takeKilled).
 */
public class UserSession {

	private static final Logger log = LoggerFactory.getLogger(UserSession.class);

	public static final ReentrantLock lock = new ReentrantLock();

	static final Map<Integer, UserSession> sessions = new ConcurrentHashMap<>();

	/** Sessions closed by someone else (or replaced by a new login), until their browser is told. */
	private static final Map<UUID, SessionKillUser> killedSessions = new ConcurrentHashMap<>();

	/** Opening a session is one step at a time, so two logins of one user cannot both win. */
	private static final Object openLock = new Object();

	private final UUID uuid;
	private final int userid;
	private final String ip;
	private final String userAgent;
	private final Instant started = Instant.now();
	private final Map<String, String> data = new ConcurrentHashMap<>();
	private volatile String username = "";
	private volatile String displayName = "";
	private volatile long lastAccess = System.currentTimeMillis();
	private volatile long cacheKey = System.currentTimeMillis();
	private volatile SessionKillUser killedBy;

	UserSession(int userid) {
		this(userid, UUID.randomUUID(), null, null);
	}

	UserSession(int userid, UUID uuid, String ip, String userAgent) {
		this.userid = userid;
		this.uuid = uuid;
		this.ip = ip == null ? "" : ip;
		this.userAgent = userAgent == null ? "" : userAgent;
	}

	public UUID getUuid() {
		return uuid;
	}

	public int getUserid() {
		return userid;
	}

	public String getUsername() {
		return username;
	}

	public String getDisplayName() {
		return displayName;
	}

	/** The address the session was opened from. */
	public String getIp() {
		return ip;
	}

	public String getUserAgent() {
		return userAgent;
	}

	/** When the session was opened (the login). */
	public Instant getStarted() {
		return started;
	}

	/** The last request of the session. */
	public Instant getLastAccess() {
		return Instant.ofEpochMilli(lastAccess);
	}

	/** A number that changes whenever the user's cached pages (menus, rights) must be fetched anew. */
	public long getCacheKey() {
		return cacheKey;
	}

	/** Who closed the session, null while nobody did. */
	public SessionKillUser getKilledBy() {
		return killedBy;
	}

	public boolean isKilled() {
		return killedBy != null;
	}

	public boolean isExpired() {
		return System.currentTimeMillis() - lastAccess > AppConfig.login_idletime * 60_000L;
	}

	/** Neither closed nor idle for too long. */
	public boolean isOpen() {
		return !isKilled() && !isExpired();
	}

	/** Marks a request of the session: the idle time starts again. */
	public void touch() {
		lastAccess = System.currentTimeMillis();
	}

	/** A value the session keeps for its user (e.g. the design the wizard has open), or null. */
	public String getData(String key) {
		return key == null ? null : data.get(key);
	}

	private void setUser(User user) {
		username = user.getUsername() == null ? "" : user.getUsername();
		displayName = user.getDisplayName() == null ? "" : user.getDisplayName();
	}

	/**
	 * Opens the session of the user for the browser whose session id is uuid and returns it. The
	 * user's open session of the same browser is kept (and marked used). Another open session of
	 * the user is replaced when it comes from the same address or checkOpen is false; otherwise the
	 * login is refused with a UserSessionException that names its address and carries the link that
	 * closes it, which then sends the caller to redirect (a local path, may be empty).
	 */
	public static UserSession open(User user, UUID uuid, String ip, String userAgent, boolean checkOpen,
			String redirect) throws UserSessionException {
		Objects.requireNonNull(user, "user");
		Objects.requireNonNull(uuid, "uuid");
		synchronized (openLock) {
			UserSession current = sessions.get(user.getId());
			if (current != null && current.isOpen()) {
				if (current.uuid.equals(uuid)) {
					current.setUser(user);
					current.touch();
					return current;
				}
				if (checkOpen && !Objects.equals(current.ip, ip == null ? "" : ip)) {
					log.warn("Session of '{}' already open from {}; login from {} refused.",
							user.getUsername(), current.ip, ip);
					throw UserSessionException.forOpenSession(current, redirect);
				}
				killedSessions.put(current.uuid, SessionKillUser.builder()
						.userName(user.getUsername())
						.ip(ip)
						.time(Instant.now())
						.build());
				log.info("Session of '{}' from {} replaced by a new login from {}.", user.getUsername(), current.ip, ip);
			}
			UserSession session = new UserSession(user.getId(), uuid, ip, userAgent);
			session.setUser(user);
			sessions.put(user.getId(), session);
			killedSessions.remove(uuid);
			log.info("Session opened for '{}' from {} ({} open).", user.getUsername(), ip, sessions.size());
			return session;
		}
	}

	/** The user's open session (neither closed nor idle for too long), or null. */
	public static UserSession getOnlineSession(int userid) {
		UserSession session = sessions.get(userid);
		if (session == null) {
			return null;
		}
		if (session.isExpired()) {
			if (sessions.remove(userid, session)) {
				log.info("Session of user #{} expired.", userid);
			}
			return null;
		}
		return session.isKilled() ? null : session;
	}

	/** The user's open session when it is the one of the browser session uuid, else null. */
	public static UserSession getSession(int userid, UUID uuid) {
		UserSession session = getOnlineSession(userid);
		if (session == null || uuid == null || !session.uuid.equals(uuid)) {
			return null;
		}
		return session;
	}

	/** Closes the user's session (logout, kill); false when it had none. */
	public static boolean removeSession(int userid, String reason) {
		UserSession session = sessions.remove(userid);
		if (session == null) {
			return false;
		}
		log.info("Session of '{}' (#{}) closed: {} ({} open).", session.username, userid, reason, sessions.size());
		return true;
	}

	/**
	 * Marks the session as closed by someone else; its browser is logged out on its next request and
	 * told who did it (takeKilled). False when session is null.
	 */
	public static boolean setKilled(UserSession session, SessionKillUser killedBy) {
		if (session == null) {
			return false;
		}
		SessionKillUser by = killedBy;
		if (by == null || by.getTime() == null) {
			by = SessionKillUser.builder()
					.userName(killedBy == null ? null : killedBy.getUserName())
					.ip(killedBy == null ? null : killedBy.getIp())
					.time(Instant.now())
					.build();
		}
		session.killedBy = by;
		killedSessions.put(session.uuid, by);
		log.info("Session of '{}' (#{}) killed by '{}' from {}.", session.username, session.userid, by.getUserName(), by.getIp());
		return true;
	}

	/** Who closed the browser session uuid, once (the record is then dropped); null when nobody did. */
	public static SessionKillUser takeKilled(UUID uuid) {
		return uuid == null ? null : killedSessions.remove(uuid);
	}

	/** Keeps a value in the user's open session (null removes it); false when the user has none. */
	public static boolean setData(int userid, String key, String value) {
		UserSession session = getOnlineSession(userid);
		if (session == null || key == null) {
			return false;
		}
		if (value == null) {
			session.data.remove(key);
		} else {
			session.data.put(key, value);
		}
		return true;
	}

	/**
	 * After a change of the user (name, groups): the open session takes the new names and a new
	 * cache key, so that pages cached for the user are fetched anew.
	 */
	public static void refresh(int userid) {
		UserSession session = sessions.get(userid);
		if (session == null) {
			return;
		}
		User user = User.getuserbyid(userid);
		if (user != null) {
			session.setUser(user);
		}
		session.cacheKey = Math.max(System.currentTimeMillis(), session.cacheKey + 1);
	}

	/**
	 * The open sessions, oldest first, as the sessions page lists them: user (id, username,
	 * displayName, lastip), userAgent, started and lastActivity (milliseconds).
	 */
	public static List<ObjectNode> getAsList() {
		List<UserSession> open = new ArrayList<>();
		for (UserSession session : sessions.values()) {
			if (session.isOpen()) {
				open.add(session);
			}
		}
		open.sort(Comparator.comparing(UserSession::getStarted));
		List<ObjectNode> list = new ArrayList<>();
		for (UserSession session : open) {
			ObjectNode item = Json.newObject();
			ObjectNode user = item.putObject("user");
			user.put("id", session.userid);
			user.put("username", session.username);
			user.put("displayName", session.displayName);
			user.put("lastip", session.ip);
			item.put("userAgent", session.userAgent);
			item.put("started", session.started.toEpochMilli());
			item.put("lastActivity", session.lastAccess);
			list.add(item);
		}
		return list;
	}

	public static int size() {
		return sessions.size();
	}

	public static void cleanupSessions() {
		sessions.values().removeIf(session -> {
			if (session.isExpired()) {
				log.info("Session of user #{} expired.", session.userid);
				return true;
			}
			if (session.isKilled()) {
				log.info("Session of user #{} removed (killed).", session.userid);
				return true;
			}
			return false;
		});
		long keep = Math.max(1, AppConfig.login_idletime) * 60_000L;
		long now = System.currentTimeMillis();
		killedSessions.values().removeIf(by -> by.getTime() == null || now - by.getTime().toEpochMilli() > keep);
	}

	public static void shutdown() {
		log.info("Closing {} sessions.", sessions.size());
		sessions.clear();
		killedSessions.clear();
	}
}
