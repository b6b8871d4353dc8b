/*
 * Tests the user login web service against seeded individuals. The createLogin helper gives an
 * individual a login with fixed password flags, fixed start and end dates and an optional group
 * list. The get helper looks a User up by individual id or by username. The tests check stored
 * fields, the faults for taken, unknown and unauthorised requests, and partial updates.
 * Individuals 12, 13 and 14 each serve one test, each with a different username.
 */
package com.solmevex.webservices.services.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.services.security.user.CreateData;
import com.solmevex.webservices.services.security.user.CreateRequest;
import com.solmevex.webservices.services.security.user.DuplicatedLoginFault;
import com.solmevex.webservices.services.security.user.GetData;
import com.solmevex.webservices.services.security.user.GetRequest;
import com.solmevex.webservices.services.security.user.ModuleVisibility;
import com.solmevex.webservices.services.security.user.UpdatePropertiesData;
import com.solmevex.webservices.services.security.user.UpdatePropertiesRequest;
import com.solmevex.webservices.services.security.user.UserGroups;
import com.solmevex.webservices.services.security.user.UserServices_PortType;
import com.solmevex.webservices.services.security.user.UserServices_ServiceLocator;
import com.solmevex.webservices.types.common.Authentication;
import com.solmevex.webservices.types.domain.NullDate;
import com.solmevex.webservices.types.domain.User;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

/** The seeded individuals 12 to 14 have no login; each test gives one of them its own. */
public class UserServicesTest {

	static UserServices_PortType port() throws Exception {
		return new UserServices_ServiceLocator().getUserServices(TestServer.url("UserServices"));
	}

	/**
	 * Builds a date at midnight in the default time zone. For example, day(2026, 1, 1) is the
	 * first of January 2026.
	 */
	static Date day(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		// clear() drops the current time of day and all other fields, so only the date set next
		// remains.
		calendar.clear();
		// Calendar months count from zero, so the 1-based month is shifted down by one.
		calendar.set(year, month - 1, day);
		return calendar.getTime();
	}

	static String createLogin(String individualId, String username, String[] groups) throws Exception {
		// The tests read the three flags back as login enabled, password not user-modifiable and
		// password never expiring. The login runs from 2026-01-01 to 2030-06-30. A null groups
		// argument sends no group list at all.
		CreateData data = new CreateData(individualId, username, "secret99", false, true, true,
				groups == null ? null : new UserGroups(groups), day(2026, 1, 1), null, day(2030, 6, 30), null,
				ModuleVisibility.ECM);
		// The id answered is the individual's own id, as the first test asserts with "12".
		return port().create(new CreateRequest(TestServer.admin(), data)).getId();
	}

	static User get(Authentication auth, String individualId, String username) throws Exception {
		// Either lookup key may be null. The tests always set one and leave the other null.
		return port().get(new GetRequest(auth, new GetData(individualId, username))).getResponseData();
	}

	@Test
	public void createGivesALoginFoundByIndividualAndByUsername() throws Exception {
		// Group id "2" is expected to come back as the group named "Readers".
		assertEquals("12", createLogin("12", "ines", new String[] {"2"}));
		User byId = get(TestServer.admin(), "12", null);
		assertEquals("ines", byId.getUsername());
		assertTrue(byId.isLoginEnabled());
		assertFalse(byId.isPasswordUserModifiable());
		assertTrue(byId.isPasswordDoesNotExpire());
		assertEquals("Readers", byId.getUsergroups().getUsergroup(0).getName());
		assertEquals(2030, byId.getExpirationData().getEndDate().get(Calendar.YEAR));
		// The same login is found again by username alone.
		assertEquals("12", get(TestServer.admin(), null, "ines").getId());
	}

	@Test
	public void aTakenLoginIsRefused() throws Exception {
		try {
			// The seeded login "reader" is already taken, so creating it for individual 13 must
			// raise DuplicatedLoginFault. Individual 13 therefore stays without a login.
			createLogin("13", "reader", null);
			fail("a second login named reader was created");
		} catch (DuplicatedLoginFault expected) {
		}
	}

	@Test
	public void anUnknownUserIsNotFound() throws Exception {
		try {
			get(TestServer.admin(), null, "nobody-at-all");
			fail("an unknown user was found");
		} catch (ObjectNotFoundFault expected) {
		}
	}

	@Test
	public void aUserWithoutThePermissionIsRefused() throws Exception {
		try {
			get(TestServer.login("reader", "reader123"), "1", null);
			fail("reader read a user");
		} catch (AuthorizationFault expected) {
			assertTrue(expected.getFaultString().contains("INDIVIDUALS_ADMINISTER_PERFORM"));
		}
	}

	@Test
	public void updatePropertiesChangesOnlyTheGivenFields() throws Exception {
		createLogin("14", "iris", null);
		// Only the fields set on this object are meant to change. The rest stay null.
		UpdatePropertiesData change = new UpdatePropertiesData();
		change.setIndividualId("14");
		change.setUsername("iris.isley");
		change.setTaskNotificationsEnabled(Boolean.FALSE);
		change.setEndDate(new NullDate(day(2031, 12, 31)));
		port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), change));
		User user = get(TestServer.admin(), "14", null);
		assertEquals("iris.isley", user.getUsername());
		assertFalse(user.isNotificationsEnabled());
		assertEquals(2031, user.getExpirationData().getEndDate().get(Calendar.YEAR));
		// The start date and both password flags set by createLogin are unchanged, showing that
		// unset fields keep their stored values.
		assertEquals(2026, user.getExpirationData().getStartDate().get(Calendar.YEAR));
		assertTrue(user.isPasswordDoesNotExpire());
		assertFalse(user.isPasswordUserModifiable());
	}

	@Test
	public void updatePropertiesTellsATakenLoginAndAnUnknownUserApart() throws Exception {
		UpdatePropertiesData change = new UpdatePropertiesData();
		change.setIndividualId("2");
		// Individual 2 holds the reader login, and "admin" is taken. A rename answers
		// DuplicateNameFault, unlike create, which answers DuplicatedLoginFault.
		change.setUsername("admin");
		try {
			port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), change));
			fail("reader's login was renamed to admin");
		} catch (DuplicateNameFault expected) {
		}
		// The same object is reused for individual 13, who has no login because
		// aTakenLoginIsRefused's create fails. The update must therefore answer
		// ObjectNotFoundFault.
		change.setIndividualId("13");
		change.setUsername("nobody13");
		try {
			port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), change));
			fail("an individual without a login was updated");
		} catch (ObjectNotFoundFault expected) {
		}
	}
}
