package com.draradex.noms.websocket.cmds;

import com.draradex.noms.websocket.ClientsShared;
import com.draradex.noms.websocket.UserActor;
import com.draradex.noms.websocket.helpers.ClientRequest;

import models.users.UserClient;

/**
 * Opens a link (a wizard design) in the browser of a desktop client's machine: the request
 * "openlink" with the link and the session of the user who asked, so that the page opens in that
 * session. The answer is not awaited.
 */
public class ClientWizardOpen {

	/** False when the client is not connected. */
	public boolean sendLink(String sessionUuid, UserClient client, String link) {
		UserActor userActor = ClientsShared.getActorbyClientid(client.getId());
		if (userActor == null) {
			return false;
		}
		ClientRequest request = new ClientRequest("openlink");
		request.data.put("url", link);
		request.data.put("session", sessionUuid);
		userActor.send(request);
		client.logger().info("Asked to open the link {}", link);
		return true;
	}
}
