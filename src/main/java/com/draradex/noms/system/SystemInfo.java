package com.draradex.noms.system;

import java.lang.management.ManagementFactory;
import java.lang.management.OperatingSystemMXBean;

/**
 * Figures about the machine and the JVM the server runs on.
 */
public final class SystemInfo {

	private SystemInfo() {
	}

	/**
	 * This process's CPU load in percent (two decimals), or the whole system's when the process's
	 * is not available; -1 when neither is.
	 */
	public static double getCpuUsage() {
		OperatingSystemMXBean os = ManagementFactory.getOperatingSystemMXBean();
		double load = -1;
		if (os instanceof com.sun.management.OperatingSystemMXBean) {
			com.sun.management.OperatingSystemMXBean sunOs = (com.sun.management.OperatingSystemMXBean) os;
			load = sunOs.getProcessCpuLoad();
			if (load < 0)
				load = sunOs.getCpuLoad();
		}
		if (load < 0)
			return -1;
		return Math.round(load * 10000) / 100.0;
	}
}
