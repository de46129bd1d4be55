package models.users;

import com.draradex.core.helpers.FileHelper;
import com.draradex.core.logger.LogEntity;
import com.draradex.core.logger.NewFileLogger;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import lombok.Getter;
import lombok.Setter;

import models.print.CloudPrinter;

import org.slf4j.Logger;

/**
 * A B2Win client (the desktop program) of a user, on one machine. status is "online" while the
 * client is connected, "offline" otherwise. Each client has a log file of its own (logger()).
 */
@Entity
@Table(name = "user_clients")
@Getter
@Setter
public class UserClient extends Model {

	public static final String STATUS_ONLINE = "online";
	public static final String STATUS_OFFLINE = "offline";

	public static final Finder<Integer, UserClient> find = new Finder<>(UserClient.class);

	@Id
	private Integer id;

	@JsonIgnore
	@ManyToOne(optional = false)
	private User user;

	@Column(unique = true, length = 100)
	private String uuid;

	@Column(length = 255)
	private String hostname;

	@Column(length = 255)
	private String display;

	@Column(length = 2000)
	private String description;

	@Column(length = 1000)
	private String localdir;

	@Column(length = 255)
	private String os;

	@Column(length = 255)
	private String agent;

	@Column(length = 64)
	private String lastip;

	@Column(length = 20)
	private String status = STATUS_OFFLINE;

	private Date lastconnected;

	/** Filled by fetchPrinters only. */
	@Transient
	private List<CloudPrinter> printers;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	/** The client with this id, or null. */
	public static UserClient getbyid(int id) {
		return find.byId(id);
	}

	/** The client of the machine with this uuid, or null. */
	public static UserClient getbyuuid(String uuid) {
		return find.query().where().eq("uuid", uuid).findOne();
	}

	/** Every client of every user. */
	public static List<UserClient> getAllClients() {
		return find.query().orderBy().asc("id").findList();
	}

	/** The clients of the user with this id. */
	public static List<UserClient> getUserClients(int userid) {
		return find.query().where()
				.eq("user.id", userid)
				.orderBy().asc("id")
				.findList();
	}

	/** The user's connected client (the last updated one when several are), or null. */
	public static UserClient getOnlineClient(User user) {
		return find.query().where()
				.eq("user", user)
				.eq("status", STATUS_ONLINE)
				.orderBy().desc("updated")
				.orderBy().desc("id")
				.setMaxRows(1)
				.findOne();
	}

	public boolean isOnline() {
		return STATUS_ONLINE.equals(status);
	}

	/** Loads this client's printers into printers. */
	public List<CloudPrinter> fetchPrinters() {
		printers = new ArrayList<>(CloudPrinter.getClientPrinters(this));
		return printers;
	}

	/** Takes the fields an administrator edits (display, description, localdir) from the JSON and saves. */
	public void saveFromJson(ObjectNode json) {
		if (json.has("display")) {
			display = json.get("display").isNull() ? null : json.get("display").asText();
		}
		if (json.has("description")) {
			description = json.get("description").isNull() ? null : json.get("description").asText();
		}
		if (json.has("localdir")) {
			localdir = json.get("localdir").isNull() ? null : json.get("localdir").asText();
		}
		save();
	}

	/** This client's own log file (logs/clients/client_{id}.log), opened on first use. */
	public Logger logger() {
		return NewFileLogger.openLogs.getUnchecked(logEntity());
	}

	private LogEntity logEntity() {
		String path = FileHelper.combine(FileHelper.combine(FileHelper.getLogsDir(), "clients"), "client_" + id + ".log");
		return LogEntity.builder().name("client_" + id).filePath(path).build();
	}
}
