/*
 * Covers creation, search, update, locking, withdrawal and deletion of contracts through the
 * ContractServices port over SOAP. Most tests file a fresh contract with createFiled, read it back
 * through properties() and compare fields. Search results are reduced to name lists by names(), so
 * a whole result is checked as one string. Lines come from boltLine, a single
 * entered_sourcing_line row. Two fixed ids, EXECUTED and LOCKED, stand for contracts these tests
 * do not create but read, amend or are refused against. Each refusal is checked by catching the
 * specific fault type the service must throw.
 */
package com.solmevex.webservices.services.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.ContractLockFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.types.domain.Contract;
import com.solmevex.webservices.types.domain.ContractCategory;
import com.solmevex.webservices.types.domain.ContractDescriptor;
import com.solmevex.webservices.types.domain.ContractProperties;
import com.solmevex.webservices.types.domain.ContractReference;
import com.solmevex.webservices.types.domain.ContractTemplateReference;
import com.solmevex.webservices.types.domain.ContractType;
import com.solmevex.webservices.types.domain.CustomPropertyDescriptor;
import com.solmevex.webservices.types.domain.CustomPropertyValue;
import com.solmevex.webservices.types.domain.DateQueryOperator;
import com.solmevex.webservices.types.domain.DateSearchCriteria;
import com.solmevex.webservices.types.domain.LineCreateData;
import com.solmevex.webservices.types.domain.LineFieldCreateData;
import com.solmevex.webservices.types.domain.LineFieldDefinitionCreateData;
import com.solmevex.webservices.types.domain.LineFieldDefinitionsCreateData;
import com.solmevex.webservices.types.domain.LineFieldsCreateData;
import com.solmevex.webservices.types.domain.LineFieldsCreateDataList;
import com.solmevex.webservices.types.domain.LinesCreateData;
import com.solmevex.webservices.types.domain.NegotiationType;
import com.solmevex.webservices.types.domain.NullDate;
import com.solmevex.webservices.types.domain.NumberQueryOperator;
import com.solmevex.webservices.types.domain.NumberSearchCriteria;
import com.solmevex.webservices.types.domain.PresentationMethod;
import com.solmevex.webservices.types.domain.PrimitiveType;
import com.solmevex.webservices.types.domain.PrimitiveTypeValue;
import com.solmevex.webservices.types.domain.StringQueryOperator;
import com.solmevex.webservices.types.domain.StringSearchCriteria;
import com.solmevex.webservices.types.domain.Uuids;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

public class ContractServicesTest {

	/** The seeded executed contract, and the one another user holds the lock of. */
	private static final String EXECUTED = "9001";
	private static final String LOCKED = "9002";

	private static ContractServices_PortType port() throws Exception {
		return new ContractServices_ServiceLocator().getContractServices(TestServer.url("ContractServices"));
	}

	private static ContractTemplateReference template(String id) {
		return new ContractTemplateReference(id, null);
	}

	private static Date day(String isoDate) {
		// Midnight UTC of the given ISO day.
		return Date.from(java.time.LocalDate.parse(isoDate).atStartOfDay(java.time.ZoneOffset.UTC).toInstant());
	}

	private static String createFiled(String name) throws Exception {
		// Fills every header field that the filed-contract assertions read back: name, template 1,
		// USD, the whole of 2025, the internal organization with contact 11, and external
		// organization 200.
		CreateFiledContractData data = new CreateFiledContractData();
		data.setName(name);
		data.setTemplateReference(template("1"));
		data.setCurrency("USD");
		data.setEffectiveStartDate(day("2025-01-01"));
		data.setEffectiveEndDate(day("2025-12-31"));
		data.setInternalOrganizationId("5a7e3c1b9d2f4e6a8b0c1d2e3f4a5b6c");
		data.setInternalContactId("11");
		data.setExternalOrganizationId("200");
		return port().createFiledContract(new CreateFiledContractRequest(TestServer.admin(), data));
	}

	private static ContractProperties properties(String id) throws Exception {
		return port().getProperties(new GetRequest(TestServer.admin(), new ContractReference(id, null))).getResponseData();
	}

	/**
	 * A null descriptor array gives an empty list, which prints as [].
	 */
	private static List<String> names(ContractDescriptor[] found) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; found != null && i < found.length; i++)
			names.add(found[i].getName());
		return names;
	}

	/**
	 * Runs the search as admin and keeps only the names, in the order the service returns them.
	 */
	private static List<String> search(SearchData data) throws Exception {
		return names(port().search(new SearchRequest(TestServer.admin(), data)).getResponseData().getContractDescriptor());
	}

	/** One line of the template's entered_sourcing_line: a description and a quantity. */
	private static LinesCreateData boltLine() {
		// The description field is named here by its name, unlike the label used in
		// ContractContentServicesTest. Sizes are 50 characters for the text and 10 with 2 digits
		// for the decimal quantity.
		LineFieldDefinitionCreateData description = new LineFieldDefinitionCreateData();
		description.setLineFieldName("description");
		description.setValueType(PrimitiveType.String);
		description.setValueSize(BigInteger.valueOf(50));
		LineFieldDefinitionCreateData quantity = new LineFieldDefinitionCreateData();
		quantity.setLineFieldName("quantity");
		quantity.setValueType(PrimitiveType.Decimal);
		quantity.setValueSize(BigInteger.TEN);
		quantity.setDigits(BigInteger.valueOf(2));
		PrimitiveTypeValue text = new PrimitiveTypeValue();
		text.setStringValue("Steel bolts M8");
		PrimitiveTypeValue number = new PrimitiveTypeValue();
		number.setNumberValue(new BigDecimal("500"));
		// Values are matched to definitions by field name; the text Steel bolts M8 is what the
		// search test finds with bolts.
		LineFieldsCreateData fields = new LineFieldsCreateData(new LineFieldCreateData[] {
				new LineFieldCreateData("description", null, text), new LineFieldCreateData("quantity", null, number) });
		LineCreateData line = new LineCreateData("entered_sourcing_line", null,
				new LineFieldDefinitionsCreateData(new LineFieldDefinitionCreateData[] { description, quantity }),
				new LineFieldsCreateDataList(new LineFieldsCreateData[] { fields }));
		return new LinesCreateData(new LineCreateData[] { line });
	}

	@Test
	public void filedContractIsStoredWithItsTemplateAndParties() throws Exception {
		// A filed contract keeps FILED origin and Draft status with no execution date. Category
		// Buy and class Purchase come from template 1, since createFiled sets neither.
		ContractProperties filed = properties(createFiled("Filed Anchor Chains"));
		assertEquals("Filed Anchor Chains", filed.getName());
		assertEquals(ContractType.FILED, filed.getOrigin());
		assertEquals(ContractCategory.Buy, filed.getCategory());
		assertEquals("Purchase", filed.get_class());
		assertEquals("Draft", filed.getStatus());
		assertEquals("Home Company", filed.getInternalParties().getInternalParty(0).getPartyName());
		assertEquals("Ian Inhouse", filed.getInternalParties().getInternalParty(0).getContactName());
		assertEquals("Northwind Supplies", filed.getExternalParties().getExternalParty(0).getPartyName());
		assertEquals(null, filed.getExecutionDate());
	}

	@Test
	public void authoredContractTakesTheTemplatesLanguageAndLinesAndOpensANegotiationTask() throws Exception {
		CreateAuthoredContractData data = new CreateAuthoredContractData();
		data.setName("Authored Rivet Purchase");
		// The template is given by name instead of by id, so the lookup by template name is
		// exercised.
		data.setTemplateReference(new ContractTemplateReference(null, "Standard Purchase Agreement"));
		data.setEffectiveStartDate(day("2025-03-01"));
		data.setInternalOrganizationId("5a7e3c1b9d2f4e6a8b0c1d2e3f4a5b6c");
		data.setPresentationMethod(PresentationMethod.Email);
		// NegotiationType.value2 reads back as the negotiation type Accept Only, and the Email
		// presentation method reads back as the negotiation status.
		data.setNegotiationType(NegotiationType.value2);
		data.setLines(boltLine());
		CreateAuthResponse created = port().createAuthoredContract(new CreateAuthoredContractRequest(TestServer.admin(), data));
		// Creating an authored contract also opens a task, whose id comes back together with the
		// contract id.
		assertNotNull(created.getTaskId());
		Contract contract = port().get(new GetRequest(TestServer.admin(), new ContractReference(created.getContractId(), null)))
				.getResponseData();
		assertEquals(ContractType.AUTHORED, contract.getOrigin());
		assertEquals("In Negotiation", contract.getStatus());
		assertEquals("Accept Only", contract.getNegotiationType());
		assertEquals("Email", contract.getNegotiationStatus());
		// The template's clauses are copied into the contract: three of them, the first named
		// Delivery.
		assertEquals("Delivery", contract.getClauses().getClause(0).getName());
		assertEquals(3, contract.getClauses().getClause().length);
		assertEquals("entered_sourcing_line", contract.getLines().getLine(0).getName());
	}

	@Test
	public void authoredContractWithLinesOfNoTemplateLineIsRefused() throws Exception {
		CreateAuthoredContractData data = new CreateAuthoredContractData();
		data.setName("Authored Refused Lines");
		// Template 2 defines no entered_sourcing_line, so the SSO variant must refuse the bolt
		// line and name that line definition in its fault.
		data.setTemplateReference(template("2"));
		data.setLines(boltLine());
		try {
			port().createAuthoredContractWithSSO(new CreateAuthoredContractSsoRequest(TestServer.admin(), data));
			fail("a line the template does not define was accepted");
		} catch (AuthoredContractCreationFault expected) {
			assertTrue(expected.getFaultString(), expected.getFaultString().contains("entered_sourcing_line"));
		}
	}

	@Test
	public void valueOfARejectedSourcingFieldDefinitionGetsNoSecondFault() throws Exception {
		// The bolt line gains a third definition and value: a currency field
		// sourcing_item_unit_cost of 4.20, which the fail message says the line definition lacks.
		LinesCreateData lines = boltLine();
		LineFieldDefinitionCreateData unitCost = new LineFieldDefinitionCreateData();
		unitCost.setLineFieldName("sourcing_item_unit_cost");
		unitCost.setValueType(PrimitiveType.Currency);
		unitCost.setValueSize(BigInteger.TEN);
		LineCreateData line = lines.getLine(0);
		line.getLineFieldDefinitions().setLineFieldDefinition(new LineFieldDefinitionCreateData[] {
				line.getLineFieldDefinitions().getLineFieldDefinition(0), line.getLineFieldDefinitions().getLineFieldDefinition(1), unitCost });
		PrimitiveTypeValue cost = new PrimitiveTypeValue();
		cost.setCurrencyValue(new BigDecimal("4.20"));
		LineFieldsCreateData fields = line.getLineFieldsList().getLineFieldsList(0);
		fields.setLineField(new LineFieldCreateData[] { fields.getLineField(0), fields.getLineField(1),
				new LineFieldCreateData("sourcing_item_unit_cost", null, cost) });
		CreateAuthoredContractData data = new CreateAuthoredContractData();
		data.setName("Authored Unit Cost Lines");
		data.setTemplateReference(template("1"));
		data.setLines(lines);
		try {
			port().createAuthoredContract(new CreateAuthoredContractRequest(TestServer.admin(), data));
			fail("a line field the line definition lacks was accepted");
		} catch (AuthoredContractCreationFault expected) {
			assertTrue(expected.getFaultString(), expected.getFaultString().contains("supplier_unit_price"));
			assertFalse(expected.getFaultString(), expected.getFaultString().contains(" line 1 "));
		}
	}

	@Test
	public void quoteIsCreatedFromAQuoteTemplate() throws Exception {
		CreateQuoteData data = new CreateQuoteData();
		data.setName("Quote for Sprockets");
		// Template 3 gives a quote of category Sell, although no category is set on the data.
		data.setTemplateReference(template("3"));
		ContractProperties quote = properties(port().createQuote(new CreateQuoteRequest(TestServer.admin(), data)));
		assertEquals(ContractType.QUOTE, quote.getOrigin());
		assertEquals(ContractCategory.Sell, quote.getCategory());
	}

	@Test
	public void contractWithoutACategoryIsRefusedSoThatEveryStoredContractCanBeRead() throws Exception {
		// Neither data object sets a template or a category, so both creations must fail with a
		// fault that mentions the category. With category Other and still no template, the filed
		// contract is stored and reads back as Other.
		CreateFiledContractData filed = new CreateFiledContractData();
		filed.setName("Filed Without Category");
		CreateQuoteData quote = new CreateQuoteData();
		quote.setName("Quote Without Category");
		try {
			port().createFiledContract(new CreateFiledContractRequest(TestServer.admin(), filed));
			fail("a filed contract without a category was stored");
		} catch (DataValidationFault expected) {
			assertTrue(expected.getFaultString(), expected.getFaultString().contains("category"));
		}
		try {
			port().createQuote(new CreateQuoteRequest(TestServer.admin(), quote));
			fail("a quote without a category was stored");
		} catch (DataValidationFault expected) {
			assertTrue(expected.getFaultString(), expected.getFaultString().contains("category"));
		}
		filed.setCategory(ContractCategory.Other);
		assertEquals(ContractCategory.Other, properties(port().createFiledContract(
				new CreateFiledContractRequest(TestServer.admin(), filed))).getCategory());
	}

	@Test
	public void amendmentFromATemplateNotMeantForAmendmentsIsRefused() throws Exception {
		// Template 3 is for quotes only; the refusal text must mention Sales Quote.
		CreateAmendmentData amendment = new CreateAmendmentData(template("3"), EXECUTED);
		amendment.setName("Supply Amendment From A Quote Template");
		try {
			port().createAmendment(new CreateAmendmentRequest(TestServer.admin(), amendment));
			fail("an amendment was made from a template for quotes only");
		} catch (DataValidationFault expected) {
			assertTrue(expected.getFaultString(), expected.getFaultString().contains("Sales Quote"));
		}
	}

	@Test
	public void amendmentsAmendAnExecutedContractOnly() throws Exception {
		CreateAmendmentData amendment = new CreateAmendmentData(template("1"), EXECUTED);
		amendment.setName("Supply Amendment Alpha");
		// An authored amendment of EXECUTED takes over that contract's external party, which is
		// checked by its name.
		ContractProperties authored = properties(port().createAmendment(new CreateAmendmentRequest(TestServer.admin(), amendment)));
		assertEquals(ContractType.AMENDMENT, authored.getOrigin());
		assertEquals("Northwind Supplies", authored.getExternalParties().getExternalParty(0).getPartyName());
		CreateFiledAmendmentContractData filed = new CreateFiledAmendmentContractData();
		filed.setName("Supply Filed Amendment Beta");
		filed.setContractId(EXECUTED);
		// A filed amendment needs only a name and the amended contract, and is stored with the
		// FILED_AMENDMENT origin.
		assertEquals(ContractType.FILED_AMENDMENT, properties(port().createFiledAmendmentContract(
				new CreateFiledAmendmentContractRequest(TestServer.admin(), filed))).getOrigin());
		try {
			// A freshly filed contract is still Draft, so amending it is refused as invalid data.
			filed.setContractId(createFiled("Filed Not Yet Executed"));
			port().createFiledAmendmentContract(new CreateFiledAmendmentContractRequest(TestServer.admin(), filed));
			fail("a contract that is not executed was amended");
		} catch (DataValidationFault expected) {
		}
	}

	@Test
	public void bulkLoadFilesEachRowAndReportsTheRefusedOnes() throws Exception {
		// CSV with a header row, so the data rows are rows 2 and 3. Row 3 has the unknown class
		// Gardening and an empty external organization id. It is reported by its row number while
		// row 2 is still filed, so one bad row does not stop the load.
		String file = "name,class,category,currency,external-organization-id\n"
				+ "Bulk Hose Supply,Purchase,Buy,USD,200\n"
				+ "Bulk Unknown Class,Gardening,Buy,USD,\n";
		CreateBulkResponse loaded = port().bulkLoadContract(new BulkLoadContractRequest(TestServer.admin(),
				new BulkLoadContractData("contracts.csv", file.getBytes(StandardCharsets.UTF_8))));
		assertEquals(1, loaded.getContractId().length);
		assertEquals("Bulk Hose Supply", properties(loaded.getContractId(0)).getName());
		assertEquals(1, loaded.getFaultMessage().length);
		assertTrue(loaded.getFaultMessage(0), loaded.getFaultMessage(0).startsWith("Row 3"));
	}

	@Test
	public void searchFindsContractsByNameAndOrigin() throws Exception {
		createFiled("Filed Kestrel Cables");
		CreateQuoteData quote = new CreateQuoteData();
		quote.setName("Quote Kestrel Cables");
		quote.setTemplateReference(template("3"));
		port().createQuote(new CreateQuoteRequest(TestServer.admin(), quote));
		SearchData data = new SearchData();
		// Contains with lower-case kestrel matches names with Kestrel, so the match ignores case;
		// the expected list puts the filed contract before the quote.
		data.setContractName(new StringSearchCriteria(StringQueryOperator.Contains, "kestrel"));
		assertEquals("[Filed Kestrel Cables, Quote Kestrel Cables]",
				names(port().search(new SearchRequest(TestServer.admin(), data)).getResponseData().getContractDescriptor()).toString());
		// Adding the origin criterion narrows the same search to the quote.
		data.setContractOrigin(ContractType.QUOTE);
		assertEquals("[Quote Kestrel Cables]",
				names(port().search(new SearchRequest(TestServer.admin(), data)).getResponseData().getContractDescriptor()).toString());
	}

	@Test
	public void searchAppliesPartyTermLineCustomPropertyFolderQuoteAndTotalCriteria() throws Exception {
		String cables = createFiled("Filed Osprey Cables");
		PrimitiveTypeValue sixty = new PrimitiveTypeValue();
		sixty.setNumberValue(new BigDecimal("60"));
		// The cables contract gets a Payment Days term of 60, the bolt line and cost_center
		// CC-OSPREY, which are the values the criteria below look for.
		port().addTerm(new AddTermRequest(TestServer.admin(), new AddTermData(cables, "Payment Days", sixty)));
		port().addLines(new AddLinesRequest(TestServer.admin(), new AddLinesData(cables, boltLine())));
		port().updateCustomProperty(new UpdateCustomPropertyRequest(TestServer.admin(),
				new UpdateCustomPropertyData(cables, "cost_center", new CustomPropertyValue("CC-OSPREY", null, null))));
		// A second match for the keyword, with only a name and a category, so it has no parties,
		// terms, lines or custom property; each criterion below must drop it.
		CreateFiledContractData loose = new CreateFiledContractData();
		loose.setName("Filed Osprey Without Parties");
		loose.setCategory(ContractCategory.Buy);
		port().createFiledContract(new CreateFiledContractRequest(TestServer.admin(), loose));
		StringSearchCriteria northwind = new StringSearchCriteria(StringQueryOperator.Contains, "Northwind");
		NumberSearchCriteria equals60 = new NumberSearchCriteria(NumberQueryOperator.Equals, new BigDecimal("60"), null);
		StringSearchCriteria bolts = new StringSearchCriteria(StringQueryOperator.Contains, "bolts");
		// Lower-case cc-osprey with Equals is expected to match CC-OSPREY.
		StringSearchCriteria costCenter = new StringSearchCriteria(StringQueryOperator.Equals, "cc-osprey");
		// Six searches, each with the keyword osprey plus one more criterion. The first is run
		// once with the keyword alone, to show that both contracts match before the company
		// criterion is added.
		SearchData[] onlyCables = new SearchData[6];
		for (int i = 0; i < onlyCables.length; i++) {
			onlyCables[i] = new SearchData();
			onlyCables[i].setKeyword("osprey");
		}
		assertEquals("[Filed Osprey Cables, Filed Osprey Without Parties]", search(onlyCables[0]).toString());
		onlyCables[0].setCompanyName(northwind);
		onlyCables[1].setInternalContactLastName(new StringSearchCriteria(StringQueryOperator.Equals, "Inhouse"));
		onlyCables[2].setTerms(new TermsSearchData(new TermSearchData[] { new TermSearchData("Payment Days", null, equals60, null) }));
		onlyCables[3].setLineFields(new LineFieldsSearchData(new LineSearchData[] { new LineSearchData("description", bolts, null, null) }));
		onlyCables[4].setCustomProperties(new CustomPropertiesSearchData(
				new CustomPropertySearchData[] { new CustomPropertySearchData("cost_center", costCenter, null, null) }));
		// The sixth search combines shared folder value3 and a cumulative total at or below zero
		// with the company criterion; the cables contract has to pass all three.
		onlyCables[5].setSharedContractFolder(SharedFolderStringValue.value3);
		onlyCables[5].setCumulativeContractTotal(new NumberSearchCriteria(NumberQueryOperator.At_Or_Below, BigDecimal.ZERO, null));
		onlyCables[5].setCompanyName(northwind);
		for (SearchData data : onlyCables)
			assertEquals("[Filed Osprey Cables]", search(data).toString());
		// Each criterion here must, on its own, drop both osprey contracts: shared folder value2,
		// a quote start date on or after 1 January 2000 (month 0 of GregorianCalendar), and a
		// total above zero. Each is cleared before the next is set, so they are tested one at a
		// time.
		SearchData none = new SearchData();
		none.setKeyword("osprey");
		none.setSharedContractFolder(SharedFolderStringValue.value2);
		assertEquals("[]", search(none).toString());
		none.setSharedContractFolder(null);
		none.setQuoteStartDate(new DateSearchCriteria(DateQueryOperator.On_Or_After, new java.util.GregorianCalendar(2000, 0, 1), null));
		assertEquals("[]", search(none).toString());
		none.setQuoteStartDate(null);
		none.setCumulativeContractTotal(new NumberSearchCriteria(NumberQueryOperator.Above, BigDecimal.ZERO, null));
		assertEquals("[]", search(none).toString());
	}

	@Test
	public void getOfAnUnknownContractIsNotFound() throws Exception {
		try {
			// An id that no contract has is answered with ObjectNotFoundFault rather than an empty
			// result.
			port().get(new GetRequest(TestServer.admin(), new ContractReference("424242", null)));
			fail("an unknown contract was read");
		} catch (ObjectNotFoundFault expected) {
		}
	}

	@Test
	public void updatePropertiesChangesWhatIsGivenAndKeepsTheRest() throws Exception {
		String id = createFiled("Filed Header Before");
		UpdatePropertiesData data = new UpdatePropertiesData();
		data.setContractId(id);
		data.setName("Filed Header After");
		data.setRegion("North");
		// Only the name and region are set; the currency and start date keep their created values,
		// and the revision becomes 2.
		port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), data));
		ContractProperties updated = properties(id);
		assertEquals("Filed Header After", updated.getName());
		assertEquals("North", updated.getRegion());
		assertEquals("USD", updated.getCurrency());
		assertNotNull(updated.getEffectiveStartDate());
		assertEquals(BigInteger.valueOf(2), updated.getRevision());
	}

	@Test
	public void updatePropertiesRefusesAnEndBeforeTheStart() throws Exception {
		UpdatePropertiesData data = new UpdatePropertiesData();
		data.setContractId(createFiled("Filed Reversed Dates"));
		// NullDate wraps the dates of an update; a June start with a January end must fail with
		// InvalidDateRangeFault.
		data.setEffectiveStartDate(new NullDate(day("2025-06-01")));
		data.setEffectiveEndDate(new NullDate(day("2025-01-01")));
		try {
			port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), data));
			fail("an end before the start was stored");
		} catch (InvalidDateRangeFault expected) {
		}
	}

	@Test
	public void updatePropertiesRefusesAnUnknownContractClass() throws Exception {
		UpdatePropertiesData data = new UpdatePropertiesData();
		data.setContractId(createFiled("Filed Unknown Class"));
		data.set_class("Nope Class");
		try {
			port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), data));
			fail("an unknown contract class was stored");
		} catch (DataValidationFault expected) {
		}
		// The refused update leaves the class as created, Purchase.
		assertEquals("Purchase", properties(data.getContractId()).get_class());
	}

	@Test
	public void contractLockedByAnotherUserCannotBeChanged() throws Exception {
		UpdatePropertiesData data = new UpdatePropertiesData();
		data.setContractId(LOCKED);
		data.setName("Not While Locked");
		// Both a property update and a substatus change are refused with ContractLockFault, even
		// for the admin login.
		try {
			port().updateProperties(new UpdatePropertiesRequest(TestServer.admin(), data));
			fail("a locked contract was changed");
		} catch (ContractLockFault expected) {
		}
		try {
			port().updateSubstatus(new UpdateSubstatusRequest(TestServer.admin(), new UpdateSubstatusData(LOCKED, "On Hold")));
			fail("the substatus of a locked contract was changed");
		} catch (ContractLockFault expected) {
		}
	}

	@Test
	public void substatusMustBeAValueOfTheSubstatusList() throws Exception {
		String id = createFiled("Filed Substatus");
		// under legal review is accepted in lower case. Asleep is not a value of the substatus
		// list and is answered as not found, not as invalid data.
		port().updateSubstatus(new UpdateSubstatusRequest(TestServer.admin(), new UpdateSubstatusData(id, "under legal review")));
		assertEquals("under legal review", properties(id).getSubstatus());
		try {
			port().updateSubstatus(new UpdateSubstatusRequest(TestServer.admin(), new UpdateSubstatusData(id, "Asleep")));
			fail("an unknown substatus was stored");
		} catch (ObjectNotFoundFault expected) {
		}
	}

	@Test
	public void updateCustomPropertySetsTheContractsValue() throws Exception {
		String id = createFiled("Filed Cost Center");
		port().updateCustomProperty(new UpdateCustomPropertyRequest(TestServer.admin(),
				new UpdateCustomPropertyData(id, "cost_center", new CustomPropertyValue("CC-7", null, null))));
		CustomPropertyDescriptor[] values = port().get(new GetRequest(TestServer.admin(), new ContractReference(id, null)))
				.getResponseData().getCustomProperties().getCustomProperty();
		// Once set, cost_center is the contract's first custom property.
		assertEquals("cost_center", values[0].getReference().getName());
		assertEquals("CC-7", values[0].getValue().getStringValue());
	}

	@Test
	public void withdrawnContractCannotBeWithdrawnAgain() throws Exception {
		String id = createFiled("Filed To Withdraw");
		// Withdrawal takes a reason, which may be null; a second withdrawal of the Withdrawn
		// contract is refused as invalid data.
		port().withdrawContract(new WithdrawContractRequest(TestServer.admin(), new WithdrawContractData(id, "No longer needed")));
		assertEquals("Withdrawn", properties(id).getStatus());
		try {
			port().withdrawContract(new WithdrawContractRequest(TestServer.admin(), new WithdrawContractData(id, null)));
			fail("a withdrawn contract was withdrawn again");
		} catch (DataValidationFault expected) {
		}
	}

	@Test
	public void deleteContractsDeletesWhatItMayAndReportsTheRest() throws Exception {
		String id = createFiled("Filed To Delete");
		// Deletion is per contract: the new draft is deleted and listed, while EXECUTED is refused
		// and reported in a fault message that starts with its id and a colon.
		DeleteContractsResponse deleted = port().deleteContracts(
				new DeleteContractsRequest(TestServer.admin(), new Uuids(new String[] { id, EXECUTED })));
		assertEquals(Arrays.asList(id), Arrays.asList(deleted.getContractId()));
		assertTrue(deleted.getFaultMessage(0), deleted.getFaultMessage(0).startsWith(EXECUTED + ":"));
		String kept = createFiled("Filed Reader May Not Delete");
		// A reader's delete throws no fault; the response lists no deleted id (null), and the
		// contract still reads back.
		deleted = port().deleteContracts(new DeleteContractsRequest(TestServer.login("reader", "reader123"),
				new Uuids(new String[] { kept })));
		assertEquals(null, deleted.getContractId());
		assertEquals("Filed Reader May Not Delete", properties(kept).getName());
	}

	@Test
	public void unknownTemplateIsRefused() throws Exception {
		CreateFiledContractData data = new CreateFiledContractData();
		data.setName("Filed With Missing Template");
		// An unknown template name is refused as invalid data, and the fault quotes the name.
		data.setTemplateReference(new ContractTemplateReference(null, "No Such Template"));
		try {
			port().createFiledContract(new CreateFiledContractRequest(TestServer.admin(), data));
			fail("a contract was filed with a template nobody has");
		} catch (DataValidationFault expected) {
			assertTrue(expected.getFaultString(), expected.getFaultString().contains("No Such Template"));
		}
	}

	@Test
	public void userWithoutThePermissionCannotCreateContracts() throws Exception {
		// The data lacks a category, which would be refused as invalid data, yet the expected
		// fault is AuthorizationFault, so the permission check comes before validation.
		CreateFiledContractData data = new CreateFiledContractData();
		data.setName("Filed By Reader");
		try {
			port().createFiledContract(new CreateFiledContractRequest(TestServer.login("reader", "reader123"), data));
			fail("a user without the permission filed a contract");
		} catch (AuthorizationFault expected) {
		}
	}
}
