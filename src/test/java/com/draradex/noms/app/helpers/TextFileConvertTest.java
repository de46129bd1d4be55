package com.draradex.noms.app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.draradex.core.defines.StoredFileLabel;
import com.draradex.core.helpers.FileHelper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import models.DbTest;
import models.system.StoredFile;

import org.junit.Test;

/**
 * The console's text file made into pages of one length (behind the licence check of the console
 * run, tested from behind it).
 */
public class TextFileConvertTest extends DbTest {

	private static StoredFile stored(String text) throws Exception {
		File file = File.createTempFile("report", ".txt");
		Files.write(file.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
		return StoredFile.addFile(file, "report.txt", StoredFileLabel.REPORTFILE, "", true);
	}

	@Test
	public void formFeedPagesAreFilledUpToTheLongest() throws Exception {
		TextFileConvert convert = new TextFileConvert(stored("a\nb\nc\n\fd\n\f"), "ISO-8859-1");
		StoredFile converted = convert.convert();
		assertEquals(3, convert.getNewPageLength());
		assertEquals("a\nb\nc\nd\n\n\n", FileHelper.readFile(converted.getFileFullPath()));
	}

	@Test
	public void textWithoutFormFeedsIsOnePage() throws Exception {
		TextFileConvert convert = new TextFileConvert(stored("a\nb\n"), "ISO-8859-1");
		assertNull(convert.convert());
		assertEquals(2, convert.getNewPageLength());
	}
}
