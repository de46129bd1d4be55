package models.reports.run;

/**
 * Where a report run came from: the ERP connector or this server's own UI (a copy of a run).
 */
public enum ReportRunSrc {
	ERP,
	LOCAL
}
