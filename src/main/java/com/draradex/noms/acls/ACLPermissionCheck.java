package com.draradex.noms.acls;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Permission checks against the ACLs, with their results cached.
 */
public class ACLPermissionCheck {

	private static final Map<String, Boolean> permissionCache = new ConcurrentHashMap<>();

	public static void cleanUp() {
		permissionCache.clear();
	}
}
