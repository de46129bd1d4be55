package com.draradex.noms.app.console;

import com.draradex.core.exceptions.PrintException;
import com.draradex.core.defines.db.ReportMode;
import com.draradex.noms.app.helpers.ConfigureRun;
import com.draradex.noms.app.helpers.ReportRunInput;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import models.Company;
import models.reports.Report;
import models.reports.cnfrun.ConfiguredRun;
import models.reports.configs.ReportDefault;
import models.reports.run.ReportRun;
import models.system.InputServer;
import models.system.StoredFile;
import models.users.User;

import play.libs.Json;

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
		input.setPageLength(consoleInput != null && consoleInput.pagelength > 0 ? consoleInput.pagelength : report.getPageLength());
		input.setAutoMode(consoleInput != null && consoleInput.isAutoMode);
		return input;
	}

	/**
	 * The report of the console call: the report with the call's code on the input server (not
	 * deleted), made by currentUser when there is none. The call's action, and its page length when
	 * it sent one, are kept on it.
	 */
	public Report initReportObject(User currentUser, String action, InputServer inputServer, ConsoleInput consoleInput,
			Company company) throws IOException {
		Report report = Report.find.query().where()
				.eq("report", consoleInput.report)
				.eq("inputServer", inputServer)
				.eq("deleted", false)
				.orderBy().asc("reportid")
				.setMaxRows(1)
				.findOne();
		if (report == null) {
			String name = consoleInput.description.isEmpty() ? consoleInput.report : consoleInput.description;
			report = Report.CreateEditReport(currentUser, null, ReportMode.REPORT, name, inputServer.getId(),
					consoleInput.report, null, false);
		}
		report.setAction(action);
		if (consoleInput.pagelength > 0) {
			report.setPageLength(consoleInput.pagelength);
		}
		report.save();
		return report;
	}

	/**
	 * Keeps the call's design files (BPF, RTF; those it did not send stay) and the encoding of its
	 * text on the report; with openApp (the wizard or the configuration opens the report, no run
	 * takes the text) also the text file.
	 */
	public Report updateReportFiles(Report report, String langid, StoredFile txtFile, StoredFile bpfFile,
			StoredFile rtfFile, boolean openApp, String encodingOrig) {
		if (openApp && txtFile != null) {
			report.setRepfile(txtFile);
		}
		if (bpfFile != null) {
			report.setRepBPFfile(bpfFile);
		}
		if (rtfFile != null) {
			report.setRepRTFfile(rtfFile);
		}
		if (report.getData() == null) {
			report.setData(new Report.ReportData());
		}
		report.getData().setEncodingOrig(encodingOrig);
		report.save();
		return report;
	}

	/** The output commands of a console command line, split at ";"; an empty line is one command. */
	public List<String> splitOutputCommand(String cmd) {
		List<String> commands = new ArrayList<>();
		for (String command : (cmd == null ? "" : cmd).split(";")) {
			if (!command.trim().isEmpty()) {
				commands.add(command.trim());
			}
		}
		if (commands.isEmpty()) {
			commands.add("");
		}
		return commands;
	}

	/**
	 * The default with the settings of the configured run named crName (not deleted) applied over
	 * it (see ConfigureRun); the default is not saved. run, when given, logs it. Without a
	 * configured run of that name: an exception when mustExist, else the default as it is.
	 */
	public static ReportDefault ProcessConfiguredRun(ReportDefault defaultObj, ReportRun run, String crName,
			boolean mustExist) throws PrintException {
		ConfiguredRun configuredRun = ConfiguredRun.find.query().where()
				.eq("deleted", false)
				.ieq("name", crName.trim())
				.setMaxRows(1)
				.findOne();
		if (configuredRun == null) {
			if (mustExist) {
				throw new IllegalArgumentException("Configured run '" + crName + "' doesn't exist!");
			}
			return defaultObj;
		}
		JsonNode content = Json.toJson(configuredRun.getContent());
		ConfigureRun configEngine = new ConfigureRun();
		configEngine.parse2DefaultObj(defaultObj, content);
		configEngine.parseActions(defaultObj, content);
		if (run != null) {
			run.logger().info("Configured run '" + configuredRun.getName() + "' applied to default #" + defaultObj.getId());
		}
		return defaultObj;
	}
}
