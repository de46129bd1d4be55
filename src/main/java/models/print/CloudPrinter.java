/*
 * Stores printers as Ebean rows and gives static lookups by id, cloudid, type, linked client and
 * owner, plus creation and deletion. A printer is a server printer when its type equals
 * TYPE_SERVER. Deleting a printer first detaches its print jobs inside one transaction, so the
 * jobs outlive it. The owner is exposed as a user name rather than a User.
 */
package models.print;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.ebean.DB;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.Transaction;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Index;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import models.users.User;
import models.users.UserClient;

/**
 * A printer that jobs can be sent to: one of this server's own printers (type "server", kept in
 * step with the machine by the clean-up job) or a printer of a user's B2Win client (type
 * "client"). cloudid identifies the printer across synchronisations.
 */
@Entity
@Table(name = "cloud_printers", indexes = @Index(columnList = "cloudid"))
@Getter
@Setter
public class CloudPrinter extends Model {

	/**
	 * Package-private so PrintJob and SuitePrinter can tell server printers from client ones by
	 * comparing type with it.
	 */
	static final String TYPE_SERVER = "server";

	public static final Finder<Integer, CloudPrinter> find = new Finder<>(CloudPrinter.class);

	@Id
	private Integer id;

	@Column(length = 100)
	private String cloudid;

	private String name;

	@Column(length = 1000)
	private String description = "";

	@Column(length = 20)
	private String type;

	private String status = "";

	private boolean network;

	/**
	 * Appears as "default" in JSON, since default is a Java keyword; Lombok names the setter
	 * setDefault, as CreatePrinter uses.
	 */
	@JsonProperty("default")
	private boolean isDefault;

	@JsonIgnore
	@ManyToOne
	private UserClient client;

	@ManyToOne
	private User owner;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	public static CloudPrinter getbyid(int id) {
		return find.byId(id);
	}

	public static CloudPrinter getbycloudid(String cloudid) {
		if (cloudid == null) {
			return null;
		}
		// Several rows may share a cloudid; ordering by id with one row returns the oldest, and a
		// null cloudid returns null without querying.
		return find.query().where()
				.eq("cloudid", cloudid)
				.orderBy("id")
				.setMaxRows(1)
				.findOne();
	}

	public static CloudPrinter CreatePrinter(UserClient client, String cloudid, String name, String description,
			String type, String status, boolean network, boolean isDefault, User owner) {
		CloudPrinter printer = new CloudPrinter();
		printer.setClient(client);
		printer.setCloudid(cloudid);
		printer.setName(name);
		printer.setDescription(description);
		printer.setType(type);
		printer.setStatus(status);
		printer.setNetwork(network);
		printer.setDefault(isDefault);
		printer.setOwner(owner);
		printer.save();
		return printer;
	}

	/**
	 * Deletes the printer; its past print jobs stay, without a printer.
	 */
	public static boolean deletePrinter(int id) {
		CloudPrinter printer = find.byId(id);
		if (printer == null) {
			return false;
		}
		// If the update or delete throws, try-with-resources closes the uncommitted transaction
		// and rolls it back, so jobs never lose their printer unless it is removed.
		try (Transaction txn = DB.beginTransaction()) {
			DB.update(PrintJob.class).setNull("printer").where().eq("printer.id", id).update();
			printer.delete();
			txn.commit();
		}
		return true;
	}

	public static List<CloudPrinter> getServerPrinters() {
		return find.query().where()
				.eq("type", TYPE_SERVER)
				.orderBy("name asc, id asc")
				.findList();
	}

	public static CloudPrinter getServerDefaultPrinter() {
		// When several server printers are flagged default, the lowest id wins; null when none is.
		return find.query().where()
				.eq("type", TYPE_SERVER)
				.eq("isDefault", true)
				.orderBy("id")
				.setMaxRows(1)
				.findOne();
	}

	public static List<CloudPrinter> getClientPrinters(UserClient client) {
		return find.query().where()
				.eq("client", client)
				.orderBy("name asc, id asc")
				.findList();
	}

	public static List<CloudPrinter> getUserPrinters(User owner) {
		return find.query().where()
				.eq("owner", owner)
				.orderBy("name asc, id asc")
				.findList();
	}

	/** The owner's user name, "" for a server printer. */
	public String getOwner() {
		// Replaces the Lombok getter, so callers and JSON read the owner as a user name.
		return owner != null ? owner.getUsername() : "";
	}
}
