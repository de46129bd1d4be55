package com.draradex.noms.webmodels;

/**
 * The error state of a JSON reply (GlobalController.response): NOERROR for a request that did its
 * job, UNKNOWN for any failure. code is the number a reply carries, status the text of the
 * replies' status field ("noerr" or "error").
 */
public enum SuiteErrorType {
	NOERROR(0, "noerr"),
	UNKNOWN(1, "error");

	private final int code;
	private final String status;

	SuiteErrorType(int code, String status) {
		this.code = code;
		this.status = status;
	}

	public int getCode() {
		return code;
	}

	public String getStatus() {
		return status;
	}

	/** True for every type but NOERROR. */
	public boolean isError() {
		return this != NOERROR;
	}
}
