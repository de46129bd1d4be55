/*
 * Lists the kinds of user activity and ties each to the kind of content its target id names.
 * getContentTypes gives that whole table to callers as one JSON object keyed by action name.
 */
package com.draradex.core.defines.acts;

import com.fasterxml.jackson.databind.node.ObjectNode;

import play.libs.Json;

/**
 * What a user's activity was, and the kind of content its target id names.
 */
public enum ActivityAction {
	USR_LOGIN_LOGOUT("user"),
	USR_LOGIN_RESETPASSREQUEST("user"),
	USR_LOGIN_PASSWORDRESETTED("user"),
	USR_GENERATEDKEY("user"),
	GENDEV_USR("user"),
	CREATED_USR("user"),
	UPDATED_USR("user"),
	DELETED_USR("user"),
	USER_DEACTIVATE("user"),
	CREATED_ADDRESSBOOK("addressbook"),
	UPDATED_ADDRESSBOOK("addressbook"),
	DELETED_ADDRESSBOOK("addressbook"),
	CREATED_CONFIGUREDRUN("configuredrun"),
	UPDATED_CONFIGUREDRUN("configuredrun"),
	DELETED_CONFIGUREDRUN("configuredrun"),
	CREATED_CURRENCY("currency"),
	UPDATED_CURRENCY("currency"),
	DELETED_CURRENCY("currency"),
	CREATED_CUSTOMVAR("customvar"),
	UPDATED_CUSTOMVAR("customvar"),
	DELETED_CUSTOMVAR("customvar"),
	CREATED_ENCODING("encoding"),
	UPDATED_ENCODING("encoding"),
	DELETED_ENCODING("encoding"),
	CREATED_LANGUAGE("language"),
	UPDATED_LANGUAGE("language"),
	DELETED_LANGUAGE("language"),
	CREATED_MACRO("macro"),
	UPDATED_MACRO("macro"),
	DELETED_MACRO("macro"),
	CREATED_MAP("approvalmap"),
	UPDATED_MAP("approvalmap"),
	DELETED_MAP("approvalmap"),
	CREATED_USER_MAP("approvalusermap"),
	UPDATED_USER_MAP("approvalusermap"),
	DELETED_USER_MAP("approvalusermap"),
	CREATED_PT("papertype"),
	UPDATED_PT("papertype"),
	DELETED_PT("papertype"),
	CREATED_REPORTTYPE("reporttype"),
	DELETED_REPORTTYPE("reporttype"),
	UPDATED_REPORT("report"),
	UPDATED_DEFAULT("reportdefault"),
	DELETED_DEFAULT("reportdefault"),
	CREATE_EXECUTE_RUN("run"),
	EXECUTED_RUN("run"),
	EXECUTE_AUTOMODE("run"),
	DELETED_RUN("run"),
	CREATED_FILE("file"),
	UPDATED_SETTINGS("settings"),
	/**
	 * The last four actions all use the kind system.
	 */
	DATAIMPORT_STARTED("system"),
	MIGRATION_STARTED("system"),
	MIGRATION_GOTUSERS("system"),
	MIGRATION_CREATEUSER("system");

	/**
	 * Several actions share one kind; for example, CREATED_MAP, UPDATED_MAP and DELETED_MAP all
	 * give approvalmap.
	 */
	private final String contentType;

	ActivityAction(String contentType) {
		this.contentType = contentType;
	}

	public String getContentType() {
		return contentType;
	}

	/**
	 * Each action's name with the kind of content it acts on.
	 */
	public static ObjectNode getContentTypes() {
		// A new object is built on each call, so a caller's changes do not reach later calls. Keys
		// follow declaration order: {"USR_LOGIN_LOGOUT":"user", ...}.
		ObjectNode types = Json.newObject();
		for (ActivityAction action : values()) {
			types.put(action.name(), action.contentType);
		}
		return types;
	}
}
