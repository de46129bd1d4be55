package models;

import io.ebean.Finder;

import java.util.List;

/**
 * The queries of the tables whose rows are known by a name and keep their row when deleted
 * (deleted = true): Logo and Background.
 */
final class NamedRows {

	private NamedRows() {
	}

	/** The rows that are not deleted, by name. */
	static <T> List<T> getList(Finder<Integer, T> find) {
		return find.query()
				.where()
				.eq("deleted", false)
				.orderBy().asc("name")
				.orderBy().asc("id")
				.findList();
	}

	/** The newest row (not deleted) with this name, or null. */
	static <T> T findByName(Finder<Integer, T> find, String name) {
		if (name == null) {
			return null;
		}
		return find.query()
				.where()
				.eq("name", name)
				.eq("deleted", false)
				.orderBy().desc("id")
				.setMaxRows(1)
				.findOne();
	}

	/** True when a deleted row has this name. */
	static <T> boolean isNameDeleted(Finder<Integer, T> find, String name) {
		if (name == null) {
			return false;
		}
		return find.query()
				.where()
				.eq("name", name)
				.eq("deleted", true)
				.exists();
	}
}
