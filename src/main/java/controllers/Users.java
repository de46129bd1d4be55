/*
 * Serves the user administration area: HTML shells for the list, add, edit and sessions pages,
 * plus a JSON endpoint that supplies the list table's rows. The HTML actions share one outer
 * template and vary the page-name string, breadcrumbs, inner fragment and a trailing flag. The
 * JSON action uses two permission checks to decide whether rows are marked editable. It then maps
 * the sort column, pages through the users and returns the rows with their total counts.
 */
package controllers;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.helpers.Breadcrumbs;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.AuthAction;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.DataTableInput;

import io.ebean.PagedList;

import java.util.List;

import javax.inject.Inject;

import models.acl.defines.ACLSubject;

import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;
import play.twirl.api.Html;

import views.html.pages.users.addeditwrap;
import views.html.pages.users.list;
import views.html.pages.users.main;
import views.html.pages.users.sessions;

/**
 * B2 Users main controller
 */
public class Users extends APIGlobal {

    @Inject
    public Users(MessagesApi messages) {
        super(messages);
    }

    /**
     * Render Users list
     *
     * @param req Request
     * @return Result
     */
    @Authentication(response = ResponseType.HTML)
    public Result index(Http.Request req) {

        final Breadcrumbs breadcrumbs = new Breadcrumbs(getMessages(req));
        breadcrumbs.addlink("link.home",  routes.Home.index().url(), "home", null);
        breadcrumbs.addlink("link.users", routes.Users.index().url(), "users2", null);

        final Html innerContent = list.render();
        final Html content = main.render(
                AuthAction.getCurrentUser(req), "UsersListCtrl", breadcrumbs, innerContent, true);
        return MainPageResult(req, content);
    }

    /**
     * Render Add user page
     *
     * @param req Request
     * @return Result
     */
    @Authentication(response = ResponseType.HTML)
    public Result add(Http.Request req) {
        final Breadcrumbs breadcrumbs = new Breadcrumbs(getMessages(req));
        breadcrumbs.addlink("link.home",  routes.Home.index().url(), "home", null);
        breadcrumbs.addlink("link.users", routes.Users.index().url(), "users2", null);
        breadcrumbs.addlink("link.users.add", routes.Users.add().url(), "plus", null);

        // Add and edit reuse the addeditwrap fragment and differ only in this flag (false here,
        // true in edit) and in the page-name string.
        final Html innerContent = addeditwrap.render(getMessages(req), AuthAction.getCurrentUser(req), false);
        final Html content = main.render(
                AuthAction.getCurrentUser(req), "UsersAddCtrl", breadcrumbs, innerContent, false);
        return MainPageResult(req, content);
    }

    /**
     * Render edit user page
     *
     * @param req Request
     * @return Result
     */
    @Authentication(response = ResponseType.HTML)
    public Result edit(Http.Request req, String userid) {
        final Breadcrumbs breadcrumbs = new Breadcrumbs(getMessages(req));
        breadcrumbs.addlink("link.home",  routes.Home.index().url(), "home", null);
        breadcrumbs.addlink("link.users", routes.Users.index().url(), "users2", null);
        // The userid is placed in the edit crumb's URL so that the trail links back to this same
        // user's edit page; the fragment itself is not given the id.
        breadcrumbs.addlink("link.users.edit", routes.Users.edit(userid).url(), "plus", null);

        final Html innerContent = addeditwrap.render(
                getMessages(req), AuthAction.getCurrentUser(req), true);
        final Html content = main.render(
                AuthAction.getCurrentUser(req), "UsersEditCtrl", breadcrumbs, innerContent, true);
        return MainPageResult(req, content);
    }

    @Authentication(response = ResponseType.JSON)
    public Result list(Http.Request req) throws ACLNoPermissionException {
        boolean hasMod = true;
        final ObjectNode result = Json.newObject();
        try {
            // A missing USER_MOD permission surfaces as an ACLNoPermissionException, which the
            // catch below handles.
            permSystemCheck(req, ACLSubject.USER_MOD, false);
        } catch (ACLNoPermissionException e) {
            /* User can see user list but cant edit so we continue */
            hasMod = false;
            // This is the read-only fallback. If USER_READ is also missing, this second exception
            // is not caught and leaves the method, so rows go only to users holding at least one
            // of the two permissions.
            permSystemCheck(req, ACLSubject.USER_READ, false);
        }
        final DataTableInput reqInput = new DataTableInput(req);

        // Array positions are the sort columns, so col 2 sorts by username and col 6 by lastlogin;
        // col must lie in 0..9 for the lookup to succeed.
        String[] cols = new String[]{"userid", " " ,"username", "firstname", "lastname", "email", "lastlogin", "created", "activated", ""};
        final String colName = cols[reqInput.col];

        // The total counts all users and stands as the filtered count unless a search term is
        // given.
        int total = models.users.User.getTotalUsers(), totalAfterFilter = total;

        try {

            // One-based page from the row offset: start 50 with amount 25 gives page 3.
            int page = (reqInput.start / reqInput.amount) + 1;
            // Unlike the reports list, the direction is passed as the enum itself rather than its
            // value.
            PagedList<models.users.User> pageres = models.users.User.getPage(reqInput.searchTerm.trim(), page, reqInput.amount, colName, reqInput.dir);

            ObjectMapper mapper = Json.mapper();
            ArrayNode rootData = mapper.createArrayNode();

            List<models.users.User> users = pageres.getList();
            for (models.users.User user: users) {
                ObjectNode ja = Json.newObject();
                ja.put(cols[0], user.getId());
                ja.put("thumbnail", user.getProfileThumbnail());
                ja.put("username", user.getUsername());
                ja.put("firstname", user.getFirstname());
                ja.put("lastname", user.getLastname());
                ja.put("email", user.getEmail());
                // Activation status is sent as a ready-made HTML span, with class label-danger
                // when inactive and label-success when active.
                if (!user.isActivated())
                    ja.put("activated", "<span class=\"label label-danger\">Inactive</span>");
                else
                    ja.put("activated", "<span class=\"label label-success\">Active</span>");
                ja.put("created", user.getCreated().toString());
                // The last-login time goes under the key last, not lastlogin, and users who have
                // never logged in get the text No Login instead of null.
                if (user.getLastlogin() != null)
                    ja.put("last", user.getLastlogin().toString());
                else
                    ja.put("last", "No Login");
                // The same hasmod flag, decided once by the permission checks, is repeated on
                // every row.
                ja.put("hasmod", hasMod);
                rootData.add(ja);
            }

            if (!reqInput.searchTerm.isEmpty()) {
                totalAfterFilter = pageres.getTotalCount();
            }

            result.set("aaData", rootData);
            result.put("iTotalRecords", total);
            result.put("iTotalDisplayRecords", totalAfterFilter);

            return ok(result);
        } catch (Exception e) {
            // Failures during paging or row building print the stack trace and return 400 with the
            // exception message.
            e.printStackTrace();
            return badRequest(e.getMessage());
        }
    }

    /**
     * Render Users Sessions page
     *
     * @param req Request
     * @return Result
     */
    @Authentication(response = ResponseType.HTML, perms = {ACLSubject.USER_MOD})
    public Result sessions(Http.Request req) {
        // Unlike the other HTML actions here, sessions requires USER_MOD through its annotation
        // before this body runs.
        final Breadcrumbs breadcrumbs = new Breadcrumbs(getMessages(req));
        breadcrumbs.addlink("link.home",  routes.Home.index().url(), "home", null);
        breadcrumbs.addlink("link.users", routes.Users.index().url(), "users2", null);
        breadcrumbs.addlink("link.users.sessions", routes.Users.sessions().url(), "eye2", null);

        final Html content = sessions.render("UsersSessionsCtrl", breadcrumbs);
        return MainPageResult(req, content);
    }
}
