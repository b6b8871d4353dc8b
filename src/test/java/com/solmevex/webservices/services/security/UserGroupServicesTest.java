/*
 * Exercises the user group web service end to end with admin credentials. Each test creates its
 * own group under its own name, changes it through the port and reads it back. The create helper
 * builds the request and wraps the new id in a reference. The get helper fetches the stored
 * Usergroup, and the members helper renders its user ids as one string that assertions compare
 * whole. Every port call builds a fresh stub from the locator against TestServer's URL for the
 * service.
 */
package com.solmevex.webservices.services.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.services.security.usergroup.AddMembersData;
import com.solmevex.webservices.services.security.usergroup.AddMembersRequest;
import com.solmevex.webservices.services.security.usergroup.CreateData;
import com.solmevex.webservices.services.security.usergroup.CreateRequest;
import com.solmevex.webservices.services.security.usergroup.GetRequest;
import com.solmevex.webservices.services.security.usergroup.RemoveMembersData;
import com.solmevex.webservices.services.security.usergroup.RemoveMembersRequest;
import com.solmevex.webservices.services.security.usergroup.SearchData;
import com.solmevex.webservices.services.security.usergroup.SearchRequest;
import com.solmevex.webservices.services.security.usergroup.UserGroupServices_PortType;
import com.solmevex.webservices.services.security.usergroup.UserGroupServices_ServiceLocator;
import com.solmevex.webservices.types.domain.StringQueryOperator;
import com.solmevex.webservices.types.domain.StringSearchCriteria;
import com.solmevex.webservices.types.domain.Usergroup;
import com.solmevex.webservices.types.domain.UsergroupDescriptor;
import com.solmevex.webservices.types.domain.UsergroupMembers;
import com.solmevex.webservices.types.domain.UsergroupReference;

import java.util.Arrays;

import org.junit.Test;

public class UserGroupServicesTest {

	private static UserGroupServices_PortType port() throws Exception {
		// A new stub on each call, so the client keeps no state between requests.
		return new UserGroupServices_ServiceLocator().getUserGroupServices(TestServer.url("UserGroupServices"));
	}

	private static UsergroupReference create(String name, String... members) throws Exception {
		// The description is derived from the name, e.g. "Quality Circle" gives "made by Quality
		// Circle", which the first test checks. The four fields in between are sent as null.
		CreateData data = new CreateData(name, "made by " + name, null, null, null, null, new UsergroupMembers(members));
		// The create response carries only an id. Wrapping it in a reference gives the form that
		// get and the member requests take.
		return new UsergroupReference(port().create(new CreateRequest(TestServer.admin(), data)).getId());
	}

	private static Usergroup get(UsergroupReference ref) throws Exception {
		return port().get(new GetRequest(TestServer.admin(), ref)).getResponseData();
	}

	private static String members(UsergroupReference ref) throws Exception {
		// A group without members may answer a null id array.
		String[] ids = get(ref).getMembers().getUserId();
		// Null becomes "[]" rather than the "null" that Arrays.toString would give. Otherwise the
		// form is e.g. "[1, 2]", so assertions check order as well as content.
		return Arrays.toString(ids == null ? new String[0] : ids);
	}

	@Test
	public void createdGroupIsFoundAndReadBack() throws Exception {
		UsergroupReference ref = create("Quality Circle", "2");
		// The pattern is lower case while the stored name is "Quality Circle", so the Starts_With
		// match is expected to ignore case and yield exactly one descriptor.
		UsergroupDescriptor[] found = port().search(new SearchRequest(TestServer.admin(),
				new SearchData(new StringSearchCriteria(StringQueryOperator.Starts_With, "quality c"), null, null)))
				.getResponseData().getUsergroupDescriptor();
		assertEquals(1, found.length);
		assertEquals(ref.getId(), found[0].getReference().getId());
		Usergroup group = get(ref);
		assertEquals("Quality Circle", group.getName());
		assertEquals("made by Quality Circle", group.getDescription());
		assertEquals("[2]", members(ref));
	}

	@Test
	public void membersAreAddedAndRemoved() throws Exception {
		UsergroupReference ref = create("Night Shift", "2");
		port().addMembers(new AddMembersRequest(TestServer.admin(), new AddMembersData(ref, new UsergroupMembers(new String[] {"1"}))));
		// Adding "1" to a group holding "2" is expected to answer "[1, 2]", so ids come back
		// sorted, not in insertion order.
		assertEquals("[1, 2]", members(ref));
		port().removeMembers(new RemoveMembersRequest(TestServer.admin(), new RemoveMembersData(ref, new UsergroupMembers(new String[] {"2"}))));
		assertEquals("[1]", members(ref));
	}

	@Test
	public void removingNoMembersKeepsTheGroup() throws Exception {
		UsergroupReference ref = create("Swing Shift", "1");
		// An empty member list must remove nothing and must not fail.
		port().removeMembers(new RemoveMembersRequest(TestServer.admin(), new RemoveMembersData(ref, new UsergroupMembers())));
		assertEquals("[1]", members(ref));
	}

	@Test
	public void removingANonMemberIsRefused() throws Exception {
		UsergroupReference ref = create("Day Shift", "1");
		try {
			// The request mixes the member "1" with the non-member "2", and the whole request must
			// be refused with a SystemFault.
			port().removeMembers(new RemoveMembersRequest(TestServer.admin(),
					new RemoveMembersData(ref, new UsergroupMembers(new String[] {"1", "2"}))));
			fail("a user who is no member was removed");
		} catch (SystemFault expected) {
		}
		// "1" is still a member, so the refusal is all or nothing: the valid part of the request
		// was not applied either.
		assertEquals("[1]", members(ref));
	}
}
