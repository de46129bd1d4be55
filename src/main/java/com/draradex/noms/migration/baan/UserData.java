package com.draradex.noms.migration.baan;

import models.users.User;

/**
 * A user of an old archive, as the migration wizard lists it: created is set when the user has an
 * account here already (it cannot be created again, disable), msg says so. The wizard fills in
 * email, firstname and lastname to create the others.
 */
public class UserData {

	public String user;
	public String email = "";
	public String firstname = "";
	public String lastname = "";
	public boolean created;
	public boolean disable;
	public String msg = "";

	public UserData(String user) {
		this.user = user;
		this.created = !User.is_username_available(user);
		this.disable = created;
		if (created) {
			this.msg = "The user '" + user + "' exists already.";
		}
	}
}
