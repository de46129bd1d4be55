/*
 * Checks how a named configured run is stored and laid over a fresh report default, and when a
 * missing run is an error. It also covers the page length a console run falls back to and how an
 * output command string is split.
 */
package com.draradex.noms.app.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.draradex.noms.app.helpers.ReportRunInput;
import com.fasterxml.jackson.databind.JsonNode;

import models.DbTest;
import models.reports.Report;
import models.reports.cnfrun.ConfiguredRun;
import models.reports.configs.ReportDefault;

import org.junit.Test;

import play.libs.Json;

/**
 * A configured run applied over a report default (the "cr" of a console run and of a default read,
 * both behind the licence checks, tested from behind them), and the console's output commands.
 */
public class RunProcessTest extends DbTest {

	/**
	 * Stores a configured run under this name, with the given JSON wrapped as its content.
	 */
	private static void configuredRun(String name, String content) {
		JsonNode json = Json.parse("{\"content\":" + content + "}");
		ConfiguredRun.createEditConfiguredRun(0, name, null, json);
	}

	@Test
	public void configuredRunSettingsAreAppliedByName() throws Exception {
		configuredRun("Excel mail", "{\"convertType\":\"excel\",\"fontSize\":8,\"email\":true,"
				+ "\"emailTo\":[{\"email\":\"a@example.com\"}],\"outputFile\":{\"fileName\":\"<REPORT>\"}}");
		// The name lookup ignores case: excel MAIL finds the run saved as Excel mail. Its settings
		// land in the transform and distribute parts of the default.
		ReportDefault def = RunProcess.ProcessConfiguredRun(new ReportDefault(), null, "excel MAIL", true);
		assertEquals("excel", def.getBTransform().getConvertType());
		assertEquals(8, def.getBTransform().getExcel().getFontSize(), 0);
		assertTrue(def.getBDistribute().isEmail());
		// The emailTo array of one object becomes the plain address string.
		assertEquals("a@example.com", def.getBDistribute().getSendSet().getEmailTo());
		// The file name <REPORT> becomes a choice whose option is REPORT, without the angle
		// brackets.
		assertEquals("REPORT", def.getBDistribute().getOutputFile().getChoices().get(0).getOption());
	}

	@Test
	public void missingConfiguredRunIsRefusedOnlyWhenItMustExist() throws Exception {
		ReportDefault def = new ReportDefault();
		// With the last flag false, an unknown name returns the same default unchanged. With true
		// it throws IllegalArgumentException with this exact message.
		assertSame(def, RunProcess.ProcessConfiguredRun(def, null, "None such", false));
		try {
			RunProcess.ProcessConfiguredRun(def, null, "None such", true);
			throw new AssertionError("no refusal");
		} catch (IllegalArgumentException expected) {
			assertEquals("Configured run 'None such' doesn't exist!", expected.getMessage());
		}
	}

	@Test
	public void consoleCallWithoutPageLengthTakesTheReports() {
		Report report = new Report();
		report.setPageLength(66);
		// The console input gives no page length of its own, so the input is expected to take the
		// report's 66.
		ReportRunInput input = new RunProcess().createReportRunInput(new ConsoleInput(null), report, "b2win", null, null,
				null, null, "", "Invoices", null, null, null, "", "", "", "");
		assertEquals(66, input.getPageLength());
	}

	@Test
	public void outputCommandsAreSplitAtSemicolons() {
		// Pieces are trimmed and blank ones dropped, so the input gives two commands. An empty
		// string still gives one empty command.
		assertEquals(java.util.List.of("-pdf", "-mail x"), new RunProcess().splitOutputCommand(" -pdf ; ;-mail x"));
		assertEquals(java.util.List.of(""), new RunProcess().splitOutputCommand(""));
	}
}
