/*
 * Backs two JSON endpoints: a paged, searchable list of stored files and a listing of server
 * directory entries. list reads its query parameters and turns a JSON filter object into the list
 * of keys set to true. It then asks StoredFile.getPage for pages of 40 rows. browseDir lists the
 * entries under a directory and, when FileSystemSecurity has configured paths, keeps only the
 * entries those paths allow.
 */
package controllers.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.helpers.FileHelper;
import com.draradex.core.helpers.OSValidator;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.NOMSDir;
import com.draradex.noms.app.system.FileSystemSecurity;

import io.ebean.PagedList;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;
import models.system.StoredFile;

import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

/**
 * Lists stored files and browses server directories
 */
public class Files extends APIGlobal
{

  @Inject
  public Files(MessagesApi messages)
  {
    super(messages);
  }

  @Authentication(perms = ACLSubject.SYSTEM_READ, response = ResponseType.JSON)
  public Result list(Http.Request req)
  {
    ObjectNode result = Json.newObject();
    try {
      // Any exception raised while reading or parsing these parameters is answered by the catch
      // block as missing parameters.
      int page = RequestHelper.getParamInteger(req, "page");
      String sortby = RequestHelper.getParamString(req, "sort").trim();
      String search = RequestHelper.getParamString(req, "search").trim();
      String ext = "";
      String filterRawJson = "";
      List<String> filter = new ArrayList<>();
      if (RequestHelper.hasParam(req, "filter")) {
        filterRawJson = RequestHelper.getParamString(req, "filter").trim();
        ObjectMapper mapper = Json.mapper();
        // The filter is a JSON object of names to booleans, such as {"pdf":true,"img":false},
        // which yields the list ["pdf"].
        JsonNode actualObj = mapper.readTree(filterRawJson);

        // Counts every key, whether true or false, for the comparison below.
        int count = 0;
        Iterator<String> fieldNames = actualObj.fieldNames();
        while (fieldNames.hasNext()) {
          count++;
          String fieldName = fieldNames.next();
          if (actualObj.get(fieldName) != null && actualObj.get(fieldName).asBoolean()) {
            filter.add(fieldName);
          }
        }
        // When every key is true, the list becomes empty, the same value passed when no filter is
        // given. For example, {"a":true,"b":true} gives count 2 and size 2, so it is cleared. An
        // empty object also lands here with 0 and 0.
        if (filter.size() == count) {
          filter = new ArrayList<>();
        }

      }

      String label = "";
      if (RequestHelper.hasParam(req, "label")) {
        label = RequestHelper.getParamString(req, "label").trim();
      }

      if (RequestHelper.hasParam(req, "ext")) {
        ext = RequestHelper.getParamString(req, "ext").trim();
      }

      JsonNode jsonres = Json.newObject();
      // The page size is fixed at 40.
      PagedList<StoredFile> filesPage = StoredFile.getPage(
          search, page, 40, sortby,
          filter,
          label,
          ext);
      jsonres = Json.toJson(filesPage.getList());
      result.set("items", jsonres);
      // "pages" is the total page count for the whole query, not just the current page.
      result.put("pages", filesPage.getTotalPageCount());
      return ok(result);
    } catch (Exception e) {
      // The stack trace goes to standard error, not to a logger.
      e.printStackTrace();
      return response(req, false, "Files", "You didn't specify " +
          "the needed parameters!", result, "INPUT");
    }

  }


  @Authentication(perms = ACLSubject.APPLICATIONS, response = ResponseType.JSON)
  public Result browseDir(Http.Request req)
  {
    ObjectNode result = Json.newObject();
    String dir = RequestHelper.hasParam(req, "dir") ? RequestHelper.getParamString(req, "dir").trim() : "";
    // When the parameter is absent this is true, so files are listed only when "foldersonly" is
    // given as false.
    boolean foldersonly = !RequestHelper.hasParam(req, "foldersonly") ||
        RequestHelper.getParamBoolean(req, "foldersonly");
    String extfilter = RequestHelper.hasParam(req, "ext") ? RequestHelper.getParamString(req, "ext").trim() : "";

    try {

      /**
       * If whitelisted paths are configured, only those may be browsed,
       * otherwise all paths are listed.
       */
      boolean hasFilter = true;
      String[] whitelistPaths = FileSystemSecurity.getPaths();
      // An empty path list turns the filter off, and every entry is returned.
      if (whitelistPaths.length == 0) {
        hasFilter = false;
      }

      // The response echoes the directory as requested, before the root is substituted or the
      // slashes are fixed.
      result.put("dir", dir);
      // An empty directory becomes the filesystem root on non-Windows systems; on Windows it stays
      // empty when passed to getSubDirs.
      if (dir.isEmpty()) {
        if (!OSValidator.isWindows()) {
          dir = File.separator;
        }
      } else {
        dir = FileHelper.fixPathSlashes(dir);
      }

      List<NOMSDir> serverDirs = NOMSDir.getSubDirs(dir, extfilter, foldersonly);
      List<NOMSDir> safePaths = new ArrayList<>();

      if (hasFilter) {
        for (NOMSDir _path : serverDirs) {
          // A file must lie in an allowed folder; a folder may also lie on the way to one.
          if (FileSystemSecurity.isPathSafe4Browse(whitelistPaths, _path.id, "file".equals(_path.type))) {
            safePaths.add(_path);
          }
        }
      } else {
        // Without a filter, the list from getSubDirs is returned unchanged.
        safePaths = serverDirs;
      }

      result.set("dirs", Json.toJson(safePaths));
      return response(req, true, "Files", "Loaded.",
          result, "noerr");
    } catch (Exception e) {
      e.printStackTrace();
      // The failure response carries the "INPUT" code.
      return response(req, false, "Files", "Failed to load files.",
          result, "INPUT");
    }
  }


}
