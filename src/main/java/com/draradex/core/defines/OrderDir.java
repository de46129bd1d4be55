package com.draradex.core.defines;

public enum OrderDir {
	ASC, DESC;

	/**
	 * "asc" or "desc", as an order clause takes it.
	 */
	public String getValue() {
		return name().toLowerCase();
	}
}
