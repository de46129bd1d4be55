package com.draradex.noms.app.console;

import com.draradex.core.helpers.FileHelper;
import com.draradex.noms.app.helpers.ReportRunInput;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import models.acl.UserGroup;
import models.reports.configs.BDistribute;
import models.reports.configs.ReportDefault;
import models.reports.run.ReportRun;
import models.reports.run.RunItem;
import models.users.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helpers of the console calls: the runs they make and the signed run and auto-login links that
 * another system hands to its users.
 */
public class ConsoleHelp {

	private static final Logger log = LoggerFactory.getLogger(ConsoleHelp.class);

	/**
	 * The user (not deleted) with this user name; when there is none, a new activated user of that
	 * name, in the default groups, with a random password and needConfig set (its first visit sets
	 * its details and password, ResetPassword). The caller has checked the link's signed user token
	 * for this name. Throws IllegalArgumentException when the name is empty or belongs to a deleted
	 * user.
	 */
	public static synchronized User createAutoUser(String userName) {
		if (userName == null || userName.trim().isEmpty()) {
			throw new IllegalArgumentException("Username can't be empty!");
		}
		String name = userName.trim();
		User user = User.getuserbyusername(name);
		if (user != null) {
			return user;
		}
		if (!User.is_username_available(name)) {
			throw new IllegalArgumentException("The user '" + name + "' was removed from the system!");
		}
		user = User.create(name, null, null, null, null, null, UserGroup.getDefaultGroups(),
				"Created by auto-login", false);
		user.setNeedConfig(true);
		user.save();
		log.info("Auto-login created the user '{}' (#{})", user.getUsername(), user.getId());
		return user;
	}

	/**
	 * Makes and saves the run that the input describes, with the settings it runs with: for
	 * "b2win" the executing user's own default of the report (else the report's), for another run
	 * mode the report's default of that mode, for the input's company. A "b2win" run gets its one
	 * item at once; a SmartEngine run gets its items when its text is split (RunTransform). Returns
	 * null when the run could not be made (the reason is logged).
	 */
	public static ReportRun ProcessRemoteRun(ReportRunInput input) {
		try {
			Integer inputServerId = input.getInputServer() != null ? input.getInputServer().getId() : null;
			ReportDefault runDefault = null;
			if (input.getRunmode().equals("b2win") && input.getExecutedBy() != null) {
				runDefault = ReportDefault.getUserDefault(input.getExecutedBy().getId(), input.getReport(),
						inputServerId, input.getCompany(), true);
			}
			if (runDefault == null) {
				runDefault = ReportDefault.getReportDefault(input.getReport(), input.getRunmode(), inputServerId,
						input.getCompany());
			}

			ReportRun run = new ReportRun();
			run.setReport(input.getReport());
			run.setReportCode(input.getReport().getReport());
			run.setReportName(input.getDescription());
			run.setReportDefault(runDefault);
			run.setCompanyObject(input.getCompany());
			run.setInputServer(input.getInputServer());
			run.setCreatedby(input.getCreatedBy());
			run.setExecutedby(input.getExecutedBy());
			run.setLoginUser(input.getExecutedBy() != null ? input.getExecutedBy().getUsername() : "");
			run.setRunMode(input.getRunmode());
			run.setSource(input.getSource());
			run.setLangId(input.getLangId());
			run.setPageLength(input.getPageLength());
			run.setEncoding(input.getEncoding());
			run.setComment(input.getComment());
			run.setIp(input.getIp());
			run.setRepTXTfile(input.getTxtFile());
			run.setRepBPFfile(input.getBpfFile());
			run.setRepRTFfile(input.getRtfFile());
			run.getData().setAutoMode(input.isAutoMode());
			run.getData().setCommand(input.getCommand());
			run.getData().setEncodingOrig(input.getEncodingOrig());
			run.getData().setFormat(runDefault.getBTransform().getConvertType());
			run.save();

			if (run.isB2WMode()) {
				RunItem item = new RunItem();
				item.setReportRun(run);
				item.setExecutedby(input.getExecutedBy());
				item.setAutoMode(input.isAutoMode());
				item.setBDist(copyDistribute(runDefault));
				item.save();
				run.getRunItems().add(item);
			}
			run.logger().info("Run #" + run.getRunid() + " created for report '" + run.getReportCode() + "', mode: "
					+ run.getRunMode() + ", default #" + runDefault.getId() + ". " + input.getComment());
			return run;
		} catch (Exception e) {
			log.error("Failed to create a run for report #{}", input.getReport() != null ? input.getReport().getReportid() : 0, e);
			return null;
		}
	}

	/** A copy of the default's distribute settings, for an item to change on its own. */
	public static BDistribute copyDistribute(ReportDefault runDefault) {
		return play.libs.Json.mapper().convertValue(runDefault.getBDistribute(), BDistribute.class);
	}

	/**
	 * Writes the settings the run goes with (the default's transform and distribute) as JSON into
	 * the run's folder, default_&lt;id&gt;.json.
	 */
	public static void exportDefault(ReportRun run, ReportDefault runDefault) throws IOException {
		File file = new File(FileHelper.combine(run.runFolder(), "default_" + runDefault.getId() + ".json"));
		Files.createDirectories(file.getParentFile().toPath());
		Files.write(file.toPath(), play.libs.Json.prettyPrint(play.libs.Json.toJson(runDefault)).getBytes(StandardCharsets.UTF_8));
		run.logger().info("Default #" + runDefault.getId() + " exported to " + file.getName());
	}
}
