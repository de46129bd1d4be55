package controllers.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.draradex.core.helpers.AppConfig;
import com.draradex.core.security.Passwords;
import com.fasterxml.jackson.databind.JsonNode;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;

import java.io.File;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import models.acl.UserGroup;
import models.system.SettingProperty;
import models.users.User;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import play.libs.Json;

/**
 * Auto-login links, session take-over, the API token, keep-alive and LDAP users, through the running
 * program over HTTP. Two client addresses: the test client is always 127.0.0.1, a trusted proxy
 * (play.http.forwarded.trustedProxies, set here as Play's default), so the address it names in
 * X-Forwarded-For is the one the program sees. The LDAP directory is UnboundID's in-memory server,
 * loaded from conf/ldap-try.ldif.
 */
public class AccessFlowTest extends ProgramOverHttp {

	private static final int PORT = 19021;
	/** Where a login leads without a redirect: the home page (its reverse route). */
	private static final String HOME = controllers.routes.Home.index().url();
	private static InMemoryDirectoryServer ldap;

	@BeforeClass
	public static void start() throws Exception {
		InMemoryDirectoryServerConfig config = new InMemoryDirectoryServerConfig("dc=example,dc=com");
		// Port 0 lets the system choose a free port, which is read later through getListenPort.
		config.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", 0));
		ldap = new InMemoryDirectoryServer(config);
		// The LDIF is loaded from the test classpath root. The true argument clears the directory
		// before the import.
		ldap.importFromLDIF(true, new File(AccessFlowTest.class.getResource("/ldap-try.ldif").toURI()));
		ldap.startListening();

		// Loopback is given in both its IPv4 and IPv6 forms, so either connection counts as the
		// trusted proxy.
		startProgram(PORT, Map.of("play.http.forwarded.trustedProxies", List.of("127.0.0.1", "::1")));
	}

	@AfterClass
	public static void stop() {
		ldap.shutDown(true);
	}

	@Before
	public void forgetAttempts() {
		// Without this, wrong-password logins would add up across tests and could reach the retry
		// limit.
		forgetFailedAttempts();
	}

	// ---------------------------------------------------------------------------------- helpers

	private static JsonNode json(HttpResponse<String> response) {
		return Json.parse(response.body());
	}

	/** The user with this name, made (activated, with this password) when missing. */
	private static User user(String name, String password, boolean admin, boolean api) {
		// An existing user is reused. Password and API flag are reset on each call, but
		// admin=false does not take away an Administrators membership the user already has.
		User user = User.getuserbyusername(name);
		if (user == null) {
			user = User.create(name, name + "@localhost", password, "Test", name, null, null, "test user", false);
		}
		user.setPassword(password);
		user.setApiEnabled(api);
		if (admin && !user.inAdminGroup()) {
			user.getGroups().add(UserGroup.find.query().where().eq("name", "Administrators").findOne());
		}
		user.save();
		return user;
	}

	/**
	 * Every link asks to land on /users after login; URL-encoded, the redirect becomes %2Fusers.
	 */
	private static String autologinPath(long timestamp, String mainToken, String userToken, long uid, String name) {
		return "/user/autologin/" + timestamp + "/" + mainToken + "/" + userToken + "/" + uid + "/" + name
				+ "?redirect=" + URLEncoder.encode("/users", StandardCharsets.UTF_8);
	}

	// ------------------------------------------------------------------------------------ tests

	@Test
	public void signedAutoLoginLinkLogsIn() throws Exception {
		user("autolink", "autolink-pass", false, false);
		// Both tokens are signed for the same timestamp: the main token over the time and the id
		// placed in the path (7), the user token over the time and the name.
		long now = System.currentTimeMillis();
		HttpClient browser = browser();
		HttpResponse<String> link = get(browser, autologinPath(now, Passwords.gettoken(now, 7),
				Passwords.getUsertoken(now, "autolink"), 7, "autolink"), null);
		assertEquals(303, link.statusCode());
		assertEquals("/users", location(link));
		assertEquals(200, get(browser, "/", null).statusCode());

		// signIn: a signed user token gives an API token, making the user when it is missing.
		String name = "autosign";
		// On a first run no user has this name yet; the checks below expect signin to create it
		// already activated.
		HttpResponse<String> signIn = send(browser(), request("/user/signin/" + now + "/"
				+ Passwords.getUsertoken(now, name) + "/" + name, null).POST(HttpRequest.BodyPublishers.noBody()));
		assertEquals("noerr", json(signIn).get("errtype").asText());
		assertFalse(json(signIn).get("data").get("token").asText().isEmpty());
		User made = User.getuserbyusername(name);
		assertNotNull(made);
		assertTrue(made.isActivated());
	}

	@Test
	public void forgedOrOldAutoLoginLinkDoesNot() throws Exception {
		user("autolink", "autolink-pass", false, false);
		long now = System.currentTimeMillis();
		// Sets the stamp one minute past the validity window. For example, with 30 minutes of
		// validity it lies 31 minutes back, which is 1,860,000 ms.
		long old = now - (AppConfig.token_valid_mins + 1) * 60_000L;
		String[] refused = {
				// forged: a user token for another name
				autologinPath(now, Passwords.gettoken(now, 7), Passwords.getUsertoken(now, "admin"), 7, "autolink"),
				// forged: a main token for another id
				autologinPath(now, Passwords.gettoken(now, 8), Passwords.getUsertoken(now, "autolink"), 7, "autolink"),
				// old: rightly signed, but outside the time window
				autologinPath(old, Passwords.gettoken(old, 7), Passwords.getUsertoken(old, "autolink"), 7, "autolink"),
		};
		// Each refused link gets a fresh client. It is redirected to login with the failure shown,
		// and no session is left, since the home page then redirects to login too.
		for (String path : refused) {
			HttpClient browser = browser();
			HttpResponse<String> link = get(browser, path, null);
			assertTrue(path, location(link).startsWith("/user/login"));
			assertTrue(get(browser, location(link), null).body().contains("Autologin failed"));
			assertTrue(location(get(browser, "/", null)).startsWith("/user/login"));
		}
		// Signin applies the same time window, so a correctly signed but old user token gets no
		// API token.
		HttpResponse<String> signIn = send(browser(), request("/user/signin/" + old + "/"
				+ Passwords.getUsertoken(old, "autolink") + "/autolink", null).POST(HttpRequest.BodyPublishers.noBody()));
		assertFalse(json(signIn).get("success").asBoolean());
	}

	@Test
	public void loginFromAnotherAddressGetsTheKillLinkWhichTakesTheSessionOver() throws Exception {
		user("takeover", "takeover-pass", false, false);
		HttpClient first = browser();
		assertEquals(HOME, location(login(first, "takeover", "takeover-pass", "10.0.0.1")));
		assertEquals(200, get(first, "/", "10.0.0.1").statusCode());

		HttpClient second = browser();
		// A second login from another address is refused while the first session lives, and the
		// login page it is sent to offers the kill link.
		HttpResponse<String> refused = login(second, "takeover", "takeover-pass", "10.0.0.2");
		assertTrue(location(refused).startsWith("/user/login"));
		String page = get(second, location(refused), "10.0.0.2").body();
		assertTrue(page.contains("Session already opened from IP 10.0.0.1"));
		Matcher kill = Pattern.compile("id=\"killSessionBtn\" href=\"([^\"]+)\"").matcher(page);
		assertTrue(kill.find());
		// The link is read out of HTML, where & appears as &amp;, so it is unescaped before use.
		String killUrl = kill.group(1).replace("&amp;", "&");
		assertTrue(killUrl.startsWith("/user/session/free/"));

		// Following the link logs the second client in at once, and the first client's next
		// request is sent to login.
		HttpResponse<String> takeOver = get(second, killUrl, "10.0.0.2");
		assertEquals(HOME, location(takeOver));
		assertEquals(200, get(second, "/", "10.0.0.2").statusCode());
		HttpResponse<String> closed = get(first, "/", "10.0.0.1");
		assertTrue(location(closed).startsWith("/user/login"));
		get(second, "/user/logout", "10.0.0.2");
	}

	@Test
	public void apiTokenOpensAGuardedCall() throws Exception {
		user("apiuser", "apiuser-pass", true, true);
		// A wrong password answers success false and is counted. The count is exactly 1 because
		// attempts were forgotten before this test.
		HttpResponse<String> wrong = send(browser(), request("/api/user/token", null)
				.header("Content-Type", "application/json")
				.POST(HttpRequest.BodyPublishers.ofString("{\"login\":\"apiuser\",\"password\":\"wrong\"}")));
		assertFalse(json(wrong).get("success").asBoolean());
		assertEquals(1, countAttempts());

		HttpResponse<String> token = send(browser(), request("/api/user/token", null)
				.header("Content-Type", "application/json")
				.POST(HttpRequest.BodyPublishers.ofString("{\"login\":\"apiuser\",\"password\":\"apiuser-pass\"}")));
		String jwt = json(token).get("data").get("token").asText();
		assertFalse(jwt.isEmpty());

		// user() gave apiuser admin rights and API access. Without credentials the guarded call
		// answers UNAUTH, and with the token in a Bearer header it answers noerr.
		assertEquals("UNAUTH", json(get(browser(), "/api/users/sessions", null)).get("errtype").asText());
		HttpResponse<String> guarded = send(browser(), request("/api/users/sessions", null)
				.header("Authorization", "Bearer " + jwt));
		assertEquals("noerr", json(guarded).get("errtype").asText());
	}

	@Test
	public void keepAliveAnswersForALoggedInSession() throws Exception {
		user("keepalive", "keepalive-pass", false, false);
		// Without a session, keepalive answers UNAUTH rather than a user.
		assertEquals("UNAUTH", json(get(browser(), "/api/keepalive", null)).get("errtype").asText());
		HttpClient browser = browser();
		login(browser, "keepalive", "keepalive-pass", null);
		JsonNode alive = json(get(browser, "/api/keepalive", null));
		assertEquals("noerr", alive.get("errtype").asText());
		assertEquals("keepalive", alive.get("data").get("user").get("username").asText());
		// For this browser-only login, online reads false.
		assertFalse(alive.get("data").get("online").asBoolean());
		get(browser, "/user/logout", null);
	}

	@Test
	public void ldapUserLogsInWithTheDirectoryPassword() throws Exception {
		// LDAP is switched on with auto-create and pointed at the in-memory server. The finally
		// block switches it off whatever happens, so later logins in the class use local
		// passwords.
		SettingProperty.EditSettings(Json.newObject()
				.put("LDAP_Enabled", "true")
				.put("LDAP_Url", "ldap://127.0.0.1:" + ldap.getListenPort())
				.put("LDAP_BaseDN", "ou=people,dc=example,dc=com")
				.put("LDAP_AutoCreate", "true"), true);
		try {
			HttpClient refused = browser();
			// jdoe exists only in the directory. A wrong directory password is refused with the
			// same message as a wrong local password.
			HttpResponse<String> wrong = login(refused, "jdoe", "not-the-directory-password", null);
			assertTrue(location(wrong).startsWith("/user/login"));
			assertTrue(get(refused, location(wrong), null).body().contains("Wrong username or password!"));

			HttpClient browser = browser();
			assertEquals(HOME, location(login(browser, "jdoe", "ldap-secret", null)));
			HttpResponse<String> home = get(browser, "/", null);
			assertEquals(200, home.statusCode());
			// Auto-create made a local user on the first directory login, taking its email from
			// the directory entry.
			User jdoe = User.getuserbyusername("jdoe");
			assertEquals("jdoe@example.com", jdoe.getEmail());
			get(browser, "/user/logout", null);
		} finally {
			SettingProperty.EditSettings(Json.newObject().put("LDAP_Enabled", "false"), true);
		}
	}
}
