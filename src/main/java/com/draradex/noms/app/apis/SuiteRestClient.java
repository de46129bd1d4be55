package com.draradex.noms.app.apis;

import javax.inject.Inject;
import javax.inject.Singleton;

import play.libs.ws.WSClient;

/**
 * The program's HTTP client for the REST calls it makes, made once at start.
 */
@Singleton
public class SuiteRestClient {

	public static WSClient ws;

	@Inject
	public SuiteRestClient(WSClient ws) {
		SuiteRestClient.ws = ws;
	}
}
