package com.draradex.noms.app.auth.action;

/**
 * What an action guarded by {@link Authentication} answers, and so how the guard refuses a request
 * without a logged-in user (or without the rights the action names).
 */
public enum ResponseType {
	/** A page: the guard redirects to the login page (403 page text when a right is missing). */
	HTML,
	/** A JSON API reply: the guard answers the JSON refusal of GlobalController.response. */
	JSON,
	/** A file download: the guard answers a plain-text refusal (401, or 403 for a missing right). */
	FILE
}
