package com.draradex.core.defines;

/**
 * Jackson views: fields marked with Internal are written only for the program's own pages.
 */
public class Views {
	public static class Internal {
	}
}
