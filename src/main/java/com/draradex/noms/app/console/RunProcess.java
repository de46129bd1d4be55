package com.draradex.noms.app.console;

import com.draradex.noms.app.helpers.ReportRunInput;

import models.Company;
import models.reports.Report;
import models.system.InputServer;
import models.system.StoredFile;
import models.users.User;

/**
 * The steps between a request for a run (a console call or the UI) and the run itself.
 */
public class RunProcess {

	/**
	 * Gathers what the new run is made of. consoleInput is the console call, or null for a run made
	 * from the UI: its page length then comes from the report and the run does not start by itself.
	 * description is the name the run shows, command the console's command line ("" for none).
	 */
	public ReportRunInput createReportRunInput(ConsoleInput consoleInput, Report report, String runmode,
			User createdBy, InputServer inputServer, User executedBy, Company company, String langId,
			String description, StoredFile txtFile, StoredFile bpfFile, StoredFile rtfFile, String encoding,
			String encodingOrig, String command, String ip) {
		ReportRunInput input = new ReportRunInput();
		input.setReport(report);
		input.setRunmode(runmode == null || runmode.isEmpty() ? "b2win" : runmode);
		input.setCreatedBy(createdBy);
		input.setExecutedBy(executedBy != null ? executedBy : createdBy);
		input.setInputServer(inputServer);
		input.setCompany(company);
		input.setLangId(langId == null ? "" : langId);
		input.setDescription(description == null || description.isEmpty() ? report.getName() : description);
		input.setTxtFile(txtFile);
		input.setBpfFile(bpfFile);
		input.setRtfFile(rtfFile);
		input.setEncoding(encoding == null ? "" : encoding);
		input.setEncodingOrig(encodingOrig == null ? "" : encodingOrig);
		input.setCommand(command == null ? "" : command);
		input.setIp(ip == null ? "" : ip);
		input.setPageLength(consoleInput != null ? consoleInput.pagelength : report.getPageLength());
		input.setAutoMode(consoleInput != null && consoleInput.isAutoMode);
		return input;
	}
}
