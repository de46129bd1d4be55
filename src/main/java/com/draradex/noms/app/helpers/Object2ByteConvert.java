package com.draradex.noms.app.helpers;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import play.libs.Json;

/**
 * Writes objects to JSON through a Jackson view (com.draradex.core.defines.Views), so that only the
 * fields of that view reach the client.
 */
public class Object2ByteConvert {

	/**
	 * The object (a bean or a list of them) as written with the view, read back as a JSON tree.
	 */
	public static JsonNode convertWithView(Object obj, Class<?> view) throws JsonProcessingException {
		ObjectMapper mapper = Json.mapper();
		return mapper.readTree(mapper.writerWithView(view).writeValueAsString(obj));
	}
}
