/*
 * Drives the party, execution, relationship and permission operations of ContractServices over
 * SOAP, each test on contracts it files itself through createFiled. Reads go through properties().
 * Dates are made with day() at UTC midnight and compared as yyyy-MM-dd text via text(). Besides
 * the successful path, each test checks the refusals: an AuthorizationFault when the login lacks a
 * permission, a DataValidationFault for a rule the data breaks, and an ObjectNotFoundFault for
 * something the contract does not have. Amendments are made against the contract id held in
 * EXECUTED.
 */
package com.solmevex.webservices.services.contract;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.types.common.Authentication;
import com.solmevex.webservices.types.domain.ContractActivityDescriptor;
import com.solmevex.webservices.types.domain.ContractProperties;
import com.solmevex.webservices.types.domain.ContractReference;
import com.solmevex.webservices.types.domain.ContractRelationshipDescriptor;
import com.solmevex.webservices.types.domain.ContractTemplateReference;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/** Parties, execution, relationships and permissions of contracts, through the program. */
public class ContractPartiesExecutionPermissionsTest {

	/**
	 * The same id that ContractServicesTest describes as the seeded executed contract; the filed
	 * and ink-signed amendments below are made against it.
	 */
	private static final String EXECUTED = "9001";

	private static ContractServices_PortType port() throws Exception {
		return new ContractServices_ServiceLocator().getContractServices(TestServer.url("ContractServices"));
	}

	private static Date day(String isoDate) {
		// Midnight UTC of the given ISO day, so 2025-05-02 becomes 2025-05-02T00:00:00Z whatever
		// the JVM zone.
		return Date.from(java.time.LocalDate.parse(isoDate).atStartOfDay(java.time.ZoneOffset.UTC).toInstant());
	}

	private static String text(Date date) {
		// Formats in the JVM's default time zone; this is the form the execution date checks
		// compare against.
		return new java.text.SimpleDateFormat("yyyy-MM-dd").format(date);
	}

	private static String createFiled(String name) throws Exception {
		// Only the name, template 1 and the internal organization are set; parties and contacts
		// are added by the tests that need them.
		CreateFiledContractData data = new CreateFiledContractData();
		data.setName(name);
		data.setTemplateReference(new ContractTemplateReference("1", null));
		data.setInternalOrganizationId("5a7e3c1b9d2f4e6a8b0c1d2e3f4a5b6c");
		return port().createFiledContract(new CreateFiledContractRequest(TestServer.admin(), data));
	}

	private static ContractProperties properties(String id) throws Exception {
		return port().getProperties(new GetRequest(TestServer.admin(), new ContractReference(id, null))).getResponseData();
	}

	@Test
	public void partiesContactsAndAddressesAreSetAndRemoved() throws Exception {
		String id = createFiled("Parties Rope Supply");
		// External party 200 gets contact 16 and the internal party gets contact 11; then contact
		// 17 becomes primary for party 200. The contact names read back below confirm that each
		// side got its contact.
		port().setExternalParty(new SetExternalPartyRequest(TestServer.admin(), new SetExternalPartyData(id, "200", "16")));
		port().setInternalParty(new SetInternalPartyRequest(TestServer.admin(), new SetInternalPartyData(id, "5a7e3c1b9d2f4e6a8b0c1d2e3f4a5b6c", "11")));
		port().updatePrimaryContact(new UpdatePrimaryContactRequest(TestServer.admin(), new UpdatePrimaryContactData(id, "200", "17")));
		ContractProperties contract = properties(id);
		assertEquals("Ian Inhouse", contract.getInternalParties().getInternalParty(0).getContactName());
		assertEquals("Emil Egan", contract.getExternalParties().getExternalParty(0).getContactName());

		// An address is added for party 200 and removed by its id, 950; a second removal of the
		// same id must fail as not found.
		port().addAddress(new AddAddressRequest(TestServer.admin(), new AddAddressData(id, "200", "950", "831")));
		port().removeAddress(new RemoveAddressRequest(TestServer.admin(), new RemoveAddressData(id, "950")));
		try {
			port().removeAddress(new RemoveAddressRequest(TestServer.admin(), new RemoveAddressData(id, "950")));
			fail("an address the contract no longer has was removed");
		} catch (ObjectNotFoundFault expected) {
		}
		// The internal organization id may not serve as the external party, so this call is
		// refused as invalid data.
		try {
			port().setExternalParty(new SetExternalPartyRequest(TestServer.admin(), new SetExternalPartyData(id, "5a7e3c1b9d2f4e6a8b0c1d2e3f4a5b6c", null)));
			fail("an organization of the own company became the external party");
		} catch (DataValidationFault expected) {
		}

		// Removal answers only the ids it actually removed: 300 is not a party of this contract,
		// so it is left out.
		RemovePartiesResponse removed = port().removeParties(new RemovePartiesRequest(TestServer.admin(),
				new RemovePartiesData(id, new String[] { "200", "300" })));
		assertArrayEquals(new String[] { "200" }, removed.getPartyId());
		// With the one external party gone, the array of external parties comes back null rather
		// than empty.
		assertEquals(null, properties(id).getExternalParties().getExternalParty());

		// Every change above is expected in the approval activity; containsAll ignores order and
		// any other entries.
		List<String> actions = new java.util.ArrayList<String>();
		for (ContractActivityDescriptor activity : port().getContractApprovalActivity(new GetRequest(TestServer.admin(),
				new ContractReference(id, null))).getResponseData().getActivity())
			actions.add(activity.getAction());
		assertTrue(actions.toString(), actions.containsAll(Arrays.asList("External Party Set", "Primary Contact Updated",
				"Address Added", "Address Removed", "Parties Removed")));
	}

	@Test
	public void contractsOfEachKindAreExecutedOnce() throws Exception {
		String filed = createFiled("Execution Filed Pumps");
		// The message and the TRUE flag are optional: the later calls pass null for both.
		port().executeFiledContract(new ExecuteFiledContractRequest(TestServer.admin(),
				new ExecuteNonauthoredContractData(filed, "Signed on paper", Boolean.TRUE)));
		ContractProperties executed = properties(filed);
		assertEquals("Executed", executed.getStatus());
		assertNotNull(executed.getExecutionDate());
		// A second execution of the same contract is refused as invalid data.
		try {
			port().executeFiledContract(new ExecuteFiledContractRequest(TestServer.admin(),
					new ExecuteNonauthoredContractData(filed, null, null)));
			fail("an executed contract was executed again");
		} catch (DataValidationFault expected) {
		}

		CreateQuoteData quote = new CreateQuoteData();
		quote.setName("Execution Quote Valves");
		quote.setTemplateReference(new ContractTemplateReference("3", null));
		// A quote needs quote template 3. executeFiledContract refuses it, and
		// executeQuoteContract is the call that executes it.
		String quoteId = port().createQuote(new CreateQuoteRequest(TestServer.admin(), quote));
		try {
			port().executeFiledContract(new ExecuteFiledContractRequest(TestServer.admin(),
					new ExecuteNonauthoredContractData(quoteId, null, null)));
			fail("a quote was executed as a filed contract");
		} catch (DataValidationFault expected) {
		}
		port().executeQuoteContract(new ExecuteQuoteContractRequest(TestServer.admin(),
				new ExecuteNonauthoredContractData(quoteId, null, null)));
		assertEquals("Executed", properties(quoteId).getStatus());

		CreateFiledAmendmentContractData filedAmendment = new CreateFiledAmendmentContractData();
		filedAmendment.setName("Execution Filed Amendment");
		// A filed amendment names the amended contract by id and needs no template.
		filedAmendment.setContractId(EXECUTED);
		String filedAmendmentId = port().createFiledAmendmentContract(
				new CreateFiledAmendmentContractRequest(TestServer.admin(), filedAmendment));
		port().executeFiledAmendmentContract(new ExecuteFiledAmendmentContractRequest(TestServer.admin(),
				new ExecuteNonauthoredContractData(filedAmendmentId, null, null)));
		assertEquals("Executed", properties(filedAmendmentId).getStatus());

		// An authored amendment takes template 1 and the amended contract; executing it needs the
		// execution method, both signatures and a date.
		CreateAmendmentData amendment = new CreateAmendmentData(new ContractTemplateReference("1", null), EXECUTED);
		amendment.setName("Execution Ink Amendment");
		String amendmentId = port().createAmendment(new CreateAmendmentRequest(TestServer.admin(), amendment));
		ExecuteAuthoredContractData ink = new ExecuteAuthoredContractData();
		ink.setContractId(amendmentId);
		ink.setExecutionMethod(ExecutionMethod.InkSign);
		ink.setInternalContactSignature("Ian Inhouse");
		ink.setExternalContactSignature("Ella Exeter");
		ink.setExecutionDate(day("2025-05-02"));
		port().executeAmendmentContract(new ExecuteAmendmentContractRequest(TestServer.admin(), ink));
		ContractProperties signed = properties(amendmentId);
		assertEquals("Executed", signed.getStatus());
		// The execution date reads back as a range whose end date is the given day.
		assertEquals("2025-05-02", text(signed.getExecutionDate().getEndDate()));
	}

	@Test
	public void contractIsExecutedWithItsSignatoriesByAUserAllowedTo() throws Exception {
		String id = createFiled("Execution Signatories Cranes");
		port().setExternalParty(new SetExternalPartyRequest(TestServer.admin(), new SetExternalPartyData(id, "200", "16")));
		// Executes with per-party signatures: the internal organization signs on 2025-06-09 and
		// party 200 on 2025-06-10, the contract's execution date.
		ExecuteContractData data = new ExecuteContractData();
		data.setContractId(id);
		data.setExecutionDate(day("2025-06-10"));
		data.setInternalSignatures(new InternalSignaturesData(new PartySignature[] { new PartySignature("5a7e3c1b9d2f4e6a8b0c1d2e3f4a5b6c",
				new Signature[] { new Signature("Ian Inhouse", "Buyer", day("2025-06-09"), null) }) }));
		data.setExternalSignatures(new ExternalSignaturesData(new PartySignature[] { new PartySignature("200",
				new Signature[] { new Signature("Ella Exeter", "Sales", day("2025-06-10"), null) }) }));
		try {
			// The reader login lacks the execute permission. The data here is complete, so the
			// refusal must be the authorization one.
			port().executeContract(new ExecuteContractRequest(TestServer.login("reader", "reader123"), data));
			fail("a user without the execute permission executed a contract");
		} catch (AuthorizationFault expected) {
		}
		// Party 300 was never made a party of this contract, so its signature is refused as
		// invalid data.
		data.setExternalSignatures(new ExternalSignaturesData(new PartySignature[] { new PartySignature("300",
				new Signature[] { new Signature("Nobody", null, day("2025-06-10"), null) }) }));
		try {
			port().executeContract(new ExecuteContractRequest(TestServer.admin(), data));
			fail("a company that is no party of the contract signed it");
		} catch (DataValidationFault expected) {
		}
		// Without external signatures the execution goes through; the internal signature alone is
		// accepted.
		data.setExternalSignatures(null);
		port().executeContract(new ExecuteContractRequest(TestServer.admin(), data));
		ContractProperties executed = properties(id);
		assertEquals("Executed", executed.getStatus());
		assertEquals("2025-06-10", text(executed.getExecutionDate().getEndDate()));
		// Reusing the same data for a second execution is refused, just as with
		// executeFiledContract.
		try {
			port().executeContract(new ExecuteContractRequest(TestServer.admin(), data));
			fail("an executed contract was executed again");
		} catch (DataValidationFault expected) {
		}
	}

	@Test
	public void contractsAreRelatedToOtherKnownContractsOnly() throws Exception {
		String master = createFiled("Relations Master Agreement");
		String order = createFiled("Relations Call Off Order");
		// The order contract is related to the master by relationship type 3. The relationship is
		// then read from the master's side, where it is named Governed By and points at the order
		// with its name.
		port().setContractsRelationship(new SetContractsRelationshipRequest(TestServer.admin(),
				new SetContractsRelationshipData(order, master, "3")));
		ContractRelationshipDescriptor[] related = port().getRelationships(new GetRelationshipsRequest(TestServer.admin(),
				new GetRelationshipsData(master))).getResponseData().getContractRelationship();
		assertEquals(1, related.length);
		assertEquals("Governed By", related[0].getRelationship());
		assertEquals(order, related[0].getRelatedContractId());
		assertEquals("Relations Call Off Order", related[0].getRelatedContractName());
		// Three refusals follow: a contract related to itself, an unknown contract id (not found),
		// and type 4, which the fail message marks as a type between organizations.
		try {
			port().setContractsRelationship(new SetContractsRelationshipRequest(TestServer.admin(),
					new SetContractsRelationshipData(order, order, "3")));
			fail("a contract was related to itself");
		} catch (DataValidationFault expected) {
		}
		try {
			port().setContractsRelationship(new SetContractsRelationshipRequest(TestServer.admin(),
					new SetContractsRelationshipData(order, "99999999", "3")));
			fail("a contract was related to an unknown one");
		} catch (ObjectNotFoundFault expected) {
		}
		try {
			port().setContractsRelationship(new SetContractsRelationshipRequest(TestServer.admin(),
					new SetContractsRelationshipData(order, master, "4")));
			fail("contracts were related by a relationship type between organizations");
		} catch (DataValidationFault expected) {
		}
	}

	@Test
	public void grantedPermissionsOpenTheContractAndRemovedOnesCloseIt() throws Exception {
		String id = createFiled("Permissions Guarded Lease");
		// guest16 has no permission on the new contract, so the first read must be refused.
		Authentication guest = TestServer.login("guest16", "guest123");
		ContractReference ref = new ContractReference(id, null);
		try {
			port().getProperties(new GetRequest(guest, ref));
			fail("a user without permissions read the contract");
		} catch (AuthorizationFault expected) {
		}
		// Permissions are granted two ways: per user (a list of permissions for user 16001) and
		// per permission (a list of users for CONTRACT_PARTIES_READ). Reading per user is expected
		// to show all three, in name order.
		port().addUserPermissions(new AddUserPermissionsRequest(TestServer.admin(),
				new AddUserPermissionsData(id, "16001", new String[] { "CONTRACT_READ", "CONTRACT_STATUS_READ" })));
		port().addPermissionUsers(new AddPermissionUsersRequest(TestServer.admin(),
				new AddPermissionUsersData(id, "CONTRACT_PARTIES_READ", new String[] { "16001" })));
		assertEquals("Permissions Guarded Lease", port().getProperties(new GetRequest(guest, ref)).getResponseData().getName());
		assertEquals(Arrays.asList("CONTRACT_PARTIES_READ", "CONTRACT_READ", "CONTRACT_STATUS_READ"), Arrays.asList(port().readUserPermissions(
				new ReadUserPermissionsRequest(TestServer.admin(), new ReadUserPermissionsData(id, "16001"))).getPermission()));
		assertTrue(Arrays.asList(port().readPermissionUsers(new ReadPermissionUsersRequest(TestServer.admin(),
				new ReadPermissionUsersData(id, "CONTRACT_PARTIES_READ"))).getUserId()).contains("16001"));
		// Granting needs the right to administer permissions, which the reader login lacks; an
		// unknown permission name is refused as invalid data.
		try {
			port().addUserPermissions(new AddUserPermissionsRequest(TestServer.login("reader", "reader123"),
					new AddUserPermissionsData(id, "16001", new String[] { "CONTRACT_DELETE" })));
			fail("a user who does not administer permissions granted one");
		} catch (AuthorizationFault expected) {
		}
		try {
			port().addUserPermissions(new AddUserPermissionsRequest(TestServer.admin(),
					new AddUserPermissionsData(id, "16001", new String[] { "CONTRACT_FLY" })));
			fail("an unknown permission was granted");
		} catch (DataValidationFault expected) {
		}

		// One grant is withdrawn each way, leaving only CONTRACT_STATUS_READ, which on its own no
		// longer lets the user read the contract's properties.
		port().removePermissionUsers(new RemovePermissionUsersRequest(TestServer.admin(),
				new RemovePermissionUsersData(id, "CONTRACT_PARTIES_READ", new String[] { "16001" })));
		port().removeUserPermissions(new RemoveUserPermissionsRequest(TestServer.admin(),
				new RemoveUserPermissionsData(id, "16001", new String[] { "CONTRACT_READ" })));
		assertArrayEquals(new String[] { "CONTRACT_STATUS_READ" }, port().readUserPermissions(new ReadUserPermissionsRequest(
				TestServer.admin(), new ReadUserPermissionsData(id, "16001"))).getPermission());
		try {
			port().getProperties(new GetRequest(guest, ref));
			fail("a removed permission still let the user read the contract");
		} catch (AuthorizationFault expected) {
		}
	}
}
