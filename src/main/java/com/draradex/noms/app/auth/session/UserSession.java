package com.draradex.noms.app.auth.session;

import com.draradex.core.helpers.AppConfig;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The open sessions, one per user; a session left idle for longer than AppConfig.login_idletime
 * minutes is closed by the clean-up. The lock is held while the program starts, so that no session
 * opens before it is ready.
 */
public class UserSession {

	private static final Logger log = LoggerFactory.getLogger(UserSession.class);

	public static final ReentrantLock lock = new ReentrantLock();

	static final Map<Integer, UserSession> sessions = new ConcurrentHashMap<>();

	private final UUID uuid = UUID.randomUUID();
	private final int userid;
	private volatile long lastAccess = System.currentTimeMillis();

	UserSession(int userid) {
		this.userid = userid;
	}

	public UUID getUuid() {
		return uuid;
	}

	public int getUserid() {
		return userid;
	}

	public boolean isExpired() {
		return System.currentTimeMillis() - lastAccess > AppConfig.login_idletime * 60_000L;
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
			return false;
		});
	}

	public static void shutdown() {
		log.info("Closing {} sessions.", sessions.size());
		sessions.clear();
	}
}
