/*
 * Saves a report under a random code and checks that Report.getReportCode lists that code among
 * its rows' report values. It also checks that a fresh random code no row has is absent.
 */
package models.reports;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import models.DbTest;

import org.junit.Test;

public class ReportTest extends DbTest {

	@Test
	public void getReportCodeListsTheCodeOfASavedReportAndNoOther() {
		String code = "RC-" + UUID.randomUUID();
		Report report = new Report();
		report.setName("Report " + code);
		report.setReport(code);
		report.save();

		List<String> codes = Report.getReportCode().stream()
				.map(row -> row.getString("report"))
				.collect(Collectors.toList());

		assertTrue(codes.contains(code));
		assertFalse(codes.contains("RC-" + UUID.randomUUID()));
	}
}
