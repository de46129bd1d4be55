/*
 * Installs Play's allowed-hosts, security-headers, gzip, logging and CORS filters as the
 * application's HTTP filter chain.
 */
package com.draradex.noms.app.filters;

import javax.inject.Inject;

import play.api.mvc.EssentialFilter;
import play.filters.cors.CORSFilter;
import play.filters.gzip.GzipFilter;
import play.filters.headers.SecurityHeadersFilter;
import play.filters.hosts.AllowedHostsFilter;
import play.http.DefaultHttpFilters;

@Deprecated
public class Filters extends DefaultHttpFilters {

	@Inject
	public Filters(
		AllowedHostsFilter allowedHostsFilter,
		SecurityHeadersFilter security,
		GzipFilter gzip,
		LoggingFilter logging,
		CORSFilter cors
	) {
		// Play applies the filters in array order, so the allowed-hosts check wraps all the
		// others.
		super(new EssentialFilter[]{allowedHostsFilter, security, gzip, logging, cors});
	}
}
