package com.draradex.noms.app.auth;

/**
 * A user who passed the credential check cannot be given a session (the account is deleted or not
 * activated, or the program is not ready for sessions yet), so the user stays logged out.
 */
public class UserLogoutException extends Exception {
	public UserLogoutException(String message) {
		super(message);
	}
}
