/*
 * Tests the term definition web service. Terms are created as list-of-values terms, read back by
 * name, id or label, and searched. Their value lists are added to, deleted from and read page by
 * page. The text and number helpers each fill one slot of a PrimitiveTypeValue. The values helper
 * turns answered values back into plain strings, so lists compare via toString. Tests that create
 * a term use a new name. The rest rely on the seeded terms Payment Days, Notice Period and
 * Governing Law, and on seeded term "1".
 */
package com.solmevex.webservices.services.termdefinition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.types.domain.EntryType;
import com.solmevex.webservices.types.domain.LovTermTypeValue;
import com.solmevex.webservices.types.domain.LovTermTypeValueWithFaultMessage;
import com.solmevex.webservices.types.domain.LovTermTypeValues;
import com.solmevex.webservices.types.domain.PrimitiveTypeValue;
import com.solmevex.webservices.types.domain.StringQueryOperator;
import com.solmevex.webservices.types.domain.StringSearchCriteria;
import com.solmevex.webservices.types.domain.TermDataType;
import com.solmevex.webservices.types.domain.TermDefLovWithFaultMessage;
import com.solmevex.webservices.types.domain.TermDefLovs;
import com.solmevex.webservices.types.domain.TermDefinition;
import com.solmevex.webservices.types.domain.TermDefinitionDescriptor;
import com.solmevex.webservices.types.domain.TermDefinitionLabel;
import com.solmevex.webservices.types.domain.TermDefinitionReference;
import com.solmevex.webservices.types.domain.TermMandatory;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TermDefinitionServicesTest {

	private static TermDefinitionServices_PortType port() throws Exception {
		return new TermDefinitionServices_ServiceLocator().getTermDefinitionServices(TestServer.url("TermDefinitionServices"));
	}

	private static PrimitiveTypeValue text(String text) {
		// Only the first slot, the text, is filled.
		return new PrimitiveTypeValue(text, null, null, null, null);
	}

	private static PrimitiveTypeValue number(String number) {
		// Only the second slot is filled. A malformed string makes the BigDecimal constructor
		// throw NumberFormatException.
		return new PrimitiveTypeValue(null, new BigDecimal(number), null, null, null);
	}

	private static String create(String name, TermDataType type, PrimitiveTypeValue... values) throws Exception {
		// The label is the name plus " label", and the entry type is always ListOfValues. An empty
		// values list is allowed, as duplicateNameIsRefused passes none.
		return port().create(new CreateRequest(TestServer.admin(), new CreateData(name, name + " label", type,
				EntryType.ListOfValues, new TermDefLovs(values)))).getId();
	}

	private static TermDefinition get(String name, String id) throws Exception {
		// The reference takes a name, an id or both. The tests pass one and leave the other null.
		return port().get(new GetRequest(TestServer.admin(), new TermDefinitionReference(name, id))).getResponseData();
	}

	/** The values as text: a text as is, a number without trailing zeros. */
	private static List<String> values(LovTermTypeValues values) {
		List<String> texts = new ArrayList<String>();
		// A null array gives an empty list.
		LovTermTypeValue[] found = values.getLovTermTypeValue();
		for (int i = 0; found != null && i < found.length; i++) {
			PrimitiveTypeValue value = found[i].getValue();
			// A value without text is taken to hold a number.
			texts.add(value.getStringValue() != null ? value.getStringValue()
					: value.getNumberValue().stripTrailingZeros().toPlainString());
		}
		return texts;
	}

	private static GetLovsResponse page(String termId, int number, int size) throws Exception {
		// The page number counts from 1 and size is values per page. Page 2 of size 2 over three
		// values holds only the third, "30".
		return port().getLovs(new GetLovsRequest(TestServer.admin(), new GetLovsData(termId, number, size)));
	}

	@Test
	public void createdTermComesBackFromGetByNameOrIdWithItsValues() throws Exception {
		String id = create("Warranty Months", TermDataType.Numeric, number("12"), number("24"));
		// The name is looked up in lower case yet finds "Warranty Months", so name matching
		// ignores case.
		TermDefinition byName = get("warranty months", null);
		assertEquals(id, byName.getReference().getId());
		assertEquals("Warranty Months label", byName.getLabel());
		assertEquals(TermDataType.Numeric, byName.getDataType());
		// Create sends no mandatory setting, and None comes back.
		assertEquals(TermMandatory.None, byName.getMandatory());
		assertEquals("[12, 24]", values(byName.getValues()).toString());
		assertEquals("Warranty Months", get(null, id).getReference().getName());
	}

	@Test
	public void getByLabelAnswersTheTermWithItsValues() throws Exception {
		// The label "Days to Pay" finds the seeded term named Payment Days.
		TermDefinition term = port().getByLabel(new GetBylabelRequest(TestServer.admin(),
				new TermDefinitionLabel("Days to Pay"))).getResponseData();
		assertEquals("Payment Days", term.getReference().getName());
		assertEquals(EntryType.ListOfValues, term.getEntryType());
		assertEquals(TermMandatory.Execute, term.getMandatory());
		assertTrue(values(term.getValues()).containsAll(java.util.Arrays.asList("30", "60")));
	}

	@Test
	public void searchFindsTermsByNameAndLabel() throws Exception {
		// Both criteria apply together, so only Notice Period is expected to match.
		TermDefinitionDescriptor[] found = port().search(new SearchRequest(TestServer.admin(), new SearchData(
				new StringSearchCriteria(StringQueryOperator.Contains, "o"),
				new StringSearchCriteria(StringQueryOperator.Starts_With, "notice")))).getResponseData()
				.getTermDefinitionDescriptor();
		assertEquals(1, found.length);
		assertEquals("Notice Period", found[0].getReference().getName());
		assertTrue(found[0].isIsFixed());
	}

	@Test
	public void addLovsAnswersValidAndInvalidValues() throws Exception {
		String id = create("Delivery Terms", TermDataType.Text, text("FOB"));
		AddLovsResponseData answer = port().addLovs(new AddLovsRequest(TestServer.admin(), new AddLovsData(id,
				new TermDefLovs(new PrimitiveTypeValue[] {text("CIF"), text("fob"), number("3")})))).getResponseData();
		assertEquals("CIF", answer.getValidLov().getLov()[0].getStringValue());
		TermDefLovWithFaultMessage[] invalid = answer.getInvalidLov().getLovWithFaultMessage();
		// The two invalid values come back in request order, each with its own message.
		assertEquals(2, invalid.length);
		assertTrue(invalid[0].getFaultMessage().startsWith("Duplicate value found"));
		assertEquals(new BigDecimal("3"), invalid[1].getLov().getNumberValue());
		assertTrue(invalid[1].getFaultMessage(), invalid[1].getFaultMessage().endsWith("data type of the term: Text"));
		// Only CIF was stored, placed after the existing FOB.
		assertEquals("[FOB, CIF]", values(get(null, id).getValues()).toString());
	}

	@Test
	public void deleteLovsRemovesValuesByIdOrValue() throws Exception {
		String id = create("Shipping Method", TermDataType.Text, text("Air"), text("Sea"), text("Rail"));
		// The generated id of the first value, Air, is read so that it can be deleted by id.
		String air = get(null, id).getValues().getLovTermTypeValue()[0].getId();
		// The three entries are Air by id, "sea" by value in lower case, and "Road", which the
		// term does not hold.
		DeleteLovsResponseData answer = port().deleteLovs(new DeleteLovsRequest(TestServer.admin(),
				new DeleteLovsData(id, new LovTermTypeValues(new LovTermTypeValue[] {
						new LovTermTypeValue(air, null), new LovTermTypeValue(null, text("sea")),
						new LovTermTypeValue(null, text("Road")) })))).getResponseData();
		// The valid list answers the stored values, so Sea comes back in its stored case rather
		// than as "sea" was sent.
		assertEquals("[Air, Sea]", values(answer.getValidLov()).toString());
		LovTermTypeValueWithFaultMessage[] invalid = answer.getInvalidLov().getLovTermTypeValueWithFaultMessage();
		assertEquals("Road", invalid[0].getValue().getStringValue());
		assertTrue(invalid[0].getFaultMessage().startsWith("The term has no such value"));
		// Only Rail remains stored.
		assertEquals("[Rail]", values(get(null, id).getValues()).toString());
	}

	@Test
	public void getLovsAnswersOnePageAtATime() throws Exception {
		String id = create("Review Cycle Days", TermDataType.Numeric, number("7"), number("14"), number("30"));
		GetLovsResponse second = page(id, 2, 2);
		// The total counts every value of the term, not just those on the page.
		assertEquals(3, second.getTotal());
		assertEquals("[30]", values(second.getResponseData()).toString());
	}

	@Test
	public void pagePastTheEndIsRefused() throws Exception {
		try {
			// Page 3 of size 2 would start at the fifth value, past the three that term "1" holds.
			// Page 2 would still answer the third value.
			page("1", 3, 2);
			fail("a page past the end of a list of three values was answered");
		} catch (DataValidationFault expected) {
			assertTrue(expected.getFaultString(), expected.getFaultString().startsWith("There is no page 3"));
		}
	}

	@Test
	public void duplicateNameIsRefused() throws Exception {
		try {
			// The upper-case name clashes with the seeded Governing Law. The fault text echoes the
			// name as it was sent.
			create("GOVERNING LAW", TermDataType.Text);
			fail("a second term named Governing Law was created");
		} catch (DuplicateNameFault expected) {
			assertTrue(expected.getFaultString(), expected.getFaultString().contains("GOVERNING LAW"));
		}
	}

	@Test
	public void unknownTermIsNotFound() throws Exception {
		try {
			get("No Such Term", null);
			fail("an unknown term was found");
		} catch (ObjectNotFoundFault expected) {
		}
		try {
			// The fault text for an unknown id ends with that id.
			page("999", 1, 10);
			fail("the values of an unknown term were answered");
		} catch (ObjectNotFoundFault expected) {
			assertTrue(expected.getFaultString().endsWith("999"));
		}
	}

	@Test
	public void externalUserIsRefused() throws Exception {
		try {
			// Calls the port directly because the get helper always signs in as admin. Here the
			// caller is the external user eve.
			port().get(new GetRequest(TestServer.login("eve", "eve123"), new TermDefinitionReference("Payment Days", null)));
			fail("an external user read a term definition");
		} catch (AuthorizationFault expected) {
			assertFalse(expected.getFaultString().isEmpty());
		}
	}
}
