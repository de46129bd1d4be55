/*
 * Makes random ids and numbers, and logs errors tagged with a label the caller chooses.
 */
package com.draradex.core.helpers;

import java.security.SecureRandom;
import java.util.concurrent.ThreadLocalRandom;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NSystem {

	private static final Logger log = LoggerFactory.getLogger(NSystem.class);

	private static final String ALPHANUMERIC = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

	private static final SecureRandom random = new SecureRandom();

	/**
	 * Each character is drawn on its own from the 62 letters and digits using SecureRandom. A
	 * length of 0 gives an empty string, and a negative length throws.
	 */
	public static String getRandomIdentifier(int length) {
		StringBuilder id = new StringBuilder(length);
		for (int i = 0; i < length; i++) {
			id.append(ALPHANUMERIC.charAt(random.nextInt(ALPHANUMERIC.length())));
		}
		return id.toString();
	}

	/**
	 * A random number from min to max, both included.
	 */
	public static int randInt(int min, int max) {
		// The upper bound is exclusive, hence max + 1; a min above max throws.
		return ThreadLocalRandom.current().nextInt(min, max + 1);
	}

	public static void logException(Throwable e, String tag) {
		log.error("[{}] {}", tag, e.getMessage(), e);
	}
}
