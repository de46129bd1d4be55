package com.draradex.noms.websocket;

import akka.actor.AbstractActor;
import akka.actor.Actor;
import akka.actor.ActorRef;
import akka.actor.PoisonPill;
import akka.actor.Status;
import akka.stream.CompletionStrategy;

import com.draradex.core.helpers.NSystem;
import com.draradex.noms.app.auth.check.LoginCheck;
import com.draradex.noms.websocket.helpers.ClientRequest;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.inject.assistedinject.Assisted;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import models.users.User;
import models.users.UserClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.libs.Json;

/**
 * One connected websocket client: reads the client's JSON messages and writes to it through
 * {@code out}. While it runs it is listed in {@link ClientsShared#onlineUsers} under its id;
 * {@link #getPing()}, {@link #disconnect}, {@link #removeFromOnline()}, {@link #send} and
 * {@link #takeAck} may be called from other threads.
 * <p>
 * A desktop client first logs in: {"cmd": "login", "data": {"login", "password", "uuid",
 * "hostname", "os", "agent", "localdir"}}; the answer {"cmd": "login", "success", "message",
 * "data": {"clientid", "token"}} gives its UserClient's id and the token it sends as
 * X-CLIENT-TOKEN to /server/upload and /server/download. The server's requests then come as
 * ClientRequests, each answered by an "ack" with the same reqid.
 */
public class UserActor extends AbstractActor {

	private static final Logger log = LoggerFactory.getLogger(UserActor.class);

	public interface Factory {
		Actor create(@Assisted("id") String id, ActorRef out, @Assisted("ip") String ip);
	}

	private final String id;
	private final String ip;
	private final ActorRef out;
	private final ActorRef self;
	private final Ping ping = new Ping();
	private final AtomicBoolean disconnected = new AtomicBoolean(false);
	private final String token = NSystem.getRandomIdentifier(32);
	private final Map<Integer, CompletableFuture<ClientRequest>> acks = new ConcurrentHashMap<>();
	private volatile UserClient client;

	@Inject
	public UserActor(@Assisted("id") String id, @Assisted ActorRef out, @Assisted("ip") String ip) {
		this.id = id;
		this.ip = ip;
		this.out = out;
		this.self = getSelf();
	}

	@Override
	public void preStart() {
		ClientsShared.onlineUsers.put(id, this);
		log.debug("Client {} connected from {}", id, ip);
	}

	@Override
	public void postStop() {
		removeFromOnline();
		setOffline();
		// Completing the outgoing stream closes the websocket, after what is already queued.
		out.tell(new Status.Success(CompletionStrategy.draining()), ActorRef.noSender());
		log.debug("Client {} ({}) stopped", id, ip);
	}

	@Override
	public Receive createReceive() {
		return receiveBuilder()
			.match(JsonNode.class, this::onMessage)
			.match(Status.Success.class, done -> getContext().stop(getSelf()))
			.match(Status.Failure.class, failure -> {
				log.warn("Client {} ({}) socket failed: {}", id, ip, failure.cause().getMessage());
				getContext().stop(getSelf());
			})
			.build();
	}

	private void onMessage(JsonNode json) {
		ping.update();
		String cmd = json.path("cmd").asText("");
		switch (cmd) {
			case "ping":
				ObjectNode pong = Json.newObject();
				pong.put("cmd", "pong");
				pong.put("time", System.currentTimeMillis());
				out.tell(pong, self);
				break;
			case "login":
				login(ClientRequest.fromJson(json));
				break;
			case "ack":
				ClientRequest answer = ClientRequest.fromJson(json);
				CompletableFuture<ClientRequest> awaited = acks.get(answer.reqid);
				if (awaited != null && client != null) {
					client.logger().info("Answer to request {}: {} {}", answer.reqid, answer.success, answer.message);
					awaited.complete(answer);
				}
				break;
			default:
				log.debug("Client {} ({}) sent an unhandled command '{}'", id, ip, cmd);
		}
	}

	/**
	 * Checks the user's login and password, takes this machine's UserClient (by uuid; a new one
	 * for a new machine) for the user, marks it online and answers with its id and token.
	 */
	private void login(ClientRequest request) {
		ClientRequest answer = new ClientRequest("login");
		answer.reqid = request.reqid;
		JsonNode data = request.data;
		try {
			String uuid = data.path("uuid").asText("").trim();
			if (uuid.isEmpty()) {
				throw new Exception("The client has no uuid!");
			}
			User user = LoginCheck.check(data.path("login").asText(""), data.path("password").asText(""), ip,
					data.path("agent").asText(""));
			if (user == null) {
				throw new Exception(LoginCheck.WRONG_PASSWORD);
			}
			UserClient userClient = UserClient.getbyuuid(uuid);
			if (userClient == null) {
				userClient = new UserClient();
				userClient.setUuid(uuid);
			}
			userClient.setUser(user);
			userClient.setHostname(data.path("hostname").asText(""));
			userClient.setOs(data.path("os").asText(""));
			userClient.setAgent(data.path("agent").asText(""));
			if (userClient.getLocaldir() == null) {
				userClient.setLocaldir(data.path("localdir").asText(""));
			}
			userClient.setLastip(ip);
			userClient.setLastconnected(new Date());
			userClient.setStatus(UserClient.STATUS_ONLINE);
			userClient.save();
			UserActor previous = ClientsShared.getActorbyClientid(userClient.getId());
			client = userClient;
			if (previous != null && previous != this) {
				previous.disconnect("(Connected again from " + ip + ")", true);
			}
			userClient.logger().info("Client {} of {} connected from {}", userClient.getHostname(), user.getUsername(), ip);
			answer.message = "Connected as " + user.getUsername();
			answer.data.put("clientid", userClient.getId());
			answer.data.put("token", token);
		} catch (Exception e) {
			log.warn("Client {} ({}) failed to log in: {}", id, ip, e.getMessage());
			answer.success = false;
			answer.message = e.getMessage();
		}
		out.tell(answer.toJson(), self);
	}

	/** Sends the request to the client; the future completes with the client's answer. */
	public CompletableFuture<ClientRequest> send(ClientRequest request) {
		CompletableFuture<ClientRequest> answer = acks.computeIfAbsent(request.reqid, reqid -> new CompletableFuture<>());
		out.tell(request.toJson(), self);
		return answer;
	}

	/** The answer to the request reqid, removed from those kept, or null while none has come. */
	public ClientRequest takeAck(int reqid) {
		CompletableFuture<ClientRequest> answer = acks.get(reqid);
		if (answer == null || !answer.isDone()) {
			return null;
		}
		if (!acks.remove(reqid, answer)) {
			return null;
		}
		return answer.getNow(null);
	}

	/** The desktop client that logged in on this connection, or null before its login. */
	public UserClient getClient() {
		return client;
	}

	public String getToken() {
		return token;
	}

	/** Marks the client offline, unless it has connected again on another connection. */
	private void setOffline() {
		UserClient userClient = client;
		if (userClient == null || ClientsShared.getActorbyClientid(userClient.getId()) != null) {
			return;
		}
		try {
			UserClient current = UserClient.getbyid(userClient.getId());
			if (current != null) {
				current.setStatus(UserClient.STATUS_OFFLINE);
				current.save();
				current.logger().info("Client disconnected");
			}
		} catch (RuntimeException e) {
			log.warn("Failed to mark client {} offline: {}", userClient.getId(), e.getMessage());
		}
	}

	public Ping getPing() {
		return ping;
	}

	/**
	 * Tells the client why (if notify) and stops this actor, which closes the socket.
	 */
	public void disconnect(String reason, boolean notify) {
		if (!disconnected.compareAndSet(false, true))
			return;
		log.info("Disconnecting client {} ({}) {}", id, ip, reason);
		if (notify) {
			ObjectNode msg = Json.newObject();
			msg.put("cmd", "disconnect");
			msg.put("reason", reason);
			out.tell(msg, self);
		}
		self.tell(PoisonPill.getInstance(), ActorRef.noSender());
	}

	public void removeFromOnline() {
		ClientsShared.onlineUsers.remove(id, this);
	}

	/**
	 * When the client was last heard from; any message from it counts as a ping.
	 */
	public static final class Ping {

		public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(60);

		private volatile long lastPing = System.currentTimeMillis();

		void update() {
			lastPing = System.currentTimeMillis();
		}

		public boolean isPingTimeout() {
			return System.currentTimeMillis() - lastPing > TIMEOUT_MILLIS;
		}
	}
}
