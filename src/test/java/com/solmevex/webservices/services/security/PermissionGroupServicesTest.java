/*
 * Tests for the permission group service that create groups valid over a fixed span of days and
 * then check search, read-back, adding and removing permission names, and the effect on a login's
 * rights. permissions() renders a group's permission names with Arrays.toString in the order the
 * server answers, so the assertions pin that order too. Dates and logins come from
 * UserServicesTest in the same package.
 */
package com.solmevex.webservices.services.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.services.security.permissiongroup.AddPermissionsData;
import com.solmevex.webservices.services.security.permissiongroup.AddPermissionsRequest;
import com.solmevex.webservices.services.security.permissiongroup.CreateData;
import com.solmevex.webservices.services.security.permissiongroup.CreateRequest;
import com.solmevex.webservices.services.security.permissiongroup.GetRequest;
import com.solmevex.webservices.services.security.permissiongroup.PermissionGroupServices_PortType;
import com.solmevex.webservices.services.security.permissiongroup.PermissionGroupServices_ServiceLocator;
import com.solmevex.webservices.services.security.permissiongroup.RemovePermissionsData;
import com.solmevex.webservices.services.security.permissiongroup.RemovePermissionsRequest;
import com.solmevex.webservices.services.security.permissiongroup.SearchData;
import com.solmevex.webservices.services.security.permissiongroup.SearchRequest;
import com.solmevex.webservices.services.security.usergroup.UserGroupServices_ServiceLocator;
import com.solmevex.webservices.types.domain.AppliesTo;
import com.solmevex.webservices.types.domain.AppliesToSearch;
import com.solmevex.webservices.types.domain.Permissiongroup;
import com.solmevex.webservices.types.domain.PermissiongroupDescriptor;
import com.solmevex.webservices.types.domain.PermissiongroupPermissions;
import com.solmevex.webservices.types.domain.PermissiongroupReference;
import com.solmevex.webservices.types.domain.StringQueryOperator;
import com.solmevex.webservices.types.domain.StringSearchCriteria;

import java.util.Arrays;

import org.junit.Test;

public class PermissionGroupServicesTest {

	private static PermissionGroupServices_PortType port() throws Exception {
		return new PermissionGroupServices_ServiceLocator().getPermissionGroupServices(TestServer.url("PermissionGroupServices"));
	}

	private static PermissiongroupReference createGroup(String name, String... permissions) throws Exception {
		// The description is "made by " plus the name, and every group created here applies to
		// SecurityManager with the given permission names.
		CreateData data = new CreateData(name, "made by " + name, UserServicesTest.day(2026, 1, 1), null,
				UserServicesTest.day(2029, 12, 31), null, AppliesTo.SecurityManager, new PermissiongroupPermissions(permissions));
		return port().create(new CreateRequest(TestServer.admin(), data)).getResponseData();
	}

	private static String permissions(PermissiongroupReference ref) throws Exception {
		// Arrays.toString gives the "[A, B]" form that the tests compare as plain strings.
		return Arrays.toString(port().get(new GetRequest(TestServer.admin(), ref)).getResponseData().getPermissions().getPermissionName());
	}

	private static PermissiongroupPermissions names(String... names) {
		return new PermissiongroupPermissions(names);
	}

	@Test
	public void createdGroupIsFoundAndReadBack() throws Exception {
		PermissiongroupReference ref = createGroup("Price Keepers", "PRICE_LISTS_CREATE");
		// The lowercase "price keep" must match "Price Keepers" through Contains, narrowed to
		// SecurityManager groups.
		PermissiongroupDescriptor[] found = port().search(new SearchRequest(TestServer.admin(),
				new SearchData(new StringSearchCriteria(StringQueryOperator.Contains, "price keep"), AppliesToSearch.SecurityManager, null, null)))
				.getResponseData().getPermissiongroupDescriptor();
		assertEquals(1, found.length);
		assertEquals(ref.getId(), found[0].getReference().getId());
		Permissiongroup group = port().get(new GetRequest(TestServer.admin(), ref)).getResponseData();
		assertEquals("Price Keepers", group.getName());
		assertEquals(AppliesTo.SecurityManager, group.getAppliesTo());
		// The end date comes back as a Calendar, and only its year is checked.
		assertEquals(2029, group.getExpirationData().getEndDate().get(java.util.Calendar.YEAR));
		assertEquals("[PRICE_LISTS_CREATE]", permissions(ref));
	}

	@Test
	public void permissionsAreAddedAndRemoved() throws Exception {
		PermissiongroupReference ref = createGroup("Product Keepers", "PRODUCTS_CREATE");
		port().addPermissions(new AddPermissionsRequest(TestServer.admin(), new AddPermissionsData(ref, names("PRODUCTS_UPDATE"))));
		// The added name is listed before the existing one, and this assertion depends on that
		// server order.
		assertEquals("[PRODUCTS_UPDATE, PRODUCTS_CREATE]", permissions(ref));
		port().removePermissions(new RemovePermissionsRequest(TestServer.admin(), new RemovePermissionsData(ref, names("PRODUCTS_CREATE"))));
		assertEquals("[PRODUCTS_UPDATE]", permissions(ref));
	}

	@Test
	public void addingAnUnknownPermissionIsRefused() throws Exception {
		PermissiongroupReference ref = createGroup("Value Keepers", "VALUE_LISTS_UPDATE");
		try {
			// One known and one unknown name are sent in one request; the unchanged list
			// afterwards shows that the whole request is refused, the known name included.
			port().addPermissions(new AddPermissionsRequest(TestServer.admin(), new AddPermissionsData(ref, names("VALUE_LISTS_ENTRY_CREATE", "NO_SUCH_PERMISSION"))));
			fail("an unknown permission was accepted");
		} catch (DataValidationFault expected) {
		}
		assertEquals("[VALUE_LISTS_UPDATE]", permissions(ref));
	}

	@Test
	public void aUserGivenAPermissionGroupCanDoWhatItAllows() throws Exception {
		PermissiongroupReference ref = createGroup("Group Watchers", "USER_GROUPS_CREATE");
		// Creates a login whose only group is this one, given by its id.
		UserServicesTest.createLogin("15", "igor", new String[] {ref.getId()});
		// The same search request is sent before and after the grant, so only the group's
		// permissions differ between the two calls.
		com.solmevex.webservices.services.security.usergroup.SearchRequest search =
				new com.solmevex.webservices.services.security.usergroup.SearchRequest(TestServer.login("igor", "secret99"),
						new com.solmevex.webservices.services.security.usergroup.SearchData());
		try {
			new UserGroupServices_ServiceLocator().getUserGroupServices(TestServer.url("UserGroupServices")).search(search);
			fail("igor searched user groups without USER_GROUPS_ADMINISTER_PERFORM");
		} catch (AuthorizationFault expected) {
		}
		port().addPermissions(new AddPermissionsRequest(TestServer.admin(), new AddPermissionsData(ref, names("USER_GROUPS_ADMINISTER_PERFORM"))));
		// Succeeding here shows that a permission added to the group takes effect for an existing
		// login without creating it again.
		new UserGroupServices_ServiceLocator().getUserGroupServices(TestServer.url("UserGroupServices")).search(search);
	}
}
