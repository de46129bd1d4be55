/*
 * Tests the forgotten-password flow against the program started on its own HTTP port together with
 * a local SMTP server. A reset request sends a mail whose link opens a form, and that form sets a
 * new password once. A hash with a changed character is refused, and so is a hash older than the
 * configured number of days. After each test, admin's password is set back to admin, its reset key
 * is cleared and the login_attempts rows are deleted, so the tests can run in any order. Every
 * HTTP client here keeps cookies and does not follow redirects, so the tests read each 303 and its
 * Location themselves.
 */
package controllers.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draradex.core.helpers.AppConfig;

import java.net.http.HttpClient;
import java.net.http.HttpResponse;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.mail.internet.MimeMessage;

import models.users.User;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The forgotten-password mail and the reset link through the running program, over HTTP, with a
 * local GreenMail SMTP server set as the system's SMTP server.
 */
public class PasswordResetFlowTest extends ProgramOverHttp {

	private static final int PORT = 19011;
	private static final int SMTP_PORT = 19012;
	/**
	 * The mailed link must start with exactly this text, because the first test quotes BASE inside
	 * its link pattern.
	 */
	private static final String BASE = "http://localhost:" + PORT;
	/**
	 * The exact text the login page shows after a refused or expired hash; assertRefused looks for
	 * it in the page body.
	 */
	private static final String REFUSED = "Hash code is incorrect or expired!";

	@BeforeClass
	public static void start() {
		// Starts GreenMail and the program, then points the system's SMTP host and port settings
		// at GreenMail; the inherited @AfterClass undoes both.
		startProgramWithMail(PORT, SMTP_PORT);
	}

	/** admin keeps the password admin for the other tests, and no failed attempt stays counted. */
	@After
	public void restoreAdmin() {
		User admin = admin();
		admin.setPassword("admin");
		// Clearing the key stops a key made by the bad-hash or expiry test from still opening the
		// reset form in a later test.
		admin.setNewpasskey(null);
		admin.save();
		// The failed logins that logsIn makes on purpose leave rows in login_attempts, and these
		// rows would otherwise add up across tests.
		forgetFailedAttempts();
	}

	private static User admin() {
		return User.getuserbyusername("admin");
	}

	/** Logs admin in with a browser of its own; true when that leads to admin's dashboard. */
	private static boolean logsIn(String password) throws Exception {
		// A new client each time, so no session cookie from an earlier login or reset carries over
		// into this check.
		HttpClient browser = browser();
		HttpResponse<String> login = post(browser, "/user/loginsubmit", "email=admin&password=" + password);
		// Following the login's redirect with the same client sends the session cookie, so only a
		// successful login reaches a page that shows admin's name.
		HttpResponse<String> next = get(browser, location(login));
		return next.statusCode() == 200 && next.body().contains("Admin User");
	}

	/** The login page that the refusal leads to shows the refusal. */
	private static void assertRefused(HttpClient browser, HttpResponse<String> response) throws Exception {
		assertEquals(303, response.statusCode());
		assertTrue(location(response).startsWith("/user/login"));
		// The message is on the page the redirect leads to, so that page is fetched with the same
		// browser and its cookies.
		assertTrue(get(browser, location(response)).body().contains(REFUSED));
	}

	@Test
	public void theMailedLinkSetsANewPassword() throws Exception {
		HttpClient browser = browser();
		HttpResponse<String> request = post(browser, "/user/sendpass", "email=admin");
		assertEquals(303, request.statusCode());
		assertTrue(get(browser, location(request)).body().contains("Reset password link was sent to the email address registered for this account."));

		// Returns false, failing the test, if no mail arrives within 10 000 ms.
		assertTrue(smtp.waitForIncomingEmail(10000, 1));
		MimeMessage mail = smtp.getReceivedMessages()[0];
		// A recipient written as "Name <admin@localhost>" loses everything up to and including "<"
		// and the ">", which leaves admin@localhost; a bare address passes through unchanged.
		assertEquals("admin@localhost", mail.getAllRecipients()[0].toString().replaceAll(".*<|>", ""));
		assertTrue(mail.getSubject().contains("Reset your password"));
		// Group 1 is the whole absolute URL: BASE, then /user/newpass/, a numeric user id, a slash
		// and a hash of word characters.
		Matcher link = Pattern.compile("href=\"(" + Pattern.quote(BASE) + "/user/newpass/\\d+/\\w+)\"")
				.matcher((String) mail.getContent());
		assertTrue(link.find());

		HttpResponse<String> form = get(browser, link.group(1));
		assertEquals(200, form.statusCode());
		assertTrue(form.body().contains("name=\"repassword\""));

		// The new password is posted to the same link, with both fields the same.
		HttpResponse<String> saved = post(browser, link.group(1), "password=n3w-Secret&repassword=n3w-Secret");
		assertEquals(303, saved.statusCode());
		assertTrue(get(browser, location(saved)).body().contains("was changed successfully"));

		assertTrue(logsIn("n3w-Secret"));
		// The old password no longer leads to the dashboard.
		assertFalse(logsIn("admin"));
		// The link works once.
		assertRefused(browser, get(browser, link.group(1)));
	}

	@Test
	public void aBadHashIsRefused() throws Exception {
		User admin = admin();
		admin.generateNewPassKey();
		// Drops the first character of the key and appends "x", so "abc123" becomes "bc123x": the
		// result has the key's length but not its text.
		String bad = admin.getNewpasskey().substring(1) + "x";
		HttpClient browser = browser();
		assertRefused(browser, get(browser, "/user/newpass/" + admin.getId() + "/" + bad));

		// The response is not checked; the two logins below show that the password stayed admin.
		post(browser, "/user/newpass/" + admin.getId() + "/" + bad, "password=n3w-Secret&repassword=n3w-Secret");
		assertTrue(logsIn("admin"));
		assertFalse(logsIn("n3w-Secret"));
	}

	@Test
	public void aHashExpiresAfterTheResetPassExpireDays() throws Exception {
		User admin = admin();
		admin.generateNewPassKey();
		String link = "/user/newpass/" + admin.getId() + "/" + admin.getNewpasskey();
		// The window in milliseconds; with 1 day it is 86 400 000. The 24L keeps the product in
		// long arithmetic, because in int it would overflow after about 24 days.
		long expiry = AppConfig.login_resetpass_expire * 24L * 3600 * 1000;

		// One hour inside the window, so the link still opens the form; the save is needed because
		// the program reads the date from the database.
		admin.setNewpasskeydate(new Date(System.currentTimeMillis() - expiry + 3600 * 1000));
		admin.save();
		assertEquals(200, get(browser(), link).statusCode());

		// One minute past the window, so the same link is now refused.
		admin.setNewpasskeydate(new Date(System.currentTimeMillis() - expiry - 60 * 1000));
		admin.save();
		HttpClient browser = browser();
		assertRefused(browser, get(browser, link));
	}
}
