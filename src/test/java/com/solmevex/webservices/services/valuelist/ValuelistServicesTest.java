/*
 * Tests the value list web service against the seeded lists Country, Region and PaymentTermDays,
 * plus the types answered by getTypes. The get helper reads a list by name and value finds one of
 * its entries by text. The text and add helpers build and send add-value requests. Change calls
 * address lists by id: "1" is Country, and the tests use "2" for Region and "3" for
 * PaymentTermDays. Add and update calls answer valid and invalid entries in separate parts instead
 * of failing as a whole.
 */
package com.solmevex.webservices.services.valuelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.types.domain.PrimitiveTypeValue;
import com.solmevex.webservices.types.domain.Value;
import com.solmevex.webservices.types.domain.Valuelist;
import com.solmevex.webservices.types.domain.ValuelistDescriptor;
import com.solmevex.webservices.types.domain.ValuelistOrigin;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class ValuelistServicesTest {

	private static ValuelistServices_PortType port() throws Exception {
		return new ValuelistServices_ServiceLocator().getValuelistServices(TestServer.url("ValuelistServices"));
	}

	private static Valuelist get(String name) throws Exception {
		return port().get(new GetRequest(TestServer.admin(), name)).getResponseData();
	}

	private static Value value(Valuelist list, String text) {
		// A linear scan comparing text values only, so an entry without text never matches.
		for (Value value : list.getValues().getValue())
			if (text.equals(value.getValue().getStringValue()))
				return value;
		// When nothing matches the result is null, and the tests' chained calls then throw a
		// NullPointerException.
		return null;
	}

	private static AddValueData text(String text) {
		// Only the text slot is filled. The two trailing fields are sent as null.
		return new AddValueData(new PrimitiveTypeValue(text, null, null, null, null), null, null);
	}

	private static AddValuesResponseData add(String listId, AddValueData... values) throws Exception {
		return port().addValues(new AddValuesRequest(TestServer.admin(),
				new AddValuesRequestData(listId, new AddValuesData(values)))).getResponseData();
	}

	@Test
	public void getAnswersTheListWithItsValues() throws Exception {
		Valuelist country = get("Country");
		assertEquals("1", country.getId());
		assertEquals(ValuelistOrigin.System, country.getOrigin());
		assertEquals("USA", value(country, "United States").getDescription());
		assertTrue(value(country, "Canada").isIsActive());
	}

	@Test
	public void unknownListIsNotFound() throws Exception {
		try {
			get("NoSuchList");
			fail("an unknown list was found");
		} catch (ObjectNotFoundFault expected) {
			assertTrue(expected.getFaultString().startsWith("NoSuchList"));
		}
	}

	@Test
	public void userWithoutValueListPermissionIsRefused() throws Exception {
		try {
			port().get(new GetRequest(TestServer.login("reader", "reader123"), "Country"));
			fail("a user without VALUE_LISTS_ADMINISTER_PERFORM read a value list");
		} catch (AuthorizationFault expected) {
			assertTrue(expected.getFaultString().contains("VALUE_LISTS_ADMINISTER_PERFORM"));
		}
	}

	@Test
	public void getTypesNamesEveryList() throws Exception {
		List<String> names = new ArrayList<String>();
		for (ValuelistDescriptor list : port().getTypes(new GetTypesRequest(TestServer.admin(), null))
				.getResponseData().getValuelistDescriptor())
			names.add(list.getName() + ":" + list.getType());
		assertTrue(names.toString(), names.containsAll(java.util.Arrays.asList(
				"Country:String", "Region:String", "PaymentTermDays:Decimal", "ApprovalLimit:Currency")));
	}

	@Test
	public void addValuesAnswersValidAndInvalidValues() throws Exception {
		// "Atlantis" is new, while "europe" clashes with a value already in Region and is answered
		// as invalid.
		AddValuesResponseData answer = add("2", text("Atlantis"), text("europe"));
		assertEquals("Atlantis", answer.getValidValuesData().getAddValueData()[0].getValue().getStringValue());
		AddValueDataWithFaultMessage[] invalid = answer.getInvalidValuesData().getAddValueDataWithFaultMessage();
		assertEquals(1, invalid.length);
		assertEquals("europe", invalid[0].getValue().getStringValue());
		assertTrue(invalid[0].getFaultMessage().startsWith("Duplicate value found"));
		// A newly added value is stored as active.
		assertTrue(value(get("Region"), "Atlantis").isIsActive());
	}

	@Test
	public void updatePropertiesKeepsWhatTheRequestLeavesOut() throws Exception {
		port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(),
				new UpdatePropertiesData("3", "Days until an invoice is due", null)));
		Valuelist days = get("PaymentTermDays");
		assertEquals("Days until an invoice is due", days.getDescription());
		assertTrue(days.isIsActive());
	}

	@Test
	public void systemListRefusesAnActiveChange() throws Exception {
		try {
			port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(),
					new UpdatePropertiesData("1", null, Boolean.FALSE)));
			fail("a system list was deactivated");
		} catch (DataValidationFault expected) {
		}
		// The list is still active after the refusal.
		assertTrue(get("Country").isIsActive());
	}

	@Test
	public void updateValuesChangesTheGivenValuesOfTheList() throws Exception {
		// Lemuria is added first. Both value ids are then read from fresh gets, because ids exist
		// only on stored values.
		add("2", text("Lemuria"));
		String lemuria = value(get("Region"), "Lemuria").getValueId();
		String northAmerica = value(get("Region"), "North America").getValueId();
		// Here UpdatePropertiesData carries value ids, not a list id. Lemuria is set inactive, and
		// North America is set active although it already is.
		UpdateValuesResponseData answer = port().updateValues(new UpdateValuesRequest(TestServer.admin(),
				new UpdateValuesRequestData("2", new UpdateValuesData(new UpdatePropertiesData[] {
						new UpdatePropertiesData(lemuria, null, Boolean.FALSE),
						new UpdatePropertiesData(northAmerica, null, Boolean.TRUE) }))))
				.getUpdateValuesResponseData();
		// The changed value's id comes back through getValuelistId.
		assertEquals(lemuria, answer.getValidValuesData().getUpdateValueData()[0].getValuelistId());
		UpdateValueDataWithFaultMessage[] unchanged = answer.getInvalidValuesData().getUpdateValueDataWithFaultMessage();
		assertEquals(northAmerica, unchanged[0].getValuelistId());
		// Setting a value to the state it already has is answered as an invalid entry with
		// "Nothing to update", not as a fault.
		assertTrue(unchanged[0].getFaultMessage().startsWith("Nothing to update"));
		assertFalse(value(get("Region"), "Lemuria").isIsActive());
	}
}
