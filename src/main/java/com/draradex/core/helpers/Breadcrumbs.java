package com.draradex.core.helpers;

import java.util.ArrayList;
import java.util.List;

import play.i18n.Messages;

/**
 * The trail of links shown in a page header; each name is the translation of its message key.
 */
public class Breadcrumbs {

	public final List<Link> links = new ArrayList<>();

	private final Messages messages;

	public Breadcrumbs(Messages messages) {
		this.messages = messages;
	}

	/**
	 * extra is written into the link tag as attribute text, or, for a "#" url, used as its ng-href.
	 */
	public void addlink(String key, String url, String icon, String extra) {
		links.add(new Link(messages.at(key), url, icon, extra));
	}

	public static class Link {
		public final String name;
		public final String title;
		public final String url;
		public final String icon;
		public final String extra;

		Link(String name, String url, String icon, String extra) {
			this.name = name;
			this.title = name;
			this.url = url;
			this.icon = icon;
			this.extra = extra == null ? "" : extra;
		}
	}
}
