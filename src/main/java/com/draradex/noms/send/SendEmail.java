package com.draradex.noms.send;

import com.draradex.core.helpers.AppConfig;
import com.draradex.noms.app.helpers.NOMSContact;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import models.system.SettingProperty;
import models.users.UserSettings;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One mail sent over SMTP (JavaMail). Set the sender, the recipients, the subject and the body, then
 * call SendSMTP.
 * <p>
 * The server is the system's, from the settings (models.system.SettingProperty, the "SMTP Server"
 * part of the about page):
 * <ul>
 * <li>{@value #S_HOST}: the server's host name; SMTP counts as configured when it is set;</li>
 * <li>{@value #S_PORT}: its port (default 25);</li>
 * <li>{@value #S_AUTH}: "true" to log in as {@value #S_LOGIN} with {@value #S_PASSWORD};</li>
 * <li>{@value #S_SSL}: "true" for SMTP over SSL/TLS (usually port 465);</li>
 * <li>{@value #S_TLS}: "true" to require STARTTLS;</li>
 * <li>{@value #S_FROM}: the sender address when the sender set has none (else
 * AppConfig.mail_smtp_from).</li>
 * </ul>
 * A user whose own settings say sendType "usersmtp" sends through the server of those settings
 * (smtpHost, smtpPort, smtpSSL, smtpTls, smtpAuth, smtpUser, smtpPass, senderEmail) when they are
 * passed to SendSMTP.
 */
public class SendEmail {

    private final static Logger classLog = LoggerFactory.getLogger(SendEmail.class);

    public static final String S_HOST = "SMTP_Host";
    public static final String S_PORT = "SMTP_Port";
    public static final String S_LOGIN = "SMTP_Login";
    public static final String S_PASSWORD = "SMTP_Password";
    public static final String S_AUTH = "SMTP_Auth";
    public static final String S_SSL = "SMTP_SSL";
    public static final String S_TLS = "SMTP_TLS";
    public static final String S_FROM = "SMTP_From";

    public static final int DEFAULT_PORT = 25;

    private static final String TIMEOUT_MS = "20000";

    /** A server to send through. */
    public static class SmtpConfig {
        public String host = "";
        public int port = DEFAULT_PORT;
        public boolean auth;
        public String login = "";
        public String password = "";
        public boolean ssl;
        public boolean tls;
        public String from = "";

        /** The system's server, from the stored settings. */
        public static SmtpConfig fromSettings() {
            SmtpConfig config = new SmtpConfig();
            config.host = SettingProperty.getSettingsString(S_HOST).trim();
            config.port = SettingProperty.getSettingsInteger(S_PORT, DEFAULT_PORT);
            config.auth = SettingProperty.getSettingsBoolean(S_AUTH);
            config.login = SettingProperty.getSettingsString(S_LOGIN).trim();
            config.password = SettingProperty.getSettingsString(S_PASSWORD);
            config.ssl = SettingProperty.getSettingsBoolean(S_SSL);
            config.tls = SettingProperty.getSettingsBoolean(S_TLS);
            config.from = SettingProperty.getSettingsString(S_FROM).trim();
            return config;
        }

        /** The user's own server. */
        public static SmtpConfig fromUser(UserSettings settings) {
            SmtpConfig config = new SmtpConfig();
            config.host = settings.getSmtpHost() == null ? "" : settings.getSmtpHost().trim();
            config.port = settings.getSmtpPort() > 0 ? settings.getSmtpPort() : DEFAULT_PORT;
            config.auth = settings.isSmtpAuth();
            config.login = settings.getSmtpUser() == null ? "" : settings.getSmtpUser().trim();
            config.password = settings.getSmtpPass() == null ? "" : settings.getSmtpPass();
            config.ssl = settings.isSmtpSSL();
            config.tls = settings.isSmtpTls();
            config.from = settings.getSenderEmail() == null ? "" : settings.getSenderEmail().trim();
            return config;
        }
    }

    private final Logger log;

    private NOMSContact from;
    private final List<NOMSContact> to = new ArrayList<>();
    private String subject = "";
    private String body = "";
    private boolean html;
    private final List<File> attachments = new ArrayList<>();
    private final List<String> attachmentNames = new ArrayList<>();

    /** Reports go to the logger given (e.g. a file logger of the job), or to this class's own. */
    public SendEmail(Logger logger) {
        this.log = logger != null ? logger : classLog;
    }

    /** True when the system's SMTP server is set ({@value #S_HOST} not empty). */
    public static boolean hasSmtpConfigured() {
        return !SettingProperty.getSettingsString(S_HOST).trim().isEmpty();
    }

    public void setFrom(NOMSContact from) {
        this.from = from;
    }

    public void AddRecTo(NOMSContact contact) {
        if (contact != null) {
            to.add(contact);
        }
    }

    public void setSubject(String subject) {
        this.subject = subject == null ? "" : subject;
    }

    public void setBody(String body) {
        this.body = body == null ? "" : body;
    }

    /** Attaches the file to the mail under the name given. */
    public void AddAttachment(File file, String name) {
        attachments.add(file);
        attachmentNames.add(name);
    }

    /** Whether the body is HTML (else plain text). */
    public void setHtml(boolean html) {
        this.html = html;
    }

    /**
     * Sends the mail. userSettings are the sending user's own settings, or null: with sendType
     * "usersmtp" and a host set, the mail goes through the user's server, otherwise through the
     * system's. debug writes the SMTP conversation to the logger. Throws when no server is set,
     * when there is no recipient or address is wrong, and when the server refuses the mail.
     */
    public void SendSMTP(UserSettings userSettings, boolean debug) throws MessagingException {
        SmtpConfig config = null;
        if (userSettings != null && "usersmtp".equals(userSettings.getSendType())) {
            config = SmtpConfig.fromUser(userSettings);
            if (config.host.isEmpty()) {
                config = null;
            }
        }
        if (config == null) {
            config = SmtpConfig.fromSettings();
        }
        send(config, debug);
    }

    /** Sends the mail through the server given. */
    public void send(SmtpConfig config, boolean debug) throws MessagingException {
        if (config.host.isEmpty()) {
            throw new MessagingException("SMTP Server is not configured!");
        }
        if (to.isEmpty()) {
            throw new MessagingException("The mail has no recipient!");
        }

        Properties props = new Properties();
        props.put("mail.smtp.host", config.host);
        props.put("mail.smtp.port", String.valueOf(config.port));
        props.put("mail.smtp.auth", String.valueOf(config.auth));
        props.put("mail.smtp.connectiontimeout", TIMEOUT_MS);
        props.put("mail.smtp.timeout", TIMEOUT_MS);
        props.put("mail.smtp.writetimeout", TIMEOUT_MS);
        if (config.ssl) {
            props.put("mail.smtp.ssl.enable", "true");
            props.put("mail.smtp.ssl.checkserveridentity", "true");
        }
        if (config.tls) {
            props.put("mail.smtp.starttls.enable", "true");
            props.put("mail.smtp.starttls.required", "true");
        }

        // JavaMail finds its providers and content handlers through the context class loader.
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        thread.setContextClassLoader(SendEmail.class.getClassLoader());
        ByteArrayOutputStream trace = new ByteArrayOutputStream();
        try {
            Session session = Session.getInstance(props);
            if (debug) {
                session.setDebugOut(new PrintStream(trace, true, StandardCharsets.UTF_8));
                session.setDebug(true);
            }

            MimeMessage message = new MimeMessage(session);
            message.setFrom(sender(config));
            for (NOMSContact contact : to) {
                message.addRecipient(Message.RecipientType.TO, address(contact));
            }
            message.setSubject(subject, "UTF-8");
            if (attachments.isEmpty()) {
                setBody(message);
            } else {
                MimeMultipart parts = new MimeMultipart();
                MimeBodyPart text = new MimeBodyPart();
                setBody(text);
                parts.addBodyPart(text);
                for (int i = 0; i < attachments.size(); i++) {
                    MimeBodyPart file = new MimeBodyPart();
                    try {
                        file.attachFile(attachments.get(i));
                    } catch (IOException e) {
                        throw new MessagingException("Can't attach " + attachments.get(i), e);
                    }
                    file.setFileName(attachmentNames.get(i));
                    parts.addBodyPart(file);
                }
                message.setContent(parts);
            }
            message.setSentDate(new Date());
            message.saveChanges();

            log.info("Sending mail '" + subject + "' to " + to + " through " + config.host + ":" + config.port);
            try (Transport transport = session.getTransport("smtp")) {
                if (config.auth) {
                    transport.connect(config.host, config.port, config.login, config.password);
                } else {
                    transport.connect();
                }
                transport.sendMessage(message, message.getAllRecipients());
            }
            log.info("Mail '" + subject + "' was sent to " + to);
        } catch (MessagingException e) {
            log.error("Failed to send mail '" + subject + "' to " + to + ": " + e.getMessage());
            throw e;
        } finally {
            thread.setContextClassLoader(previous);
            if (debug && trace.size() > 0) {
                log.info("SMTP conversation:\n" + trace.toString(StandardCharsets.UTF_8));
            }
        }
    }

    private void setBody(javax.mail.internet.MimePart part) throws MessagingException {
        if (html) {
            part.setContent(body, "text/html; charset=UTF-8");
        } else {
            part.setText(body, "UTF-8");
        }
    }

    /** The sender set, else the server's sender address, else AppConfig.mail_smtp_from. */
    private InternetAddress sender(SmtpConfig config) throws MessagingException {
        String name = from == null ? "" : from.getName();
        String email = from == null || from.getEmail() == null ? "" : from.getEmail().trim();
        if (email.isEmpty()) {
            email = !config.from.isEmpty() ? config.from : AppConfig.mail_smtp_from;
        }
        return address(new NOMSContact(0L, name, "custom", email));
    }

    private static InternetAddress address(NOMSContact contact) throws MessagingException {
        String email = contact.getEmail() == null ? "" : contact.getEmail().trim();
        InternetAddress address = new InternetAddress(email, true);
        String name = contact.getName();
        if (name != null && !name.trim().isEmpty() && !name.trim().equals(email)) {
            try {
                address.setPersonal(name.trim(), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                throw new MessagingException("Bad name: " + name, e);
            }
        }
        return address;
    }
}
