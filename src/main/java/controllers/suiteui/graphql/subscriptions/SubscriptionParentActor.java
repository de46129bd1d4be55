/*
 * A Create message builds a child through the injected factory, named "user-<id>-<n>". The sender
 * receives the child's ActorRef, or a Status.Failure if creation throws. KillUser stops the
 * children whose names start with that user's prefix. killUserActors reaches this actor by the
 * path "/user/subscription", so the actor must be created at top level under NAME.
 */
package controllers.suiteui.graphql.subscriptions;

import akka.actor.AbstractActor;
import akka.actor.ActorRef;
import akka.actor.ActorSystem;
import akka.actor.Status;

import javax.inject.Inject;

import models.users.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.libs.akka.InjectedActorSupport;

/**
 * Parent of the users' {@link SubscriptionActor}s (bound as "subscription"): {@link Create}
 * starts one for a user and replies with its ActorRef, {@link KillUser} stops all of a user's.
 */
public class SubscriptionParentActor extends AbstractActor implements InjectedActorSupport {

	private static final Logger log = LoggerFactory.getLogger(SubscriptionParentActor.class);

	public static final String NAME = "subscription";

	public static final class Create {
		final User user;
		final ActorRef out;

		public Create(User user, ActorRef out) {
			this.user = user;
			this.out = out;
		}
	}

	public static final class KillUser {
		final int userId;

		public KillUser(int userId) {
			this.userId = userId;
		}
	}

	private final SubscriptionActor.Factory childFactory;
	/**
	 * Counter that keeps child names unique; it is changed only while a message is handled, one at
	 * a time, so it needs no locking.
	 */
	private long created = 0;

	@Inject
	public SubscriptionParentActor(SubscriptionActor.Factory childFactory) {
		this.childFactory = childFactory;
	}

	/**
	 * Stops every subscription of the user, e.g. when the user logs out or the session is killed.
	 */
	public static void killUserActors(User user, ActorSystem actorSystem) {
		actorSystem.actorSelection("/user/" + NAME).tell(new KillUser(user.getId()), ActorRef.noSender());
	}

	private static String childPrefix(int userId) {
		// The trailing dash keeps user 1's prefix "user-1-" from matching children of user 12,
		// such as "user-12-4".
		return "user-" + userId + "-";
	}

	@Override
	public Receive createReceive() {
		return receiveBuilder()
			.match(Create.class, this::create)
			.match(KillUser.class, this::killUser)
			.build();
	}

	private void create(Create create) {
		try {
			// Pre-increment, so the first child is numbered 1; for example, user 7 as the third
			// child overall gets "user-7-3".
			String name = childPrefix(create.user.getId()) + (++created);
			ActorRef child = injectedChild(() -> childFactory.create(create.user, create.out), name);
			getSender().tell(child, getSelf());
		} catch (Exception e) {
			log.error("Cannot create a subscription for {}", create.user.getUsername(), e);
			// Replying with a Failure lets an ask from the sender complete with the exception
			// instead of timing out.
			getSender().tell(new Status.Failure(e), getSelf());
		}
	}

	private void killUser(KillUser kill) {
		String prefix = childPrefix(kill.userId);
		int stopped = 0;
		for (ActorRef child : getContext().getChildren()) {
			// Matches by name prefix only, so every child of the user is stopped, whatever it was
			// created for.
			if (child.path().name().startsWith(prefix)) {
				getContext().stop(child);
				stopped++;
			}
		}
		if (stopped > 0)
			log.info("Stopped {} subscriptions of user #{}", stopped, kill.userId);
	}
}
