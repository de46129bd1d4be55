package com.draradex.noms.websocket;

import akka.actor.AbstractActor;
import akka.actor.Actor;
import akka.actor.ActorRef;
import akka.actor.PoisonPill;
import akka.actor.Status;
import akka.stream.CompletionStrategy;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.inject.assistedinject.Assisted;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.libs.Json;

/**
 * One connected websocket client: reads the client's JSON messages and writes to it through
 * {@code out}. While it runs it is listed in {@link ClientsShared#onlineUsers} under its id;
 * {@link #getPing()}, {@link #disconnect} and {@link #removeFromOnline()} may be called from
 * other threads.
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
			default:
				log.debug("Client {} ({}) sent an unhandled command '{}'", id, ip, cmd);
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
