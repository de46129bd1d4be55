package models.bps;

import io.ebean.ExpressionList;
import io.ebean.Finder;
import io.ebean.Model;
import io.ebean.annotation.WhenCreated;
import io.ebean.annotation.WhenModified;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.UniqueConstraint;

import lombok.Getter;
import lombok.Setter;

import models.Company;
import models.Paging;

/**
 * A business partner (customer or supplier) of one company, known by its code there.
 */
@Entity
@Table(name = "business_partners", uniqueConstraints = @UniqueConstraint(columnNames = {"company_id", "code"}))
@Getter
@Setter
public class BP extends Model {

	public static final Finder<Integer, BP> find = new Finder<>(BP.class);

	@Id
	private Integer id;

	@Column(nullable = false, length = 100)
	private String code;

	private String name;

	@ManyToOne
	private Company company;

	@WhenCreated
	private Date created;

	@WhenModified
	private Date updated;

	/**
	 * One page (page counts from 1), by code, of the partners of the company (all companies when comp
	 * is null) whose code or name contains search.
	 */
	public static List<BP> getAllBPs(Company comp, String search, int page, int limit) {
		ExpressionList<BP> where = find.query().where();
		if (comp != null) {
			where.eq("company", comp);
		}
		if (search != null && !search.isBlank()) {
			where.or()
					.icontains("code", search.trim())
					.icontains("name", search.trim())
					.endOr();
		}
		return Paging.slice(where, "code", false, "id", false, page, limit).findList();
	}

	/**
	 * Deletes the rows of every partner of the company; the database refuses (foreign key) while a
	 * contact still belongs to one. Returns the number of rows deleted.
	 */
	public static int deleteAllBPs(Company comp) {
		if (comp == null) {
			throw new IllegalArgumentException("Company can't be empty!");
		}
		return find.query().where().eq("company", comp).delete();
	}
}
