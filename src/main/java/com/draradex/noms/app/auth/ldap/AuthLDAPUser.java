package com.draradex.noms.app.auth.ldap;

import java.util.Hashtable;

import javax.naming.AuthenticationException;
import javax.naming.Context;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.InitialLdapContext;
import javax.naming.ldap.LdapContext;

import models.system.SettingProperty;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Login against an LDAP directory (Active Directory or any LDAP v3 server) through JNDI. The
 * settings (models.system.SettingProperty, the "Active Directory (LDAP)" part of the about page):
 * <ul>
 * <li>{@value #S_ENABLED}: "true" turns it on (with a non-empty URL);</li>
 * <li>{@value #S_URL}: the server, e.g. ldap://dc.example.com:389 (ldaps:// for TLS);</li>
 * <li>{@value #S_AUTH}: the bind mechanism, "simple" (default) or "DIGEST-MD5";</li>
 * <li>{@value #S_DOMAIN}: the Active Directory domain; without a search base a user binds as
 * login@domain;</li>
 * <li>{@value #S_BASEDN}: the search base; with it the user's entry is first searched by
 * {@value #S_QUERY} (default {@value #DEFAULT_QUERY}, {0} being the login), as {@value #S_BINDDN}
 * / {@value #S_BINDPASSWORD} when set (else anonymously), then bound as with the password;</li>
 * <li>{@value #S_AUTOCREATE}: "true" makes a local user at the first directory login.</li>
 * </ul>
 * authenticate gives the directory entry when the password is right, null when the directory has
 * no such user (search mode only), and throws AuthenticationException when it refuses the password.
 */
public class AuthLDAPUser {

	private static final Logger log = LoggerFactory.getLogger(AuthLDAPUser.class);

	public static final String S_ENABLED = "LDAP_Enabled";
	public static final String S_URL = "LDAP_Url";
	public static final String S_AUTH = "LDAP_Auth";
	public static final String S_DOMAIN = "LDAP_Domain";
	public static final String S_BASEDN = "LDAP_BaseDN";
	public static final String S_QUERY = "LDAP_Query";
	public static final String S_BINDDN = "LDAP_BindDN";
	public static final String S_BINDPASSWORD = "LDAP_BindPassword";
	public static final String S_AUTOCREATE = "LDAP_AutoCreate";

	public static final String DEFAULT_QUERY = "(|(uid={0})(sAMAccountName={0})(userPrincipalName={0}))";

	private static final String TIMEOUT_MS = "5000";

	/** The directory settings; fromSettings reads them from the stored settings. */
	public static class Config {
		public String url = "";
		public String auth = "simple";
		public String domain = "";
		public String baseDN = "";
		public String query = DEFAULT_QUERY;
		public String bindDN = "";
		public String bindPassword = "";
		public boolean autoCreate = false;

		public static Config fromSettings() {
			Config config = new Config();
			config.url = SettingProperty.getSettingsString(S_URL).trim();
			String auth = SettingProperty.getSettingsString(S_AUTH).trim();
			config.auth = "DIGEST-MD5".equalsIgnoreCase(auth) ? "DIGEST-MD5" : "simple";
			config.domain = SettingProperty.getSettingsString(S_DOMAIN).trim();
			config.baseDN = SettingProperty.getSettingsString(S_BASEDN).trim();
			String query = SettingProperty.getSettingsString(S_QUERY).trim();
			config.query = query.isEmpty() ? DEFAULT_QUERY : query;
			config.bindDN = SettingProperty.getSettingsString(S_BINDDN).trim();
			config.bindPassword = SettingProperty.getSettingsString(S_BINDPASSWORD);
			config.autoCreate = SettingProperty.getSettingsBoolean(S_AUTOCREATE);
			return config;
		}
	}

	private final String dn;
	private final String username;
	private final String email;
	private final String firstname;
	private final String lastname;

	public AuthLDAPUser(String dn, String username, String email, String firstname, String lastname) {
		this.dn = dn;
		this.username = username;
		this.email = email;
		this.firstname = firstname;
		this.lastname = lastname;
	}

	/** The entry's distinguished name (the bind principal in domain mode). */
	public String getDn() {
		return dn;
	}

	/** The local user name for this login: the login without its domain part. */
	public String getUsername() {
		return username;
	}

	public String getEmail() {
		return email;
	}

	public String getFirstname() {
		return firstname;
	}

	public String getLastname() {
		return lastname;
	}

	/** True when the LDAP login is on: {@value #S_ENABLED} is true and a URL is set. */
	public static boolean isEnabled() {
		return SettingProperty.getSettingsBoolean(S_ENABLED)
				&& !SettingProperty.getSettingsString(S_URL).trim().isEmpty();
	}

	/** True when a directory user without a local account gets one at its first login. */
	public static boolean isAutoCreate() {
		return SettingProperty.getSettingsBoolean(S_AUTOCREATE);
	}

	/** authenticate with the stored settings. */
	public static AuthLDAPUser authenticate(String login, String password) throws NamingException {
		return authenticate(Config.fromSettings(), login, password);
	}

	/**
	 * Checks the password of login against the directory by binding as the user. Returns the entry
	 * when the bind succeeds; null when (with a search base) the directory has no such user; throws
	 * AuthenticationException when the password is empty or refused, another NamingException when
	 * the directory cannot be asked.
	 */
	public static AuthLDAPUser authenticate(Config config, String login, String password) throws NamingException {
		if (config.url == null || config.url.isEmpty()) {
			throw new NamingException("No LDAP URL configured");
		}
		if (login == null || login.trim().isEmpty() || password == null || password.isEmpty()) {
			// An empty password would make an unauthenticated bind, which servers accept.
			throw new AuthenticationException("Empty login or password");
		}
		String name = localName(config, login.trim());
		if (config.baseDN == null || config.baseDN.isEmpty()) {
			String principal = login.trim();
			if (!config.domain.isEmpty() && !principal.contains("@") && !principal.contains("\\")) {
				principal = principal + "@" + config.domain;
			}
			close(connect(config, principal, password));
			log.debug("LDAP bind succeeded for {}", principal);
			return new AuthLDAPUser(principal, name, null, null, null);
		}

		SearchResult entry = search(config, name);
		if (entry == null) {
			log.debug("LDAP has no entry for {}", name);
			return null;
		}
		String dn = entry.getNameInNamespace();
		close(connect(config, dn, password));
		log.debug("LDAP bind succeeded for {}", dn);
		Attributes attrs = entry.getAttributes();
		return new AuthLDAPUser(dn, name, attr(attrs, "mail"), attr(attrs, "givenName"), attr(attrs, "sn"));
	}

	/** The login without "DOMAIN\" before it or "@domain" after it (the configured domain). */
	static String localName(Config config, String login) {
		String name = login;
		int slash = name.indexOf('\\');
		if (slash >= 0) {
			name = name.substring(slash + 1);
		}
		if (!config.domain.isEmpty() && name.toLowerCase().endsWith("@" + config.domain.toLowerCase())) {
			name = name.substring(0, name.length() - config.domain.length() - 1);
		}
		return name;
	}

	private static SearchResult search(Config config, String name) throws NamingException {
		LdapContext ctx = config.bindDN.isEmpty() ? connect(config, null, null) : connect(config, config.bindDN, config.bindPassword);
		try {
			SearchControls controls = new SearchControls();
			controls.setSearchScope(SearchControls.SUBTREE_SCOPE);
			controls.setCountLimit(2);
			controls.setReturningAttributes(new String[]{"mail", "givenName", "sn"});
			// The login goes in as a filter argument, so JNDI escapes it.
			NamingEnumeration<SearchResult> results = ctx.search(config.baseDN, config.query, new Object[]{name}, controls);
			try {
				if (!results.hasMore()) {
					return null;
				}
				SearchResult first = results.next();
				if (results.hasMore()) {
					throw new NamingException("More than one LDAP entry for " + name);
				}
				return first;
			} finally {
				results.close();
			}
		} finally {
			close(ctx);
		}
	}

	private static LdapContext connect(Config config, String principal, String password) throws NamingException {
		Hashtable<String, Object> env = new Hashtable<>();
		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
		env.put(Context.PROVIDER_URL, config.url);
		env.put("com.sun.jndi.ldap.connect.timeout", TIMEOUT_MS);
		env.put("com.sun.jndi.ldap.read.timeout", TIMEOUT_MS);
		env.put(Context.REFERRAL, "ignore");
		if (principal == null) {
			env.put(Context.SECURITY_AUTHENTICATION, "none");
		} else {
			env.put(Context.SECURITY_AUTHENTICATION, config.auth);
			env.put(Context.SECURITY_PRINCIPAL, principal);
			env.put(Context.SECURITY_CREDENTIALS, password == null ? "" : password);
		}
		return new InitialLdapContext(env, null);
	}

	private static String attr(Attributes attrs, String id) throws NamingException {
		Attribute attr = attrs == null ? null : attrs.get(id);
		Object value = attr == null ? null : attr.get();
		return value == null ? null : value.toString();
	}

	private static void close(LdapContext ctx) {
		if (ctx == null) {
			return;
		}
		try {
			ctx.close();
		} catch (NamingException e) {
			log.debug("Closing the LDAP context failed: {}", e.getMessage());
		}
	}
}
