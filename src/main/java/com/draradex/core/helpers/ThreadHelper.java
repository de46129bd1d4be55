package com.draradex.core.helpers;

public class ThreadHelper {

	/**
	 * Whether a live thread has exactly this name.
	 */
	public static boolean isThreadRunning(String name) {
		return Thread.getAllStackTraces().keySet().stream()
				.anyMatch(thread -> thread.isAlive() && name.equals(thread.getName()));
	}
}
