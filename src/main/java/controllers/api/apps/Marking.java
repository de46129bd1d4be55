/*
 * Serves a JSON endpoint that splits a report's stored text file into fixed-length pages.
 * generate_pages checks permissions, finds the report and its file, then passes the file path to
 * generatePages. generatePages reads the file twice in the report's encoding: first to find the
 * width of the widest early line, then to pad each line and group lines into pages. The response
 * holds the total page count, page length, width and a list of pages that may be shortened. Any
 * exception is logged and returned as a failed response.
 */
package controllers.api.apps;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.core.helpers.TextHelper;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.reports.Report;
import models.system.StoredFile;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class Marking extends APIGlobal {

  private final static Logger.ALogger logger = Logger.of(Marking.class);
  public static String NAME = "MarkingAPI";

  @Inject
  public Marking(MessagesApi messages) {
    super(messages);
  }

  @Authentication(response = ResponseType.JSON)
  public Result generate_pages(Http.Request req, Integer reportid) throws ACLNoPermissionException {
    ObjectNode result = Json.newObject();

    // Either system permission is enough; PERMERR is returned only when both checks fail.
    if (!permSystemCheck(req, ACLSubject.APPLICATIONS, true) &&
            !permSystemCheck(req, ACLSubject.SMARTENGINE_ACCESS, true)) {
      return response(req, false, NAME, "generate_pages", result, "PERMERR");
    }

    try {
      Report report = Report.getbyid(reportid);
      if (report == null) throw new Exception("Can't find report!");
      // A fileid request parameter takes precedence over the report's own file.
      StoredFile storedFile = RequestHelper.hasParam(req, "fileid") ?
              StoredFile.getbyid(RequestHelper.getParamLong(req, "fileid")) : report.getRepfile();

      if (storedFile == null) throw new Exception("Can't find storedfile.");

      result = generatePages(storedFile.getFileFullPath(), report, result);

      return response(req, true, NAME, "Report Pages was generated successfully!", result, "noerr");
    } catch (Exception e) {
      logger.error("Failed to generatePage: " + e.getMessage(), e);
      return response(req, false, NAME, "Failed to generatePage: " + e.getMessage(), result, "UNKNOWN", e);
    }
  }

  private ObjectNode generatePages(String filePath, Report report, ObjectNode result) throws IOException {
    List<String> pages = new ArrayList<>();
    String line, encoding = report.getEncoding().getCode();
    StringBuilder pageText = new StringBuilder();

    if (encoding == null || encoding.isEmpty()) encoding = "utf-8";


    int pageLength = report.getPageLength();
    // A page length of zero falls back to 66 lines per page.
    if (pageLength == 0) pageLength = 66;

    boolean started = false;
    int lineNumOverAll = 0;

    // Determine the widest line among the first lines of the file
    int maxLineWidth = 1;
    try (BufferedReader br = new BufferedReader(new InputStreamReader(
            new FileInputStream(filePath), Charset.forName(encoding)))) {
      int i = 0;
      while ((line = br.readLine()) != null) {
        if (line.length() > maxLineWidth) {
          maxLineWidth = line.length();
        }
        // The check runs after a line is measured, so up to 102 lines are measured; longer lines
        // further down are kept whole and not padded.
        if (i > 100) break;
        i++;
      }
    }

    try (BufferedReader br = new BufferedReader(new InputStreamReader(
            new FileInputStream(filePath), Charset.forName(encoding)))) {
      while ((line = br.readLine()) != null) {
        if (started && lineNumOverAll % pageLength == 0) {
          pages.add(pageText.toString());
          pageText = new StringBuilder();
        }
        started = true;

        // A 10-character line with a width of 40 gets the format %1$30s applied to one space,
        // which adds 30 spaces.
        if (line.length() < maxLineWidth)
          line = line + String.format("%1$" + (maxLineWidth - line.length()) + "s", " ");

        if (!TextHelper.isUTF8(encoding)) {
          line = TextHelper.convertToUTF8(line, encoding);
        }
        pageText.append(line).append("\n");
        lineNumOverAll++;
      }
      // An empty file still yields one empty page.
      pages.add(pageText.toString());      // Add the last page

      result.put("pageLength", pageLength);
      result.put("encoding", "utf-8");
      // size counts every page, while asize below counts only the pages actually returned.
      result.put("size", pages.size());
      result.set("pages", null);
      result.put("asize", 0);
      result.put("maxwidth", maxLineWidth);

      // Return only the first pages, plus the last one when the list is cut
      int i = 0;
      boolean gotCut = false;
      List<String> otherPages = new ArrayList<>();
      for (; i< pages.size(); i++) {
        otherPages.add(pages.get(i));
        // With 30 pages, indexes 0 to 21 are added, the loop stops at 21, and the last page is
        // appended, giving 23 entries; lists of up to 23 pages are returned whole.
        if (i > 20 && i < pages.size() - 2) {
          gotCut = true;
          break;
        }
      }
      if (gotCut) {
        otherPages.add(pages.get(pages.size() - 1));
      }

      result.set("pages", Json.toJson(otherPages));
      result.put("asize", otherPages.size());

      return result;
    }
  }

}
