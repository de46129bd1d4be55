package com.draradex.noms.app.console;

import com.draradex.core.defines.StoredFileLabel;
import com.draradex.core.helpers.FileHelper;
import com.draradex.noms.app.helpers.NOMSFile;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;
import java.util.function.Function;

import models.system.StoredFile;
import models.users.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.data.DynamicForm;
import play.libs.Files.TemporaryFile;
import play.mvc.Http;

/**
 * The fields of a console call (the ERP's request to run a report) that a run is made from. The
 * console posts them as a form with the report's files (txtfile, bpffile, rtffile) as uploads, or
 * as a JSON object with each file as {"filename": ..., "content": base64}. The other fields:
 * license, hostname, agent, system, company, report, runmode (default "b2win"), action (default
 * "run"), wizard (a run mode to open the wizard in), langid, description, cmd, encoding,
 * pagelength, automode and executedby (the ERP user the run is for; default the caller).
 */
public class ConsoleInput {

	private static final Logger log = LoggerFactory.getLogger(ConsoleInput.class);

	/** Lines per page of the report text; 0 when the console sent none. */
	public int pagelength;

	/** The console asked for the job to run at once, without opening the application. */
	public boolean isAutoMode;

	public String license = "";
	public String hostname = "";
	public String agent = "";
	public String system = "";
	public String company = "";
	public String report = "";
	public String runmode = "b2win";
	public String action = "run";
	public String wizardRunMode = "";
	public String langid = "";
	public String description = "";
	public String cmd = "";
	public String encoding = "";
	/** The encoding the text came in, kept when the text is moved into UTF-8. */
	public String encodingOrig = "";

	public User executedBy;

	public StoredFile txtFile;
	public StoredFile bpfFile;
	public StoredFile rtfFile;

	public ConsoleInput(User currentUser) {
		this.executedBy = currentUser;
	}

	public void fillFromFormData(Http.Request req, DynamicForm postData) throws Exception {
		fill(postData::get);
		Http.MultipartFormData<TemporaryFile> form = req.body().asMultipartFormData();
		txtFile = storedUpload(form, "txtfile", "txt");
		bpfFile = storedUpload(form, "bpffile", "bpf");
		rtfFile = storedUpload(form, "rtffile", "rtf");
	}

	public void fillFromJson(Http.Request req) throws Exception {
		JsonNode json = req.body().asJson();
		if (json == null) {
			throw new Exception("Expecting Json data");
		}
		fill(name -> json.hasNonNull(name) ? json.get(name).asText() : null);
		txtFile = storedContent(json.get("txtfile"));
		bpfFile = storedContent(json.get("bpffile"));
		rtfFile = storedContent(json.get("rtffile"));
	}

	private void fill(Function<String, String> field) {
		license = text(field, "license", license);
		hostname = text(field, "hostname", hostname);
		agent = text(field, "agent", agent);
		system = text(field, "system", system);
		company = text(field, "company", company);
		report = text(field, "report", report);
		runmode = text(field, "runmode", runmode);
		action = text(field, "action", action);
		wizardRunMode = text(field, "wizard", wizardRunMode);
		langid = text(field, "langid", langid);
		description = text(field, "description", description);
		cmd = text(field, "cmd", cmd);
		encoding = text(field, "encoding", encoding);
		encodingOrig = encoding;
		String lines = text(field, "pagelength", "0");
		pagelength = lines.isEmpty() ? 0 : Integer.parseInt(lines);
		String auto = text(field, "automode", "");
		isAutoMode = auto.equalsIgnoreCase("true") || auto.equals("1");
		String user = text(field, "executedby", "");
		if (!user.isEmpty()) {
			executedBy = ConsoleHelp.createAutoUser(user);
		}
	}

	private static String text(Function<String, String> field, String name, String def) {
		String value = field.apply(name);
		return value == null ? def : value.trim();
	}

	private static StoredFile storedUpload(Http.MultipartFormData<TemporaryFile> form, String name, String ext)
			throws Exception {
		Http.MultipartFormData.FilePart<TemporaryFile> part = form == null ? null : form.getFile(name);
		if (part == null || part.getFilename() == null || part.getFilename().isEmpty()) {
			return null;
		}
		return uploadFile(part, true, null, ext).getStoredFile();
	}

	private static StoredFile storedContent(JsonNode file) throws Exception {
		if (file == null || !file.hasNonNull("content")) {
			return null;
		}
		File content = File.createTempFile("console", ".upload", new File(FileHelper.getTempDir()));
		Files.write(content.toPath(), Base64.getMimeDecoder().decode(file.get("content").asText()));
		return StoredFile.addFile(content, file.path("filename").asText(), StoredFileLabel.REPORTFILE, "", true);
	}

	/**
	 * An uploaded file: stored (a report file), or copied into path under its own name (another
	 * name with the extension ext when that is taken). Throws when it cannot be copied.
	 */
	public static NOMSFile uploadFile(Http.MultipartFormData.FilePart<TemporaryFile> upFile, boolean store,
			String path, String ext) throws Exception {
		if (store) {
			return new NOMSFile(StoredFile.addFile(upFile.getRef().path().toFile(), upFile.getFilename(),
					StoredFileLabel.REPORTFILE, "", false));
		}
		File copied = FileHelper.copyFile(log, upFile.getRef(), path, upFile.getFilename(), ext);
		if (copied == null) {
			throw new Exception("Failed to upload the file " + upFile.getFilename());
		}
		return NOMSFile.fromFile(copied);
	}

	/** Purges the report files stored from this call. */
	public void cleanReportFiles() {
		for (StoredFile file : new StoredFile[]{txtFile, bpfFile, rtfFile}) {
			if (file != null) {
				file.purgeFile();
			}
		}
		txtFile = null;
		bpfFile = null;
		rtfFile = null;
	}
}
