/*
 * Checks ReportRun.getOldRuns: which runs it returns for a cutoff in days, a list of statuses and
 * a row limit, and in what order. Each run gets a shared random report code and a created time set
 * back by SQL. The query is run with a 150-day cutoff and the statuses the cleanup job passes.
 */
package models.reports.run;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.ebean.DB;

import java.sql.Timestamp;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import models.DbTest;

import org.junit.Test;

public class ReportRunTest extends DbTest {

	/** The statuses CleanUpJob passes. */
	private static final List<String> CLEANUP_STATUSES = List.of("failed", "new", "completed", "aborted", "ready");

	@Test
	public void oldRunsAreRunsInAGivenStatusCreatedBeforeTheCutoffOldestFirst() {
		String tag = "oldruns-" + UUID.randomUUID();
		ReportRun oldCompleted = createRun(tag, "completed", 200);
		ReportRun oldestFailed = createRun(tag, "failed", 5000);
		ReportRun oldRunning = createRun(tag, "running", 200);
		ReportRun recentCompleted = createRun(tag, "completed", 10);

		// With a 150-day cutoff, the 200- and 5000-day runs are old enough and the 10-day run is
		// not; the 200-day running run is left out because "running" is not in the list.
		List<Long> old = ReportRun.getOldRuns(150, CLEANUP_STATUSES, 10000).stream()
				.map(ReportRun::getRunid)
				.collect(Collectors.toList());
		assertTrue(old.contains(oldCompleted.getRunid()));
		assertTrue(old.contains(oldestFailed.getRunid()));
		assertFalse(old.contains(oldRunning.getRunid()));
		assertFalse(old.contains(recentCompleted.getRunid()));
		// Oldest first: the 5000-day run comes before the 200-day one.
		assertTrue(old.indexOf(oldestFailed.getRunid()) < old.indexOf(oldCompleted.getRunid()));

		// A limit of 1 keeps only the oldest run, so the limit applies after the ordering.
		List<ReportRun> capped = ReportRun.getOldRuns(150, CLEANUP_STATUSES, 1);
		assertEquals(1, capped.size());
		assertEquals(oldestFailed.getRunid(), capped.get(0).getRunid());
	}

	private static ReportRun createRun(String tag, String status, int daysAgo) {
		ReportRun run = new ReportRun();
		run.setReportCode(tag);
		run.setReportName(tag);
		run.setStatus(status);
		run.save();
		// The save sets created to now, so the age is written afterwards with SQL.
		DB.sqlUpdate("update report_runs set created = :created where runid = :runid")
				.setParameter("created", new Timestamp(System.currentTimeMillis() - daysAgo * 86_400_000L))
				.setParameter("runid", run.getRunid())
				.execute();
		return run;
	}
}
