/*
 * Reads, overwrites and resets the system defaults JSON file, then applies that JSON to the
 * "b2win" system ReportDefault record. update and reset both follow the same order: write the
 * file, load the record, clear its transform and distribute settings, then parse and save. get and
 * reset return the file's JSON under "defobj", plus an "outputfile" object when the JSON names a
 * non-empty output file. Any exception is logged and answered with a bad request carrying its
 * message.
 */
package controllers.api.apps;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.exceptions.PrintException;
import com.draradex.core.helpers.FileHelper;
import com.draradex.core.helpers.TextHelper;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.ConfigureRun;
import com.draradex.noms.app.helpers.SystemDefaultsHelper;

import java.io.File;
import java.io.FileWriter;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.reports.configs.BDistribute;
import models.reports.configs.BTransform;
import models.reports.configs.ReportDefault;
import models.reports.configs.file.OutputFile;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class SystemDefaults extends APIGlobal {

	final private static Logger.ALogger logger = Logger.of(SystemDefaults.class);
	public static String NAME = "SystemDefaults";

	@Inject
	public SystemDefaults(MessagesApi messages) {
		super(messages);
	}

	/**
	 * Update System Default Obj from JsonNode
	 *
	 * @param sysDefault
	 * @param inputData
	 * @throws PrintException
	 */
	public static void updateSystemReportDefault(ReportDefault sysDefault, JsonNode inputData) throws PrintException {

		// The object returned by parse2DefaultObj is passed to parseActions, and the object
		// parseActions returns is the one saved.
		ConfigureRun configEngine = new ConfigureRun();

		sysDefault = configEngine.parse2DefaultObj(sysDefault, inputData);
		sysDefault = configEngine.parseActions(sysDefault, inputData);

		sysDefault.save();

		logger.info("System Defaults updated from a JSON Input Data.");

	}

	/**
	 * Leaves the result unchanged when "outputFile" is missing, null or an empty string; otherwise
	 * it adds the parsed OutputFile under the lowercase key "outputfile". It returns the same node
	 * it was given.
	 */
	private ObjectNode addOutputFile(ObjectNode result, JsonNode jsonObject) {

		if (jsonObject.hasNonNull("outputFile")) {
			String outputFileAsString = jsonObject.get("outputFile").asText();
			if (!outputFileAsString.isEmpty()) {
				OutputFile outputFile = new OutputFile(outputFileAsString);
				result.set("outputfile", Json.toJson(outputFile));
			}
		}

		return result;
	}

	@Authentication(perms = ACLSubject.SYSTEM_MOD, response = ResponseType.JSON)
	public Result get(Http.Request req) throws ACLNoPermissionException {
		ObjectNode result = Json.newObject();
		try {

			// The argument false selects the same file that update writes and reset overwrites.
			File sysFile = SystemDefaultsHelper.getSystemDefFile(false);

			JsonNode jsonObject = TextHelper
					.content2JsonNode(FileHelper.FileBufferReaderUTF8(sysFile.getAbsolutePath()));

			result.set("defobj", jsonObject);
			result = addOutputFile(result, jsonObject);

			return response(req, true, NAME, "System Defaults saved successfully.", result, "noerr");

		} catch (Exception e) {
			logger.error("Failed to get system defaults!", e);
			return badRequest(e.getMessage());
		}
	}

	@Authentication(perms = ACLSubject.SYSTEM_MOD, response = ResponseType.JSON)
	public Result update(Http.Request req) throws ACLNoPermissionException {
		ObjectNode result = Json.newObject();
		try {

			File sysFile = SystemDefaultsHelper.getSystemDefFile(false);

			JsonNode inputData = req.body().asJson();
			if (inputData == null) {
				return badRequest("Expecting JSON data.");
			}

			//Save File:
			ObjectMapper mapper = Json.mapper();
			// The request body is saved as indented JSON before the database record is touched, so
			// a later parse or save failure still leaves the new file on disk.
			String jsonStr = mapper.writer(SerializationFeature.INDENT_OUTPUT).writeValueAsString(inputData);
			try (FileWriter file = new FileWriter(sysFile)) {
				file.write(jsonStr);
			}

			ReportDefault sysDefault = ReportDefault.getSystemDefault(null, "b2win", false, null);
			// Fresh transform and distribute objects make the parse rebuild these settings from
			// the input alone instead of merging them with stored values.
			sysDefault.setBTransform(new BTransform());
			sysDefault.setBDistribute(new BDistribute());


			updateSystemReportDefault(sysDefault, inputData);

			return response(req, true, NAME, "System Defaults saved successfully.", result, "noerr");

		} catch (Exception e) {
			logger.error("Failed to update system defaults!", e);
			return badRequest(e.getMessage());
		}
	}

	@Authentication(perms = ACLSubject.SYSTEM_MOD, response = ResponseType.JSON)
	public Result reset(Http.Request req) throws ACLNoPermissionException {

		ObjectNode result = Json.newObject();
		try {

			// The file obtained with true is the source of the reset; its content is copied into
			// the file obtained with false.
			File sysOrigFile = SystemDefaultsHelper.getSystemDefFile(true);
			File sysFile = SystemDefaultsHelper.getSystemDefFile(false);

			JsonNode jsonOrigObject = TextHelper.content2JsonNode(
					FileHelper.FileBufferReaderUTF8(sysOrigFile.getAbsolutePath()));			
			
			
			ObjectMapper mapper = Json.mapper();
			String jsonStr = mapper.writer(SerializationFeature.INDENT_OUTPUT).writeValueAsString(jsonOrigObject);
			try (FileWriter file = new FileWriter(sysFile)) {
				file.write(jsonStr);
			}

			
			ReportDefault sysDefault = ReportDefault.getSystemDefault(null, "b2win", false, null);
			sysDefault.setBTransform(new BTransform());
			sysDefault.setBDistribute(new BDistribute());


			updateSystemReportDefault(sysDefault, jsonOrigObject);
			
			
			// The file is read back after the update so the response shows exactly what was
			// written.
			JsonNode jsonNewObject = TextHelper.content2JsonNode(
					FileHelper.FileBufferReaderUTF8(sysFile.getAbsolutePath()));

			result.set("defobj", jsonNewObject);
			result = addOutputFile(result, jsonNewObject);
			

			return response(req, true, NAME, "System Defaults resetted successfully.", result, "noerr");

		} catch (Exception e) {
			logger.error("Failed to reset system defaults!", e);
			return badRequest(e.getMessage());
		}
	}

}
