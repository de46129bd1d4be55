package com.draradex.noms.websocket;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The websocket clients that are connected now, by their connection id.
 */
public final class ClientsShared {

	public static final Map<String, UserActor> onlineUsers = new ConcurrentHashMap<>();

	private ClientsShared() {
	}

	/**
	 * Disconnects every online client, telling each why; returns whether there was any.
	 */
	public static boolean disconnectAll() {
		boolean any = false;
		for (UserActor userActor : onlineUsers.values()) {
			userActor.disconnect("(Server shutting down)", true);
			userActor.removeFromOnline();
			any = true;
		}
		return any;
	}
}
