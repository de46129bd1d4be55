/*
 * Exercises the rule of one online session per user. A second open from another address is refused
 * with a signed link that frees the first. One from the same address replaces the open session. A
 * kill removes the session and keeps who killed it for the closed browser to collect. The users
 * here are built in memory and never saved.
 */
package com.draradex.noms.app.auth.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.draradex.core.security.Passwords;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import models.users.User;

import org.junit.After;
import org.junit.Test;

public class UserSessionTest {

	/**
	 * A random id in a high range keeps this test's sessions apart from any other user's in the
	 * static session methods.
	 */
	private final int userid = 1_000_000 + ThreadLocalRandom.current().nextInt(1_000_000);

	private User user() {
		User user = new User();
		user.setId(userid);
		user.setUsername("session" + userid);
		return user;
	}

	/**
	 * Removes whatever session a test left behind, so the next test's open is not refused as a
	 * second session.
	 */
	@After
	public void close() {
		UserSession.removeSession(userid, "test done");
	}

	@Test
	public void aSecondSessionFromAnotherAddressIsRefusedWithASignedKillLink() throws Exception {
		UUID first = UUID.randomUUID();
		UserSession open = UserSession.open(user(), first, "10.0.0.1", "browser A", true, "");

		try {
			// The redirect target given here must reappear, URL-encoded, at the end of the kill
			// link.
			UserSession.open(user(), UUID.randomUUID(), "10.0.0.2", "browser B", true, "/reports?id=1");
			fail("a second session was opened");
		} catch (UserSessionException e) {
			assertEquals("10.0.0.1", e.ip);
			String link = controllers.user.routes.Session.free(e.timestamp, e.token, userid, first.toString()).url();
			// The link is the route to Session.free built from the exception's timestamp and
			// token, the user id and the first session's id, followed by ?redirect=.
			assertTrue(e.killSessionURL, e.killSessionURL.startsWith(link + "?redirect="));
			assertTrue(e.killSessionURL, e.killSessionURL.endsWith("redirect=%2Freports%3Fid%3D1"));
			// The exception's token is a Passwords token bound to this user. It passes for userid
			// and fails for userid + 1.
			Passwords.checktoken(e.timestamp, e.token, userid);
			try {
				Passwords.checktoken(e.timestamp, e.token, userid + 1);
				fail("the token holds for another user");
			} catch (Exception expected) {
				// bound to the user
			}
		}
		// The refused attempt leaves the first session online and findable by its id.
		assertSame(open, UserSession.getOnlineSession(userid));
		assertSame(open, UserSession.getSession(userid, first));
	}

	@Test
	public void aNewLoginFromTheSameAddressReplacesTheOpenSession() throws Exception {
		UUID first = UUID.randomUUID();
		UUID second = UUID.randomUUID();
		UserSession.open(user(), first, "10.0.0.1", "browser A", true, "");
		UserSession replacing = UserSession.open(user(), second, "10.0.0.1", "browser B", true, "");

		assertSame(replacing, UserSession.getOnlineSession(userid));
		// The replaced session no longer resolves, but its id can still be taken from the killed
		// list.
		assertNull(UserSession.getSession(userid, first));
		assertNotNull(UserSession.takeKilled(first));
	}

	@Test
	public void aKilledSessionIsClosedAndItsBrowserIsToldWhoClosedIt() throws Exception {
		UUID first = UUID.randomUUID();
		UserSession open = UserSession.open(user(), first, "10.0.0.1", "browser A", true, "");
		// The killer is given only a name and an address; the time is not passed to the builder.
		UserSession.setKilled(open, SessionKillUser.builder().userName("admin").ip("10.0.0.9").build());

		// After setKilled the user has no online session.
		assertNull(UserSession.getOnlineSession(userid));
		// takeKilled returns the killer's name together with a filled-in time.
		SessionKillUser by = UserSession.takeKilled(first);
		assertEquals("admin", by.getUserName());
		assertNotNull(by.getTime());
		// With the killed session gone, an open from another address goes through without the
		// second-session refusal.
		UserSession.open(user(), UUID.randomUUID(), "10.0.0.2", "browser B", true, "");
	}
}
