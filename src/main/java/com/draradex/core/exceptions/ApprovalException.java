/*
 * Checked exception that carries only a message, with no cause.
 */
package com.draradex.core.exceptions;

public class ApprovalException extends Exception {
	public ApprovalException(String message) {
		super(message);
	}
}
