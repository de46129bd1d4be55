package com.draradex.noms.app.auth.action;

import java.util.UUID;

import models.users.User;

import play.libs.typedmap.TypedKey;

/**
 * Values the request guard puts on a request.
 */
public class Attrs {
	/**
	 * Milliseconds the authentication of the request took.
	 */
	public static final TypedKey<Long> AUTH_TIME = TypedKey.create("authTime");

	/**
	 * The logged-in user of the request: put by the guard (AuthAction) and by AuthAction.AddUserLogin.
	 */
	public static final TypedKey<User> USER = TypedKey.create("authUser");

	/**
	 * The id of the user's session that the request belongs to (with USER).
	 */
	public static final TypedKey<UUID> SESSION_UUID = TypedKey.create("authSessionUuid");

	/**
	 * Set by AuthAction.logoutUser: the request no longer counts as logged in, whatever its cookie says.
	 */
	public static final TypedKey<Boolean> LOGGED_OUT = TypedKey.create("authLoggedOut");
}
