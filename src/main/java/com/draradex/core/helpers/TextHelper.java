package com.draradex.core.helpers;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.libs.Json;

public class TextHelper {

	private static final Logger log = LoggerFactory.getLogger(TextHelper.class);

	private static final int PREVIEW_CHARS = 64 * 1024;

	public static long startTime() {
		return System.currentTimeMillis();
	}

	/**
	 * The time since startTime, e.g. "250 ms", "3.42 sec", "2 min 5 sec" or "1 h 0 min 12 sec".
	 */
	public static String endTime(long startTime) {
		Duration took = Duration.ofMillis(System.currentTimeMillis() - startTime);
		if (took.toMillis() < 1000) {
			return took.toMillis() + " ms";
		}
		if (took.getSeconds() < 60) {
			return String.format(Locale.ROOT, "%.2f sec", took.toMillis() / 1000.0);
		}
		if (took.toHours() < 1) {
			return took.toMinutesPart() + " min " + took.toSecondsPart() + " sec";
		}
		return took.toHours() + " h " + took.toMinutesPart() + " min " + took.toSecondsPart() + " sec";
	}

	public static boolean isUTF8(String encoding) {
		return encoding != null && (encoding.equalsIgnoreCase("UTF-8") || encoding.equalsIgnoreCase("UTF8"));
	}

	/**
	 * A Java string is already decoded from encoding; this gives it back as UTF-8 text, with any
	 * character that UTF-8 cannot carry replaced.
	 */
	public static String convertToUTF8(String text, String encoding) {
		return new String(text.getBytes(StandardCharsets.UTF_8), StandardCharsets.UTF_8);
	}

	public static JsonNode content2JsonNode(Reader content) throws IOException {
		try (Reader reader = content) {
			return Json.mapper().readTree(reader);
		}
	}

	/**
	 * The start of a text file (UTF-8, at most 64 KB of characters), or "" when it cannot be read.
	 */
	public static String readPreview(String path) {
		char[] buffer = new char[PREVIEW_CHARS];
		int length = 0;
		try (Reader reader = new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8)) {
			int read;
			while (length < buffer.length && (read = reader.read(buffer, length, buffer.length - length)) != -1) {
				length += read;
			}
		} catch (IOException e) {
			log.error("Failed to read a preview of {}", path, e);
			return "";
		}
		return new String(buffer, 0, length);
	}

	/**
	 * Time-zone ids, sorted, each with its current offset, e.g. "Europe/Paris" -> "UTC+01:00".
	 */
	public static Map<String, String> getTimezones() {
		Map<String, String> zones = new TreeMap<>();
		Instant now = Instant.now();
		for (String id : ZoneId.getAvailableZoneIds()) {
			ZoneOffset offset = ZoneId.of(id).getRules().getOffset(now);
			zones.put(id, "UTC" + (offset.getTotalSeconds() == 0 ? "+00:00" : offset.getId()));
		}
		return zones;
	}
}
