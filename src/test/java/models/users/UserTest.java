/*
 * Checks that User.getPage pages and orders the users whose names start with a prefix taken from
 * System.nanoTime. It also checks that the admin row in the freshly built database takes the
 * password admin and belongs to the admin group.
 */
package models.users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.draradex.core.defines.OrderDir;

import io.ebean.PagedList;

import java.util.ArrayList;
import java.util.List;

import models.DbTest;

import org.junit.Test;

public class UserTest extends DbTest {

	/** Saves users prefix_1 .. prefix_n with first names z, y, x, ... (reverse of creation order). */
	private static List<User> saveUsers(String prefix, int n) {
		List<User> users = new ArrayList<>();
		for (int i = 1; i <= n; i++) {
			User user = new User();
			user.setUsername(prefix + "_" + i);
			// i = 1 gives "y", 2 gives "x", 3 gives "w", so later users sort earlier by first
			// name.
			user.setFirstname(String.valueOf((char) ('z' - i)));
			user.setActivated(true);
			user.save();
			users.add(user);
		}
		return users;
	}

	private static List<String> usernames(PagedList<User> page) {
		List<String> names = new ArrayList<>();
		for (User user : page.getList()) {
			names.add(user.getUsername());
		}
		return names;
	}

	@Test
	public void getPageReturnsTheRequestedPageOfTheMatches() {
		String prefix = "pg" + System.nanoTime();
		saveUsers(prefix, 5);

		// Page 1 of size 2 holds _1 and _2; page 3 holds only _5; the total count covers all five
		// matches, not just one page.
		PagedList<User> first = User.getPage(prefix, 1, 2, "userid", OrderDir.ASC);
		PagedList<User> last = User.getPage(prefix, 3, 2, "userid", OrderDir.ASC);

		assertEquals(5, first.getTotalCount());
		assertEquals(List.of(prefix + "_1", prefix + "_2"), usernames(first));
		assertEquals(List.of(prefix + "_5"), usernames(last));
	}

	@Test
	public void getPageOrdersByTheGivenColumnAndDirection() {
		String prefix = "or" + System.nanoTime();
		saveUsers(prefix, 3);

		PagedList<User> byFirstname = User.getPage(prefix, 1, 10, "firstname", OrderDir.ASC);
		PagedList<User> byFirstnameDesc = User.getPage(prefix, 1, 10, "firstname", OrderDir.DESC);

		// In ascending first-name order, _3 ("w") comes first, then _2 ("x"), then _1 ("y");
		// descending is the reverse.
		assertEquals(List.of(prefix + "_3", prefix + "_2", prefix + "_1"), usernames(byFirstname));
		assertEquals(List.of(prefix + "_1", prefix + "_2", prefix + "_3"), usernames(byFirstnameDesc));
	}

	@Test
	public void firstAdministratorIsSeededWithAWorkingPassword() {
		// This row comes from the evolutions that DbTest applies, not from this test.
		User admin = User.getuserbyusername("admin");
		assertTrue(admin.checkPassword("admin"));
		assertFalse(admin.checkPassword("wrong"));
		assertTrue(admin.inAdminGroup());
	}
}
