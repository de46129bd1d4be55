/*
 * Checks that a signed token resolves back to its user, and that a token with a rewritten payload,
 * or one sent without a signature, is refused.
 */
package com.draradex.noms.app.auth.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import models.DbTest;
import models.users.User;

import org.junit.Test;

public class AuthJWTTest extends DbTest {

	/**
	 * Saves an activated user so the token check can find it by id.
	 */
	private static User saveUser(String name) {
		User user = new User();
		user.setUsername(name);
		user.setActivated(true);
		user.save();
		return user;
	}

	@Test
	public void aTokenGivesItsUserBack() throws Exception {
		User user = saveUser("jwt" + System.nanoTime());

		assertEquals(user.getId(), AuthJWT.checkToken(AuthJWT.generateToken(user, false)).getId());
		// Both values of the generateToken flag must give tokens that resolve to the same user.
		assertEquals(user.getId(), AuthJWT.checkToken(AuthJWT.generateToken(user, true)).getId());
	}

	@Test
	public void aTamperedTokenIsRefused() {
		User user = saveUser("jwta" + System.nanoTime());
		User other = saveUser("jwtb" + System.nanoTime());
		String[] parts = AuthJWT.generateToken(user, false).split("\\.");
		Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
		// Decodes the base64url middle part and swaps the subject id and user name for the other
		// user's. The original header and signature are kept.
		String payload = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)
				.replace("\"sub\":\"" + user.getId() + "\"", "\"sub\":\"" + other.getId() + "\"")
				.replace(user.getUsername(), other.getUsername());
		// Guards that the replacement hit, so any refusal below comes from the signature and not
		// from an unchanged payload.
		assertTrue(payload.contains("\"sub\":\"" + other.getId() + "\""));
		String tampered = parts[0] + "." + enc.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + "." + parts[2];
		// The second forgery declares the algorithm none and has an empty signature part. It must
		// be refused as well.
		String unsigned = enc.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
				+ enc.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".";

		for (String token : new String[]{tampered, unsigned}) {
			try {
				AuthJWT.checkToken(token);
				fail("accepted " + token);
			} catch (AuthJWT.InvalidTokenException expected) {
				// refused
			}
		}
	}
}
