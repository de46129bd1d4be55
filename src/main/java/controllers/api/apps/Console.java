/*
 * Serves the JSON API that a remote console uses to submit report runs, the token-based entry that
 * logs a user in and sends them to the applications page, and run status polling. remoterun reads
 * the request into a ConsoleInput and checks the license. It then resolves and permission-checks
 * the input server, company and report, and may convert the uploaded text file. It ends by
 * returning a wizard or config link, starting one background job per switch command, or creating a
 * single run that either starts at once or returns a link. initrun checks the tokens, sets up the
 * login session and hands off to initRunOpenApps for the redirect. run_status reports progress
 * and, once finished, the output files of one run.
 */
package controllers.api.apps;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.core.exceptions.NomsException;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.core.helpers.TextHelper;
import com.draradex.core.security.Passwords;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.auth.action.SessionStorage;
import com.draradex.noms.app.auth.session.UserSessionException;
import com.draradex.noms.app.console.ConsoleHelp;
import com.draradex.noms.app.console.ConsoleInput;
import com.draradex.noms.app.console.RunProcess;
import com.draradex.noms.app.dbcon.DBConnectionLoader;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.ReportRunInput;
import com.draradex.noms.app.helpers.TextFileConvert;
import com.draradex.noms.engine.jobs.RunJobs;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import models.Company;
import models.acl.defines.ACLSubject;
import models.reports.Report;
import models.reports.configs.ReportDefault;
import models.reports.run.ReportRun;
import models.reports.run.RunItem;
import models.system.InputServer;
import models.system.SettingProperty;
import models.system.StoredFile;
import models.users.User;

import play.Logger;
import play.data.DynamicForm;
import play.data.FormFactory;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

/**
 * Controller whose endpoints each return through the inherited response helper, passing NAME as
 * the module label and an error code such as "noerr", "UNAUTH_PERM" or "UNKNOWN".
 */
public class Console extends APIGlobal {

  private final static Logger.ALogger logger = Logger.of(Console.class);

  /**
   * Module label passed to every response call in this controller.
   */
  public static String NAME = "Console";

  /**
   * Used only to bind the remoterun request body into a DynamicForm.
   */
  private final FormFactory formFactory;
  /**
   * Handed to RunJobs.RunInBackground each time a run is started in the background.
   */
  private final DBConnectionLoader dbLoader;

  @Inject
  public Console(
    FormFactory formFactory,
    MessagesApi messages, DBConnectionLoader dbLoader) {
    super(messages);
    this.formFactory = formFactory;
    this.dbLoader = dbLoader;
  }

  /**
   * Requires B2OUTPUT_EXECUTE and answers in JSON; every failure inside is caught and turned into
   * a JSON error response instead of propagating.
   */
  @Authentication(perms = ACLSubject.B2OUTPUT_EXECUTE, response = ResponseType.JSON)
  public Result remoterun(Http.Request req) {

    // Start mark used for the elapsed time logged when the run succeeds.
    long startTime = TextHelper.startTime();
    final String ipAddress = RequestHelper.ipAddress(req);
    logger.info("Received a RemoteRun request from: " + ipAddress + " ...");

    final ObjectNode result = Json.newObject();
    // Bound before the content type is inspected, so the same form is available to the form-data
    // branch.
    final DynamicForm postData = formFactory.form().bindFromRequest(req);

    try {
      User currentUser = AuthAction.getCurrentUser(req);

      ConsoleInput consoleInput = new ConsoleInput(currentUser);

      // A missing content type becomes an empty string, which does not contain "form-data" and so
      // sends the request down the JSON branch.
      String contentType = req.contentType().isPresent() ?
        req.contentType().get() : "";
      logger.debug("ContentType: " + contentType);
      // Substring match, so a value such as "multipart/form-data; boundary=..." selects form
      // parsing.
      if (contentType.contains("form-data")) {
        if (postData == null)
          throw new Exception("Expecting POST/GET data!");
        consoleInput.fillFromFormData(req, postData);
      } else {
        consoleInput.fillFromJson(req);
      }

      RunProcess runProcHelper = new RunProcess();

      Report reportObj = null;
      Company company = null;
      InputServer inputServer = null;

      //Check Licenses
      if (!isValidSys())
        throw new Exception(
          "Your B2Win Suite license has been expired, Contact your administrator for help.");

      // The module license checks apply only to the "b2win" and "mm" run modes; any other mode
      // passes with just the system-wide check above.
      if (consoleInput.runmode.equals("b2win")) {
        if (!hasb2Win())
          throw new Exception(
            "Your B2Win Suite license doesn't have access to use B2Win module!");
        if (isB2WinExpired())
          throw new Exception("Your B2Output App has expired.");
      } else if (consoleInput.runmode.equals("mm")) {
        if (!hasMM())
          throw new Exception(
            "Your B2Win Suite license does not include the Smart Engine module!");
        if (isMMExpired())
          throw new Exception("Your SmartEngine App has expired.");
      }


      // The server record is found or set up from the license, host, agent, system and company
      // sent by the console, and later lookups are keyed on its id.
      inputServer = InputServer.initServer(consoleInput.license,
        consoleInput.hostname, consoleInput.agent, consoleInput.system,
        consoleInput.company);

      /**
       * Make sure the input server is activated
       */

      if (!inputServer.isActivated()) {
        // A server that has never been touched is treated as a first contact: the call succeeds
        // with a runurl to its configuration page instead of failing, while a touched but inactive
        // server is an error.
        if (!inputServer.isTouched()) {
          logger.info("Configuring new input server id: " + inputServer.getId() + ", Host: " +
            consoleInput.hostname);
          result.put("runurl", "/inputservers?inputserverid=" + inputServer.getId());
          return response(req, true, NAME,
            "Configure new input server.",
            result, "noerr");
        } else {
          throw new Exception(
            "This Input Server '" + inputServer.getName() + "' is not activated, contact your administrator to activate it, or go to system -> settings -> Input Servers!");
        }
      }

      // Handled here so a missing read permission on the server returns UNAUTH_PERM at once,
      // before any file conversion or report work.
      try {
        permCheck(req, inputServer, ACLSubject.INPUTSERVER_READ);
      } catch (ACLNoPermissionException e) {
        return response(req, false, NAME, e.getMessage(), result,
          "UNAUTH_PERM");
      }

      // The company code is resolved within the scope of this input server.
      company = Company.getCompanyByCode(inputServer.getId(),
        consoleInput.company);

      // These system checks apply to executedBy, which can be a different user from the
      // authenticated currentUser.
      if (consoleInput.runmode.equals("b2win"))
        permSystemCheck(consoleInput.executedBy, ACLSubject.APPLICATIONS,
          false);
      else if (consoleInput.runmode.equals("mm"))
        permSystemCheck(consoleInput.executedBy, ACLSubject.SMARTENGINE_ACCESS,
          false);

      // Uploaded report files are cleaned before failing, so a request without a report leaves no
      // stored files behind.
      if (consoleInput.report.isEmpty()) {
        consoleInput.cleanReportFiles();
        throw new Exception("You need to fill report!");
      }

      //============================================================
      // Convert if file exists

      if (inputServer.isSAP() || consoleInput.pagelength == 0) {
        // Conversion runs for SAP servers or when no page length was given; the converter works
        // out the page length, for example a pagelength of 0 is replaced by the value it computes.
        TextFileConvert converted = new TextFileConvert(consoleInput.txtFile,
          consoleInput.encoding
        );
        StoredFile convertedStoredFile = converted.convert();
        // The page length is taken from the converter even when it returns no new file, in which
        // case the original text file is kept.
        consoleInput.pagelength = converted.getNewPageLength();
        // The old stored file is purged before the reference is swapped, so its id is still
        // readable for the debug line.
        if (convertedStoredFile != null) {
          consoleInput.txtFile.purgeFile();
          logger.debug("Deleted old text file {}", consoleInput.txtFile.getId());
          consoleInput.txtFile = convertedStoredFile;
        }
      }

      //Convert input file to UTF-8 in setting
      if (SettingProperty.getSettingsBoolean("CONV_TXT_TO_UTF8")) {
        // Runs after the SAP/page-length conversion, so it re-encodes whichever text file is
        // current at this point.
        TextFileConvert converted = new TextFileConvert(consoleInput.txtFile,
          consoleInput.encoding
        );
        StoredFile convertedStoredFile = converted.convertEncoding(
          consoleInput.encoding, "UTF-8"
        );

        if (convertedStoredFile != null) {
          consoleInput.txtFile.purgeFile();
          logger.debug("Deleted old text file {}", consoleInput.txtFile.getId());
          // The pre-conversion encoding is saved before encoding is overwritten, because both
          // later report-file updates and run inputs receive encodingOrig.
          consoleInput.encodingOrig = consoleInput.encoding;
          consoleInput.txtFile = convertedStoredFile;
          consoleInput.encoding = "utf-8";
        }
      }

      /**
       * init Object creating new if it's new report
       * Or if it's defaultid
       * Or update report using action from console
       */

      reportObj = runProcHelper.initReportObject(currentUser,
        consoleInput.action, inputServer, consoleInput,
        company);

      /**
       * Check user cr and mm permission
       */
      try {
        // Both the report ACL for the request user and the system-level execute right of
        // executedBy must pass; either failure returns UNAUTH_PERM.
        permCheck(req, reportObj, ACLSubject.B2OUTPUT_EXECUTE);
        permSystemCheck(consoleInput.executedBy, ACLSubject.B2OUTPUT_EXECUTE,
          false);
      } catch (ACLNoPermissionException e) {
        return response(req, false, NAME, e.getMessage(), result,
          "UNAUTH_PERM");
      }

      // From here on the report's own action is used, so the "config" test below reflects the
      // stored report rather than only what the console sent.
      consoleInput.action = reportObj.getAction();

      //Now determine whether need to open Apps or start Job
      //determine the run Type: Application / JOB

      try {
        //Open the wizard, or SmartEngine configuration if never been saved
        if (!consoleInput.wizardRunMode.isEmpty()) {
          // NomsException is used as a jump: each throw in this block skips job creation and lands
          // in the catch, which returns an open-link response.
          consoleInput.runmode = consoleInput.wizardRunMode;
          throw new NomsException("Opening Wizard for reportid: " + reportObj.getReportid()
            + ", Mode: " + consoleInput.wizardRunMode);
        }

        // In SmartEngine mode a report default that was never saved, or a config action, switches
        // the run mode to "config" so the link opens the configuration screen.
        if (consoleInput.runmode.equals("mm")) {
          ReportDefault reportDefault = reportObj.getReportDefault(company);
          if (!reportDefault.isTouched()) {
            consoleInput.runmode = "config";
            throw new NomsException("Reportid: " + reportObj.getReportid() +
              ", Default: " + reportDefault.getId() + ", never been saved before.");
          } else if (consoleInput.action.equals("config")) {
            consoleInput.runmode = "config";
            throw new NomsException("Its a configure run for reportid: " +
              reportObj.getReportid());
          }
        }

      } catch (NomsException e) {

        // Only config links also need modify rights; an ACLNoPermissionException here is not
        // caught locally and ends in the outer UNAUTH_PERM handler.
        if (consoleInput.runmode.equals("config"))
          permCheck(req, reportObj, ACLSubject.B2OUTPUT_MOD);

        logger.info(e.getMessage());

        // The boolean passed here is true, unlike the false passed on the normal job path further
        // down.
        reportObj = runProcHelper.updateReportFiles(reportObj,
          consoleInput.langid, consoleInput.txtFile, consoleInput.bpfFile,
          consoleInput.rtfFile, true, consoleInput.encodingOrig);

        // The link is built from the report id and the run mode chosen above, such as the wizard
        // mode, "config" or the original mode.
        String runurl = ConsoleHelp.generateInitLink(reportObj.getReportid(),
          consoleInput.executedBy.getUsername(), consoleInput.runmode);

        result.put("runurl", runurl);
        result.put("message", e.getMessage());

        return response(req, true, NAME,
          "Opening Link for Report: " + reportObj.getReport(),
          result, "noerr");
      }

      // Reached only when no wizard or config link was needed.
      reportObj = runProcHelper.updateReportFiles(reportObj,
        consoleInput.langid, consoleInput.txtFile, consoleInput.bpfFile,
        consoleInput.rtfFile, false, consoleInput.encodingOrig);

      String resultMsg = "";
      String runType = "b2win";

      // Switches mode: each command split from cmd becomes its own run and background job, and a
      // failing command is logged and skipped so the rest still run.
      if (consoleInput.runmode.equals("b2win") && consoleInput.isAutoMode) {
        //Handle multiple runs for Switches

        List<String> outputCommandsList = runProcHelper.splitOutputCommand(consoleInput.cmd);
        // Counters are summed over the loop; lastrunid and downloadAction end up holding the
        // values of the last command that succeeded.
        int totalJobs = outputCommandsList.size();
        int totalsuccess = 0;
        long lastrunid = 0;
        String downloadAction = "";
        String lastError = "";

        logger.info("Checking if the user " + consoleInput.executedBy.getUsername() + " is activated ...");
        AuthAction.checkActivation(consoleInput.executedBy);

        logger.info("Started Switches mode, total commands: " + totalJobs + " ...");
        for (int i = 0; i < totalJobs; ++i) {
          int index = i + 1;
          try {
            String command = outputCommandsList.get(i);
            logger.info("Running job run #{}/{}, Command: {} ...",
              index, totalJobs, command
            );

            ReportRunInput newInput = runProcHelper.createReportRunInput(
              consoleInput, reportObj, consoleInput.runmode,
              currentUser, inputServer, consoleInput.executedBy, company,
              consoleInput.langid, consoleInput.description, consoleInput.txtFile, consoleInput.bpfFile,
              consoleInput.rtfFile, consoleInput.encoding, consoleInput.encodingOrig, command,
              ipAddress
            );
            // A new run is created for each command; its logger is closed in the inner finally
            // even when starting the job fails.
            ReportRun newRun = ConsoleHelp.ProcessRemoteRun(newInput);

            try {
              newRun.logger().info("Running job from automode with command: '{}', running it now ...",
                command);
              // The run input can carry a different executing user than the console asked for;
              // when ids differ, the new user is adopted and its activation is checked before the
              // job starts.
              if (newInput.getExecutedBy().getId() != consoleInput.executedBy.getId()) {
                consoleInput.executedBy = newInput.getExecutedBy();
                logger.info("Executed by change - Checking if the user " +
                  consoleInput.executedBy.getUsername() + " is activated ...");
                AuthAction.checkActivation(consoleInput.executedBy);
              }
              // Unlike the single-run path, the client IP stored in the run input is passed on
              // here.
              RunJobs.RunInBackground(dbLoader, newInput.getIp(), newRun.getRunid(),
                consoleInput.executedBy
              );
              consoleInput.executedBy.addActivity(ActivityAction.CREATE_EXECUTE_RUN, newRun.getRunid(),
                String.valueOf(newRun.getRunid()), newRun.getData().getCommand());

              logger.info("Finished Running job run #" + index + "/" + totalJobs + ".");
              totalsuccess++;
              lastrunid = newRun.getRunid();
              downloadAction = newRun.getDefault().getBDistribute().switchesDownloadAction();
            } finally {
              newRun.closeLogger();
            }
          } catch (Exception e) {
            // Only the last failure message is kept; with three commands of which two fail, just
            // the second failure's text survives.
            lastError = e.getMessage();
            logger.error("Failed while Running job run #" + index + "/" + totalJobs + "!", e);
          }
        }

        //Result object
        result.put("newid", lastrunid);
        result.put("automode", true);
        result.put("download", downloadAction);

        // Failure is raised only when a single command was sent and it failed; with several
        // commands, for example 0 of 3 succeeding, the response still succeeds with "Finished
        // Running 0/3 jobs.".
        if (totalJobs == 1 && totalsuccess == 0) {
          throw new Exception(lastError);
        }

        resultMsg = "Finished Running " + totalsuccess + "/" + totalJobs + " jobs.";
        assert currentUser != null;
        currentUser.addActivity(ActivityAction.EXECUTE_AUTOMODE, 0L, String.valueOf(totalJobs), resultMsg);

      } else {

        try {
          // Defaults for the response: no automatic start and an empty runurl unless a branch
          // below sets them.
          boolean automode = false;
          String runurl = "";
          String linkrunmode = "";
          boolean generateLink = false;

          //Initiating the ReportRun Object
          ReportRunInput newInput = runProcHelper.createReportRunInput(
            consoleInput, reportObj, consoleInput.runmode,
            currentUser, inputServer, consoleInput.executedBy, company,
            consoleInput.langid, consoleInput.description, consoleInput.txtFile, consoleInput.bpfFile,
            consoleInput.rtfFile, consoleInput.encoding, consoleInput.encodingOrig, consoleInput.cmd,
            RequestHelper.ipAddress(req)
          );

          // Single run path: one run is built from the full cmd string instead of split commands.
          ReportRun newRun = ConsoleHelp.ProcessRemoteRun(newInput);

          if (newRun != null) {
            try {
              //Determine the need of run JOB immediately
              //OR opens the application

              newRun.logger().info(
                "Checking if the user " + consoleInput.executedBy.getUsername() +
                  " is activated ...");
              // The activated user returned by checkActivation replaces executedBy, so later calls
              // use that returned object.
              consoleInput.executedBy = AuthAction.checkActivation(consoleInput.executedBy);

              if (newInput.getExecutedBy().getId() != consoleInput.executedBy.getId()) {
                consoleInput.executedBy = newInput.getExecutedBy();
                newRun.logger().info("Executed by change - Checking if the user " +
                  consoleInput.executedBy.getUsername() + " is activated ...");
                consoleInput.executedBy = AuthAction.checkActivation(consoleInput.executedBy);
              }

              // In B2Win mode an auto-mode run starts immediately, while a manual run gets a link
              // so the user can open the application.
              if (newRun.isB2WMode()) {
                if (newRun.getData().isAutoMode()) {
                  // B2Win JOB will start Immediately
                  automode = true;
                  newRun.logger().info(
                    "Job is set with automode, running it now ..."
                  );
                  // The IP passed to the background job is null here, whereas the SmartEngine
                  // branch passes the request IP.
                  RunJobs.RunInBackground(dbLoader, null, newRun.getRunid(),
                    consoleInput.executedBy
                  );

                  consoleInput.executedBy.addActivity(ActivityAction.CREATE_EXECUTE_RUN,
                    newRun.getRunid(), String.valueOf(newRun.getRunid()), newRun.getData().getCommand());
                } else {
                  // Link should be created for b2win
                  linkrunmode = "b2win";
                  generateLink = true;
                }
              } else {
                // Any run that is not B2Win mode is treated as SmartEngine and is always started
                // in the background; the send mode only decides whether a link is also returned.
                ReportDefault repDefObj = newRun.getDefault();
                //OR SmartEngine Mode

                newRun.logger().info("Checking if the user " +
                  consoleInput.executedBy.getUsername() + " is activated ...");
                consoleInput.executedBy = AuthAction.checkActivation(consoleInput.executedBy);

                runType = "mm";
                RunJobs.RunInBackground(dbLoader, RequestHelper.ipAddress(req),
                  newRun.getRunid(), consoleInput.executedBy
                );
                // Only one-by-one distribution needs the user to follow a link; other send modes
                // report automode true and return no URL.
                if (!repDefObj.getBDistribute().isModeOneByOne()) {
                  automode = true;
                  newRun.logger().info(
                    "It's a SmartEngine: " + repDefObj.getBDistribute().getSendMode() + ", won't open any url."
                  );
                } else {
                  linkrunmode = "mm";
                  generateLink = true;
                }
              }

              // The link points at the run id and the run's login user, with linkrunmode set to
              // "b2win" or "mm" by the branches above.
              if (generateLink) {

                runurl = ConsoleHelp.generateInitLink(newRun.getRunid(),
                  newRun.getLoginUser(), linkrunmode
                );
                newRun.logger().info(
                  "Sending run URL with the mode: " + linkrunmode + ", to connector ..."
                );
              }

            } finally {
              newRun.closeLogger();
            }
          }
          //Result
          result.put("newid", newRun.getRunid());
          // runurl stays empty when no link was generated, which together with automode tells the
          // client whether to open anything.
          result.put("runurl", runurl);
          result.put("automode", automode);


          resultMsg = "Finished creating run #" + newRun.getRunid() + ".";

        } catch (Exception e) {
          logger.error("Failed while creating run!", e);
          // Stored input files are cleaned on any failure here before the exception is rethrown to
          // the outer handler.
          consoleInput.cleanReportFiles();
          throw e;
        }
      }

      // Stays "b2win" for switches mode and B2Win runs; only the SmartEngine branch changes it to
      // "mm".
      result.put("runtype", runType);

      logger.info("Console - run() - Message: '" + resultMsg
        + "'. (Took: " + TextHelper.endTime(startTime) + ")");
      return response(req, true, NAME, resultMsg,
        result, "noerr");

    } catch (ACLNoPermissionException e) {
      logger.error("Console - No permission error: " + e.getMessage());
      return response(req, false, NAME, e.getMessage(), result,
        "UNAUTH_PERM");
    } catch (Exception e) {
      // Generic failures are reported with code "UNKNOWN", and the exception is passed along to
      // the response helper.
      logger.error("Console - Failed with error: " + e.getMessage(), e);
      return response(req, false, NAME, e.getMessage(), result,
        "UNKNOWN", e);
    }
  }


  /**
   * Entry reached with a timestamp, two tokens, an id and a user name in the route; uid is a run
   * id, or a report id when runmode is "config".
   */
  @Authentication(response = ResponseType.JSON, silent = true)
  public Result initrun(Http.Request req, final long timestamp,
                        final String mainToken,
                        final String userToken,
                        final long uid,
                        String userName,
                        final String runmode
  ) {

    //Fix Username
    Http.Session session = req.session();
    // Lower-cased first, so the token check, user lookup and logged-in comparison all use the same
    // form of the name.
    userName = userName.toLowerCase();
    // The full request URI is encoded so that password reset and login pages can send the user
    // back to this same entry afterwards.
    final String encodedUrl = URLEncoder.encode(req.uri(), java.nio.charset.StandardCharsets.ISO_8859_1);
    // Passwords Check
    try {
      // Both token checks must pass before any user is created or logged in; any exception they
      // raise ends in the generic catch and shows the login page with its message.
      Passwords.checktoken(timestamp, mainToken, uid);
      Passwords.checkUsertoken(timestamp, userToken, userName);

      User loggedUser = ConsoleHelp.createAutoUser(userName);

      // A user still needing configuration is sent to set a new password first, with a fresh pass
      // key and this URI as the return target.
      if (loggedUser.isNeedConfig()) {
        loggedUser.generateNewPassKey();
        return redirect(controllers.user.routes.ResetPassword.newpass(loggedUser.getId(), loggedUser.getNewpasskey()) + "?redirect=" + encodedUrl);
      }

      // An existing session for the same user is reused as is; a session for another user is
      // logged out before the new login below.
      if (AuthAction.isLoggedIn(req)) {
        User user = AuthAction.getCurrentUser(req);
        if (user != null && user.getUsername().equals(userName)) {
          logger.info("Already logged in with the user: " + user.getUsername());
          return initRunOpenApps(req, runmode, session, uid, encodedUrl);
        } else if (user != null) {
          req = AuthAction.logoutUser(req, user);
          logger.info("Already logged in with a different user: " + user.getUsername() + ", user was logged out.");
        }
      }

      // A session UUID is made only when missing, and the login record is tied to it before the
      // user id is stored in the session.
      session = SessionStorage.generateUUIDIfNotExists(session);
      UUID sessionUUID = SessionStorage.getUUID(session);
      // All good. Add the user to session + DB
      req = AuthAction.AddUserLogin(req, sessionUUID, loggedUser, true, encodedUrl);
      session = SessionStorage.setUserId(session, loggedUser.getId());

      logger.info("Access granted to the run from user: " + userName);
      // The login state is checked again after the login call; if the request still reads as
      // logged out, the login page is shown instead of redirecting.
      if (AuthAction.isLoggedIn(req)) {
        return initRunOpenApps(req, runmode, session, uid, encodedUrl);
      } else {
        logger.error("Console - initrun - Access granted to the run from user: " + userName + ", but still logged out");
        return AuthAction.displayLogin(req, encodedUrl, false, "Failed to login, try again");
      }

    } catch (UserSessionException e) {
      // Raised when the user already has an open session elsewhere; the message names the other
      // session's IP and the kill URL is flashed as "killurl" for the login page.
      String userMessage = "Session already opened from another ip or browser for the user " + userName + ", " +
        "you can login with different user or kill the current user session that is opened from ip: " + e.ip + " to continue."
        ;

      logger.error("Console - initrun - Exception - Session already opened for " +
        userName + ", User msg: {}", userMessage);

      return AuthAction.displayLogin(req,
        encodedUrl, false, userMessage).flashing(
        "killurl", e.killSessionURL);
    } catch (Exception e) {
      e.printStackTrace();
      return AuthAction.displayLogin(req,
        encodedUrl, false, e.getMessage());
    }
  }

  /**
   * Builds the final redirect to the applications page with the given session attached; any
   * failure falls back to the login page with the error message.
   */
  private Result initRunOpenApps(Http.Request req, String runmode, Http.Session session, long uid, String encodedUrl) {
    try {
      // Config mode skips the run lookup entirely and opens the configuration view with uid as the
      // report id and mode "mm".
      if (runmode.equals("config")) {
        return redirect(controllers.routes.Apps.index() + "?reportid=" + uid + "&action=config&mode=mm").withSession(session);
      }

      ReportRun run = ReportRun.getbyid(uid);
      if (run == null) {
        logger.error("Console - initrun - Failed to find runid: " + uid);
        throw new Exception("Failed to find runid: " + uid);
      }

      // The run must exist and pass hasRunPermission before any redirect is built.
      if (!hasRunPermission(req, run, true))
        throw new Exception("You don't have permission to use " + runmode + "!");

      // At most one extra parameter is added: "&cr=" with the run's cr when it is non-empty,
      // otherwise "&defaultid=" with the run's default id for an auto-mode run without action,
      // otherwise nothing.
      String appendurl = "";
      if (!run.getData().getCr().isEmpty())
        appendurl = "&cr=" + run.getData().getCr();
      else if (run.getData().isAutoModeNoAction())
        appendurl = "&defaultid=" + run.getDefaultId();

      return redirect(controllers.routes.Apps.index() + "?runid=" + uid + "&action=erp" + appendurl).withSession(session);

    } catch (Exception e) {
      e.printStackTrace();
      return AuthAction.displayLogin(req,
        encodedUrl, false, e.getMessage());
    }
  }


  /**
   * Read-only status poll that needs B2OUTPUT_READ and answers in JSON.
   */
  @Authentication(perms = ACLSubject.B2OUTPUT_READ, response = ResponseType.JSON)
  public Result run_status(Http.Request req) {

    final ObjectNode result = Json.newObject();
    // Stays 0 when the parameter is absent, which sends the request to the "No runid specified!"
    // reply; any value not above 0 does the same.
    long runid = 0;

    if (RequestHelper.hasParam(req, "runid")) {
      runid = RequestHelper.getParamLong(req, "runid");
    }
    if (runid > 0) {
      ReportRun run = ReportRun.getbyid(runid);
      if (run != null) {

        // Permission is checked against the run's report, so anyone allowed to read the report can
        // poll its runs.
        try {
          permCheck(req, run.getReport(), ACLSubject.B2OUTPUT_READ);
        } catch (ACLNoPermissionException e) {
          return response(req, false, NAME, e.getMessage(), result,
            "UNAUTH_PERM");
        }

        // The files array is always set in the result and stays empty until the run is finished.
        final ArrayNode outputFiles = Json.newArray();
        result.put("convstatus", run.getStatus());
        result.put("completed", run.isFinished());
        result.put("mode", run.getRunMode());
        result.put("viewlog", run.logFileUrl());

        // Output files and per-item logs are listed only once the run is finished.
        if (run.isFinished()) {

          final List<RunItem> runItems = run.getRunItems();
          for (final RunItem item : runItems) {
            ObjectNode fileNode = Json.newObject();
            final StoredFile fileObj = item.getOutputFile();
            // Items without an output file still get an entry that carries only their logs.
            if (fileObj != null) {
              fileNode.put("url", fileObj.fileURL());
              fileNode.put("name", fileObj.getFileName());
            }
            fileNode.set("logs", Json.toJson(item.getAdminLog().getLogLines()));
            outputFiles.add(fileNode);
          }
        }
        result.set("files", outputFiles);

        // The run's progress message becomes the response message, so pollers can show progress
        // before completion.
        return response(req, true, NAME, run.getProgressMsg(), result, "noerr");
      } else
        return response(req, false, NAME, "Can't find ReportRun!", result, "UNKNOWN");
    }

    return response(req, false, NAME, "No runid specified!", result, "UNKNOWN");
  }

}
