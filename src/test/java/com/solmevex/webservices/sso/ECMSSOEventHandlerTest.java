/*
 * Tests the SSO event handler. Organization and user create events must land as party and user
 * rows in the DataStore. A run of SSOSyncExample with sync disabled must report that nothing was
 * stored. The first test calls the handler singleton directly, so its rows go to this JVM's store.
 * The second test starts a child JVM, so the property affects that run alone.
 */
package com.solmevex.webservices.sso;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.emptoris.framework.remote.client.event.OrganizationCreateEvent;
import com.emptoris.framework.remote.client.event.UserCreateEvent;
import com.emptoris.framework.remote.common.SSOOrganization;
import com.emptoris.framework.remote.common.SSOUser;
import com.emptoris.framework.remote.common.constant.SSOUserType;
import com.solmevex.infra.persistence.server.DataStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Map;

import org.junit.Test;

public class ECMSSOEventHandlerTest {

	@Test
	public void organizationAndUserCreateEventsStoreThem() {
		SSOOrganization org = new SSOOrganization();
		org.setUuId("test-sso-org-1");
		org.setName("Test SSO Freight");
		org.setExternal(true);
		SSOUser user = new SSOUser();
		user.setUuId("test-sso-user-1");
		user.setLoginName("testssofreight");
		user.setFirstName("Tess");
		user.setLastName("Freight");
		user.setType(SSOUserType.External);

		// The external organization becomes a party of type organization with internal "false". It
		// gets a generated 32-character id.
		ECMSSOEventHandler.getInstance().processOrganizationCreateEvent(new OrganizationCreateEvent(org));
		Map<String, String> party = DataStore.getInstance().find("party", "ssoid", "test-sso-org-1");
		assertEquals("Test SSO Freight", party.get("name"));
		assertEquals("organization", party.get("type"));
		assertEquals("false", party.get("internal"));
		assertEquals(32, party.get("id").length());

		// The user event carries its organization. The individual's organization field must hold
		// the party id just created, so the organization event has to come first.
		ECMSSOEventHandler.getInstance().processUserCreateEvent(new UserCreateEvent(org, user));
		Map<String, String> individual = DataStore.getInstance().find("party", "ssoid", "test-sso-user-1");
		assertEquals("Tess", individual.get("firstname"));
		assertEquals(party.get("id"), individual.get("organization"));
		// The login row is keyed by the individual's party id.
		Map<String, String> login = DataStore.getInstance().find("user", "id", individual.get("id"));
		assertEquals("testssofreight", login.get("name"));
		assertEquals("true", login.get("external"));
	}

	/** The example, run with sync disabled in a JVM of its own, leaves the store as it was. */
	@Test
	public void syncDisabledStoresNothing() throws Exception {
		// Uses this JVM's java binary and classpath. The -D flag sets the property in the child
		// only.
		Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-cp", System.getProperty("java.class.path"), "-Dsso.sync.enabled=false", SSOSyncExample.class.getName())
				.redirectErrorStream(true).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The output is read to the end before waitFor, so the child cannot stall on a full pipe.
		try (InputStream in = p.getInputStream()) {
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
		}
		// The child must exit with status 0.
		assertEquals(0, p.waitFor());
		String printed = out.toString("UTF-8");
		// Both lookups must print none. The output doubles as the failure message.
		assertTrue(printed, printed.contains("organization: none") && printed.contains("user: none"));
	}
}
