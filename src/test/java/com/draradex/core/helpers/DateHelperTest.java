/*
 * Checks two date helpers in the system time zone: the whole-day distance from today, and the
 * truncation of a timestamp to midnight.
 */
package com.draradex.core.helpers;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DateHelperTest {

	/**
	 * Builds the Date in the default zone, so the expected and the tested values share one zone on
	 * any machine.
	 */
	private static Date at(LocalDateTime time) {
		return Date.from(time.atZone(ZoneId.systemDefault()).toInstant());
	}

	@Test
	public void daysDiffCountsWholeDaysFromToday() {
		LocalDate today = LocalDate.now();
		// Only the calendar day counts: a time late today still gives 0, and a midday three days
		// back gives -3.
		assertEquals(0, DateHelper.daysDiff(at(today.atTime(23, 59))));
		assertEquals(10, DateHelper.daysDiff(at(today.plusDays(10).atStartOfDay())));
		assertEquals(-3, DateHelper.daysDiff(at(today.minusDays(3).atTime(12, 0))));
	}

	@Test
	public void removeTimeGivesStartOfDay() {
		Date noon = at(LocalDateTime.of(2024, 3, 15, 13, 45, 30));
		assertEquals(at(LocalDateTime.of(2024, 3, 15, 0, 0)), DateHelper.removeTime(noon.getTime()));
	}
}
