/*
 * hasParam and every typed getter go through getParamString, so they share its lookup order. The
 * typed getters trim and convert that string, and getParamOrDefault wraps them so that bad numbers
 * fall back to the default.
 */
package com.draradex.core.helpers;

import com.fasterxml.jackson.databind.JsonNode;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Map;

import play.mvc.Http;

/**
 * Reads a request's parameters (query string first, then a form, multipart or JSON body), headers,
 * client address and base URL.
 */
public class RequestHelper {

	public static boolean hasParam(Http.Request req, String name) {
		return getParamString(req, name) != null;
	}

	/**
	 * A query value hides a body value of the same name. When the body is a form or multipart
	 * form, JSON is never read, and a repeated name yields only its first value.
	 */
	public static String getParamString(Http.Request req, String name) {
		String value = req.getQueryString(name);
		if (value != null) {
			return value;
		}
		Http.RequestBody body = req.body();
		if (body == null) {
			return null;
		}
		Map<String, String[]> form = body.asFormUrlEncoded();
		if (form == null && body.asMultipartFormData() != null) {
			form = body.asMultipartFormData().asFormUrlEncoded();
		}
		if (form != null) {
			String[] values = form.get(name);
			return values != null && values.length > 0 ? values[0] : null;
		}
		JsonNode json = body.asJson();
		if (json != null && json.hasNonNull(name)) {
			JsonNode node = json.get(name);
			// Text values come back unquoted and other nodes as JSON text, so {"ids":[1,2]} gives
			// "[1,2]"; a JSON null counts as missing.
			return node.isValueNode() ? node.asText() : node.toString();
		}
		return null;
	}

	public static Integer getParamInteger(Http.Request req, String name) {
		String value = getParamString(req, name);
		// Spaces are trimmed; a non-number, including an empty value, throws
		// NumberFormatException.
		return value == null ? null : Integer.valueOf(value.trim());
	}

	public static Long getParamLong(Http.Request req, String name) {
		String value = getParamString(req, name);
		return value == null ? null : Long.valueOf(value.trim());
	}

	public static Boolean getParamBoolean(Http.Request req, String name) {
		String value = getParamString(req, name);
		if (value == null) {
			return null;
		}
		value = value.trim();
		// Only true, 1 or on (in any case) read as true, so "yes" or "" give false rather than
		// null.
		return value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("on");
	}

	/**
	 * The parameter read as the type of the default, or the default when it is missing or unreadable.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getParamOrDefault(Http.Request req, String name, T def) {
		try {
			if (!hasParam(req, name)) {
				return def;
			}
			// The runtime type of the default picks the converter; a null default, or one of any
			// other type, returns the raw string.
			if (def instanceof Boolean) {
				return (T) getParamBoolean(req, name);
			} else if (def instanceof Integer) {
				return (T) getParamInteger(req, name);
			} else if (def instanceof Long) {
				return (T) getParamLong(req, name);
			}
			return (T) getParamString(req, name);
		} catch (NumberFormatException e) {
			// A default of 10 with the value "abc" or "" ends up here and returns 10.
			return def;
		}
	}

	public static String getRedirectOrDefault(Http.Request req, String name, String def) {
		String value = getParamString(req, name);
		return value == null || value.isEmpty() ? def : value;
	}

	public static String getHeaderValue(Http.Request req, String name) {
		return req.header(name).orElse(null);
	}

	public static boolean isAjax(Http.Request req) {
		return "XMLHttpRequest".equalsIgnoreCase(getHeaderValue(req, "X-Requested-With"));
	}

	/**
	 * The client's address; Play takes it from X-Forwarded-For when the peer is a trusted proxy.
	 */
	public static String ipAddress(Http.RequestHeader req) {
		return req.remoteAddress();
	}

	public static boolean isSameMachine(Http.Request req) {
		try {
			// An address literal is parsed without a lookup; if either lookup fails, the client
			// counts as another machine.
			InetAddress address = InetAddress.getByName(req.remoteAddress());
			return address.isLoopbackAddress() || address.equals(InetAddress.getLocalHost());
		} catch (UnknownHostException e) {
			return false;
		}
	}

	public static String getBaseURL(Http.Request req) {
		// host() is the Host header, with the port included when the client sent one.
		return (req.secure() ? "https://" : "http://") + req.host();
	}
}
