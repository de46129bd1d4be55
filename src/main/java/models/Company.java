package models;

import com.draradex.core.defines.OrderDir;
import com.fasterxml.jackson.annotation.JsonIgnore;

import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.PagedList;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.Getter;
import lombok.Setter;

import models.system.InputServer;
import models.users.User;

/**
 * A company of an input server, known by its code on that server. A global company is found by its
 * code from every input server.
 */
@Entity
@Table(name = "companies", uniqueConstraints = @UniqueConstraint(columnNames = {"input_server_id", "code"}))
@Getter
@Setter
public class Company extends Model {

	public static final Finder<Integer, Company> find = new Finder<>(Company.class);

	@Id
	private Integer id;

	@Column(nullable = false, length = 100)
	private String code;

	private String name;

	private boolean global;

	@JsonIgnore
	@ManyToOne
	private InputServer inputServer;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	public static Company getbyid(int id) {
		return find.byId(id);
	}

	/**
	 * The company with this code on the input server; failing that, the global company with this
	 * code; null when neither exists.
	 */
	public static Company getCompanyByCode(long inputserverid, String code) {
		if (code == null) {
			return null;
		}
		Company company = find.query()
				.where()
				.eq("code", code)
				.eq("inputServer.id", inputserverid)
				.orderBy().asc("id")
				.setMaxRows(1)
				.findOne();
		if (company != null) {
			return company;
		}
		return find.query()
				.where()
				.eq("code", code)
				.eq("global", true)
				.orderBy().asc("id")
				.setMaxRows(1)
				.findOne();
	}

	/**
	 * One page (page counts from 1) of companies, on one input server (inputserverid > 0) or on all,
	 * whose code or name contains search. sortBy: companyid (or id), code, name, global,
	 * inputserverid, created, updated; anything else sorts by id. The user is the caller the list
	 * is made for; per-company permissions are checked by the callers (permCheck).
	 */
	public static PagedList<Company> getPage(User user, int inputserverid, String search, int page, int limit,
	                                         String sortBy, OrderDir order) {
		ExpressionList<Company> where = find.query().where();
		if (inputserverid > 0) {
			where.eq("inputServer.id", inputserverid);
		}
		if (search != null && !search.isBlank()) {
			where.or()
					.icontains("code", search.trim())
					.icontains("name", search.trim())
					.endOr();
		}
		return Paging.page(where, sortProperty(sortBy), order == OrderDir.DESC, "id", page, limit);
	}

	private static String sortProperty(String sortBy) {
		if (sortBy == null) {
			return "id";
		}
		switch (sortBy.toLowerCase()) {
			case "code":
				return "code";
			case "name":
				return "name";
			case "global":
				return "global";
			case "inputserverid":
			case "inputserver":
				return "inputServer.id";
			case "created":
				return "created";
			case "updated":
				return "updated";
			default:
				return "id";
		}
	}

	public String getInputServerName() {
		return inputServer == null ? null : inputServer.getName();
	}
}
