/*
 * Checked exception that carries only a message, with no cause.
 */
package com.draradex.core.exceptions;

public class AppExpireException extends Exception {
	public AppExpireException(String message) {
		super(message);
	}
}
