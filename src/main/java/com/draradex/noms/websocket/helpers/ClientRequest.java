package com.draradex.noms.websocket.helpers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import com.draradex.noms.websocket.ClientsShared;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import models.users.UserClient;

import play.libs.Json;

/**
 * One message of the exchange with a desktop client over the websocket: a request the server
 * sends ({"cmd": ..., "reqid": n, "data": {...}}) or the client's answer to it ({"cmd": "ack",
 * "reqid": n, "success": ..., "message": ..., "data": {...}}).
 */
public class ClientRequest {

	private static final AtomicInteger lastReqid = new AtomicInteger();

	public int reqid;
	public String cmd;
	public boolean success = true;
	public String message = "";
	public ObjectNode data = Json.newObject();

	/** A new request, with a request id of its own. */
	public ClientRequest(String cmd) {
		this.cmd = cmd;
		this.reqid = lastReqid.incrementAndGet();
	}

	private ClientRequest() {
	}

	/** The message a client sent, or null when it is no object. */
	public static ClientRequest fromJson(JsonNode json) {
		if (json == null || !json.isObject()) {
			return null;
		}
		ClientRequest request = new ClientRequest();
		request.cmd = json.path("cmd").asText("");
		request.reqid = json.path("reqid").asInt(0);
		request.success = json.path("success").asBoolean(true);
		request.message = json.path("message").asText("");
		if (json.path("data").isObject()) {
			request.data = (ObjectNode) json.get("data");
		}
		return request;
	}

	/**
	 * Sends this request to the client and returns its answer. Throws an Exception when the client
	 * is offline, does not answer within timeout, or answers that it failed (with its message).
	 */
	public ClientRequest sendTo(String ip, UserClient client, Duration timeout) throws Exception {
		ClientRequest answer = ClientsShared.sendAndWaitForAck(ip, client.getId(), this, timeout);
		if (answer == null) {
			throw new Exception("The client didn't answer in time (request " + reqid + ")!");
		}
		if (!answer.success) {
			throw new Exception(answer.message);
		}
		return answer;
	}

	public ObjectNode toJson() {
		ObjectNode json = Json.newObject();
		json.put("cmd", cmd);
		json.put("reqid", reqid);
		json.put("success", success);
		json.put("message", message);
		json.set("data", data);
		return json;
	}
}
