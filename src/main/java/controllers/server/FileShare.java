/*
 * Serves stored files to clients and accepts uploads from clients connected over the websocket. A
 * download decodes the requested path and checks who is asking: a client named by the
 * X-CLIENT-TOKEN header must have an online actor, and a request without that header must come
 * from a logged-in user only when AppConfig.download_checklogin is set. It then checks the
 * timestamp and token against a number derived from the relative path, checks the full path, and
 * sends the file inline or as an attachment. An upload must come from an online client, and the
 * first multipart file is filtered by extension, copied to the temp directory and recorded as a
 * StoredFile.
 */
package controllers.server;

import com.draradex.core.defines.StoredFileLabel;
import com.draradex.core.exceptions.FileSecurityPathException;
import com.draradex.core.helpers.AppConfig;
import com.draradex.core.helpers.FileHelper;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.core.security.Passwords;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.system.FileSystemSecurity;
import com.draradex.noms.websocket.ClientsShared;
import com.draradex.noms.websocket.UserActor;
import com.draradex.noms.websocket.helpers.ServerHelpers;

import java.io.File;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Optional;

import javax.activation.MimetypesFileTypeMap;
import javax.inject.Inject;

import models.system.StoredFile;
import models.users.UserClient;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.i18n.MessagesApi;
import play.libs.Files;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class FileShare extends APIGlobal {

    private static final Logger log = LoggerFactory.getLogger(FileShare.class);

    @Inject
    public FileShare(MessagesApi messages) {
        super(messages);
    }

    /**
     * Returns the caller's address as plain text, as RequestHelper.ipAddress reads it from the
     * request.
     */
    public Result clientip(Http.Request req) throws UnknownHostException {
        return ok(
                RequestHelper.ipAddress(req)
        );
    }

    /**
     * Looks up the client of the actor registered under this token. Both download and upload treat
     * a null result as a disconnected client.
     */
    private UserClient getOnlineByToken(String cToken) {
        UserActor userActor = ClientsShared.getActorByToken(cToken);

        // No online actor for this token: the client is disconnected
        if (userActor == null)
            return null;
        return userActor.getClient();
    }

    /**
     * Checks run in a fixed order, and the first failure returns: client or login check, then the
     * token against the path, then path safety, then existence. A file is served only when all
     * four pass.
     */
    @Authentication(response = ResponseType.FILE, silent = true)
    public Result download(Http.Request req, long timestamp, String token, String relativePathWithName) {
        UserClient userClient = null;
        try {
            // A path is decoded once if it holds any '%', and twice if it holds a double-encoded
            // backslash or slash. For example, "a%252Fb" becomes "a%2Fb" after the first pass and
            // "a/b" after the second.
            if (relativePathWithName.contains("%")) {
                if (relativePathWithName.contains("%255C") || relativePathWithName.contains("%252F")) {
                    relativePathWithName = URLDecoder.decode(relativePathWithName, StandardCharsets.UTF_8);
                }
                relativePathWithName = URLDecoder.decode(relativePathWithName, StandardCharsets.UTF_8);
            }
            
            // The embed query parameter defaults to false, which gives the attachment response
            // below.
            boolean embed = RequestHelper.getParamOrDefault(req, "embed", false);
            
            String cToken = RequestHelper.getHeaderValue(req, "X-CLIENT-TOKEN");
            
            // With the header, an offline client gets a 403. Without it, the login check applies
            // only when the config flag is on, so anonymous requests can pass otherwise.
            if (cToken != null) {
                userClient = getOnlineByToken(cToken);
                if (userClient == null) {
                    log.error("FileShare Download - A user disconnected before downloading the file: " + relativePathWithName);
                    return forbidden("A user disconnected before downloading the file: " + relativePathWithName);
                }
            } else {
                if (AppConfig.download_checklogin) {
                    if (!AuthAction.isLoggedIn(req)) {
                        return badRequest("You need to login to view the file!");
                    }
                }
            }
            
            ServerHelpers.FileUrlData urlData = ServerHelpers.getUrlRelativePathData(relativePathWithName);
            
            // The token is bound to the relative path through this derived long, so a token issued
            // for one file fails for another. Any exception from checktoken becomes a 403 carrying
            // the exception message.
            long uniquelong = Passwords.FilePath2Long(urlData.relativePath);
            try {
                Passwords.checktoken(
                        timestamp, token,
                        uniquelong
                );
            } catch (Exception e) {
                log.error("FileShare Download - FilePath: " + urlData.relativePath + ", Exception: " + e.getMessage() + " (ID: " + uniquelong + ")");
                if (userClient != null)
                    userClient.logger().error("FileShare Download - FilePath: " + urlData.relativePath + ", Exception: " + e.getMessage() + " (ID: " + uniquelong + ")");
                return forbidden(e.getMessage());
            }
            String fileFullPath = FileHelper.getFullFromRelative(urlData.relativePath);
            
            try {
                // The safety check runs on the resolved full path, before anything touches the
                // file system. A FileSecurityPathException gives a 403 with a generic message, and
                // the details are logged.
                FileSystemSecurity.isPathSafe(fileFullPath, true);
            } catch (FileSecurityPathException e) {
                if (userClient != null)
                    userClient.logger().error(e.getMessage(), e);
                log.error("FileShare Download - You can't download this file: " + fileFullPath);
                return forbidden("You can't download this file.");
            }
            
            File servFile = new File(fileFullPath);
            if (!servFile.exists()) {
                log.error("FileShare Download - file not found: Relative: {}, Full: {} (ID: {})", urlData.relativePath, fileFullPath, uniquelong);
                if (userClient != null)
                    userClient.logger().error("FileShare Download - file not found: " + fileFullPath + " (ID: " + uniquelong + ")");
                return notFound("File '" + servFile.getName() + "' not found!");
            }
            
            // The MIME type is guessed from the file name, and only the attachment branch uses it.
            MimetypesFileTypeMap mimeTypesMap = new MimetypesFileTypeMap();
            String mimeType = mimeTypesMap.getContentType(servFile);
            
            if (userClient != null) {
                log.debug("Sending file: " + fileFullPath + ", to client ...");
                userClient.logger().info("Sending file: " + fileFullPath + ", to client ...");
            }
            
            // Embed mode returns the file without the explicit Content-Disposition header and
            // without the MIME type computed above.
            if (embed) {
                log.debug("Embed view of file: {}", fileFullPath);
                return ok(servFile);
            }

            log.debug("Serving fileFullPath: {}, fileName: {}", fileFullPath, urlData.fileName);

            try {
                // Names that ServerHelpers reports as decoded go through Play's filename overload.
                // Other names are quoted directly into a hand-built Content-Disposition header.
                if (urlData.decoded) {
                    log.info("Serving fileFullPath: {}, fileName: {}, after it was decoded.", fileFullPath, urlData.fileName);
                    return ok(servFile, Optional.of(urlData.fileName));
                } else {
                    return ok(servFile).as(mimeType).withHeader("Content-Disposition", "attachment; filename=\"" + urlData.fileName + "\"");
                }
            } catch (Exception e) {
                log.warn("Serving fileFullPath: {}, fileName: {}, after failure to send file using disposition", fileFullPath, urlData.fileName, e);
                return ok(servFile, Optional.of(urlData.fileName));
            }
        } catch (Exception e) {
            log.error("Failed to download file {}", relativePathWithName, e);
            return notFound("Unknown error while downloading file " + relativePathWithName);
        }
    }

    /**
     * Only clients with a live websocket actor can upload, so a missing header and an unknown
     * token both give a 400.
     */
    public Result upload(Http.Request req) {

        String cToken = RequestHelper.getHeaderValue(req, "X-CLIENT-TOKEN");
        if (cToken == null) {
            log.error("FileShare Upload - The user didn't specify X-CLIENT-TOKEN!");
            return badRequest("You can't upload a file while you are disconnected!");
        }
        
        UserClient userClient = getOnlineByToken(cToken);

        if (userClient == null) {
            log.error("FileShare Upload - A user tried to upload a file while disconnected!");
            return badRequest("You can't upload a file while you are disconnected!");
        }

        userClient.logger().info("Client: " + userClient.getId() + " Start Uploading a file ...");
        try {
            Http.MultipartFormData<Files.TemporaryFile> body = req.body().asMultipartFormData();
            // Only the first file part is used. An empty file list makes get(0) throw, and a
            // non-multipart body makes body null and the call throw. Both cases end in the catch
            // and then the "No file was selected" response.
            Http.MultipartFormData.FilePart<Files.TemporaryFile> filePart = body.getFiles().get(0);

            if (filePart != null) {
                String fileName = filePart.getFilename();
                String ext = FileHelper.extension(fileName);
                // A rejected extension is only logged here, and control then falls through to the
                // generic 400 at the end.
                if (!FileSystemSecurity.isSafeFile(ext)) {
                    userClient.logger().error("FileShare Upload - Failed with file: " + fileName + ", The extension is disabled!");
                } else {
                    File fileObj = FileHelper.copyFile(log, filePart.getRef(), FileHelper.getTempDir(), fileName, ext);
                    // A copy of zero bytes is not stored; it is logged and falls through to the
                    // 400.
                    if (fileObj.length() > 0) {
                        StoredFile newFile = StoredFile.addFile(fileObj, fileName, StoredFileLabel.CLIENTFILE, "", true);

                        return ok(
                                Json.toJson(newFile)
                        );
                    }
                    userClient.logger().error("FileShare Upload - Failed with file: " + fileName + ", 0 Bytes!");
                }
            }
        } catch (Exception e) {
            log.error("Failed while upload file!", e);
            userClient.logger().error("Failed while upload file!", e);
        }
        // Every failed path reaches this point: a rejected extension, an empty file, a null part
        // or an exception. The client always sees the same message.
        userClient.logger().error("FileShare Upload No file was selected!");
        return badRequest("No file was selected!");
    }

}
