/*
 * Starts a database backup on a background BackupWorker thread and answers at once with where the
 * output and log file will go. A caller on the same machine is admitted directly. Any other caller
 * must be logged in and also hold system-modify permission. Every rejection or validation failure
 * is thrown as an exception and turned into a 400 response carrying its message. The uid, path and
 * keepfor parameters shape a BackupConfig. A second start is refused while ThreadHelper reports a
 * "Backup" thread running.
 */
package controllers.api;

import com.google.common.base.Strings;
import com.draradex.core.helpers.AppConfig;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.core.helpers.ThreadHelper;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.backup.BackupConfig;
import com.draradex.noms.backup.BackupWorker;
import com.draradex.workflow.engine.core.manager.WorkFlowFactory;

import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;

import play.Logger;
import play.i18n.MessagesApi;
import play.mvc.Http;
import play.mvc.Result;

public class SystemBackup extends APIGlobal {

    private static final Logger.ALogger logger = Logger.of(SystemBackup.class);

    public static String NAME = "SystemBackup";
    /**
     * Only handed to each BackupWorker; the controller itself never calls it.
     */
    private final WorkFlowFactory workFlowFactory;

    @Inject
    public SystemBackup(MessagesApi messages, WorkFlowFactory workFlowFactory) {
        super(messages);
        this.workFlowFactory = workFlowFactory;
    }

    @Authentication(response = ResponseType.JSON, silent = true)
    public Result backup(Http.Request req) {
        logger.debug("Got request from: " + RequestHelper.ipAddress(req));
        // A same-machine caller skips both the login check here and the permission check below.
        boolean isLocalhost = RequestHelper.isSameMachine(req);
        if (!isLocalhost && !AuthAction.isLoggedIn(req)) {
            // A non-local caller without a session gets the login response rather than an error.
            return AuthAction.displayLogin(req, null, true, "");

        }
        try {
            // The database type is checked before permissions, so a logged-in caller without
            // permission still sees these messages.
            if (AppConfig.isOracle()) {
                throw new Exception("Backup doesn't support Oracle DB for now.");
            }
            if (AppConfig.isMSSQL()) {
                throw new Exception("Backup doesn't support Microsoft SQL Server for now.");
            }

            if (!isLocalhost && !permSystemCheck(req, ACLSubject.SYSTEM_MOD, true)) {
                throw new Exception("You need permission!");
            }

            // Only one backup may run at a time; a second request gets a 400 instead of waiting.
            if (ThreadHelper.isThreadRunning("Backup")) {
                throw new Exception("Another backup thread is currently running!");
            }
            // Second-resolution timestamp used as the default uid, so two runs without uid in the
            // same second get the same identifier.
            String timeStamp = new SimpleDateFormat("yyyy.MM.dd.HH.mm.ss").format(new Date());

            /* Usage: ?uid=ID&path=c:\backups\&keepfor=10 */
            String uniqueId = RequestHelper.hasParam(req, "uid") ? RequestHelper.getParamString(req, "uid") : timeStamp;
            String path = RequestHelper.hasParam(req, "path") ? RequestHelper.getParamString(req, "path") : "";
            // keepfor defaults to 30 and is reported back to the caller as days of history kept.
            int keepFor = RequestHelper.hasParam(req, "keepfor") ? RequestHelper.getParamInteger(req, "keepfor") : 30;

            // path has no default: an absent parameter becomes an empty string and fails here.
            if (Strings.isNullOrEmpty(path)) {
                throw new Exception("You should specify a path in the b2win suite server, for example: ?path=c:\\backups\\");
            }
            // Only existence is checked, so the path must already exist on the server's file
            // system.
            if (!java.nio.file.Files.exists(Paths.get(path))) {
                throw new Exception("Cannot start backup process on '" + path + "', Path does not exist");
            }

            logger.info("Starting, Path: " + path + ", UID: " + uniqueId);
            BackupConfig config = new BackupConfig(uniqueId, path);
            config.setKeepFor(keepFor);
            config.setPath(path);

            // Read before the worker starts, so the response can report the log location.
            String logFilePath = config.getLogPath();

            BackupWorker bkpThread = new BackupWorker(config, workFlowFactory);
            // start() returns immediately, so the backup's outcome never reaches this response and
            // is only written to the log file.
            bkpThread.start();

            /* Create and send response */
            return ok("Backup started, output to file: '" + path
                    + "' will be created when finished, Log file: '" + logFilePath
                    + "', Keeping history for: " + keepFor + " days."
            );

        } catch (Exception e) {
            logger.error(e.getMessage());
            // Every failure above, including permission and validation, becomes a 400 whose body
            // is the exception text.
            return badRequest(e.getMessage());

        }

    }

}
