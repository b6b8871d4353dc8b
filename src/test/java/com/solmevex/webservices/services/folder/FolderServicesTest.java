/*
 * Exercises the folder web service end to end, signed in either as the administrator or as a
 * seeded reader with fewer rights. Each test builds its own folders by name under the seeded root
 * folders and fills them with the two seeded contracts through small helpers. It then checks the
 * listings, search results or faults the service returns. Every helper calls port() afresh, so no
 * stub is shared between calls or tests. Folder names carry a test prefix so that a prefix search
 * can pick out the folders a test made.
 */
package com.solmevex.webservices.services.folder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.types.common.Authentication;
import com.solmevex.webservices.types.domain.ContractData;
import com.solmevex.webservices.types.domain.ContractIds;
import com.solmevex.webservices.types.domain.FolderData;
import com.solmevex.webservices.types.domain.SrcTargetFolderData;
import com.solmevex.webservices.types.domain.StringQueryOperator;
import com.solmevex.webservices.types.domain.StringSearchCriteria;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;

public class FolderServicesTest {

	/** Seeded: the public root folder, the admin's and the reader's own root folders. */
	private static final String PUBLIC_ROOT = "11000";
	private static final String ADMIN_ROOT = "11001";
	private static final String READER_ROOT = "11002";
	/** Seeded contracts: executed, starting 2024-02-01T00:00Z; a draft. */
	private static final String EXECUTED = "9001";
	private static final String DRAFT = "9002";

	/**
	 * Builds a new proxy for the folder endpoint on each call; neither the helpers nor the tests
	 * keep one.
	 */
	private static FolderServices_PortType port() throws Exception {
		return new FolderServices_ServiceLocator().getFolderServices(TestServer.url("FolderServices"));
	}

	/**
	 * Signs in as the seeded reader, whose own root is READER_ROOT and who is expected to lack
	 * rights on public folders.
	 */
	private static Authentication reader() {
		return TestServer.login("reader", "reader123");
	}

	/**
	 * Returns the id the service assigns to the new folder; the description is always the same
	 * fixed text.
	 */
	private static String create(Authentication auth, String parent, String name) throws Exception {
		return port().createFolder(new CreateFolderRequest(auth, new FolderRequestData(parent, name, "test folder")));
	}

	/**
	 * The varargs let one request put several contracts in the folder at once, as the remove test
	 * does with both seeded contracts.
	 */
	private static void add(Authentication auth, String folder, String... contracts) throws Exception {
		port().addContracts(new AddContractsRequest(auth, new FolderContractData(folder, new ContractIds(contracts))));
	}

	/**
	 * Returns the ids in the order the service lists them. The null check in the loop turns a
	 * response with no data into an empty list, so tests can call isEmpty on an emptied folder.
	 */
	private static List<String> contractIds(Authentication auth, String folder) throws Exception {
		ContractData[] found = port().getContractsInFolder(new GetContractsInFolderRequest(auth, folder)).getResponseData();
		List<String> ids = new ArrayList<String>();
		for (int i = 0; found != null && i < found.length; i++)
			ids.add(found[i].getId());
		return ids;
	}

	/**
	 * Does the same null-tolerant id extraction for folder arrays, used on getFoldersForContract
	 * and search results.
	 */
	private static List<String> folderIds(FolderData[] found) {
		List<String> ids = new ArrayList<String>();
		for (int i = 0; found != null && i < found.length; i++)
			ids.add(found[i].getId());
		return ids;
	}

	@Test
	public void contractAddedToNewFolderIsListedBothWays() throws Exception {
		// The folder is created under the admin's own root, so the parent reported for it later
		// must be ADMIN_ROOT.
		String folder = create(TestServer.admin(), ADMIN_ROOT, "I11 Supply Deals");
		add(TestServer.admin(), folder, EXECUTED);
		ContractData[] contracts = port().getContractsInFolder(
				new GetContractsInFolderRequest(TestServer.admin(), folder)).getResponseData();
		assertEquals(1, contracts.length);
		assertEquals(EXECUTED, contracts[0].getId());
		// The seeded executed contract carries number 1001 and the status text EXECUTED, and the
		// listing must report both fields.
		assertEquals(1001, contracts[0].getNumber().intValue());
		assertEquals("EXECUTED", contracts[0].getStatus());
		// Checks the reverse direction: the contract's folder list includes the new folder, and
		// that entry names its parent.
		FolderData[] folders = port().getFoldersForContract(
				new GetFoldersForContractRequest(TestServer.admin(), EXECUTED)).getResponseData();
		assertTrue(folderIds(folders).contains(folder));
		for (FolderData f : folders)
			if (f.getId().equals(folder))
				assertEquals(ADMIN_ROOT, f.getParentFolderId());
	}

	@Test
	public void contractStartIsGivenInTheUsersTimeZone() throws Exception {
		// The reader creates the folder in the reader's own root, so the contract's dates come
		// back in the reader's time zone.
		String folder = create(reader(), READER_ROOT, "I11 Reader Zone");
		add(reader(), folder, EXECUTED);
		ContractData contract = port().getContractsInFolder(
				new GetContractsInFolderRequest(reader(), folder)).getResponseData()[0];
		// Reading the returned Date in a UTC calendar makes the asserted month and day independent
		// of the JVM's default zone.
		Calendar start = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// The day is carried by getEndDate of the effective start date, while the hour is read
		// from the separate effective start time.
		start.setTime(contract.getEffectiveStartDate().getEndDate());
		// 2024-02-01T00:00Z is 2024-01-31 19:00 in New York, the reader's zone.
		assertEquals(Calendar.JANUARY, start.get(Calendar.MONTH));
		assertEquals(31, start.get(Calendar.DAY_OF_MONTH));
		assertEquals(19, contract.getEffectiveStartTime().getAsCalendar().get(Calendar.HOUR_OF_DAY));
	}

	@Test
	public void searchFindsOnlyTheUsersOwnAndPublicFoldersByName() throws Exception {
		String mine = create(TestServer.admin(), ADMIN_ROOT, "I11 Search Alpha");
		// Starts_With with lower-case text matches the capitalised folder name, so the search
		// ignores case.
		SearchData byName = new SearchData(new StringSearchCriteria(StringQueryOperator.Starts_With, "i11 search"));
		// The admin must see exactly this one folder in list form, so no other folder the admin
		// can see may start with the same prefix.
		assertEquals(folderIds(port().search(new SearchRequest(TestServer.admin(), byName)).getResponseData()).toString(),
				"[" + mine + "]");
		// The reader finds nothing, because the folder sits in the admin's private root and not in
		// a public one.
		assertTrue(folderIds(port().search(new SearchRequest(reader(), byName)).getResponseData()).isEmpty());
	}

	@Test
	public void removedContractLeavesTheFolderAndOneNotInItIsRefused() throws Exception {
		String folder = create(TestServer.admin(), ADMIN_ROOT, "I11 Remove");
		add(TestServer.admin(), folder, EXECUTED, DRAFT);
		// Removes only DRAFT and leaves EXECUTED, which the next assertion checks through the
		// list's string form.
		port().removeContracts(new RemoveContractsRequest(TestServer.admin(),
				new FolderContractData(folder, new ContractIds(new String[] { DRAFT }))));
		assertEquals("[" + EXECUTED + "]", contractIds(TestServer.admin(), folder).toString());
		// Removing DRAFT a second time must fail with ObjectNotFoundFault, and the check after it
		// shows that the failed call changed nothing.
		try {
			port().removeContracts(new RemoveContractsRequest(TestServer.admin(),
					new FolderContractData(folder, new ContractIds(new String[] { DRAFT }))));
			fail("a contract not in the folder was removed");
		} catch (ObjectNotFoundFault expected) {
		}
		assertEquals("[" + EXECUTED + "]", contractIds(TestServer.admin(), folder).toString());
	}

	@Test
	public void movedContractsLeaveTheSourceAndCopiedOnesStay() throws Exception {
		String source = create(TestServer.admin(), ADMIN_ROOT, "I11 Move Source");
		String target = create(TestServer.admin(), ADMIN_ROOT, "I11 Move Target");
		String copy = create(TestServer.admin(), ADMIN_ROOT, "I11 Copy Target");
		add(TestServer.admin(), source, EXECUTED);
		// The copy runs before the move, while the contract is still in the source folder; after
		// the move the source no longer holds it.
		port().copyContractsToFolder(new CopyContractsToFolderRequest(TestServer.admin(),
				new SrcTargetFolderData(source, copy, new ContractIds(new String[] { EXECUTED }))));
		port().moveContractsToFolder(new MoveContractsToFolderRequest(TestServer.admin(),
				new SrcTargetFolderData(source, target, new ContractIds(new String[] { EXECUTED }))));
		// The source ends up empty, while both the move target and the copy target list the
		// contract.
		assertTrue(contractIds(TestServer.admin(), source).isEmpty());
		assertEquals("[" + EXECUTED + "]", contractIds(TestServer.admin(), target).toString());
		assertEquals("[" + EXECUTED + "]", contractIds(TestServer.admin(), copy).toString());
	}

	@Test
	public void deletedFolderIsGone() throws Exception {
		String folder = create(TestServer.admin(), ADMIN_ROOT, "I11 Delete");
		// The folder still holds a contract when it is deleted, so deletion does not require
		// emptying it first.
		add(TestServer.admin(), folder, DRAFT);
		port().deleteFolder(new DeleteFolderRequest(TestServer.admin(), folder));
		try {
			port().getContractsInFolder(new GetContractsInFolderRequest(TestServer.admin(), folder));
			fail("a deleted folder was read");
		} catch (ObjectNotFoundFault expected) {
		}
		// The contract itself survives, but its folder list no longer names the deleted folder.
		assertTrue(!folderIds(port().getFoldersForContract(
				new GetFoldersForContractRequest(TestServer.admin(), DRAFT)).getResponseData()).contains(folder));
	}

	@Test
	public void publicFolderIsDeniedWithoutFolderPermissions() throws Exception {
		// The reader is refused all three actions on public folders with AuthorizationFault:
		// creating a child of the public root, deleting a folder the admin made there, and adding
		// a contract to it.
		try {
			create(reader(), PUBLIC_ROOT, "I11 Denied");
			fail("the reader created a public folder");
		} catch (AuthorizationFault expected) {
		}
		String shared = create(TestServer.admin(), PUBLIC_ROOT, "I11 Shared");
		try {
			port().deleteFolder(new DeleteFolderRequest(reader(), shared));
			fail("the reader deleted a public folder");
		} catch (AuthorizationFault expected) {
		}
		try {
			add(reader(), shared, EXECUTED);
			fail("the reader added to a public folder");
		} catch (AuthorizationFault expected) {
		}
		// Confirms that the refused add left the shared folder empty.
		assertTrue(contractIds(TestServer.admin(), shared).isEmpty());
	}

	@Test
	public void anotherUsersPrivateFolderIsNotFound() throws Exception {
		String folder = create(TestServer.admin(), ADMIN_ROOT, "I21 Private");
		add(TestServer.admin(), folder, DRAFT);
		// The admin's private folder gives the reader ObjectNotFoundFault rather than
		// AuthorizationFault, and its contract stays in place.
		try {
			port().deleteFolder(new DeleteFolderRequest(reader(), folder));
			fail("the reader deleted the admin's private folder");
		} catch (ObjectNotFoundFault expected) {
		}
		assertEquals("[" + DRAFT + "]", contractIds(TestServer.admin(), folder).toString());
	}
}
