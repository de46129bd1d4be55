package models;

import io.ebean.ExpressionList;
import io.ebean.PagedList;

/**
 * The sorting and page arithmetic that the models' page queries share: sort by one property, break
 * ties by another (the id), and take one page of rows.
 */
public final class Paging {

	private Paging() {
	}

	/**
	 * One page of the rows of where, sorted by property (desc: downwards), then, unless property is
	 * tieBreak, by tieBreak upwards; page counts from 1 (anything lower is page 1), limit rows a page
	 * (at least 1).
	 */
	public static <T> PagedList<T> page(ExpressionList<T> where, String property, boolean desc, String tieBreak,
			int page, int limit) {
		return slice(where, property, desc, tieBreak, false, page, limit).findPagedList();
	}

	/**
	 * One page of the rows of where, sorted by property (desc: downwards), then, unless property is
	 * tieBreak, by tieBreak (tieBreakDesc: downwards); page counts from 1 (anything lower is page 1),
	 * limit rows a page (at least 1).
	 */
	public static <T> PagedList<T> page(ExpressionList<T> where, String property, boolean desc, String tieBreak,
			boolean tieBreakDesc, int page, int limit) {
		return slice(where, property, desc, tieBreak, tieBreakDesc, page, limit).findPagedList();
	}

	/**
	 * where, sorted by property (desc: downwards), then, unless property is tieBreak, by
	 * tieBreak (tieBreakDesc: downwards), and limited to one page: page counts from 1 (anything lower
	 * is page 1), limit rows a page (at least 1).
	 */
	public static <T> ExpressionList<T> slice(ExpressionList<T> where, String property, boolean desc, String tieBreak,
			boolean tieBreakDesc, int page, int limit) {
		if (desc) {
			where.orderBy().desc(property);
		} else {
			where.orderBy().asc(property);
		}
		if (!property.equals(tieBreak)) {
			if (tieBreakDesc) {
				where.orderBy().desc(tieBreak);
			} else {
				where.orderBy().asc(tieBreak);
			}
		}
		int rows = Math.max(limit, 1);
		return where.setFirstRow((Math.max(page, 1) - 1) * rows).setMaxRows(rows);
	}
}
