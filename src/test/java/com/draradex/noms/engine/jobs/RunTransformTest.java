/*
 * Checks three static steps of the run transform: cutting text into pages, reading a key from a
 * page by line and columns, and grouping pages into keyed documents.
 */
package com.draradex.noms.engine.jobs;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.stream.Collectors;

import models.reports.configs.items.KeyMarkPosition;

import org.junit.Test;

/**
 * How a run's report text is split into pages, and the pages into the documents of its items.
 */
public class RunTransformTest {

	/**
	 * Line and columns are counted from 1, and the to column is included. For example, columns 5
	 * to 12 of "KEY 1001" give "1001", because the range is clipped at the end of the line.
	 */
	private static KeyMarkPosition mark(int line, int from, int to) {
		KeyMarkPosition mark = new KeyMarkPosition(RunTransform.KEY_FIRSTPAGE);
		mark.setLine(line);
		mark.setFrom(from);
		mark.setTo(to);
		return mark;
	}

	private static List<String> keys(List<RunTransform.Doc> docs) {
		// Shows each document as key:pageCount so a whole split fits in one list comparison.
		return docs.stream().map(doc -> doc.key + ":" + doc.pages.size()).collect(Collectors.toList());
	}

	@Test
	public void pagesEndAtFormFeedsElseEveryPageLengthLines() {
		// Once there are form feeds, the page length is not applied: "a" and "b" stay together
		// even at length 1. The empty lines after the last feed give no page.
		List<List<String>> pages = RunTransform.splitPages("a\nb\n\fc\n\f\n\n", 1);
		assertEquals(List.of(List.of("a", "b"), List.of("c")), pages);

		// Without feeds, a page ends every 2 lines, and "\r\n" counts as one line break.
		assertEquals(List.of(List.of("a", "b"), List.of("c", "d"), List.of("e")),
				RunTransform.splitPages("a\r\nb\nc\nd\ne\n", 2));
		// A length of 0 never splits.
		assertEquals(List.of(List.of("a", "b", "c")), RunTransform.splitPages("a\nb\nc", 0));
		// Empty text still gives one page.
		assertEquals(1, RunTransform.splitPages("", 60).size());
	}

	@Test
	public void aNewKeyStartsADocumentAndPagesWithoutAKeyStayWithTheOneBefore() {
		List<List<String>> pages = RunTransform.splitPages(
				"\fKEY 1001\nx\n\fKEY 1001\ny\n\f    \nz\n\fKEY 1002\nw\n\fKEY  ab   \n", 0);
		// The leading form feed gives no empty first page, so there are 5 pages. The blank-key
		// third page stays with 1001, which gives 1001:3. "KEY  ab   " reads " ab   " from column
		// 5 on, which is trimmed to ab.
		assertEquals(List.of("1001:3", "1002:1", "ab:1"), keys(RunTransform.splitByKey(pages, mark(1, 5, 12))));
		// With no mark, or a mark whose to column is 0, all 5 pages form one document with an
		// empty key.
		assertEquals(List.of(":5"), keys(RunTransform.splitByKey(pages, null)));
		assertEquals(List.of(":5"), keys(RunTransform.splitByKey(pages, mark(1, 5, 0))));
	}

	@Test
	public void aKeyIsReadFromItsLineAndColumnsCountedFromOne() {
		List<String> page = List.of("Invoice", "No.  42  ");
		assertEquals("42", RunTransform.keyValue(page, mark(2, 4, 9)));
		KeyMarkPosition untrimmed = mark(2, 4, 9);
		untrimmed.setTrim(false);
		assertEquals("  42  ", RunTransform.keyValue(page, untrimmed));
		// A line past the end of the page, or columns past the end of the line, give an empty key.
		assertEquals("", RunTransform.keyValue(page, mark(3, 1, 5)));
		assertEquals("", RunTransform.keyValue(page, mark(1, 20, 25)));
	}
}
