/*
 * Starts one UserActor per websocket connection, as a child of this actor, and replies to whoever
 * sent the Create with the child's ActorRef, or with a Status.Failure when the child cannot be
 * made.
 */
package com.draradex.noms.websocket;

import akka.actor.AbstractActor;
import akka.actor.ActorRef;
import akka.actor.Status;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.libs.akka.InjectedActorSupport;

/**
 * Parent of the websocket clients' {@link UserActor}s: on {@link Create} it starts one and replies
 * with its ActorRef.
 */
public class ClientParentActor extends AbstractActor implements InjectedActorSupport {

	private static final Logger log = LoggerFactory.getLogger(ClientParentActor.class);

	public static final class Create {
		final String id;
		final ActorRef out;
		final String ip;

		public Create(String id, ActorRef out, String ip) {
			this.id = id;
			this.out = out;
			this.ip = ip;
		}
	}

	private final UserActor.Factory childFactory;

	@Inject
	public ClientParentActor(UserActor.Factory childFactory) {
		this.childFactory = childFactory;
	}

	@Override
	public Receive createReceive() {
		return receiveBuilder()
			.match(Create.class, this::create)
			.build();
	}

	private void create(Create create) {
		try {
			// Akka refuses a second live child of the same name, so a Create reusing an id still
			// connected fails here instead of replacing it.
			ActorRef child = injectedChild(() -> childFactory.create(create.id, create.out, create.ip), "user-" + create.id);
			getSender().tell(child, getSelf());
		} catch (Exception e) {
			log.error("Cannot create the client actor {} for {}", create.id, create.ip, e);
			// A Status.Failure fails an ask's future with the exception, so the asker does not
			// wait out its timeout.
			getSender().tell(new Status.Failure(e), getSelf());
		}
	}
}
