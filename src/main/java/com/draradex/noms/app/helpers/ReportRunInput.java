package com.draradex.noms.app.helpers;

import lombok.Getter;
import lombok.Setter;

import models.Company;
import models.reports.Report;
import models.reports.run.ReportRunSrc;
import models.system.InputServer;
import models.system.StoredFile;
import models.users.User;

/**
 * What a new report run is made of (console call or UI), as RunProcess.createReportRunInput
 * gathers it; ConsoleHelp.ProcessRemoteRun makes the run from it.
 */
@Getter
@Setter
public class ReportRunInput {

	private Report report;
	private String runmode = "b2win";
	private User createdBy;
	private User executedBy;
	private InputServer inputServer;
	private Company company;
	private String langId = "";
	private String description = "";
	private StoredFile txtFile;
	private StoredFile bpfFile;
	private StoredFile rtfFile;
	private String encoding = "";
	private String encodingOrig = "";
	private String command = "";
	private String ip = "";
	private int pageLength;
	private boolean autoMode;
	private ReportRunSrc source = ReportRunSrc.ERP;
	private String comment = "";
}
