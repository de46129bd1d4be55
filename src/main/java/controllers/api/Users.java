/*
 * Play controller that serves JSON endpoints for user accounts. It covers listing and searching
 * users, reading, updating, creating and deleting a user, issuing and showing developer API keys,
 * downloading those keys as an ini file, listing and killing sessions, and a two-step CSV import
 * that parses a stored file and then saves rows sent back by the client. Most replies go through
 * the inherited response helper, which takes a success flag, NAME, a message, the result object
 * and a code such as "noerr", "INPUT", "PERMERR" or "UNKNOWN". Several endpoints read a userid of
 * 0 as the caller's own account, so an account page can work without knowing its id. Apart from
 * the logger and NAME, the class keeps no state between requests.
 */
package controllers.api;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.draradex.core.defines.OrderDir;
import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.core.helpers.FileHelper;
import com.draradex.core.helpers.NSystem;
import com.draradex.core.helpers.RequestHelper;
import com.draradex.noms.acls.ACLNoPermissionException;
import com.draradex.noms.app.auth.action.Authentication;
import com.draradex.noms.app.auth.action.ResponseType;
import com.draradex.noms.app.auth.session.SessionKillUser;
import com.draradex.noms.app.auth.session.UserSession;
import com.draradex.noms.app.globals.APIGlobal;
import com.draradex.noms.app.helpers.AppsConsoleHelpers;
import com.draradex.noms.app.helpers.UserImport;

import io.ebean.PagedList;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import models.acl.UserGroup;
import models.acl.defines.ACLSubject;
import models.system.StoredFile;
import models.users.User;

import play.Logger;
import play.i18n.MessagesApi;
import play.libs.Json;
import play.mvc.Http;
import play.mvc.Result;

public class Users extends APIGlobal {

    private static final Logger.ALogger logger = Logger.of(Users.class);
    /**
     * Passed as the third argument of every response call in this class.
     */
    public static String NAME = "Users";

    @Inject
    public Users(MessagesApi  messages) {
        super(messages);
    }

    /**
     * Returns the full user list through a plain ok, not through the response envelope, so the
     * reply has only the "users" key.
     */
    @Authentication(perms = ACLSubject.USER_READ, response = ResponseType.JSON)
    public Result allusers(Http.Request req){
        ObjectNode result = Json.newObject();
        result.set("users", Json.toJson(User.allUsers()));
        return ok(result);
    }

    /**
     * Like allusers, this replies through ok with only a "users" array and no status fields.
     */
    @Authentication(perms = ACLSubject.USER_READ, response = ResponseType.JSON)
    public Result filteredUsersByName(Http.Request req) {

        // The page and limit are fixed, so a search always returns the first page of 20 rows,
        // sorted by userid in ascending order.
        int page = 1;
        int limit = 20;
        ObjectNode result = Json.newObject();

        // Without a username parameter the search term stays empty and is passed to getPage as it
        // is.
        String search = "";
        if (RequestHelper.hasParam(req, "username")) {
            // requireNonNull throws if the parameter is reported present but getParamString
            // returns null. The trim means " bob " searches for "bob".
            search = Objects.requireNonNull(RequestHelper.getParamString(req, "username")).trim();
        }

        PagedList<User> users = User.getPage(
                search, page, limit, "userid", OrderDir.ASC
        );

        result.set("users", Json.toJson(users.getList()));
        return ok(result);
    }

    @Authentication(perms = {}, response = ResponseType.JSON)
    public Result user_get(Http.Request req, Integer userid) throws ACLNoPermissionException {
        //if in account manager & no uid we force to the current user!
        boolean viewingProfile = false;
        ObjectNode result = Json.newObject();
        // An id of 0 means the caller's own profile, so the permission check below is skipped for
        // it.
        if (userid.equals(0)) {
            userid = getCurrentUser(req).getId();
            viewingProfile = true;
        }
        User user = User.getuserbyid(userid);

        if (user != null) {

            if (user.isDeleted()) {
                logger.error("user_get - User '" + userid + "' was removed from the system!");
                return response(req, false, NAME, "User was removed from the system!", result, "UNKNOWN");
            }

            // If viewing self OR if viewing other users with mod permission!
            // GUESTS allowed to only view their accounts
            if (viewingProfile || permSystemCheck(req, ACLSubject.USER_MOD, true)) {
                result.set("user", Json.toJson(user));
                List<UserGroup> groups = user.getGroups();
                List<UserGroup> currGroupsList = new ArrayList<>();
                // Deleted groups are dropped, so a user in groups A and B where B is deleted
                // returns only A.
                for (UserGroup grp : groups) {
                    if (!grp.isDeleted()) {
                        currGroupsList.add(grp);
                    }
                }
                result.set("groups", Json.toJson(currGroupsList));
                return response(req, true, NAME, "User", result, "noerr");
            } else {
                return ok(getUserJson(user));
            }
        }

        return response(req, false, NAME, "Can't find user!", result, "UNKNOWN");
    }

    /**
     * Saves changes to a user from a JSON body. The caller is logged as the actor, and the cached
     * copy of the edited user is cleared afterwards.
     */
    @Authentication(perms = {}, response = ResponseType.JSON)
    public Result user_update(Http.Request req, Integer userid) throws ACLNoPermissionException {

        ObjectNode result = Json.newObject();
        User currentUser = getCurrentUser(req);

        //if in account manager & no uid we force to the current user!
        if (userid.equals(0)) {
            userid = currentUser.getId();
        } else {
            // GUESTS allowed only to edit their accounts
            permSystemCheck(req, ACLSubject.USER_MOD, false);
        }

        User user = User.getuserbyid(userid);

        if (user != null) {

            if (user.isDeleted()) {
                logger.error("user_get - User '" + userid + "' was removed from the system!");
                return response(req, false, NAME, "User was removed from the system!", result, "UNKNOWN");
            }

            JsonNode json = req.body().asJson();
            if (json == null) {
                logger.error("user_update - Expecting Json data!");
                return response(req, false, NAME, "Expecting Json data", result, "INPUT");
            }

            try {

                if (!json.hasNonNull("email")) {
                    return response(req, false, NAME, "Email can't be empty!", result, "INPUT");
                }

                if (!json.hasNonNull("username")) {
                    return response(req, false, NAME, "Username can't be empty!", result, "INPUT");
                }

                // The username is only refused when another account holds it. If user 7 resends
                // its own username the lookup finds user 7 and the update goes ahead, but a name
                // owned by user 9 is rejected.
                User usernameCheckUser = User.getuserbyusername(json.get("username").asText());
                if (usernameCheckUser != null && !userid.equals(usernameCheckUser.getId())) {
                    return response(req, false, NAME, "Username not available!", result, "INPUT");
                }

                // updateUser gets the acting user, the target id and the raw JSON. Any exception
                // it throws is reported with its own message and the code "UNKNOWN".
                User updated = User.updateUser(currentUser, userid, json);

                getCurrentUser(req).addActivity(ActivityAction.UPDATED_USR,
                        currentUser.getId(),
                        new String[]{""+updated.getId(), ""+updated.getDisplayName()}
                );

                // Runs only after the update and the activity record succeed. An exception above
                // skips it.
                removeCache(userid);

                return response(req,
                        true,
                        NAME,
                        "User '" + updated.getDisplayName() + "' was updated successfully",
                        result,
                        "noerr");

            } catch (Exception e) {
                logger.error("Failed to update user: " + userid, e);
                return response(req, false, NAME, e.getMessage(), result, "UNKNOWN");
            }

        }

        return response(req, false, NAME, "Can't find user!", result, "UNKNOWN");
    }

    /**
     * Creates a user from a JSON body after checking that email and username are present and the
     * username is free. Failures inside createUser come back with a "Failed to create a new user"
     * prefix.
     */
    @Authentication(perms = ACLSubject.USER_MOD, response = ResponseType.JSON)
    public Result user_create(Http.Request req){
        ObjectNode result = Json.newObject();
        JsonNode json = req.body().asJson();
        if (json == null) {
            logger.error("user_create - Expecting Json data!");
            return response(req, false, NAME, "Expecting Json data", result, "INPUT");
        }

        ObjectNode object = (ObjectNode) json;
        if (!object.hasNonNull("email")) {
            return response(req, false, NAME, "Email can't be empty!", result, "INPUT");
        }

        if (!object.hasNonNull("username")) {
            return response(req, false, NAME, "Username can't be empty!", result, "INPUT");
        }

        // The name is checked before createUser runs, so a taken name returns "INPUT" rather than
        // going through the exception path.
        if (!User.is_username_available(object.get("username").asText())) {
            return response(req, false, NAME, "Username not available!", result, "INPUT");
        }

        try {

            User created = User.createUser(object);

            // The activity is recorded on the acting user, with the new user's id and display name
            // as its arguments.
            getCurrentUser(req).addActivity(ActivityAction.CREATED_USR,
                    getCurrentUser(req).getId(),
                    new String[]{String.valueOf(created.getId()), created.getDisplayName()}
            );

            return response(req, true, NAME, "User '" + created.getDisplayName() + "' was created successfully", result, "noerr");

        } catch (Exception e){
            logger.error("Failed to create user.", e);
            return response(req, false, NAME, "Failed to create a new user, Error: " + e.getMessage(), result, "UNKNOWN");
        }
    }

    @Authentication(perms = ACLSubject.USER_MOD, response = ResponseType.JSON)
    public Result user_delete(Http.Request req, Integer userid){
        ObjectNode result = Json.newObject();

        try {

            // Deleting oneself is refused with "PERMERR" before any lookup happens.
            if (userid.equals(getCurrentUser(req).getId())) {
                return response(req, false, NAME, "You can't delete your own User!", result, "PERMERR");
            }

            User deleted = User.getuserbyid(userid);

            // The main admin case is thrown rather than returned, so the reply reads "Failed to
            // delete user, Error: Can't delete main admin user" with the code "UNKNOWN".
            if (deleted.isMainAdmin()) {
                throw new Exception("Can't delete main admin user");
            }

            // The user object was loaded before deletion, so its id and display name are still
            // available for the activity record and the message below.
            User.deleteUser(userid);

            getCurrentUser(req).addActivity(ActivityAction.DELETED_USR,
                    getCurrentUser(req).getId(),
                    new String[]{String.valueOf(deleted.getId()), deleted.getDisplayName()}
            );

            return response(req, true, NAME, "User '" + deleted.getDisplayName() + "' deleted successfully", result, "noerr");
        } catch (Exception e) {
            logger.error("Failed to delete user.", e);
            return response(req, false, NAME, "Failed to delete user, Error: " + e.getMessage(), result, "UNKNOWN");
        }
    }

    /**
     * Issues new API keys for a user and returns both the shared signing key and the API key in
     * the result.
     */
    @Authentication(perms = {}, response = ResponseType.JSON)
    public Result developer_gen(Http.Request req, Integer userid) throws ACLNoPermissionException {

        ObjectNode result = Json.newObject();

        //if in account manager & no uid we force to the current user!
        if (userid.equals(0)) {
            userid = getCurrentUser(req).getId();
        } else {
            // GUESTS allowed only to edit their accounts profile
            permSystemCheck(req, ACLSubject.USER_MOD, false);
        }
        User user = User.getuserbyid(userid);

        if (user != null) {

            // Two activities are written: one on the target user and one on the caller. Both are
            // written before the keys are regenerated, so they are recorded even if
            // generateNewApiKeys throws.
            user.addActivity(ActivityAction.USR_GENERATEDKEY,
                    userid,
                    new String[]{String.valueOf(user.getId()), user.getDisplayName()}
            );

            getCurrentUser(req).addActivity(ActivityAction.GENDEV_USR,
                    userid,
                    new String[]{String.valueOf(user.getId()), user.getDisplayName()}
            );

            user.generateNewApiKeys();
            // These values are read after generateNewApiKeys, so the reply carries the newly
            // created keys.
            result.put("sharedkey", user.getSecretSignKey());
            result.put("apikey", user.getApikey());

            return response(req, true, NAME, "Developer Keys generated successfully!", result, "noerr");
        }

        return response(req, false, NAME, "Can't find user!", result, "UNKNOWN");
    }

    @Authentication(perms = {}, response = ResponseType.JSON)
    public Result developer_show(Http.Request req, Integer userid) throws ACLNoPermissionException {
        ObjectNode result = Json.newObject();

        //if in account manager & no uid we force to the current user!
        if (userid.equals(0)) {
            userid = getCurrentUser(req).getId();
        } else {
            permSystemCheck(req, ACLSubject.USER_MOD, false);
        }

        User user = User.getuserbyid(userid);

        if (user != null) {

            // Keys count as absent when the API key is null or empty, and in that case the reply
            // is a failure, not empty fields.
            if (user.getApikey() != null && !user.getApikey().isEmpty()) {
                result.put("sharedkey", user.getSecretSignKey());
                result.put("apikey", user.getApikey());
                return response(req, true, NAME, "Developer Keys showed successfully!", result, "noerr");
            } else {
                return response(req, false, NAME, "No API key been generated.", result, "UNKNOWN");
            }

        }

        return response(req, false, NAME, "Can't find user!", result, "UNKNOWN");
    }

    @Authentication(perms = {}, response = ResponseType.JSON)
    public Result developer_getfile(Http.Request req) throws ACLNoPermissionException {
        ObjectNode result = Json.newObject();

        // Without a userid parameter the id stays 0 and resolves to the caller below.
        int userid = 0;
        if (RequestHelper.hasParam(req, "userid")) {
            userid = RequestHelper.getParamInteger(req, "userid");
        }

        //if in account manager & no uid we force to the current user!
        if (userid == 0) {
            userid = getCurrentUser(req).getId();
        } else {
            // GUESTS allowed only to edit their accounts profile
            permSystemCheck(req, ACLSubject.USER_MOD, false);
        }
        User user = User.getuserbyid(userid);

        if (user != null) {

            if (user.getApikey() != null && !user.getApikey().isEmpty()) {
                try {
                    // The temporary name gets a random number from NSystem.randInt(0, 100000), for
                    // example bsuite-4821.ini, while the download is always named bsuite.ini.
                    String tmpb2wininiFile = FileHelper.combine(
                            FileHelper.getTempDir(),
                            "bsuite-" + NSystem.randInt(0, 100000) + ".ini"
                    );

                    File tmpFile = new File(tmpb2wininiFile);
                    try {
                        AppsConsoleHelpers.generateKeyIniFile(
                                user,
                                RequestHelper.getBaseURL(req),
                                tmpb2wininiFile
                        );

                        // The whole file is read into memory before the finally block deletes it,
                        // so the response does not depend on the file still existing.
                        byte[] content = Files.readAllBytes(tmpFile.toPath());

                        return ok(content)
                                .as("text/plain")
                                .withHeader("Content-Disposition", "attachment; filename=bsuite.ini");
                    } finally {
                        // The finally block runs on success and on failure, so the temporary file
                        // is removed either way. The boolean from delete is not checked.
                        tmpFile.delete();
                    }
                } catch (Exception e) {
                    // Errors from writing or reading the file come back as a failure carrying the
                    // exception's message.
                    return response(req, false, NAME, e.getMessage(), result, "UNKNOWN");
                }

            } else {
                return response(req, false, NAME, "No API key been generated.", result, "UNKNOWN");
            }

        }

        return response(req, false, NAME, "Can't find user!", result, "UNKNOWN");
    }

    @Authentication(perms = ACLSubject.USER_MOD, response = ResponseType.JSON)
    public Result sessions_list(Http.Request req){
        ObjectNode result = Json.newObject();
        // Lists the sessions returned by UserSession.getAsList.
        result.set("sessions", Json.toJson(UserSession.getAsList()));
        return response(req, true, NAME, "Sessions list.", result, "noerr");
    }

    @Authentication(perms = ACLSubject.USER_MOD, response = ResponseType.JSON)
    public Result sessions_kill(Http.Request req, Integer userid){
        ObjectNode result = Json.newObject();

        User currentUser = getCurrentUser(req);
        // Here userid is unboxed, so this compares numbers. A caller cannot kill their own
        // session.
        if (currentUser.getId() == userid) {
            return response(req, false, NAME, "You can't kill your own session!", result, "UNKNOWN");
        }

        // The session found for the id is handed to setKilled along with who sent the kill,
        // meaning the caller's username and IP address.
        UserSession session = UserSession.getOnlineSession(userid);
        UserSession.setKilled(
                session,
                SessionKillUser.builder()
                        .userName(currentUser.getUsername())
                        .ip(RequestHelper.ipAddress(req))
                        .build()
        );

        logger.info("UserAuth - Session Kill signal sent to - '" + userid + "' Successful");

        return response(req, true, NAME, "Session for userid: " + userid + " killed successfully!", result, "noerr");
    }

    /**
     * First step of the CSV import. It takes the id of a stored file, parses it with
     * UserImport.openCSV and returns the parsed rows without saving anything.
     */
    @Authentication(perms = ACLSubject.USER_MOD, response = ResponseType.JSON)
    public Result importCSVfile(Http.Request req) {

        ObjectNode result = Json.newObject();

        try {

            JsonNode jsonInput = req.body().asJson();
            if (jsonInput == null) {
                return response(req, false, NAME, "Expecting Json data", result, "INPUT");
            }

            // asLong gives 0 for text that does not parse as a number, so such an id fails the
            // check below along with 0 and negative values.
            long csvfileid = jsonInput.get("id").asLong();
            if (csvfileid <= 0) {
                throw new Exception("The file id can't be empty or 0");
            }

            // A missing file is thrown rather than returned, so it ends up with the same "UNKNOWN"
            // reply as a parse error.
            StoredFile csvFileObj = StoredFile.getbyid(csvfileid);
            if (csvFileObj == null) {
                throw new Exception("The file id doesn't exists!");
            }

            List<UserImport> usersArray = UserImport.openCSV(csvFileObj);

            result.set("users", Json.toJson(usersArray));
            return response(req, true, NAME, "Users fetched, Total: " + usersArray.size(), result, "noerr");

        } catch (Exception e) {
            logger.error("Failed to import", e);
            return response(req, false, NAME, e.getMessage(), result, "UNKNOWN");
        }

    }

    /**
     * Second step of the CSV import. It creates users from the posted rows and returns the rows it
     * skipped.
     */
    @Authentication(perms = ACLSubject.USER_MOD, response = ResponseType.JSON)
    public Result saveUsersFromCsv(Http.Request req) {

        ObjectNode result = Json.newObject();

        try {
            JsonNode json = req.body().asJson();
            if (json == null) {
                return response(req, false, NAME, "Expecting Json data", result, "INPUT");
            }

            JsonNode usersArray = json.get("users");
            ObjectNode unsavedUsers = Json.newObject();
            // i counts skipped rows and becomes their key in unsavedUsers ("0", "1", …). j counts
            // created users for the success message.
            int i = 0,j = 0;
            // Example: rows [taken name, enabled, disabled] give unsavedUsers {"0": first row with
            // a message, "1": third row} and j = 1.
            for (JsonNode item : usersArray) {

                // Check if username exists
                boolean username = User.is_username_available(item.get("userName").asText());

                if (!username) {
                    ((ObjectNode) item).put("message", "-Username is not available");
                    unsavedUsers.set(Integer.toString(i), item);
                    i++;
                    continue;
                }

                //check if enabled
                if(item.get("enabled").asBoolean()){

                    // Save users
                    String userName = item.get("userName").asText();
                    String firstName =  item.get("firstName").asText();
                    String lastName = item.get("lastName").asText();
                    String email = item.get("email").asText();
                    String password = item.get("password").asText();
                    String phone = item.get("phone").asText();
                    String comment = item.get("comment").asText();

                    // Each user is created with no groups and with the template rebuild turned
                    // off. The ACL rebuild is done once after the loop instead of once per row.
                    User.create (
                            userName,
                            email,
                            password,
                            firstName,
                            lastName,
                            phone,
                            null, //groups list
                            comment,
                            false //needRebuildDefaultGroupTemplates
                    );

                    j++;

                } else {
                    unsavedUsers.set(Integer.toString(i), item);
                    i++;
                }

            }

            // This runs once after every row has been handled, and only if no row threw. An
            // exception inside the loop jumps straight to the catch block.
            User.rebuildUserToDefaultGroupsACL();

            result.set("unsavedUsers", unsavedUsers);
            // The count is joined straight onto the text, so two saved users give "2Users were
            // added successfully".
            return response(req, true, NAME,j+"Users were added successfully", result,"noerr");
        } catch (Exception e){
            return response(req, false, NAME, e.getMessage(), result, "UNKNOWN");
        }

    }

}
