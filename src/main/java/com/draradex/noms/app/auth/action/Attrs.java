package com.draradex.noms.app.auth.action;

import play.libs.typedmap.TypedKey;

/**
 * Values the request guard puts on a request.
 */
public class Attrs {
	/**
	 * Milliseconds the authentication of the request took.
	 */
	public static final TypedKey<Long> AUTH_TIME = TypedKey.create("authTime");
}
