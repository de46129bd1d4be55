/*
 * Reads the legacy DataTables paging, sorting and search parameters from an HTTP request into
 * public fields, using a default for each parameter that is absent.
 */
package com.draradex.noms.app.helpers;

import com.draradex.core.defines.OrderDir;
import com.draradex.core.helpers.RequestHelper;

import java.util.Objects;

import play.mvc.Http;

public class DataTableInput {
	public int  start, amount;
	public int col;
	public OrderDir dir;
	public String searchTerm;

	public DataTableInput(Http.Request req) {
		this.start = (RequestHelper.hasParam(req, "iDisplayStart") 
			? RequestHelper.getParamInteger(req, "iDisplayStart") : 0);

		// A missing length gives 10, and so does any requested length above 100. For example, 250
		// gives 10 while 50 stays 50.
		this.amount = (RequestHelper.hasParam(req, "iDisplayLength") 
			&& RequestHelper.getParamInteger(req, "iDisplayLength") <= 100
			? RequestHelper.getParamInteger(req, "iDisplayLength") : 10);
		this.col = (RequestHelper.hasParam(req, "iSortCol_0") 
			? RequestHelper.getParamInteger(req, "iSortCol_0") : 0);

		// Only the exact text "asc" gives ascending. Any other value, such as "ASC", gives
		// descending.
		this.dir = (RequestHelper.hasParam(req, "sSortDir_0") 
			? (Objects.equals(RequestHelper.getParamString(req, "sSortDir_0"), "asc")
				? OrderDir.ASC : OrderDir.DESC) : OrderDir.DESC);

		this.searchTerm = (RequestHelper.hasParam(req, "sSearch") 
			? Objects.requireNonNull(RequestHelper.getParamString(req, "sSearch")).trim() : "");
	}
}
