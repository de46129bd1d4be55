package com.draradex.noms.app.auth;

/**
 * A login was refused for a reason the user can fix (missing or wrong credentials, too many
 * attempts); the login page shows the message and the attempt is counted.
 */
public class UserLoginException extends Exception {
	public UserLoginException(String message) {
		super(message);
	}
}
