/*
 * Checks the system-level permission check for users whose only group holds one right on the
 * system default container, and for the admin user. Records are saved to the test database, and a
 * nanoTime tag in the names keeps reruns from colliding.
 */
package com.draradex.noms.acls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import models.DbTest;
import models.acl.ACLContainer;
import models.acl.UserGroup;
import models.acl.defines.ACLSubject;
import models.users.User;

import org.junit.Test;

public class ACLPermissionCheckTest extends DbTest {

	/**
	 * Saves the group first so the ACL row can reference it. When a subject is given, it then adds
	 * one allowed row for it on the system default container.
	 */
	private static UserGroup group(String name, ACLSubject granted) {
		UserGroup group = new UserGroup();
		group.setName(name);
		group.save();
		if (granted != null) {
			ACLContainer row = new ACLContainer();
			row.setContainer(ACLContainer.getSystemDefault());
			row.setUserGroup(group);
			row.setSubject(granted);
			row.setAllowed(true);
			row.save();
		}
		return group;
	}

	private static User user(String name, UserGroup group) {
		User user = new User();
		user.setUsername(name);
		user.setActivated(true);
		user.getGroups().add(group);
		user.save();
		// Returns the user as read back by id, so the check works on the stored record.
		return User.getuserbyid(user.getId());
	}

	@Test
	public void aUserWhoseGroupHasTheRightIsAllowedAndOneWithoutIsRefused() throws Exception {
		String tag = "acl" + System.nanoTime();
		User allowed = user(tag + "_in", group(tag + "_readers", ACLSubject.MACRO_READ));
		User refused = user(tag + "_out", group(tag + "_others", ACLSubject.MACRO_MOD));

		assertTrue(ACLPermissionCheck.permSystemCheck(allowed, ACLSubject.MACRO_READ, false));
		// The third argument picks how a refusal shows. With true the check returns false; with
		// false it throws ACLNoPermissionException, whose message names the subject.
		assertFalse(ACLPermissionCheck.permSystemCheck(refused, ACLSubject.MACRO_READ, true));
		try {
			ACLPermissionCheck.permSystemCheck(refused, ACLSubject.MACRO_READ, false);
			fail("a user without the right passed");
		} catch (ACLNoPermissionException expected) {
			assertTrue(expected.getMessage().contains("MACRO_READ"));
		}
		// A null user in the non-throwing mode gives false.
		assertFalse(ACLPermissionCheck.permSystemCheck(null, ACLSubject.MACRO_READ, true));
	}

	@Test
	public void anAdministratorHasEveryRight() throws Exception {
		// The admin user must already exist in the test database. Every subject is expected to
		// pass for it.
		User admin = User.getuserbyusername("admin");
		for (ACLSubject subject : ACLSubject.values()) {
			assertTrue(subject.name(), ACLPermissionCheck.permSystemCheck(admin, subject, false));
		}
	}
}
