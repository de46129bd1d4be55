package com.draradex.core.helpers;

import com.fasterxml.jackson.databind.ObjectMapper;

import play.libs.Json;

public class JsonMappedObject {

	/**
	 * The application's mapper, configured as Play configures it for Json.toJson.
	 */
	public static ObjectMapper getMapper() {
		return Json.mapper();
	}
}
