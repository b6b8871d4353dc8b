/*
 * Tests the currency search service together with its login and permission checks. codes() opens a
 * stub for the test server, runs one search with the given login and criteria, and returns the
 * matched codes as a sorted set. The sorted set makes results comparable whatever order the server
 * sends them in. Criteria go to SearchData by position: the code first, the name second, and the
 * end-date criterion fourth.
 */
package com.solmevex.webservices.services.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.types.common.Authentication;
import com.solmevex.webservices.types.domain.CurrencyDescriptor;

import java.util.Calendar;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class CurrencyServicesTest {

	private static Set<String> codes(Authentication auth, SearchData data) throws Exception {
		CurrencyServices_PortType port = new CurrencyServices_ServiceLocator()
				.getCurrencyServices(TestServer.url("CurrencyServices"));
		CurrencyDescriptor[] found = port.search(new SearchRequest(auth, data)).getResponseData().getCurrencyDescriptor();
		Set<String> codes = new TreeSet<String>();
		// A null descriptor array yields an empty set, so the end-date test can expect an empty
		// result whether the server sends null or no rows.
		for (int i = 0; found != null && i < found.length; i++)
			codes.add(found[i].getReference().getCode());
		return codes;
	}

	@Test
	public void searchByCodeFindsThatCurrency() throws Exception {
		assertEquals(new TreeSet<String>(java.util.Arrays.asList("EUR")),
				codes(TestServer.admin(), new SearchData("eur", null, null, null)));
	}

	@Test
	public void searchByNameFindsEveryCurrencyWithThatName() throws Exception {
		assertEquals("[CAD, USD]", codes(TestServer.admin(), new SearchData(null, "dollar", null, null)).toString());
	}

	@Test
	public void endDateCriterionComparesTheEndDate() throws Exception {
		Calendar day = Calendar.getInstance();
		// clear() drops the current time fields, so the bound is midnight at the start of the set
		// day in the default time zone.
		day.clear();
		day.set(2005, Calendar.JANUARY, 1);
		DateCriteria before2005 = new DateCriteria(DateOperator.Less_Than, day.getTime(), null);
		assertEquals("[DEM, FRF]", codes(TestServer.admin(), new SearchData(null, null, null, before2005)).toString());
		DateCriteria after2005 = new DateCriteria(DateOperator.Greater_Than, day.getTime(), null);
		// No seeded currency is expected to end after the bound.
		assertTrue(codes(TestServer.admin(), new SearchData(null, null, null, after2005)).isEmpty());
	}

	@Test
	public void wrongPasswordIsRefused() throws Exception {
		try {
			// A bad password must surface as AuthenticationFault. This is distinct from the
			// AuthorizationFault expected below for a valid login that lacks permission.
			codes(TestServer.login("admin", "wrong"), new SearchData("USD", null, null, null));
			fail("a wrong password was accepted");
		} catch (AuthenticationFault expected) {
		}
	}

	@Test
	public void userWithoutCurrencyPermissionIsRefused() throws Exception {
		try {
			codes(TestServer.login("reader", "reader123"), new SearchData("USD", null, null, null));
			fail("a user without CURRENCIES_ADMINISTER_PERFORM searched currencies");
		} catch (AuthorizationFault expected) {
			assertTrue(expected.getFaultString().contains("CURRENCIES_ADMINISTER_PERFORM"));
		}
	}
}
