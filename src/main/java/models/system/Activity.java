package models.system;

import com.draradex.core.defines.OrderDir;
import com.draradex.core.defines.acts.ActivityAction;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.PagedList;
import io.ebean.annotation.Index;
import io.ebean.annotation.WhenCreated;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;

import models.Paging;
import models.users.User;

/**
 * Something a user did (User.addActivity): the action (an ActivityAction name) and the kind of
 * content it acts on, the id of the content (toid) and of its parent where there is one (parentid,
 * e.g. the report of a report default), a title made from the action and a body made from the
 * action's parameters.
 */
@Entity
@Table(name = "activities")
@Getter
public class Activity extends Model {

	public static final Finder<Long, Activity> find = new Finder<>(Activity.class);

	private static final int BODY_LENGTH = 4000;

	/** Sort names that the paging helpers take (lower case) and the property each sorts by. */
	private static final Map<String, String> SORTS = Map.of(
			"id", "id",
			"created", "created",
			"title", "title",
			"action", "action",
			"toid", "toid",
			"parentid", "parentid");

	@Id
	private Long id;

	@JsonIgnore
	@ManyToOne(optional = false)
	private User user;

	@Column(nullable = false, length = 60)
	private String action;

	@Column(length = 40)
	private String contentType;

	private long parentid;

	@Index
	private long toid;

	@Column(length = 255)
	private String title;

	@Column(length = BODY_LENGTH)
	private String body;

	@WhenCreated
	private Date created;

	/** The id of the user who did it. */
	public int getUserid() {
		return user != null ? user.getId() : 0;
	}

	public Activity() {
	}

	private Activity(User user, ActivityAction action, long parentid, long toid, String... params) {
		this.user = user;
		this.action = action.name();
		this.contentType = action.getContentType();
		this.parentid = parentid;
		this.toid = toid;
		this.title = title(action);
		this.body = body(params);
	}

	/** Records and saves what the user did. */
	public static Activity create(User user, ActivityAction action, long parentid, long toid, String... params) {
		Activity activity = new Activity(user, action, parentid, toid, params);
		activity.save();
		return activity;
	}

	/** One page (page counts from 1) of the user's activities. */
	public static PagedList<Activity> getPage(User user, int page, int limit, String sortBy, OrderDir dir) {
		ExpressionList<Activity> where = find.query().where().eq("user", user);
		return page(where, page, limit, sortBy, dir);
	}

	/**
	 * One page (page counts from 1) of the activities on the content with this id, by anyone;
	 * contentType (an ActivityAction content type such as "report") narrows them to that kind of
	 * content, null takes every kind.
	 */
	public static PagedList<Activity> getPageByType(long toid, String contentType, int page, int limit, String sortBy,
			OrderDir dir) {
		ExpressionList<Activity> where = find.query().where().eq("toid", toid);
		if (contentType != null) {
			where.eq("contentType", contentType);
		}
		return page(where, page, limit, sortBy, dir);
	}

	private static PagedList<Activity> page(ExpressionList<Activity> where, int page, int limit, String sortBy,
			OrderDir dir) {
		String column = sortBy == null ? null : SORTS.get(sortBy.trim().toLowerCase(Locale.ROOT));
		if (column == null) {
			column = "created";
		}
		boolean descending = dir != OrderDir.ASC;
		return Paging.page(where, column, descending, "id", descending, page, limit > 0 ? limit : 20);
	}

	/** "CREATED_ADDRESSBOOK" gives "Created addressbook". */
	private static String title(ActivityAction action) {
		String words = action.name().replace('_', ' ').toLowerCase(Locale.ROOT);
		return Character.toUpperCase(words.charAt(0)) + words.substring(1);
	}

	private static String body(String... params) {
		if (params == null) {
			return "";
		}
		List<String> parts = new ArrayList<>();
		for (String param : params) {
			if (param != null && !param.isEmpty()) {
				parts.add(param);
			}
		}
		String body = String.join(", ", parts);
		return body.length() > BODY_LENGTH ? body.substring(0, BODY_LENGTH) : body;
	}
}
