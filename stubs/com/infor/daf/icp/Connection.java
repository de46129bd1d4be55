package com.infor.daf.icp;

/**
 * Stand-in (stubs/, see README) for the data catalog client's connection, a library that no
 * registry serves: the base URL of the catalog's REST API.
 */
public class Connection {

	private final String baseUrl;

	public Connection(String baseUrl) {
		this.baseUrl = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
	}

	public String getBaseUrl() {
		return baseUrl;
	}
}
