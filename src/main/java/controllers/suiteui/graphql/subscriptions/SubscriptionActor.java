/*
 * One actor per subscription connection, holding its user and the outgoing ActorRef out. It stops
 * itself when it receives a Status.Success or Status.Failure. Every stop, for any reason, passes
 * through postStop, which sends out a Success with a draining completion strategy, so the stream
 * completes after its buffered elements are sent.
 */
package controllers.suiteui.graphql.subscriptions;

import akka.actor.AbstractActor;
import akka.actor.Actor;
import akka.actor.ActorRef;
import akka.actor.Status;
import akka.stream.CompletionStrategy;

import com.google.inject.assistedinject.Assisted;

import javax.inject.Inject;

import models.users.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One GraphQL subscription connection of a user, writing to the connection through {@code out};
 * stopping it closes the connection.
 */
public class SubscriptionActor extends AbstractActor {

	private static final Logger log = LoggerFactory.getLogger(SubscriptionActor.class);

	/**
	 * Built through assisted injection, with user and out passed in at creation.
	 */
	public interface Factory {
		Actor create(User user, ActorRef out);
	}

	private final User user;
	private final ActorRef out;

	@Inject
	public SubscriptionActor(@Assisted User user, @Assisted ActorRef out) {
		this.user = user;
		this.out = out;
	}

	@Override
	public void postStop() {
		// Without this message out's stream would stay open after the actor stops.
		out.tell(new Status.Success(CompletionStrategy.draining()), ActorRef.noSender());
		log.debug("Subscription of {} stopped", user.getUsername());
	}

	@Override
	public Receive createReceive() {
		return receiveBuilder()
			.match(Status.Success.class, done -> getContext().stop(getSelf()))
			.match(Status.Failure.class, failure -> getContext().stop(getSelf()))
			.build();
	}
}
