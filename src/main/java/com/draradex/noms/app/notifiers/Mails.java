/*
 * Sends account e-mails on a background thread: the constructor captures an operation name, a user
 * and a site URL, and run() dispatches on the operation. For "resetPass" it builds an HTML message
 * whose body comes from an on-disk template filled with the user's names and a reset link, then
 * sends it over SMTP, logging to a dedicated file logger. Any other operation only writes the
 * running log line.
 */
package com.draradex.noms.app.notifiers;

import com.draradex.core.helpers.AppConfig;
import com.draradex.core.helpers.FileHelper;
import com.draradex.core.logger.LogEntity;
import com.draradex.core.logger.NewFileLogger;
import com.draradex.noms.app.helpers.NOMSContact;
import com.draradex.noms.send.SendEmail;

import controllers.user.routes;

import java.util.HashMap;
import java.util.Map;

import models.users.User;

import org.apache.commons.text.StringSubstitutor;
import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Mails extends Thread implements Runnable {

    private final static Logger log = LoggerFactory.getLogger(Mails.class);

    private final String operation;
    private final User user;
    private final String siteURL;

    public Mails(String operation, User user, String siteURL) {
        this.operation = operation;
        this.user = user;
        this.siteURL = siteURL;
    }

    @Override
    public void run() {
        log.info("Running operation: '" + operation + "' ...");
        // Only the exact string "resetPass" does any work; any other value, including a different
        // letter case, falls through after the log line.
        if (this.operation.equals("resetPass")) {
            resetPass(this.siteURL, this.user);
        }
    }

    public static void welcome() {

    }

    private void resetPass(String siteURL, @NotNull User user) {

        String userEmail = user.getEmail();
        try {
            log.info("Sending an email to: '" + userEmail + "' ...");

            LogEntity entry = LogEntity.builder().name("resetpass.log").filePath(FileHelper.combine(FileHelper.getLogsDir(), "resetpass.log")).build();
            // The logger is taken from NewFileLogger's shared openLogs map, keyed by the LogEntity
            // built on the previous line, so the mail sender writes to resetpass.log in the logs
            // directory instead of this class's logger.
            ch.qos.logback.classic.Logger newLogger = (ch.qos.logback.classic.Logger) NewFileLogger.openLogs.get(entry);

            /* Send Email to Client */
            SendEmail sendMail = new SendEmail(newLogger);
            sendMail.setFrom(new NOMSContact(0L, "B2Win Suite", "custom",
                            AppConfig.mail_smtp_from
                    ));
            sendMail.AddRecTo(new NOMSContact(0L, user.getDisplayName(), "custom", userEmail));
            sendMail.setSubject(AppConfig.system_name + " - Reset your password");
            sendMail.setHtml(true);


            // The link is the site URL followed by the reverse-routed new-password path for this
            // user's id and newpasskey, so siteURL supplies the scheme and host in front of the
            // route path.
            String resetlink = siteURL
                    + routes.ResetPassword.newpass(user.getId(), user.getNewpasskey());

            sendMail.setBody(resetPasswordTemplate(user, resetlink));
            sendMail.SendSMTP(null, false);

            log.info("Email was sent to: '" + userEmail + "' successfully!");
        } catch (Exception e) {
            log.error("Failed while Sending an email to: '" + userEmail + "'!", e);
            // The error is logged first; the RuntimeException then ends run() on this thread and
            // goes to the thread's uncaught-exception handling, not to the code that started the
            // thread.
            throw new RuntimeException(e);
        }
    }

    private String resetPasswordTemplate(@NotNull User user, String link) {
        final Map<String, String> valuesMap = new HashMap<String, String>();
        valuesMap.put("userName", user.getUsername());
        valuesMap.put("firstName", user.getFirstname());
        valuesMap.put("lastName", user.getLastname());
        valuesMap.put("link", link);
        // Placeholders written as ${userName}, ${firstName}, ${lastName} or ${link} are replaced
        // using StringSubstitutor's default ${...} syntax; the template file is read again on
        // every call.
        final String templateString = FileHelper.readFile(FileHelper.combine(FileHelper.getEmailTemplates(), "reset_password_email.html"));
        final StringSubstitutor sub = new StringSubstitutor(valuesMap);

        return sub.replace(templateString);
    }

}
