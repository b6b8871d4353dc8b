/*
 * Integration tests that drive the price list web service through its generated client stub
 * against the running test server. Each test creates its own lists and products with the admin
 * session, then calls the service and checks what comes back. Helpers build a Buy list template
 * and an entry that ties a list id to a product id. Products are created through the product
 * service so that entries point at a real product, and one test reads an entry back through that
 * same service. Refusals are checked by the fault class thrown and by text in its fault string.
 */
package com.solmevex.webservices.services.pricelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.services.product.ProductServices_ServiceLocator;
import com.solmevex.webservices.types.domain.DiscountType;
import com.solmevex.webservices.types.domain.Price;
import com.solmevex.webservices.types.domain.PriceTier;
import com.solmevex.webservices.types.domain.PriceTiers;
import com.solmevex.webservices.types.domain.Pricelist;
import com.solmevex.webservices.types.domain.PricelistDescriptor;
import com.solmevex.webservices.types.domain.PricelistEntryDescriptor;
import com.solmevex.webservices.types.domain.PricelistType;
import com.solmevex.webservices.types.domain.ProductPrice;
import com.solmevex.webservices.types.domain.ProductType;
import com.solmevex.webservices.types.domain.StringQueryOperator;
import com.solmevex.webservices.types.domain.StringSearchCriteria;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.axis.types.Time;
import org.junit.Test;

public class PricelistServicesTest {

	/**
	 * A new locator and stub are built on each call, so tests share no client state; the endpoint
	 * comes from TestServer.url with the service name.
	 */
	private static PricelistServices_PortType port() throws Exception {
		return new PricelistServices_ServiceLocator().getPricelistServices(TestServer.url("PricelistServices"));
	}

	/**
	 * The month is zero-based, as Calendar expects, so callers pass Calendar constants; the result
	 * is midnight in the local zone.
	 */
	private static Date day(int year, int month, int day) {
		Calendar calendar = Calendar.getInstance();
		// clear() drops the current time-of-day fields, so two calls with the same arguments give
		// equal dates; the end-date assertion in createReturnsTheIdOfTheStoredList depends on
		// that.
		calendar.clear();
		calendar.set(year, month, day);
		return calendar.getTime();
	}

	/**
	 * Every list test starts from this Buy list in USD with region, class and organization type
	 * filled in, and overrides single fields to provoke one server check at a time.
	 */
	private static CreateData list(String name) {
		CreateData data = new CreateData();
		data.setName(name);
		data.setType(PricelistType.Buy);
		data.setCurrencyCode("USD");
		data.setRegion("Europe");
		data.set_class("Standard");
		data.setOrganizationType("Reseller");
		return data;
	}

	/**
	 * Creates the list as the admin user and returns the id string the service answers.
	 */
	private static String create(CreateData data) throws Exception {
		return port().create(new CreateRequest(TestServer.admin(), data));
	}

	/** A product to put on price lists; its id. */
	private static String product(String name) throws Exception {
		// Fully qualified because this package has its own CreateData and CreateRequest with the
		// same simple names.
		com.solmevex.webservices.services.product.CreateData data = new com.solmevex.webservices.services.product.CreateData();
		data.setName(name);
		data.setType(ProductType.Buy);
		return new ProductServices_ServiceLocator().getProductServices(TestServer.url("ProductServices"))
				.create(new com.solmevex.webservices.services.product.CreateRequest(TestServer.admin(), data)).getId();
	}

	/**
	 * Only list, product and price are set; unit of measure, dates and times stay null unless a
	 * test adds them.
	 */
	private static AddEntryData entry(String listId, String productId, Price price) {
		AddEntryData entry = new AddEntryData();
		entry.setPricelistId(listId);
		entry.setProductId(productId);
		entry.setPrice(price);
		return entry;
	}

	@Test
	public void createReturnsTheIdOfTheStoredList() throws Exception {
		CreateData data = list("Test Purchase Prices 2030");
		data.setStartDate(day(2030, Calendar.JANUARY, 1));
		data.setEndDate(day(2030, Calendar.DECEMBER, 31));
		// The id from create goes straight into get, so this checks the stored round trip, not
		// just that some id came back.
		Pricelist stored = port().get(new GetRequest(TestServer.admin(), create(data))).getResponseData();
		assertEquals("Test Purchase Prices 2030", stored.getName());
		assertEquals(PricelistType.Buy, stored.getType());
		// The request sets a currency code, while the stored list exposes the same value as its
		// currency.
		assertEquals("USD", stored.getCurrency());
		assertEquals("Standard", stored.get_class());
		assertEquals(day(2030, Calendar.DECEMBER, 31), stored.getEndDate());
	}

	@Test
	public void startDateWithoutEndDateIsRefused() throws Exception {
		CreateData data = list("Test Open Ended Prices");
		// Only the start date is set, so the server must refuse the list; the refusal arrives as a
		// SystemFault and its message is matched as a substring.
		data.setStartDate(day(2030, Calendar.JANUARY, 1));
		try {
			create(data);
			fail("a start date without an end date was accepted");
		} catch (SystemFault expected) {
			// The fault string doubles as the assertion message, so a failing run shows what the
			// server actually said.
			assertTrue(expected.getFaultString(), expected.getFaultString().contains("End date cannot empty when start date provided"));
		}
	}

	@Test
	public void unknownCurrencyIsRefused() throws Exception {
		CreateData data = list("Test Doubloon Prices");
		// The server must not know this code, and its fault string is expected to name the code.
		data.setCurrencyCode("XDB");
		try {
			create(data);
			fail("an unknown currency was accepted");
		} catch (SystemFault expected) {
			assertTrue(expected.getFaultString(), expected.getFaultString().contains("XDB"));
		}
	}

	@Test
	public void searchFindsListsByNameAndRegion() throws Exception {
		// Both lists share the name prefix but differ in region, so a single hit shows that the
		// region filter works on top of the name filter.
		String id = create(list("Test Search Europe Prices"));
		CreateData other = list("Test Search Asia Prices");
		other.setRegion("North America");
		create(other);
		SearchData data = new SearchData();
		// The criteria text is lowercase while the stored names are capitalized, so the expected
		// hit requires Starts_With to ignore case.
		data.setName(new StringSearchCriteria(StringQueryOperator.Starts_With, "test search"));
		data.setRegion("Europe");
		PricelistDescriptor[] found = port().search(new SearchRequest(TestServer.admin(), data)).getResponseData().getPricelistDescriptor();
		// Assumes the server holds no other Europe list whose name starts with that prefix.
		assertEquals(1, found.length);
		assertEquals(id, found[0].getReference().getId());
		assertEquals("Test Search Europe Prices", found[0].getName());
	}

	@Test
	public void getAnswersTheListWithItsEntries() throws Exception {
		String listId = create(list("Test Listed Prices"));
		String productId = product("Test Listed Cable");
		String entryId = port().addEntry(new AddEntryRequest(TestServer.admin(),
				entry(listId, productId, new Price(new BigDecimal("4.20"), null, null, null))));
		// The list answers its entries as descriptors, each carrying the product id and the
		// product's name as the product service stored it.
		PricelistEntryDescriptor[] entries = port().get(new GetRequest(TestServer.admin(), listId)).getResponseData()
				.getPricelistEntries().getPricelistEntry();
		assertEquals(1, entries.length);
		assertEquals(entryId, entries[0].getReference().getId());
		assertEquals(productId, entries[0].getProductId());
		assertEquals("Test Listed Cable", entries[0].getProductName());
	}

	@Test
	public void addEntryStoresPercentageTiersUnitAndDates() throws Exception {
		String listId = create(list("Test Tiered Prices"));
		String productId = product("Test Tiered Cable");
		// Two tiers cover quantities 1 to 10 at 3 and 11 to 100 at 2.5; the lower bound of the
		// second tier, 11, is read back below.
		PriceTiers tiers = new PriceTiers(new PriceTier[] {
				new PriceTier(new BigDecimal("3"), BigInteger.ONE, BigInteger.TEN),
				new PriceTier(new BigDecimal("2.5"), BigInteger.valueOf(11), BigInteger.valueOf(100)) });
		// No list price is given, only a percentage of 15 with a post-discount type, plus the
		// tiers.
		AddEntryData entry = entry(listId, productId, new Price(null, new BigDecimal("15"), DiscountType.PostDiscount, tiers));
		entry.setUnitOfMeasure("Box");
		entry.setStartDate(day(2030, Calendar.MARCH, 1));
		entry.setStartTime(new Time("08:30:00"));
		port().addEntry(new AddEntryRequest(TestServer.admin(), entry));

		// The product is new and is on this list only, so the entry is its first price, at index
		// 0.
		ProductPrice price = new ProductServices_ServiceLocator().getProductServices(TestServer.url("ProductServices"))
				.get(new com.solmevex.webservices.services.product.GetRequest(TestServer.admin(), productId))
				.getResponseData().getPrices().getProductPrice(0);
		// compareTo ignores scale, so a stored 15.00 still counts as 15, which BigDecimal.equals
		// would not allow.
		assertEquals(0, new BigDecimal("15").compareTo(price.getPrice().getPercentage()));
		assertEquals(DiscountType.PostDiscount, price.getPrice().getDiscountType());
		assertEquals(BigInteger.valueOf(11), price.getPrice().getTiers().getTier(1).getQuantityFrom());
		assertEquals("Box", price.getUnitOfMeasure());
		// The entry never sets a currency, so this USD comes from the list template.
		assertEquals("USD", price.getCurrency());
		// The expected instant is built in UTC from the entry's start day with hour 8 and minute
		// 30, so the expected side does not depend on the test machine's zone.
		Calendar start = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		start.clear();
		start.set(2030, Calendar.MARCH, 1, 8, 30);
		assertEquals("a start date without an end date keeps its time", start.getTime(), price.getStartDate().getTime());
	}

	@Test
	public void unknownListIsNotFound() throws Exception {
		try {
			// This id is assumed to be unused on the test server.
			port().get(new GetRequest(TestServer.admin(), "999999"));
			fail("an unknown price list was found");
		} catch (ObjectNotFoundFault expected) {
		}
		try {
			// The product is real, so only the unknown list can cause the fault, and its text must
			// name the missing id.
			port().addEntry(new AddEntryRequest(TestServer.admin(), entry("999999", product("Test Unlisted Cable"),
					new Price(BigDecimal.ONE, null, null, null))));
			fail("an entry was added to an unknown price list");
		} catch (ObjectNotFoundFault expected) {
			assertTrue(expected.getFaultString(), expected.getFaultString().contains("999999"));
		}
	}

	@Test
	public void userWithoutPriceListPermissionIsRefused() throws Exception {
		try {
			// A non-admin login with an empty search, so only the permission check can refuse it,
			// and the fault must name the missing permission.
			port().search(new SearchRequest(TestServer.login("reader", "reader123"), new SearchData()));
			fail("a user without PRICE_LISTS_ADMINISTER_PERFORM searched price lists");
		} catch (AuthorizationFault expected) {
			assertTrue(expected.getFaultString().contains("PRICE_LISTS_ADMINISTER_PERFORM"));
		}
	}
}
