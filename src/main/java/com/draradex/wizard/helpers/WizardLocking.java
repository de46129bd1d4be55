package com.draradex.wizard.helpers;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The open-wizard bookkeeping: one entry per open design wizard, by its B2W id. The run settings
 * page shows how many are open.
 */
public class WizardLocking {

	private static final ConcurrentHashMap<Long, WizardLocking> opened = new ConcurrentHashMap<>();

	public static ConcurrentHashMap<Long, WizardLocking> getOpened() {
		return opened;
	}
}
