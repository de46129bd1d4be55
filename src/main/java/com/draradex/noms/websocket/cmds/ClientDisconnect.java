package com.draradex.noms.websocket.cmds;

import com.draradex.noms.websocket.ClientsShared;
import com.draradex.noms.websocket.UserActor;

import models.users.UserClient;

/**
 * Drops a desktop client's connection: the client is told why, its socket closed and the client
 * marked offline.
 */
public class ClientDisconnect {

	/** False when the client is not connected. */
	public boolean disconnect(UserClient client) {
		UserActor userActor = ClientsShared.getActorbyClientid(client.getId());
		if (userActor == null) {
			return false;
		}
		userActor.removeFromOnline();
		userActor.disconnect("(Disconnected from the server)", true);
		client.setStatus(UserClient.STATUS_OFFLINE);
		client.save();
		return true;
	}
}
