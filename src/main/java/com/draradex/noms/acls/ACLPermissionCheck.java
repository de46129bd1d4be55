package com.draradex.noms.acls;

import models.Company;
import models.acl.ACLContainer;
import models.acl.defines.ACLSubject;
import models.reports.Report;
import models.system.InputServer;
import models.users.User;

/**
 * Permission checks against the ACLs. A user has a right (an ACLSubject) in a container when one of
 * the user's groups (not deleted) holds an allowed row for it there (ACLContainer.isGranted); a
 * member of an admin group (User.inAdminGroup) has every right. System-wide rights live in the
 * system container (ACLContainer.getSystemDefault()); an object (report, company, input server)
 * uses its own container when it has one, else the system container.
 * <p>
 * The rights are read from the database on each check, so a change of groups or ACLs counts at
 * once; a check that is not silent throws ACLNoPermissionException on a refusal.
 */
public class ACLPermissionCheck {

	/** The ACLContainer objtype of a company's own rights (objid: the company id). */
	public static final String COMPANY_OBJTYPE = "company";

	/** The ACLContainer objtype of an input server's own rights (objid: the server id). */
	public static final String INPUTSERVER_OBJTYPE = "inputserver";

	/**
	 * Called when the program stops. Nothing is cached between checks (a cached right would outlive
	 * a change of the user's groups), so there is nothing to drop.
	 */
	public static void cleanUp() {
	}

	/** True when the user (not null, not deleted) has the subject in the container. */
	public static boolean isAllowed(ACLContainer container, User user, ACLSubject subject) {
		if (user == null || subject == null || user.isDeleted()) {
			return false;
		}
		if (user.inAdminGroup()) {
			return true;
		}
		if (container == null) {
			return false;
		}
		return ACLContainer.isGranted(container, user.getGroups(), subject);
	}

	/** True when the user has the subject system-wide. */
	public static boolean isSystemAllowed(User user, ACLSubject subject) {
		if (user == null || subject == null || user.isDeleted()) {
			return false;
		}
		if (user.inAdminGroup()) {
			return true;
		}
		return isAllowed(ACLContainer.getSystemDefault(), user, subject);
	}

	/**
	 * Checks that the user has the subject system-wide: true when so; otherwise false when silent,
	 * else ACLNoPermissionException.
	 */
	public static boolean permSystemCheck(User user, ACLSubject subject, boolean silent) throws ACLNoPermissionException {
		return result(isSystemAllowed(user, subject), user, subject, silent);
	}

	/**
	 * Checks that the user has the subject on the report (its own ACLs, else the system's, see
	 * Report.isAllowed); without a report, system-wide. Refuses with ACLNoPermissionException.
	 */
	public static boolean permCheck(User user, Report report, ACLSubject subject) throws ACLNoPermissionException {
		return permCheck(user, report, subject, false);
	}

	public static boolean permCheck(User user, Report report, ACLSubject subject, boolean silent) throws ACLNoPermissionException {
		boolean allowed;
		if (report == null) {
			allowed = isSystemAllowed(user, subject);
		} else {
			allowed = user != null && !user.isDeleted() && report.isAllowed(user, subject);
		}
		return result(allowed, user, subject, silent);
	}

	/** As permCheck for a report, with the company's own container ("company", id). */
	public static boolean permCheck(User user, Company company, ACLSubject subject) throws ACLNoPermissionException {
		return permCheck(user, company, subject, false);
	}

	public static boolean permCheck(User user, Company company, ACLSubject subject, boolean silent) throws ACLNoPermissionException {
		Integer id = company == null ? null : company.getId();
		return result(isObjectAllowed(user, COMPANY_OBJTYPE, id, subject), user, subject, silent);
	}

	/** As permCheck for a report, with the input server's own container ("inputserver", id). */
	public static boolean permCheck(User user, InputServer inputServer, ACLSubject subject) throws ACLNoPermissionException {
		return permCheck(user, inputServer, subject, false);
	}

	public static boolean permCheck(User user, InputServer inputServer, ACLSubject subject, boolean silent) throws ACLNoPermissionException {
		Integer id = inputServer == null ? null : inputServer.getId();
		return result(isObjectAllowed(user, INPUTSERVER_OBJTYPE, id, subject), user, subject, silent);
	}

	/** The user has the subject in the object's own container, or in the system's when it has none. */
	private static boolean isObjectAllowed(User user, String objtype, Integer objid, ACLSubject subject) {
		if (user == null || subject == null || user.isDeleted()) {
			return false;
		}
		if (user.inAdminGroup()) {
			return true;
		}
		ACLContainer container = objid == null ? null : ACLContainer.getContainer(objtype, objid);
		if (container == null) {
			container = ACLContainer.getSystemDefault();
		}
		return ACLContainer.isGranted(container, user.getGroups(), subject);
	}

	private static boolean result(boolean allowed, User user, ACLSubject subject, boolean silent) throws ACLNoPermissionException {
		if (!allowed && !silent) {
			throw new ACLNoPermissionException(refusal(user, subject));
		}
		return allowed;
	}

	/** The message of a refusal. */
	public static String refusal(User user, ACLSubject subject) {
		String who = user == null ? "Nobody is logged in" : "User '" + user.getUsername() + "' doesn't have";
		if (user == null) {
			return who + ": the permission " + subject + " is needed.";
		}
		return who + " the permission " + subject + ".";
	}
}
