package com.draradex.noms.acls;

/**
 * The user lacks the right that an action needs; ErrorHandler answers it with a JSON refusal.
 */
public class ACLNoPermissionException extends Exception {
	public ACLNoPermissionException(String message) {
		super(message);
	}
}
