package com.draradex.noms.app.helpers;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.io.UncheckedIOException;

import play.libs.Json;

/**
 * Objects to JSON through a Jackson view: only the properties that the view (or no view) marks are
 * written.
 */
public final class Object2ByteConvert {

	private Object2ByteConvert() {
	}

	public static JsonNode convertWithView(Object object, Class<?> view) {
		try {
			byte[] bytes = Json.mapper().writerWithView(view).writeValueAsBytes(object);
			return Json.mapper().readTree(bytes);
		} catch (IOException e) {
			throw new UncheckedIOException("Failed to convert to JSON with the view " + view.getSimpleName(), e);
		}
	}
}
