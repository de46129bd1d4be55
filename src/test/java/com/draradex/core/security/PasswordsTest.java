/*
 * Checks password hashing and the time-bound tokens tied to a numeric id or a user name.
 */
package com.draradex.core.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class PasswordsTest {

	@Test
	public void hashChecksOnlyTheSamePassword() {
		String hash = Passwords.hashPassword("s3cret");
		assertTrue(Passwords.checkPassword("s3cret", hash));
		assertFalse(Passwords.checkPassword("S3cret", hash));
		// Hashing the same password twice gives different strings, so hashes can't be compared by
		// equality; checkPassword must be used.
		assertFalse(Passwords.hashPassword("s3cret").equals(hash));
	}

	@Test
	public void tokenHoldsInsideItsWindowOnly() throws Exception {
		long now = System.currentTimeMillis();
		Passwords.checktoken(now, Passwords.gettoken(now, 42), 42);
		Passwords.checkUsertoken(now, Passwords.getUsertoken(now, "admin"), "admin");

		// Two hours back (2 * 60 * 60_000 ms) lies outside the accepted window, and the check
		// reports expiry.
		long old = now - 2 * 60 * 60_000L;
		assertRefused(old, Passwords.gettoken(old, 42), 42, "expired");
	}

	@Test
	public void forgedTokenIsRefused() {
		long now = System.currentTimeMillis();
		// Three changes each break the match: a wrong id, a timestamp one millisecond off, and
		// replaced leading characters.
		assertRefused(now, Passwords.gettoken(now, 41), 42, "Invalid");
		assertRefused(now + 1, Passwords.gettoken(now, 42), 42, "Invalid");
		assertRefused(now, "00" + Passwords.gettoken(now, 42).substring(2), 42, "Invalid");
	}

	/**
	 * Passes only when checktoken throws with a message containing the given text. The
	 * AssertionError from fail is an Error, not an Exception, so it escapes the catch.
	 */
	private static void assertRefused(long timestamp, String token, long id, String message) {
		try {
			Passwords.checktoken(timestamp, token, id);
			fail("token accepted");
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().contains(message));
		}
	}
}
