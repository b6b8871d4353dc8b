/*
 * Exercises the organization web service end to end through its Axis client stub, against the
 * server whose endpoint TestServer resolves. The static helpers open a port, build a basic
 * external organization, create it and read it back under the admin session. Each test chains
 * these helpers with direct port calls: it creates the organizations it needs, changes them
 * through the service, then reads them back with get or getProperties and checks fields or expects
 * a specific fault. Server state is shared by all tests, so each test keeps to its own
 * organization names. Tests that touch seeded records rely on fixed ids.
 */
package com.solmevex.webservices.services.organization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.IndividualsInUseFault;
import com.solmevex.webservices.faults.NonDeletableFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.faults.UserTaskHolderFault;
import com.solmevex.webservices.services.organization.organization.AddAddressData;
import com.solmevex.webservices.services.organization.organization.AddAddressRequest;
import com.solmevex.webservices.services.organization.organization.AddAliasData;
import com.solmevex.webservices.services.organization.organization.AddAliasRequest;
import com.solmevex.webservices.services.organization.organization.AddContactData;
import com.solmevex.webservices.services.organization.organization.AddContactRequest;
import com.solmevex.webservices.services.organization.organization.AddPhoneData;
import com.solmevex.webservices.services.organization.organization.AddPhoneRequest;
import com.solmevex.webservices.services.organization.organization.AddRelationshipData;
import com.solmevex.webservices.services.organization.organization.AddRelationshipRequest;
import com.solmevex.webservices.services.organization.organization.AddressCreateData;
import com.solmevex.webservices.services.organization.organization.AddressesCreateData;
import com.solmevex.webservices.services.organization.organization.AliasCreateData;
import com.solmevex.webservices.services.organization.organization.AliasesCreateData;
import com.solmevex.webservices.services.organization.organization.ContactCreateData;
import com.solmevex.webservices.services.organization.organization.ContactsCreateData;
import com.solmevex.webservices.services.organization.organization.CreateBulkRequest;
import com.solmevex.webservices.services.organization.organization.CreateData;
import com.solmevex.webservices.services.organization.organization.CreateRequest;
import com.solmevex.webservices.services.organization.organization.DeleteRequest;
import com.solmevex.webservices.services.organization.organization.GetRequest;
import com.solmevex.webservices.services.organization.organization.OrgSelectorData;
import com.solmevex.webservices.services.organization.organization.OrgSelectorRequest;
import com.solmevex.webservices.services.organization.organization.OrganizationCreateData;
import com.solmevex.webservices.services.organization.organization.OrganizationServices_PortType;
import com.solmevex.webservices.services.organization.organization.OrganizationServices_ServiceLocator;
import com.solmevex.webservices.services.organization.organization.PhoneCreateData;
import com.solmevex.webservices.services.organization.organization.PhonesCreateData;
import com.solmevex.webservices.services.organization.organization.RelationshipCreateData;
import com.solmevex.webservices.services.organization.organization.RelationshipsCreateData;
import com.solmevex.webservices.services.organization.organization.RemoveAddressData;
import com.solmevex.webservices.services.organization.organization.RemoveAddressRequest;
import com.solmevex.webservices.services.organization.organization.RemoveAliasData;
import com.solmevex.webservices.services.organization.organization.RemoveAliasRequest;
import com.solmevex.webservices.services.organization.organization.RemoveContactData;
import com.solmevex.webservices.services.organization.organization.RemoveContactRequest;
import com.solmevex.webservices.services.organization.organization.RemovePhoneData;
import com.solmevex.webservices.services.organization.organization.RemovePhoneRequest;
import com.solmevex.webservices.services.organization.organization.RemoveRelationshipData;
import com.solmevex.webservices.services.organization.organization.RemoveRelationshipRequest;
import com.solmevex.webservices.services.organization.organization.SearchData;
import com.solmevex.webservices.services.organization.organization.SearchRequest;
import com.solmevex.webservices.services.organization.organization.SearchSynchUUIDRequest;
import com.solmevex.webservices.services.organization.organization.UpdateAddressData;
import com.solmevex.webservices.services.organization.organization.UpdateAddressRequest;
import com.solmevex.webservices.services.organization.organization.UpdateContactData;
import com.solmevex.webservices.services.organization.organization.UpdateContactRequest;
import com.solmevex.webservices.services.organization.organization.UpdateCustomPropertiesData;
import com.solmevex.webservices.services.organization.organization.UpdateCustomPropertiesRequest;
import com.solmevex.webservices.services.organization.organization.UpdateCustomPropertyData;
import com.solmevex.webservices.services.organization.organization.UpdateCustomPropertyRequest;
import com.solmevex.webservices.services.organization.organization.UpdateFastloadedOrganizationsRequest;
import com.solmevex.webservices.services.organization.organization.UpdatePhoneData;
import com.solmevex.webservices.services.organization.organization.UpdatePhoneRequest;
import com.solmevex.webservices.services.organization.organization.UpdatePropertiesData;
import com.solmevex.webservices.services.organization.organization.UpdatePropertiesRequest;
import com.solmevex.webservices.services.organization.organization.UpdateSynchUUIDRequest;
import com.solmevex.webservices.services.organization.organization.UpdateUUIDRequestData;
import com.solmevex.webservices.types.domain.CustomPropertyDescriptor;
import com.solmevex.webservices.types.domain.CustomPropertyUpdateData;
import com.solmevex.webservices.types.domain.CustomPropertyValue;
import com.solmevex.webservices.types.domain.ExternalSystemInfo;
import com.solmevex.webservices.types.domain.NullDate;
import com.solmevex.webservices.types.domain.Organization;
import com.solmevex.webservices.types.domain.OrganizationContact;
import com.solmevex.webservices.types.domain.OrganizationDescriptor;
import com.solmevex.webservices.types.domain.OrganizationProperties;
import com.solmevex.webservices.types.domain.PartyAddress;
import com.solmevex.webservices.types.domain.PartyAlias;
import com.solmevex.webservices.types.domain.PartyPhone;
import com.solmevex.webservices.types.domain.StringQueryOperator;
import com.solmevex.webservices.types.domain.StringSearchCriteria;

import org.apache.axis.AxisFault;
import org.junit.Test;

/**
 * Each test makes its own organizations, named after the test; the seed's free individuals (21 to
 * 24) and organization 200 (Northwind Supplies, with contacts) serve as contacts and targets.
 */
public class OrganizationServicesTest {

	/**
	 * Builds a fresh stub from the service locator on every call, using the URL TestServer gives
	 * for the service name; nothing is cached, so each helper and test call works through its own
	 * stub.
	 */
	static OrganizationServices_PortType port() throws Exception {
		return new OrganizationServices_ServiceLocator().getOrganizationServices(TestServer.url("OrganizationServices"));
	}

	/** An external organization of type Reseller. */
	static CreateData organization(String name) {
		CreateData data = new CreateData();
		data.setName(name);
		// Being external matters: customPropertiesTakeListValuesOfExternalOrganizationsOnly
		// expects an internal organization to refuse custom properties, and several tests read
		// back the Reseller type set here.
		data.setIsExternal(true);
		data.setType("Reseller");
		return data;
	}

	static String create(CreateData data) throws Exception {
		// Sends the request under the admin session and returns only the new id; any fault from
		// the service propagates unchanged to the calling test.
		return port().create(new CreateRequest(TestServer.admin(), data)).getId();
	}

	static Organization get(String id) throws Exception {
		// Unwraps the response data so tests work with the domain Organization; an unknown id
		// surfaces here as ObjectNotFoundFault, as deleteRemovesAnOrganizationButNotOneInUse
		// expects.
		return port().get(new GetRequest(TestServer.admin(), id)).getResponseData();
	}

	static String[] names(OrganizationDescriptor[] descriptors) {
		// A null descriptor array is treated as empty, so a search with no hits yields an empty
		// array and Arrays.toString prints "[]" instead of the test failing with a
		// NullPointerException.
		String[] names = new String[descriptors == null ? 0 : descriptors.length];
		for (int i = 0; i < names.length; i++)
			names[i] = descriptors[i].getName();
		return names;
	}

	static int count(Object[] items) {
		// Treats a null array as empty, so zero-count assertions hold whether the service returns
		// an empty list as null or as a zero-length array.
		return items == null ? 0 : items.length;
	}

	@Test
	public void createdOrganizationComesBackWholeFromGet() throws Exception {
		// Uses the address test's helpers to make a standalone address; its id is then linked to
		// the new organization with a role, and later matched through the link's reference.
		String addressId = AddressServicesTest.create(AddressServicesTest.address("Whole Organization Test Yard", null, null, null));
		CreateData data = organization("Whole Test Traders");
		data.setNumber("WT-1");
		data.setPhones(new PhonesCreateData(new PhoneCreateData[] {new PhoneCreateData("555-0900", "Office")}));
		data.setAliases(new AliasesCreateData(new AliasCreateData[] {new AliasCreateData("Wholetrade")}));
		data.setAddresses(new AddressesCreateData(new AddressCreateData[] {new AddressCreateData(addressId, "Billing")}));
		// Links to organization 200 with relationship type code "5"; the assertions below expect
		// that code to come back described as "Distributor For".
		data.setRelationships(new RelationshipsCreateData(new RelationshipCreateData[] {new RelationshipCreateData("200", "5", true)}));
		// Individual 23 is the only contact and no primary flag is passed; the isIsPrimary
		// assertion below expects a sole contact to become primary.
		data.setContacts(new ContactsCreateData(new ContactCreateData[] {new ContactCreateData("23")}));
		String id = create(data);

		Organization organization = get(id);
		assertEquals("Whole Test Traders", organization.getName());
		assertEquals("Reseller", organization.getType());
		assertTrue(organization.isIsExternal());
		// Legal entity was never set on the create data, so this asserts the value the service
		// gives a new external organization by default.
		assertTrue(organization.isIsLegalEntity());
		PartyPhone phone = organization.getPhones().getPartyPhone(0);
		assertEquals("555-0900", phone.getNumber());
		assertEquals("Office", phone.getType());
		PartyAddress address = organization.getAddresses().getPartyAddress(0);
		assertEquals(addressId, address.getReference().getReference().getId());
		assertEquals("Billing", address.getRole().getName());
		PartyAlias[] aliases = organization.getAliases().getPartyAlias();
		// Two aliases are expected from one supplied alias: the service also records the
		// organization's own name, which comes first, followed by the alias given at creation.
		assertEquals(2, aliases.length);
		assertEquals("Whole Test Traders", aliases[0].getName());
		assertEquals("Wholetrade", aliases[1].getName());
		OrganizationContact contact = organization.getContacts().getOrganizationContact(0);
		assertEquals("23", contact.getIndividual().getReference().getId());
		assertEquals("Oona Oakes", contact.getIndividual().getName());
		assertTrue(contact.isIsPrimary());
		assertEquals("Distributor For", organization.getRelationships().getOrganizationRelationship(0).getRelationshipType());
		assertEquals("Northwind Supplies", organization.getRelationships().getOrganizationRelationship(0).getOrganization().getName());
		// No custom properties were set, yet two descriptors are expected, so get lists the
		// defined properties of an external organization even when they have no values.
		assertEquals(2, organization.getCustomProperties().getCustomProperty().length);
		// The number is checked through getProperties, not through the Organization returned by
		// get.
		OrganizationProperties properties = port().getProperties(new GetRequest(TestServer.admin(), id)).getResponseData();
		assertEquals("WT-1", properties.getNumber());
	}

	@Test
	public void createBulkAndCreateRefuseADuplicateExternalId() throws Exception {
		OrganizationCreateData bulk = new OrganizationCreateData();
		bulk.setName("Bulk Test Wholesale");
		bulk.setIsExternal(true);
		bulk.setType("End Customer");
		// This external id is what makes the second createBulk below and the later create collide;
		// the system name is the same in all three requests.
		bulk.setExternalSystemInfo(new ExternalSystemInfo("ERP-ORG-BULK", "ERP"));
		// The phone type is given in lowercase; the assertion below expects it stored as "Fax", so
		// the service matches phone types regardless of case.
		bulk.setPhoneCreateData(new PhoneCreateData[] {new PhoneCreateData("555-0901", "fax")});
		Organization organization = get(port().createBulk(new CreateBulkRequest(TestServer.admin(), bulk)).getId());
		assertEquals("ERP-ORG-BULK", organization.getExternalSystemInfo().getExternalId());
		assertEquals("End Customer", organization.getType());
		assertEquals("Fax", organization.getPhones().getPartyPhone(0).getType());
		try {
			port().createBulk(new CreateBulkRequest(TestServer.admin(), bulk));
			fail("a second organization got the external id ERP-ORG-BULK by createBulk");
		} catch (AxisFault expected) {
			assertTrue(expected.getFaultString().contains("Duplicate external system id"));
		}
		// A different name is used so that only the external id clashes with the bulk-created
		// organization.
		CreateData data = organization("Bulk Test Copy");
		data.setExternalSystemInfo(new ExternalSystemInfo("ERP-ORG-BULK", "ERP"));
		try {
			create(data);
			fail("a second organization got the external id ERP-ORG-BULK by create");
		} catch (SystemFault expected) {
			assertTrue(expected.getFaultString().contains("ERP-ORG-BULK"));
		}
	}

	@Test
	public void anInternalLegalEntityKeepsItsCurrency() throws Exception {
		CreateData data = new CreateData();
		data.setName("Currency Test Branch");
		data.setIsExternal(false);
		// The parent is a fixed seeded id given explicitly, unlike the bulk case in the next test
		// where no parent is passed.
		data.setParentId("4f1c2e7a9b3d4c5e8f6a7b8c9d0e1f2a");
		data.setIsLegalEntity(true);
		data.setCurrency("GBP");
		String id = create(data);
		assertEquals("GBP", get(id).getCurrency());
		// Currency is checked through both get and getProperties, since the two calls return
		// different response types and each must carry it.
		assertEquals("GBP", port().getProperties(new GetRequest(TestServer.admin(), id)).getResponseData().getCurrency());
	}

	@Test
	public void internalOrganizationsAreMadeUnderTheOwnCompanyAndUnderNewOnes() throws Exception {
		OrganizationCreateData bulk = new OrganizationCreateData();
		bulk.setName("Internal Test Division");
		bulk.setIsExternal(false);
		// No parent id is given, so the assertion below expects the service to place the division
		// under the fixed parent id it uses by default.
		String division = port().createBulk(new CreateBulkRequest(TestServer.admin(), bulk)).getId();
		assertEquals("5a7e3c1b9d2f4e6a8b0c1d2e3f4a5b6c", get(division).getParentId());
		CreateData data = new CreateData();
		data.setName("Internal Test Team");
		data.setIsExternal(false);
		data.setParentId(division);
		// The new division's id serves as parent, showing create accepts an organization made
		// moments earlier by createBulk.
		String team = create(data);
		assertEquals(division, get(team).getParentId());
	}

	@Test
	public void searchAndOrgSelectorFindByName() throws Exception {
		// Only this test uses names starting with Findme Test, so the exact-list assertions below
		// see just these two organizations.
		create(organization("Findme Test Alpha"));
		create(organization("Findme Test Beta"));
		SearchData criteria = new SearchData();
		// The criteria text is lowercase while the names are capitalized, so the expected result
		// relies on the starts-with match ignoring case; the expected order is Alpha, then Beta.
		criteria.setName(new StringSearchCriteria(StringQueryOperator.Starts_With, "findme test"));
		assertEquals("[Findme Test Alpha, Findme Test Beta]", java.util.Arrays.toString(names(
				port().search(new SearchRequest(TestServer.admin(), criteria)).getResponseData().getOrganizationDescriptor())));
		OrgSelectorData selector = new OrgSelectorData();
		// The selector is restricted to external organizations, which both created ones are; the
		// partial name "Findme Test B" must match Beta alone.
		selector.setIsExternal(true);
		selector.setName("Findme Test B");
		assertEquals("[Findme Test Beta]", java.util.Arrays.toString(names(
				port().orgSelector(new OrgSelectorRequest(TestServer.admin(), selector)).getResponseData().getOrganizationDescriptor())));
	}

	@Test
	public void updatePropertiesChangesTheGivenFields() throws Exception {
		String id = create(organization("Update Test Before"));
		// Only id, name and email are set; the type check at the end shows that fields left unset
		// keep their values instead of being cleared.
		UpdatePropertiesData data = new UpdatePropertiesData();
		data.setId(id);
		data.setName("Update Test After");
		data.setEmail("orders@update.example");
		port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), data));
		OrganizationProperties properties = port().getProperties(new GetRequest(TestServer.admin(), id)).getResponseData();
		assertEquals("Update Test After", properties.getName());
		assertEquals("orders@update.example", properties.getEmail());
		assertEquals("Reseller", properties.getType());
	}

	@Test
	public void updatePropertiesTellsADuplicateNameABadEndAndAMissingOrganization() throws Exception {
		create(organization("Update Fault Test Taken"));
		UpdatePropertiesData data = new UpdatePropertiesData();
		// The id is that of a second, freshly created organization, which is then asked to take
		// the first one's name.
		data.setId(create(organization("Update Fault Test Free")));
		data.setName("Update Fault Test Taken");
		try {
			port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), data));
			fail("two organizations got the same name");
		} catch (DuplicateNameFault expected) {
		}
		// The name is cleared so the reused request no longer asks for the taken name, leaving the
		// early end date as the field under test.
		data.setName(null);
		// The end date lies far in the past, before the start of an organization created moments
		// ago, so validation must reject it.
		data.setEndDate(new NullDate(new java.util.GregorianCalendar(2000, 0, 1).getTime()));
		try {
			port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), data));
			fail("an organization was given an end before its start");
		} catch (DataValidationFault expected) {
		}
		// An id of the same 32-character shape that no seeded or created organization is expected
		// to use; the end date is cleared so the missing organization is the only problem left.
		data.setId("0123456789abcdef0123456789abcdef");
		data.setEndDate(null);
		try {
			port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), data));
			fail("an unknown organization was updated");
		} catch (ObjectNotFoundFault expected) {
		}
	}

	@Test
	public void deleteRemovesAnOrganizationButNotOneInUse() throws Exception {
		String id = create(organization("Delete Test Gone"));
		// After delete, get on the same id must fail with ObjectNotFoundFault rather than return
		// an ended record.
		port().delete(new DeleteRequest(TestServer.admin(), id));
		try {
			get(id);
			fail("a deleted organization came back");
		} catch (ObjectNotFoundFault expected) {
		}
		try {
			// The service must refuse this delete with NonDeletableFault because the organization
			// still has contacts.
			port().delete(new DeleteRequest(TestServer.admin(), "200"));
			fail("an organization with contacts was deleted");
		} catch (NonDeletableFault expected) {
		}
	}

	@Test
	public void customPropertiesTakeListValuesOfExternalOrganizationsOnly() throws Exception {
		String id = create(organization("Custom Test Partners"));
		// The value goes in the first CustomPropertyValue argument; "Europe" must be one of the
		// property's list values, so this call has to succeed.
		port().updateCustomProperty(new UpdateCustomPropertyRequest(TestServer.admin(),
				new UpdateCustomPropertyData(id, "org_region", new CustomPropertyValue("Europe", null, null))));
		// A value outside the property's list is refused with a SystemFault whose message says the
		// value is not present.
		try {
			port().updateCustomProperty(new UpdateCustomPropertyRequest(TestServer.admin(),
					new UpdateCustomPropertyData(id, "org_region", new CustomPropertyValue("Custom Test Nowhere", null, null))));
			fail("a value outside the list was taken");
		} catch (SystemFault expected) {
			assertTrue(expected.getFaultString().contains("not present"));
		}
		// Both properties are set in one call; the reads below expect the descriptors in the order
		// account manager, then region.
		port().updateCustomProperties(new UpdateCustomPropertiesRequest(TestServer.admin(), new UpdateCustomPropertiesData(id,
				new CustomPropertyUpdateData[] {new CustomPropertyUpdateData("org_account_manager", new CustomPropertyValue("Cora Custom", null, null)),
						new CustomPropertyUpdateData("org_region", new CustomPropertyValue("North America", null, null))})));
		CustomPropertyDescriptor[] properties = get(id).getCustomProperties().getCustomProperty();
		assertEquals("Cora Custom", properties[0].getValue().getStringValue());
		assertEquals("North America", properties[1].getValue().getStringValue());
		try {
			// This fixed id is the one
			// internalOrganizationsAreMadeUnderTheOwnCompanyAndUnderNewOnes expects as the default
			// parent of internal organizations; setting a custom property on it is refused with
			// DataValidationFault.
			port().updateCustomProperties(new UpdateCustomPropertiesRequest(TestServer.admin(), new UpdateCustomPropertiesData("5a7e3c1b9d2f4e6a8b0c1d2e3f4a5b6c",
					new CustomPropertyUpdateData[] {new CustomPropertyUpdateData("org_account_manager", new CustomPropertyValue("X", null, null))})));
			fail("an internal organization took a custom property");
		} catch (DataValidationFault expected) {
		}
	}

	@Test
	public void aliasesPhonesAndAddressesAreAddedChangedAndRemoved() throws Exception {
		String id = create(organization("Parts Test Supply"));
		// Adding an alias returns the alias's own id, which removeAlias then takes without the
		// organization id.
		String aliasId = port().addAlias(new AddAliasRequest(TestServer.admin(), new AddAliasData(id, "Parts Alias"))).getId();
		port().removeAlias(new RemoveAliasRequest(TestServer.admin(), new RemoveAliasData(aliasId)));
		// Two phones are added so that one can be removed while the other is changed to Mobile and
		// primary; update and removal both take the organization id and the phone id.
		String firstPhone = port().addPhone(new AddPhoneRequest(TestServer.admin(), new AddPhoneData(id, "555-0910", "Office"))).getId();
		String secondPhone = port().addPhone(new AddPhoneRequest(TestServer.admin(), new AddPhoneData(id, "555-0911", "Office"))).getId();
		port().updatePhone(new UpdatePhoneRequest(TestServer.admin(), new UpdatePhoneData(id, secondPhone, "Mobile", true)));
		port().removePhone(new RemovePhoneRequest(TestServer.admin(), new RemovePhoneData(id, firstPhone)));
		String addressId = AddressServicesTest.create(AddressServicesTest.address("Parts Test Warehouse", null, null, null));
		port().addAddress(new AddAddressRequest(TestServer.admin(), new AddAddressData(id, addressId, "Shipping")));
		// addAddress's result is not kept; the party-address link id is read back from get, and
		// this link id, not the address id, is what updateAddress and removeAddress take.
		String link = get(id).getAddresses().getPartyAddress(0).getPartyAddressId();
		port().updateAddress(new UpdateAddressRequest(TestServer.admin(), new UpdateAddressData(link, "Headquarters", true)));

		Organization organization = get(id);
		// One alias remains after the added one was removed: the alias the service makes from the
		// organization's own name.
		assertEquals(1, organization.getAliases().getPartyAlias().length);
		PartyPhone phone = organization.getPhones().getPartyPhone(0);
		assertEquals(1, organization.getPhones().getPartyPhone().length);
		assertEquals("555-0911", phone.getNumber());
		assertEquals("Mobile", phone.getType());
		assertTrue(phone.isIsPrimary());
		assertEquals("Headquarters", organization.getAddresses().getPartyAddress(0).getRole().getName());
		port().removeAddress(new RemoveAddressRequest(TestServer.admin(), new RemoveAddressData(link)));
		assertEquals(0, count(get(id).getAddresses().getPartyAddress()));
		try {
			// The stale link id from the removed address must be refused, and the fault message
			// names a missing party address.
			port().updateAddress(new UpdateAddressRequest(TestServer.admin(), new UpdateAddressData(link, "Billing", true)));
			fail("a removed address link was updated");
		} catch (ObjectNotFoundFault expected) {
			assertTrue(expected.getFaultString().contains("party address"));
		}
	}

	@Test
	public void relationshipsAreAddedAndRemovedButNotToAnUnknownOrganization() throws Exception {
		String id = create(organization("Relation Test Distribution"));
		// addRelationship returns the relationship id, which the read-back must match and which
		// removeRelationship later takes alone.
		String relationshipId = port().addRelationship(new AddRelationshipRequest(TestServer.admin(),
				new AddRelationshipData(id, "200", "5", true))).getId();
		assertEquals(relationshipId, get(id).getRelationships().getOrganizationRelationship(0).getId());
		try {
			// A target organization id that does not exist is refused with a SystemFault whose
			// message carries that id.
			port().addRelationship(new AddRelationshipRequest(TestServer.admin(), new AddRelationshipData(id, "98765", "5", true)));
			fail("a relationship to an unknown organization was added");
		} catch (SystemFault expected) {
			assertTrue(expected.getFaultString().contains("98765"));
		}
		port().removeRelationship(new RemoveRelationshipRequest(TestServer.admin(), new RemoveRelationshipData(relationshipId)));
		assertEquals(0, count(get(id).getRelationships().getOrganizationRelationship()));
	}

	@Test
	public void contactsAreAddedMadePrimaryAndRemoved() throws Exception {
		String id = create(organization("Contact Test Agency"));
		port().addContact(new AddContactRequest(TestServer.admin(), new AddContactData(id, "24")));
		try {
			// Adding the same individual a second time is refused with IndividualsInUseFault.
			port().addContact(new AddContactRequest(TestServer.admin(), new AddContactData(id, "24")));
			fail("an individual became a contact twice");
		} catch (IndividualsInUseFault expected) {
		}
		port().addContact(new AddContactRequest(TestServer.admin(), new AddContactData(id, "22")));
		// Contacts are expected in the order they were added, individual 24 first and 22 second,
		// since the removals below pair each contact id with that individual.
		OrganizationContact[] contacts = get(id).getContacts().getOrganizationContact();
		String first = contacts[0].getContactId();
		String second = contacts[1].getContactId();
		// Making the second contact primary is what makes the removal below fail;
		// UserTaskHolderFault is the fault expected for removing a primary contact.
		port().updateContact(new UpdateContactRequest(TestServer.admin(), new UpdateContactData(id, second, true)));
		try {
			port().removeContact(new RemoveContactRequest(TestServer.admin(), new RemoveContactData(id, second, "22")));
			fail("the primary contact was removed");
		} catch (UserTaskHolderFault expected) {
		}
		// Removing the non-primary contact needs both its contact id and its individual's id.
		port().removeContact(new RemoveContactRequest(TestServer.admin(), new RemoveContactData(id, first, "24")));
		contacts = get(id).getContacts().getOrganizationContact();
		assertEquals(1, contacts.length);
		assertEquals("22", contacts[0].getIndividual().getReference().getId());
		// With the other contact gone, individual 22 must still be the primary contact.
		assertTrue(contacts[0].isIsPrimary());
	}

	@Test
	public void synchronizationSettingsAndFastLoadedOrganizations() throws Exception {
		// ECM_UUID must already be present; TEST_UUID must be absent before this test's own
		// updateUUID, so the test holds only against a server where TEST_UUID has not yet been
		// written.
		assertTrue(port().searchUUID(new SearchSynchUUIDRequest(TestServer.admin(), "ECM_UUID")).isHasUUID());
		assertFalse(port().searchUUID(new SearchSynchUUIDRequest(TestServer.admin(), "TEST_UUID")).isHasUUID());
		// updateUUID reports the key present after writing it, and the search that follows
		// confirms the write.
		assertTrue(port().updateUUID(new UpdateSynchUUIDRequest(TestServer.admin(),
				new UpdateUUIDRequestData("TEST_UUID", "0f0e0d0c", "2026-01-01T00:00:00Z"))).isHasUUID());
		assertTrue(port().searchUUID(new SearchSynchUUIDRequest(TestServer.admin(), "TEST_UUID")).isHasUUID());
		// The first fast-load update must report a change; the repeated call at the end must
		// report none.
		assertTrue(port().updateFastLoadedOrganizations(new UpdateFastloadedOrganizationsRequest(TestServer.admin(), "all")).isUpdated());
		// Organization 300 is a seeded record; its first alias is checked after the fast-load
		// update.
		assertEquals("Fastloaded Traders", get("300").getAliases().getPartyAlias(0).getName());
		assertFalse(port().updateFastLoadedOrganizations(new UpdateFastloadedOrganizationsRequest(TestServer.admin(), "all")).isUpdated());
	}

	@Test
	public void aReaderMayNotCreate() throws Exception {
		try {
			// Logs in with a separate reader account instead of the admin session, and create must
			// then be refused with AuthorizationFault.
			port().create(new CreateRequest(TestServer.login("reader", "reader123"), organization("Reader Test Company")));
			fail("the reader created an organization");
		} catch (AuthorizationFault expected) {
		}
	}
}
