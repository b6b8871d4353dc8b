/*
 * Drives the interview instance web service as the administrator by building answer steps by hand.
 * Valid answers must create an instance that search and get return, while a bad name, template,
 * party or contract number must raise DataValidationFault. The step helpers fill a named Step with
 * simple, line, party or complex input controls, and create wraps those steps into one request
 * against a template. One test reads the stored step rows straight through DataStore to check that
 * the answers of one creation do not leak into the next.
 */
package com.solmevex.webservices.services.interviewinstance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.types.domain.AttrName;
import com.solmevex.webservices.types.domain.AttrValueObject;
import com.solmevex.webservices.types.domain.AttrValuePair;
import com.solmevex.webservices.types.domain.ComplexInputControl;
import com.solmevex.webservices.types.domain.DataDefinitionValue;
import com.solmevex.webservices.types.domain.InterviewInstance;
import com.solmevex.webservices.types.domain.LineInputControl;
import com.solmevex.webservices.types.domain.LineInstance;
import com.solmevex.webservices.types.domain.PartyInputControl;
import com.solmevex.webservices.types.domain.PartyObject;
import com.solmevex.webservices.types.domain.PartyType;
import com.solmevex.webservices.types.domain.PrimitiveTypeValue;
import com.solmevex.webservices.types.domain.SimpleInputControl;
import com.solmevex.webservices.types.domain.Step;
import com.solmevex.webservices.types.domain.StringQueryOperator;
import com.solmevex.webservices.types.domain.StringSearchCriteria;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class InterviewInstanceServicesTest {

	/**
	 * Builds a new proxy for the endpoint on each call.
	 */
	private static InterviewInstanceServices_PortType port() throws Exception {
		return new InterviewInstanceServices_ServiceLocator().getInterviewInstanceServices(TestServer.url("InterviewInstanceServices"));
	}

	/**
	 * Only the string field is set; the value's other fields keep their defaults.
	 */
	private static PrimitiveTypeValue text(String value) {
		PrimitiveTypeValue v = new PrimitiveTypeValue();
		v.setStringValue(value);
		return v;
	}

	/**
	 * The general step answers requester and governing law. The requester text is what a later
	 * test searches for to spot leaked answers.
	 */
	private static Step general(String requester) {
		Step step = new Step();
		step.setName("general");
		step.setSimpleInputControls(new SimpleInputControl[] { new SimpleInputControl("requester", text(requester)),
				new SimpleInputControl("governing_law", text("Delaware")) });
		return step;
	}

	private static Step lines() {
		PrimitiveTypeValue quantity = new PrimitiveTypeValue();
		quantity.setNumberValue(new BigDecimal("3"));
		// Builds a single line holding a text description and a quantity of 3, stored as a number
		// value rather than as text.
		LineInstance line = new LineInstance(new DataDefinitionValue[] { new DataDefinitionValue("description", text("Cleaning")),
				new DataDefinitionValue("quantity", quantity) });
		Step step = new Step();
		step.setName("lines");
		step.setLineInputControls(new LineInputControl[] { new LineInputControl("service_lines", new LineInstance[] { line }) });
		return step;
	}

	private static String create(String name, String template, Step... steps) throws Exception {
		// The label and description are derived from the name, and the call returns the new
		// instance's id.
		InterviewInstanceData data = new InterviewInstanceData(name, "Label of " + name, "Made by a test", template, steps);
		return port().createInterviewInstance(new CreateInterviewInstanceRequest(TestServer.admin(), data));
	}

	private static void assertRefused(String name, String template, Step... steps) throws Exception {
		// Only DataValidationFault counts as a refusal; any other exception escapes and fails the
		// test.
		try {
			create(name, template, steps);
			fail("the instance was created");
		} catch (DataValidationFault expected) {
		}
	}

	@Test
	public void createdInstanceIsFoundBySearchAndGet() throws Exception {
		String id = create("IvAlpha", "service_request", general("ann"));
		// The lower-case prefix ivalp matches IvAlpha, so search ignores case. Exactly one hit
		// also means that no other instance starts with that prefix.
		InterviewInstance[] found = port().search(new SearchRequest(TestServer.admin(),
				new SearchData(new StringSearchCriteria(StringQueryOperator.Starts_With, "ivalp")))).getResponseData().getInterviewInstance();
		assertEquals(1, found.length);
		assertEquals(id, found[0].getId());
		InterviewInstance got = port().get(new GetRequest(TestServer.admin(), id)).getResponseData();
		// The name comes back lower-cased, unlike the mixed-case name that was sent.
		assertEquals("ivalpha", got.getName());
		assertEquals(id, got.getId());
	}

	@Test
	public void missingAnswersUnknownTemplateAndInvalidNameAreRefused() throws Exception {
		// Covers three refusals in turn: no steps at all, a template that does not exist, and a
		// name containing spaces.
		assertRefused("ivnoanswers", "service_request");
		assertRefused("ivnotemplate", "no_such_template", general("ann"));
		assertRefused("iv bad name", "service_request", general("ann"));
	}

	@Test
	public void twoCreationsInARowDoNotShareAnswers() throws Exception {
		create("ivfirst", "service_request", general("first_requester"));
		String second = create("ivsecond", "service_request", lines());
		// Reads the stored step rows of the second instance directly from the data store, matching
		// them on its id.
		List<Map<String, String>> steps = DataStore.getInstance().select("wizardstepinstance", r -> second.equals(r.get("wizardid")));
		// There are three rows although only the lines step was sent, so the server also stores
		// rows for steps that were not given.
		assertEquals(3, steps.size());
		for (Map<String, String> step : steps)
			assertFalse(step.get("xml").contains("first_requester"));
		// At least one of those rows holds the answer text none, and the loop above showed that
		// none of them carries the first creation's requester.
		assertTrue(steps.stream().anyMatch(s -> s.get("xml").contains("<answer>none</answer>")));
	}

	/** The parties step: the internal party given and a contract related by number. */
	private static Step parties(PartyObject ourParty, String contractNumber) {
		Step step = new Step();
		step.setName("parties");
		step.setPartyInputControls(new PartyInputControl[] { new PartyInputControl("our_party", new PartyObject[] { ourParty }) });
		// The related contract is a complex control made of attribute pairs. The contract number
		// travels as text, and the service must check that it is numeric.
		step.setComplexInputControls(new ComplexInputControl[] { new ComplexInputControl("related_contract", new AttrValueObject(
				new AttrValuePair[] { new AttrValuePair(AttrName.Relationship_Type, "Supersedes"),
						new AttrValuePair(AttrName.Contract_Number, contractNumber) })) });
		return step;
	}

	private static PartyObject homeCompany() {
		// Builds an organization party identified by its name alone; the other six constructor
		// arguments are null.
		return new PartyObject(PartyType.Organization, "Home Company", null, null, null, null, null, null);
	}

	@Test
	public void contractNumberThatIsNotANumberIsRefused() throws Exception {
		// Uses the same steps as a valid creation except for the contract number, which carries a
		// letter prefix.
		assertRefused("ivnotanumber", "service_request", general("ann"), parties(homeCompany(), "C-1001"));
	}

	@Test
	public void partyWithoutOrganizationOrPrimaryContactIsRefused() throws Exception {
		// An empty name with every other field null leaves the party with nothing to identify it,
		// and the service refuses it.
		assertRefused("ivnoparty", "service_request", general("ann"),
				parties(new PartyObject(PartyType.Organization, "", null, null, null, null, null, null), "1001"));
	}

	@Test
	public void internalPartyGivenByItsPrimaryContactAloneDoesNotFailTheCreation() throws Exception {
		// Passes as long as create throws nothing. The name is empty here, but the sixth
		// constructor argument is set, and the contract number is numeric.
		create("ivcontactonly", "service_request", general("ann"),
				parties(new PartyObject(PartyType.Organization, "", null, null, null, "11", null, null), "1001"));
	}
}
