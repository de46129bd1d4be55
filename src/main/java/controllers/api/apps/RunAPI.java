/*
 * Serves the JSON endpoints that execute, abort, prepare and create report runs. Most endpoints
 * load a ReportRun by id (createRun starts from a report id), check the caller's run permission,
 * read the JSON body and pass it to updateDefault, which attaches a temporary ReportDefault to the
 * run, marks the caller as executor, saves the run and exports the default. After that the run is
 * either handed to RunJobs.RunInBackground, prepared through RunTransform.init, or created anew
 * through ConsoleHelp.ProcessRemoteRun. Every endpoint answers through the inherited response
 * method with a success flag, a message, the shared result node and a code such as "noerr",
 * "PERMERR" or "UNKNOWN".
 */
package controllers.api.apps;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.StoredFileLabel;
import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.console.ConsoleHelp;
import com.draradex.noms.app.console.RunProcess;
import com.draradex.noms.app.dbcon.DBConnectionLoader;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.ReportRunInput;
import com.draradex.noms.app.helpers.ReportRunLocker;
import com.draradex.noms.engine.jobs.RunItemThreads;
import com.draradex.noms.engine.jobs.RunJobs;
import com.draradex.noms.engine.jobs.RunTransform;

import javax.inject.Inject;

import models.Company;
import models.acl.defines.ACLSubject;
import models.reports.Report;
import models.reports.configs.ReportDefault;
import models.reports.run.ReportRun;
import models.reports.run.ReportRunSrc;
import models.reports.run.RunItem;
import models.system.InputServer;
import models.system.StoredFile;
import models.users.User;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class RunAPI extends APIGlobal {

    /**
     * Class-wide logger, used for failures logged outside a run's own log; per-run messages go
     * through run.logger().
     */
    private final static Logger.ALogger logger = Logger.of(RunAPI.class);
    /**
     * Passed as the source name to every response call in this controller.
     */
    public static String NAME = "RunAPI";

    /**
     * Injected connection loader, passed on to RunJobs.RunInBackground and RunTransform.init.
     */
    public final DBConnectionLoader dbLoader;
    
    @Inject
    public RunAPI(MessagesApi messages,
                  DBConnectionLoader dbLoader) {
        super(messages);
        this.dbLoader = dbLoader;
    }

    /**
     * Builds the temporary default for a run from JSON and returns the same run object after
     * saving it. The execute endpoint passes only the "defaultobj" subnode, while
     * prepareTransform, createRun and createCopyRun pass the whole request body. A default that
     * exists but is not temporary leaves editdefid at 0, so it is not the id handed to CreateEdit.
     */
    private ReportRun updateDefault(Http.Request req, ReportRun run, JsonNode jsonData) throws Exception {
        long editdefid = 0;
        // This user becomes the run's executedby value further down.
        User currentUser = AuthAction.getCurrentUser(req);

        ReportDefault newDefault = run.getDefault();

        // Reuse the existing temporary default, otherwise create a new one
        if (newDefault != null && newDefault.isTmp()) {
            editdefid = newDefault.getId();
        }
        run.logger().info("Creating temporary report default from JSON input data ...");
        Company company = run.getCompanyObject();

        // The default is created with type "tmp" and a name built from the run id; for run 42 the
        // name is "Tmp run #42".
        newDefault = ReportDefault.CreateEdit(editdefid, run.getRunMode(), "tmp",
                "Tmp run #" + run.getRunid(),
                run.getReport(), company, currentUser, jsonData);

        run.logger().info("Temporary default object created with id #" + newDefault.getId());
        run.setExecutedby(currentUser);
        run.logger().info("Changed executed by to user: " + currentUser.getUsername());
        run.setReportDefault(newDefault);
        // The run is saved with the new default before the default is exported to file.
        run.save();

        //Export defaults to file
        ConsoleHelp.exportDefault(run, newDefault);

        return run;
    }

    @Authentication(response = ResponseType.JSON)
    public Result execute(Http.Request req, long runid) {
        final ObjectNode result = Json.newObject();
        ReportRun run = ReportRun.getbyid(runid);
        if (run != null) {
            User currentUser = AuthAction.getCurrentUser(req);
            
            RunItem runItem = null;
            run.logger().info("---------------------------");
            run.logger().info("Start new execute ...");
            try {
                
                // The permission check comes before the body is read, so a caller without
                // permission changes nothing on the run.
                if (!hasRunPermission(req, run, true))
                    return response(req, false, NAME, "You don't have permission to execute!", result, "PERMERR");

                // A body that is JSON but not an object makes this cast throw ClassCastException,
                // which the catch below turns into an "UNKNOWN" response.
                ObjectNode jsonData = (ObjectNode) req.body().asJson();
                if (jsonData == null) throw new Exception("Console - createrun - Expecting Json data!");

                // "defaultobj" is optional; without it the run keeps whatever default it already
                // has.
                if (jsonData.hasNonNull("defaultobj")) {
                    updateDefault(req, run, jsonData.get("defaultobj"));
                }

                // Only the first item of the run receives the "runItem" changes and the
                // executed-by user; a run without items skips this block.
                runItem = run.getFirstItem();
                if (runItem != null) {
                    if (jsonData.hasNonNull("runItem")) {
                        RunItems.updateRunItem(jsonData.get("runItem"), runItem);
                    }
                    runItem.setExecutedby(currentUser);
                    runItem.save();
                }

                // A run that was in auto mode has the flag and its command cleared, so the saved
                // state no longer marks it as automatic once it has been executed from here.
                if (run.getData().isAutoMode()) {
                    run.getData().setAutoMode(false);
                    run.getData().setCommand("");
                    run.logger().info("Job was run from automode, setting it to automode = false now.");
                }

                // Saved before RunInBackground, which receives only the run id, so the changes
                // above are stored before the background job is started.
                run.save();

                RunJobs.RunInBackground(dbLoader,
                        RequestHelper.ipAddress(req),
                        run.getRunid(), currentUser);

                assert currentUser != null;
                // Records the execution as a user activity, with the run id given both as a number
                // and as a string.
                currentUser.addActivity(ActivityAction.EXECUTED_RUN, 0,
                        runid, String.valueOf(runid));

                return response(req, true, NAME, "Run executed successfully", result, "noerr");

            } catch (Exception e) {
                e.printStackTrace();
                run.logger().error("Failed to run b2win: " + e.getMessage(), e);
                return response(req, false, NAME, "Failed to run b2win: " + e.getMessage(), result, "UNKNOWN");
            }
        }
        return response(req, false, NAME, "Failed to find runid: " + runid, result, "UNKNOWN");
    }


    @Authentication(response = ResponseType.JSON)
    public Result abort(Http.Request req, long runid) {
        final ObjectNode result = Json.newObject();
        ReportRun run = ReportRun.getbyid(runid);
        if (run != null) {

            try {

                if (!hasRunPermission(req, run, true))
                    return response(req, false, NAME, "You don't have permission to execute abort!", result, "PERMERR");

                if (run.isFinished()) {
                    result.put("finished", true);
                    return response(req, true, NAME, "Job " + runid + " already finished, can't be aborted.", result, "noerr");
                }

                // Runs in MM mode skip the status test, so they reach the abort step whatever
                // their status string is.
                if (!run.isMMMode() && !run.getStatus().equals("running")) {
                    return response(req, true, NAME, "Run " + runid + " is not running!", result, "noerr");
                }

                result.put("finished", false);
                RunItemThreads.AbortAll(run);
                // The lock is released by run id after every item thread has been asked to abort.
                ReportRunLocker.unlock(runid);
                return response(req, true, NAME, "Run " + runid + " Stopped successfully", result, "noerr");

            } catch (Exception e) {
                e.printStackTrace();
                run.logger().error("Failed to run b2win: " + e.getMessage());
                return response(req, false, NAME, "Failed to run b2win: " + e.getMessage(), result, "UNKNOWN");
            } finally {
                run.closeLogger();
            }
        }
        return response(req, false, NAME, "Failed to find runid: " + runid, result, "UNKNOWN");
    }

    @Authentication(response = ResponseType.JSON)
    public Result prepareTransform(Http.Request req, long runid) {
        final ObjectNode result = Json.newObject();
        ReportRun run = ReportRun.getbyid(runid);

        if (run != null) {
            try {

                if (!hasRunPermission(req, run, true))
                    return response(req, false, NAME, "You don't have permission to execute prepareTransform!", result, "PERMERR");

                ObjectNode jsonData = (ObjectNode) req.body().asJson();
                if (jsonData == null) throw new Exception("Console - createrun - Expecting Json data!");
                run = updateDefault(req, run, jsonData);
                RunItem runItem = RunTransform.init(dbLoader, run);
                result.set("item", Json.toJson(runItem));

                return response(req, true, NAME, "Reportrun " + runid + " prepared successfully.", result, "noerr");

            } catch (Exception e) {
                logger.error("prepareTransform", e);
                run.logger().error("Failed to run b2win: " + e.getMessage());
                return response(req, false, NAME, "Failed to run b2win: " + e.getMessage(), result, "UNKNOWN");
            } finally {
                run.closeLogger();
            }
        }
        return response(req, false, NAME, "Failed to find runid: " + runid, result, "UNKNOWN");
    }
    
    @Authentication(response = ResponseType.JSON)
    public Result createRun(Http.Request req, int reportid) throws ACLNoPermissionException {
          final ObjectNode result = Json.newObject();
          permSystemCheck(req, ACLSubject.SMARTENGINE_ACCESS, false);
         
          String runmode = RequestHelper.hasParam(req, "mode")?RequestHelper.getParamString(req, "mode"):"b2win";
          String companyCode = RequestHelper.hasParam(req, "company")?RequestHelper.getParamString(req, "company"):"";
          String langId = RequestHelper.hasParam(req, "lang")?RequestHelper.getParamString(req, "lang"):"";
          long fromRunId = RequestHelper.hasParam(req, "fromrunid")?RequestHelper.getParamLong(req, "fromrunid"):0;   
          
          try {
              
            final User currentUser = AuthAction.getCurrentUser(req);
    
            RunProcess runProcHelper = new RunProcess();
            Report reportObj = Report.getbyid(reportid);
            permCheck(req, reportObj, ACLSubject.B2OUTPUT_READ);
         
            // The company is looked up by code on the report's input server; without a "company"
            // parameter the empty code is used.
            Company company = Company.getCompanyByCode(reportObj.getInputServerId(), companyCode);
            permCheck(req, company, ACLSubject.COMPANY_READ);

            if (company == null)
                throw new Exception("No company was found with the code: " + companyCode);
            
            StoredFile txtFile = null;
            StoredFile bpfFile = null;
            StoredFile rtfFile = null;
            
            // A positive fromrunid takes the source files from that earlier run, after a run
            // permission check on it; otherwise they come from the report itself. For each of the
            // TXT, BPF and RTF files that is present, createCopy is called with the REPORTRUN
            // label, and any missing file stays null.
            if (fromRunId > 0) {
                ReportRun fromRun = ReportRun.getbyid(fromRunId);
                if (!hasRunPermission(req, fromRun, true))
                    return response(req, false, NAME, "You don't have permission to load files from run " + fromRunId + "!", result, "PERMERR");
                if (fromRun.getRepTXTfile() != null) txtFile = fromRun.getRepTXTfile().createCopy(StoredFileLabel.REPORTRUN);
                if (fromRun.getRepBPFfile() != null) bpfFile = fromRun.getRepBPFfile().createCopy(StoredFileLabel.REPORTRUN);
                if (fromRun.getRepRTFfile() != null) rtfFile = fromRun.getRepRTFfile().createCopy(StoredFileLabel.REPORTRUN);
            } else {
                if (reportObj.getRepfile() != null) txtFile = reportObj.getRepfile().createCopy(StoredFileLabel.REPORTRUN);
                if (reportObj.getRepBPFfile() != null) bpfFile = reportObj.getRepBPFfile().createCopy(StoredFileLabel.REPORTRUN);
                if (reportObj.getRepRTFfile() != null) rtfFile = reportObj.getRepRTFfile().createCopy(StoredFileLabel.REPORTRUN);
            }

            // The caller is passed in two separate user positions, and the encodings come from the
            // report object and its data.
            ReportRunInput newInput = runProcHelper.createReportRunInput(null, reportObj, 
                                        runmode, 
                                        currentUser, 
                                        reportObj.getInputServer(), 
                                        currentUser, 
                                        company,
                                        langId, 
                                        reportObj.getName(), 
                                        txtFile, 
                                        bpfFile,
                                        rtfFile, 
                                        reportObj.getEncoding().getCode(), 
                                        reportObj.getData().getEncodingOrig(), "", 
                                        RequestHelper.ipAddress(req));
            
            // Runs created here are marked as ERP source with a fixed comment, whereas
            // createCopyRun uses LOCAL.
            newInput.setSource(ReportRunSrc.ERP);
            newInput.setComment("Created manually from UI.");
        
            // A null run from ProcessRemoteRun produces the "Failed to create a run!" response
            // without reading the body.
            ReportRun newRun = ConsoleHelp.ProcessRemoteRun(newInput);
            if (newRun != null){
                try {
                    newRun.logger().info("RunAPI - This run was created from edit report UI.");
                    if (fromRunId > 0) {
                        newRun.logger().info("RunAPI - Report files loaded from runid: " + fromRunId);
                    } else {
                        newRun.logger().info("RunAPI - Report files loaded from ReportID: " + reportObj.getReportid());
                    }
                    // The body is read only after the run already exists; if it is missing, the
                    // exception passes through the inner finally, which closes the logger, and the
                    // outer catch reports the failure.
                    ObjectNode jsonData = (ObjectNode) req.body().asJson();
                    if (jsonData == null) throw new Exception("Console - createrun - Expecting Json data!");
                    newRun = updateDefault(req, newRun, jsonData);

                    // Runs in MM mode are started in the background at once; other runs are not
                    // started here and only get the caller set as executor on their first item.
                    if (newRun.isMMMode()) {
                        RunJobs.RunInBackground(dbLoader, RequestHelper.ipAddress(req), newRun.getRunid(), currentUser);
                    } else {
                        newRun.getFirstItem().setExecutedby(currentUser);
                        newRun.getFirstItem().save();
                        newRun.logger().info("RunAPI - Setting executed by to: " + currentUser.getUsername());
                    }
                    // Serialised inside the try, after updateDefault, so the returned JSON
                    // includes the temporary default and executor changes.
                    result.set("run", Json.toJson(newRun));
                } finally {
                    newRun.closeLogger();
                }
                return response(req, true, NAME, "Run was created from createRun " + reportid + ", with the id: " + newRun.getRunid() + ", successfully", result, "noerr");
            } else {
                return response(req, false, NAME, "Failed to create a run!", result, "UNKNOWN");
            }
            
        } catch (Exception e) {
            logger.error("Failed to createRun for reportid: " + reportid + ", Error: " + e.getMessage(), e);
            return response(req, false, NAME, "Failed to createRun for reportid: " + reportid + ", Error: " + e.getMessage(), result, "UNKNOWN");
        }

    }

    @Authentication(response = ResponseType.JSON)
    public Result createCopyRun(Http.Request req, long runid) throws ACLNoPermissionException {
        final ObjectNode result = Json.newObject();
        ReportRun origRun = ReportRun.getbyid(runid);
        String companyCode = RequestHelper.hasParam(req, "company")?RequestHelper.getParamString(req, "company"):"";
        try {
            User currentUser = AuthAction.getCurrentUser(req);

            // The permission check on the original run comes before any of its fields or files are
            // used.
            if (!hasRunPermission(req, origRun, true))
                return response(req, false, NAME, "You don't have permission to execute createCopyRun!", result, "PERMERR");

            RunProcess runProcHelper = new RunProcess();
            InputServer inputServer = InputServer.getbyid(origRun.getInputserverid());
            Company company = Company.getCompanyByCode(inputServer.getId(), companyCode);

            // A missing company throws before the input server and company read checks run.
            if (company == null) throw new Exception("No company was found with the code: " + companyCode);
            permCheck(req, inputServer, ACLSubject.INPUTSERVER_READ);
            permCheck(req, company, ACLSubject.COMPANY_READ);

            StoredFile txtFile = null;
            StoredFile bpfFile = null;
            StoredFile rtfFile = null;

            // As in createRun, createCopy is called for each stored file the original run has, and
            // files it lacks stay null.
            if (origRun.getRepTXTfile() != null) txtFile = origRun.getRepTXTfile().createCopy(StoredFileLabel.REPORTRUN);
            if (origRun.getRepBPFfile() != null) bpfFile = origRun.getRepBPFfile().createCopy(StoredFileLabel.REPORTRUN);
            if (origRun.getRepRTFfile() != null) rtfFile = origRun.getRepRTFfile().createCopy(StoredFileLabel.REPORTRUN);

            ReportRunInput newInput = runProcHelper.createReportRunInput(null, origRun.getReport(),
                    origRun.getRunMode(),
                    currentUser,
                    inputServer,
                    currentUser,
                    company,
                    origRun.getLangId(), origRun.getReport().getName(),
                    txtFile, bpfFile, rtfFile, origRun.getEncoding(),
                    origRun.getData().getEncodingOrig(), "", RequestHelper.ipAddress(req));

            // Copies are marked as LOCAL source, and the comment records the id of the run they
            // were copied from.
            newInput.setSource(ReportRunSrc.LOCAL);

            newInput.setComment("A copy from ReportRun: " + origRun.getRunid());

            ReportRun newRun = ConsoleHelp.ProcessRemoteRun(newInput);

            if (newRun != null) {
                try {
                    newRun.logger().info("RunAPI - This run was created from edit report UI.");

                    ObjectNode jsonData = (ObjectNode) req.body().asJson();
                    if (jsonData == null) throw new Exception("Console - createrun - Expecting Json data!");
                    newRun = updateDefault(req, newRun, jsonData);

                    if (newRun.isMMMode()) {
                        RunJobs.RunInBackground(dbLoader, RequestHelper.ipAddress(req), newRun.getRunid(), currentUser);
                    } else {
                        newRun.getFirstItem().setExecutedby(currentUser);
                        newRun.getFirstItem().save();
                        newRun.logger().info("RunAPI - Setting executed by to: " + currentUser.getUsername());
                    }
                } finally {
                    // The logger is closed even when updateDefault or the body check throws. The
                    // exception then reaches the catch.
                    newRun.closeLogger();
                }
                // Unlike createRun, the run is serialised after its logger has been closed by the
                // finally block above.
                result.set("run", Json.toJson(newRun));
                return response(req, true, NAME, "A copy run was created from " + origRun.getRunid() + ", with the id: " + newRun.getRunid() + ", successfully", result, "noerr");
            } else {
                return response(req, false, NAME, "Failed to create a copy run!", result, "UNKNOWN");
            }

        } catch (Exception e) {
            // Errors from any step, including a failing company lookup or body check, are logged
            // with the original runid and returned with code "UNKNOWN".
            logger.error("Failed to createCopyRun for runid: " + runid + ", Error: " + e.getMessage(), e);
            return response(req, false, NAME, "Failed to createCopyRun for runid: " + runid + ", Error: " + e.getMessage(), result, "UNKNOWN");
        }
    }

}
