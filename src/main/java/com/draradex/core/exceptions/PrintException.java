/*
 * Checked exception that carries only a message, with no cause.
 */
package com.draradex.core.exceptions;

public class PrintException extends Exception {
	public PrintException(String message) {
		super(message);
	}
}
