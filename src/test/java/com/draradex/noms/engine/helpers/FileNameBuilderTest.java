/*
 * Builds output file names from a pattern through a default report config and compares them with
 * the expected text.
 */
package com.draradex.noms.engine.helpers;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import models.DbTest;
import models.reports.Report;
import models.reports.Variable;
import models.reports.configs.ReportDefault;
import models.reports.configs.file.OutputFile;

import org.junit.Test;

/**
 * The rules of the output file name: variables expanded or shown by name, characters a file name
 * may not hold replaced, unknown variables refused.
 */
public class FileNameBuilderTest extends DbTest {

	/**
	 * Puts the pattern into the config's distribution output file and builds the name with a null
	 * argument.
	 */
	private static String build(Report report, String pattern) {
		ReportDefault def = new ReportDefault();
		def.setReport(report);
		def.getBDistribute().setOutputFile(new OutputFile(pattern));
		return new FileNameBuilder(def).buildName(null);
	}

	@Test
	public void variablesAreExpandedAndForbiddenCharactersReplaced() throws Exception {
		// The '/' in the report code and the ':' and '*' in the pattern each become '_'. The
		// expected hour is formatted with the same HH pattern just before the build.
		Report report = Report.CreateEditReport(null, null, null, null, null, "INV/02", null, false);
		String time = new SimpleDateFormat("HH").format(new Date());
		assertEquals("INV_02 a_b_" + time, build(report, "<REPORT> a:b*<TIME:HH>"));
	}

	@Test
	public void runAndCustomVariablesShowByName() throws Exception {
		Report report = Report.CreateEditReport(null, null, null, "Orders", null, "ORD01", null, false);
		// Region becomes a custom variable of the report. With no run, both it and RUNID appear
		// under their own names.
		Variable.createUpdate(0, "glb", report, "Region", null);
		assertEquals("Orders-RUNID-Region", build(report, "<REPORT>-<RUNID>-<Region>"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void unknownVariableIsRefused() {
		// The unknown variable is refused even when there is no report at all.
		build(null, "<NOPE>");
	}
}
