package com.draradex.noms.websocket.cmds;

import com.draradex.noms.websocket.helpers.ClientRequest;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.Duration;

import models.users.UserClient;

import play.libs.Json;

/**
 * Browses a folder on a desktop client's machine: the request "browse" with dir, foldersonly and
 * ext (extensions, comma separated); the client answers with "dirs", its entries in the form of
 * NOMSDir (id, text, type, children).
 */
public class ClientBrowse {

	/** {"msg", "dir", "dirs"}; throws an Exception when the client is offline, slow or fails. */
	public ObjectNode browseDir(String ip, String dir, boolean foldersonly, String extfilter, UserClient client)
			throws Exception {
		ClientRequest request = new ClientRequest("browse");
		request.data.put("dir", dir);
		request.data.put("foldersonly", foldersonly);
		request.data.put("ext", extfilter);
		ClientRequest answer = request.sendTo(ip, client, Duration.ofSeconds(30));

		ObjectNode result = Json.newObject();
		result.put("msg", answer.message.isEmpty() ? "Loaded." : answer.message);
		result.put("dir", dir);
		result.set("dirs", answer.data.has("dirs") ? answer.data.get("dirs") : Json.newArray());
		client.logger().info("Browsed '{}' for {}", dir, ip);
		return result;
	}
}
