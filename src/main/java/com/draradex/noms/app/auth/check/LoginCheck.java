package com.draradex.noms.app.auth.check;

import com.draradex.noms.app.auth.UserLoginException;
import com.draradex.noms.app.auth.ldap.AuthLDAPUser;

import java.util.Date;
import java.util.List;

import javax.naming.AuthenticationException;
import javax.naming.NamingException;

import models.users.User;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The password check of a login (the login form and the API's token request). The login is a user
 * name or the email of exactly one user. The password is checked against the stored hash
 * (User.checkPassword, Passwords); when the LDAP login is on (AuthLDAPUser.isEnabled) it is checked
 * against the directory instead for every user but the main administrator, and the stored hash
 * only serves users that the directory does not know. A directory user without a local account
 * gets one when the LDAP auto-create setting is on. A deleted or deactivated user is refused.
 */
public class LoginCheck {

	private static final Logger log = LoggerFactory.getLogger(LoginCheck.class);

	public static final String WRONG_PASSWORD = "Wrong username or password!";

	/**
	 * The user whose login and password these are, with its last login set to now; null when no
	 * user has this login (and the directory does not give one). Throws UserLoginException when
	 * the password is wrong, the user is deleted or not activated, or the directory cannot be asked.
	 */
	public static User check(String login, String password, String ip, String userAgent) throws UserLoginException {
		if (login == null || login.trim().isEmpty()) {
			throw new UserLoginException("Email is empty!");
		}
		if (password == null || password.isEmpty()) {
			throw new UserLoginException("Password can't be empty!");
		}
		String name = login.trim();
		User user = findUser(name);

		boolean passed = false;
		if (AuthLDAPUser.isEnabled() && (user == null || !user.isMainAdmin())) {
			AuthLDAPUser entry = ldapCheck(name, password, ip);
			if (entry != null) {
				passed = true;
				if (user == null) {
					user = findUser(entry.getUsername());
					if (user != null && user.isMainAdmin()) {
						passed = false;
					}
				}
				if (user == null) {
					user = autoCreate(entry, ip);
				}
			}
		}
		if (user == null) {
			log.warn("Login - '{}' no user '{}'", ip, name);
			return null;
		}
		if (!passed) {
			if (!user.checkPassword(password)) {
				log.warn("Login - '{}' wrong password for '{}'", ip, user.getUsername());
				throw new UserLoginException(WRONG_PASSWORD);
			}
		}
		if (user.isDeleted()) {
			throw new UserLoginException("The user '" + user.getUsername() + "' was deleted!");
		}
		if (!user.isActivated()) {
			throw new UserLoginException("The user '" + user.getUsername() + "' is not activated!");
		}
		user.setLastlogin(new Date());
		user.save();
		log.info("Login - '{}' password checked for '{}' ({})", ip, user.getUsername(), userAgent);
		return user;
	}

	/**
	 * The user with this user name (one that is not deleted first, else a deleted one), else the
	 * one user (not deleted) with this email; null when there is none.
	 */
	static User findUser(String login) {
		User user = User.getuserbyusername(login);
		if (user != null) {
			return user;
		}
		List<User> deleted = User.find.query().where()
				.eq("username", login)
				.eq("deleted", true)
				.setMaxRows(1)
				.findList();
		if (!deleted.isEmpty()) {
			return deleted.get(0);
		}
		List<User> byEmail = User.find.query().where()
				.ieq("email", login)
				.eq("deleted", false)
				.setMaxRows(2)
				.findList();
		return byEmail.size() == 1 ? byEmail.get(0) : null;
	}

	/** The directory entry, or null when the directory does not know the login. */
	private static AuthLDAPUser ldapCheck(String login, String password, String ip) throws UserLoginException {
		try {
			return AuthLDAPUser.authenticate(login, password);
		} catch (AuthenticationException e) {
			log.warn("Login - '{}' LDAP refused '{}': {}", ip, login, e.getMessage());
			throw new UserLoginException(WRONG_PASSWORD);
		} catch (NamingException e) {
			log.error("Login - '{}' LDAP check of '{}' failed: {}", ip, login, e.toString());
			throw new UserLoginException("The directory (LDAP) server can't be reached, try again later.");
		}
	}

	private static User autoCreate(AuthLDAPUser entry, String ip) throws UserLoginException {
		if (!AuthLDAPUser.isAutoCreate()) {
			throw new UserLoginException("The user '" + entry.getUsername() + "' is not registered in the system!");
		}
		try {
			User user = User.create(entry.getUsername(), entry.getEmail(), null, entry.getFirstname(),
					entry.getLastname(), null, null, "Created at the first LDAP login", true);
			log.info("Login - '{}' created user '{}' from LDAP entry {}", ip, user.getUsername(), entry.getDn());
			return user;
		} catch (IllegalArgumentException e) {
			throw new UserLoginException(e.getMessage());
		}
	}
}
