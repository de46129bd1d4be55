/*
 * Checked exception that carries only a message, with no cause.
 */
package com.draradex.core.exceptions;

public class NomsException extends Exception {
	public NomsException(String message) {
		super(message);
	}
}
