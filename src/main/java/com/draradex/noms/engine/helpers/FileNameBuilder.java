package com.draradex.noms.engine.helpers;

import com.draradex.noms.app.dbcon.DBConnectionLoader;
import com.draradex.noms.app.helpers.VariablesList;
import com.draradex.noms.scripting.ScriptsDepot;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import models.reports.Report;
import models.reports.Variable;
import models.reports.configs.ReportDefault;
import models.reports.configs.file.OutputFile;

/**
 * The output file name of a report default, from its name pattern (OutputFile): free text as it is,
 * &lt;DATE:format&gt; and &lt;TIME:format&gt; (SimpleDateFormat; yyyyMMdd and HHmmss without one) as
 * now, &lt;REPORT&gt; as the report's name (its code when it has none), &lt;USER&gt; as the default's
 * owner. The other variables (the built-in ones of a run, the global and the report's custom
 * variables, the default's custom key marks, the scripts' variables) have their values only in a
 * run, so a name built without one shows them by their name. An unknown variable is refused.
 * Characters that a file name may not hold (\ / : * ? " &lt; &gt; |) become "_".
 */
public class FileNameBuilder {

	private final ReportDefault defObject;

	public FileNameBuilder(ReportDefault defObject) {
		this.defObject = defObject;
	}

	/**
	 * The name, for a preview. dbLoader holds the connections that a custom variable's query would
	 * run on in a run; a preview runs no query.
	 */
	public String buildName(DBConnectionLoader dbLoader) {
		OutputFile outputFile = defObject.getBDistribute().getOutputFile();
		List<OutputFile.Part> parts = outputFile.getChoices();
		if (parts == null || parts.isEmpty()) {
			parts = new OutputFile(outputFile.getFileName()).getChoices();
		}
		Set<String> runVars = runVariables();
		Date now = new Date();
		StringBuilder name = new StringBuilder();
		for (OutputFile.Part part : parts) {
			String option = part.getOption() == null ? "" : part.getOption().trim();
			String format = part.getName() == null ? "" : part.getName();
			switch (option) {
				case OutputFile.FREE_TEXT:
					name.append(format);
					break;
				case "DATE":
					name.append(new SimpleDateFormat(format.isEmpty() ? "yyyyMMdd" : format).format(now));
					break;
				case "TIME":
					name.append(new SimpleDateFormat(format.isEmpty() ? "HHmmss" : format).format(now));
					break;
				case "REPORT":
					name.append(reportName(defObject.getReport()));
					break;
				case "USER":
					name.append(defObject.getUser() != null ? defObject.getUser().getUsername() : "");
					break;
				default:
					if (!runVars.contains(option.toUpperCase())) {
						throw new IllegalArgumentException("Unknown variable '" + option + "' in the file name!");
					}
					name.append(option);
			}
		}
		return name.toString().replaceAll("[\\\\/:*?\"<>|]", "_");
	}

	private static String reportName(Report report) {
		if (report == null) {
			return "";
		}
		return report.getName() != null && !report.getName().isEmpty() ? report.getName() : report.getReport();
	}

	private Set<String> runVariables() {
		Set<String> names = new HashSet<>(VariablesList.varsList.keySet());
		for (Variable var : Variable.getReportVars(null)) {
			names.add(var.getName().toUpperCase());
		}
		if (defObject.getReport() != null) {
			for (Variable var : Variable.getReportVars(defObject.getReport())) {
				names.add(var.getName().toUpperCase());
			}
		}
		for (String name : defObject.getBDistribute().getKeys().getCustomVars().keySet()) {
			names.add(name.toUpperCase());
		}
		for (String name : ScriptsDepot.getScriptVariables()) {
			names.add(name.toUpperCase());
		}
		return names;
	}
}
