/*
 * Converts a stored report text file. Pages split by form feeds are padded to the line count of
 * the longest page, and the encoding is changed only when source and target differ. Each helper
 * call writes a temporary file and registers it as a stored report file.
 */
package com.draradex.noms.app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.draradex.core.defines.StoredFileLabel;

import java.io.File;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import models.DbTest;
import models.system.StoredFile;

import org.junit.Test;

/**
 * A report's text file made fit for the engine: pages of one length, another encoding.
 */
public class TextFileConvertTest extends DbTest {

	/**
	 * Writes the text in the given encoding to a temporary file and adds it as a stored report
	 * file.
	 */
	private static StoredFile stored(String text, Charset encoding) throws Exception {
		File file = File.createTempFile("report", ".txt");
		Files.writeString(file.toPath(), text, encoding);
		return StoredFile.addFile(file, "report.txt", StoredFileLabel.REPORTFILE, "", true);
	}

	private static String read(StoredFile file, Charset encoding) throws Exception {
		return Files.readString(Path.of(file.getFileFullPath()), encoding);
	}

	@Test
	public void pagesSplitByFormFeedsArePaddedToTheLongest() throws Exception {
		// The input holds a page of two lines and a page of one line. The second page gets a blank
		// line so both are two lines long, and the form feeds are removed.
		TextFileConvert converter = new TextFileConvert(stored("a\nb\n\fc\n\f", StandardCharsets.UTF_8), "utf-8");
		StoredFile converted = converter.convert();
		assertEquals(2, converter.getNewPageLength());
		assertEquals("a\nb\nc\n\n", read(converted, StandardCharsets.UTF_8));
		assertEquals(StoredFileLabel.REPORTFILE, converted.getLabel());
	}

	@Test
	public void oneTextWithoutFormFeedIsOnePage() throws Exception {
		TextFileConvert converter = new TextFileConvert(stored("a\nb\nc\n", StandardCharsets.UTF_8), "utf-8");
		// Without a form feed the text is one page. convert returns null, and the page length is
		// the line count, 3.
		assertNull(converter.convert());
		assertEquals(3, converter.getNewPageLength());
	}

	@Test
	public void encodingIsConvertedOnlyWhenItDiffers() throws Exception {
		StoredFile latin = stored("café\n", StandardCharsets.ISO_8859_1);
		TextFileConvert converter = new TextFileConvert(latin, "ISO-8859-1");
		// latin1 and ISO-8859-1 name the same charset, so nothing is converted and null comes
		// back. Converting to UTF-8 gives a new file with the text re-encoded.
		assertNull(converter.convertEncoding("latin1", "ISO-8859-1"));
		assertEquals("café\n", read(converter.convertEncoding("ISO-8859-1", "UTF-8"), StandardCharsets.UTF_8));
	}
}
