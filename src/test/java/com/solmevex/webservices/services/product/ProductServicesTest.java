/*
 * Integration tests for the product web service against the test server. Each test creates
 * products through a helper that fills in class, subclass, family, term and two custom properties,
 * and then reads them back by id. A custom property is sent as a name with a value that holds
 * either text or a number, and is read back by scanning the product's property list by name.
 * Changes go through updateProperties, which the tests expect to touch only the fields a request
 * sets. One test adds a price list entry through the price list service, so the product answers
 * with that price.
 */
package com.solmevex.webservices.services.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.services.pricelist.AddEntryData;
import com.solmevex.webservices.services.pricelist.AddEntryRequest;
import com.solmevex.webservices.services.pricelist.PricelistServices_PortType;
import com.solmevex.webservices.services.pricelist.PricelistServices_ServiceLocator;
import com.solmevex.webservices.types.domain.CustomPropertyDescriptor;
import com.solmevex.webservices.types.domain.CustomPropertyValue;
import com.solmevex.webservices.types.domain.NillableDecimal;
import com.solmevex.webservices.types.domain.NumberQueryOperator;
import com.solmevex.webservices.types.domain.NumberSearchCriteria;
import com.solmevex.webservices.types.domain.Price;
import com.solmevex.webservices.types.domain.PricelistType;
import com.solmevex.webservices.types.domain.Product;
import com.solmevex.webservices.types.domain.ProductDescriptor;
import com.solmevex.webservices.types.domain.ProductPrice;
import com.solmevex.webservices.types.domain.ProductType;
import com.solmevex.webservices.types.domain.StringQueryOperator;
import com.solmevex.webservices.types.domain.StringSearchCriteria;

import java.math.BigDecimal;

import org.junit.Test;

public class ProductServicesTest {

	private static ProductServices_PortType port() throws Exception {
		return new ProductServices_ServiceLocator().getProductServices(TestServer.url("ProductServices"));
	}

	/**
	 * The first slot of CustomPropertyValue holds text and the second a nillable number; the third
	 * is left null.
	 */
	private static CustomPropertyData text(String name, String text) {
		return new CustomPropertyData(name, new CustomPropertyValue(text, null, null));
	}

	/**
	 * The number is parsed from a string so that its decimal scale stays exact, e.g. "12.5" keeps
	 * scale 1, and it is wrapped in NillableDecimal.
	 */
	private static CustomPropertyData number(String name, String number) {
		return new CustomPropertyData(name, new CustomPropertyValue(null, new NillableDecimal(new BigDecimal(number)), null));
	}

	/** A server of the Hardware class with a warranty and a weight; its id. */
	private static String create(String name, String number) throws Exception {
		CreateData data = new CreateData();
		data.setName(name);
		data.setNumber(number);
		// Sell product of class Hardware with subclass Servers, which is the pairing the server
		// accepts; createRefusesASubclassOfAnotherClass tries the same subclass under another
		// class.
		data.setType(ProductType.Sell);
		data.setProductClass("Hardware");
		data.setProductSubclass("Servers");
		data.setProductFamily("Data Center");
		data.setTermUnit("Years");
		// Together with the unit above, this gives a term of 3 years;
		// createStoresTheValidatedProduct checks the quantity.
		data.setTermQuantity(3);
		data.setCustomProperties(new CustomPropertiesData(new CustomPropertyData[] {
				text("product_warranty", "Two years"), number("product_weight", "12.5") }));
		return port().create(new CreateRequest(TestServer.admin(), data)).getId();
	}

	private static Product get(String id) throws Exception {
		return port().get(new GetRequest(TestServer.admin(), id)).getResponseData();
	}

	/**
	 * This is a linear scan by name that returns null when no property matches. Callers
	 * dereference the result directly, so a missing property ends the test with a
	 * NullPointerException rather than an assertion failure.
	 */
	private static CustomPropertyValue value(Product product, String name) {
		for (CustomPropertyDescriptor cp : product.getCustomProperties().getCustomProperty())
			if (cp.getReference().getName().equals(name))
				return cp.getValue();
		return null;
	}

	@Test
	public void createStoresTheValidatedProduct() throws Exception {
		Product product = get(create("Test Blade Server", "TBS-1"));
		assertEquals("Test Blade Server", product.getName());
		assertEquals(ProductType.Sell, product.getType());
		assertEquals("Servers", product.getProductSubclass());
		assertEquals(3, product.getTermQuantity());
		assertEquals("Two years", value(product, "product_warranty").getStringValue());
		// BigDecimal.equals also compares scale, so the weight must come back as 12.5 with scale
		// 1, not as 12.50.
		assertEquals(new BigDecimal("12.5"), value(product, "product_weight").getNumberValue().getValue());
		// Audit data records the user behind TestServer.admin() as the creator.
		assertEquals("admin", product.getAuditInfo().getCreatedBy());
	}

	@Test
	public void createRefusesASubclassOfAnotherClass() throws Exception {
		CreateData data = new CreateData();
		data.setName("Test Misfiled Server");
		data.setType(ProductType.Sell);
		data.setProductClass("Software");
		// Servers is valid only under Hardware in this data, so pairing it with Software must give
		// a DataValidationFault.
		data.setProductSubclass("Servers");
		try {
			port().create(new CreateRequest(TestServer.admin(), data));
			fail("a subclass of another class was accepted");
		} catch (DataValidationFault expected) {
		}
		// An exact-name search after the refusal shows that nothing was stored; a search with no
		// match answers a null array, which assertNull relies on.
		SearchData misfiled = new SearchData();
		misfiled.setName(new StringSearchCriteria(StringQueryOperator.Equals, "Test Misfiled Server"));
		assertNull(port().search(new SearchRequest(TestServer.admin(), misfiled)).getResponseData().getProductDescriptor());
	}

	@Test
	public void searchFindsProductsByNameAndCustomProperty() throws Exception {
		// Both products start at weight 12.5 and only the second is raised to 40, so the Above 20
		// filter must match exactly one.
		create("Test Search Light Server", "TSS-1");
		String heavy = create("Test Search Heavy Server", "TSS-2");
		updateWeight(heavy, "40");
		SearchData data = new SearchData();
		data.setName(new StringSearchCriteria(StringQueryOperator.Starts_With, "test search"));
		// The property search names product_weight and uses only its number criteria; the other
		// arguments stay null.
		data.setCustomProperty(new CustomPropertySearchData[] { new CustomPropertySearchData("product_weight", null,
				new NumberSearchCriteria(NumberQueryOperator.Above, new BigDecimal("20"), null), null) });
		ProductDescriptor[] found = port().search(new SearchRequest(TestServer.admin(), data)).getResponseData().getProductDescriptor();
		assertEquals(1, found.length);
		assertEquals(heavy, found[0].getReference().getId());
		assertEquals("Test Search Heavy Server", found[0].getName());
	}

	@Test
	public void searchFindsADecimalCustomPropertyEqualToOneTenth() throws Exception {
		String light = create("Test Tenth Server", "TTS-1");
		// 0.1 has no exact binary floating form, so this Equals search hits only if the stored and
		// searched values are compared as decimals.
		updateWeight(light, "0.1");
		SearchData data = new SearchData();
		data.setName(new StringSearchCriteria(StringQueryOperator.Starts_With, "test tenth"));
		data.setCustomProperty(new CustomPropertySearchData[] { new CustomPropertySearchData("product_weight", null,
				new NumberSearchCriteria(NumberQueryOperator.Equals, new BigDecimal("0.1"), null), null) });
		ProductDescriptor[] found = port().search(new SearchRequest(TestServer.admin(), data)).getResponseData().getProductDescriptor();
		// A null result means no match, and it is checked before found[0] is read.
		assertNotNull("the product weighing 0.1 was not found", found);
		assertEquals(light, found[0].getReference().getId());
	}

	/**
	 * Sends only the id and the weight property; the other fields stay null, and
	 * updatePropertiesChangesOnlyWhatTheRequestGives shows that the server leaves such fields
	 * unchanged.
	 */
	private static void updateWeight(String id, String weight) throws Exception {
		UpdatePropertiesData data = new UpdatePropertiesData();
		data.setId(id);
		data.setCustomProperties(new CustomPropertiesData(new CustomPropertyData[] { number("product_weight", weight) }));
		port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), data));
	}

	@Test
	public void updatePropertiesChangesOnlyWhatTheRequestGives() throws Exception {
		String id = create("Test Update Server", "TUS-1");
		UpdatePropertiesData data = new UpdatePropertiesData();
		data.setId(id);
		data.setName("Test Updated Server");
		// A property sent with a null value clears that property's number, while product_warranty,
		// which is absent from the request, keeps its text.
		data.setCustomProperties(new CustomPropertiesData(new CustomPropertyData[] { new CustomPropertyData("product_weight", null) }));
		port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), data));
		Product product = get(id);
		assertEquals("Test Updated Server", product.getName());
		// The number was not in the update, so it keeps the value the create helper gave it.
		assertEquals("TUS-1", product.getNumber());
		assertEquals("Two years", value(product, "product_warranty").getStringValue());
		assertNull(value(product, "product_weight").getNumberValue());
		assertEquals("admin", product.getAuditInfo().getModifiedBy());
	}

	@Test
	public void getAnswersTheProductWithItsPriceListPrices() throws Exception {
		String id = create("Test Priced Server", "TPS-1");
		PricelistServices_PortType pricelists = new PricelistServices_ServiceLocator()
				.getPricelistServices(TestServer.url("PricelistServices"));
		com.solmevex.webservices.services.pricelist.CreateData list = new com.solmevex.webservices.services.pricelist.CreateData();
		list.setName("Test Server Prices");
		// A Sell list in EUR; only name, type and currency are set.
		list.setType(PricelistType.Sell);
		list.setCurrencyCode("EUR");
		String listId = pricelists.create(new com.solmevex.webservices.services.pricelist.CreateRequest(TestServer.admin(), list));
		AddEntryData entry = new AddEntryData();
		entry.setPricelistId(listId);
		entry.setProductId(id);
		entry.setPrice(new Price(new BigDecimal("1250.50"), null, null, null));
		entry.setUnitOfMeasure("Each");
		pricelists.addEntry(new AddEntryRequest(TestServer.admin(), entry));

		// List name, id and currency come from the list, and the price and unit of measure come
		// from the entry.
		ProductPrice[] prices = get(id).getPrices().getProductPrice();
		assertEquals(1, prices.length);
		assertEquals("Test Server Prices", prices[0].getPricelist().getName());
		assertEquals(listId, prices[0].getPricelist().getReference().getId());
		// compareTo checks the value regardless of scale, so 1250.5 would also pass.
		assertEquals(0, new BigDecimal("1250.50").compareTo(prices[0].getPrice().getListPrice()));
		assertEquals("EUR", prices[0].getCurrency());
		assertEquals("Each", prices[0].getUnitOfMeasure());
	}

	@Test
	public void getOfAnUnknownProductIsNotFound() throws Exception {
		// The id is assumed to be absent, and the fault string must name it.
		try {
			get("999999");
			fail("an unknown product was found");
		} catch (ObjectNotFoundFault expected) {
			assertTrue(expected.getFaultString().contains("999999"));
		}
	}
}
