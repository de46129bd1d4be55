/*
 * Checks that LoginAttempts.LoginRetries counts only the attempts from one address made within the
 * last login_retry_mins minutes. The addresses are random strings, so rows from other tests never
 * add to a count.
 */
package models.users;

import static org.junit.Assert.assertEquals;

import com.draradex.core.helpers.AppConfig;

import io.ebean.DB;

import java.util.Date;
import java.util.UUID;

import models.DbTest;

import org.junit.Test;

public class LoginAttemptsTest extends DbTest {

	private static String newIp() {
		return "test-" + UUID.randomUUID();
	}

	@Test
	public void retriesCountOnlyAttemptsInsideTheWindow() {
		String ip = newIp();
		LoginAttempts.add(ip, "someone");
		LoginAttempts old = LoginAttempts.add(ip, "someone");
		// One minute before the window starts: with 10 minutes set, that is 11 minutes ago.
		Date beforeWindow = new Date(System.currentTimeMillis() - (AppConfig.login_retry_mins + 1) * 60_000L);
		DB.sqlUpdate("update login_attempts set created = :created where id = :id")
				.setParameter("created", beforeWindow)
				.setParameter("id", old.getId())
				.execute();

		// Only the first attempt, which was left at its own time, is counted.
		assertEquals(1, LoginAttempts.LoginRetries(ip));
	}

	@Test
	public void retriesCountOnlyAttemptsFromThatAddress() {
		String ip = newIp();
		String otherIp = newIp();
		LoginAttempts.add(ip, "someone");
		LoginAttempts.add(ip, "someone else");
		LoginAttempts.add(otherIp, "someone");

		// Attempts are counted per address, whatever user name was tried.
		assertEquals(2, LoginAttempts.LoginRetries(ip));
		assertEquals(1, LoginAttempts.LoginRetries(otherIp));
	}
}
