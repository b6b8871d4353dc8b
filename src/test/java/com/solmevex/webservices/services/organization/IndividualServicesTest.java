/*
 * Tests the individual web service. It covers creating individuals with phones, aliases and
 * addresses, creating individuals that carry a login, search, updates, deletion, and the add,
 * change and remove calls for aliases, phones and party addresses. Most calls go through the
 * generated client as the administrator, and a login created in a test is then used to call
 * services as that user. Addresses are made with the helpers of AddressServicesTest, so both
 * suites talk to the same server. Requests the generated client would not send are written as raw
 * SOAP text through post, and the returned text is searched for a schema validation message.
 */
package com.solmevex.webservices.services.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.NonDeletableFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.services.organization.address.AddressServices_ServiceLocator;
import com.solmevex.webservices.services.organization.individual.AddAddressData;
import com.solmevex.webservices.services.organization.individual.AddAddressRequest;
import com.solmevex.webservices.services.organization.individual.AddAliasData;
import com.solmevex.webservices.services.organization.individual.AddAliasRequest;
import com.solmevex.webservices.services.organization.individual.AddPhoneData;
import com.solmevex.webservices.services.organization.individual.AddPhoneRequest;
import com.solmevex.webservices.services.organization.individual.AddressCreateData;
import com.solmevex.webservices.services.organization.individual.AddressesCreateData;
import com.solmevex.webservices.services.organization.individual.AliasCreateData;
import com.solmevex.webservices.services.organization.individual.AliasesCreateData;
import com.solmevex.webservices.services.organization.individual.CreateBulkRequest;
import com.solmevex.webservices.services.organization.individual.CreateData;
import com.solmevex.webservices.services.organization.individual.CreateIndividualUserData;
import com.solmevex.webservices.services.organization.individual.CreateIndividualUserRequest;
import com.solmevex.webservices.services.organization.individual.CreateRequest;
import com.solmevex.webservices.services.organization.individual.DeleteRequest;
import com.solmevex.webservices.services.organization.individual.GetRequest;
import com.solmevex.webservices.services.organization.individual.IndividualCreateData;
import com.solmevex.webservices.services.organization.individual.IndividualServices_PortType;
import com.solmevex.webservices.services.organization.individual.IndividualServices_ServiceLocator;
import com.solmevex.webservices.services.organization.individual.PhoneCreateData;
import com.solmevex.webservices.services.organization.individual.PhonesCreateData;
import com.solmevex.webservices.services.organization.individual.RemoveAddressData;
import com.solmevex.webservices.services.organization.individual.RemoveAddressRequest;
import com.solmevex.webservices.services.organization.individual.RemoveAliasData;
import com.solmevex.webservices.services.organization.individual.RemoveAliasRequest;
import com.solmevex.webservices.services.organization.individual.RemovePhoneData;
import com.solmevex.webservices.services.organization.individual.RemovePhoneRequest;
import com.solmevex.webservices.services.organization.individual.SearchData;
import com.solmevex.webservices.services.organization.individual.SearchRequest;
import com.solmevex.webservices.services.organization.individual.UpdateAddressData;
import com.solmevex.webservices.services.organization.individual.UpdateAddressRequest;
import com.solmevex.webservices.services.organization.individual.UpdateIndividualUserData;
import com.solmevex.webservices.services.organization.individual.UpdateIndividualUserRequest;
import com.solmevex.webservices.services.organization.individual.UpdatePhoneData;
import com.solmevex.webservices.services.organization.individual.UpdatePhoneRequest;
import com.solmevex.webservices.services.organization.individual.UpdatePropertiesData;
import com.solmevex.webservices.services.organization.individual.UpdatePropertiesRequest;
import com.solmevex.webservices.services.organization.individual.UserGroups;
import com.solmevex.webservices.types.common.Authentication;
import com.solmevex.webservices.types.domain.CompanyType;
import com.solmevex.webservices.types.domain.Individual;
import com.solmevex.webservices.types.domain.IndividualDescriptor;
import com.solmevex.webservices.types.domain.IndividualProperties;
import com.solmevex.webservices.types.domain.PartyAddress;
import com.solmevex.webservices.types.domain.PartyAlias;
import com.solmevex.webservices.types.domain.PartyPhone;
import com.solmevex.webservices.types.domain.StringQueryOperator;
import com.solmevex.webservices.types.domain.StringSearchCriteria;
import com.solmevex.webservices.types.domain.TimeZoneValue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.apache.axis.AxisFault;
import org.apache.axis.types.Time;
import org.junit.Test;

/** Each test makes its own individuals and addresses, named after the test. */
public class IndividualServicesTest {

	/**
	 * Builds a new proxy for the endpoint on each call, like the other suites do.
	 */
	static IndividualServices_PortType port() throws Exception {
		return new IndividualServices_ServiceLocator().getIndividualServices(TestServer.url("IndividualServices"));
	}

	/**
	 * Creates a bare address that has only a name and returns its id, so it can be linked to an
	 * individual.
	 */
	static String address(String name) throws Exception {
		return AddressServicesTest.create(AddressServicesTest.address(name, null, null, null));
	}

	/** An individual of the own company (organization 5a7e3c1b9d2f4e6a8b0c1d2e3f4a5b6c). */
	static CreateData individual(String firstName, String lastName) {
		// CompanyType Mine goes together with the organization id; the update test shows that
		// CompanyType None combined with an organization is refused.
		CreateData data = new CreateData();
		data.setFirstName(firstName);
		data.setLastName(lastName);
		data.setCompanyType(CompanyType.Mine);
		data.setOrganizationId("5a6216ee667e5489e1c1795385801d72");
		return data;
	}

	static String create(CreateData data) throws Exception {
		return port().create(new CreateRequest(TestServer.admin(), data)).getId();
	}

	/**
	 * Takes the authentication as a parameter so tests can read as the admin, as a newly created
	 * login, or as an external user.
	 */
	static Individual get(Authentication auth, String id) throws Exception {
		return port().get(new GetRequest(auth, id)).getResponseData();
	}

	static CreateIndividualUserData login(String firstName, CompanyType companyType, String organizationId,
			String username, String password, String[] groups) {
		CreateIndividualUserData data = new CreateIndividualUserData();
		data.setFirstName(firstName);
		data.setLastName("Login");
		data.setCompanyType(companyType);
		data.setOrganizationId(organizationId);
		data.setUsername(username);
		data.setPassword(password);
		data.setPasswordUserModifiable(true);
		// A null array sends no user groups at all. An empty user-groups element is refused by the
		// schema, as a later test shows.
		data.setUserGroups(groups == null ? null : new UserGroups(groups));
		return data;
	}

	/** The answer to the request sent as written (the generated client refuses what the schema does not allow). */
	static String post(String request, String requestData) throws Exception {
		// Places requestData unescaped inside the named request element, after admin credentials,
		// so the caller must supply well-formed elements with the i prefix. The raw response text
		// is returned for searching.
		return TestServer.post("IndividualServices", "<soapenv:Envelope xmlns:soapenv='http://schemas.xmlsoap.org/soap/envelope/'"
				+ " xmlns:i='http://www.solmevex.com/contracts/services/organization/individual'"
				+ " xmlns:com='http://www.solmevex.com/contracts/types/common'><soapenv:Body><i:" + request
				+ "><i:authentication><com:user>admin</com:user><com:credential><com:password>admin123</com:password>"
				+ "</com:credential></i:authentication><i:request-data>" + requestData + "</i:request-data></i:" + request
				+ "></soapenv:Body></soapenv:Envelope>");
	}

	@Test
	public void createdIndividualComesBackWholeFromGet() throws Exception {
		// The address must exist first, because the individual links to it by its id.
		String addressId = address("Whole Test Office");
		CreateData data = individual("Grace", "Wholetest");
		data.setTitle("Dr.");
		data.setTimeZone(TimeZoneValue.fromValue("Europe/Berlin"));
		data.setPhones(new PhonesCreateData(new PhoneCreateData[] {new PhoneCreateData("555-0100", "Mobile")}));
		data.setAliases(new AliasesCreateData(new AliasCreateData[] {new AliasCreateData("Amazing", "Grace")}));
		data.setAddresses(new AddressesCreateData(new AddressCreateData[] {new AddressCreateData(addressId, "Billing")}));
		String id = create(data);

		Individual individual = get(TestServer.admin(), id);
		assertEquals("Grace", individual.getFirstName());
		assertEquals("Dr.", individual.getTitle());
		assertEquals("Europe/Berlin", individual.getTimeZone().getValue());
		// The locale was never set in the request, so en_US is what the service fills in.
		assertEquals("en_US", individual.getLocale().getValue());
		PartyPhone phone = individual.getPhones().getPartyPhone(0);
		assertEquals("555-0100", phone.getNumber());
		assertEquals("Mobile", phone.getType());
		// The only phone comes back as primary even though the request never marked it so.
		assertTrue(phone.isIsPrimary());
		PartyAddress address = individual.getAddresses().getPartyAddress(0);
		assertEquals(addressId, address.getReference().getReference().getId());
		assertEquals("Billing", address.getRole().getName());
		PartyAlias[] aliases = individual.getAliases().getPartyAlias();
		// There are two aliases: the one given first, followed by one built from the first and
		// last name.
		assertEquals(2, aliases.length);
		assertEquals("Amazing Grace", aliases[0].getName());
		assertEquals("Grace Wholetest", aliases[1].getName());
		// getProperties reports the single phone's number in the flat phone number field.
		IndividualProperties properties = port().getProperties(new GetRequest(TestServer.admin(), id)).getResponseData();
		assertEquals("555-0100", properties.getPhoneNumber());
	}

	@Test
	public void createIndividualUserGivesALoginThatCanCallAService() throws Exception {
		// Creates an individual of the own company together with a login in group 1 in one call,
		// and returns the individual's id.
		String id = port().createIndividualUser(new CreateIndividualUserRequest(TestServer.admin(),
				login("Alan", CompanyType.Mine, "5a6216ee667e5489e1c1795385801d72", "alan.login", "enigma42", new String[] {"1"}))).getId();
		// Signs in with the new login. Reading the individual proves the credentials work and that
		// the user reference points back to that individual.
		Individual individual = get(TestServer.login("alan.login", "enigma42"), id);
		assertEquals("alan.login", individual.getUser().getUsername());
		assertEquals(id, individual.getUser().getReference().getId());
	}

	@Test
	public void createWithoutCompanyTypeIsRefusedByTheSchema() throws Exception {
		// Both requests leave out company-type. Each answer must carry a schema validation error
		// naming it, and the answer text serves as the assertion message for diagnosis.
		String[] answers = {post("create-request", "<i:first-name>Nora</i:first-name><i:last-name>Notype</i:last-name>"),
				post("create-individual-user-request", "<i:first-name>Nils</i:first-name><i:last-name>Notype</i:last-name>"
						+ "<i:username>nils.notype</i:username><i:password>nils1234</i:password>"
						+ "<i:password-user-modifiable>true</i:password-user-modifiable>"
						+ "<i:password-does-not-expire>false</i:password-does-not-expire>"
						+ "<i:task-notifications-enabled>false</i:task-notifications-enabled>")};
		for (String answer : answers)
			assertTrue(answer, answer.contains("cvc-complex-type") && answer.contains("company-type"));
	}

	@Test
	public void anExternalUserIsRefused() throws Exception {
		// Creates an individual of another company with a login and no groups; that login is then
		// refused on both services.
		port().createIndividualUser(new CreateIndividualUserRequest(TestServer.admin(),
				login("Olga", CompanyType.Other, "200", "olga.outside", "outside1", null)));
		Authentication external = TestServer.login("olga.outside", "outside1");
		// Individual 1 exists, since the delete test below gets NonDeletableFault for it, so this
		// fault comes from the caller's rights and not from a missing object.
		try {
			get(external, "1");
			fail("an external user read an individual");
		} catch (AuthorizationFault expected) {
		}
		try {
			// The address call in the argument runs first as the admin, so the address exists by
			// the time the external user is refused reading it.
			new AddressServices_ServiceLocator().getAddressServices(TestServer.url("AddressServices"))
					.get(new com.solmevex.webservices.services.organization.address.GetRequest(external,
							address("External User Test Gate")));
			fail("an external user read an address");
		} catch (AuthorizationFault expected) {
		}
	}

	@Test
	public void createBulkFindsTheAddressByExternalIdAndRefusesADuplicateExternalId() throws Exception {
		// The address is created first with an external id, and the bulk request finds it by that
		// id instead of by its internal id.
		AddressServicesTest.create(AddressServicesTest.address("Bulk Individual Test Dock", null, null, "ADDR-IND-BULK"));
		IndividualCreateData data = new IndividualCreateData();
		data.setFirstName("Bea");
		data.setLastName("Bulktest");
		data.setExternalIndividualSystemId("HR-BULK-1");
		data.setPhoneCreateData(new PhoneCreateData[] {new PhoneCreateData("555-0101", "office")});
		data.setExternalAddressSystemId("ADDR-IND-BULK");
		data.setExternalAddressSystemType("Shipping");
		Individual individual = get(TestServer.admin(), port().createBulk(new CreateBulkRequest(TestServer.admin(), data)).getId());
		assertEquals("HR-BULK-1", individual.getExternalSystemInfo().getExternalId());
		assertEquals("Bulk Individual Test Dock", individual.getAddresses().getPartyAddress(0).getReference().getName());
		// The phone type was sent as lower-case office and comes back capitalised.
		assertEquals("Office", individual.getPhones().getPartyPhone(0).getType());
		// Sending the same data again reuses the external individual id, which the service
		// refuses. The fault is caught as AxisFault and recognised by its text.
		try {
			port().createBulk(new CreateBulkRequest(TestServer.admin(), data));
			fail("a second individual got the external id HR-BULK-1");
		} catch (AxisFault expected) {
			assertTrue(expected.getFaultString().contains("Duplicate external individual id"));
		}
	}

	@Test
	public void searchFindsByNameAndCompanyType() throws Exception {
		String id = create(individual("Sam", "Searchtest"));
		CreateData other = individual("Sid", "Searchtest");
		// The second individual shares the last name but belongs to another company, so the
		// company type filter must drop it.
		other.setCompanyType(CompanyType.Other);
		other.setOrganizationId("200");
		create(other);
		SearchData criteria = new SearchData();
		// Equals with lower-case text still matches the capitalised last name, so the match
		// ignores case.
		criteria.setLastName(new StringSearchCriteria(StringQueryOperator.Equals, "searchtest"));
		criteria.setCompanyType(com.solmevex.webservices.types.domain.CompanySearchType.mine);
		IndividualDescriptor[] found = port().search(new SearchRequest(TestServer.admin(), criteria)).getResponseData()
				.getIndividualDescriptor();
		assertEquals(1, found.length);
		assertEquals(id, found[0].getReference().getId());
		// The descriptor name joins the first and last name with a space.
		assertEquals("Sam Searchtest", found[0].getName());
	}

	@Test
	public void updatePropertiesChangesTheGivenFieldsAndChecksTheCompanyType() throws Exception {
		String id = create(individual("Uma", "Updatetest"));
		UpdatePropertiesData change = new UpdatePropertiesData();
		change.setId(id);
		change.setMiddleName("Ulla");
		change.setTitle("Ms.");
		// Only the middle name and title are set; the unchanged last name shows that unset fields
		// are kept.
		port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), change));
		Individual individual = get(TestServer.admin(), id);
		assertEquals("Ulla", individual.getMiddleName());
		assertEquals("Ms.", individual.getTitle());
		assertEquals("Updatetest", individual.getLastName());

		// The same change, now with CompanyType None plus an organization id, must be refused as
		// invalid.
		change.setCompanyType(CompanyType.None);
		change.setOrganizationId("5a6216ee667e5489e1c1795385801d72");
		try {
			port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), change));
			fail("an individual of no company was given an organization");
		} catch (DataValidationFault expected) {
		}
	}

	@Test
	public void updatePropertiesGivesAStartToAnIndividualWithoutOne() throws Exception {
		// Individual 17 is seeded without a start date.
		UpdatePropertiesData change = new UpdatePropertiesData();
		change.setId("17");
		// The first call sends only a start time to an individual with no start date, and it must
		// not fail.
		change.setStartTime(new Time("09:00:00"));
		port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), change));
		// The second call adds the date, where Calendar.JANUARY is month 0, and the stored start
		// then reports that year.
		change.setStartDate(new GregorianCalendar(2020, Calendar.JANUARY, 2).getTime());
		port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), change));
		assertEquals(2020, port().getProperties(new GetRequest(TestServer.admin(), "17")).getResponseData()
				.getExpirationData().getStartDate().get(Calendar.YEAR));
	}

	@Test
	public void updateIndividualUserChangesIndividualAndLogin() throws Exception {
		// No groups are given; the login is created together with the individual.
		String id = port().createIndividualUser(new CreateIndividualUserRequest(TestServer.admin(),
				login("Ulf", CompanyType.Mine, "5a6216ee667e5489e1c1795385801d72", "ulf.login", "secret77", null))).getId();
		UpdateIndividualUserData change = new UpdateIndividualUserData();
		change.setId(id);
		change.setEmail("ulf@example.com");
		change.setUsername("ulf.renamed");
		// One call changes both the individual's email and the login's username.
		port().updateIndividualUser(new UpdateIndividualUserRequest(TestServer.admin(), change));
		Individual individual = get(TestServer.admin(), id);
		assertEquals("ulf@example.com", individual.getEmail());
		assertEquals("ulf.renamed", individual.getUser().getUsername());
	}

	@Test
	public void updateIndividualUserWithEmptyUserGroupsIsRefusedByTheSchema() throws Exception {
		// An empty user-groups element is refused with a schema validation error naming
		// user-group.
		String answer = post("update-individual-user-request", "<i:id>1</i:id><i:user-groups/>");
		assertTrue(answer, answer.contains("cvc-complex-type") && answer.contains("user-group"));
	}

	@Test
	public void deleteRemovesAnIndividualButNotOneWithALogin() throws Exception {
		String id = create(individual("Dora", "Deletetest"));
		// An individual created without a login can be deleted, and afterwards get gives
		// ObjectNotFoundFault.
		port().delete(new DeleteRequest(TestServer.admin(), id));
		try {
			get(TestServer.admin(), id);
			fail("a deleted individual was found");
		} catch (ObjectNotFoundFault expected) {
		}
		try {
			// Individual 1 is not deletable, so the call must fail with NonDeletableFault and not
			// with any other fault.
			port().delete(new DeleteRequest(TestServer.admin(), "1"));
			fail("the administrator's individual was deleted");
		} catch (NonDeletableFault expected) {
		}
	}

	@Test
	public void aliasesAreAddedAndRemovedButNotTheInitialName() throws Exception {
		String id = create(individual("Ali", "Aliastest"));
		// addAlias returns the new alias's id, which removeAlias takes directly.
		String aliasId = port().addAlias(new AddAliasRequest(TestServer.admin(), new AddAliasData(id, "Al", "Alias")))
				.getId();
		port().removeAlias(new RemoveAliasRequest(TestServer.admin(), new RemoveAliasData(aliasId)));
		PartyAlias[] aliases = get(TestServer.admin(), id).getAliases().getPartyAlias();
		// After the added alias is removed, one remains: the alias made from the name at creation.
		assertEquals(1, aliases.length);
		try {
			// Removing that last alias is refused with SystemFault, whereas an unknown id gives
			// ObjectNotFoundFault, so the two cases raise different faults.
			port().removeAlias(new RemoveAliasRequest(TestServer.admin(), new RemoveAliasData(aliases[0].getId())));
			fail("the name the individual was created with was removed");
		} catch (SystemFault expected) {
		}
		try {
			port().removeAlias(new RemoveAliasRequest(TestServer.admin(), new RemoveAliasData("999999")));
			fail("an unknown alias was removed");
		} catch (ObjectNotFoundFault expected) {
		}
	}

	@Test
	public void phonesAreAddedChangedAndRemoved() throws Exception {
		String id = create(individual("Phil", "Phonetest"));
		// Adds two phones of type Office; the ids returned are the phone ids that update and
		// remove take.
		String first = port().addPhone(new AddPhoneRequest(TestServer.admin(), new AddPhoneData(id, "555-0110", "Office")))
				.getId();
		String second = port().addPhone(new AddPhoneRequest(TestServer.admin(), new AddPhoneData(id, "555-0111", "Office")))
				.getId();
		// Marking the second phone primary takes the primary flag from the first, and its type
		// also changes to Fax.
		port().updatePhone(new UpdatePhoneRequest(TestServer.admin(), new UpdatePhoneData(id, second, "Fax", Boolean.TRUE)));
		PartyPhone[] phones = get(TestServer.admin(), id).getPhones().getPartyPhone();
		// The list keeps the order in which the phones were added.
		assertEquals(first, phones[0].getPhoneId());
		assertFalse(phones[0].isIsPrimary());
		assertEquals("Fax", phones[1].getType());
		assertTrue(phones[1].isIsPrimary());
		// Removing the primary phone makes the one that remains primary.
		port().removePhone(new RemovePhoneRequest(TestServer.admin(), new RemovePhoneData(second)));
		phones = get(TestServer.admin(), id).getPhones().getPartyPhone();
		assertEquals(1, phones.length);
		assertTrue(phones[0].isIsPrimary());
		// A second remove of the same id fails with SystemFault, not with ObjectNotFoundFault as
		// it does for aliases.
		try {
			port().removePhone(new RemovePhoneRequest(TestServer.admin(), new RemovePhoneData(second)));
			fail("an unknown phone was removed");
		} catch (SystemFault expected) {
		}
	}

	@Test
	public void addressesAreAddedChangedAndRemoved() throws Exception {
		String id = create(individual("Ada", "Addresstest"));
		String office = address("Address Test Office");
		String depot = address("Address Test Depot");
		// Both addresses are linked with the Billing role, and the first one linked becomes
		// primary.
		port().addAddress(new AddAddressRequest(TestServer.admin(), new AddAddressData(id, office, "Billing")));
		port().addAddress(new AddAddressRequest(TestServer.admin(), new AddAddressData(id, depot, "Billing")));
		PartyAddress[] addresses = get(TestServer.admin(), id).getAddresses().getPartyAddress();
		assertTrue(addresses[0].isIsPrimary());
		assertFalse(addresses[1].isIsPrimary());
		// Update and remove take these link ids, not the ids of the addresses themselves.
		String officeLink = addresses[0].getPartyAddressId();
		String depotLink = addresses[1].getPartyAddressId();
		try {
			// The primary billing link cannot be removed while another billing link remains.
			port().removeAddress(new RemoveAddressRequest(TestServer.admin(), new RemoveAddressData(officeLink)));
			fail("the primary billing address was removed while another billing address is left");
		} catch (SystemFault expected) {
		}
		// Moving the depot link to Shipping and making it primary is what lets the office link be
		// removed.
		port().updateAddress(new UpdateAddressRequest(TestServer.admin(), new UpdateAddressData(depotLink, "Shipping", true)));
		port().removeAddress(new RemoveAddressRequest(TestServer.admin(), new RemoveAddressData(officeLink)));
		addresses = get(TestServer.admin(), id).getAddresses().getPartyAddress();
		assertEquals(1, addresses.length);
		// Only the depot remains, now with the Shipping role and its original address id.
		assertEquals("Shipping", addresses[0].getRole().getName());
		assertEquals(depot, addresses[0].getReference().getReference().getId());
	}
}
