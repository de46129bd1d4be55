/*
 * HTTP API endpoints for a licensed data migration: listing users found in an uploaded archive,
 * creating one user from posted JSON, scheduling a background migration worker, and serving a
 * run's log file. Every run is tied to a client-supplied unique id that names a log file inside
 * the logs directory. File loggers for those ids are cached in a shared synchronized map, so
 * repeated logger(id) calls in one request write to the same file. getUsers and createUser close
 * their logger before answering, while runMigration passes its logger to the worker and leaves it
 * open.
 */
package controllers.api;

import akka.actor.ActorSystem;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.core.helpers.FileHelper;
import com.draradex.core.helpers.NSystem;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.core.logger.FileLogger;
import com.draradex.noms.app.auth.GlobalController;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.migration.baan.MigrateData;
import com.draradex.noms.migration.baan.MigrateWorker;
import com.draradex.noms.migration.baan.UserData;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.system.InputServer;
import models.system.StoredFile;
import models.users.User;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

import scala.concurrent.duration.Duration;

public class Migration extends APIGlobal {

  private static final Logger.ALogger logger = Logger.of(Migration.class);

  /**
   * Builds the log file name for an id; for example, "abc" gives "migration-abc.log". The same
   * name is also stored in the activity records.
   */
  private static String getLogFilename(String uniqueId) {
    return "migration-" + uniqueId + ".log";
  }

  /**
   * Returns the log path for an id, but only if the file would sit directly in the logs directory.
   * The canonical parent of the combined path must equal the logs directory. For example, the id
   * "a/b" yields the parent ".../migration-a", which fails that test and throws
   * IllegalArgumentException. An IOException during canonicalization is wrapped in the same
   * exception.
   */
  private static String getFilePath(String uniqueId) {
    String path = FileHelper.combine(FileHelper.getLogsDir(), getLogFilename(uniqueId));
    // The logs directory is derived from a name built with an empty id. getAbsoluteFile makes sure
    // getParentFile has a parent to return even when the logs dir is a relative path.
    File logsDir = new File(FileHelper.combine(FileHelper.getLogsDir(), getLogFilename(""))).getAbsoluteFile().getParentFile();
    try {
      File parent = new File(path).getCanonicalFile().getParentFile();
      if (logsDir == null || parent == null || !parent.equals(logsDir.getCanonicalFile())) {
        throw new IllegalArgumentException("Invalid unique id: " + uniqueId);
      }
    } catch (IOException e) {
      throw new IllegalArgumentException("Invalid unique id: " + uniqueId, e);
    }
    return path;
  }

  // File loggers of running migrations, keyed by their unique id.
  private static final Map<String, ch.qos.logback.classic.Logger> staticLoggers = Collections.synchronizedMap(new HashMap<>());

  /**
   * Returns the cached logger for the id, or creates one through FileLogger.initLogger at the
   * validated path and caches it. The method is synchronized on the class, so concurrent callers
   * cannot both create a logger for the same id. An id rejected by getFilePath raises
   * IllegalArgumentException here.
   */
  public static synchronized ch.qos.logback.classic.Logger logger(String uniqueId) {

    if (staticLoggers.containsKey(uniqueId)) {
      return staticLoggers.get(uniqueId);
    }
    String path = getFilePath(uniqueId);
    ch.qos.logback.classic.Logger newlogger = FileLogger.initLogger(path, "Migration-" + uniqueId);
    staticLoggers.put(uniqueId, newlogger);
    if (staticLoggers.containsKey(uniqueId)) {
      return staticLoggers.get(uniqueId);
    } else {
      return null;
    }
  }

  /**
   * Removes the logger from the cache and closes it. An id that was never cached, or was already
   * closed, finds nothing and does nothing. This includes a null id, as in getUsers when it fails
   * before uniqueid is read.
   */
  private static void closeLogger(String uniqueId) {
    ch.qos.logback.classic.Logger fileLogger = staticLoggers.remove(uniqueId);
    if (fileLogger != null) {
      FileLogger.closeLogger(fileLogger);
    }
  }

  private final ActorSystem actorSystem;

  @Inject
  public Migration(MessagesApi messages, ActorSystem actorSystem) {
    super(messages);
    this.actorSystem = actorSystem;

  }
  
  @Authentication(perms = ACLSubject.SYSTEM_MOD, response = ResponseType.JSON)
  public Result getUsers(Http.Request req) {
    String uniqueid = null;
    ObjectNode result = Json.newObject();
    if (!GlobalController.hasMigration()) {
      return response(req, false, "Migration", "You don't have a license for migration!", result, "PERMERR");
    }

    try {

      JsonNode jsonInput = req.body().asJson();

      if (jsonInput == null) {
        return response(req, false, "Migration", "Expecting Json data", result, "INPUT");

      }
      // A missing "uniqueid" or "file" key makes get return null, and the resulting
      // NullPointerException is answered by the catch block as an UNKNOWN failure.
      uniqueid = jsonInput.get("uniqueid").asText();
      long zipfileid = jsonInput.get("file").get("id").asLong();
      String comment = "";
      if (jsonInput.hasNonNull("comment")) {
        comment = jsonInput.get("comment").asText();
      }

      logger(uniqueid).info("Starting a new migration with comment: '" + comment + "'");
      logger(uniqueid).info("Input Fileid: " + zipfileid);
      logger(uniqueid).info("Input Unique ID: " + uniqueid);

      logger(uniqueid).info("Getting users from archive ...");
      // A missing or non-numeric id reads as 0 through asLong, so it lands here as well.
      if (zipfileid <= 0) {
        closeLogger(uniqueid);
        throw new Exception("You didn't specify an archive file!");
      }

      StoredFile archiveFileObj = StoredFile.getbyid(zipfileid);

      // The run's file logger is passed in so that archive parsing writes into the same log file.
      MigrateData md = new MigrateData(archiveFileObj.getFileFullPath(), logger(uniqueid));

      ArrayList<UserData> userlist = md.getUsersList();
      result.set("users", Json.toJson(userlist));
      logger(uniqueid).info("Finish Getting users from archive, Total: '" + userlist.size() + "'.");

      // The activity stores the archive id, the comment, the user count and the log file name.
      this.getCurrentUser(req).addActivity(ActivityAction.MIGRATION_GOTUSERS, 0L,
              new String[]{String.valueOf(zipfileid), comment, String.valueOf(userlist.size()), getLogFilename(uniqueid)}
      );

      // The logger is closed before answering; the client then reads the log through the viewLog
      // URL.
      closeLogger(uniqueid);
      result.put("logview", controllers.api.routes.Migration.viewLog(uniqueid).toString());
      return response(req, true, "Migration", "Got users successfully, count: '" + userlist.size() + "'", result, "noerr");
    } catch (Exception e) {
      e.printStackTrace();
      closeLogger(uniqueid);
      return response(req, false, "Migration", "Failed to get users: " + e.getMessage(), result, "UNKNOWN");
    }
  }

  @Authentication(perms = ACLSubject.SYSTEM_MOD, response = ResponseType.JSON)
  public Result createUser(Http.Request req) {
    String uniqueid = "";
    ObjectNode result = Json.newObject();
    if (!GlobalController.hasMigration()) {
      return response(req, false, "Migration", "You don't have a license for migration!", result, "PERMERR");
    }

    try {
      uniqueid = RequestHelper.getParamString(req, "uniqueid");
    } catch (Exception e) {
      return response(req, false, "Migration", "No unique ID specified!", result, "INPUT");

    }

    try {

      JsonNode jsonInput = req.body().asJson();

      if (jsonInput == null) {
        return response(req, false, "Migration", "Expecting Json data", result, "INPUT");

      }

      // Always starts a fresh logger for this id and replaces any cached one. The previous
      // instance is closed so the same file is not held by two loggers.
      ch.qos.logback.classic.Logger newlogger = FileLogger.initLogger(getFilePath(uniqueid), "Migration-" + uniqueid);
      ch.qos.logback.classic.Logger oldlogger = staticLoggers.put(uniqueid, newlogger);
      if (oldlogger != null && oldlogger != newlogger) {
        FileLogger.closeLogger(oldlogger);
      }

      // "user" and "email" are not checked. If either is missing, get returns null and the call
      // fails in the catch block.
      String userName = jsonInput.get("user").asText();
      String email = jsonInput.get("email").asText();

      // Both firstname and lastname must be present, non-null and non-empty.
      if (!jsonInput.hasNonNull("firstname") || jsonInput.get("firstname").asText().isEmpty()) {
        throw new Exception("You should specify a firstname!");
      }
      if (!jsonInput.hasNonNull("lastname") || jsonInput.get("lastname").asText().isEmpty()) {
        throw new Exception("You should specify a lastname!");
      }

      String firstname = jsonInput.get("firstname").asText();
      String lastname = jsonInput.get("lastname").asText();
      String randPassword = NSystem.randInt(999999, 999999999) + "randPass";

      logger(uniqueid).info("Creating user with: ");
      logger(uniqueid).info("- Username: " + userName);
      logger(uniqueid).info("- Email: " + email);
      logger(uniqueid).info("- Firstname: " + firstname);
      logger(uniqueid).info("- Lastname: " + lastname);

      User userObject = User.create(userName, email, randPassword, firstname, lastname, "", null, "", true);

      // A null result means creation failed. The logger is closed here, and closing it again in
      // the catch block does nothing.
      if (userObject == null) {
        logger(uniqueid).error("Failed to create user!");
        closeLogger(uniqueid);
        throw new Exception("Failed to create user!");
      }
      userObject.setNeedConfig(true);
      userObject.setComment("User " + userName + " created by migration process.");
      userObject.save();

      logger(uniqueid).info("User created successfully with id: " + userObject.getId());

      this.getCurrentUser(req).addActivity(ActivityAction.MIGRATION_CREATEUSER, 0L,
              new String[]{String.valueOf(userObject.getId()), userName, getLogFilename(uniqueid)}
      );

      result.put("userid", userObject.getId());
      closeLogger(uniqueid);
      return response(req, true, "Migration", "User Created successfully!", result, "noerr");
    } catch (Exception e) {
      e.printStackTrace();
      closeLogger(uniqueid);
      return response(req, false, "Migration", "Failed to create user: " + e.getMessage(), result, "UNKNOWN");
    }

  }

  @Authentication(perms = ACLSubject.SYSTEM_MOD, response = ResponseType.JSON)
  public Result runMigration(Http.Request req) {
    ObjectNode result = Json.newObject();
    if (!GlobalController.hasMigration()) {
      return response(req, false, "Migration", "You don't have a license for migration!", result, "PERMERR");
    }

    try {
      JsonNode jsonInput = req.body().asJson();

      if (jsonInput == null) {
        return response(req, false, "Migration", "Expecting Json data", result, "INPUT");
      }
      InputServer inputServer = null;
      List<String> companies = new ArrayList<>();
      String uniqueid = jsonInput.get("uniqueid").asText();
      long zipfileid = jsonInput.get("file").get("id").asLong();
      int inputserverid = jsonInput.get("inputserverid").asInt();
      // Missing or null flags default to false.
      boolean override = jsonInput.hasNonNull("override") && jsonInput.get("override").asBoolean();
      boolean includeMMsettings = jsonInput.hasNonNull("includeMM") && jsonInput.get("includeMM").asBoolean();
      // An id of 0 or below means no input server. A positive id that does not resolve is an
      // error.
      if (inputserverid > 0) {
        inputServer = InputServer.getbyid(inputserverid);
        if (inputServer == null) {
          throw new Exception("Can't find inputserverid " + inputserverid);
        }
      }
      // Each array element is added as text. A "comps" value that is present but not an array is
      // rejected.
      if (jsonInput.hasNonNull("comps")) {
        JsonNode compsArray = jsonInput.get("comps");

        if (compsArray.isArray()) {

          for (JsonNode objNode : compsArray) {
            companies.add(objNode.asText());
            // This line uses the class logger, not the per-run file logger.
            logger.debug("comp: " + objNode.asText());
          }
        } else {
          throw new Exception("Companies is not an array!");
        }

      }
      logger(uniqueid).info("Running migration process now ...");

      if (zipfileid <= 0) {
        closeLogger(uniqueid);
        throw new Exception("You didn't specify an archive file!");
      }

      StoredFile archiveFileObj = StoredFile.getbyid(zipfileid);

      logger(uniqueid).info("Running migration process into Background ...");
      // Schedules MigrateWorker to run once, 5 ms later, on the actor system's dispatcher. The
      // request therefore returns without waiting for the migration. The open per-run logger goes
      // to the worker, and the catch block below does not close it.
      actorSystem.scheduler().scheduleOnce(Duration.create(5L, TimeUnit.MILLISECONDS), new MigrateWorker(uniqueid, this.getCurrentUser(req), archiveFileObj, inputServer, override, includeMMsettings, companies, logger(uniqueid)), actorSystem.dispatcher());

      logger(uniqueid).info("Finished adding migration into Background.");
      this.getCurrentUser(req).addActivity(ActivityAction.MIGRATION_STARTED, 0L,
              new String[]{getLogFilename(uniqueid)}
      );
      result.put("logview", controllers.api.routes.Migration.viewLog(uniqueid).toString());
      // Success here only means the worker was scheduled, not that the migration finished.
      return response(req, true, "Migration", "Migration ran successfully!", result, "noerr");
    } catch (Exception e) {
      e.printStackTrace();
      return response(req, false, "Migration", "Failed to run migration process: " + e.getMessage(), result, "UNKNOWN");
    }
  }

  @Authentication(perms = ACLSubject.SYSTEM_MOD, response = ResponseType.JSON)
  public Result viewLog(Http.Request req, String uniqueid) {
    ObjectNode result = Json.newObject();

    String logFilePath;
    try {
      logFilePath = getFilePath(uniqueid);
    } catch (IllegalArgumentException e) {
      return ok("No file found!");
    }

    File logFile = new File(logFilePath);
    if (logFile.exists()) {
      return ok(logFile);
    }
    return ok("No file found!");
  }

}
