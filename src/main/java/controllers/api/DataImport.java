/*
 * Starts CSV data imports and serves their logs through HTTP endpoints. runDataImport reads a JSON
 * body and builds a DataImportConfig keyed by a caller-supplied unique id. It hands a
 * DataImportWorker to the actor system scheduler, so the request returns at once with a link to
 * viewLog, which later serves the log for that same id. consoleImport and consoleCurrencies take
 * multipart form posts from a licensed, activated input server, resolve the company, and pull the
 * uploaded CSV parts through uploadCSVFile. The contact import then runs detached, while the
 * currencies update is waited for before responding. Each entry point checks the unique id with
 * isPlainFileName before it reaches DataImportConfig.
 */
package controllers.api;

import akka.actor.ActorSystem;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.core.helpers.FileHelper;
import com.draradex.core.helpers.NSystem;
import com.draradex.core.helpers.TextHelper;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.console.ConsoleHelp;
import com.draradex.noms.app.console.ConsoleInput;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.NOMSFile;
import com.draradex.noms.dataimport.DataImportConfig;
import com.draradex.noms.dataimport.DataImportConsoleWorker;
import com.draradex.noms.dataimport.DataImportWorker;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import models.Company;
import models.acl.defines.ACLSubject;
import models.system.InputServer;
import models.system.StoredFile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import play.Logger;
import play.data.DynamicForm;
import play.data.FormFactory;
import play.i18n.MessagesApi;
import play.libs.Files;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

import scala.concurrent.duration.Duration;

public class DataImport extends APIGlobal {
	private static final Logger.ALogger logger = Logger.of(DataImport.class);
	
	/**
	 * Used only by runDataImport to schedule its worker; formFactory binds the form posts of the
	 * two console endpoints.
	 */
	private final ActorSystem actorSystem;
	private final FormFactory  formFactory;
	
	@Inject
	public DataImport(FormFactory formFactory, ActorSystem actorSystem, MessagesApi messages) {
		super(messages);
		this.formFactory = formFactory;
		this.actorSystem = actorSystem;
	}
	
	/**
	 * Requires SYSTEM_MOD. Expects a JSON body with uniqueid and file.id, plus optional type,
	 * createName, override, ignorewarnings, comment, encoding and company.id. If a required field
	 * is absent, get returns null, and the resulting exception becomes a failure response with
	 * code UNKNOWN through the catch below.
	 */
	@Authentication(perms = ACLSubject.SYSTEM_MOD, response = ResponseType.JSON)
	public Result runDataImport(Http.Request req) {
		
		ObjectNode result = Json.newObject();
		
		try {
			// asJson yields null when the body is not JSON; that case gets its own INPUT code
			// instead of falling into the generic catch.
			JsonNode jsonInput = req.body().asJson();
			if (jsonInput == null) {
				return response(req, false, "DataImport", "Expecting Json data", result, "INPUT");
			}
			// The id later names the log file and the viewLog route, so anything that is not a
			// single path component is rejected before use.
			String uniqueid = jsonInput.get("uniqueid").asText();
			if (!isPlainFileName(uniqueid)) {
				throw new Exception("Invalid unique id!");
			}
			DataImportConfig config = new DataImportConfig(false, uniqueid);
			
			// Used when the body has no "type" field.
			DataImportConfig.ImportType type = DataImportConfig.ImportType.CONTACTS;
			
			config.setCurrentUser(getCurrentUser(req));
			NOMSFile nomsFile = null;
			
			// asLong gives 0 for text that is not a number, so {"id":"abc"} ends in the else
			// branch just like a missing id of 0; negative ids fail the same way.
			long csvfileid = jsonInput.get("file").get("id").asLong();
			if (csvfileid > 0) {
				nomsFile = new NOMSFile(StoredFile.getbyid(csvfileid));
			} else {
				throw new Exception("File id can't be 0!");
			}
			
			if (jsonInput.hasNonNull("type")) {
				// valueOf is case-sensitive and throws for an unknown name, which the catch turns
				// into a failure response.
				type = DataImportConfig.ImportType.valueOf(jsonInput.get("type").asText());
			}
			
			if (jsonInput.hasNonNull("createName")) {
				config.setCreateName(jsonInput.get("createName").asText());
			}
			if (jsonInput.hasNonNull("override")) {
				config.setOverride(jsonInput.get("override").asBoolean());
			}
			if (jsonInput.hasNonNull("ignorewarnings")) {
				config.setIgnorewarnings(jsonInput.get("ignorewarnings")
						                         .asBoolean());
			}
			if (jsonInput.hasNonNull("comment")) {
				config.setComment(jsonInput.get("comment").asText());
			}
			if (jsonInput.hasNonNull("encoding")) {
				config.setEncoding(jsonInput.get("encoding").asText());
			}
			if (jsonInput.hasNonNull("company")) {
				// asInt also yields 0 for non-numeric text; whatever getbyid returns is checked
				// for null below.
				int compid = jsonInput.get("company").get("id").asInt();
				config.setCompany(Company.getbyid(compid));
			}
			
			// A missing company field and an id that resolves to nothing both end here.
			if (config.getCompany() == null) {
				throw new Exception("Company cannot be empty!");
			}
			
			// These header lines go through the import's own logger before the worker is
			// scheduled, so they come before anything the worker writes there.
			config.getLogger().info("Starting a new Dataimport with comment: '" + config.getComment() + "'");
			config.getLogger().info("Input CSV Fileid: " + csvfileid);
			config.getLogger().info("Input Unique ID: " + uniqueid);
			config.getLogger().info("Type: " + type);
			config.getLogger().info("Create Name: " + config.getCreateName());
			config.getLogger()
					.info("Created By User: " + config.getCurrentUser()
							                           .getDisplayName());
			config.getLogger().info("Running DataImport process into Background ...");
			
			// The worker runs about 5 ms later on the actor dispatcher; success in this response
			// only means the job was queued, not that the import finished.
			actorSystem.scheduler()
					.scheduleOnce(Duration.create(5, TimeUnit.MILLISECONDS),
							new DataImportWorker(config, type, nomsFile),
							actorSystem.dispatcher());
			
			// The activity entry points to the log file name derived from the same unique id.
			getCurrentUser(req).addActivity(ActivityAction.DATAIMPORT_STARTED, 0, DataImportConfig.getLogFileName(uniqueid));
			
			
			// Gives the client the route to poll viewLog for this import.
			result.put("logview", controllers.api.routes.DataImport.viewLog(uniqueid)
					                      .toString());
			return response(req, true, "DataImport", "DataImport ran successfully!", result, "noerr");
			
		} catch (Exception e) {
			e.printStackTrace();
			return response(req, false, "DataImport", "Failed to run DataImport process: " + e.getMessage(), result, "UNKNOWN");
		}
	}
	
	/**
	 * Requires SYSTEM_MOD. An invalid id and a missing log both answer 200 with the same text;
	 * otherwise ok(File) serves the file's contents.
	 */
	@Authentication(perms = ACLSubject.SYSTEM_MOD, response = ResponseType.JSON)
	public Result viewLog(Http.Request req, String uniqueid) {
		if (!isPlainFileName(uniqueid)) {
			return ok("No file found!");
		}
		String logFilePath = DataImportConfig.getLogFullPath(uniqueid);
		File logFile = new File(logFilePath);
		if (logFile.exists()) {
			return ok(logFile);
		} else {
			return ok("No file found!");
		}
	}
	
	/**
	 * Accepts only a bare, non-empty name. For example, "abc123" passes, while "../x" fails on
	 * '/', "..\x" fails on the backslash, and "." or ".." are refused outright. The final getName
	 * comparison rejects any other form the platform would split into a path.
	 */
	private static boolean isPlainFileName(String name) {
		return name != null && !name.isEmpty()
				&& !name.equals(".") && !name.equals("..")
				&& name.indexOf('/') < 0 && name.indexOf('\\') < 0
				&& name.equals(new File(name).getName());
	}
	
	/**
	 * Returns null only when the named part is absent from the post. Any other failure is logged
	 * and rethrown as a generic message, including a body that is not multipart, where formData is
	 * null and the getFile call throws inside the try. Uploads go to an "importdir" folder under
	 * the temp dir, which is created on every call.
	 */
	@Nullable
	private NOMSFile uploadCSVFile(@NotNull final Http.Request req,
	                               org.slf4j.Logger logger, String propFileName)
			throws Exception {
		
		Http.MultipartFormData<Files.TemporaryFile> formData = req.body()
				                                                       .asMultipartFormData();
		
		try {
			Http.MultipartFormData.FilePart<Files.TemporaryFile> upFile = formData.getFile(propFileName);
			if (upFile == null) {
				logger.error("Failed to find file parameter in post: " + propFileName);
				return null;
			}
			
			String uploadPath = FileHelper.combine(FileHelper.getTempDir(), "importdir");
			FileHelper.createDir(uploadPath);
			
			logger.info("Uploading file '" + propFileName + "' to path: '" + uploadPath + "' now ...");
			NOMSFile nomsFile = ConsoleInput.uploadFile(upFile, false, uploadPath, "csv");
			logger.info("Upload completed to: '" + nomsFile.getFullPath() + "'");
			
			return nomsFile;
			
		} catch (Exception e) {
			logger.error("Failed while uploading file {}", propFileName, e);
			// The cause is kept only in the log; this message is what the caller's catch puts into
			// its response.
			throw new Exception("No '" + propFileName + "' file was specified!");
		}
	}
	
	/**
	 * Requires SYSTEM_MOD. Reads form fields uid, override, company, license and hostname, plus
	 * the file parts contactsfile, bpsfile and abfile. The license and company checks run before
	 * any upload, so a rejected request stores no files.
	 */
	@Authentication(perms = ACLSubject.SYSTEM_MOD, response = ResponseType.JSON)
	public Result consoleImport(Http.Request req) {
		ObjectNode result = Json.newObject();
		
		try {
			final DynamicForm postData = formFactory.form()
					                             .bindFromRequest(req);
			
			// Without a uid, one is generated by NSystem.getRandomIdentifier(8); it still goes
			// through the same name check.
			String uid = postData.get("uid") != null ? postData.get("uid")
					                                         : NSystem.getRandomIdentifier(8);
			if (!isPlainFileName(uid)) {
				throw new Exception("Invalid unique id!");
			}
			DataImportConfig config               = new DataImportConfig(true, uid);
			// True only for an integer above zero: "1" gives true and "0" gives false, while "yes"
			// throws NumberFormatException and ends in the catch.
			boolean          override             = (postData.get("override") != null) && ((Integer.parseInt(postData.get("override")) > 0));
			String           company              = postData.get("company") != null ? postData.get("company") : "";
			String           licenseKey           = postData.get("license") != null ? postData.get("license") : "";
			String           hostname             = postData.get("hostname") != null ? postData.get("hostname") : "";
			// A missing license is looked up as ""; hostname is used only in the error messages.
			InputServer      inputServer          = InputServer.getServerByLicenseKey(licenseKey);
			
			if (inputServer == null) {
				throw new Exception("Inputserver '" + hostname + "' is not licensed!");
			}
			if (!inputServer.isActivated()) {
				throw new Exception("Inputserver '" + hostname + "' is not activated!");
			}
			if (company.isEmpty()) {
				throw new Exception("Company can't be empty!");
			}
			
			Company compObject = ConsoleHelp.createAndGet(inputServer, company);
			config.setCompany(compObject);
			if (config.getCompany() == null) {
				throw new Exception("No company '" + company + "' exists in input server: " + hostname);
			}
			
			
			// With assertions disabled, the asserts below do nothing, so a missing part reaches
			// getFullPath as null, and the catch turns the resulting exception into a failure
			// response.
			NOMSFile contactsfile = uploadCSVFile(req, config.getLogger(), "contactsfile");
			NOMSFile bpsfile      = uploadCSVFile(req, config.getLogger(), "bpsfile");
			NOMSFile abfile       = uploadCSVFile(req, config.getLogger(), "abfile");
			
			config.setCurrentUser(getCurrentUser(req));
			config.setCreateName("");
			config.setOverride(override);
			// Console imports always ignore warnings and use batches of 5000, whereas
			// runDataImport takes these settings from the JSON body.
			config.setIgnorewarnings(true);
			config.setComment("");
			config.setBatchSize(5000);
			
			config.getLogger().info("Starting a new Dataimport Console:");
			assert contactsfile != null;
			config.getLogger().info("- Input Contacts File: " + contactsfile.getFullPath());
			assert bpsfile != null;
			config.getLogger().info("- Input BPs File: " + bpsfile.getFullPath());
			assert abfile != null;
			config.getLogger().info("- Input AddressBooks File: " + abfile.getFullPath());
			config.getLogger().info("- Input Unique ID: " + uid);
			config.getLogger().info("- Company: " + config.getCompany().getCode());
			config.getLogger().info("- Batch Size: " + config.getBatchSize());
			config.getLogger().info("- Override: " + config.isOverride());
			config.getLogger().info("- Input Server: " + config.getCompany().getInputServerName());
			config.getLogger()
					.info("- Created By User: " + config.getCurrentUser()
							                           .getDisplayName());
			
			config.getLogger().info("Running DataImport process into Background ...");
			// The worker is started on its own thread and not joined, so the response is sent
			// while the import is still running. Its argument order (bps, contacts, addressbooks)
			// differs from the upload order above.
			DataImportConsoleWorker importThread = new DataImportConsoleWorker(config, bpsfile, contactsfile, abfile);
			importThread.start();
			
			// Reports the relative log path rather than a viewLog route.
			return response(req, true, "ConsoleImport", "Import job has been started in B2Win Suite, " +
					                                            "You can check the progress from this log file: " + FileHelper.getRelativePath(DataImportConfig.getLogFullPath(uid)), result, "noerr");
			
		} catch (Exception e) {
			logger.error("ConsoleImport", e);
			return response(req, false, "ConsoleImport", "Failed to run consoleImport process: " + e.getMessage(), result, "UNKNOWN");
		}
	}
	
	
	/**
	 * Requires SYSTEM_MOD. Does the same license and company validation as consoleImport for a
	 * single csvfile part, but waits for the update to finish before answering.
	 */
	@Authentication(perms = ACLSubject.SYSTEM_MOD, response = ResponseType.JSON)
	public Result consoleCurrencies(Http.Request req) {
		
		// Taken at entry, so the reported time includes validation and upload as well as the
		// update itself.
		long       startTime = TextHelper.startTime();
		ObjectNode result    = Json.newObject();
		
		try {
			final DynamicForm postData = formFactory.form()
					                             .bindFromRequest(req);
			
			String uid = postData.get("uid") != null ? postData.get("uid")
					                                         : NSystem.getRandomIdentifier(8);
			
			if (!isPlainFileName(uid)) {
				throw new Exception("Invalid unique id!");
			}
			DataImportConfig config = new DataImportConfig(true, uid);
			
			String      licenseKey  = postData.get("license") != null ? postData.get("license") : "";
			String      hostname    = postData.get("hostname") != null ? postData.get("hostname") : "";
			String      company     = postData.get("company") != null ? postData.get("company") : "";
			InputServer inputServer = InputServer.getServerByLicenseKey(licenseKey);
			
			if (inputServer == null) {
				throw new Exception("Inputserver '" + hostname + "' is not licensed!");
			}
			if (!inputServer.isActivated()) {
				throw new Exception("Inputserver '" + hostname + "' is not activated!");
			}
			if (company.isEmpty()) {
				throw new Exception("Company can't be empty!");
			}
			
			Company compObject = ConsoleHelp.createAndGet(inputServer, company);
			config.setCompany(compObject);
			if (config.getCompany() == null) {
				throw new Exception("No company '" + company + "' exists in input server: " + hostname);
			}
			
			NOMSFile csvfile = uploadCSVFile(req, config.getLogger(), "csvfile");
			
			config.setCurrentUser(getCurrentUser(req));
			config.setComment("");
			
			config.getLogger().info("Starting a new Currencies Update:");
			assert csvfile != null;
			config.getLogger().info("- Input CSV File: " + csvfile.getFullPath());
			config.getLogger().info("- Input Unique ID: " + uid);
			config.getLogger().info("- Company: " + config.getCompany().getCode());
			config.getLogger().info("- Input Server: " + inputServer.getName());
			config.getLogger()
					.info("- Created By User: " + config.getCurrentUser()
							                           .getDisplayName());
			
			config.getLogger().info("Running Currencies Update into Background ...");
			DataImportWorker importer = new DataImportWorker(config,
					DataImportConfig.ImportType.CURRENCIES, csvfile);
			importer.start();
			// Blocks this request thread until the CURRENCIES worker finishes, which is why the
			// message below can report completion and elapsed time.
			importer.join();
			
			// Recorded only after the join, still under DATAIMPORT_STARTED.
			getCurrentUser(req).addActivity(ActivityAction.DATAIMPORT_STARTED,
					0, DataImportConfig.getLogFileName(uid));
			
			// Written both to the import's log and to the class logger, and also returned to the
			// caller.
			final String retMsg = "Finished updating data, log file: " + FileHelper.getRelativePath(
					DataImportConfig.getLogFullPath(uid)) + ". " + "(Took: " + TextHelper.endTime(startTime) + ")";
			config.getLogger().info(retMsg);
			logger.info(retMsg);
			
			return response(req, true, "ConsoleCurrencies", retMsg, result, "noerr");
			
		} catch (Exception e) {
			e.printStackTrace();
			return response(req, false, "ConsoleCurrencies", "Failed to run consoleCurrencies process: " + e.getMessage(), result, "UNKNOWN");
		}
	}
	
}
