/*
 * getColumnsList builds an OData path for the target list's fields and hands it to get, which adds
 * the site URL and credentials, sends the request on the shared client and parses the JSON answer.
 * log writes each request and its response to the debug file before any status check.
 */
package com.draradex.noms.distribution;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;

import models.reports.configs.archives.SharePoint;

import play.libs.Json;

/**
 * SharePoint through its REST API (/_api/web/...), signed in with the target's user and password
 * (HTTP basic). Each call and its answer are written to the debug log file.
 */
public class Sharepoint {

	/**
	 * Shared by every call: it limits the connection to 20 seconds, while each request may take up
	 * to 60 seconds in all.
	 */
	private static final HttpClient client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(20)).build();

	/**
	 * The titles of the columns that a document can be given in the target's library or list: its
	 * fields that are neither hidden nor read-only.
	 */
	public static ArrayList<String> getColumnsList(SharePoint destination, String debugLogFile) throws Exception {
		// Doubling single quotes keeps the title inside the quoted OData literal, so Q's Docs
		// becomes Q''s Docs.
		String list = destination.getName().replace("'", "''");
		// URLEncoder turns a space into "+", so each "+" is swapped for %20, making "My Docs" into
		// My%20Docs.
		JsonNode answer = get(destination, "/_api/web/lists/getbytitle('" + URLEncoder.encode(list, StandardCharsets.UTF_8)
				.replace("+", "%20") + "')/fields?$select=Title,Hidden,ReadOnlyField", debugLogFile);
		ArrayList<String> columns = new ArrayList<>();
		for (JsonNode field : answer.path("value")) {
			// asBoolean gives false for a missing flag, so a field without Hidden or ReadOnlyField
			// still counts as a column.
			if (!field.path("Hidden").asBoolean() && !field.path("ReadOnlyField").asBoolean()) {
				columns.add(field.path("Title").asText());
			}
		}
		return columns;
	}

	private static JsonNode get(SharePoint destination, String path, String debugLogFile) throws Exception {
		String url = destination.getUrl().replaceAll("/+$", "") + path;
		String login = destination.getUser() + ":" + destination.getPassword();
		HttpRequest request = HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(60))
				.header("Accept", "application/json;odata=nometadata")
				.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(login.getBytes(StandardCharsets.UTF_8)))
				.GET().build();
		log(debugLogFile, "GET " + url);
		HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
		log(debugLogFile, response.statusCode() + " " + response.body());
		if (response.statusCode() != 200) {
			// A body that is not JSON, such as an HTML error page, is not parsed, so the message
			// falls back to the raw body.
			JsonNode error = response.body().startsWith("{") ? Json.parse(response.body()) : Json.newObject();
			String message = error.path("odata.error").path("message").path("value").asText(response.body());
			throw new Exception("SharePoint answered " + response.statusCode() + ": " + message);
		}
		return Json.parse(response.body());
	}

	private static void log(String debugLogFile, String line) throws IOException {
		// CREATE with APPEND starts the file when it is missing and adds one timestamped line per
		// entry.
		Files.writeString(Paths.get(debugLogFile), LocalDateTime.now() + " " + line + "\n", StandardCharsets.UTF_8,
				StandardOpenOption.CREATE, StandardOpenOption.APPEND);
	}
}
