package com.draradex.wizard.helpers;

import java.util.concurrent.ConcurrentHashMap;

import lombok.Getter;

import models.users.User;

/**
 * The open-wizard bookkeeping: one entry per open design wizard, by its B2W id, with the user who
 * opened it, its input and its report, until the wizard is closed. The run settings page shows how
 * many are open.
 */
@Getter
public class WizardLocking {

	private static final ConcurrentHashMap<Long, WizardLocking> opened = new ConcurrentHashMap<>();

	private final long b2wid;
	private final long inputid;
	private final int reportid;
	private final int userid;
	private final long created = System.currentTimeMillis();

	private WizardLocking(long b2wid, long inputid, int reportid, int userid) {
		this.b2wid = b2wid;
		this.inputid = inputid;
		this.reportid = reportid;
		this.userid = userid;
	}

	public static ConcurrentHashMap<Long, WizardLocking> getOpened() {
		return opened;
	}

	/** Records that the user opened the wizard on the B2W object b2wid (its input inputid) of the report. */
	public static void createLocking(long b2wid, long inputid, int reportid, User user) {
		opened.put(b2wid, new WizardLocking(b2wid, inputid, reportid, user.getId()));
	}

	/** The wizard open on the B2W object, or null. */
	public static WizardLocking is_opened(long b2wid) {
		return opened.get(b2wid);
	}

	/** A wizard open on the report, or null. */
	public static WizardLocking reportlocked(int reportid) {
		return opened.values().stream().filter(lock -> lock.reportid == reportid).findFirst().orElse(null);
	}

	public static void unlock(long b2wid) {
		opened.remove(b2wid);
	}
}
