/*
 * Accepts one uploaded file and stores it. The file arrives either as a raw octet-stream body with
 * options in request parameters or as a multipart form with options in form fields. Both branches
 * settle fileObj, fileName, path, label and the image flag. The shared tail checks the extension,
 * empty size and image bit depth, and may repair PDFs. It then either registers a StoredFile (no
 * path) or copies the file into a folder under the home directory (path given). The multipart
 * branch copies into the temp directory and records that copy in tempCopy so the catch block can
 * remove it on failure.
 */
package controllers.api.upload;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.StoredFileLabel;
import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.core.helpers.FileHelper;
import com.draradex.core.helpers.NSystem;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.fixpdf.FixPdfFile;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.ImageHelper;
import com.draradex.noms.app.system.FileSystemSecurity;

import java.awt.image.ColorModel;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Objects;

import javax.imageio.ImageIO;
import javax.inject.Inject;

import models.system.SettingProperty;
import models.system.StoredFile;
import models.users.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import play.data.DynamicForm;
import play.data.FormFactory;
import play.i18n.MessagesApi;
import play.libs.Files;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class Regular extends APIGlobal {

    private static final Logger log = LoggerFactory.getLogger(Regular.class);
    private final FormFactory formFactory;

    @Inject
    public Regular(FormFactory formFactory, MessagesApi messages) {
        super(messages);
        this.formFactory = formFactory;
    }

    @Authentication(response = ResponseType.JSON)
    public Result upload(Http.Request req) {

        ObjectNode result = Json.newObject();
        // Set only when a StoredFile is registered; for an upload with a path it stays 0, so the
        // stored-file-id header carries "0".
        long fileId = 0;
        StoredFileLabel label = StoredFileLabel.ORPHANT;
        File tempCopy = null;
        
        try {

            ObjectMapper mapper = Json.mapper();

            String contentType = req.contentType().isPresent() ? req.contentType().get() : "";
            boolean isImage = false;
            // Cleared only on the PDF repair path, so the file returned by the repair is kept
            // after storing.
            boolean deleteAfterUpload = true;
            String path = "";
            boolean isZipped = false;

            ArrayNode rootData = mapper.createArrayNode();

            File fileObj;
            String ext;
            String fileName;

            log.debug("Content Type: {}",contentType);

            if (contentType.equals("application/octet-stream")) {

                // Upload as RAW (Stream)
                fileName = (RequestHelper.hasParam(req, "filename")) ? RequestHelper.getParamString(req, "filename") : "uploadedfile-" + NSystem.getRandomIdentifier(5) + ".tmp";
                path = RequestHelper.hasParam(req, "path") ? RequestHelper.getParamString(req, "path") : "";
                isImage = RequestHelper.hasParam(req, "type") && Objects.equals(RequestHelper.getParamString(req, "type"), "img");
                isZipped = RequestHelper.hasParam(req, "zipped") && RequestHelper.getParamBoolean(req, "zipped");
                // valueOf throws IllegalArgumentException for a name that is not a StoredFileLabel
                // constant, which ends in the generic failure response.
                label = RequestHelper.hasParam(req,"label") ? StoredFileLabel.valueOf(RequestHelper.getParamString(req, "label")) : StoredFileLabel.ORPHANT;

                // This branch leaves tempCopy null, so the catch block removes only multipart temp
                // copies.
                fileObj = req.body().asRaw().asFile();
                if (fileName == null) {
                    throw new Exception("You need to specify filename!");
                }


            } else {
                /*
                **************************************************************************************************************
 	                UPLOAD NORMAL FORM
                **************************************************************************************************************
                 */
                Http.MultipartFormData<Files.TemporaryFile> body = req.body().asMultipartFormData();
                // Only the first file part is used; any further parts in the request are ignored.
                Http.MultipartFormData.FilePart<Files.TemporaryFile> filePart = body.getFiles().get(0);

                if (filePart == null) {
                    throw new Exception("Failed to upload file");
                }

                DynamicForm postData = formFactory.form().bindFromRequest(req);
                if (postData.get("type") != null && postData.get("type").equals("img")) {
                    isImage = true;
                }

                if (postData.get("path") != null) {
                    path = postData.get("path").trim();
                }

                // A filename form field takes precedence over the client's original file name.
                if (postData.get("filename") != null) {
                    fileName = postData.get("filename").trim();
                } else {
                    fileName = filePart.getFilename();
                }

                if (postData.get("label") != null) {
                    label = StoredFileLabel.valueOf(postData.get("label").trim());
                }

                ext = FileHelper.extension(fileName);

                if (fileName != null) {
                    File tempDir = new File(String.valueOf(FileHelper.getTempDir()));
                    // Rejects names that resolve outside the temp directory; for example
                    // "../x.txt" normalizes to the directory's parent and fails the prefix test.
                    if (!isWithin(tempDir, new File(tempDir, fileName))) {
                        throw new Exception("Invalid file name: " + fileName);
                    }
                }

                fileObj = FileHelper.copyFile(log, filePart.getRef(), FileHelper.getTempDir(), fileName, ext);
                tempCopy = fileObj;
            }

            // Start Saving new Files
            if (fileObj != null && fileObj.exists()) {

                // Recomputed here because the raw branch never assigned ext.
                ext = FileHelper.extension(fileName);

                if (!FileSystemSecurity.isSafeFile(ext)) {
                    log.error("Failed with file: " + fileName + ", The extension '" + ext + "' is disabled!");
                    throw new Exception("Failed with file: " + fileName + ", The extension is disabled!");
                }

                if (isImage && !ImageHelper.isImageFromExt(ext)) {
                    log.warn("Failed with file: " + fileName + ", Only images should be uploaded, " + ext + ", was given!");
                    throw new Exception("Failed with file: " + fileName + ", Only images should be uploaded, " + ext + ", was given!");
                } else if (isImage && ext.equals("png")) {
                    log.warn("Failed with file: " + fileName + ", PNG file is not allowed.");
                    throw new Exception("Failed with file: " + fileName + ", PNG file is not allowed.");
                }

                // length() is 0 for an empty or vanished file, so empty uploads are refused before
                // anything is stored.
                if (fileObj.length() <= 0) {
                    log.error("Failed with file: " + fileName + ", 0 Bytes!");
                    throw new Exception("Failed with file: " + fileName + ", 0 Bytes!");
                }
                // An image that cannot be read is only logged; the bit-depth exception below fails
                // the upload, so images under 24 bit are not stored.
                try {
                    log.debug("Uploading file: {}, Label: {} Ext: {}", fileName, label, ext);
                    if (isImage && ImageHelper.isImageFromExt(ext)) {
                        ColorModel color = ImageIO.read(fileObj).getColorModel();

                        // For example, an 8-bit palette image has pixel size 8 and is refused,
                        // while a 24-bit RGB image passes.
                        if (color.getPixelSize() < 24) {
                            throw new Exception("Failed to upload: Uploaded image should be at least 24 bit , " + fileName + ", is  " + color.getPixelSize() + " bit ");
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    log.error("Failed while checking file image type", e);
                }

                // The repair runs only when the FixPDFOnUpload setting is true, and fileObj then
                // points at the file the repair returns.
                if (ext.equals("pdf") && SettingProperty.getSettingsBoolean("FixPDFOnUpload")) {
                    deleteAfterUpload = false;
                    fileObj = FixPdfFile.fixPDF(fileObj, fileName);
                }

                File storedFileObject = fileObj;

                assert path != null;
                // An empty path yields a tracked StoredFile with a CREATED_FILE activity for the
                // current user; any other path is a plain copy with no fileId.
                if (path.isEmpty()) {
                    StoredFile newFile = StoredFile.addFile(storedFileObject, fileName, label, "", true);
                    Objects.requireNonNull(AuthAction.getCurrentUser(req)).addActivity(ActivityAction.CREATED_FILE, newFile.getId(), String.valueOf(newFile.getId()), newFile.getFileName());
                    result.put("fileid", newFile.getId());

                    rootData.add(Json.toJson(newFile));
                    fileId = newFile.getId();
                } else {
                    File homeDir = new File(String.valueOf(FileHelper.getNOMSHomeDir()));
                    // path becomes relative to the home directory, and then the folder and the
                    // folder-plus-name must each stay inside their base, so "a/../../b" or a
                    // fileName containing ".." is refused.
                    path = FileHelper.combine(FileHelper.getNOMSHomeDir(), path);
                    if (!isWithin(homeDir, new File(path)) || !isWithin(new File(path), new File(path, fileName))) {
                        throw new Exception("Invalid upload path: " + path + ", file: " + fileName);
                    }
                    JsonNode jsonResponse = Json.toJson(StoredFile.copyNOMSFile(storedFileObject, path, fileName, ext));

                    log.debug("File Uploaded: " + Json.stringify(jsonResponse));
                    rootData.add(jsonResponse);
                }

                // Removes the working file once it has been registered or copied, unless the PDF
                // repair path kept it.
                if (deleteAfterUpload) {
                    java.nio.file.Files.deleteIfExists(fileObj.toPath());
                }

            }

            // rootData can only be empty when fileObj was null or missing, since every file that
            // reaches storage adds one entry or throws.
            if (rootData.isEmpty()) {
                log.warn("No file were uploaded by '" + Objects.requireNonNull(AuthAction.getCurrentUser(req)).getDisplayName() + "'.");
            }

            result.set("files", rootData);

            Result response = response(req, true, "Uploader", "Uploaded " + rootData.size() + ", Label: " + label + " files successfully", result, "noerr");

            // Clients read the registered id from this header; it is "0" when nothing was
            // registered.
            response = response.withHeader("stored-file-id", String.valueOf(fileId));
            return response;

        } catch (Exception e) {
            log.error("Failed to upload", e);
            // Only the multipart temp copy is tracked, and a failed delete is logged without
            // hiding the original error.
            if (tempCopy != null) {
                try {
                    java.nio.file.Files.deleteIfExists(tempCopy.toPath());
                } catch (Exception ex) {
                    log.warn("Failed to delete temporary file", ex);
                }
            }
            return response(req, false, "Uploader", e.getMessage(), result, "UNKNOWN");
        }

    }

    /**
     * Both paths are made absolute and normalized, then compared by name elements. So "/data/up/x"
     * is within "/data/up" but "/data/ups" is not, and ".." segments are resolved before the test.
     */
    private static boolean isWithin(File base, File target) {
        Path basePath = base.toPath().toAbsolutePath().normalize();
        Path targetPath = target.toPath().toAbsolutePath().normalize();
        return targetPath.startsWith(basePath);
    }


}
