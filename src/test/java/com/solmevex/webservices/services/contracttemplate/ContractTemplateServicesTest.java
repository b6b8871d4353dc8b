/*
 * Checks the contract template search service against templates seeded on the test server. Each
 * test fills a SearchData with only the criteria under test and sends it as the admin login
 * through a stub from port(). names() reduces the returned descriptors to their names, so a whole
 * result and its order can be compared as one string. The tests cover filtering by category and
 * name suffix, paging with a total count, and the variant that also returns each template's line
 * types.
 */
package com.solmevex.webservices.services.contracttemplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.types.domain.ContractCategory;
import com.solmevex.webservices.types.domain.ContractTemplateDescriptor;
import com.solmevex.webservices.types.domain.ContractTemplateDescriptorWithLineDefinitions;
import com.solmevex.webservices.types.domain.ContractTemplateDescriptors;
import com.solmevex.webservices.types.domain.ContractTemplateSortType;
import com.solmevex.webservices.types.domain.ContractType;
import com.solmevex.webservices.types.domain.LineTypeInfo;
import com.solmevex.webservices.types.domain.StringQueryOperator;
import com.solmevex.webservices.types.domain.StringSearchCriteria;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ContractTemplateServicesTest {

	private static ContractTemplateServices_PortType port() throws Exception {
		return new ContractTemplateServices_ServiceLocator().getContractTemplateServices(TestServer.url("ContractTemplateServices"));
	}

	/**
	 * Also receives the line-definition descriptor arrays, which compiles only because that type
	 * is a subtype and Java arrays are covariant; a null array gives an empty list.
	 */
	private static List<String> names(ContractTemplateDescriptor[] found) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; found != null && i < found.length; i++)
			names.add(found[i].getName());
		return names;
	}

	@Test
	public void searchAnswersFromTheSeededTemplates() throws Exception {
		SearchData data = new SearchData();
		data.setContractCategory(ContractCategory.Buy);
		// The lower-case "agreement" is expected to match names ending in "Agreement", so the
		// suffix match must ignore case.
		data.setName(new StringSearchCriteria(StringQueryOperator.Ends_With, "agreement"));
		ContractTemplateDescriptor[] found = port().search(new SearchRequest(TestServer.admin(), data))
				.getResponseData().getContractTemplateDescriptor();
		// Comparing List.toString checks both the members and their order, which is why found[1]
		// below is the purchase agreement.
		assertEquals("[Master Services Agreement, Standard Purchase Agreement]", names(found).toString());
		assertEquals("Purchase", found[1].getContractClass());
		assertEquals("ACTIVE", found[1].getTemplateStatus());
		assertEquals(Arrays.asList(ContractType.AUTHORED, ContractType.FILED, ContractType.AMENDMENT),
				Arrays.asList(found[1].getSuitableFor()));
	}

	@Test
	public void pageSmallerThanTheTotalHoldsOnlyItsRows() throws Exception {
		SearchData data = new SearchData();
		data.setSortBy(ContractTemplateSortType.Name);
		// The five seeded names sort as Master, Mutual, Reseller, Sales Quote, Standard, and start
		// index 1 with page size 2 should return Mutual and Reseller, so the index counts from
		// zero.
		data.setStartIndex(BigInteger.ONE);
		data.setPageSize(BigInteger.valueOf(2));
		ContractTemplateDescriptors page = port().search(new SearchRequest(TestServer.admin(), data)).getResponseData();
		// The total counts every match, not only the rows in the page.
		assertEquals(BigInteger.valueOf(5), page.getTotal());
		assertEquals(BigInteger.ONE, page.getStartIndex());
		assertEquals("[Mutual Non-Disclosure Agreement, Reseller Agreement]", names(page.getContractTemplateDescriptor()).toString());
	}

	@Test
	public void searchWithLineDefinitionsAddsEachTemplatesLineTypes() throws Exception {
		SearchData data = new SearchData();
		data.setContractCategory(ContractCategory.Sell);
		ContractTemplateDescriptorWithLineDefinitions[] found = port()
				.searchWithLineDefinitions(new SearchRequestWithLineDefinitions(TestServer.admin(), data))
				.getResponseData().getContractTemplateDescriptorWithLineDefinitions();
		assertEquals("[Reseller Agreement, Sales Quote]", names(found).toString());
		// A template without line types comes back with a null array rather than an empty one.
		assertNull(found[0].getLineTypeInfo());
		LineTypeInfo[] lines = found[1].getLineTypeInfo();
		assertEquals(2, lines.length);
		assertEquals("entered_sales_sourcing_ln", lines[0].getLineTypeName());
		assertEquals(true, lines[0].isIntegration());
		assertEquals("entered_sourcing_line", lines[1].getLineTypeName());
		assertEquals(false, lines[1].isIntegration());
	}
}
