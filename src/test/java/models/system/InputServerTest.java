/*
 * Registers one input server under a random license key, then checks that a lookup with a
 * different random key gives null rather than some other server.
 */
package models.system;

import static org.junit.Assert.assertNull;

import java.util.UUID;

import models.DbTest;

import org.junit.Test;

public class InputServerTest extends DbTest {

	@Test
	public void getServerByLicenseKeyFindsNothingForAnUnknownKey() {
		InputServer.initServer("known-" + UUID.randomUUID(), "host", "agent", "SAP", "100");

		assertNull(InputServer.getServerByLicenseKey("unknown-" + UUID.randomUUID()));
	}
}
