/*
 * A single test that searches permissions by a lowercase "_delete" suffix within the
 * ContractFolder kind. It expects exactly two names, in the order shown, so it checks that the
 * suffix match ignores case, that the kind filter applies, and the order of the answer.
 */
package com.solmevex.webservices.services.security;

import static org.junit.Assert.assertEquals;

import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.services.security.permission.PermissionServices_ServiceLocator;
import com.solmevex.webservices.services.security.permission.SearchData;
import com.solmevex.webservices.services.security.permission.SearchRequest;
import com.solmevex.webservices.types.domain.AppliesTo;
import com.solmevex.webservices.types.domain.AppliesToSearch;
import com.solmevex.webservices.types.domain.PermissionDescriptor;
import com.solmevex.webservices.types.domain.StringQueryOperator;
import com.solmevex.webservices.types.domain.StringSearchCriteria;

import org.junit.Test;

public class PermissionServicesTest {

	@Test
	public void searchFindsThePermissionsByNameAndKind() throws Exception {
		SearchData data = new SearchData(new StringSearchCriteria(StringQueryOperator.Ends_With, "_delete"), AppliesToSearch.ContractFolder);
		PermissionDescriptor[] found = new PermissionServices_ServiceLocator()
				.getPermissionServices(TestServer.url("PermissionServices"))
				.search(new SearchRequest(TestServer.admin(), data)).getResponseData().getPermissionDescriptor();
		assertEquals(2, found.length);
		assertEquals("CONTRACT_FOLDER_DELETE", found[0].getName());
		assertEquals("CONTRACT_FOLDER_MEMBER_DELETE", found[1].getName());
		// Only the first descriptor's kind is checked, against the AppliesTo value that matches
		// the search kind.
		assertEquals(AppliesTo.ContractFolder, found[0].getAppliesTo());
	}
}
