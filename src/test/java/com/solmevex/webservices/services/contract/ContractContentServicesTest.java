/*
 * Exercises the content operations of ContractServices over SOAP on fresh filed contracts: terms,
 * attachments, comments, the contract language and its file, and lines. Each test creates its own
 * contract through contract(), so tests share no contract state. It then drives the port from
 * port() and reads results back through the same service. Lines are built by line() against the
 * entered_sourcing_line definition and read by lines(). Numeric values are compared with
 * compareTo, so the scale the service returns does not matter.
 */
package com.solmevex.webservices.services.contract;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solmevex.webservices.TestServer;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.types.domain.Attachment;
import com.solmevex.webservices.types.domain.AttachmentReference;
import com.solmevex.webservices.types.domain.Comment;
import com.solmevex.webservices.types.domain.CommentReference;
import com.solmevex.webservices.types.domain.ContractLanguageContent;
import com.solmevex.webservices.types.domain.ContractReference;
import com.solmevex.webservices.types.domain.ContractTemplateReference;
import com.solmevex.webservices.types.domain.LanguageReference;
import com.solmevex.webservices.types.domain.LineCreateData;
import com.solmevex.webservices.types.domain.LineFieldCreateData;
import com.solmevex.webservices.types.domain.LineFieldDefinitionCreateData;
import com.solmevex.webservices.types.domain.LineFieldDefinitionsCreateData;
import com.solmevex.webservices.types.domain.LineFieldsCreateData;
import com.solmevex.webservices.types.domain.LineFieldsCreateDataList;
import com.solmevex.webservices.types.domain.LineFieldsData;
import com.solmevex.webservices.types.domain.LinesCreateData;
import com.solmevex.webservices.types.domain.LinesProperties;
import com.solmevex.webservices.types.domain.PrimitiveType;
import com.solmevex.webservices.types.domain.PrimitiveTypeValue;
import com.solmevex.webservices.types.domain.StringQueryOperator;
import com.solmevex.webservices.types.domain.StringSearchCriteria;
import com.solmevex.webservices.types.domain.Uuids;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.Test;

/** Terms, attachments, comments, language and lines of a contract. */
public class ContractContentServicesTest {

	/**
	 * A new locator and port are made on each call; every request carries its own authentication
	 * from TestServer.admin() instead of relying on port state.
	 */
	private static ContractServices_PortType port() throws Exception {
		return new ContractServices_ServiceLocator().getContractServices(TestServer.url("ContractServices"));
	}

	/** A new filed contract of the purchase template (whose lines are entered_sourcing_line). */
	private static String contract(String name) throws Exception {
		CreateFiledContractData data = new CreateFiledContractData();
		data.setName(name);
		data.setTemplateReference(new ContractTemplateReference("1", null));
		// A fixed start date at UTC midnight; the returned string is the new contract's id, which
		// every later call addresses.
		data.setEffectiveStartDate(Date.from(java.time.Instant.parse("2025-01-01T00:00:00Z")));
		data.setInternalOrganizationId("5a7e3c1b9d2f4e6a8b0c1d2e3f4a5b6c");
		return port().createFiledContract(new CreateFiledContractRequest(TestServer.admin(), data));
	}

	/**
	 * Wraps a decimal as the number variant of PrimitiveTypeValue; text() below does the same for
	 * strings.
	 */
	private static PrimitiveTypeValue number(String value) {
		PrimitiveTypeValue number = new PrimitiveTypeValue();
		number.setNumberValue(new BigDecimal(value));
		return number;
	}

	private static PrimitiveTypeValue text(String value) {
		PrimitiveTypeValue text = new PrimitiveTypeValue();
		text.setStringValue(value);
		return text;
	}

	/**
	 * Reads the Payment Days term and unwraps its number; an absent term surfaces as the
	 * ObjectNotFoundFault that the last step of the terms test expects.
	 */
	private static BigDecimal paymentDays(String id) throws Exception {
		return port().getTerm(new GetTermRequest(TestServer.admin(),
				new GetTermData(new ContractReference(id, null), "Payment Days"))).getResponseData().getValue().getNumberValue();
	}

	@Test
	public void termsAreAddedUpdatedAndRemovedWithValuesOfTheirLists() throws Exception {
		String id = contract("Terms Of Copper Wire");
		port().addTerm(new AddTermRequest(TestServer.admin(), new AddTermData(id, "Payment Days", number("60"))));
		// compareTo is used rather than equals, because BigDecimal.equals also compares scale and
		// would treat 60 and 60.00 as different.
		assertEquals(0, new BigDecimal("60").compareTo(paymentDays(id)));
		port().updateTerm(new UpdateTermRequest(TestServer.admin(), new UpdateTermData(id, "Payment Days", number("90"))));
		port().addTerm(new AddTermRequest(TestServer.admin(), new AddTermData(id, "Governing Law", text("Delaware"))));
		// updateTerms sets several terms in one call, here one number and one string: 90 becomes
		// 30 and Delaware becomes Ohio. Both reads below must see the new values.
		port().updateTerms(new UpdateTermsRequest(TestServer.admin(), new UpdateTermsData(id, new TermValueData[] {
				new TermValueData("Payment Days", number("30")), new TermValueData("Governing Law", text("Ohio")) })));
		assertEquals(0, new BigDecimal("30").compareTo(paymentDays(id)));
		assertEquals("Ohio", port().getTerm(new GetTermRequest(TestServer.admin(), new GetTermData(
				new ContractReference(id, null), "Governing Law"))).getResponseData().getValue().getStringValue());
		// Unlike 60, 90 and 30, which were all accepted above, 45 is refused. The update must
		// fail, and its fault text must name the refused value.
		try {
			port().updateTerm(new UpdateTermRequest(TestServer.admin(), new UpdateTermData(id, "Payment Days", number("45"))));
			fail("45 is not in the list of Payment Days");
		} catch (DataValidationFault expected) {
			assertTrue(expected.getFaultString(), expected.getFaultString().contains("45"));
		}
		// After removal, the helper's read must fail as not found rather than return a null value.
		port().removeTerm(new RemoveTermRequest(TestServer.admin(), new RemoveTermData(id, "Payment Days")));
		try {
			paymentDays(id);
			fail("the term was removed");
		} catch (ObjectNotFoundFault expected) {
		}
	}

	@Test
	public void attachmentsAreStoredReadBackByteForByteRenamedSearchedAndRemoved() throws Exception {
		String id = contract("Attachments Of Copper Wire");
		// 300 bytes of i*7 cast to byte, which wraps past 127 into negative values (i = 20 gives
		// 140, stored as -116). Because 7 and 256 share no factor, every byte value appears, so
		// the round trip covers binary data and not only text.
		byte[] bytes = new byte[300];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) (i * 7);
		// The attachment id is null on add; the service assigns it, so the test learns it through
		// a search.
		port().addAttachment(new AddAttachmentRequest(TestServer.admin(),
				new AddAttachmentData(id, new Attachment(null, "drawing.pdf", null, bytes))));
		// Ends_With .pdf must match exactly the one attachment just added to this fresh contract.
		StringSearchCriteria pdf = new StringSearchCriteria();
		pdf.setOperation(StringQueryOperator.Ends_With);
		pdf.setValue(".pdf");
		Attachment[] found = port().searchAttachments(new SearchAttachmentsRequest(TestServer.admin(),
				new SearchAttachmentsData(id, pdf))).getResponseData();
		assertEquals(1, found.length);
		String attachmentId = found[0].getId();
		GetAttachmentData get = new GetAttachmentData(new ContractReference(id, null), new AttachmentReference(attachmentId, null));
		Attachment read = port().getAttachment(new GetAttachmentRequest(TestServer.admin(), get)).getResponseData();
		assertEquals("drawing.pdf", read.getName());
		assertArrayEquals(bytes, read.getData());
		// The update is addressed by the stored id and replaces both the name and the data.
		port().updateAttachment(new UpdateAttachmentRequest(TestServer.admin(), new UpdateAttachmentData(id,
				new Attachment(attachmentId, "drawing-v2.pdf", null, "v2".getBytes(StandardCharsets.UTF_8)))));
		read = port().getAttachment(new GetAttachmentRequest(TestServer.admin(), get)).getResponseData();
		assertEquals("drawing-v2.pdf", read.getName());
		assertEquals("v2", new String(read.getData(), StandardCharsets.UTF_8));
		port().removeAttachment(new RemoveAttachmentRequest(TestServer.admin(), new RemoveAttachmentData(id, attachmentId)));
		// A null criterion searches without a filter; an empty result may come back as null or as
		// an empty array, so both pass.
		found = port().searchAttachments(new SearchAttachmentsRequest(TestServer.admin(),
				new SearchAttachmentsData(id, null))).getResponseData();
		assertTrue(found == null || found.length == 0);
	}

	@Test
	public void aCommentIsAddedAndReadBack() throws Exception {
		String id = contract("Comments Of Copper Wire");
		port().addComment(new AddCommentRequest(TestServer.admin(), new AddCommentData(id, "Check the gauge", Boolean.TRUE)));
		// The comment's id is learnt only from the full contract read; comment 0 is the only one
		// this contract has.
		String commentId = port().get(new GetRequest(TestServer.admin(), new ContractReference(id, null)))
				.getResponseData().getComments().getComment(0).getReference().getId();
		Comment comment = port().getComment(new GetCommentRequest(TestServer.admin(),
				new GetCommentData(new ContractReference(id, null), new CommentReference(commentId)))).getResponseData();
		assertEquals("Check the gauge", comment.getText());
		assertEquals(Boolean.TRUE, comment.get_public());
		// The audit info records the creator as user id 1 for the admin login.
		assertEquals("1", comment.getAuditInfo().getCreatedBy());
	}

	@Test
	public void theLanguageIsReadAndTakesAFile() throws Exception {
		String id = contract("Language Of Copper Wire");
		ContractLanguageContent language = port().getLanguage(new GetLanguageRequest(TestServer.admin(),
				new LanguageReference(id, null))).getResponseData();
		// A new contract's language points at the template it was created from, here template 1.
		assertEquals("1", language.getTemplateId());
		port().addAttachmentToLanguage(new AddAttachmentToLanguageRequest(TestServer.admin(), new AddAttachmentToLanguageData(id,
				new Attachment(null, "language.txt", null, "The whole text".getBytes(StandardCharsets.UTF_8)))));
		// With a null attachment reference, the read returns the file just added to the language.
		Attachment file = port().getAttachmentFromLanguage(new GetAttachmentFromLanguageRequest(TestServer.admin(),
				new GetAttachmentFromLanguageData(id, null))).getResponseData();
		assertEquals("language.txt", file.getName());
		assertEquals("The whole text", new String(file.getData(), StandardCharsets.UTF_8));
	}

	@Test
	public void aDeletedContractsIdAndFileAreNotGivenToTheNextContract() throws Exception {
		String deleted = contract("Language Of Deleted Wire");
		port().addAttachmentToLanguage(new AddAttachmentToLanguageRequest(TestServer.admin(), new AddAttachmentToLanguageData(deleted,
				new Attachment(null, "deleted.txt", null, "Deleted text".getBytes(StandardCharsets.UTF_8)))));
		// Deleting and then creating checks two things: the freed id is not handed out again, and
		// the next contract's language has no file, so the read must fail as not found.
		port().deleteContracts(new DeleteContractsRequest(TestServer.admin(), new Uuids(new String[] { deleted })));
		String next = contract("Language Of Next Wire");
		assertTrue(next, !deleted.equals(next));
		try {
			port().getAttachmentFromLanguage(new GetAttachmentFromLanguageRequest(TestServer.admin(),
					new GetAttachmentFromLanguageData(next, null)));
			fail("the new contract answered the deleted contract's file");
		} catch (ObjectNotFoundFault expected) {
		}
	}

	/** One entered_sourcing_line with the description (by label) and quantity given. */
	private static LinesCreateData line(String description, String quantity) {
		// Description is defined and filled by its label, and quantity by its name, so both ways
		// of naming a line field are exercised in one line.
		LineFieldDefinitionCreateData descriptionDefinition = new LineFieldDefinitionCreateData();
		descriptionDefinition.setLineFieldLabel("Description");
		descriptionDefinition.setValueType(PrimitiveType.String);
		// Description holds at most 100 characters; the later step with a longer text relies on
		// this size.
		descriptionDefinition.setValueSize(BigInteger.valueOf(100));
		LineFieldDefinitionCreateData quantityDefinition = new LineFieldDefinitionCreateData();
		quantityDefinition.setLineFieldName("quantity");
		quantityDefinition.setValueType(PrimitiveType.Decimal);
		quantityDefinition.setValueSize(BigInteger.TEN);
		quantityDefinition.setDigits(BigInteger.valueOf(2));
		LineFieldsCreateData fields = new LineFieldsCreateData(new LineFieldCreateData[] {
				new LineFieldCreateData(null, "Description", text(description)),
				new LineFieldCreateData("quantity", null, number(quantity)) });
		// The line definition entered_sourcing_line is addressed by name; one definition list and
		// one row of values make a single line.
		return new LinesCreateData(new LineCreateData[] { new LineCreateData("entered_sourcing_line", null,
				new LineFieldDefinitionsCreateData(new LineFieldDefinitionCreateData[] { descriptionDefinition, quantityDefinition }),
				new LineFieldsCreateDataList(new LineFieldsCreateData[] { fields })) });
	}

	/**
	 * Returns the rows of the contract's lines; the final check allows this to be null once all
	 * lines are deleted.
	 */
	private static LineFieldsData[] lines(String id) throws Exception {
		LinesProperties lines = port().getLines(new GetRequest(TestServer.admin(), new ContractReference(id, null))).getResponseData();
		return lines.getLineFieldsDataList().getLineFieldsData();
	}

	@Test
	public void linesAreAddedReadAndDeletedAndABadValueIsAnsweredWithItsFieldFault() throws Exception {
		String id = contract("Lines Of Copper Wire");
		AddLinesResponse added = port().addLines(new AddLinesRequest(TestServer.admin(), new AddLinesData(id, line("Copper wire 2mm", "250"))));
		// Mapping problems come back inside the response rather than as a thrown fault, so success
		// means no LinesMappingFault.
		assertNull(added.getLinesMappingFault());
		LineFieldsData[] lines = lines(id);
		assertEquals(1, lines.length);
		assertEquals("entered_sourcing_line", lines[0].getLineDefinitionName());
		// Field values come back in definition order: index 0 is the description and index 1 is
		// the quantity.
		assertEquals("Copper wire 2mm", lines[0].getLineFieldData(0).getLineFieldValue().getStringValue());
		assertEquals(0, new BigDecimal("250").compareTo(lines[0].getLineFieldData(1).getLineFieldValue().getNumberValue()));

		// Appends five characters while the length is 100 or less, ending at 105, just over the
		// description's size of 100.
		StringBuilder tooLong = new StringBuilder();
		while (tooLong.length() <= 100)
			tooLong.append("wire ");
		// The too-long text is reported per line and per field, and the field is named by its
		// label, Description.
		LinesMappingFault fault = port().addLines(new AddLinesRequest(TestServer.admin(),
				new AddLinesData(id, line(tooLong.toString(), "5")))).getLinesMappingFault();
		assertEquals("Description", fault.getLineMappingFaults().getLineMappingFaults(0).getLineFieldValueFaults()
				.getLineFieldValueFaults(0).getField());
		// The refused line is not stored, so there is still only the first line.
		assertEquals(1, lines(id).length);

		// deleteAllLines empties the lines; the result may then be null or empty.
		port().deleteAllLines(new DeleteAllLinesRequest(TestServer.admin(), new DeleteAllLinesData(id)));
		LineFieldsData[] left = lines(id);
		assertTrue(left == null || left.length == 0);
	}
}
