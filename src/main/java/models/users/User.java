package models.users;

import com.draradex.core.defines.OrderDir;
import com.draradex.core.defines.acts.ActivityAction;
import com.draradex.core.helpers.NSystem;
import com.draradex.core.security.Passwords;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.ebean.DB;
import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Junction;
import io.ebean.Model;
import io.ebean.PagedList;
import io.ebean.Transaction;
import io.ebean.annotation.DbJson;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.ManyToMany;
import javax.persistence.ManyToOne;
import javax.persistence.OneToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import models.Paging;
import models.acl.ACLContainer;
import models.acl.UserGroup;
import models.acl.defines.ACLSubject;
import models.system.Activity;
import models.system.StoredFile;

/**
 * A user account. The password is kept as a Passwords hash (setPassword hashes, checkPassword
 * checks). A user's rights come from the user groups it belongs to (groups, see UserGroup and
 * ACLContainer). Deleting a user only flags it (deleted), so its history stays; the user name stays
 * taken. newpasskey is the one-time key of a reset-password link, valid
 * AppConfig.login_resetpass_expire days after newpasskeydate. apikey and secretSignKey are the
 * developer API keys (generateNewApiKeys).
 */
@Entity
@Table(name = "users")
@Getter
@Setter
public class User extends Model {

	public static final Finder<Integer, User> find = new Finder<>(User.class);

	/** The picture shown for a user without a profile picture. */
	public static final String DEFAULT_THUMBNAIL = "/static/images/default.jpg";

	/** Sort names that getPage takes (lower case) and the property each sorts by. */
	private static final Map<String, String> SORTS = Map.of(
			"userid", "id",
			"id", "id",
			"username", "username",
			"firstname", "firstname",
			"lastname", "lastname",
			"email", "email",
			"lastlogin", "lastlogin",
			"created", "created",
			"activated", "activated");

	@Id
	private int id;

	@Column(nullable = false, unique = true, length = 100)
	private String username;

	@JsonIgnore
	@Column(length = 255)
	private String password;

	@Column(length = 255)
	private String email;

	@Column(length = 100)
	private String firstname;

	@Column(length = 100)
	private String lastname;

	@Column(length = 50)
	private String phone;

	@Column(length = 2000)
	private String comment;

	@Column(length = 10)
	private String lang;

	private boolean activated;

	private boolean deleted;

	private boolean apiEnabled;

	/** The user still has to fill in its details and set a password (first login). */
	private boolean needConfig;

	/** The first administrator, who can never be deleted. */
	private boolean mainAdmin;

	@JsonIgnore
	@Column(length = 64)
	private String apikey;

	@JsonIgnore
	@Column(length = 128)
	private String secretSignKey;

	@JsonIgnore
	@Column(length = 100)
	private String newpasskey;

	@JsonIgnore
	private Date newpasskeydate;

	private Date lastlogin;

	@ManyToOne
	private StoredFile profilepic;

	@OneToOne(cascade = CascadeType.ALL)
	private UserSettings settings;

	@DbJson
	private UserDefaults defaults;

	@JsonIgnore
	@ManyToMany
	@JoinTable(name = "users_user_groups",
			joinColumns = @JoinColumn(name = "users_id"),
			inverseJoinColumns = @JoinColumn(name = "user_groups_id"))
	private List<UserGroup> groups = new ArrayList<>();

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	public int getId() {
		return id;
	}

	public String getUsername() {
		return username;
	}

	public String getEmail() {
		return email;
	}

	public String getFirstname() {
		return firstname;
	}

	public String getLastname() {
		return lastname;
	}

	/** First and last name, or the user name when both are empty. */
	public String getDisplayName() {
		String name = ((firstname == null ? "" : firstname) + " " + (lastname == null ? "" : lastname)).trim();
		return name.isEmpty() ? username : name;
	}

	/** The thumbnail link of the profile picture, DEFAULT_THUMBNAIL when there is none. */
	public String getProfileThumbnail() {
		if (profilepic == null || profilepic.isDeleted()) {
			return DEFAULT_THUMBNAIL;
		}
		String thumbnail = profilepic.thumbnail();
		return thumbnail.isEmpty() ? DEFAULT_THUMBNAIL : thumbnail;
	}

	/** Stores the Passwords hash of the plain password. */
	public void setPassword(String plain) {
		this.password = Passwords.hashPassword(plain);
	}

	/** True when the plain password is this user's password. */
	public boolean checkPassword(String plain) {
		return Passwords.checkPassword(plain, password);
	}

	/** True when one of the user's groups (not deleted) is an admin group. */
	public boolean inAdminGroup() {
		for (UserGroup group : groups) {
			if (group.isAdmin() && !group.isDeleted()) {
				return true;
			}
		}
		return false;
	}

	/** The user's defaults (the user form's defaults tab), empty when none were set. */
	public UserDefaults getDefaults() {
		if (defaults == null) {
			defaults = new UserDefaults();
		}
		return defaults;
	}

	/** The user's connected B2Win client (see UserClient.getOnlineClient), or null. */
	@JsonIgnore
	public UserClient getOnlineClient() {
		return UserClient.getOnlineClient(this);
	}

	/** Makes and saves a new reset-password key, valid from now. */
	public void generateNewPassKey() {
		newpasskey = NSystem.getRandomIdentifier(48);
		newpasskeydate = new Date();
		save();
	}

	/** Makes and saves a new pair of developer API keys, replacing the old ones. */
	public void generateNewApiKeys() {
		apikey = NSystem.getRandomIdentifier(32);
		secretSignKey = NSystem.getRandomIdentifier(64);
		save();
	}

	/** Records that this user did the action on the content with id toid. */
	public Activity addActivity(ActivityAction action, long toid, String... params) {
		return Activity.create(this, action, 0L, toid, params);
	}

	/** Records that this user did the action on the content with id toid, a child of parentid. */
	public Activity addActivity(ActivityAction action, long parentid, long toid, String... params) {
		return Activity.create(this, action, parentid, toid, params);
	}

	/** The user with this id (also when deleted), or null. */
	public static User getuserbyid(int id) {
		return find.byId(id);
	}

	/** The user (not deleted) with this user name, or null. */
	public static User getuserbyusername(String username) {
		if (username == null) {
			return null;
		}
		return find.query().where()
				.eq("username", username.trim())
				.eq("deleted", false)
				.setMaxRows(1)
				.findOne();
	}

	/** True when no user, deleted ones included, has this user name. */
	public static boolean is_username_available(String username) {
		if (username == null || username.trim().isEmpty()) {
			return false;
		}
		return find.query().where().eq("username", username.trim()).findCount() == 0;
	}

	/** The users that are not deleted, by id. */
	public static List<User> allUsers() {
		return find.query().where()
				.eq("deleted", false)
				.orderBy().asc("id")
				.findList();
	}

	/** Number of users that are not deleted. */
	public static int getTotalUsers() {
		return find.query().where().eq("deleted", false).findCount();
	}

	/** The activated users (not deleted) that have logged in at least once. */
	public static List<User> getActivatedLastLogin() {
		return find.query().where()
				.eq("deleted", false)
				.eq("activated", true)
				.isNotNull("lastlogin")
				.orderBy().asc("id")
				.findList();
	}

	/**
	 * One page (page counts from 1) of the users that are not deleted and whose user name, first or
	 * last name or email contains search (any letter case; a number also matches the id). sortBy:
	 * userid (or id), username, firstname, lastname, email, lastlogin, created, activated; anything
	 * else sorts by id. Equal values keep id order.
	 */
	public static PagedList<User> getPage(String search, int page, int limit, String sortBy, OrderDir dir) {
		ExpressionList<User> where = find.query().where().eq("deleted", false);
		if (search != null && !search.trim().isEmpty()) {
			String text = search.trim();
			Junction<User> any = where.or();
			any.icontains("username", text)
					.icontains("firstname", text)
					.icontains("lastname", text)
					.icontains("email", text);
			if (text.matches("\\d{1,9}")) {
				any.eq("id", Integer.parseInt(text));
			}
			any.endOr();
		}
		String column = sortBy == null ? null : SORTS.get(sortBy.trim().toLowerCase(Locale.ROOT));
		if (column == null) {
			column = "id";
		}
		return Paging.page(where, column, dir == OrderDir.DESC, "id", page, limit > 0 ? limit : 20);
	}

	/**
	 * Makes and saves an activated user with empty settings. groups null or empty gives no group;
	 * with needRebuildDefaultGroupTemplates the users without a group (this one among them) are then
	 * given the default groups (rebuildUserToDefaultGroupsACL). Throws IllegalArgumentException when
	 * the user name is empty or taken.
	 */
	public static User create(String username, String email, String password, String firstname, String lastname,
			String phone, List<UserGroup> groups, String comment, boolean needRebuildDefaultGroupTemplates) {
		if (!is_username_available(username)) {
			throw new IllegalArgumentException("Username '" + username + "' is not available");
		}
		User user = new User();
		user.setUsername(username.trim());
		user.setEmail(email);
		user.setFirstname(firstname);
		user.setLastname(lastname);
		user.setPhone(phone);
		user.setComment(comment);
		user.setActivated(true);
		user.setPassword(password == null || password.isEmpty() ? NSystem.getRandomIdentifier(20) : password);
		user.setSettings(new UserSettings());
		if (groups != null) {
			user.getGroups().addAll(groups);
		}
		user.save();
		if (needRebuildDefaultGroupTemplates) {
			rebuildUserToDefaultGroupsACL();
			user.refresh();
		}
		return user;
	}

	/**
	 * Makes a user from the user form's JSON: username and email (required), password (a random one,
	 * and needConfig, when missing), firstname, lastname, phone, comment, lang, activated (default
	 * true), apiEnabled, groups (ids or objects with an id; none gives the default groups) and
	 * settings.
	 */
	public static User createUser(ObjectNode json) {
		String username = text(json, "username");
		if (username == null || username.trim().isEmpty()) {
			throw new IllegalArgumentException("Username can't be empty!");
		}
		String password = text(json, "password");
		List<UserGroup> groups = groupsOf(json.get("groups"));
		try (Transaction transaction = DB.beginTransaction()) {
			User user = create(username, text(json, "email"), password, text(json, "firstname"),
					text(json, "lastname"), text(json, "phone"), groups, text(json, "comment"), false);
			user.setLang(text(json, "lang"));
			user.setActivated(!json.has("activated") || json.get("activated").asBoolean());
			user.setApiEnabled(json.has("apiEnabled") && json.get("apiEnabled").asBoolean());
			user.setNeedConfig(password == null || password.isEmpty());
			if (json.has("profilepic")) {
				user.setProfilepic(fileOf(json.get("profilepic")));
			}
			user.getSettings().updateFromJson(json.get("settings"));
			if (groups.isEmpty()) {
				user.getGroups().addAll(UserGroup.getDefaultGroups());
			}
			user.save();
			transaction.commit();
			return user;
		}
	}

	/**
	 * Updates the user with id userid from the user form's JSON; fields that are absent keep their
	 * values. The password changes only through a non-empty password. groups, activated and
	 * apiEnabled change only when actingUser holds USER_MOD in the system ACL or is in an admin group
	 * (so users editing their own account cannot raise their rights). Throws
	 * IllegalArgumentException when there is no such user or the new user name is taken.
	 */
	public static User updateUser(User actingUser, Integer userid, JsonNode json) {
		User user = userid == null ? null : getuserbyid(userid);
		if (user == null) {
			throw new IllegalArgumentException("Can't find user: " + userid);
		}
		if (json.hasNonNull("username")) {
			String username = json.get("username").asText().trim();
			if (username.isEmpty()) {
				throw new IllegalArgumentException("Username can't be empty!");
			}
			if (!username.equals(user.getUsername())) {
				User other = find.query().where().eq("username", username).setMaxRows(1).findOne();
				if (other != null && other.getId() != user.getId()) {
					throw new IllegalArgumentException("Username not available!");
				}
				user.setUsername(username);
			}
		}
		if (json.has("email")) {
			user.setEmail(text(json, "email"));
		}
		if (json.has("firstname")) {
			user.setFirstname(text(json, "firstname"));
		}
		if (json.has("lastname")) {
			user.setLastname(text(json, "lastname"));
		}
		if (json.has("phone")) {
			user.setPhone(text(json, "phone"));
		}
		if (json.has("comment")) {
			user.setComment(text(json, "comment"));
		}
		if (json.has("lang")) {
			user.setLang(text(json, "lang"));
		}
		if (json.has("profilepic")) {
			user.setProfilepic(fileOf(json.get("profilepic")));
		}
		String password = text(json, "password");
		if (password != null && !password.isEmpty()) {
			user.setPassword(password);
		}
		if (json.has("settings")) {
			if (user.getSettings() == null) {
				user.setSettings(new UserSettings());
			}
			user.getSettings().updateFromJson(json.get("settings"));
		}
		if (actingUser != null && canManageUsers(actingUser)) {
			if (json.has("activated")) {
				user.setActivated(json.get("activated").asBoolean());
			}
			if (json.has("apiEnabled")) {
				user.setApiEnabled(json.get("apiEnabled").asBoolean());
			}
			if (json.has("groups") && json.get("groups").isArray()) {
				user.getGroups().clear();
				user.getGroups().addAll(groupsOf(json.get("groups")));
			}
		}
		user.save();
		return user;
	}

	/**
	 * Deletes the user: flags it deleted, deactivated, without API access or keys. Throws
	 * IllegalArgumentException when there is no such user or it is the main administrator.
	 */
	public static void deleteUser(int userid) {
		User user = getuserbyid(userid);
		if (user == null) {
			throw new IllegalArgumentException("Can't find user: " + userid);
		}
		if (user.isMainAdmin()) {
			throw new IllegalArgumentException("Can't delete main admin user");
		}
		user.setDeleted(true);
		user.setActivated(false);
		user.setApiEnabled(false);
		user.setApikey(null);
		user.setSecretSignKey(null);
		user.setNewpasskey(null);
		user.save();
	}

	/**
	 * Gives the default groups (UserGroup.getDefaultGroups) to every user (not deleted) that belongs
	 * to no group that is not deleted. Returns the number of users changed.
	 */
	public static int rebuildUserToDefaultGroupsACL() {
		List<UserGroup> defaults = UserGroup.getDefaultGroups();
		if (defaults.isEmpty()) {
			return 0;
		}
		int changed = 0;
		for (User user : find.query().where().eq("deleted", false).findList()) {
			boolean hasGroup = false;
			for (UserGroup group : user.getGroups()) {
				if (!group.isDeleted()) {
					hasGroup = true;
					break;
				}
			}
			if (!hasGroup) {
				user.getGroups().addAll(defaults);
				user.save();
				changed++;
			}
		}
		return changed;
	}

	private static boolean canManageUsers(User user) {
		return user.inAdminGroup()
				|| ACLContainer.isGranted(ACLContainer.getSystemDefault(), user.getGroups(), ACLSubject.USER_MOD);
	}

	private static String text(JsonNode json, String field) {
		JsonNode value = json.get(field);
		return value == null || value.isNull() ? null : value.asText();
	}

	private static List<UserGroup> groupsOf(JsonNode node) {
		List<UserGroup> groups = new ArrayList<>();
		if (node == null || !node.isArray()) {
			return groups;
		}
		for (JsonNode item : node) {
			int groupId = item.isObject() ? item.path("id").asInt(0) : item.asInt(0);
			UserGroup group = groupId > 0 ? UserGroup.getbyid(groupId) : null;
			if (group != null && !group.isDeleted() && !groups.contains(group)) {
				groups.add(group);
			}
		}
		return groups;
	}

	private static StoredFile fileOf(JsonNode node) {
		if (node == null || node.isNull()) {
			return null;
		}
		long fileId = node.isObject() ? node.path("id").asLong(0) : node.asLong(0);
		return fileId > 0 ? StoredFile.getbyid(fileId) : null;
	}
}
