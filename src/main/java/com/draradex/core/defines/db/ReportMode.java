/*
 * Report modes; the only mode defined is REPORT.
 */
package com.draradex.core.defines.db;

public enum ReportMode {
	REPORT
}
