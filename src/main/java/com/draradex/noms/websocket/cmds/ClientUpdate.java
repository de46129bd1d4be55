package com.draradex.noms.websocket.cmds;

import com.draradex.noms.websocket.helpers.ClientRequest;

/**
 * Asks a desktop client to update itself: the request "update" names the installer's link
 * (/api/users/download/client), from which the client fetches the new version.
 */
public class ClientUpdate {

	public ClientRequest updateClient() {
		ClientRequest request = new ClientRequest("update");
		request.data.put("url", controllers.api.routes.UsersClient.installer().url());
		return request;
	}
}
