package models.system;

import com.fasterxml.jackson.annotation.JsonIgnore;

import io.ebean.DuplicateKeyException;
import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

import models.users.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * An ERP host that sends print jobs through the console agent, known by its license key. A server
 * registers itself on its first console call (initServer) not activated and not touched; until an
 * administrator has configured it (touched) and activated it, its jobs are refused.
 */
@Entity
@Table(name = "input_servers")
@Getter
@Setter
public class InputServer extends Model {

	private static final Logger log = LoggerFactory.getLogger(InputServer.class);

	public static final Finder<Integer, InputServer> find = new Finder<>(InputServer.class);

	/** The kind of ERP system on the server. */
	public enum SystemType {
		BAAN("Baan"), LN("Infor LN"), SAP("SAP");

		private final String displayName;

		SystemType(String displayName) {
			this.displayName = displayName;
		}

		public String displayName() {
			return displayName;
		}

		/**
		 * The type named by text, its constant or display name in any case ("sap", "Infor LN"), or
		 * null for an empty or unknown text.
		 */
		public static SystemType fromText(String text) {
			if (text == null) {
				return null;
			}
			String wanted = text.trim();
			for (SystemType type : values()) {
				if (type.name().equalsIgnoreCase(wanted) || type.displayName.equalsIgnoreCase(wanted)) {
					return type;
				}
			}
			return null;
		}
	}

	@Id
	private Integer id;

	@Column(nullable = false)
	private String name;

	private String hostname;

	@JsonIgnore
	@Column(nullable = false, unique = true)
	private String licenseKey;

	private String agent;

	@Enumerated(EnumType.STRING)
	@Column(length = 20)
	private SystemType systemType;

	private boolean activated;

	private boolean touched;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	public boolean isSAP() {
		return systemType == SystemType.SAP;
	}

	/** The server with this id, or null. */
	public static InputServer getbyid(int id) {
		return find.byId(id);
	}

	/**
	 * The servers, by name; only the activated ones when onlyActivated. Every server is listed
	 * whatever user asks: a check of the user's rights on each server is not made here.
	 */
	public static List<InputServer> getList(User user, boolean onlyActivated) {
		ExpressionList<InputServer> query = find.query().where();
		if (onlyActivated) {
			query.eq("activated", true);
		}
		return query.orderBy().asc("name").orderBy().asc("id").findList();
	}

	/** The server with this license key, or null when the key is empty or unknown. */
	public static InputServer getServerByLicenseKey(String licenseKey) {
		if (licenseKey == null || licenseKey.trim().isEmpty()) {
			return null;
		}
		return find.query().where().eq("licenseKey", licenseKey.trim()).setMaxRows(1).findOne();
	}

	/**
	 * The server with this license key, registered (named after the host, not activated, not
	 * touched) when the key is new; its host name, agent and system type are updated from the call
	 * (an unknown system text keeps the stored type). company is the company that the call is for,
	 * only logged. Throws IllegalArgumentException for an empty license key.
	 */
	public static InputServer initServer(String license, String hostname, String agent, String system, String company) {
		if (license == null || license.trim().isEmpty()) {
			throw new IllegalArgumentException("The input server has no license key!");
		}
		InputServer server = getServerByLicenseKey(license);
		boolean isNew = server == null;
		if (isNew) {
			server = new InputServer();
			server.setLicenseKey(license.trim());
			server.setName(hostname == null || hostname.trim().isEmpty() ? "Input Server" : hostname.trim());
		}
		server.setHostname(hostname);
		server.setAgent(agent);
		SystemType type = SystemType.fromText(system);
		if (type != null) {
			server.setSystemType(type);
		}
		try {
			server.save();
		} catch (DuplicateKeyException e) {
			// Another call registered the same key in the meantime.
			InputServer registered = getServerByLicenseKey(license);
			if (registered == null) {
				throw e;
			}
			return registered;
		}
		if (isNew) {
			log.info("Registered new input server #{}, host: {}, system: {}, company: {}",
					server.getId(), hostname, system, company);
		}
		return server;
	}
}
