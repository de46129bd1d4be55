/*
 * Maps the countries table to an Ebean entity keyed by code, with a static finder that getList
 * uses to return every country.
 */
package models.data;

import io.ebean.Finder;
import io.ebean.Model;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

import lombok.Getter;
import lombok.Setter;

/**
 * A country, keyed by its code (for example "NL").
 */
@Entity
@Table(name = "countries")
@Getter
@Setter
public class Country extends Model {

	public static final Finder<String, Country> find = new Finder<>(Country.class);

	@Id
	@Column(length = 10)
	private String code;

	@Column(nullable = false)
	private String name;

	/** Every country, by name. */
	public static List<Country> getList() {
		// Sorting on code after name keeps the order fixed when two countries share a name.
		return find.query().orderBy().asc("name").orderBy().asc("code").findList();
	}
}
