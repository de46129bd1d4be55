package com.draradex.core.helpers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.Date;

public class DateHelper {

	/**
	 * Whole days from today to the day of date: 0 for today, negative once it has passed.
	 */
	public static long daysDiff(Date date) {
		LocalDate day = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
		return ChronoUnit.DAYS.between(LocalDate.now(), day);
	}

	/**
	 * Reads the system property name as a yyyy-MM-dd date; a missing or malformed value throws.
	 */
	public static Date parsePropertyExpireDate(String name) throws ParseException {
		String value = System.getProperty(name);
		if (value == null || value.trim().isEmpty()) {
			throw new ParseException("The system property '" + name + "' is not set", 0);
		}
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		format.setLenient(false);
		return format.parse(value.trim());
	}

	public static Date removeTime(Long millis) {
		ZoneId zone = ZoneId.systemDefault();
		LocalDate day = Instant.ofEpochMilli(millis).atZone(zone).toLocalDate();
		return Date.from(day.atStartOfDay(zone).toInstant());
	}
}
