/*
 * Schedules and runs the server's periodic housekeeping on the Akka scheduler: a long cleanup pass
 * every checkhours hours, a small job every ten minutes and a session job every fifteen seconds,
 * all starting at once. The long pass in run deletes aged report defaults, report runs, print
 * jobs, wizard objects and stored files. It then syncs server printers, deactivates idle users,
 * reads fonts, prunes the temp folder, runs the weekly orphan sweep and cleans suite local
 * storage. Finally it recomputes several expiry flags as JVM system properties and logs a resource
 * summary. The orphan sweep compares files and run or execution folders on disk against database
 * rows and removes those without a row, and its once-a-week flag lives on this singleton across
 * passes.
 */
package com.draradex.noms.app.globals;

import akka.actor.ActorSystem;
import akka.actor.Cancellable;

import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.core.helpers.AppConfig;
import com.draradex.core.helpers.DateHelper;
import com.draradex.core.helpers.FileHelper;
import com.draradex.core.helpers.TextHelper;
import com.draradex.core.logger.NewFileLogger;
import com.draradex.core.security.Passwords;
import com.draradex.noms.app.auth.session.UserSession;
import com.draradex.noms.app.helpers.FontsHelper;
import com.draradex.noms.distribution.ServerPrinting;
import com.draradex.noms.inmemdb.SuiteLocalStorage;
import com.draradex.noms.system.SystemInfo;
import com.draradex.noms.websocket.ClientsShared;
import com.draradex.workflow.engine.core.manager.WorkFlowFactory;

import java.io.File;
import java.lang.management.ManagementFactory;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.RecursiveAction;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.inject.Inject;
import javax.inject.Singleton;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;

import models.print.CloudPrinter;
import models.print.PrintJob;
import models.reports.configs.ReportDefault;
import models.reports.configs.items.Design;
import models.reports.run.ReportRun;
import models.system.SettingProperty;
import models.system.StoredFile;
import models.users.User;
import models.wizard.WizardB2W;
import models.wizard.WizardInput;
import models.workflow.executions.WorkFlowExecution;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.Application;

import scala.concurrent.duration.Duration;

/**
 * A single injected instance holds the cancellation handles and the weekly flag, so every caller
 * shares them.
 */
@Singleton
public final class CleanUpJob {

    private static final Logger log = LoggerFactory.getLogger(CleanUpJob.class);

    /**
     * Handles returned by the scheduler. They stay null until init runs and are kept so stopJobs
     * can cancel each recurring task.
     */
    private Cancellable cleanUpJobCancellation = null;
    private Cancellable cleanUpSmallJobCancellation = null;
    private Cancellable sessionExpireCancellation = null;

    /**
     * Interval in hours for the long pass. init overwrites it, and reSchedule reuses the stored
     * value.
     */
    private int checkhours = 6;
    private static final int smallIntervalJobMinutes = 10;

    /**
     * Set after the weekly orphan sweep runs on a Sunday and cleared on a later weekday. Repeated
     * passes on the same Sunday therefore skip the sweep.
     */
    private boolean orphantCheckWeekDone = false;

    private final Application app;
    private final ActorSystem actorSystem;

    @Inject
    public CleanUpJob(Application app, ActorSystem actorSystem) {
        this.app = app;
        this.actorSystem = actorSystem;
    }

    /**
     * Parses text as yyyy-MM-dd in the default time zone. On a ParseException it logs and returns
     * the current time instead of throwing, so the caller gets a Date back.
     */
    public static Date String2Date(String theDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return formatter.parse(theDate);
        } catch (ParseException e) {
            log.error("String2Date failed on date " + theDate, e);
            return new Date();
        }
    }

    /**
     * All three tasks start with zero initial delay, so each runs once right away.
     * scheduleWithFixedDelay counts the delay from the end of one run to the start of the next, so
     * a long pass does not overlap itself. The fields keep only the newest handles, so call
     * stopJobs before scheduling again, as reSchedule does.
     */
    public void init(int _checkhours) {
        checkhours = _checkhours;
        cleanUpJobCancellation = actorSystem.scheduler().scheduleWithFixedDelay(
                Duration.create(0, TimeUnit.SECONDS),
                Duration.create(checkhours, TimeUnit.HOURS),
                this::run,
                actorSystem.dispatcher());           

        // The small job repeats every smallIntervalJobMinutes, ten minutes, regardless of
        // checkhours.
        cleanUpSmallJobCancellation = actorSystem.scheduler().scheduleWithFixedDelay(
                Duration.create(0, TimeUnit.SECONDS),
                Duration.create(smallIntervalJobMinutes, TimeUnit.MINUTES),
                new CleanUpSmallJob(),
                actorSystem.dispatcher());

        // The session task repeats every 15 seconds on the same dispatcher.
        sessionExpireCancellation = actorSystem.scheduler().scheduleWithFixedDelay(
                Duration.create(0, TimeUnit.SECONDS),
                Duration.create(15, TimeUnit.SECONDS),
                new SessionExpireThread(),
                actorSystem.dispatcher());
    }

    /**
     * Cancels the current schedules and starts fresh ones with the stored checkhours, so the long
     * pass also runs again immediately.
     */
    public void reSchedule() {
        stopJobs();
        init(checkhours);
    }

    /**
     * Null or already cancelled handles are skipped, so this can be called before init or twice in
     * a row.
     */
    public void stopJobs() {
        if (cleanUpJobCancellation != null && !cleanUpJobCancellation.isCancelled()) {
            cleanUpJobCancellation.cancel();
            log.info("Job stopped successfully.");
        }

        if (cleanUpSmallJobCancellation != null && !cleanUpSmallJobCancellation.isCancelled()) {
            cleanUpSmallJobCancellation.cancel();
            log.info("Job Small stopped successfully.");
        }

        if (sessionExpireCancellation != null && !sessionExpireCancellation.isCancelled()) {
            sessionExpireCancellation.cancel();
            log.info("Session expire job stopped successfully.");
        }
    }
   
    /**
     * One long pass. The database cleanup block runs only when CleanupAfter is positive, and the
     * later steps run regardless. The outer catch of Throwable keeps a failure in any step from
     * skipping the expiry flags and summary below, and from reaching the scheduler.
     */
    private void run() {
        long startTime = TextHelper.startTime();
        // Caps how many report runs and stored files one pass fetches. Rows past the cap wait for
        // the next pass.
        int maxRows = 10000;
        // CleanupAfter setting, default 150 days. A value of 0 or less turns off the database
        // cleanup block but not the rest of the pass.
        int daysOld = SettingProperty.getSettingsInteger("CleanupAfter", 150);

        try {
            log.trace("Started, cleaning data before " + daysOld + " days ...");  
            if (daysOld > 0) {
                List<ReportDefault> defaults = ReportDefault.getOldDefaults(daysOld);
                if (defaults.isEmpty() == false) {
                    log.info("Found " + defaults.size() + " Default's for cleaning ...");
                    // Each default is deleted inside its own try, so a failure is logged and the
                    // loop moves on to the next one.
                    for (ReportDefault defObject : defaults) {
                        try {
                            log.info("Cleaning default #" + defObject.getId());
                            defObject.deleteDefault();
                        } catch (Exception e) {
                            log.error("Failed to clean default #" + defObject.getId(), e);
                        }
                    }
                    log.info("Finished cleaning " + defaults.size() + " Default's.");
                }

                // Only runs in these five states are fetched. Runs in any other state are left
                // untouched.
                List<ReportRun> oldRuns = ReportRun.getOldRuns(daysOld, List.of("failed", "new", "completed", "aborted", "ready"), maxRows);

                if (oldRuns.isEmpty() == false) {
                    log.info("Found " + oldRuns.size() + " ReportRun's for cleaning ...");
                    // Runs are deleted in parallel on the common pool. Each deletion is
                    // independent, and failures are logged per run.
                    oldRuns.parallelStream().forEach(run -> {
                        try {
                            log.info("Cleaning Run #" + run.getRunid());
                            run.deleteRun();
                        } catch (Exception e) {
                            log.error("Failed Run #" + run.getRunid(), e);
                        }
                    });
                    log.info("Finished cleaning " + oldRuns.size() + " ReportRun's.");
                }

                // When a purge fails, the default is marked dirty and saved instead of deleted, so
                // its row stays in the database.
                List<ReportDefault> defaultsForDelete = ReportDefault.getForDeletion(5);
                if (defaultsForDelete.isEmpty() == false) {
                    log.info("Found " + defaultsForDelete.size() + " Default's for Purging ...");
                    for (ReportDefault defObject : defaultsForDelete) {
                        try {
                            defObject.delete();
                            log.info("Purged default #" + defObject.getId());
                        } catch (Exception e) {
                            log.error("Failed Purging default #{}, Error: {}", defObject.getId(), e.getMessage());
                            defObject.markAsDirty();
                            defObject.save();
                        }
                    }
                    log.info("Finished Purging " + defaultsForDelete.size() + " Default's.");
                }

                // deleteJob has no per-item try. An exception here ends the whole try block and
                // skips every step below it, down to the outer catch.
                List<PrintJob> oldPrintJobs = PrintJob.getOldJobs(daysOld);
                if (oldPrintJobs.isEmpty() == false) {
                    log.info("Found " + oldPrintJobs.size() + " PrintJob's for cleaning ...");
                    for (PrintJob job : oldPrintJobs) {
                        log.info("Cleaning job #" + job.getId());
                        job.deleteJob();
                    }
                    log.info("Finished cleaning " + oldPrintJobs.size() + " PrintJob's.");
                }

                //Wizard Objects Clean
                CleanWizardObjects(daysOld);

                // At most maxRows files are purged per pass, in parallel. This query takes a fixed
                // 5 rather than daysOld.
                List<StoredFile> files = StoredFile.getOldDeletedFiles(5, maxRows);
                if (files.isEmpty() == false) {
                    log.info("Found " + files.size() + " File's for cleaning ...");
                    files.parallelStream().forEach(StoredFile::purgeFile);
                    log.info("Finished cleaning " + files.size() + " File's.");
                }
            }

            // Printer sync runs on every pass, even when the database cleanup block is skipped.
            syncServerPrinters();

            //Deactivate users who didn't login in X time.
            deActivateUsers();
            
            //Check additional fonts files
            FontsHelper fontHelper = new FontsHelper();
            fontHelper.readFonts();

            // The temp folder uses the same daysOld cutoff. With daysOld 0 the cutoff is now, so
            // every matching file is eligible.
            CleanUpJob.cleanTmpFolderFiles(new File(FileHelper.getTempDir()), daysOld);

            // Called on every pass, but it does the sweep only once per Sunday unless testing mode
            // is on.
            cleanupOrphanEveryWeek();
            
            //Clean suite local storage
            SuiteLocalStorage.cleanUp();
            
        } catch (Throwable e) {
            log.error("Failed while running cleaning job: " + e.getMessage(), e);
        }

        //Validating Licensing
        if (String2Date(System.getProperty("expireDate")).before(new Date())) {
            // Stored as the string true or false. It is false once the parsed expireDate lies
            // before the current time.
            System.setProperty("validsys", Boolean.toString(false));
        } else {
            System.setProperty("validsys", Boolean.toString(true));
        }

        try {
            // For each key, a negative daysDiff sets the matching IsExpired property to true. All
            // five share one try, so a failure on one key leaves that key and the ones after it as
            // the previous pass left them.
            long workFlowExpireDateInDays = DateHelper.daysDiff(DateHelper.parsePropertyExpireDate("b2DataExpireDate"));
            System.setProperty("b2DataIsExpired", Boolean.toString(workFlowExpireDateInDays < 0));

            long b2WinExpireDateInDays = DateHelper.daysDiff(DateHelper.parsePropertyExpireDate("b2WinExpireDate"));
            System.setProperty("b2WinIsExpired", Boolean.toString(b2WinExpireDateInDays < 0));

            long mmExpireDateInDays = DateHelper.daysDiff(DateHelper.parsePropertyExpireDate("mmExpireDate"));
            System.setProperty("mmIsExpired", Boolean.toString(mmExpireDateInDays < 0));

            long b2DizExpireDateInDays = DateHelper.daysDiff(DateHelper.parsePropertyExpireDate("b2DizExpireDate"));
            System.setProperty("b2DizIsExpired", Boolean.toString(b2DizExpireDateInDays < 0));

            long dmsExpireDateInDays = DateHelper.daysDiff(DateHelper.parsePropertyExpireDate("dmsExpireDate"));
            System.setProperty("dmsIsExpired", Boolean.toString(dmsExpireDateInDays < 0));
        } catch (Exception e) {
            log.error("Failed while cleaning and validating system", e);
        }

        // Used memory is the allocated heap minus its free part. For example, 512 MB total with
        // 200 MB free gives 312 MB used.
        Runtime runtime = Runtime.getRuntime();
        String memUsage = FileHelper.readableFileSize(runtime.totalMemory() - runtime.freeMemory());
        String totalMem = FileHelper.readableFileSize(runtime.totalMemory());
        double cpuUsage = SystemInfo.getCpuUsage();

        // Summary line at info level. It takes counts from the shared registries and the pass
        // duration measured from startTime.
        log.info("Sessions: {}, Clients: {}, WorkFlows: {}, Logs: {}, Threads: {}, Memory: {}/{}, CPU: {}% (Took: {})",
                UserSession.size(),
                ClientsShared.onlineUsers.size(),
                WorkFlowFactory.current.totalRunning(),
                NewFileLogger.openLogs.size(),
                ManagementFactory.getThreadMXBean().getThreadCount(),
                memUsage,
                totalMem,
                cpuUsage,
                TextHelper.endTime(startTime));
    }

    /**
     * Deletes aged temp files by name, looking only at entries last modified before now minus
     * daysOld days. Aged directories with excluded prefixes are kept, Run-export- and Run-dump-
     * directories are removed whole, and other aged directories are recursed into with the same
     * cutoff. Aged files are deleted only if their name matches a listed pattern. A directory
     * modified within the cutoff is not entered, so old files inside it wait. Errors are logged,
     * not thrown.
     */
    public static void cleanTmpFolderFiles(File cleanUpFolder, int daysOld) {
        try {
            File[] files = cleanUpFolder.listFiles();
            if (files != null) {
                Calendar monthAgo = Calendar.getInstance();
                // For example, daysOld 150 puts the cutoff 150 days before now, and a negative
                // value puts it in the future.
                monthAgo.add(Calendar.DAY_OF_MONTH, -(daysOld));
                // Entries are processed in parallel on the common pool, and recursion into
                // subfolders runs inside those tasks.
                Arrays.stream(files).parallel().forEach(file -> {
                    Date lastModDate = new Date(file.lastModified());
                    if (lastModDate.before(monthAgo.getTime())) {
                        String fileName = file.getName();
                        if (file.isDirectory()) {
                            if (fileName.startsWith("workflows")
                                    || fileName.startsWith("workdir")
                                    || fileName.startsWith("wizard")) {
                                log.trace("Excluding the folder {}", file);
                            } else if (fileName.startsWith("Run-export-") || fileName.startsWith("Run-dump-")) {
                                FileHelper.deleteDirectory(file, true);
                            } else
                                cleanTmpFolderFiles(file, daysOld);
                        } else {
                            if (fileName.startsWith("addbooks_")
                                    || fileName.startsWith("bps")
                                    || fileName.startsWith("state-")
                                    || fileName.startsWith("currencies")
                                    || fileName.startsWith("contacts_")
                                    || fileName.startsWith("ImportCSV-")
                                    || fileName.startsWith("bsuite-")
                                    || fileName.startsWith("repBpf")
                                    || fileName.startsWith("repRTF")
                                    || fileName.startsWith("inText")
                                    || fileName.startsWith("bshare")
                                    || fileName.startsWith("b2share")
                                    || fileName.endsWith(".tmp")
                                    || fileName.startsWith("InputForm-")) {
                                // File.delete returns false instead of throwing when it cannot
                                // remove the file, and the debug line below is written either way.
                                file.delete();
                                log.debug("- Deleted file: " + file.getAbsolutePath() + " Last Modified: " + lastModDate);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            log.error("Failed while cleaning directory: {}", cleanUpFolder, e);
        }
    }    
    

    /**
     * The sweep is on unless cleanup.orphan.files is set to false, and it is on in testing mode.
     * On a Sunday with the flag clear, it deletes orphan stored files and orphan execution folders
     * and sets the flag. On any later weekday a set flag is cleared, so the next Sunday sweeps
     * again. With checkhours 6, four passes fall on a Sunday and only the first sweeps.
     */
    private void cleanupOrphanEveryWeek() {         
        //Checking for And cleanup Orphan files Every week
        boolean orphanFilesCheck = !app.config().hasPath("cleanup.orphan.files")
                || app.config().getBoolean("cleanup.orphan.files")
                || AppConfig.for_testing;

        if (orphanFilesCheck) {
            Date date = new Date();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

            // && binds tighter than ||, so in testing mode this branch runs on every pass,
            // whatever the day or flag.
            if ((dayOfWeek == Calendar.SUNDAY) && (orphantCheckWeekDone == false) || AppConfig.for_testing) {
                long startTime = TextHelper.startTime();
                log.info("Cleaning up orphan files once a week started ...");

                int total = cleanUpOrphanFiles();
                deleteOrphanExecutionFolders();

                orphantCheckWeekDone = true;
                log.info("Cleaning up orphan files once a week finished, Total: {}. (Took: {})",
                        total,
                        TextHelper.endTime(startTime));
            } else if ((dayOfWeek > Calendar.SUNDAY) && orphantCheckWeekDone) {
                orphantCheckWeekDone = false;
                log.info("Setting Orphan files check once a week to false.");
            }
        }
    }

    /**
     * Deletes aged wizard inputs, then wizard B2W records that are flagged deleted. Each item has
     * its own try, so one failure does not stop either loop.
     */
    private void CleanWizardObjects(int daysOld) {
        List<WizardInput> wizardInputs = WizardInput.getOldInputs(daysOld);
        if (wizardInputs.isEmpty() == false) {
            log.info("Found " + wizardInputs.size() + " WizardInput's for cleaning ...");
            for (WizardInput wizInput : wizardInputs) {
                try {
                    log.info("Cleaning Wizard Input #" + wizInput.getId());
                    wizInput.deleteInput();
                } catch (Exception e) {
                    log.error("Failed to clean Wizard Input #" + wizInput.getId(), e);
                }
            }
            log.info("Finished cleaning " + wizardInputs.size() + " WizardInput's.");
        }

        List<WizardB2W> wizardB2Ws = WizardB2W.getOldDeleted(daysOld);
        if (wizardB2Ws.isEmpty() == false) {
            log.info("Found " + wizardB2Ws.size() + " WizardB2W's for cleaning ...");
            for (WizardB2W wizb2w : wizardB2Ws) {
                try {
                    log.info("Cleaning Wizard B2W #" + wizb2w.getId());
                    // A B2W that a design still uses is not removed. Instead its deleted flag is
                    // cleared and it is saved.
                    if (wizb2w.isDeleted()) {
                        if (Design.has_using_b2w(wizb2w.getId()) == false) {
                            wizb2w.delete();
                        } else {
                            wizb2w.setDeleted(false);
                            wizb2w.save();
                            log.info("Cleaning Wizard B2W #" + wizb2w.getId() + " - Undeleted it since it's used by the system.");
                        }
                    }
                } catch (Exception e) {
                    log.error("Failed to clean Wizard B2W #" + wizb2w.getId(), e);
                }
            }
            log.info("Finished cleaning " + wizardB2Ws.size() + " WizardB2W's.");
        }
    }
    
    /**
     * Deactivates users whose last login is older than DeactivateAfter days. A setting of 0 or
     * less turns this off, and 1 to 29 are raised to 30, so 10 becomes 30 while 45 stays 45. Admin
     * group members, API-enabled users and users with no recorded login are never deactivated.
     * Each deactivation is saved and recorded as a USER_DEACTIVATE activity.
     */
    private static void deActivateUsers() {
        int daysOld = SettingProperty.getSettingsInteger("DeactivateAfter", 30);
        if (daysOld > 0) {
            daysOld = ((daysOld > 29) ? daysOld : 30);
                        
            Calendar cal = Calendar.getInstance();
            cal.add(Calendar.DAY_OF_YEAR, -(daysOld));
            long daysBeforeTimestamp = cal.getTimeInMillis();
            // The cutoff is now minus daysOld days, and a last login strictly before it qualifies.
            Timestamp timestampDate = new Timestamp(daysBeforeTimestamp);
            List<User> users = User.getActivatedLastLogin();
            for (User cUser : users) {
                if ( cUser.inAdminGroup() == false &&
                        cUser.isApiEnabled() == false &&
                        cUser.isActivated() && 
                        cUser.getLastlogin() != null && 
                        cUser.getLastlogin().before(timestampDate) ) {
                    cUser.setActivated(false);
                    cUser.save();
                    cUser.addActivity(ActivityAction.USER_DEACTIVATE, 0L, 0L);
                    log.info("De-Activating the user: " + cUser.getUsername() + ", Full Name: " + 
                            cUser.getDisplayName() + ", Last login: " + cUser.getLastlogin());
                }
            }
        }
    }
    
    /**
     * Mirrors the printers installed on this machine into CloudPrinter rows. Each local printer
     * gets an id that is the MD5 of its name plus -server, and a row is created when none has that
     * id. Each stored server printer is then matched by name against the local list. The machine's
     * default printer takes the default flag, and rows whose name no longer appears locally are
     * deleted.
     */
    public static void syncServerPrinters() {
        List<PrintService> serverLocalPrinters = ServerPrinting.getPrinterServiceNameList();
        for (PrintService printer : serverLocalPrinters) {
            boolean networkPrinter = false;
            String printerName = printer.getName();
            // A name starting with a backslash, as in a UNC path, marks a network printer.
            if (printerName.startsWith("\\"))
                networkPrinter = true;            
            // MD5 is deterministic, so the same name gives the same id on every pass and the
            // existing row is found instead of a duplicate being added.
            String uniqueId = Passwords.generateMD5(printerName + "-server");
            CloudPrinter cloudPrinter = CloudPrinter.getbycloudid(uniqueId);            
            if (cloudPrinter == null) {
                CloudPrinter newPrinter = CloudPrinter.CreatePrinter(null, uniqueId, printerName, "", "server", "", networkPrinter, false, null);
                log.debug("Adding Printer: {}:{}, (UUID: {}, Network: {})", newPrinter.getId(), printerName, uniqueId, networkPrinter);
            }
        }
        
        PrintService service = PrintServiceLookup.lookupDefaultPrintService();
        // Stays empty when there is no default print service.
        String localDefaultPrinter = "";
        if (service != null) {
            localDefaultPrinter = service.getName();
        }
        
        List<CloudPrinter> serverPrinters = CloudPrinter.getServerPrinters();
        for (CloudPrinter cPrinter : serverPrinters) {            
            boolean isExits = false;
            for (PrintService printer : serverLocalPrinters) {
                String printerName = printer.getName();
                if (printerName.equals(cPrinter.getName())) {
                    isExits = true;
                    break;
                }
            }
            //Checking default printer
            if (localDefaultPrinter.equals(cPrinter.getName()) && 
                    cPrinter.isDefault() == false) {
                log.info("Default printer has been changed from the machine to: " + localDefaultPrinter);
                
                CloudPrinter oldDefPrinter = CloudPrinter.getServerDefaultPrinter();
                if (oldDefPrinter != null) {
                    log.info("Setting old default printer: " + oldDefPrinter.getName() + ", Default: false.");
                    oldDefPrinter.setDefault(false);
                    oldDefPrinter.save();
                }
                log.info("Setting new default printer: " + cPrinter.getName() + ", Default: true.");
                cPrinter.setDefault(true);                        
                cPrinter.save();
            }
            
            // Matching is by exact name, so a renamed local printer gets a new row above and its
            // old row is deleted here.
            if ( isExits == false ) {
                log.info("Printer: " + cPrinter.getId() + ":" + cPrinter.getName() + " was deleted from the machine, removing it ...");
                CloudPrinter.deletePrinter(cPrinter.getId());
            }
        }
    }

    /**
     * Walks five storage type folders, deletes each file with no StoredFile row and removes
     * folders left empty, then sweeps run_ folders under the working dir. The return value counts
     * only deleted storage files; run folder deletions are logged but not counted.
     */
    public static int cleanUpOrphanFiles() {
        long startTime = TextHelper.startTime();

        log.info("Deleting orphans files from filesystem:");

        // Uses 70% of the cores, rounded down, and at least 1. For example, 8 cores give 5, and a
        // single core gives 0, which is raised to 1.
        int parallelism = Math.max(1, (int) (Runtime.getRuntime().availableProcessors() * 0.7));
        ForkJoinPool forkJoinPool = new ForkJoinPool(parallelism);

        AtomicInteger total = new AtomicInteger();
        String storeDir = FileHelper.getStorageDir();

        // The prefix ends with the separator, so stripping it in processFileWalk leaves a path
        // with no leading separator.
        cleanFilesWalk(total, forkJoinPool, storeDir + File.separator, FileHelper.combine(storeDir, FileHelper.typeDirPath("docs")));
        cleanFilesWalk(total, forkJoinPool, storeDir + File.separator, FileHelper.combine(storeDir, FileHelper.typeDirPath("logs")));
        cleanFilesWalk(total, forkJoinPool, storeDir + File.separator, FileHelper.combine(storeDir, FileHelper.typeDirPath("archives")));
        cleanFilesWalk(total, forkJoinPool, storeDir + File.separator, FileHelper.combine(storeDir, FileHelper.typeDirPath("images")));
        cleanFilesWalk(total, forkJoinPool, storeDir + File.separator, FileHelper.combine(storeDir, FileHelper.typeDirPath("others")));

        // Every task was awaited with invoke, so all walks have finished before the pool is shut
        // down.
        forkJoinPool.shutdown();
        log.info("Finished deleting orphan files from filesystem, Total: {}, Took: {}", total, TextHelper.endTime(startTime));

        startTime = TextHelper.startTime();

        ForkJoinPool cleanRunsExecutionPool = new ForkJoinPool(parallelism);

        File workingDir = new File(FileHelper.getWorkingDir());
        log.info("Cleaning Old runs folders: '" + workingDir.getAbsolutePath() + "' ...");

        clearOrphanRunsFolders(cleanRunsExecutionPool, workingDir);

        cleanRunsExecutionPool.shutdown();

        log.info("Finished cleaning old runs folders, Took: {}", TextHelper.endTime(startTime));

        return total.get();
    }

    /**
     * Depth first: run_ folders are checked against the database, and any other folder is
     * descended into and then deleted if the descent left it empty. Plain files are ignored here.
     */
    private static void clearOrphanRunsFolders(ForkJoinPool forkJoinPool, @NotNull File folder) {
        File[] list = folder.listFiles();
        if (list == null) return;

        Arrays.stream(list).forEach(f -> {
            if (f.isDirectory()) {
                final String folderName = f.getName();
                if (folderName.startsWith("run_")) {
                    processRunFolderClean(forkJoinPool, folderName, f);
                } else {                        
                    clearOrphanRunsFolders(forkJoinPool, f);
                    try {
                        FileHelper.deleteIfEmptyDir(f.getAbsolutePath());                            
                    } catch (Exception e) {
                        log.error("Failed to delete dir: {}", f.getAbsolutePath(), e);
                    }
                }
            }
        });
    }

    private static void processRunFolderClean(@NotNull ForkJoinPool forkJoinPool, String folderName, File f) {
        forkJoinPool.invoke(new RecursiveAction() {
            @Override
            protected void compute() {
                try {
                    // For example, run_42 gives 42. A non-numeric suffix throws
                    // NumberFormatException, which is logged and leaves the folder in place.
                    long runId = Long.parseLong(folderName.replace("run_", ""));
                    // Ids of 0 or less are skipped, so a folder named run_0 is kept.
                    if (runId > 0) {
                        if (ReportRun.runExists(runId) == false) {
                            FileHelper.deleteDirectory(f, true);
                            log.info("Deleted orphan run folder: {}", f.getAbsolutePath());
                        }
                    }
                } catch (Exception e) {
                    log.error("Failed to parse dir: {}", f.getAbsolutePath(), e);
                }
            }
        });
    }

    /**
     * Children are handled before their folder, so a folder emptied by deleting its orphans is
     * removed on the way back up. A null listing, from a missing path or a plain file, ends the
     * walk.
     */
    private static void cleanFilesWalk(AtomicInteger total, ForkJoinPool forkJoinPool, String storeFolder, String path) {
        File root = new File(path);
        
        File[] list = root.listFiles();
        if (list == null) return;        

        Arrays.stream(list).forEach(f -> {
            if (f.isDirectory()) {
                cleanFilesWalk(total, forkJoinPool, storeFolder, f.getAbsolutePath());
                try {
                    FileHelper.deleteIfEmptyDir(f.getAbsolutePath());
                } catch (Exception e) {
                    log.error("Failed to delete dir: {}", f.getAbsolutePath(), e);
                }
            } else {
                processFileWalk(forkJoinPool, storeFolder, f, total);
            }
        });
    }

    private static void processFileWalk(@NotNull ForkJoinPool forkJoinPool, String storeFolder, File f, AtomicInteger total) {
        // invoke blocks until compute returns, so files are checked one at a time and total is
        // final when the walk returns.
        forkJoinPool.invoke(new RecursiveAction() {
            @Override
            protected void compute() {
                String fileFullPath = f.getAbsolutePath();                        
                // Stripping the storage dir plus the path separator gives the path as stored in the DB.
                // For example, "<store>\docs\a.pdf" becomes "docs\a.pdf". A count of 0 means no
                // StoredFile row references the file, so it is deleted.
                String relativePath = fileFullPath.replace(storeFolder, "");
                int foundCount = StoredFile.getFileByPath(relativePath);
                if (foundCount == 0) {
                    log.info(" - File Relative: " + relativePath + ", Is missing from DB, deleting it now ...");
                    f.delete();
                    total.getAndIncrement();
                }
            }
        });
    }
    
    /**
     * Deletes each exec- folder in the workflow execution dir whose suffix is not a known
     * WorkFlowExecution id; for example, exec-abc is looked up as abc. Only direct children are
     * examined, failures are logged per folder, and the count of removed folders is returned.
     */
    public static int deleteOrphanExecutionFolders() {
        File executionParentDir = new File(FileHelper.getWorkFlowExecDir());
        log.info("Deleting orphan execution folders in {} ...", executionParentDir);
        File[] subdirectories = executionParentDir.listFiles(file -> file.isDirectory() && file.getName().startsWith("exec-"));
        int total = 0;
        // listFiles returns null when the directory is missing or cannot be read, and the count
        // stays 0.
        if (subdirectories != null) {
            for (File subdirectory : subdirectories) {
                String executionId = subdirectory.getName().replace("exec-", "");
                log.info("Found directory: {}, Parsed ExecutionId: {}", subdirectory.getName(), executionId);
                WorkFlowExecution execution = WorkFlowExecution.getById(executionId);
                if (execution == null) {
                    try {
                        log.info("Deleting directory: {}, ExecutionId: {}", subdirectory.getName(), executionId);
                        FileHelper.deleteDirectory(subdirectory, true);
                        log.info("Deleted directory: " + subdirectory.getName() + " successfully.");
                        total++;
                    } catch (Exception e) {
                        log.error("Failed while deleting directory: " + subdirectory.getName(), e);
                    }
                }                
            }
        }
        log.info("Deleted {} orphan execution folders in {}.", total, executionParentDir);
        return total;
    }
}
