/*
 * Exercises the custom property definition service: creating definitions, fetching one by name,
 * searching them all, and the faults for a mismatched value list, an unknown name and a taken
 * name. port() builds a stub on each call, and create() sends CreateData as the admin login and
 * returns the new id. Several tests rely on definitions seeded on the server, such as cost_center,
 * product_warranty and sales_region, which they read or collide with instead of creating them
 * first.
 */
package com.solmevex.webservices.services.custompropertydefinition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.CustomPropertyAppliesTo;
import com.solmevex.webservices.types.domain.CustomPropertyDefinition;
import com.solmevex.webservices.types.domain.CustomPropertyDefinitionDescriptor;
import com.solmevex.webservices.types.domain.CustomPropertyValueType;
import com.solmevex.webservices.types.domain.EntryType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CustomPropertyDefinitionServicesTest {

	private static CustomPropertyDefinitionServices_PortType port() throws Exception {
		return new CustomPropertyDefinitionServices_ServiceLocator()
				.getCustomPropertyDefinitionServices(TestServer.url("CustomPropertyDefinitionServices"));
	}

	private static String create(CreateData data) throws Exception {
		return port().create(new CreateRequest(TestServer.admin(), data)).getId();
	}

	@Test
	public void createdDefinitionIsFoundByName() throws Exception {
		// Only a non-null id is checked here, and the definition is then read back by its name
		// rather than by the returned id.
		assertNotNull(create(new CreateData("renewal_date", "Renewal Date", null, CustomPropertyAppliesTo.Contract,
				CustomPropertyValueType.Date, EntryType.EnteredValue, null, Boolean.TRUE, null)));
		CustomPropertyDefinition found = port().get(new GetRequest(TestServer.admin(), "renewal_date")).getResponseData();
		assertEquals("Renewal Date", found.getLabel());
		assertEquals(CustomPropertyValueType.Date, found.getType());
		assertEquals(EntryType.EnteredValue, found.getEntryType());
		assertTrue(found.isIncludeInOwnerSearch());
		// Reading a seeded product definition shows that get reports each definition's own
		// appliesTo value rather than echoing Contract.
		assertEquals(CustomPropertyAppliesTo.Product,
				port().get(new GetRequest(TestServer.admin(), "product_warranty")).getResponseData().getAppliesTo());
	}

	@Test
	public void valueListOfAnotherTypeIsRefused() throws Exception {
		try {
			// The seventh argument names a value list that the test expects to hold strings, so
			// pairing it with a Decimal type must be rejected with a SystemFault.
			create(new CreateData("region_amount", "Region Amount", null, CustomPropertyAppliesTo.Contract,
					CustomPropertyValueType.Decimal, EntryType.ListOfValues, "2", null, null));
			fail("a decimal property was made over a list of strings");
		} catch (SystemFault expected) {
			// The fault text doubles as the assertion message, so a failure shows what the server
			// actually said.
			assertTrue(expected.getFaultString(), expected.getFaultString().contains("does not match the property type"));
		}
	}

	@Test
	public void unknownNameIsNotFound() throws Exception {
		try {
			port().get(new GetRequest(TestServer.admin(), "no_such_property"));
			fail("an unknown custom property was found");
		} catch (ObjectNotFoundFault expected) {
			assertTrue(expected.getFaultString(), expected.getFaultString().contains("no_such_property"));
		}
	}

	@Test
	public void takenNameIsRefused() throws Exception {
		try {
			// cost_center must already exist on the server, so only the name clash matters here
			// and the Date type is never checked.
			create(new CreateData("cost_center", "Cost Center", null, CustomPropertyAppliesTo.Contract,
					CustomPropertyValueType.Date, EntryType.EnteredValue, null, null, null));
			fail("a second property named cost_center was made");
		} catch (DuplicateNameFault expected) {
			assertTrue(expected.getFaultString(), expected.getFaultString().contains("already exists"));
		}
	}

	@Test
	public void searchListsEveryDefinitionByName() throws Exception {
		List<String> names = new ArrayList<String>();
		for (CustomPropertyDefinitionDescriptor found : port().search(new SearchRequest(TestServer.admin(), new SearchData()))
				.getResponseData().getCustomPropertyDefinitionDescriptor())
			names.add(found.getReference().getName() + ":" + found.getLabel());
		// containsAll only requires the seeded pairs to be present, so definitions created by
		// other tests do not break this check.
		assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList("cost_center:Cost Center", "sales_region:Sales Region")));
	}
}
