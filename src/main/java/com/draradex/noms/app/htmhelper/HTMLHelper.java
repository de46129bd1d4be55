package com.draradex.noms.app.htmhelper;

import com.googlecode.htmlcompressor.compressor.HtmlCompressor;

import play.Logger;
import play.twirl.api.Html;

/**
 * Helpers for the rendered HTML: the pages and the Angular templates that the layouts inline are
 * compressed before they are sent.
 */
public class HTMLHelper {

	private static final Logger.ALogger logger = Logger.of(HTMLHelper.class);

	private HTMLHelper() {
	}

	/**
	 * Returns the markup with comments and repeated white space removed (htmlcompressor's
	 * defaults). Script and style bodies, pre and textarea contents and conditional comments are
	 * kept as they are, so the inlined text/ng-template blocks and the page scripts do not change.
	 * A null fragment gives an empty one; if the compressor fails, the markup is returned as it
	 * was.
	 */
	public static Html compress(Html html) {
		if (html == null) {
			return new Html("");
		}
		return new Html(compress(html.body()));
	}

	/**
	 * The same for markup held in a string.
	 */
	public static String compress(String html) {
		if (html == null || html.isEmpty()) {
			return "";
		}
		try {
			// A compressor keeps per-run state (statistics, options), so each call has its own.
			HtmlCompressor compressor = new HtmlCompressor();
			compressor.setRemoveComments(true);
			compressor.setRemoveMultiSpaces(true);
			return compressor.compress(html);
		} catch (RuntimeException e) {
			logger.warn("HTML compression failed, sending the markup uncompressed: " + e.getMessage());
			return html;
		}
	}
}
