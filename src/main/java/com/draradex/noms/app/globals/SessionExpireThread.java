/*
 * Runnable that first calls UserSession.cleanupSessions, then walks the shared online users map.
 * For each user whose ping has timed out, it disconnects them with a (Ping Timeout) reason and
 * removes them from the online list.
 */
package com.draradex.noms.app.globals;

import com.draradex.noms.app.auth.session.UserSession;
import com.draradex.noms.websocket.ClientsShared;
import com.draradex.noms.websocket.UserActor;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SessionExpireThread implements Runnable {

	private static final Logger log = LoggerFactory.getLogger(SessionExpireThread.class);

	@Override
	public void run() {
		UserSession.cleanupSessions();

		if(ClientsShared.onlineUsers != null && !ClientsShared.onlineUsers.isEmpty()) {

			for (Map.Entry<String, UserActor> entry : ClientsShared.onlineUsers.entrySet()) {
				if (entry.getValue().getPing().isPingTimeout()) {
					entry.getValue().disconnect("(Ping Timeout)", true);
					entry.getValue().removeFromOnline();
				}
			}
		}

		log.trace("Timeout scheduler executed.");

	}
}
