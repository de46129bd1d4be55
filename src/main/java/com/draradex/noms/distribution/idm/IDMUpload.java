package com.draradex.noms.distribution.idm;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import models.system.SettingProperty;

import play.libs.Json;

/**
 * Infor Document Management (IDM) through its REST API, at the URL of the setting IDM_Url, signed in
 * as IDM_User / IDM_Password (HTTP basic).
 */
public class IDMUpload {

	private static final HttpClient client = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(20)).build();

	private final String url = SettingProperty.getSettingsString("IDM_Url").trim().replaceAll("/+$", "");

	private final String login = SettingProperty.getSettingsString("IDM_User") + ":"
			+ SettingProperty.getSettingsString("IDM_Password");

	/**
	 * The entities (document types) of IDM's data model, each with its name, description and
	 * attributes (name, description, type, required, system).
	 */
	public List<JsonNode> getEntities() throws Exception {
		List<JsonNode> entities = new ArrayList<>();
		get("/api/datamodel/entities").path("entities").forEach(entities::add);
		return entities;
	}

	private JsonNode get(String path) throws Exception {
		if (url.isEmpty()) {
			throw new Exception("IDM is not set up (setting IDM_Url)");
		}
		HttpRequest request = HttpRequest.newBuilder(URI.create(url + path)).timeout(Duration.ofSeconds(60))
				.header("Accept", "application/json")
				.header("Authorization", "Basic " + Base64.getEncoder().encodeToString(login.getBytes(StandardCharsets.UTF_8)))
				.GET().build();
		HttpResponse<String> response = client.send(request, HttpResponse.BodyHandlers.ofString());
		if (response.statusCode() != 200) {
			throw new Exception("IDM answered " + response.statusCode() + ": " + response.body());
		}
		return Json.parse(response.body());
	}
}
