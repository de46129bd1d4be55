/*
 * Checks typed parameter reads from the query string, the form body and the JSON body, and the
 * defaults used for absent or unconvertible values.
 */
package com.draradex.core.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;

import play.libs.Json;
import play.mvc.Http;
import play.test.Helpers;

public class RequestHelperTest {

	@Test
	public void readsQueryThenFormParameters() {
		// name is in both the query and the form. The expected value query shows that the query
		// string is read first.
		Http.Request req = Helpers.fakeRequest("POST", "/x?page=3&name=query")
				.bodyForm(Map.of("name", "form", "active", "on", "limit", "25"))
				.build();
		assertEquals(Integer.valueOf(3), RequestHelper.getParamInteger(req, "page"));
		assertEquals("query", RequestHelper.getParamString(req, "name"));
		// The form value on is expected to read as true.
		assertTrue(RequestHelper.getParamBoolean(req, "active"));
		assertEquals(Long.valueOf(25), RequestHelper.getParamLong(req, "limit"));
		// An absent key gives false from hasParam and null from the string getter, not an
		// exception.
		assertFalse(RequestHelper.hasParam(req, "missing"));
		assertNull(RequestHelper.getParamString(req, "missing"));
	}

	@Test
	public void readsJsonBodyAndDefaults() {
		Http.Request req = Helpers.fakeRequest("POST", "/x")
				.bodyJson(Json.parse("{\"id\": 7, \"prev\": true, \"bad\": \"x\"}"))
				.build();
		assertEquals(Integer.valueOf(7), RequestHelper.getParamInteger(req, "id"));
		assertEquals(true, RequestHelper.getParamOrDefault(req, "prev", false));
		// An absent key gives the default, here 100.
		assertEquals(100, (int) RequestHelper.getParamOrDefault(req, "limit", 100));
		// bad holds text, so the integer default 1 comes back instead of an error.
		assertEquals(1, (int) RequestHelper.getParamOrDefault(req, "bad", 1));
	}
}
