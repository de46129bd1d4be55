package com.draradex.noms.app.console;

import models.Company;
import models.acl.UserGroup;
import models.system.InputServer;
import models.users.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helpers of the console links (the signed run and auto-login links that another system hands to
 * its users).
 */
public class ConsoleHelp {

	private static final Logger log = LoggerFactory.getLogger(ConsoleHelp.class);

	/**
	 * The company with this code of the input server (or a global one of that code); when there is
	 * none, a new company of the server with that code (and name).
	 */
	public static synchronized Company createAndGet(InputServer inputServer, String code) {
		Company company = Company.getCompanyByCode(inputServer.getId(), code);
		if (company == null) {
			company = new Company();
			company.setInputServer(inputServer);
			company.setCode(code);
			company.setName(code);
			company.save();
			log.info("Created the company '{}' of the input server '{}'", code, inputServer.getName());
		}
		return company;
	}

	/**
	 * The user (not deleted) with this user name; when there is none, a new activated user of that
	 * name, in the default groups, with a random password and needConfig set (its first visit sets
	 * its details and password, ResetPassword). The caller has checked the link's signed user token
	 * for this name. Throws IllegalArgumentException when the name is empty or belongs to a deleted
	 * user.
	 */
	public static synchronized User createAutoUser(String userName) {
		if (userName == null || userName.trim().isEmpty()) {
			throw new IllegalArgumentException("Username can't be empty!");
		}
		String name = userName.trim();
		User user = User.getuserbyusername(name);
		if (user != null) {
			return user;
		}
		if (!User.is_username_available(name)) {
			throw new IllegalArgumentException("The user '" + name + "' was removed from the system!");
		}
		user = User.create(name, null, null, null, null, null, UserGroup.getDefaultGroups(),
				"Created by auto-login", false);
		user.setNeedConfig(true);
		user.save();
		log.info("Auto-login created the user '{}' (#{})", user.getUsername(), user.getId());
		return user;
	}
}
