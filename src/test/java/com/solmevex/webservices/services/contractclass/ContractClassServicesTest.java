/*
 * Exercises the contract class web service on the test server through a client stub that port()
 * builds afresh on each call. classes() lists the classes the service returns for a given login
 * and folds them into a name-to-description map. Both tests use that map to check what the server
 * holds after a create attempt. The first expects the new class next to the seeded "Purchase"
 * class, and the second expects a refused create to leave no entry behind.
 */
package com.solmevex.webservices.services.contractclass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.types.common.Authentication;
import com.solmevex.webservices.types.domain.ContractClass;

import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class ContractClassServicesTest {

	private static ContractClassServices_PortType port() throws Exception {
		return new ContractClassServices_ServiceLocator().getContractClassServices(TestServer.url("ContractClassServices"));
	}

	/** The listed classes: name to description. */
	private static Map<String, String> classes(Authentication auth) throws Exception {
		// The second request argument stays null, and a null array from the service yields an
		// empty map because the loop guard checks for null.
		ContractClass[] found = port().getContractClasses(new GetContractClassesRequest(auth, null)).getContractClass();
		// TreeMap keeps names sorted, and a repeated name keeps the description put last.
		Map<String, String> classes = new TreeMap<String, String>();
		for (int i = 0; found != null && i < found.length; i++)
			classes.put(found[i].getName(), found[i].getDescription());
		return classes;
	}

	@Test
	public void createdClassIsListed() throws Exception {
		port().create(new CreateRequest(TestServer.admin(), new CreateData("Class Test Leasing", "Leasing equipment")));
		Map<String, String> classes = classes(TestServer.admin());
		assertEquals("Leasing equipment", classes.get("Class Test Leasing"));
		assertEquals("Buying goods", classes.get("Purchase"));
	}

	@Test
	public void createWithoutPermissionIsRefused() throws Exception {
		try {
			// The reader login must lack the permission, so the create has to throw before fail is
			// reached.
			port().create(new CreateRequest(TestServer.login("reader", "reader123"), new CreateData("Class Test Refused", null)));
			fail("a user without CONTRACT_TEMPLATES_ADMINISTER_PERFORM created a contract class");
		} catch (AuthorizationFault expected) {
			assertTrue(expected.getFaultString().contains("CONTRACT_TEMPLATES_ADMINISTER_PERFORM"));
		}
		// Listing as the same reader confirms that the refused create stored nothing.
		assertFalse(classes(TestServer.login("reader", "reader123")).containsKey("Class Test Refused"));
	}
}
