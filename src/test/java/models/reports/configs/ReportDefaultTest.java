/*
 * Tests report defaults on the shared test database: how a user's own default differs from the
 * system default, and what a first default holds when no system default is found. It also checks
 * which defaults the two cleanup queries pick by type, deleted flag and age. Each test makes its
 * own reports and users with random codes. Rows are aged by writing their updated column directly
 * with SQL.
 */
package models.reports.configs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.ebean.DB;

import java.sql.Timestamp;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import models.DbTest;
import models.reports.Report;
import models.users.User;

import org.junit.Test;

public class ReportDefaultTest extends DbTest {

	@Test
	public void theSystemDefaultOfAReportIsNotAUsersDefaultForIt() throws Exception {
		Report report = newReport();
		User owner = newUser();
		User other = newUser();
		// The general system default: no report, and false for the third argument.
		ReportDefault system = ReportDefault.getSystemDefault(null, "b2win", false, null);
		ObjectNode settings = new ObjectMapper().createObjectNode();
		settings.putObject("transform").put("convertType", "excel");
		// The transform.convertType of "excel" in these settings should show up in the user
		// default's transform.
		ReportDefault own = ReportDefault.CreateEdit(0, "b2win", "user", owner.getUsername(), report, null, owner,
				settings);

		ReportDefault userDefault = ReportDefault.getUserDefault(owner.getId(), report, report.getInputServerId(),
				null, false);
		// Asked with the report and true, the system default comes back tied to that report and
		// with the general default's convert type.
		ReportDefault systemForReport = ReportDefault.getSystemDefault(report, "b2win", true, null);

		assertEquals(own.getId(), userDefault.getId());
		assertEquals("user", userDefault.getType());
		assertEquals("excel", userDefault.getBTransform().getConvertType());
		assertEquals("system", systemForReport.getType());
		assertNotEquals(own.getId(), systemForReport.getId());
		assertEquals((int) report.getReportid(), systemForReport.getReportId());
		assertEquals(system.getBTransform().getConvertType(), systemForReport.getBTransform().getConvertType());
		// The general system default is still tied to no report after the per-report one was
		// fetched.
		assertNull(ReportDefault.getbyid(system.getId()).getReport());
		// A user without a default of their own gets null, not the system default.
		assertNull(ReportDefault.getUserDefault(other.getId(), report, report.getInputServerId(), null, false));
	}

	@Test
	public void withoutASystemDefaultTheFirstDefaultStartsFromTheSystemDefaultsFile() throws Exception {
		// With every system default marked deleted, CreateEdit finds none to start from; the
		// values asserted below are what it uses instead.
		DB.sqlUpdate("update report_defaults set deleted = true where type = :type")
				.setParameter("type", ReportDefault.TYPE_SYSTEM)
				.execute();

		ReportDefault first = ReportDefault.CreateEdit(0, "b2win", "user", "First", newReport(), null, newUser(), null);

		assertTrue(first.getBDistribute().isDownload());
		assertEquals("<REPORT>_<DATE:yyyyMMdd>", first.getBDistribute().getOutputFile().getFileName());
		assertEquals("A4", first.getBTransform().getPdf().getPaperType());
	}

	@Test
	public void oldDefaultsAreTheTemporaryOnesUnchangedForLongerThanTheDays() throws Exception {
		Report report = newReport();
		User owner = newUser();
		ReportDefault oldTmp = tmpDefault(report, owner);
		ReportDefault newTmp = tmpDefault(report, owner);
		ReportDefault oldDeletedTmp = tmpDefault(report, owner);
		oldDeletedTmp.deleteDefault();
		ReportDefault oldUserDefault = ReportDefault.CreateEdit(0, "b2win", "user", owner.getUsername(), report, null,
				owner, null);
		age(oldTmp, 10);
		age(oldDeletedTmp, 10);
		age(oldUserDefault, 10);

		// With a 5-day cutoff, only oldTmp qualifies: newTmp is fresh, oldDeletedTmp is deleted,
		// and oldUserDefault has type user, although all three others are 10 days old or new.
		List<Long> old = ids(ReportDefault.getOldDefaults(5));

		assertTrue(old.contains(oldTmp.getId()));
		assertFalse(old.contains(newTmp.getId()));
		assertFalse(old.contains(oldDeletedTmp.getId()));
		assertFalse(old.contains(oldUserDefault.getId()));
	}

	@Test
	public void defaultsForDeletionAreTheDeletedOnesUnchangedForLongerThanTheDays() throws Exception {
		Report report = newReport();
		User owner = newUser();
		ReportDefault oldDeleted = tmpDefault(report, owner);
		oldDeleted.deleteDefault();
		ReportDefault newDeleted = tmpDefault(report, owner);
		newDeleted.deleteDefault();
		ReportDefault oldKept = tmpDefault(report, owner);
		age(oldDeleted, 10);
		age(oldKept, 10);

		// Only deleted defaults older than 5 days: oldDeleted qualifies, newDeleted is too recent,
		// and oldKept is not deleted.
		List<Long> forDeletion = ids(ReportDefault.getForDeletion(5));

		assertTrue(forDeletion.contains(oldDeleted.getId()));
		assertFalse(forDeletion.contains(newDeleted.getId()));
		assertFalse(forDeletion.contains(oldKept.getId()));

		// A purge that failed saves the default again (CleanUpJob): it waits the days once more.
		ReportDefault failed = ReportDefault.getbyid(oldDeleted.getId());
		// markAsDirty makes Ebean write the row although nothing changed, which renews its updated
		// time, as the next assertion shows, while it stays deleted.
		failed.markAsDirty();
		failed.save();
		assertFalse(ids(ReportDefault.getForDeletion(5)).contains(oldDeleted.getId()));
		assertTrue(ReportDefault.getbyid(oldDeleted.getId()).isDeleted());
	}

	private static Report newReport() {
		String code = "RD-" + UUID.randomUUID();
		Report report = new Report();
		report.setName("Report " + code);
		report.setReport(code);
		report.save();
		return report;
	}

	private static User newUser() {
		User user = new User();
		user.setUsername("rd-" + UUID.randomUUID());
		user.save();
		return user;
	}

	private static ReportDefault tmpDefault(Report report, User owner) throws Exception {
		// A default of type "tmp", the kind getOldDefaults picks.
		return ReportDefault.CreateEdit(0, "b2win", "tmp", "Tmp run", report, null, owner, null);
	}

	private static void age(ReportDefault reportDefault, int days) {
		// 10 days is 864 000 000 ms; the L keeps the product in long arithmetic.
		DB.sqlUpdate("update report_defaults set updated = :updated where id = :id")
				.setParameter("updated", new Timestamp(System.currentTimeMillis() - days * 86_400_000L))
				.setParameter("id", reportDefault.getId())
				.execute();
	}

	private static List<Long> ids(List<ReportDefault> defaults) {
		return defaults.stream().map(ReportDefault::getId).collect(Collectors.toList());
	}
}
