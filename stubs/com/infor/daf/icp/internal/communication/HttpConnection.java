package com.infor.daf.icp.internal.communication;

import com.infor.daf.icp.CMException;
import com.infor.daf.icp.Connection;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Stand-in (stubs/, see README) for the data catalog client's HTTP layer: a GET of a path under the
 * connection's base URL, giving the response text.
 */
public class HttpConnection {

	private final HttpClient client = HttpClient.newHttpClient();

	public static HttpConnection getConnection(Connection conn) {
		return new HttpConnection();
	}

	public String getResponseString(String path, Connection conn) throws CMException {
		try {
			HttpResponse<String> response = client.send(
					HttpRequest.newBuilder(URI.create(conn.getBaseUrl() + path)).GET().build(),
					HttpResponse.BodyHandlers.ofString());
			if (response.statusCode() >= 400) {
				throw new CMException("HTTP " + response.statusCode() + " for " + path, null);
			}
			return response.body();
		} catch (IOException e) {
			throw new CMException(e.getMessage(), e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			throw new CMException(e.getMessage(), e);
		}
	}
}
