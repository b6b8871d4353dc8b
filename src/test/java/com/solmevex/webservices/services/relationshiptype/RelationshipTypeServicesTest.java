/*
 * Tests for the relationship type service against relationship types already present in the test
 * server's data, so the expectations name specific types and a reference id. names() turns a
 * search answer into the type names in the order the server gives them, so each comparison of
 * toString output checks both membership and order.
 */
package com.solmevex.webservices.services.relationshiptype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.types.domain.RelationType;
import com.solmevex.webservices.types.domain.RelationshipType;
import com.solmevex.webservices.types.domain.RelationshipTypeDescriptor;
import com.solmevex.webservices.types.domain.RelationshipTypeReference;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class RelationshipTypeServicesTest {

	private static RelationshipTypeServices_PortType port() throws Exception {
		return new RelationshipTypeServices_ServiceLocator()
				.getRelationshipTypeServices(TestServer.url("RelationshipTypeServices"));
	}

	private static List<String> names(SearchData data) throws Exception {
		List<String> names = new ArrayList<String>();
		RelationshipTypeDescriptor[] found = port().search(new SearchRequest(TestServer.admin(), data))
				.getResponseData().getRelationshipTypeDescriptor();
		// The null guard matters because a search with no match answers a null array, which this
		// turns into an empty list.
		for (int i = 0; found != null && i < found.length; i++)
			names.add(found[i].getName());
		return names;
	}

	@Test
	public void searchFiltersByNameDescriptionRelationTypeAndSystemTypes() throws Exception {
		// The only difference from the next call is FALSE in place of null as the fourth argument,
		// and that removes Amends from the result.
		assertEquals("[Governed By, Supersedes]",
				names(new SearchData(null, null, RelationType.ContractToContract, Boolean.FALSE)).toString());
		assertEquals("[Amends, Governed By, Supersedes]",
				names(new SearchData(null, null, RelationType.ContractToContract, null)).toString());
		// Matches "of" in the name and "organization" in the description, with no relation type
		// filter.
		assertEquals("[Parent Company Of]", names(new SearchData("of", "organization", null, null)).toString());
	}

	@Test
	public void getAnswersTheReferencedType() throws Exception {
		// In the test data, reference id 3 is the Governed By type, a contract-to-contract type
		// that is not a system type.
		RelationshipType type = port().get(new GetRequest(TestServer.admin(), new RelationshipTypeReference("3")))
				.getResponseData();
		assertEquals("Governed By", type.getName());
		assertEquals("Falls under a master agreement", type.getDescription());
		assertEquals(RelationType.ContractToContract, type.getType());
		assertFalse(type.isIsSystemType());
	}

	@Test
	public void unknownReferenceIsNotFound() throws Exception {
		try {
			port().get(new GetRequest(TestServer.admin(), new RelationshipTypeReference("4242")));
			fail("an unknown relationship type was found");
		} catch (ObjectNotFoundFault expected) {
			// The whole fault string is compared, so any change to the server's wording breaks
			// this test.
			assertEquals("Id does specify valid relationship type: 4242", expected.getFaultString());
		}
	}

	@Test
	public void userWithoutThePermissionIsRefused() throws Exception {
		try {
			// A non-admin login with an empty search; only the AuthorizationFault class is
			// checked.
			port().search(new SearchRequest(TestServer.login("reader", "reader123"), new SearchData()));
			fail("a user without RELATIONSHIP_TYPES_ADMINISTER_PERFORM searched relationship types");
		} catch (AuthorizationFault expected) {
		}
	}
}
