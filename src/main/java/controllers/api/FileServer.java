/*
 * Serves stored files and thumbnails, each one guarded by a token that Passwords.checktoken tests
 * against a timestamp and a number. That number is the stored file id, or for viewbypath a value
 * derived from the path. A failed check throws, and the exception message goes back as a bad
 * request. viewbyid can answer with a download, an inline view, an embedded raw file, a text
 * preview, or an HTML PDF viewer page. viewbypath checks the resolved path with FileSystemSecurity
 * before serving it. thumbnailbyid returns a JPEG of the requested size.
 */
package controllers.api;

import com.google.common.base.CharMatcher;
import com.draradex.core.exceptions.FileSecurityPathException;
import com.draradex.core.helpers.AppConfig;
import com.draradex.core.helpers.FileHelper;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.core.helpers.TextHelper;
import com.draradex.core.security.Passwords;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.ImageHelper;
import com.draradex.noms.app.system.FileSystemSecurity;

import java.io.File;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import javax.activation.MimetypesFileTypeMap;
import javax.inject.Inject;

import models.system.StoredFile;

import play.Logger;
import play.i18n.MessagesApi;
import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;

import views.html.pages.embed.pdf;

public class FileServer extends APIGlobal
{

  private static final Logger.ALogger logger = Logger.of(FileServer.class);

  @Inject
  public FileServer(MessagesApi messages)
  {
    super(messages);
  }

  /**
   * Returns a stored file by its id, after checking the token.
   *
   * @param req
   * @param timestamp
   * @param token
   * @param fileid
   * @return
   */
  @Authentication(response = ResponseType.FILE, silent = true)
  public Result viewbyid(Http.Request req, long timestamp, String token, long fileid)
  {

    // A login is required only when the download_checklogin setting is on; otherwise only the
    // token check below applies here.
    if (AppConfig.download_checklogin && !AuthAction.isLoggedIn(req)) {
      return badRequest("You need to login to view the file!");
    }

    try {
      Passwords.checktoken(timestamp, token, fileid);

    } catch (Exception e) {
      logger.error("viewbyid - Exception: " + e.getMessage());
      return badRequest(e.getMessage());
    }
    boolean isPreview = false;
    // The "prev", "inline" and "embed" query flags each default to false.
    isPreview = RequestHelper.getParamOrDefault(req, "prev", false);

    /**
     * Inline view - if PDF?
     */
    boolean inline = RequestHelper.getParamOrDefault(req, "inline", false);
    /**
     * Embed view - return the raw file
     */
    boolean embed = RequestHelper.getParamOrDefault(req, "embed", false);
    StoredFile storedFile = StoredFile.getbyid(fileid);
    if (storedFile != null) {
      Result result = null;
      // CharMatcher.ascii().retainFrom drops every non-ASCII character, so "Bericht_ü.pdf" becomes
      // "Bericht_.pdf" in the Content-Disposition header.
      String cleanFileName = CharMatcher.ascii().retainFrom(storedFile.getFileName());
      // A preview sends the text from TextHelper.readPreview instead of the file itself.
      if(!isPreview) {
        result = ok(new java.io.File(storedFile.getFileFullPath()));
      }else{
        result = ok(TextHelper.readPreview(storedFile.getFileFullPath()));
      }

      String contentDeposition = "attachment";

      // An inline PDF returns the rendered viewer page pointing at the file's URL. That early
      // return ignores the preview and embed flags.
      if (inline) {
        if (storedFile.isPDF()) {
          String pdfUrl = storedFile.fileURL();
          logger.debug("Inline view of PDF file: {}", pdfUrl);
          Html content = pdf.render(pdfUrl);
          return ok(content);
        } else {
          contentDeposition = "inline";
        }
      }

      // Embedding needs both the flag and canEmbed(). It returns the result with neither the
      // stored MIME type nor a Content-Disposition header.
      if (storedFile.canEmbed() && embed) {
        logger.debug("Embed view of file: {}", storedFile.getFileName());
        return result;
      }

      // For example, inline=true on a PNG named x.png gives the header value inline;
      // filename="x.png", with the stored MIME type.
      return result.as(storedFile.getMimeType())
          .withHeader("Content-Disposition", contentDeposition + "; filename=\"" +
              cleanFileName + "\"");

    }

    // An unknown id is answered with 400, whereas viewbypath answers a missing file with 404.
    logger.error("viewbyid - file not found with id: " + fileid);
    return badRequest("File not found!");
  }

  @Deprecated
  @Authentication(response = ResponseType.FILE, silent = true)
  public Result viewbypath(Http.Request req, long timestamp, String token, String filepath)
  {

    if (AppConfig.download_checklogin && !AuthAction.isLoggedIn(req)) {
      return badRequest("You need to login to view the file!");
    }

    // The token number is computed from the path as received, before percent-decoding, so the
    // token must be made from that same encoded form.
    long uniquelong = Passwords.FilePath2Long(filepath);
    try {
      Passwords.checktoken(timestamp, token, uniquelong);
    } catch (Exception e) {
      logger.error("FileServer - viewbypath - Exception: " + e.getMessage());
      return badRequest(e.getMessage());
    }

    /**
     * Decode URL-encoded paths
     */
    if (filepath.contains("%")) {
      filepath = URLDecoder.decode(filepath, StandardCharsets.UTF_8);
    }

    // The path is made absolute before the security check, so the check sees the same path that is
    // then opened.
    filepath = FileHelper.getFullFromRelative(filepath);

    /**
     * Reject paths that are not allowed for download.
     */
    try {
      // Rejection is signalled by FileSecurityPathException and answered with 403.
      FileSystemSecurity.isPathSafe(filepath, true);
    } catch (FileSecurityPathException e) {
      logger.error("viewbypath - You can't download this file: " + filepath, e);
      return forbidden("You can't download this file.");
    }

    File servFile = new File(filepath);
    if (servFile.exists()) {
      // The MIME type is guessed from the file name's extension; an unknown extension gives
      // application/octet-stream.
      MimetypesFileTypeMap mimeTypesMap = new MimetypesFileTypeMap();
      String mimeType = mimeTypesMap.getContentType(servFile);
      return ok(servFile).as(mimeType);
    }

    logger.error("FileServer viewbypath - file not found: " + filepath);
    // Only the bare file name goes into the reply, not the resolved full path.
    return notFound("File '" + servFile.getName() + "' not found!");
  }

  /**
   * Generate Thumbnail for a Specific ID
   *
   * @param req
   * @param timestamp
   * @param token
   * @param fileid
   * @return
   */
  public Result thumbnailbyid(Http.Request req, long timestamp, String token, long fileid)
  {

    // The "s" parameter picks the size; when it is absent or empty, "small" is used.
    String imageSize = "small";
    if (RequestHelper.hasParam(req, "s")) {
      imageSize = RequestHelper.getParamString(req, "s");
      assert imageSize != null;
      if (imageSize.isEmpty()) {
        imageSize = "small";
      }
    }

    try {
      Passwords.checktoken(timestamp, token, fileid);

    } catch (Exception e) {
      logger.error("FileServer - thumbnailbyid - Exception: " + e.getMessage());
      return badRequest(e.getMessage());
    }

    try {
      File thumbnailPath = ImageHelper.thumbnailStoredFile(fileid, imageSize, null);
      // The thumbnail is always labelled image/jpeg, and the reply is passed through
      // appendAssetCache before it is sent.
      return appendAssetCache(ok(thumbnailPath).as("image/jpeg"));
    } catch (Exception e) {
      logger.error("FileServer - thumbnailbyid - Send file to browser exception: " + e.getMessage());
      return badRequest(e.getMessage());
    }
  }

}
