package com.infor.daf.icp;

/**
 * Stand-in (stubs/, see README) for the data catalog client's error.
 */
public class CMException extends Exception {

	public CMException(String message, Throwable cause) {
		super(message, cause);
	}
}
