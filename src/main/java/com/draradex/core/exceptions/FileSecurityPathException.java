/*
 * Checked exception that carries only a message, with no cause.
 */
package com.draradex.core.exceptions;

public class FileSecurityPathException extends Exception {
	public FileSecurityPathException(String message) {
		super(message);
	}
}
