package com.draradex.noms.app.helpers;

import com.draradex.core.exceptions.PrintException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import models.print.CloudPrinter;
import models.print.SuitePrinter;
import models.reports.configs.BDistribute;
import models.reports.configs.BDistributePrint;
import models.reports.configs.BTransform;
import models.reports.configs.ReportDefault;
import models.reports.configs.file.OutputFile;

/**
 * Applies a flat set of settings (the system defaults file, or a configured run's content; the keys
 * are those of configuredruns.json) to a report default. A key that is absent leaves its setting as
 * it is.
 */
public class ConfigureRun {

	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	/**
	 * The transform settings: the output format (convertType), and the orientation, font size and
	 * paper type (a name, or a paper type object with its name) of that format; the output file
	 * name (a pattern, or an object with its fileName and choices) and the SmartEngine send mode.
	 */
	public ReportDefault parse2DefaultObj(ReportDefault defaultObj, JsonNode input) {
		BTransform transform = defaultObj.getBTransform();
		if (input.hasNonNull("convertType")) {
			transform.setConvertType(input.get("convertType").asText());
		}
		BTransform.Format format = chosenFormat(transform);
		if (input.hasNonNull("orientation")) {
			format.setOrientation(input.get("orientation").asText());
		}
		if (input.hasNonNull("fontSize")) {
			format.setFontSize(input.get("fontSize").asDouble());
		}
		if (input.hasNonNull("paperType")) {
			JsonNode paper = input.get("paperType");
			format.setPaperType(paper.isObject() ? paper.path("name").asText() : paper.asText());
		}
		BDistribute distribute = defaultObj.getBDistribute();
		if (input.hasNonNull("outputFile")) {
			JsonNode file = input.get("outputFile");
			distribute.setOutputFile(file.isObject() ? MAPPER.convertValue(file, OutputFile.class)
					: new OutputFile(file.asText()));
		}
		if (input.hasNonNull("sendMode")) {
			distribute.setSendMode(input.get("sendMode").asText());
		}
		return defaultObj;
	}

	/**
	 * The distribution: the channels (email, print, archive, download, launch), the mail's
	 * recipients (addresses, or contacts with their email), subject and body, the printer and the
	 * archive target. The printer must be one the program knows (by id, cloud id, or the name of a
	 * server printer), else PrintException.
	 */
	public ReportDefault parseActions(ReportDefault defaultObj, JsonNode input) throws PrintException {
		BDistribute distribute = defaultObj.getBDistribute();
		if (input.hasNonNull("email")) {
			distribute.setEmail(input.get("email").asBoolean());
		}
		if (input.hasNonNull("print")) {
			distribute.setPrint(input.get("print").asBoolean());
		}
		if (input.hasNonNull("archive")) {
			distribute.setArchive(input.get("archive").asBoolean());
		}
		if (input.hasNonNull("download")) {
			distribute.setDownload(input.get("download").asBoolean());
		}
		if (input.hasNonNull("launch")) {
			distribute.setLaunch(input.get("launch").asBoolean());
		}
		if (input.hasNonNull("emailTo")) {
			distribute.getSendSet().setEmailTo(recipients(input.get("emailTo")));
		}
		if (input.hasNonNull("emailSubject")) {
			distribute.getSendSet().setEmailSubject(input.get("emailSubject").asText());
		}
		if (input.hasNonNull("emailBody")) {
			distribute.getSendSet().setEmailBody(input.get("emailBody").asText());
		}
		if (input.hasNonNull("printer")) {
			List<BDistributePrint> printers = new ArrayList<>();
			printers.add(printer(input.get("printer")));
			distribute.setPrinters(printers);
		}
		if (input.hasNonNull("archiveTarget")) {
			List<JsonNode> archives = new ArrayList<>();
			archives.add(input.get("archiveTarget"));
			distribute.setArchives(archives);
		}
		return defaultObj;
	}

	private static BTransform.Format chosenFormat(BTransform transform) {
		switch (String.valueOf(transform.getConvertType())) {
			case "excel":
				return transform.getExcel();
			case "word":
				return transform.getWord();
			case "html":
				return transform.getHtml();
			case "text":
				return transform.getText();
			case "xml":
				return transform.getXml();
			default:
				return transform.getPdf();
		}
	}

	private static String recipients(JsonNode value) {
		if (!value.isArray()) {
			return value.asText();
		}
		List<String> emails = new ArrayList<>();
		for (JsonNode contact : value) {
			emails.add(contact.isObject() ? contact.path("email").asText() : contact.asText());
		}
		return String.join(",", emails);
	}

	private static BDistributePrint printer(JsonNode value) throws PrintException {
		BDistributePrint print = value.isObject() ? MAPPER.convertValue(value, BDistributePrint.class)
				: new BDistributePrint();
		SuitePrinter named = print.getPrinter() != null ? print.getPrinter() : new SuitePrinter();
		String name = value.isObject() ? named.getPrinterName() : value.asText();
		CloudPrinter known = named.getPrinterId() > 0 ? CloudPrinter.getbyid(named.getPrinterId())
				: CloudPrinter.getbycloudid(named.getCloudid());
		if (known == null) {
			known = CloudPrinter.getServerPrinters().stream()
					.filter(p -> p.getName() != null && p.getName().equals(name))
					.findFirst().orElse(null);
		}
		if (known == null) {
			throw new PrintException("Printer '" + name + "' was not found!");
		}
		print.setPrinter(new SuitePrinter(known));
		return print;
	}
}
