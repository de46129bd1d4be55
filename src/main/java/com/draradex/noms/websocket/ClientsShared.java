package com.draradex.noms.websocket;

import com.draradex.noms.websocket.helpers.ClientRequest;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The websocket clients that are connected now, by their connection id, and the requests sent to
 * them: a request's answer (the client's "ack") is awaited, or fetched later by its id.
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

	/** The connected actor of the desktop client with this id, or null when it is offline. */
	public static UserActor getActorbyClientid(int clientid) {
		for (UserActor userActor : onlineUsers.values()) {
			if (userActor.getClient() != null && userActor.getClient().getId() == clientid) {
				return userActor;
			}
		}
		return null;
	}

	/** The connected actor whose client was given this token at its login, or null. */
	public static UserActor getActorByToken(String token) {
		for (UserActor userActor : onlineUsers.values()) {
			if (userActor.getClient() != null && userActor.getToken().equals(token)) {
				return userActor;
			}
		}
		return null;
	}

	/**
	 * Sends the request to the client and waits up to timeout for its answer: null when none came
	 * in time (it can still be fetched by getAck). ip is the address of who asked. Throws an
	 * Exception when the client is offline.
	 */
	public static ClientRequest sendAndWaitForAck(String ip, int clientid, ClientRequest request, Duration timeout)
			throws Exception {
		UserActor userActor = getActorbyClientid(clientid);
		if (userActor == null) {
			throw new Exception("Client is offline!");
		}
		ClientLogger.logger.info("Sending '{}' (request {}) to client {} for {}", request.cmd, request.reqid, clientid, ip);
		try {
			ClientRequest answer = userActor.send(request).get(timeout.toMillis(), TimeUnit.MILLISECONDS);
			userActor.takeAck(request.reqid);
			return answer;
		} catch (TimeoutException e) {
			ClientLogger.logger.warn("Client {} did not answer '{}' (request {}) in {}", clientid, request.cmd, request.reqid, timeout);
			return null;
		}
	}

	/** The answer to the request reqid if it has come (it is handed out once), else null. */
	public static ClientRequest getAck(UserActor userActor, int reqid, long requestStartTime) {
		ClientRequest answer = userActor.takeAck(reqid);
		if (answer != null) {
			ClientLogger.logger.debug("Ack of request {} fetched in {} ms", reqid, System.currentTimeMillis() - requestStartTime);
		}
		return answer;
	}
}
