package com.draradex.noms.inmemdb;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The program's in-memory key/value store, whose entries expire.
 */
public final class SuiteLocalStorage {

	private static final Map<String, Entry> store = new ConcurrentHashMap<>();

	private SuiteLocalStorage() {
	}

	/**
	 * Drops the entries that have expired.
	 */
	public static void cleanUp() {
		long now = System.currentTimeMillis();
		store.values().removeIf(entry -> entry.isExpired(now));
	}

	private static final class Entry {
		final Object value;
		final long expiresAt;

		Entry(Object value, long expiresAt) {
			this.value = value;
			this.expiresAt = expiresAt;
		}

		boolean isExpired(long now) {
			return expiresAt <= now;
		}
	}
}
