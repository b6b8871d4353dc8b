/*
 * Tests the address web service as the administrator, covering create, bulk create, get, search,
 * property update and delete, plus one direct check of the shared comparator. Each test creates
 * addresses through the package-visible helpers address and create, which IndividualServicesTest
 * also reuses. Faults are checked by their type, and for bulk creation by their exact fault
 * string. One test switches on a system property for the duration of a single call and clears it
 * in a finally block.
 */
package com.solmevex.webservices.services.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevex.infra.i18n.TimeZoneEnum;
import com.solmevex.infra.organization.server.persistence.AddressData;
import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.common.IWSDLJavaComparator;
import com.solmevex.webservices.common.WSDLJavaComparator;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.services.organization.address.AddressServices_PortType;
import com.solmevex.webservices.services.organization.address.AddressServices_ServiceLocator;
import com.solmevex.webservices.services.organization.address.CreateBulkRequest;
import com.solmevex.webservices.services.organization.address.CreateData;
import com.solmevex.webservices.services.organization.address.CreateRequest;
import com.solmevex.webservices.services.organization.address.DeleteRequest;
import com.solmevex.webservices.services.organization.address.GetRequest;
import com.solmevex.webservices.services.organization.address.SearchData;
import com.solmevex.webservices.services.organization.address.SearchRequest;
import com.solmevex.webservices.services.organization.address.UpdatePropertiesData;
import com.solmevex.webservices.services.organization.address.UpdatePropertiesRequest;
import com.solmevex.webservices.types.domain.Address;
import com.solmevex.webservices.types.domain.AddressDescriptor;
import com.solmevex.webservices.types.domain.ExternalSystemInfo;
import com.solmevex.webservices.types.domain.NullDate;
import com.solmevex.webservices.types.domain.StringQueryOperator;
import com.solmevex.webservices.types.domain.StringSearchCriteria;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.axis.AxisFault;
import org.apache.axis.types.Time;
import org.junit.Test;

/** Each test makes its own addresses, named after the test. */
public class AddressServicesTest {

	/**
	 * Package-visible so that the individual tests reach the same endpoint; a new proxy is built
	 * on each call.
	 */
	static AddressServices_PortType port() throws Exception {
		return new AddressServices_ServiceLocator().getAddressServices(TestServer.url("AddressServices"));
	}

	/**
	 * Builds midnight of the given day in the JVM's default zone. The month is 1-based here and
	 * shifted to Calendar's 0-based field, so a month argument of 3 becomes field value 2, which
	 * is March.
	 */
	static Date day(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		// clear zeroes the time fields, which getInstance would otherwise fill with the current
		// time.
		calendar.clear();
		calendar.set(year, month - 1, day);
		return calendar.getTime();
	}

	/**
	 * Street and city are always the same; state and country may be passed as null to leave them
	 * out.
	 */
	static CreateData address(String name, String state, String country, String externalId) {
		CreateData data = new CreateData();
		data.setName(name);
		data.setStreet1("1 Harbour Road");
		data.setCity("Springfield");
		data.setState(state);
		data.setCountry(country);
		// External info is set only for a non-null id, and always with the same system type.
		if (externalId != null)
			data.setExternalSystemInfo(new ExternalSystemInfo(externalId, "ERP"));
		return data;
	}

	static String create(CreateData data) throws Exception {
		return port().create(new CreateRequest(TestServer.admin(), data)).getId();
	}

	static Address get(String id) throws Exception {
		return port().get(new GetRequest(TestServer.admin(), id)).getResponseData();
	}

	@Test
	public void createdAddressComesBackFromGet() throws Exception {
		Address address = get(create(address("Create Test Depot", "Texas", "United States", "ADDR-CREATE-1")));
		assertEquals("Create Test Depot", address.getName());
		assertEquals("1 Harbour Road", address.getStreet1());
		assertEquals("Texas", address.getState());
		assertEquals("ADDR-CREATE-1", address.getExternalSystemInfo().getExternalId());
		// The creator is taken from the authentication, which here is the admin login.
		assertEquals("admin", address.getAuditInfo().getCreatedBy());
	}

	@Test
	public void createBulkChecksStateAndCountryAndExternalId() throws Exception {
		CreateBulkRequest good = new CreateBulkRequest(TestServer.admin(),
				address("Bulk Test Yard", "ontario", "Canada", "ADDR-BULK-1"));
		assertEquals("Bulk Test Yard", get(port().createBulk(good).getId()).getName());
		// Each row holds a name, state, country, external id and the exact fault string expected.
		// The third row reuses the external id that the good request just took.
		String[][] refused = {{"Bulk Test Nowhere", "Atlantis", "Canada", null, "State data is incorrect"},
				{"Bulk Test Nowhere", "Ontario", "Atlantis", null, "Country data is incorrect"},
				{"Bulk Test Twin", "Ontario", "Canada", "ADDR-BULK-1", "Duplicate external addressId."}};
		for (String[] bad : refused) {
			try {
				port().createBulk(new CreateBulkRequest(TestServer.admin(), address(bad[0], bad[1], bad[2], bad[3])));
				fail("created " + bad[0] + " in " + bad[1] + ", " + bad[2]);
			} catch (AxisFault expected) {
				// Catching AxisFault accepts whatever fault type the service raises, so the fault
				// string is the only thing checked.
				assertEquals(bad[4], expected.getFaultString());
			}
		}
	}

	@Test
	public void searchFindsByNameAndState() throws Exception {
		String id = create(address("Search Test Mill", "Bavaria", "Germany", null));
		// This second address matches the name prefix but not the state, so a single hit shows
		// that both criteria apply.
		create(address("Search Test Barn", "Texas", "United States", null));
		SearchData criteria = new SearchData();
		criteria.setName(new StringSearchCriteria(StringQueryOperator.Starts_With, "search test"));
		criteria.setState("Bavaria");
		AddressDescriptor[] found = port().search(new SearchRequest(TestServer.admin(), criteria)).getResponseData()
				.getAddressDescriptor();
		assertEquals(1, found.length);
		assertEquals(id, found[0].getReference().getId());
	}

	@Test
	public void updatePropertiesChangesTheGivenFields() throws Exception {
		String id = create(address("Update Test Office", "Texas", "United States", null));
		UpdatePropertiesData change = new UpdatePropertiesData();
		change.setId(id);
		change.setCity("Austin");
		// Only the city and end date are set; the street assertion below shows that unset fields
		// keep their stored values.
		change.setEndDate(new NullDate(day(2040, 3, 31)));
		port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), change));
		Address address = get(id);
		assertEquals("Austin", address.getCity());
		assertEquals("1 Harbour Road", address.getStreet1());
		assertEquals(2040, address.getExpirationData().getEndDate().get(Calendar.YEAR));
	}

	/** The comparator that lets updateProperties skip an unchanged address is shared by every request. */
	@Test
	public void theComparatorReadsDatesInTheTimeZoneItsOwnThreadSet() throws Exception {
		// The comparator is a single instance shared by every caller. This thread sets Berlin, and
		// another thread then sets New York on the same instance.
		IWSDLJavaComparator comparator = WSDLJavaComparator.getInstance();
		comparator.setTimeZone(TimeZoneEnum.get("Europe/Berlin"));
		Thread other = new Thread(() -> WSDLJavaComparator.getInstance().setTimeZone(TimeZoneEnum.get("America/New_York")));
		other.start();
		// join makes the other thread's setting happen before the comparison, so the test passes
		// only if this thread still reads dates in Berlin time.
		other.join();
		// The stored end is 09:00 Berlin time, which is UTC+1 in winter. Read in New York time, at
		// UTC-5, the request's 09:00 would fall six hours after the stored instant, and equals
		// would be false.
		Calendar berlin = Calendar.getInstance(TimeZone.getTimeZone("Europe/Berlin"));
		berlin.clear();
		berlin.set(2030, Calendar.JANUARY, 2, 9, 0);
		AddressData stored = new AddressData();
		stored.setEndDate(berlin.getTime());
		UpdatePropertiesData unchanged = new UpdatePropertiesData();
		// The request gives the day and the 09:00 time as separate fields, which the comparator
		// combines in its own zone.
		unchanged.setEndDate(new NullDate(day(2030, 1, 2)));
		unchanged.setEndTime(new Time("09:00:00"));
		assertTrue(comparator.equals(unchanged, stored));
	}

	@Test
	public void updatePropertiesRefusesAnUnknownAddressAndAnEndBeforeTheStart() throws Exception {
		UpdatePropertiesData change = new UpdatePropertiesData();
		// An id that no address used by these tests has, expected to give ObjectNotFoundFault.
		change.setId("999999");
		change.setCity("Nowhere");
		try {
			port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), change));
			fail("an unknown address was changed");
		} catch (ObjectNotFoundFault expected) {
		}
		// The same change object is reused, now pointing at a real address and carrying an end
		// date that lies before the address's start.
		change.setId(create(address("Update Test Shed", null, null, null)));
		change.setEndDate(new NullDate(day(2001, 1, 1)));
		try {
			port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), change));
			fail("an address ended before it started");
		} catch (DataValidationFault expected) {
		}
	}

	@Test
	public void externalInfoChangesOnlyWhenEditable() throws Exception {
		String id = create(address("External Test Hall", null, null, "ADDR-EXT-1"));
		UpdatePropertiesData change = new UpdatePropertiesData();
		change.setId(id);
		change.setExternalSystemInfo(new ExternalSystemInfo("ADDR-EXT-2", "CRM"));
		try {
			port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), change));
			fail("the external id was changed while it is not editable");
		} catch (SystemFault expected) {
			// Without the property, the service refuses the new external info with a SystemFault
			// whose text says it is not editable.
			assertTrue(expected.getFaultString().contains("not editable"));
		}
		// With the property set, the same request goes through. Clearing it in finally restores
		// the default for later tests, even if the call fails.
		System.setProperty("externalinfo.editable", "true");
		try {
			port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), change));
		} finally {
			System.clearProperty("externalinfo.editable");
		}
		assertEquals("ADDR-EXT-2", get(id).getExternalSystemInfo().getExternalId());
	}

	@Test
	public void deleteRemovesTheAddress() throws Exception {
		String id = create(address("Delete Test Hut", null, null, null));
		// After the delete, get must fail with ObjectNotFoundFault instead of returning the
		// address.
		port().delete(new DeleteRequest(TestServer.admin(), id));
		try {
			get(id);
			fail("a deleted address was found");
		} catch (ObjectNotFoundFault expected) {
		}
	}
}
