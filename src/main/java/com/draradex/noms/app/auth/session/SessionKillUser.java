package com.draradex.noms.app.auth.session;

import java.time.Instant;

import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

/**
 * Who closed another user's open session, from where and when (UserSession.setKilled); the closed
 * browser is told so on its next request.
 */
@Builder
@Getter
@ToString
public class SessionKillUser {

	/** The user name of the user who closed the session. */
	private final String userName;

	/** The address the session was closed from. */
	private final String ip;

	/** When the session was closed; null is taken as the moment it is recorded. */
	private final Instant time;
}
