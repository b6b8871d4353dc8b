/*
 * Creates interview instances from a named template through a web-service entry point, and also
 * searches, fetches and pauses existing ones. createInterviewInstance loads the template, runs
 * validation that collects every problem into one StringBuffer and throws a single
 * ValidationException, then builds an instance XML document plus one XML document per template
 * step and saves them, with attachments, through WizardServicesBO. Validation and XML building
 * share state through the instance-field maps: validation fills the template lookups and caches of
 * organizations, contacts, addresses, contracts, relationship types, term values and products, and
 * the XML builders read those caches. So _validateData must run on the same object before
 * _createInterviewInstance. createInstance returns a fresh object on every call, so each object
 * starts with empty maps.
 */
package com.solmevex.webservices.services.interviewinstance;

import com.solmevex.app.wizard.WizardData;
import com.solmevex.app.wizard.WizardInstanceAttachmentData;
import com.solmevex.app.wizard.WizardInstanceData;
import com.solmevex.app.wizard.common.data.InterviewInstanceSearchCriteria;
import com.solmevex.app.wizard.server.bo.WizardServicesBO;
import com.solmevex.app.wizard.server.bo.WizardServicesException;
import com.solmevex.app.wizard.xml.stepTemplate.AnswerType;
import com.solmevex.app.wizard.xml.stepTemplate.ContactType;
import com.solmevex.app.wizard.xml.stepTemplate.ExternalParty;
import com.solmevex.app.wizard.xml.stepTemplate.InputControlType;
import com.solmevex.app.wizard.xml.stepTemplate.InternalParty;
import com.solmevex.app.wizard.xml.stepTemplate.LineDesignType;
import com.solmevex.app.wizard.xml.stepTemplate.LineDesigns;
import com.solmevex.app.wizard.xml.stepTemplate.LineFieldType;
import com.solmevex.app.wizard.xml.stepTemplate.OwningOrganization;
import com.solmevex.app.wizard.xml.stepTemplate.StepTemplateWizard;
import com.solmevex.app.wizard.xml.stepTemplate.StepTemplateWizardType;
import com.solmevex.app.wizard.xml.wizard.Wizard;
import com.solmevex.app.wizard.xml.wizard.WizardType;
import com.solmevex.appfound.common.DataTypeEnum;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.contract.server.bo.ContractClassBO;
import com.solmevex.appfound.contract.server.persistence.ContractClassData;
import com.solmevex.appfound.contractmanager.contract.common.ContractData;
import com.solmevex.appfound.contractmanager.contract.common.ContractManagerException;
import com.solmevex.appfound.contractmanager.contract.server.ContractManagerBO;
import com.solmevex.appfound.datatype.EntryTypeEnum;
import com.solmevex.appfound.datatype.SystemDataDefinitionEnum;
import com.solmevex.appfound.pricing.common.data.PLSearchDataFromIterator;
import com.solmevex.appfound.pricing.common.data.PLSelectorCriteria;
import com.solmevex.appfound.pricing.server.bo.PriceListBO;
import com.solmevex.appfound.pricing.server.bo.PriceListException;
import com.solmevex.appfound.product.common.data.ProductInfoData;
import com.solmevex.appfound.product.common.data.ProductSearchCriteria;
import com.solmevex.appfound.product.common.data.ProductsDataIterator;
import com.solmevex.appfound.product.server.bo.ProductBO;
import com.solmevex.appfound.product.server.bo.ProductException;
import com.solmevex.appfound.relationshiptype.server.bo.RelationshipTypeBO;
import com.solmevex.appfound.relationshiptype.server.persistence.RelationshipTypeSearchData;
import com.solmevex.appfound.simplesetup.common.data.SSetUpValuesListData;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.appfound.termdefinition.ITermDefinitionEditorData;
import com.solmevex.appfound.termdefinition.TermDataTypeEnum;
import com.solmevex.appfound.termdefinition.TermEntryTypeEnum;
import com.solmevex.appfound.termdefinition.server.bo.TermDefinitionServicesBO;
import com.solmevex.appfound.termdefinition.server.persistence.DateTermValue;
import com.solmevex.appfound.termdefinition.server.persistence.NumericTermValue;
import com.solmevex.appfound.termdefinition.server.persistence.TextTermValue;
import com.solmevex.infra.attachment.extensionVerification.ExtensionVerifier;
import com.solmevex.infra.common.CreateException;
import com.solmevex.infra.common.DuplicateNameException;
import com.solmevex.infra.common.FindException;
import com.solmevex.infra.common.IdData;
import com.solmevex.infra.common.IdName;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.common.ValidationException;
import com.solmevex.infra.common.server.bo.CountDataIteratorAdaptor;
import com.solmevex.infra.i18n.TimeZoneEnum;
import com.solmevex.infra.organization.IOrganizationContactData;
import com.solmevex.infra.organization.PartyTypeEnum;
import com.solmevex.infra.organization.server.bo.AddressBO;
import com.solmevex.infra.organization.server.bo.IndividualBO;
import com.solmevex.infra.organization.server.bo.OrganizationBO;
import com.solmevex.infra.organization.server.bo.OrganizationContactBO;
import com.solmevex.infra.organization.server.persistence.AddressData;
import com.solmevex.infra.organization.server.persistence.IndividualData;
import com.solmevex.infra.organization.server.persistence.PartyData;
import com.solmevex.infra.organization.server.persistence.RelatedAddressData;
import com.solmevex.infra.organization.server.persistence.RoleAddressData;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.infra.utility.UUIDGenerator;
import com.solmevex.infra.utility.format.DateFormatter;
import com.solmevex.webservices.services.relationshiptype.RelationshipTypeSearchAdapter;
import com.solmevex.webservices.types.domain.AttachmentInputControl;
import com.solmevex.webservices.types.domain.AttrName;
import com.solmevex.webservices.types.domain.AttrValueObject;
import com.solmevex.webservices.types.domain.AttrValuePair;
import com.solmevex.webservices.types.domain.ComplexInputControl;
import com.solmevex.webservices.types.domain.DataDefinitionValue;
import com.solmevex.webservices.types.domain.InterviewInstance;
import com.solmevex.webservices.types.domain.InterviewInstances;
import com.solmevex.webservices.types.domain.LineInputControl;
import com.solmevex.webservices.types.domain.LineInstance;
import com.solmevex.webservices.types.domain.PartyInputControl;
import com.solmevex.webservices.types.domain.PartyObject;
import com.solmevex.webservices.types.domain.PartyType;
import com.solmevex.webservices.types.domain.PrimitiveTypeValue;
import com.solmevex.webservices.types.domain.RelationType;
import com.solmevex.webservices.types.domain.SimpleInputControl;
import com.solmevex.webservices.types.domain.Step;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * Most of the maps below are written during validation and read while the XML is built. Only
 * templateStepDataObjs, contactMap and partyContacts are ever cleared, so entries left by an
 * earlier createInterviewInstance call on the same object stay in the other maps and can be read
 * again by later calls.
 */
public class InterviewInstanceServicesSO {
	/**
	 * Business-object collaborators are obtained once in the constructor. Every lookup, validation
	 * query and save below goes through these fields rather than fetching the objects again.
	 */
	private WizardServicesBO m_wizardServicesBO;
	private OrganizationBO m_organizationBO;
	private OrganizationContactBO m_organizationContactBO;
	private IndividualBO m_individualBO;
	private RelationshipTypeBO m_relationshipTypeBO;
	private ContractManagerBO m_contractManagerBO;
	private ContractClassBO m_contractClassBO;
	private TermDefinitionServicesBO m_termDefServicesBO;
	private ProductBO m_productBO;
	private PriceListBO m_priceListBO;
	private SimpleSetUpBO m_valueListBO;
	private AddressBO m_addressBO;
	
	/**
	 * Keyed by step name, holding the StepTemplateWizard loaded for each step of the template.
	 * Because it is a LinkedHashMap, iteration follows the template's step order, which fixes both
	 * the sequence numbers of the saved step instances and the order of step elements in the
	 * instance XML.
	 */
	private LinkedHashMap templateStepDataObjs ;
	/**
	 * Keyed by step name plus NAV_ACTIONS, holding the navigation-action list taken from the
	 * template's wizard step. The list is copied into the instance XML one element per action.
	 */
	private HashMap stepNavActions ;
	/**
	 * Keyed by step name plus ICMAP_IDENTIFIER, holding a LinkedHashMap from input-control name to
	 * the template's InputControlType. Validation uses it to reject unknown control names, and XML
	 * building uses it to find a control's template definition.
	 */
	private HashMap templateStepInputControls ;
	/**
	 * Keyed by step name plus LINE_FIELD_LIST_IDENTIFIER, holding the line-field list of the
	 * step's first line design. A step gets an entry only when it has a "Contract Lines" control
	 * and its XML contains a lineDesigns block; otherwise lookups return null.
	 */
	private HashMap templateStepLineFields;
	/**
	 * Keyed by step name plus LINE_DESIGN_IDENTIFIER, holding the first LineDesignType of the
	 * step. It is filled alongside templateStepLineFields and under the same condition.
	 */
	private HashMap templateLineDesigns;
	/**
	 * Keyed by step name plus ICMAP_IDENTIFIER, holding a map from control name to the caller's
	 * accepted control object, which may be simple, complex, party, line or attachment.
	 * _addAnswersToXML reads it to overwrite the template answers.
	 */
	private HashMap instanceStepInputControls;
	/**
	 * Holds only the caller's attachment controls, keyed by step name plus ATT_ICMAP_IDENTIFIER.
	 * _createInterviewInstance uses it to decide which attachments to store for each step.
	 */
	private HashMap instanceStepAttInputControls;
	
	// holds the organzation name and number as a concatenated key and party data as value
	private HashMap organizationMap;
	
	/**
	 * Holds two value shapes. _validateContacts and _validateIndividualPrimContact map a party id
	 * to an ArrayList of maps with "isPrimary" and "contact" entries, while _validateContact maps
	 * a contact id directly to an IndividualData. _populatePartyDataFromWSInstance reads the
	 * party-id form and casts it to ArrayList.
	 */
	private HashMap contactMap;
	/**
	 * Party id mapped to a list of address maps with "id", "name", "role" and "roleId" keys. At
	 * most one map is kept per "roleId" value for each party, and the first one added wins.
	 */
	private HashMap<String, ArrayList> addressMap;
	
	/**
	 * Contract number, as the caller typed it after trimming, mapped to the loaded ContractData.
	 * It is filled by _validateContractNumber and read by _updateXMLWtihRelationshipData with the
	 * same trimmed string.
	 */
	private HashMap contractMap;
	
	/**
	 * Relationship type name, in the caller's spelling, mapped to the matching relationship type
	 * id. It is filled by _validateRelationshipType and read when the "Select Contract" attributes
	 * are written.
	 */
	private HashMap relationshipMap;
	
	// holds term names as key and its value as a string as map value
	private HashMap termValueMap;
	
	/**
	 * Product name mapped to product number, filled by _validateProduct. _addLineFieldValuesToXML
	 * uses it to fill an empty product-number field when only the name was supplied.
	 */
	private HashMap prodNameNumberMap;
	
	/**
	 * Product number mapped to product name, the reverse of prodNameNumberMap. It is used to fill
	 * an empty product-name field when only the number was supplied.
	 */
	private HashMap prodNumberNameMap;
	
	// keeps contacts validated under a step
	private ArrayList<String> partyContacts;
	
	/**
	 * Joins the parts of composite map keys. For example, a step "Step1" gives the control-map key
	 * "Step1_IC_MAP", and an organization "OrgA" with number "42" is cached under "OrgA_42".
	 */
	private static final String STRING_DELIMITER = "_";
	
	/**
	 * The suffixes below only separate the kinds of per-step keys. A put and the matching get must
	 * use the same suffix, or the get returns null.
	 */
	private static final String NAV_ACTIONS = STRING_DELIMITER + "NAV_ACTIONS";
	
	private static final String ATT_ICMAP_IDENTIFIER = STRING_DELIMITER + "ATT_IC_MAP";
	
	private static final String ICMAP_IDENTIFIER = STRING_DELIMITER + "IC_MAP";
	
	private static final String LINE_FIELD_LIST_IDENTIFIER = STRING_DELIMITER + "LINE_FIELD_LIST";
	
	private static final String LINE_DESIGN_IDENTIFIER = STRING_DELIMITER + "LINE_DESIGN";
	
	/**
	 * The name limit applies after trimming. The label limit below is checked on the untrimmed
	 * text, and the description limit on the trimmed text.
	 */
	private static final int NAME_MAX_LENGTH = 30;
	
	private static final int LABEL_MAX_LENGTH = 50;
	
	private static final int DESC_MAX_LENGTH = 2000;
	
	/**
	 * Whole-string match for names made only of ASCII letters, digits, underscore and characters
	 * U+00A0 to U+00FF. A name fails the format check only when NAME_FORMAT finds a character and
	 * this pattern also fails, so a name such as "café" (é is U+00E9) is accepted.
	 */
	private static final String NAME_FORMAT_MBYTE = "^([a-zA-Z0-9_\\u00A0-\\u00FF])*$";
	
	/**
	 * find() on this pattern reports any character other than an ASCII letter, a digit or an
	 * underscore. It is used together with NAME_FORMAT_MBYTE in _validateName.
	 */
	private static final String NAME_FORMAT = "[^a-z0-9A-Z\\_]";
	
	/**
	 * Same as NAME_FORMAT but a space is also allowed, because labels may contain spaces. Its
	 * multibyte counterpart below follows the same rule.
	 */
	private static final String LABEL_FORMAT = "[^a-z0-9A-Z \\_]";
	
	private static final String LABEL_FORMAT_MBYTE = "^([a-zA-Z0-9 _\\u00A0-\\u00FF])*$";
	
	/**
	 * Output pattern used by _convertToGMTDate together with TIME_FORMAT, US locale and the GMT
	 * zone. The result is a month/day/year date followed by an hour:minute time with an AM/PM
	 * marker.
	 */
	private static final String DATE_FORMAT = "MM/dd/yyyy";
	
	private static final String TIME_FORMAT = "h:mm aa";
	
	/** ------------ Public methods (Web Service requirements) ------- */	
	
	public InterviewInstanceServicesSO() {
		// Some collaborators come from getInstance, some from createInstance and two are built
		// with new. All maps start empty, and this object keeps them for its whole life.
		m_wizardServicesBO = WizardServicesBO.createInstance();
		m_organizationBO = OrganizationBO.getInstance();
		m_organizationContactBO = OrganizationContactBO.getInstance();
		m_individualBO = IndividualBO.getInstance();
		m_relationshipTypeBO = RelationshipTypeBO.createInstance();
		m_contractManagerBO = ContractManagerBO.getInstance();
		m_contractClassBO = ContractClassBO.getInstance();
		m_termDefServicesBO = TermDefinitionServicesBO.getInstance();
		m_productBO = new ProductBO();
		m_priceListBO = new PriceListBO();
		m_valueListBO = SimpleSetUpBO.getInstance();
		m_addressBO = AddressBO.getInstance();
		
	
		templateStepDataObjs = new LinkedHashMap();
		stepNavActions = new HashMap();
		templateStepInputControls = new HashMap();
		templateStepLineFields = new HashMap();
		templateLineDesigns = new HashMap();
		instanceStepInputControls = new HashMap();
		instanceStepAttInputControls = new HashMap();
		
		organizationMap = new HashMap();
		
		contactMap = new HashMap();
		addressMap = new HashMap<String, ArrayList>();
		contractMap = new HashMap();
		relationshipMap = new HashMap();
		termValueMap = new HashMap();
		prodNameNumberMap = new HashMap();
		prodNumberNameMap = new HashMap();
		partyContacts = new ArrayList<String>();
	}

	/**
	 * Returns a new object on every call, so each caller gets its own set of maps. The
	 * synchronized keyword only covers this factory call, not later use of the returned object.
	 */
	public static synchronized InterviewInstanceServicesSO createInstance() {
		return new InterviewInstanceServicesSO();
	}
	
	/**
	 * Finds interviewInstance based on Interview name condition
	 */
	public SearchResponse search(IUserInfo userInfo, SearchData data) {
		// Copies the requested name and the lower-cased text of its operation enum into the
		// criteria. Blank search is switched off, so the name condition is always applied.
		InterviewInstanceSearchCriteria criteria = new InterviewInstanceSearchCriteria();
		criteria.setInterviewInstanceName(data.getInterviewInstanceName().getValue());
		criteria.setNameCondition(data.getInterviewInstanceName().getOperation().toString().toLowerCase());
		criteria.setBlankSearch(false);
		
		try {
			IDataIterator iter = m_wizardServicesBO.findBySQLWhere(criteria);	
			iter.prefetch();
			// The result array is sized from the iterator's count after prefetch and filled in
			// iteration order. Each row is converted to the slim InterviewInstance form.
			InterviewInstance[] instances = new InterviewInstance[iter.count()];
			int i = 0;
			while(iter.hasNext()) {
				WizardInstanceData instanceData  = (WizardInstanceData)iter.next();
				InterviewInstance instance = _convertToInterviewInstance(instanceData);
				instances[i++] = instance;
			}
			SearchResponse response = new SearchResponse();
			response.setResponseData(new InterviewInstances(instances));
			return response;
		} catch (Exception e) {
			throw new SystemException(e);
		}
	}
	
	
	/**
	 * Get interviewInstance based on UUID
	 */
	public GetResponse get(IUserInfo userInfo, String interviewInstanceUUID) throws ObjectNotFoundException {
		// A WizardServicesException from the lookup is reported as ObjectNotFoundException, so the
		// web-service caller sees a missing instance rather than a system error.
		try {
			WizardInstanceData instanceData = m_wizardServicesBO.getInterviewInstanceData(userInfo, interviewInstanceUUID);
			InterviewInstance intInstance = _convertToInterviewInstance(instanceData);
			GetResponse response = new GetResponse();
			response.setResponseData(intInstance);
			return response;
		} catch (WizardServicesException e) {
			throw new ObjectNotFoundException(e);
		}		
	}
	
	/**
	 * Copies only the name, id and status of the stored instance. The stored XML is not parsed
	 * here.
	 */
	private InterviewInstance _convertToInterviewInstance(WizardInstanceData data) {
		InterviewInstance interviewInstance = new InterviewInstance(data.getWizard_name(),
				data.getWizard_id(),
				data.getStatus());
		return interviewInstance;
	}
	
	/**
	 * Flow: lower-case the name, load the template by exact name, validate everything (which also
	 * fills the shared maps), then build and save the instance. It returns the generated instance
	 * UUID.
	 */
	public String createInterviewInstance(IUserInfo userInfo, InterviewInstanceData interviewData) throws CreateException, ValidationException {
		try {
			// Lower-cases with the locale of the user's language, so "MyInterview" becomes
			// "myinterview". The lowered name is written back so validation, the duplicate check
			// and the saved record all see the same text.
			String interviewInstanceName = interviewData.getName().toLowerCase(I18NUtil.getLocaleById(userInfo.getLanguageId().toString()));
			interviewData.setName(interviewInstanceName);
			String interviewInstanceLabel = interviewData.getLabel();
			String interviewInstanceDesc = interviewData.getDescription();
			String templateName = interviewData.getTemplateName();
			// Load template data
			CountDataIteratorAdaptor dataIterator = (CountDataIteratorAdaptor) m_wizardServicesBO.loadWizardHeaderForName(userInfo, null, templateName, false,
					"TEMPLATE", "EQUALS");
			// An empty result means no template has that exact name. The ValidationException is
			// raised before any other check runs.
			if (!dataIterator.hasNext()) {
				throw new ValidationException(I18NUtil.getFormattedMessage("error.kmgr.webService.invalidTemplateName",templateName,"","","",I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
			}
			// When several templates match, only the first row returned is used.
			WizardData templateData = (WizardData) dataIterator.next();
			// Must run before _createInterviewInstance, because it fills templateStepDataObjs and
			// the other maps that creation reads.
			_validateData(userInfo, templateData, interviewData);

			String interviewInstanceId = _createInterviewInstance(userInfo, interviewInstanceName, interviewInstanceLabel, interviewInstanceDesc,
					templateData, interviewData);

			return interviewInstanceId;

		} catch (WizardServicesException e) {
			throw new CreateException(e);
		} catch (PersistenceException e) {
			throw new CreateException(e);
		}
		
	}
	
	/**
	 * One buffer collects every message. The template-expiry text is appended first and is carried
	 * into the single ValidationException that _validateInstanceData throws whenever the buffer is
	 * not empty.
	 */
	private void _validateData(IUserInfo userInfo, WizardData templateData, InterviewInstanceData interviewData) throws ValidationException, WizardServicesException {
		StringBuffer validationMsg = new StringBuffer();
		_validateTemplate(userInfo, templateData,validationMsg);
		_validateInstanceData(userInfo, interviewData, templateData,validationMsg);
	}
	
	/**
	 * A template counts as expired only when the current time is strictly after its end date. A
	 * null end date means the template never expires.
	 */
	private void _validateTemplate(IUserInfo userInfo, WizardData templateData,StringBuffer validationMsg) {
		Date now = new Date();
		if(templateData.getEffective_end_date() != null) {
			if( now.compareTo(templateData.getEffective_end_date()) >0) {
				validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.interviewDesignExpired",templateData.getWizard_name(),"","","",I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");
			}			
		}
	}
	
	/**
	 * Parses the stored instance XML only to read the id of the first step, then hands that id and
	 * the unchanged XML to pauseInterview. An instance whose XML has no step makes get(0) throw
	 * IndexOutOfBoundsException, which this catch does not cover.
	 */
	public void pauseInterviewInstance(IUserInfo userInfo, String interviewInstanceId) throws SystemException {
		try {
			WizardInstanceData instanceData = m_wizardServicesBO.getInterviewInstanceData(userInfo, interviewInstanceId);
			String instanceXML = instanceData.getWizard_xml();
			
			Wizard xmlDataBean = WizardServicesBO.wizardXMLToData(instanceXML);
			// Save pause action
			WizardType.StepType firstStep = (WizardType.StepType) xmlDataBean.getStep().get(0);
			m_wizardServicesBO.pauseInterview(userInfo, interviewInstanceId, firstStep.getId(), instanceXML);
		} catch (WizardServicesException e) {
			throw new SystemException(e);
		} 
	}
	
	/**
	 * Generates the UUID first because it becomes the wizard element id in the XML and the key for
	 * every saved step and attachment row. Order: instance XML, instance record, then each step
	 * instance followed by its attachments.
	 */
	private String _createInterviewInstance(IUserInfo userInfo,
			String interviewInstanceName, String interviewInstanceLabel, String interviewInstanceDesc, WizardData templateData,
			InterviewInstanceData interviewData) throws CreateException, ValidationException {
		String interviewInstanceId = UUIDGenerator.getInstance().getStringUUID();
		try {			
			// Create interview instance XML
			String instanceXML = _getInterviewInstanceXML(userInfo, interviewInstanceId, interviewInstanceName, interviewInstanceLabel, interviewInstanceDesc, templateData,
					interviewData);
			// Save interview instance XML
			m_wizardServicesBO.createWizardInstance(userInfo, interviewInstanceId, templateData.getWizard_id(), interviewInstanceName, interviewInstanceLabel
					,interviewInstanceDesc, new Date(), instanceXML);
			System.out.println("ws SO: interviewInstanceId :" + interviewInstanceId);
			// Create step instances with populated inputs
			Collection steps = templateStepDataObjs.values();
			int sequence = 0;
			Iterator iter = steps.iterator();
			while (iter.hasNext()) {
				StepTemplateWizard templateStep = (StepTemplateWizard) iter.next();
				String stepId = templateStep.getId();
				String stepName = templateStep.getName();
				String stepInstanceXML = _getStepInstanceXML(userInfo, templateStep);
				// The post-increment gives the first step sequence 0, the next 1, and so on, in
				// template order.
				m_wizardServicesBO.createStepInstance(userInfo, interviewInstanceId, stepId, sequence++, stepInstanceXML);
				// Save attachments
				if(instanceStepAttInputControls.containsKey(stepName + ATT_ICMAP_IDENTIFIER)) 
				{
					// Template controls are taken in the LinkedHashMap's insertion order, which is
					// the template's order. The index i of a control in this array becomes part of
					// the stored attachment's control name.
					InputControlType[] templateICs = (InputControlType[]) ((HashMap)templateStepInputControls.get(stepName + ICMAP_IDENTIFIER)).values().toArray(new InputControlType[]{});
					HashMap instanceAttICs = (HashMap) instanceStepAttInputControls.get(stepName + ATT_ICMAP_IDENTIFIER);
					for (int i = 0; i < templateICs.length; i++) {
						InputControlType templateIC = templateICs[i];
						String icName = templateIC.getName();
						if(instanceAttICs.containsKey(icName)) {
							AttachmentInputControl attIC = (AttachmentInputControl)instanceAttICs.get(icName);
							// Validate file extensions
							if (!ExtensionVerifier.getInstance().isValid(attIC.getAttachmentName())) {
								String invMsg = ResourceManager.getFormattedString("error.kmgr.webService.invalidExtension",
										new Object[] {attIC.getAttachmentName() }, I18NUtil.getLocaleById(userInfo.getLanguageId().toString()));
								throw new ValidationException(invMsg);
							}							
							WizardInstanceAttachmentData data = new WizardInstanceAttachmentData();
							data.setFileName(attIC.getAttachmentName());
							data.setStep_id(stepId);
							data.setWizard_instance_id(interviewInstanceId);
							// Names the stored attachment by the control's position among all of
							// the step's template controls. For example, an attachment on the
							// third control is stored as "input_control_file_id_2".
							data.setInput_control_name("input_control_file_id_" + i);
							data.setType("attachment");
							data.setCreated_by(userInfo.getId());
							data.setCreated_on(new Date());
							// The attachment bytes come from the caller's data array wrapped in an
							// in-memory stream.
							m_wizardServicesBO.addStepAttachment(data, null, "Attachment", new ByteArrayInputStream(attIC.getData()), 0);
						}
					}
				}
			}
			return interviewInstanceId;
		}
		catch(ValidationException e){
			// Rethrown unchanged so the caller sees the localized validation text rather than a
			// wrapped creation error.
			throw e;
		}
		catch (Exception e) {
			throw new CreateException(e);
		}
	}

	/**
	 * The template XML is parsed into a Wizard bean only to read its process template name,
	 * organizations and individuals. The instance document is built from a new empty DOM.
	 */
	private String _getInterviewInstanceXML(IUserInfo userInfo,
			String interviewInstanceId, String interviewInstanceName, String interviewInstanceLabel, String interviewInstanceDesc,
			WizardData templateData, InterviewInstanceData interviewData) throws CreateException {

		try {
			String templateXML = templateData.getWizard_xml();
			Wizard template = WizardServicesBO.wizardXMLToData(templateXML);
			DocumentBuilderFactory dbfac = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = dbfac.newDocumentBuilder();
			Document doc = docBuilder.newDocument();
			_addInterviewInstanceToXML(userInfo, doc, interviewInstanceId, interviewInstanceName, interviewInstanceLabel,
					interviewInstanceDesc, templateData.getWizard_id(), template, interviewData);
			return _getXMLString(doc);
		} catch (ParserConfigurationException e) {
			throw new CreateException(e);
		}
	}
	
	/**
	 * The transformer omits its own declaration and indents the output. A fixed declaration with
	 * UTF-8 and standalone="yes" is prepended instead, so every string returned starts with that
	 * line. A TransformerException becomes SystemException.
	 */
	private String _getXMLString(Document doc) {
		try {
			TransformerFactory transfac = TransformerFactory.newInstance();
			Transformer trans = transfac.newTransformer();
			trans.setOutputProperty("omit-xml-declaration", "yes");
			trans.setOutputProperty("indent", "yes");
			// create string from xml tree
			StringWriter sw = new StringWriter();
			StreamResult result = new StreamResult(sw);
			DOMSource source = new DOMSource(doc);
			trans.transform(source, result);
			String xmlHeader = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\" ?>\n";
			StringBuffer buffer = new StringBuffer(xmlHeader);
			buffer.append(sw.toString());
			return buffer.toString();
		} catch (TransformerException e) {
			throw new SystemException(e);
		}		
	}
	
	/**
	 * Builds the root wizard element. Its start date is the current time in the user's own date
	 * format, its end date is empty, and its object and process types are fixed to INSTANCE and
	 * SIMPLE. Children are appended in the order steps, organizations, individuals, line
	 * instances.
	 */
	private void _addInterviewInstanceToXML(IUserInfo userInfo, Document doc, String interviewInstanceId, String interviewInstanceName,
			String interviewInstanceLabel, String interviewInstanceDesc, String templateId, Wizard template, InterviewInstanceData interviewData) {
		Date now = new Date();
		Element wizardElement = doc.createElement("wizard");
		wizardElement.setAttribute("id", interviewInstanceId);
		wizardElement.setAttribute("name", interviewInstanceName);
		wizardElement.setAttribute("label", interviewInstanceLabel);
		wizardElement.setAttribute("description", interviewInstanceDesc);
		wizardElement.setAttribute("parentWizardId", templateId);
		// Uses the user's short date and time formats, time zone and locale. Step start dates, by
		// contrast, are converted to the GMT pattern.
		wizardElement.setAttribute("effectiveStartDate", _convertUsersDateToString(userInfo, now));
		wizardElement.setAttribute("effectiveEndDate", "");
		wizardElement.setAttribute("objectType", "INSTANCE");
		wizardElement.setAttribute("processType", "SIMPLE");
		wizardElement.setAttribute("processTemplateName", template.getProcessTemplateName());
		doc.appendChild(wizardElement);		
		_addStepsToXML(doc, wizardElement);
		_addOrganizationsToXML(doc, wizardElement, template);
		_addIndividualsToXML(doc, wizardElement, template);
		_addLineInstancesToXML(userInfo, doc, wizardElement, interviewData);
	}
	
	/**
	 * Writes one step element per template step in template order. Each carries the navigation
	 * actions copied attribute by attribute from the template's wizard step.
	 */
	private void _addStepsToXML(Document doc, Element wizardElement) {
		Collection steps = templateStepDataObjs.values();
		Iterator iter = steps.iterator();
		while (iter.hasNext()) {
			StepTemplateWizard step = (StepTemplateWizard) iter.next();
			Element stepElement = doc.createElement("step");
			stepElement.setAttribute("id", step.getId());
			wizardElement.appendChild(stepElement);
			List navActions = (List)stepNavActions.get(step.getName() + NAV_ACTIONS);
			if(navActions != null) {
				for (int j = 0; j < navActions.size(); j++) {
					WizardType.StepType.NavigationActionType navAction = (WizardType.StepType.NavigationActionType)navActions.get(j);
					Element navActionElement = doc.createElement("navigationAction");
					navActionElement.setAttribute("type", navAction.getType());
					navActionElement.setAttribute("condition", navAction.getCondition());
					navActionElement.setAttribute("target", navAction.getTarget());
					navActionElement.setAttribute("gotoStepName", navAction.getGotoStepName());
					navActionElement.setAttribute("contractTemplate", navAction.getContractTemplate());
					navActionElement.setAttribute("expression", navAction.getExpression());
					navActionElement.setAttribute("lineDefinitionId", navAction.getLineDefinitionId());
					navActionElement.setAttribute("lineFieldId", navAction.getLineFieldId());
					// A null or zero count is written as "0"; any other value as its text, so 3
					// becomes "3".
					navActionElement.setAttribute("count", navAction.getCount() == null || navAction.getCount().intValue() == 0 ? "0" : navAction.getCount().toString());
					navActionElement.setAttribute("inputControlName", navAction.getInputControlName());
					navActionElement.setAttribute("stepId", navAction.getStepId());
					stepElement.appendChild(navActionElement);					
				}
			}
		}
	}
	
	/**
	 * Add organization elements to wizard element
	 */
	private void _addOrganizationsToXML(Document doc, Element wizardElement, Wizard template) {
		// Copies only the id and name of each organization listed in the template into the
		// instance.
		List organizations = template.getOrganization();
		Iterator iter = organizations.iterator();
		while(iter.hasNext()) {
			WizardType.OrganizationType organization = (WizardType.OrganizationType)iter.next();
			Element orgElement = doc.createElement("organization");
			orgElement.setAttribute("id", organization.getId());
			orgElement.setAttribute("name", organization.getName());
			wizardElement.appendChild(orgElement);
		}		
	}
	
	/**
	 * Add individual elements to wizard element
	 */
	private void _addIndividualsToXML(Document doc, Element wizardElement, Wizard template) {
		// Copies only the id and name of each individual listed in the template into the instance.
		List individuals = template.getIndividual();
		Iterator iter = individuals.iterator();
		while(iter.hasNext()) {
			WizardType.IndividualType individual = (WizardType.IndividualType)iter.next();
			Element individualElement = doc.createElement("individual");
			individualElement.setAttribute("id", individual.getId());
			individualElement.setAttribute("name", individual.getName());
			wizardElement.appendChild(individualElement);
		}
	}
	
	/**
	 * Always adds a lineInstances element, even when no step has line data. Line instances are
	 * numbered by their index within their own control, so the count restarts at 0 for each
	 * control.
	 */
	private void _addLineInstancesToXML(IUserInfo userInfo, Document doc, Element wizardElement, InterviewInstanceData interviewData) {
		Step[] interviewSteps = interviewData.getSteps();
		Element lineInstacesElement = doc.createElement("lineInstances");
		wizardElement.appendChild(lineInstacesElement);
		for (int i = 0; i < interviewSteps.length; i++) {
			Step interviewStep = interviewSteps[i];
			String stepName = interviewStep.getName();
			LineInputControl[] lineInputControls = interviewStep.getLineInputControls();
			if(lineInputControls != null) {
				for (int j = 0; j < lineInputControls.length; j++) {
					LineInputControl lic = lineInputControls[j];
					// Validation has already rejected unknown step and control names, so this
					// lookup finds the template control for every line control that reaches this
					// point.
					InputControlType inputControl = (InputControlType)((HashMap)templateStepInputControls.get(stepName + ICMAP_IDENTIFIER)).get(lic.getName());
					LineInstance[] lineInstances = lic.getLineInstances();
					for (int k = 0; k < lineInstances.length; k++) {
						LineInstance lineInstance = lineInstances[k];
						_addLineInstanceAndFieldsToXML(userInfo, doc, lineInstacesElement, inputControl, k, stepName, lineInstance);						
					}
				}
			}
		}
	}

	/**
	 * Every line instance of a step uses the step's single stored line design. Its name is empty,
	 * it is always enabled and not a preset line, and its hidden, mandatory and read-only flags
	 * come from the template control.
	 */
	private void _addLineInstanceAndFieldsToXML(IUserInfo userInfo, Document doc, Element lineInstacesElement,
			InputControlType inputControl, int idAndOrderId, String stepName, LineInstance lineInstance) {
		LineDesignType lineDesign = (LineDesignType)templateLineDesigns.get(stepName + LINE_DESIGN_IDENTIFIER);
		Element instanceElement = doc.createElement("lineInstance");
		instanceElement.setAttribute("id", Integer.toString(idAndOrderId));
		instanceElement.setAttribute("lineDefinitionId", lineDesign.getLineDefinitionId());
		instanceElement.setAttribute("name", "");
		instanceElement.setAttribute("label", lineDesign.getLabel());
		instanceElement.setAttribute("orderId", Integer.toString(idAndOrderId));
		instanceElement.setAttribute("enabled", Boolean.toString(Boolean.TRUE));
		instanceElement.setAttribute("hidden", Boolean.toString(inputControl.isHidden()));
		instanceElement.setAttribute("mandatory", Boolean.toString(inputControl.isMandatory()));
		instanceElement.setAttribute("readOnly", Boolean.toString(inputControl.isReadOnly()));
		instanceElement.setAttribute("isPresetLine", Boolean.toString(Boolean.FALSE));
		lineInstacesElement.appendChild(instanceElement);
		_addLineFieldValuesToXML(userInfo, doc, instanceElement, lineInstance, stepName);
	}

	/**
	 * Walks the template's line fields in template order, not the caller's order. Fields the
	 * caller omitted are written with an empty value. Product name and number are cross-filled
	 * from the product caches, and totals are computed once all fields are seen.
	 */
	private void _addLineFieldValuesToXML(IUserInfo userInfo, Document doc, Element instanceElement,
			LineInstance lineInstance, String stepName) {
		// Collect line instance data into map with name as key and primitive type value as value
		HashMap dataDefValueMap = new HashMap();
		DataDefinitionValue[] dataDefValues = lineInstance.getDataDefinitionValues();
		for (int i = 0; i < dataDefValues.length; i++) {
			DataDefinitionValue dataDefValue = dataDefValues[i];
			// When the caller repeats a data-definition name, the later value replaces the earlier
			// one.
			dataDefValueMap.put(dataDefValue.getName(), dataDefValue.getValue());
		}
		Element lineFieldValuesElement = doc.createElement("lineFieldValues");
		instanceElement.appendChild(lineFieldValuesElement);
		List templateLineFields = (List)templateStepLineFields.get(stepName + LINE_FIELD_LIST_IDENTIFIER);
		String productName = "";
		double quantity = 0;
		double unitPrice = 0;
		double discountPercent = 0;
		Element productNameElement = null;
		Element totalListPriceElement = null;
		Element totalNetPriceElement = null;
		
		Iterator iter = templateLineFields.iterator();
		while (iter.hasNext()) {
			LineFieldType lineField = (LineFieldType) iter.next();
			String lineFieldName = lineField.getName();
			String type = lineField.getType();
			String value = "";
			// Converts by the field's declared type: string as is, currency and decimal through
			// BigDecimal.toString, date in the user's format. A null value, or a type not listed
			// here, leaves the empty string.
			if(dataDefValueMap.containsKey(lineFieldName)) {
				DataTypeEnum lineFieldDataType = DataTypeEnum.get(type);
				PrimitiveTypeValue valueObj = (PrimitiveTypeValue)dataDefValueMap.get(lineFieldName);
				if(valueObj == null) {
					value = "";
				}
				else if(lineFieldDataType == DataTypeEnum.STRING) {
					value = valueObj.getStringValue();
				}
				else if(lineFieldDataType == DataTypeEnum.CURRENCY ) {
					BigDecimal answer = valueObj.getCurrencyValue();
					value = (answer == null) ? "" : answer.toString();					
				}
				else if(lineFieldDataType == DataTypeEnum.DECIMAL) {
					BigDecimal answer = valueObj.getNumberValue();
					value = (answer == null) ? "" : answer.toString();					
				}
				else if(lineFieldDataType == DataTypeEnum.DATE) {
					Calendar answer = valueObj.getDateValue();
					value = (answer == null) ? "" : _convertUsersDateToString(userInfo,answer.getTime());
				}				
			}
			Element lineFieldValueElement = doc.createElement("lineFieldValue");
			// A non-empty product name is remembered for the number lookup. An empty one keeps its
			// element so it can be filled once the product number is processed.
			if(lineFieldName.equalsIgnoreCase(SystemDataDefinitionEnum.PRODUCT_NAME.toString())) {
				if(value.trim().length() > 0) {
					productName = value;
				}
				else {
					productNameElement = lineFieldValueElement;
				}
			}
			if(lineFieldName.equalsIgnoreCase(SystemDataDefinitionEnum.PRODUCT_NUMBER.toString())) {
				// When the number is empty but the name came earlier, the number recorded by
				// _validateProduct for that name is used, so a line giving only "Widget" gets the
				// product number found in the catalogue.
				if(value.trim().length() == 0 && productName.length() > 0) {
					value = (String)prodNameNumberMap.get(productName);					
				}
			}
			lineFieldValueElement.setAttribute("id", lineField.getOrderId());
			lineFieldValueElement.setAttribute("lineFieldId", lineField.getId());
			lineFieldValueElement.setAttribute("name", lineFieldName);
			lineFieldValueElement.setAttribute("type", type);
			lineFieldValueElement.setAttribute("value", value);
			lineFieldValuesElement.appendChild(lineFieldValueElement);
			if(lineFieldName.equalsIgnoreCase(SystemDataDefinitionEnum.PRODUCT_NUMBER.toString())) {
				// When the number is set and no name is known yet, the name is looked up from the
				// number. The element is filled only if the product-name field came before the
				// number field in the template order.
				if(value.trim().length() > 0 && productName.length() == 0) {
					productName = (String)prodNumberNameMap.get(value);
					if(productNameElement != null) {
						_updateProductNameLineFieldToXML(productNameElement, productName);
					}
				}
			}
			// Quantity, unit price and discount are parsed as doubles when present. The two total
			// elements are remembered so they can be overwritten after the loop.
			if(lineFieldName.equalsIgnoreCase(SystemDataDefinitionEnum.QUANTITY.toString())) {
				if(value.length() > 0) {
					quantity = Double.parseDouble(value);
				}
			}
			else if(lineFieldName.equalsIgnoreCase(SystemDataDefinitionEnum.SALES_UNIT_PRICE.toString())) {
				if(value.length() > 0) {
					unitPrice = Double.parseDouble(value);
				}
			}
			else if(lineFieldName.equalsIgnoreCase(SystemDataDefinitionEnum.DISCOUNT_PERCENT.toString())) {
				if(value.length() > 0) {
					discountPercent = Double.parseDouble(value);
				}
			}
			else if(lineFieldName.equalsIgnoreCase(SystemDataDefinitionEnum.TOTAL_LIST_PRICE.toString())) {
				totalListPriceElement = lineFieldValueElement;	
			}
			else if(lineFieldName.equalsIgnoreCase(SystemDataDefinitionEnum.TOTAL_NET_PRICE.toString())) {
				totalNetPriceElement = lineFieldValueElement;	
			}			
		}
		// Totals are written only when quantity and unit price are both above zero; otherwise the
		// total fields keep the caller's values.
		if(quantity > 0 && unitPrice > 0) {
			_updateAutoCalculatedLineFieldsInXML(quantity, unitPrice, discountPercent, totalListPriceElement, totalNetPriceElement);
		}
	}

	private void _updateProductNameLineFieldToXML(Element productNameElement, String productName) {
		productNameElement.setAttribute("value", productName);		
	}

	/**
	 * Uses double arithmetic. For example, quantity 3, unit price 10 and discount 20 give a list
	 * total of "30.0" and a net total of 30 - 30*20/100 = "24.0". A discount of zero or less
	 * leaves the net total equal to the list total.
	 */
	private void _updateAutoCalculatedLineFieldsInXML(double quantity, double unitPrice, double discountPercent, Element totalListPriceElement,
			Element totalNetPriceElement) {
		double totalPrice = quantity * unitPrice;
		totalListPriceElement.setAttribute("value", Double.toString(totalPrice));
		double netPrice = (discountPercent > 0) ? (totalPrice - totalPrice*discountPercent/100) : totalPrice;
		totalNetPriceElement.setAttribute("value", Double.toString(netPrice));
	}

	/**
	 * Each step instance is a standalone document with its own declaration, built from a new DOM.
	 */
	private String _getStepInstanceXML(IUserInfo userInfo, StepTemplateWizard templateStep)
			throws CreateException {
		try {
			
			DocumentBuilderFactory dbfac = DocumentBuilderFactory.newInstance();
			DocumentBuilder docBuilder = dbfac.newDocumentBuilder();
			Document doc = docBuilder.newDocument();
			_addStepInstanceToXML(userInfo, doc, templateStep);
			return _getXMLString(doc);
		} catch (ParserConfigurationException e) {
			throw new CreateException(e);
		}
	}	
	
	/**
	 * Add step instance to the Step template xml document
	 */
	private void _addStepInstanceToXML(IUserInfo userInfo, Document doc, StepTemplateWizard templateStep) {
		// The step's start date text is re-expressed in the GMT pattern, and its end date is left
		// empty. Input controls, exit actions and entry actions follow in that order.
		Element stepElement = doc.createElement("stepTemplateWizard");
		stepElement.setAttribute("id", templateStep.getId());
		stepElement.setAttribute("name", templateStep.getName());
		stepElement.setAttribute("label", templateStep.getLabel());
		stepElement.setAttribute("questionText", templateStep.getQuestionText());
		stepElement.setAttribute("description", templateStep.getDescription());
		// If the template's date string does not parse with the user's formats, _convertToGMTDate
		// returns it unchanged.
		stepElement.setAttribute("effectiveStartDate", _convertToGMTDate(userInfo, templateStep.getEffectiveStartDate()));		
		stepElement.setAttribute("effectiveEndDate", "");
		doc.appendChild(stepElement);
		_addInputControlsToXML(userInfo, doc, stepElement, templateStep);
		_addExitActionsToXML(doc, stepElement, templateStep.getExitActions().getAction());
		_addEntryActionsToXML(doc, stepElement, templateStep.getEntryActions().getAction());		
	}	

	
	/**
	 * Add input controls to xml
	 */
	private void _addInputControlsToXML(IUserInfo userInfo, Document doc, Element stepElement, StepTemplateWizard templateStep) {
		Element inputControlsElement = doc.createElement("inputControls");
		stepElement.appendChild(inputControlsElement);
		StepTemplateWizardType.InputControlsType inputControls = templateStep.getInputControls();
		List inputControlList = inputControls.getInputControl();
		Iterator icIter = inputControlList.iterator();
		while (icIter.hasNext()) {
			InputControlType inputControl = (InputControlType) icIter.next();
			_addInputControlToXML(userInfo, doc, inputControlsElement, inputControl, templateStep);
		}		
	}	
	
	/**
	 * Copies the template definition of the control attribute by attribute. User list options are
	 * always written, line designs only for "Contract Lines", and the answers last. The control
	 * element is attached to its parent only after its children are built.
	 */
	private void _addInputControlToXML(IUserInfo userInfo, Document doc, Element inputControlsElement, InputControlType inputControl, StepTemplateWizard templateStep) {
		String stepName = templateStep.getName();
		String inputControlName = inputControl.getName();
		String controlType = inputControl.getControlType();
		Element inputControlElement = doc.createElement("inputControl");
		inputControlElement.setAttribute("name", inputControlName);
		inputControlElement.setAttribute("label", inputControl.getLabel());
		inputControlElement.setAttribute("controlType", controlType);
		inputControlElement.setAttribute("instructions", inputControl.getInstructions());
		inputControlElement.setAttribute("partyType", inputControl.getPartyType());
		inputControlElement.setAttribute("subType", inputControl.getSubType());
		inputControlElement.setAttribute("readOnly", Boolean.toString(inputControl.isReadOnly()));
		inputControlElement.setAttribute("hidden", Boolean.toString(inputControl.isHidden()));
		inputControlElement.setAttribute("maxTextSize", inputControl.getMaxTextSize());
		inputControlElement.setAttribute("maxDecimalPlaces", inputControl.getMaxDecimalPlaces());
		inputControlElement.setAttribute("mandatory", Boolean.toString(inputControl.isMandatory()));		
		inputControlElement.setAttribute("contractTerm", inputControl.getContractTerm());
		inputControlElement.setAttribute("contractTermType", inputControl.getContractTermType());
		inputControlElement.setAttribute("LOVTerm", Boolean.toString(inputControl.isLOVTerm()));
		inputControlElement.setAttribute("freeFormLOVTerm", Boolean.toString(inputControl.isFreeFormLOVTerm()));
		inputControlElement.setAttribute("contractProperty", inputControl.getContractProperty());
		inputControlElement.setAttribute("relationshipType", inputControl.getRelationshipType());
		inputControlElement.setAttribute("relationshipTypeId", inputControl.getRelationshipTypeId());
		inputControlElement.setAttribute("serviceEndPoint", inputControl.getServiceEndPoint());
		inputControlElement.setAttribute("nameSpace", inputControl.getNameSpace());
		inputControlElement.setAttribute("serviceName", inputControl.getServiceName());
		inputControlElement.setAttribute("inputParameters", inputControl.getInputParameters());
		inputControlElement.setAttribute("externalFieldName", inputControl.getExternalFieldName());
		inputControlElement.setAttribute("accessProtocol", inputControl.getAccessProtocol());
		inputControlElement.setAttribute("usersCanAddNewLines", Boolean.toString(inputControl.isUsersCanAddNewLines()));
		inputControlElement.setAttribute("contractId", inputControl.getContractId());
		inputControlElement.setAttribute("contractName", inputControl.getContractName());
		_addUserListOptionsToXML(doc, inputControlElement, inputControl);
		if(controlType.equals("Contract Lines")) {
			_addLineDesignsToXML(doc, inputControlElement, stepName);
		}
		_addAnswersToXML(userInfo, doc, inputControlElement, stepName, inputControl);
		inputControlsElement.appendChild(inputControlElement);
	}	
	
	/**
	 * Always writes a userListOption element, even when it is empty. Each option's toString text
	 * becomes the text of an option element.
	 */
	private void _addUserListOptionsToXML(Document doc, Element inputControlElement, InputControlType inputControl) {
		Element userListElement = doc.createElement("userListOption");
		inputControlElement.appendChild(userListElement);
		List userDefinedOptions = inputControl.getUserListOption().getOption();
		Iterator iter = userDefinedOptions.iterator();
		while (iter.hasNext()) {
			Element optionElement = doc.createElement("option");
			Text optionText = doc.createTextNode(iter.next().toString());
			optionElement.appendChild(optionText);
			userListElement.appendChild(optionElement);
		}
	}
	
	/**
	 * Relies on the step's stored line design, which exists only when the step XML contained a
	 * lineDesigns block. It writes the design's identifiers and template data, then its fields.
	 */
	private void _addLineDesignsToXML(Document doc, Element inputControlElement, String stepName) {
		Element localInfoElement = doc.createElement("localInfo");
		inputControlElement.appendChild(localInfoElement);
		Element lineDesignsElement = doc.createElement("lineDesigns");
		localInfoElement.appendChild(lineDesignsElement);
		LineDesignType lineDesign = (LineDesignType)templateLineDesigns.get(stepName + LINE_DESIGN_IDENTIFIER);
		Element lineDesignElement = doc.createElement("lineDesign");
		lineDesignsElement.appendChild(lineDesignElement);
		lineDesignElement.setAttribute("lineDefinitionId", lineDesign.getLineDefinitionId());
		lineDesignElement.setAttribute("lineDefinitionLabel", lineDesign.getLineDefinitionLabel());
		lineDesignElement.setAttribute("name", lineDesign.getName());
		lineDesignElement.setAttribute("label", lineDesign.getLabel());
		lineDesignElement.setAttribute("templateId", lineDesign.getTemplateId());
		lineDesignElement.setAttribute("templateName", lineDesign.getTemplateName());
		lineDesignElement.setAttribute("templateCategory", lineDesign.getTemplateCategory());
		_addLineFieldsToXML(doc, lineDesignElement, stepName);
	}
	
	/**
	 * Writes the stored line fields of the step in template order.
	 */
	private void _addLineFieldsToXML(Document doc, Element lineDesignElement, String stepName) {
		Element lineFieldsElement = doc.createElement("lineFields");
		lineDesignElement.appendChild(lineFieldsElement);
		List templateLineFields = (List)templateStepLineFields.get(stepName + LINE_FIELD_LIST_IDENTIFIER);
		Iterator iter = templateLineFields.iterator();
		while (iter.hasNext()) {
			LineFieldType lineField = (LineFieldType) iter.next();
			_addLineFieldToXML(doc, lineFieldsElement, lineField);			
		}
	}

	private void _addLineFieldToXML(Document doc, Element lineFieldsElement, LineFieldType lineField) {
		Element lineFieldElement = doc.createElement("lineField");
		lineFieldElement.setAttribute("id", lineField.getId());
		lineFieldElement.setAttribute("name", lineField.getName());
		lineFieldElement.setAttribute("label", lineField.getLabel());
		lineFieldElement.setAttribute("type", lineField.getType());
		lineFieldElement.setAttribute("entryType", lineField.getEntryType());
		lineFieldElement.setAttribute("mandatory", Boolean.toString(lineField.isMandatory()));
		lineFieldElement.setAttribute("readOnly", Boolean.toString(lineField.isReadOnly()));
		lineFieldElement.setAttribute("hidden", Boolean.toString(lineField.isHidden()));
		lineFieldElement.setAttribute("mandatoryEnabled", Boolean.toString(lineField.isMandatoryEnabled()));
		lineFieldElement.setAttribute("readOnlyEnabled", Boolean.toString(lineField.isReadOnlyEnabled()));
		lineFieldElement.setAttribute("hiddenEnabled", Boolean.toString(lineField.isHiddenEnabled()));
		lineFieldElement.setAttribute("orderId", lineField.getOrderId());
		lineFieldElement.setAttribute("maxTextSize", lineField.getMaxTextSize());
		lineFieldElement.setAttribute("minNumericValue", lineField.getMinNumericValue());
		lineFieldElement.setAttribute("maxNumericValue", lineField.getMaxNumericValue());
		lineFieldElement.setAttribute("decimalPlaces", lineField.getDecimalPlaces());
		lineFieldElement.setAttribute("layout", lineField.getLayout());
		lineFieldElement.setAttribute("selectorEnumString", lineField.getSelectorEnumString());
		lineFieldElement.setAttribute("selectorId", lineField.getSelectorId());
		lineFieldsElement.appendChild(lineFieldElement);
	}
	
	/**
	 * Seeds the answer from the template, adds default party or owning-organization elements, and
	 * then overwrites with the caller's value according to the control type.
	 */
	private void _addAnswersToXML(IUserInfo userInfo, Document doc, Element inputControlElement, String stepName, InputControlType inputControl) {
		String inputControlName = inputControl.getName();
		Element answersElement = doc.createElement("answers");
		inputControlElement.appendChild(answersElement);
		Element answerElement = doc.createElement("answer");
		answersElement.appendChild(answerElement);
		// Add answer from template
		AnswerType templateAnswer = (AnswerType)inputControl.getAnswers().getAnswer().get(0);
		if(templateAnswer != null) {
			List choices = templateAnswer.getContent();
			Object obj = choices.get(0);
			if(obj instanceof String) {
				String answerTxt = (String) choices.get(0);
				_addAnswer(doc, answerElement, answerTxt);
			}
		}
		
		// Overwrite with instance data provided in step
		String inputControlType = inputControl.getControlType();
		// Template parties are written when the step has no caller control map, or when the
		// caller's control for this name is missing or carries no party array. Otherwise only the
		// caller's parties, added further down, appear.
		if (inputControlType.equals("Internal Party")
				|| inputControlType.equals("External Party")) {
			if(instanceStepInputControls.containsKey(stepName + ICMAP_IDENTIFIER)) {
				HashMap instanceICMap = (HashMap)instanceStepInputControls.get(stepName + ICMAP_IDENTIFIER);
				PartyInputControl instancePic = (PartyInputControl)instanceICMap.get(inputControlName);
				if(instancePic == null || instancePic.getPartyObject() == null) {
					// Add contact elements
					_populatePartyXMLFromTemplate(doc, inputControlElement, inputControl);
				}
			}
			else {
				// Add contact elements
				_populatePartyXMLFromTemplate(doc, inputControlElement, inputControl);
			}
		}
		else if(inputControlType.equals("Owning Organization")) {
			// The template's owning organization is always written first. A caller value replaces
			// it later through _updateOwningOrganizationToXML, which removes this element.
			OwningOrganization owningOrganization = inputControl.getOwningOrganization();
			_populateOwningOrgXMLFromTemplate(doc, inputControlElement, owningOrganization.getId(), owningOrganization.getName());
		}
		if(instanceStepInputControls.containsKey(stepName + ICMAP_IDENTIFIER)) {
			HashMap instanceICMap = (HashMap)instanceStepInputControls.get(stepName + ICMAP_IDENTIFIER);
			if(instanceICMap.containsKey(inputControlName)) {
				Object icObject = instanceICMap.get(inputControlName);
				String answerValue = "";
				// Simple and attachment controls replace the answer text through _updateAnswer. An
				// empty result clears the template's answer.
				if(icObject instanceof SimpleInputControl || icObject instanceof AttachmentInputControl) {
					if(icObject instanceof SimpleInputControl) {
						SimpleInputControl sic = (SimpleInputControl)icObject;
						if(inputControlType.equals("Text Field") || inputControlType.equals("User-Defined List") ||
								inputControlType.equals("Radio Button Set") || inputControlType.equals("Checkbox")){
							answerValue = sic.getValue().getStringValue();	
						}
						else if(inputControlType.equals("Numeric Field")) {
							BigDecimal answer = sic.getValue().getNumberValue();
							answerValue = (answer == null) ? "" : answer.toString();					
						}
						else if(inputControlType.equals("Currency Field")) {
							BigDecimal answer = sic.getValue().getCurrencyValue();
							answerValue = (answer == null) ? "" : answer.toString();					
						}
						else if(inputControlType.equals("Date Field") || inputControlType.equals("Effective Start Date Field")
								|| inputControlType.equals("Effective End Date Field")) {
							Calendar answer = sic.getValue().getDateValue();
							// The date is first formatted in the user's format and then re-parsed
							// and written in the GMT pattern, the same conversion
							// _validateTermValue applies.
							answerValue = (answer == null) ? "" : _convertToGMTDate(userInfo, _convertUsersDateToString(userInfo,answer.getTime()));
						}
						else if(inputControlType.equals("Contract Term")) {
							// Use already validated term value
							answerValue = (String)termValueMap.get(inputControl.getContractTerm());											
						}						
					}
					else {
						AttachmentInputControl aic = (AttachmentInputControl)icObject;
						// For an attachment control the answer is the attachment's file name; the
						// bytes are stored separately in _createInterviewInstance.
						answerValue = aic.getAttachmentName();
					}
					_updateAnswer(doc, answerElement, answerValue);
				}
				else if(icObject instanceof ComplexInputControl) {
					ComplexInputControl cic = (ComplexInputControl)icObject;
					AttrValuePair[] attrValuePairs = cic.getAttrValueObject().getAttrValuePairs();
					// "Select Contract" data goes into the control element's relationship and
					// contract attributes, not into the answer text.
					if(inputControlType.equals("Select Contract")) {
						_updateXMLWtihRelationshipData(inputControlElement, attrValuePairs);
					}
					else if(inputControlType.equals("Contract Property")) {
						// The answer is the trimmed value of the first attribute pair, whichever
						// of the accepted attribute names it carries.
						_updateAnswer(doc, answerElement, cic.getAttrValueObject().getAttrValuePairs(0).getValue().trim());
					}
					else if(inputControlType.equals("Owning Organization")) {
						_updateOwningOrganizationToXML(doc, inputControlElement, attrValuePairs);
					}
				}
				else if(icObject instanceof PartyInputControl) {
					PartyInputControl pic = (PartyInputControl)icObject;
					PartyObject[] partyValueObj = pic.getPartyObject();
					if(inputControlType.equals("Internal Party")) {						
						_populatePartyDataFromWSInstance(doc, inputControlElement, partyValueObj, true);
					}
					else if(inputControlType.equals("External Party")) {
						_populatePartyDataFromWSInstance(doc, inputControlElement, partyValueObj, false);
					}					
				}
			}
		}
	}	

	/**
	 * Writes each caller party that validation stored in organizationMap under "name_number";
	 * parties not found there are skipped. The party type comes from the cached PartyData, which
	 * _setPartyType sets, and contacts and addresses come from contactMap and addressMap by party
	 * id.
	 */
	private void _populatePartyDataFromWSInstance(Document doc, Element inputControlElement, PartyObject[] clientIntParties, boolean isInternal) {
	
	if(clientIntParties != null) {
			for(int j=0;j<clientIntParties.length;j++){
				
				PartyData partyData = (PartyData)organizationMap.get(clientIntParties[j].getOrganizationName()+STRING_DELIMITER+clientIntParties[j].getOrganizationNumber());
				if(partyData == null) {
					continue;
				}
				String partyType = partyData.getPartyType().equals(PartyTypeEnum.ORGANIZATION) ? 
						"Organization" : "Individual";
				Element partyElement = isInternal ? doc.createElement("internalParty") : doc.createElement("externalParty");
				if (!isInternal)
					partyElement.setAttribute("type", partyType);
				inputControlElement.appendChild(partyElement);
				partyElement.setAttribute("id",  partyData.getId());	
				partyElement.setAttribute("name", clientIntParties[j].getOrganizationName());
				// A null signatory count is written as "0", otherwise as its integer text. A null
				// role is written as an empty string.
				partyElement.setAttribute("noOfSignatory","" + ((clientIntParties[j].getNoOfSignatories()==null)?("0"):(Integer.valueOf(clientIntParties[j].getNoOfSignatories().intValue()))));
				partyElement.setAttribute("role", (clientIntParties[j].getRole()==null)?"":(clientIntParties[j].getRole()));
				// Here contactMap values are the party-id lists of maps built by _validateContacts
				// and _validateIndividualPrimContact.
				ArrayList alContacts = (ArrayList)contactMap.get(partyData.getId());
				if(alContacts != null){
				for(int k=0;k<alContacts.size();k++)
					{
				        Map contactData = (HashMap)alContacts.get(k);
					    Boolean isPrimary =(Boolean)contactData.get("isPrimary");
					    IndividualData  contact = (IndividualData)contactData.get("contact");					 
					Element contactElement = doc.createElement("contact");
					partyElement.appendChild(contactElement);
					contactElement.setAttribute("id", contact.getId());
					contactElement.setAttribute("name", contact.getName());
					contactElement.setAttribute("isPrimary", isPrimary.booleanValue() ? "true" : "false");	
					}
				}
				ArrayList<Map> alAddresses = addressMap.get(partyData.getId());
				if(alAddresses != null){
					for(int k=0;k<alAddresses.size();k++){
						Map addressData = (HashMap)alAddresses.get(k);
							Element addressElement = doc.createElement("address");
						partyElement.appendChild(addressElement);
						// The address maps store the role id under "role" and the role name under
						// "roleId". Reading them crosswise makes the XML roleId attribute hold the
						// id and the role attribute hold the name.
						addressElement.setAttribute("id", (String)addressData.get("id"));
						addressElement.setAttribute("name", (String)addressData.get("name"));
						addressElement.setAttribute("roleId", (String)addressData.get("role"));				
						addressElement.setAttribute("role", (String)addressData.get("roleId"));	
					}				
				}
				
			}
	}
}
	
	
	/**
	 * Copies the template's own internal or external parties with their contacts and addresses.
	 * Internal parties are always typed "Organization", and external parties keep their template
	 * type.
	 */
	private void _populatePartyXMLFromTemplate(Document doc, Element inputControlElement, InputControlType inputControl) {
		boolean isInternal = inputControl.getControlType().equals("Internal Party") ? true : false;
		List partyData = null;
		if(isInternal)
		partyData = inputControl.getInternalParty();
		else
		partyData = inputControl.getExternalParty();
		
		for(int i =0;i<partyData.size();i++)
		 {
			Element partyElement = null;
			if(!isInternal){
				String partyType = ((ExternalParty)partyData.get(i)).getType();				
				partyElement =  doc.createElement("externalParty");
				partyElement.setAttribute("type", partyType);
			}else{
				partyElement =  doc.createElement("internalParty");
				partyElement.setAttribute("type", "Organization");
			}
			inputControlElement.appendChild(partyElement);
			if(isInternal){
				InternalParty internalParty = (InternalParty)partyData.get(i);
				partyElement.setAttribute("id", internalParty.getId());
				partyElement.setAttribute("name", internalParty.getName());
				// The signatory count is turned into text by string concatenation, so the number
				// is written as it is.
				partyElement.setAttribute("noOfSignatory", internalParty.getNoOfSignatory()+"");
				partyElement.setAttribute("role", internalParty.getRole());
				if(internalParty.getContact()!=null){
				  List contactList=internalParty.getContact();
				  for(int k=0;k<contactList.size();k++){
					Element contactElement = doc.createElement("contact");
					partyElement.appendChild(contactElement);
					contactElement.setAttribute("id", ((ContactType)contactList.get(k)).getId());
					contactElement.setAttribute("name", ((ContactType)contactList.get(k)).getName());
					// Writes the template contact's primary flag as "true" or "false".
					contactElement.setAttribute("isPrimary", ((ContactType)contactList.get(k)).isIsPrimary()+"");
				  }
				}
				if(internalParty.getAddress()!=null){
				  List adddressList=internalParty.getAddress();
				  for(int k=0;k<adddressList.size();k++){
					Element addressElement = doc.createElement("address");
					partyElement.appendChild(addressElement);
					// Only the id and name of each template address are copied; no role attributes
					// are written on this path.
					addressElement.setAttribute("id", ((AddressData)adddressList.get(k)).getId());
					addressElement.setAttribute("name", ((AddressData)adddressList.get(k)).getName());
				}
			}
				
			}else{
				ExternalParty externalParty = (ExternalParty)partyData.get(i);
				partyElement.setAttribute("id", externalParty.getId());
				partyElement.setAttribute("name", externalParty.getName());
				partyElement.setAttribute("noOfSignatory", externalParty.getNoOfSignatory()+"");
				partyElement.setAttribute("role", externalParty.getRole());
				if(externalParty.getContact()!=null){
				  List contactList=externalParty.getContact();
				  for(int k=0;k<contactList.size();k++){
					Element contactElement = doc.createElement("contact");
					partyElement.appendChild(contactElement);
					contactElement.setAttribute("id", ((ContactType)contactList.get(k)).getId());
					contactElement.setAttribute("name", ((ContactType)contactList.get(k)).getName());
					contactElement.setAttribute("isPrimary", ((ContactType)contactList.get(k)).isIsPrimary()+"");
				  }
				}
				if(externalParty.getAddress()!=null){
				  List adddressList=externalParty.getAddress();
				  for(int k=0;k<adddressList.size();k++){
					Element addressElement = doc.createElement("address");
					partyElement.appendChild(addressElement);
					addressElement.setAttribute("id", ((AddressData)adddressList.get(k)).getId());
					addressElement.setAttribute("name", ((AddressData)adddressList.get(k)).getName());
				}
			}
				
							}

		 }
	}
	
	/**
	 * Writes a single owningOrganization child with the given id and name.
	 */
	private void _populateOwningOrgXMLFromTemplate(Document doc, Element inputControlElement, String orgId, String orgName) {
			Element owningOrgElement = doc.createElement("owningOrganization");
			inputControlElement.appendChild(owningOrgElement);
			owningOrgElement.setAttribute("id", orgId);
			owningOrgElement.setAttribute("name", orgName);		
	}	
	
	/**
	 * Picks the last non-empty Relationship_Type and Contract_Number values, with names matched
	 * ignoring case. It then takes the contract and relationship id cached during validation, so a
	 * caller value of "0042" finds the contract cached under "0042".
	 */
	private void _updateXMLWtihRelationshipData(Element inputControlElement, AttrValuePair[] attrValuePairs) {
		String relationshipType = "";
		String contractNumber = "";
		for (int i = 0; i < attrValuePairs.length; i++) {
			AttrValuePair attrValuePair = attrValuePairs[i];
			String attrName = attrValuePair.getName().getValue();
			String attrValue = attrValuePair.getValue().trim();
			if (attrValue.length() > 0) {
				if (attrName.equalsIgnoreCase(AttrName.Relationship_Type.toString())) {
					relationshipType = attrValue;
				} else if (attrName.equalsIgnoreCase(AttrName.Contract_Number.toString())) {
					contractNumber = attrValue;
				}
			}
		}
		inputControlElement.setAttribute("relationshipType", relationshipType);
		ContractData contract = (ContractData)contractMap.get(contractNumber);
		String relationshipId = (String) relationshipMap.get(relationshipType);
		inputControlElement.setAttribute("relationshipTypeId", relationshipId);
		inputControlElement.setAttribute("contractId", contract.getId());
		inputControlElement.setAttribute("contractName", contract.getName());
	}

	/**
	 * Adds a text node only for non-null, non-empty text; otherwise the answer element stays
	 * empty.
	 */
	private void _addAnswer(Document doc, Element answerElement, String answerValue) {
		if (answerValue != null && answerValue.length() > 0) {
			Text answerValueTextNode = doc.createTextNode(answerValue);
			answerElement.appendChild(answerValueTextNode);
		}
	}

	/**
	 * An answer holds at most one text node because _addAnswer adds just one, so removing the
	 * first child clears it before the new text is added. An empty new value leaves the answer
	 * empty.
	 */
	private void _updateAnswer(Document doc, Element answerElement, String answerValue) {
		Node answerNode = answerElement.getChildNodes().item(0);
		if (answerNode != null) {
			answerElement.removeChild(answerNode);
		}
		_addAnswer(doc, answerElement, answerValue);
	}
	
	/**
	 * Removes the first owningOrganization child, the one the template wrote, and writes the
	 * caller's organization. When it is not cached, empty id and name are written.
	 */
	private void _updateOwningOrganizationToXML(Document doc, Element inputControlElement, AttrValuePair[] attrValuePairs) {
		Node owningOrgNode = (Node)(inputControlElement.getElementsByTagName("owningOrganization").item(0));
		inputControlElement.removeChild(owningOrgNode);
		PartyData org = _getOrgFromMap(attrValuePairs);
		String orgId = "";
		String orgName = "";
		if(org != null) {
			orgId = org.getId();
			orgName = org.getName();
		}
		Element owningOrgElement = doc.createElement("owningOrganization");
		inputControlElement.appendChild(owningOrgElement);
		owningOrgElement.setAttribute("id", orgId);
		owningOrgElement.setAttribute("name", orgName);
	}
	
	/**
	 * Builds the "name_number" cache key from the last matching pairs. An empty name returns null;
	 * an empty number still looks up "OrgA_".
	 */
	private PartyData _getOrgFromMap(AttrValuePair[] attrValuePairs) {
		String orgName = "";
		String orgNumber = "";
		for (int i = 0; i < attrValuePairs.length; i++) {
			AttrValuePair attrValuePair = (AttrValuePair) attrValuePairs[i];
			String attrName = attrValuePair.getName().getValue();
			String attrValue = attrValuePair.getValue().trim();
			if (attrName.equalsIgnoreCase(AttrName.Organization_Name.toString())) {
				orgName = attrValue;
			} else if (attrName.equalsIgnoreCase(AttrName.Organization_Number.toString())) {
				orgNumber = attrValue;
			}
		}
		return (orgName.length() > 0) ? (PartyData) organizationMap.get(orgName + STRING_DELIMITER + orgNumber) : null;
	}	

	/**
	 * Copies every exit action of the template step attribute by attribute, in template order.
	 */
	private void _addExitActionsToXML(Document doc, Element stepElement, List exitActions) {
		Element exitActionsElement = doc.createElement("exitActions");
		stepElement.appendChild(exitActionsElement);
		Iterator iter = exitActions.iterator();
		while (iter.hasNext()) {
			StepTemplateWizardType.ExitActionsType.ActionType exitAction = (StepTemplateWizardType.ExitActionsType.ActionType) iter.next();
			Element actionElement = doc.createElement("action");
			actionElement.setAttribute("type", exitAction.getType());
			actionElement.setAttribute("expression", exitAction.getExpression());
			actionElement.setAttribute("condition", exitAction.getCondition());
			actionElement.setAttribute("term", exitAction.getTerm());
			actionElement.setAttribute("property", exitAction.getProperty());
			actionElement.setAttribute("interviewVariable", exitAction.getInterviewVariable());
			actionElement.setAttribute("omitClause", exitAction.getOmitClause());
			actionElement.setAttribute("omitClauseId", exitAction.getOmitClauseId());
			actionElement.setAttribute("originalClause", exitAction.getOriginalClause());
			actionElement.setAttribute("originalClauseId", exitAction.getOriginalClauseId());
			actionElement.setAttribute("replacementClause", exitAction.getReplacementClause());
			actionElement.setAttribute("replacementClauseId", exitAction.getReplacementClauseId());
			actionElement.setAttribute("insertedClause", exitAction.getInsertedClause());
			actionElement.setAttribute("insertedClauseId", exitAction.getInsertedClauseId());
			actionElement.setAttribute("targetClauseId", exitAction.getTargetClauseId());
			actionElement.setAttribute("targetClause", exitAction.getTargetClause());
			actionElement.setAttribute("titleStyle", exitAction.getTitleStyle());
			actionElement.setAttribute("bodyStyle", exitAction.getBodyStyle());
			actionElement.setAttribute("combineTitleBody", exitAction.getCombineTitleBody());
			actionElement.setAttribute("startNewPage", exitAction.getStartNewPage());
			actionElement.setAttribute("lineDefinitionId", exitAction.getLineDefinitionId());
			actionElement.setAttribute("lineFieldId", exitAction.getLineFieldId());
			exitActionsElement.appendChild(actionElement);
		}		
	}
	
	/**
	 * Copies each entry action's type, expression, condition and input-control name in template
	 * order.
	 */
	private void _addEntryActionsToXML(Document doc, Element stepElement, List entryActions) {
		Element entryActionsElement = doc.createElement("entryActions");
		stepElement.appendChild(entryActionsElement);
		Iterator iter = entryActions.iterator();
		while (iter.hasNext()) {
			StepTemplateWizardType.EntryActionsType.ActionType entryAction = (StepTemplateWizardType.EntryActionsType.ActionType) iter.next();
			Element actionElement = doc.createElement("action");
			actionElement.setAttribute("type", entryAction.getType());
			actionElement.setAttribute("expression", entryAction.getExpression());
			actionElement.setAttribute("condition", entryAction.getCondition());
			actionElement.setAttribute("inputControlName", entryAction.getInputControlName());
			entryActionsElement.appendChild(actionElement);
		}		
	}	

	/**
	 * Name, label, description and duplicate-name checks append messages first. With no steps, a
	 * no-step message is added and the exception is thrown at once; otherwise every step is
	 * checked and one exception carries all messages.
	 */
	private void _validateInstanceData(IUserInfo userInfo, InterviewInstanceData interviewData, WizardData templateData, StringBuffer validationMsg)
			throws ValidationException, WizardServicesException {
		_validateName(userInfo, interviewData.getName(), validationMsg);
		_validateLabel(userInfo, interviewData.getLabel(), validationMsg);
		_validateDescription(userInfo, interviewData.getDescription(), validationMsg);
		_validateDuplicateInstanceName(userInfo, interviewData.getName(), validationMsg);
		Step[] interviewSteps = interviewData.getSteps();
		if(interviewSteps != null && interviewSteps.length != 0) {
			// The template maps are filled only here, so creation depends on validation having
			// reached this point.
			_populateTemplateHashMaps(userInfo, templateData);
			// Contacts collected by an earlier call on this object are dropped, while addressMap
			// and the other caches are not cleared.
			contactMap.clear();
			for (int j = 0; j < interviewSteps.length; j++) {
				Step interviewStep = interviewSteps[j];
				String stepName = interviewStep.getName();
				// A step whose five control arrays are all null or empty gets the no-input-data
				// message instead of being validated.
				if((interviewStep.getSimpleInputControls() != null && interviewStep.getSimpleInputControls().length != 0)
						|| (interviewStep.getComplexInputControls() != null && interviewStep.getComplexInputControls().length != 0)
						|| (interviewStep.getAttachmentInputControls() != null && interviewStep.getAttachmentInputControls().length != 0)
						|| (interviewStep.getLineInputControls() != null && interviewStep.getLineInputControls().length != 0)
						|| (interviewStep.getPartyInputControls() != null && interviewStep.getPartyInputControls().length != 0)
					) {
					// Step names must match the template step names exactly, including case.
					if(templateStepDataObjs.containsKey(interviewStep.getName())) {
						// Passes the step's template control map and its line-field list, which is
						// null when the step has no line design.
						_validateStepData(userInfo, ((HashMap)templateStepInputControls.get(stepName + ICMAP_IDENTIFIER)), interviewStep,
								((List)templateStepLineFields.get(stepName + LINE_FIELD_LIST_IDENTIFIER)), validationMsg);					
					}
					else {
						validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noStepWithGivenName",stepName,"","","",I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
						validationMsg.append("\n");
					}
				}
				else {
					validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noInputControlData",stepName,"","","",I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
					validationMsg.append("\n");					
				}
			}
			if(validationMsg.length() > 0) {
				throw new ValidationException(validationMsg.toString());
			}
		}
		else {
			validationMsg.append(ResourceManager.getString("error.kmgr.webService.noStepData",I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
			validationMsg.append("\n");
			throw new ValidationException(validationMsg.toString());
		}		
	}

	/**
	 * Saves template data in data format
	 */
	private void _populateTemplateHashMaps(IUserInfo userInfo, WizardData templateData) throws WizardServicesException {
		// Parses the template, then loads each step's StepTemplateWizard by the step id in the
		// template. The loaded step's name becomes the key for every per-step map.
		String templateXML = templateData.getWizard_xml();
		Wizard template = WizardServicesBO.wizardXMLToData(templateXML);
		List templateStepList = template.getStep();
		// Only this map is cleared, so the per-step maps keep earlier entries and are overwritten
		// step by step under the same names.
		templateStepDataObjs.clear();
		Iterator stepIter = templateStepList.iterator();
		while (stepIter.hasNext()) {
			boolean hasLineIC = false;
			WizardType.StepType step = (WizardType.StepType) stepIter.next();
			String stepId = step.getId();
			StepTemplateWizard templateStepData = m_wizardServicesBO.loadStepTemplateWizard(userInfo, stepId);
			String stepName = templateStepData.getName();
			// Two template steps with the same name share one key, so only the later one is kept
			// and created.
			templateStepDataObjs.put(stepName, templateStepData);
			stepNavActions.put(stepName + NAV_ACTIONS, step.getNavigationAction());
			LinkedHashMap inputControlMap = new LinkedHashMap();
			StepTemplateWizardType.InputControlsType inputControls = templateStepData.getInputControls();
			List inputControlList = inputControls.getInputControl();
			Iterator icIter = inputControlList.iterator();
			while (icIter.hasNext()) {
				InputControlType inputControl = (InputControlType) icIter.next();
				// Notes whether any control on the step is a "Contract Lines" control, which
				// decides whether the line design is extracted.
				hasLineIC = hasLineIC || inputControl.getControlType().equals("Contract Lines");
				inputControlMap.put(inputControl.getName(), inputControl);
			}
			templateStepInputControls.put(stepName + ICMAP_IDENTIFIER, inputControlMap);
			if(hasLineIC) {
				String stepXML = WizardServicesBO.stepDataToXML(templateStepData);
				// Cuts from the first "<lineDesigns>" up to the first "</lineDesigns>" and appends
				// the closing tag again. For example "<x><lineDesigns>A</lineDesigns></x>" gives
				// "<lineDesigns>A</lineDesigns>". The opening tag must appear literally, without
				// attributes or a prefix.
				int lineXMLBeginIndex = stepXML.indexOf("<lineDesigns>");
				int lineXMLEndIndex = stepXML.indexOf("</lineDesigns>");
				if (lineXMLBeginIndex != -1 && lineXMLEndIndex != -1) {
					String lineDesignXML = stepXML.substring(lineXMLBeginIndex, lineXMLEndIndex) + "</lineDesigns>";
					// Get line design object
					List lineDesigns = getLineDesigns(lineDesignXML);
					// Only the first line design of the step is kept, along with its list of line
					// fields.
					LineDesignType lineDesign = (LineDesignType)lineDesigns.get(0);
					List lineFields = lineDesign.getLineFields().getLineField();
					templateLineDesigns.put(stepName + LINE_DESIGN_IDENTIFIER, lineDesign);
					templateStepLineFields.put(stepName + LINE_FIELD_LIST_IDENTIFIER, lineFields);
				}
			}
		}
	}
	
	/**
	 * Uses JAXB to parse out the line designs from step XML
	 */
	private List getLineDesigns(String lineDesignXML) {
		LineDesigns lineDesignsData;
		try {
			// JAXB parsing
			JAXBContext jaxbContext = JAXBContext.newInstance("com.solmevex.app.wizard.xml.stepTemplate");
			Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
			lineDesignsData = (LineDesigns) unmarshaller.unmarshal(new StreamSource(new StringReader(lineDesignXML)));

		} catch (JAXBException e) {
			throw new SystemException(e);
		}
		return lineDesignsData.getLineDesign();		
	}
	
	/**
	 * Checks each of the five control kinds against the template names. Known simple, complex,
	 * party and line controls are validated; attachments are only recorded. Unknown names add a
	 * message. When two kinds share a name, the later kind's entry replaces the earlier one in the
	 * instance map.
	 */
	private void _validateStepData(IUserInfo userInfo, HashMap inputControlMap, Step interviewStep, List lineFields, StringBuffer validationMsg) {
		HashMap instanceInputControlMap = new HashMap();
		HashMap instanceAttInputControlMap = new HashMap();
		SimpleInputControl sics[] = interviewStep.getSimpleInputControls();
		if (sics != null) {
			for (int i = 0; i < sics.length; i++) {
				SimpleInputControl sic = (SimpleInputControl) sics[i];
				String icName = sic.getName();
				if (inputControlMap.containsKey(icName)) {
					_validateSimpleInputControl(userInfo, sic, (InputControlType) inputControlMap.get(icName), validationMsg);
					instanceInputControlMap.put(sic.getName(), sic);
				} else {
					validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noICWithGivenName",icName,"","","",I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
					validationMsg.append("\n");
				}
			}
		}

		ComplexInputControl cics[] = interviewStep.getComplexInputControls();
		if (cics != null) {
			for (int i = 0; i < cics.length; i++) {
				ComplexInputControl cic = (ComplexInputControl) cics[i];
				String icName = cic.getName();
				if (inputControlMap.containsKey(icName)) {
					_validateComplexInputControl(userInfo, cic, (InputControlType) inputControlMap.get(icName), validationMsg);
					instanceInputControlMap.put(cic.getName(), cic);
				} else {
					validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noICWithGivenName",icName,"","","",I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
					validationMsg.append("\n");
				}
			}
		}
		
		PartyInputControl pics[] = interviewStep.getPartyInputControls();
		if (pics != null) {
			// Cleared only when the step has party controls, so duplicate-contact detection spans
			// all party controls of one step.
			partyContacts.clear();
			for (int i = 0; i < pics.length; i++) {
				PartyInputControl pic = (PartyInputControl) pics[i];
				String ipName = pic.getName();
				if (inputControlMap.containsKey(ipName)) {
					_validatePartyInputControl(userInfo, pic, (InputControlType) inputControlMap.get(ipName), validationMsg);
					instanceInputControlMap.put(pic.getName(), pic);
				} else {
					validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noICWithGivenName",ipName,"","","",I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
					validationMsg.append("\n");
				}
			}
		}
		
		LineInputControl lics[] = interviewStep.getLineInputControls();
		if (lics != null) {
			for (int i = 0; i < lics.length; i++) {
				LineInputControl lic = (LineInputControl) lics[i];
				String icName = lic.getName();
				if (inputControlMap.containsKey(icName)) {
					_validateLineInputControl(userInfo, interviewStep.getName(), lic, (InputControlType) inputControlMap.get(icName), lineFields, validationMsg);
					instanceInputControlMap.put(lic.getName(), lic);
				} else {
					validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noICWithGivenName",icName,"","","",I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
					validationMsg.append("\n");					
				}
			}
		}
		
		AttachmentInputControl aics[] = interviewStep.getAttachmentInputControls();
		if (aics != null) {
			for (int i = 0; i < aics.length; i++) {
				AttachmentInputControl aic = (AttachmentInputControl) aics[i];
				String icName = aic.getName();
				if (inputControlMap.containsKey(icName)) {
					instanceInputControlMap.put(aic.getName(), aic);
					instanceAttInputControlMap.put(aic.getName(), aic);
				} else {
					validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noICWithGivenName",icName,"","","",I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
					validationMsg.append("\n");					
				}
			}
		}
		// Both maps are stored even when empty, which lets _createInterviewInstance and
		// _addAnswersToXML look up every validated step.
		instanceStepInputControls.put(interviewStep.getName() + ICMAP_IDENTIFIER, instanceInputControlMap);
		instanceStepAttInputControls.put(interviewStep.getName() + ATT_ICMAP_IDENTIFIER, instanceAttInputControlMap);		
	}

private void _validateLineInputControl(
            IUserInfo userInfo,
            String stepName,
            LineInputControl lic,
            InputControlType templateInputControl,
            List lineFields,
            StringBuffer validationMsg) {

        // A null field list means the step has no line design, which is reported as a message.
        if (lineFields != null) {
            LineInstance[] lineInstances = lic.getLineInstances();
            // More than one line needs the template's usersCanAddNewLines flag. Without it, for
            // example with two lines, one message is added and no line is checked; with one or
            // zero lines, each line is checked.
            if (lineInstances.length > 1) {
                if (!templateInputControl.isUsersCanAddNewLines()) {
                    validationMsg.append(ResourceManager.getString("error.kmgr.webService.userCannotAddNewLines",
                                                                   I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
                    validationMsg.append("\n");

                } else {
                    for (int i = 0; i < lineInstances.length; i++) {
                        LineInstance lineInstance = lineInstances[i];
                        _validateLineInstance(userInfo, stepName, lic.getName(), lineInstance, lineFields, validationMsg);
                    }
                }
            } else {
                for (int i = 0; i < lineInstances.length; i++) {
                    LineInstance lineInstance = lineInstances[i];
                    _validateLineInstance(userInfo, stepName, lic.getName(), lineInstance, lineFields, validationMsg);
                }
            }
        } else {
            validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noLineInputControlsInStep",stepName,"","","",I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
            validationMsg.append("\n");
        }
}

	private void _validateLineInstance(IUserInfo userInfo, String stepName, String icName, LineInstance lineInstance, List lineFields,
			StringBuffer validationMsg) {
		// Lookup of line fields by name, built again for every line instance.
		HashMap lineFieldMap = new HashMap();
		Iterator lineFieldIter = lineFields.iterator();
		while (lineFieldIter.hasNext()) {
			LineFieldType lineField = (LineFieldType) lineFieldIter.next();
			lineFieldMap.put(lineField.getName(), lineField);
		}
		LineDesignType lineDesign = (LineDesignType)templateLineDesigns.get(stepName + LINE_DESIGN_IDENTIFIER);
		String templateCategory = lineDesign.getTemplateCategory();// Purchase/sales
		String productName = "";
		String productNumber = "";
		DataDefinitionValue[] dataDefValues = lineInstance.getDataDefinitionValues();
		for (int i = 0; i < dataDefValues.length; i++) {
			DataDefinitionValue dataDefValue = dataDefValues[i];
			String dataDefName = dataDefValue.getName();
			// Field names must match exactly, while the system field names below are compared
			// ignoring case.
			if (lineFieldMap.containsKey(dataDefName)) {
				LineFieldType lineField = (LineFieldType)lineFieldMap.get(dataDefName);
				DataTypeEnum lineFieldDataType = DataTypeEnum.get(lineField.getType());
				if(dataDefName.equalsIgnoreCase(SystemDataDefinitionEnum.PRODUCT_NAME.toString())) {
					productName = dataDefValue.getValue().getStringValue();
				}
				else if(dataDefName.equalsIgnoreCase(SystemDataDefinitionEnum.PRODUCT_NUMBER.toString())) {
					productNumber = dataDefValue.getValue().getStringValue();
				}
				else if(dataDefName.equalsIgnoreCase(SystemDataDefinitionEnum.SALES_PRICE_LIST.toString()) || dataDefName.equalsIgnoreCase(SystemDataDefinitionEnum.SUPPLIER_PRICE_LIST.toString())) {
					// Either the sales or the supplier price list name is checked against active
					// price lists of the template category.
					_validatePriceListByName(userInfo, templateCategory, dataDefValue.getValue().getStringValue(), validationMsg);
				}
				// Only DECIMAL fields get digit checks. The field's maxTextSize is used as the
				// limit on integer digits and decimalPlaces as the limit on fractional digits.
				if(lineFieldDataType == DataTypeEnum.DECIMAL) {
					_validateNumericLengths(userInfo, icName, dataDefValue.getValue().getNumberValue(), lineField.getMaxTextSize(), lineField.getDecimalPlaces(), validationMsg);
				}
				// Fields whose entry type is a simple-setup list must hold one of that list's
				// values.
				if(lineField.getEntryType().equals(EntryTypeEnum.SIMPLE_SETUP_LIST.toString())) {
					_validateInLOVs(userInfo, lineField, dataDefValue.getValue(), validationMsg);
				}
			}
			else {
				validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.dataDefNotPartOfLineDef",dataDefName,"","","",I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");
			}

		}
		// Chooses the product query by what was supplied: both name and number, name only, or
		// number only. A line with neither gets no product check.
		if(productName.length() > 0 && productNumber.length() > 0) {
			_validateProductByNameAndNumber(userInfo, templateCategory, productName, productNumber, validationMsg);
		}
		else if(productName.length() > 0) {
			_validateProductByName(userInfo, templateCategory, productName, validationMsg);
		}
		else if(productNumber.length() > 0) {
			_validateProductByNumber(userInfo, templateCategory, productNumber, validationMsg);
		}
	}
	
	private void _validateInLOVs(IUserInfo userInfo, LineFieldType lineField, PrimitiveTypeValue primitiveValue,
		StringBuffer validationMsg) {
		boolean matchFound = false;
		SSetUpValuesListData valueListData;
		// The list is loaded by the field's selector id. A null list leaves matchFound false,
		// which gives the message.
		List valueLists = m_valueListBO.getSimpleSetupValuesList(lineField.getSelectorId());
		if(valueLists != null) {
			Iterator iter = valueLists.iterator();
			while(iter.hasNext()) {
				valueListData = (SSetUpValuesListData)iter.next();
				DataTypeEnum dataType = valueListData.getDataType();
				// Each list entry is compared according to its own data type. Text uses exact
				// equals; numbers use compareTo, which ignores scale, so 2.50 matches 2.5.
				if(dataType == DataTypeEnum.STRING) {
					String selectedValue = primitiveValue.getStringValue();
					String valueInTheList = valueListData.getStringValue();
					matchFound = selectedValue.equals(valueInTheList);
				}
				else {
					BigDecimal selectedValue = primitiveValue.getNumberValue();
					BigDecimal valueInTheList = valueListData.getDecimalValue();
					matchFound = selectedValue.compareTo(valueInTheList) == 0;
				}
				if(matchFound) {
					break;
				}
			}		
		}
		if(!matchFound) {
			validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.valueNotInLOVs",lineField.getName(),"","","",I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
			validationMsg.append("\n");				
		}
	}	

	private void _validatePriceListByName(IUserInfo userInfo, String templateCategory, String priceListName, StringBuffer validationMsg) {
		// Looks for an active price list with exactly this name and the template category as its
		// buy/sell side. An empty result adds a message.
		PLSelectorCriteria criteria = new PLSelectorCriteria();
		criteria.setNameOp("equals");
		criteria.setName(priceListName);
		criteria.setBuySell(templateCategory);
		
		try {
			PLSearchDataFromIterator iterator = m_priceListBO.getActivePriceLists(criteria);
			iterator.prefetch();
			if(!iterator.hasNext()) {
				validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.invalidPriceList",priceListName,"","","",I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");
			}			
		} catch (PriceListException e) {
			throw new SystemException(e);
		} catch (PersistenceException e) {
			throw new SystemException(e);
		}
	}	
	
	/**
	 * The three builders set only the fields they receive. _validateProduct tells the cases apart
	 * by which of name and number read back as null.
	 */
	private void _validateProductByNameAndNumber(IUserInfo userInfo, String templateCategory, String productName, String productNumber, StringBuffer validationMsg) {
		ProductSearchCriteria criteria = new ProductSearchCriteria();
		criteria.setNameCondition("equals");
		criteria.setProdName(productName);
		criteria.setNumberCondition("equals");
		criteria.setProdNumber(productNumber);
		_validateProduct(userInfo, criteria, templateCategory, validationMsg);
	}
	
	private void _validateProductByName(IUserInfo userInfo, String templateCategory, String productName, StringBuffer validationMsg) {
		ProductSearchCriteria criteria = new ProductSearchCriteria();
		criteria.setNameCondition("equals");
		criteria.setProdName(productName);
		_validateProduct(userInfo, criteria, templateCategory, validationMsg);
	}
	
	private void _validateProductByNumber(IUserInfo userInfo, String templateCategory, String productNumber, StringBuffer validationMsg) {
		ProductSearchCriteria criteria = new ProductSearchCriteria();
		criteria.setNumberCondition("equals");
		criteria.setProdNumber(productNumber);
		_validateProduct(userInfo, criteria, templateCategory, validationMsg);
	}
	
	private void _validateProduct(IUserInfo userInfo, ProductSearchCriteria criteria, String templateCategory, StringBuffer validationMsg) {
		// The template category also limits the product type searched.
		criteria.setProdType(templateCategory);
		String productName = criteria.getProdName();
		String productNumber = criteria.getProdNumber();
		try {
			ProductsDataIterator iterator = m_productBO.findBySQLWhere(criteria);
			iterator.prefetch();
			// With no match, the message names whichever of name and number was given.
			if(!iterator.hasNext()) {
				if(productName != null && productNumber != null) {
					validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noProductWithGivenNameNumber",productName,productNumber,"","",
							I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				}
				else if(productName != null) {
					validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noProductWithGivenName",productName,"","","",
							I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				}
				else if(productNumber != null) {
					validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noProductWithGivenNumber",productNumber,"","","",
							I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				}
				validationMsg.append("\n");				
			}
			else {
				// Only the first matching product is used to fill the product caches.
				ProductInfoData product = (ProductInfoData)iterator.next();
				if(productName != null && productNumber != null) {
					// When both were given, the caller's own pair is cached rather than the found
					// product's values.
					prodNameNumberMap.put(productName, productNumber);
					prodNumberNameMap.put(productNumber, productName);
				}
				else if(productName != null) {
					prodNameNumberMap.put(productName, product.getProdNumber());
				}
				else if(productNumber != null) {
					prodNumberNameMap.put(productNumber, product.getProdName());
				}						
			}
			
		} catch (ProductException e) {
			throw new SystemException(e);
		} catch (PersistenceException e) {
			throw new SystemException(e);
		}
		
	}

	/**
	 * Only "Select Contract", "Contract Property" and "Owning Organization" are checked; complex
	 * controls of other types are accepted as they are.
	 */
	private void _validateComplexInputControl(IUserInfo userInfo, ComplexInputControl cic, InputControlType templateInputControl, StringBuffer validationMsg) {
		String inputControlType = templateInputControl.getControlType();
		if (inputControlType.equals("Select Contract")) {
			_validateRelationshipIC(userInfo, cic, validationMsg);
		} else if (inputControlType.equals("Contract Property")) {
			_validateContractPropertyIC(userInfo, cic, validationMsg);
		} else if (inputControlType.equals("Owning Organization")) {
			_validateOwningOrgIC(userInfo, cic, true, "Owning Organization", validationMsg);
		}		
	}

	/**
	 * Internal and external party controls share _validatePartyInfo, which the boolean tells
	 * apart.
	 */
	private void _validatePartyInputControl(IUserInfo userInfo, PartyInputControl pic, InputControlType templateInputControl, StringBuffer validationMsg) {
		String inputControlType = templateInputControl.getControlType();
		if (inputControlType.equals("Internal Party")) {
			_validatePartyInfo(userInfo, pic, true, inputControlType, validationMsg);
		} else if (inputControlType.equals("External Party")) {
			_validatePartyInfo(userInfo, pic, false, inputControlType, validationMsg);
		}						
	}
	
	/**
	 * Called from _validateComplexInputControl with isInternal true and type "Owning
	 * Organization", so on that path the Party_Type check does not run and no Contact value is
	 * captured.
	 */
	private void _validateOwningOrgIC(IUserInfo userInfo, ComplexInputControl cic, boolean isInternal, String inputControlType, StringBuffer validationMsg) {
		String orgName = "";
		String orgNumber = "";
		String contactId = "";
		String partyType = "";
		AttrValueObject attrValueObj = cic.getAttrValueObject();
		AttrValuePair[] attrValuePairs = attrValueObj.getAttrValuePairs();
		int attrCount = attrValuePairs.length;
		for (int i = 0; i < attrCount; i++) {
			AttrValuePair attrValuePair = attrValuePairs[i];
			String attrName = attrValuePair.getName().getValue();
			// Attribute names other than party type, organization name and number, and contact add
			// an invalid-name message and are skipped.
			if (_validateAttrNameForParty(userInfo, cic.getName(), attrName, validationMsg)) {
				String attrValue = attrValuePair.getValue().trim();
				if (attrValue.length() > 0) {
					if (!isInternal && attrName.equalsIgnoreCase(AttrName.Party_Type.toString())) {
						if (attrValue.equalsIgnoreCase("Organization") == false
								&& attrValue.equalsIgnoreCase("Individual") == false){
							validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.invalidExternalPartyType", attrValue, cic.getName(), "", "",
								I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
							validationMsg.append("\n");
						}
						partyType = attrValue;
					}
					if (attrName.equalsIgnoreCase(AttrName.Organization_Name.toString())) {
						orgName = attrValue;
					} else if (attrName.equalsIgnoreCase(AttrName.Organization_Number.toString())) {
						orgNumber = attrValue;
					} else if (attrName.equalsIgnoreCase(AttrName.Contact.toString()) && !inputControlType.equals("Owning Organization")) {
						contactId = attrValue;
					}
				} else {
					validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noAttrValueIsSpecified",cic.getName(),"","","",
							I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
					validationMsg.append("\n");
				}
			}
		}
		// With neither an organization name nor a contact, the control carries nothing usable and
		// gets a message.
		if(orgName.length() == 0 && contactId.length() == 0) {
			validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noAttrValueIsSpecified",cic.getName(),"","","",
					I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
			validationMsg.append("\n");
		}
		if(contactId.length() > 0) {
			_validateContact(userInfo, contactId, orgName, validationMsg);
		}
		/*Reports a missing contact when no contact is given and the party type is individual*/
		else if ( "Individual".equals(partyType)){
			validationMsg.append(ResourceManager.getString("error.kmgr.webService.missingContactForIndividual",
					I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
		}
		// A valid organization is cached under "name_number" by _validateOrgByNameNumber, which
		// _updateOwningOrganizationToXML later reads.
		if(orgName.length() > 0) {
			_validateOrgByNameNumber(userInfo, cic.getName(), orgName, orgNumber,"Organization", isInternal, validationMsg);
			// Outside the owning-organization case, a missing contact is filled with the
			// organization's primary contact by appending a Contact pair to the caller's array.
			// Any failure during the lookup is swallowed.
			if(contactId.length() == 0 && !inputControlType.equals("Owning Organization")) {
				PartyData org = (PartyData) organizationMap.get(orgName + STRING_DELIMITER + orgNumber);
				IOrganizationContactData contactData = null;
				try{
					IdData orgIdData = new IdData(org.getId());
					contactData = m_organizationContactBO.loadOrganizationContactData(orgIdData); 
				}catch(Exception e){}
				if (contactData != null ){
					contactId = contactData.getPrimaryContactId();
					if( contactId != null && !"".equals(contactId) ){
						AttrValuePair [] newValuePairs = new AttrValuePair[attrCount + 1];
						System.arraycopy(attrValuePairs, 0, newValuePairs, 0, attrCount);
						newValuePairs[attrCount] = new AttrValuePair(AttrName.Contact,contactId);
						attrValueObj.setAttrValuePairs(newValuePairs);
					}
				}
			}
		}
	}

	private void _validateContractTermIC(IUserInfo userInfo, String termName, SimpleInputControl sic, StringBuffer validationMsg) {
		_validateContractTerm(userInfo, termName, sic, validationMsg);
	}

	/**
	 * An unknown term name adds a message. A known one is loaded by id and its value checked
	 * against the definition.
	 */
	private void _validateContractTerm(IUserInfo userInfo, String termName, SimpleInputControl sic, StringBuffer validationMsg) {
		try {
			String termId = m_termDefServicesBO.getIdByName(termName);
			if(termId == null) {
				validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noTermWithGivenName", termName,"","","",
						I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");
			}
			else {
				ITermDefinitionEditorData termDef = m_termDefServicesBO.loadTermDefinition(userInfo, new IdData(termId));
				_validateTermValue(userInfo, termName, termDef, sic, validationMsg);
			}
		} catch (PersistenceException e) {
			throw new SystemException(e);
		} catch (ObjectNotFoundException e) {
			throw new SystemException(e);
		}
		
	}

	/**
	 * Validates the answer by the term's data type and, for list-of-values terms, against the
	 * allowed values. The answer text is cached for the XML only when the list check passes or
	 * does not apply.
	 */
	private void _validateTermValue(IUserInfo userInfo, String termName, ITermDefinitionEditorData termDef, SimpleInputControl sic, StringBuffer validationMsg) {
		TermEntryTypeEnum termEntryType = termDef.getEntryType();
		boolean validateLOV = termEntryType == TermEntryTypeEnum.LIST_OF_VALUES;
		boolean successfulLOVValidation = true;
		TermDataTypeEnum termDataType = termDef.getDataType();
		String answerValue = "";
		if(termDataType == TermDataTypeEnum.TEXT) {
			answerValue = sic.getValue().getStringValue();
			// Text answers longer than 1000 characters add a message, but the value is still
			// cached because the length does not affect the list check.
			int size = 1000;
			if (answerValue!=null && answerValue.length()>size ){
				
				validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.invalidTermValueLength", answerValue, ""+size, termName, "",
						I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");
			}
			if(validateLOV) {
				successfulLOVValidation = _validateStringTermLOV(answerValue, termDef.getValues());
			}
		}
		else if (termDataType == TermDataTypeEnum.NUMERIC) {
			BigDecimal answer = sic.getValue().getNumberValue();
			answerValue = (answer == null) ? "" : answer.toString();
			// A missing number becomes NaN, which _validateNumericTermLOV always rejects.
			double answerDouble = (answer == null) ? Double.NaN : answer.doubleValue();
			if(validateLOV) {
				successfulLOVValidation = _validateNumericTermLOV(answerDouble, termDef.getValues());
			}
		}
		else if (termDataType == TermDataTypeEnum.DATE) {
			Calendar answer = sic.getValue().getDateValue();
			Date answerDate = (answer == null) ? null : answer.getTime();
			// Dates are cached in the same GMT text form that _addAnswersToXML writes.
			answerValue = (answerDate == null) ? "" : _convertToGMTDate(userInfo, _convertUsersDateToString(userInfo,answerDate));
			if(validateLOV) {
				successfulLOVValidation = _validateDateTermLOV(answerDate, termDef.getValues());
			}
			
		}
		if(!successfulLOVValidation) {
			validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.valueIsNotValidLOVValueForTerm", answerValue, termName, "", "",
					I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
			validationMsg.append("\n");
		}
		else {
			termValueMap.put(termName, answerValue);
		}
	}

	/**
	 * Case-sensitive exact match against the term's text values; a null answer never matches.
	 */
	private boolean _validateStringTermLOV(String answerValue, IDataIterator lovsIterator) {
		if(answerValue==null)
			return false;
		try {
			TextTermValue stringTermValue;
			while(lovsIterator.hasNext()){
				stringTermValue = (TextTermValue) lovsIterator.next();
				String lovStringValue = stringTermValue.getValue();
				if(answerValue.equals(lovStringValue))
					return true;
				 
			}
		} catch (PersistenceException e) {
			throw new SystemException(e);
		}
		return false;
	}
	
	/**
	 * Values are compared as doubles, so 2.5 and 2.50 match.
	 */
	private boolean _validateNumericTermLOV(double answerDouble, IDataIterator lovsIterator) {
		if(Double.isNaN(answerDouble))
			return false;
		try {
			NumericTermValue numericTermValue;
			while(lovsIterator.hasNext()){
				numericTermValue = (NumericTermValue) lovsIterator.next();
				double lovDoubleValue = numericTermValue.getValue();
				if(Double.compare(answerDouble, lovDoubleValue) == 0)
					return true;				 
			}
		} catch (PersistenceException e) {
			throw new SystemException(e);
		}
		return false;
	}
	
	/**
	 * Dates must be equal to the millisecond to match.
	 */
	private boolean _validateDateTermLOV(Date answerDate, IDataIterator lovsIterator) {
		if(answerDate == null)
			return false;
		try {
			DateTermValue dateTermValue;
			while(lovsIterator.hasNext()){
				dateTermValue = (DateTermValue) lovsIterator.next();
				Date lovDateValue = dateTermValue.getValue();
				if(answerDate.compareTo(lovDateValue)==0)
					return true;				 
			}
		} catch (PersistenceException e) {
			throw new SystemException(e);
		}		
		return false;
	}
	
	/**
	 * Only Contract_Class values are checked against stored classes. Contract_Name is accepted
	 * without a check, and any other name adds a message.
	 */
	private void _validateContractPropertyIC(IUserInfo userInfo, ComplexInputControl cic, StringBuffer validationMsg) {
		AttrValueObject attrValueObj = cic.getAttrValueObject();
		AttrValuePair[] attrValuePairs = attrValueObj.getAttrValuePairs();
		for (int i = 0; i < attrValuePairs.length; i++) {
			AttrValuePair attrValuePair = (AttrValuePair) attrValuePairs[i];
			String attrName = attrValuePair.getName().getValue();
			if (_validateAttrNameForContractProperty(userInfo, cic.getName(), attrName, validationMsg)) {
				if (attrName.equalsIgnoreCase(AttrName.Contract_Class.toString())) {
					String attrValue = attrValuePair.getValue().trim();
					if (attrValue.length() > 0) {
						_validateContractClass(userInfo, attrValue, validationMsg);
					} else {
						validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noAttrValueIsSpecified",cic.getName(),"","","",
								I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
						validationMsg.append("\n");
					}
				}
			}
		}		
	}

	private void _validateContractClass(IUserInfo userInfo, String attrValue, StringBuffer validationMsg) {
		try {
			// A null result means no class has that name, which adds a message.
			ContractClassData classData = m_contractClassBO.getContractClassByName(attrValue);
			if(classData == null) {
				validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noContractClassWithGivenName",attrValue,"","","",
						I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");
			}
		} catch (FindException e) {
			throw new SystemException(e);
		}		
	}

	/**
	 * Accepts only the contract-class and contract-name attribute names, ignoring case; any other
	 * name adds a message.
	 */
	private boolean _validateAttrNameForContractProperty(IUserInfo userInfo, String icName, String attrName, StringBuffer validationMsg) {
		if (attrName.equalsIgnoreCase(AttrName.Contract_Class.toString())
				|| attrName.equalsIgnoreCase(AttrName.Contract_Name.toString())) {
			return true;
		} else {
				validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.invalidAttrName",attrName, icName,"","",
						I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
			validationMsg.append("\n");
		}
		return false;
	}

	/**
	 * Both the relationship type and the contract number are required. If either is missing, one
	 * message is added and neither is looked up.
	 */
	private void _validateRelationshipIC(IUserInfo userInfo, ComplexInputControl cic, StringBuffer validationMsg) {
		String relationshipType = "";
		String contractNumber = "";
		AttrValueObject attrValueObj = cic.getAttrValueObject();
		AttrValuePair[] attrValuePairs = attrValueObj.getAttrValuePairs();
		for (int i = 0; i < attrValuePairs.length; i++) {
			AttrValuePair attrValuePair = (AttrValuePair) attrValuePairs[i];
			String attrName = attrValuePair.getName().getValue();
			if (_validateAttrNameForRelationship(userInfo, cic.getName(), attrName, validationMsg)) {
				String attrValue = attrValuePair.getValue().trim();
				if (attrValue.length() > 0) {
					if (attrName.equalsIgnoreCase(AttrName.Relationship_Type.toString())) {
						relationshipType = attrValue;
					} else if (attrName.equalsIgnoreCase(AttrName.Contract_Number.toString())) {
						contractNumber = attrValue;
					}
				} else {
					validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noAttrValueIsSpecified",cic.getName(),"","","",
							I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
					validationMsg.append("\n");
				}
			}
		}
		if(relationshipType.length() == 0 || contractNumber.length() == 0) {
			
			validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.missingRelationShipData",cic.getName(),"","","",
					I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
			validationMsg.append("\n");
		}
		else {
			_validateRelationshipType(userInfo, relationshipType, validationMsg);
			_validateContractNumber(userInfo, contractNumber, validationMsg);
		}
	}
	
	private void _validateContractNumber(IUserInfo userInfo, String contractNumber, StringBuffer validationMsg) {
		// The contract number must parse as an int; a value that does not is reported like an
		// unknown contract number.
		String contractId = null;
		try {
			// The cache key stays the caller's text, so "0042" is parsed as 42 for the lookup but
			// cached as "0042".
			contractId = m_contractManagerBO.getContractIdByContractNumber(Integer.parseInt(contractNumber));
		} catch (NumberFormatException e) {
			// contractId stays null and the message below is added
		}
		if (contractId == null) {
			validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noContractWithNumber",contractNumber,"","","",
					I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
			validationMsg.append("\n");
		}
		else {
			ContractData contract;
			try {
				contract = m_contractManagerBO.getContract(contractId);
				contractMap.put(contractNumber, contract);
			} catch (ContractManagerException e) {
				throw new SystemException(e);
			} catch (ObjectNotFoundException e) {
				throw new SystemException(e);
			}				
		}
	}
	
	/**
	 * Searches only contract-to-contract, non-system relationship types and compares names
	 * ignoring case. The id is cached under the caller's spelling. The iterator is closed after
	 * the loop, but not when an exception escapes.
	 */
	private void _validateRelationshipType(IUserInfo userInfo, String relationshipType, StringBuffer validationMsg) {
		boolean isValidRelation = false;
		try {
		com.solmevex.webservices.services.relationshiptype.SearchData searchData = new com.solmevex.webservices.services.relationshiptype.SearchData();
		searchData.setRelationType(RelationType.ContractToContract);
		searchData.setIncludeSystemTypes(Boolean.FALSE);
		RelationshipTypeSearchAdapter searchAdapter = new RelationshipTypeSearchAdapter(searchData);

			IDataIterator iDataIterator = m_relationshipTypeBO.searchRelationshipTypes(userInfo, searchAdapter);
			while(iDataIterator.hasNext()) {
				RelationshipTypeSearchData relationshipTypeViewData = (RelationshipTypeSearchData)iDataIterator.next();
				String relationshipValue =relationshipTypeViewData.getName(); 
				if(relationshipValue.equalsIgnoreCase(relationshipType)){
					isValidRelation = true;
					relationshipMap.put(relationshipType, relationshipTypeViewData.getId());
					break;
				}
			}
			iDataIterator.close();
			if(!isValidRelation){
				validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noRelationShipWithGivenType",relationshipType,"","","",
						I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");				
			}
		} catch (PersistenceException e) {
			throw new SystemException(e);
		}		
	}	
	
	private boolean _validateAttrNameForRelationship(IUserInfo userInfo, String icName, String attrName, StringBuffer validationMsg) {
		if (attrName.equalsIgnoreCase(AttrName.Relationship_Type.toString())
				|| attrName.equalsIgnoreCase(AttrName.Contract_Number.toString())) {
			return true;
		} else {
				validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.invalidAttrName",attrName, icName,"","",
						I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
			validationMsg.append("\n");
		}
		return false;
	}	
	
	/**
	 * First pass: checks party types, counts "Primary" roles and rejects repeated organization
	 * numbers, stopping at the first such error. Second pass: looks up each party, its addresses,
	 * contacts and role. Every later check runs only while the shared buffer is still empty, so
	 * any earlier message from this request skips them.
	 */
	private void _validatePartyInfo(IUserInfo userInfo, PartyInputControl cic,
									boolean isInternal,
									String inputControlType,
									StringBuffer validationMsg) {
		String orgName = "";
		String orgNumber = "";
		String primContactId = "";
		String partyType = "" ;
		PartyObject [] arrParty;
		try {
			arrParty = cic.getPartyObject();
										
			ArrayList alPartyNumbers = new ArrayList();
			if(arrParty != null){
				int primaryFoundNo=0;
				boolean dulpicatePartyFound=false;
				boolean invalidParty = false;
				for( int j=0;j<arrParty.length;j++ ){
					
					// An external party without a type stops the first pass at once.
					if (!isInternal && arrParty[j].getPartyType()==null){
						invalidParty = true;
						validationMsg.append( I18NUtil.getFormattedMessage("error.kmgr.webService.nullPartyType",
										   								   arrParty[j].getOrganizationNumber(), "", "", "",
												I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
						validationMsg.append("\n");
						break; /*Break from for loop*/
					}
										
					if( isInternal) {
						// A missing type on an internal party defaults to Organization, and an
						// Individual type is rejected.
						if (arrParty[j].getPartyType()==null){
							arrParty[j].setPartyType(PartyType.Organization);
						}
						if (arrParty[j].getPartyType().equals( PartyType.Individual) ){
							validationMsg.append( I18NUtil.getFormattedMessage("error.kmgr.webService.invalidInternalPartyType",
																			   arrParty[j].getOrganizationNumber(), "", "", "",
																			   I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
							validationMsg.append("\n");
							invalidParty =  true;
							break; /*Break from for loop*/						
						}
					}
					if(arrParty[j].getRole()!=null){
						if(arrParty[j].getRole().equals("Primary")){
							primaryFoundNo++;						
						}
					}
					
					// Duplicates are found by organization number alone, so two parties with the
					// same number but different names clash.
					if(alPartyNumbers.contains(arrParty[j].getOrganizationNumber())){
					validationMsg.append( I18NUtil.getFormattedMessage("error.kmgr.webService.partyAlreadyExists",arrParty[j].getOrganizationNumber(),"","","",
							I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
					validationMsg.append("\n");	
					dulpicatePartyFound = true;
					break; /*Break from for loop*/
					}else{
						alPartyNumbers.add(arrParty[j].getOrganizationNumber());
					}
						
				}
				// More than one party with the "Primary" role adds a message and ends the check
				// for this control.
				if(primaryFoundNo>1){
					validationMsg.append( I18NUtil.getFormattedMessage("error.kmgr.webService.multipleRoleSpecified",cic.getName(),"","","",
									I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
					validationMsg.append("\n");
					return;				
				}
				if(!dulpicatePartyFound && !invalidParty ){
					for( int j=0;j<arrParty.length;j++ ){
						String partyID = "";
						// Party types are non-null here, because the first pass filled internal
						// defaults and stopped on external nulls.
						partyType = "Organization".equals(arrParty[j].getPartyType().getValue())? 
								"Organization" : "Individual";
						orgNumber=arrParty[j].getOrganizationNumber();
						orgName = arrParty[j].getOrganizationName();
						// The organization lookup needs a non-empty name and a still-empty buffer;
						// otherwise partyID stays empty for the rest of this party.
						if (orgName.length() > 0  && validationMsg.length()  <= 0) {
							partyID = _validateOrgByNameNumber(userInfo, cic.getName(), orgName, orgNumber,partyType, isInternal, validationMsg);
						}
						if ( validationMsg.length()  <= 0) {
							String addressRoleName = null;
							// The address role is "Corporate" for internal parties and external
							// organizations, and "Legal" for external individuals. The same role
							// is used for the default and primary address lookups.
							if (isInternal)
								addressRoleName= "Corporate";
							else{
								partyType = "Organization".equals(arrParty[j].getPartyType().getValue())? 
										"Organization" : "Individual";
								if ("Organization".equals(partyType))
									addressRoleName = "Corporate";
								else
									addressRoleName = "Legal";									
							}
							// Named addresses are each checked for this party. Without names, the
							// party's primary address for the role is added, if there is one.
							if(arrParty[j].getAddressNames()!=null && arrParty[j].getAddressNames().length>0){
								String[] addressesNames= arrParty[j].getAddressNames();
								if(addressesNames != null){
									for( int k=0;k<addressesNames.length;k++ ){
										if (validationMsg.length()  <= 0)
											_validateAddress(userInfo, partyID, addressesNames[k], arrParty[j].getOrganizationName(), validationMsg);
									}
								}
							}else{
								_addDefaultAddress(userInfo, partyID, addressRoleName, arrParty[j].getOrganizationName(), validationMsg);
							}
							/*Validating primarycontact*/
							if (validationMsg.length()  <= 0) {
								primContactId =_validatePrimaryContactAndAddress(arrParty, j, userInfo, orgName, partyID, validationMsg, partyType, addressRoleName, isInternal);
							}
							if(orgName.length() == 0 && (primContactId == null || primContactId.length()==0)) {
									validationMsg.append( I18NUtil.getFormattedMessage("error.kmgr.webService.noAttrValueIsSpecified",cic.getName(),"","","",
												I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
									validationMsg.append("\n");
							}
							if (validationMsg.length()  <= 0) {
								_validateRole(arrParty, j, isInternal, validationMsg,cic, userInfo);		
							}
							if (validationMsg.length() <= 0) {
								String[] contacts = arrParty[j].getContacts();
								if (contacts != null && validationMsg.length()  <= 0) {
									for (int k = 0; k < contacts.length; k++) {
										if (contacts[k].length() > 0) {
											// The primary contact is skipped here so it is not
											// recorded twice, which would report it as a
											// duplicate.
											if(!contacts[k].equals(primContactId)) {
												_validateContacts(userInfo, contacts[k], orgName,partyID,false, validationMsg, isInternal);
											}
										}
									}
								}
							}
							
							if ( validationMsg.length() <= 0 ) {
								// Records the internal flag and party type on the cached
								// PartyData, which _populatePartyDataFromWSInstance uses for the
								// XML.
								_setPartyType(orgName, orgNumber, isInternal, arrParty, j);
							}
						}
					}
				}
			}				
				
			} catch (PersistenceException e1) {
		throw new SystemException(e1);
	}  

	}

	/**
	 * An explicit primary contact is validated. Otherwise an individual party is its own primary
	 * contact, and an organization's configured primary contact is used. The party's primary
	 * address for the role is then checked, and any exception on that path is swallowed. It
	 * returns the primary contact id, possibly null.
	 */
	private String _validatePrimaryContactAndAddress(PartyObject[] arrParty, int j, IUserInfo userInfo, String orgName, String partyID, StringBuffer validationMsg, String partyType, String addressRoleName, boolean isInternal) {
		String primContactId = arrParty[j].getPrimaryContactId();
		if(primContactId != null) {
			_validateContacts(userInfo, primContactId, orgName, partyID, true, validationMsg, isInternal);
		}
		else {
			IdData orgIdData = new IdData(partyID);
			try{
				if ("Individual".equals(partyType)){
					primContactId = partyID;
					_validateIndividualPrimContact(userInfo, partyID, orgName, partyID, true, validationMsg);
				}else{
					IOrganizationContactData orgContactData = OrganizationContactBO.getInstance().loadOrganizationContactData(orgIdData); 
					primContactId = orgContactData.getPrimaryContactId(); 
					if(primContactId != null) {
						_validateContacts(userInfo, primContactId, orgName, partyID, true, validationMsg, isInternal);
					}
				}
				RelatedAddressData relatedAddressdata = m_addressBO.getPrimaryPartyAddressForRole(partyID, addressRoleName);
				if(relatedAddressdata != null) {
					if (validationMsg.length() <= 0)
						_validateAddress(userInfo, partyID, relatedAddressdata.getName(), orgName, validationMsg);				
				}
			}catch(Exception e){}
		}
		return primContactId;
	}

	/**
	 * Does nothing when the organization is not cached. Internal parties are always stored as
	 * organizations; external ones take the caller's type.
	 */
	private void _setPartyType(String orgName, String orgNumber, boolean isInternal, PartyObject[] arrParty, int j) {
		PartyData storedPartyData = (PartyData) organizationMap.get(orgName + STRING_DELIMITER + orgNumber);
		if(storedPartyData!=null){
			if(isInternal){
				storedPartyData.setInternal(true);
				storedPartyData.setPartyType(PartyTypeEnum.ORGANIZATION);
			}else{
				storedPartyData.setInternal(false);
				if( arrParty[j].getPartyType() == PartyType.Organization){
					storedPartyData.setPartyType(PartyTypeEnum.ORGANIZATION);
				}else{
					storedPartyData.setPartyType(PartyTypeEnum.INDIVIDUAL);
				}
			}
			organizationMap.put(orgName + STRING_DELIMITER + orgNumber, storedPartyData);
		}
	}

	/**
	 * A non-empty role must exactly match a name in the active "InternalPartyRole" or
	 * "ExternalPartyRole" value list. A "Primary" role sets the signatory count to 1.
	 */
	private void _validateRole(PartyObject[] arrParty, int j, boolean isInternal, StringBuffer validationMsg, PartyInputControl cic, IUserInfo userInfo) {
		if( arrParty[j].getRole() != null ){
			if(arrParty[j].getRole().length() >0 ){
				String role = arrParty[j].getRole();
				List roles = m_valueListBO.getActiveValueListForStringType(isInternal?"InternalPartyRole":"ExternalPartyRole");
				boolean roleFound = false;
				for(int k = 0; k < roles.size(); k++) {
					if(role.equals(((IdName)roles.get(k)).getName())) {
						roleFound = true;
						break;
					}
				}
				if(!roleFound) {
					validationMsg.append( I18NUtil.getFormattedMessage("error.kmgr.webService.invalidPartyRole",role,cic.getName(),"","",
										   I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
					validationMsg.append("\n");
					return;
				}
				
				/*If primary set 1 as default*/
				if( "Primary".equals( arrParty[j].getRole() ) ){
					arrParty[j].setNoOfSignatories(1);
				}
			}
		}
	}


	/**
	 * Loads the contact and rejects unknown or repeated ids within the step. It checks that the
	 * contact's organization side matches the party side and that an external primary contact
	 * belongs to the party itself. The contact is then added to the party's list, even when those
	 * side checks added messages.
	 */
	private void _validateContacts(IUserInfo userInfo, String contactId, String orgName, String partyID, boolean isPrimary, StringBuffer validationMsg,
			boolean isInternal) {
		try {
			IndividualData  contact = m_individualBO.loadIndividualDetails(new IdData(contactId));
			if(contact == null) {
				validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noContactWithGivenId",contactId,"","","",
									 I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");
			}
			 else if(partyContacts.contains(contact.getId())){
				validationMsg.append( I18NUtil.getFormattedMessage("error.kmgr.webService.contactAlreadyExists",
														contactId,"","","", I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");
			}else{
				partyContacts.add(contact.getId());
				if (contact.getOrganizationId() != null){
					if(m_organizationBO.isInternalParty(contact.getOrganizationId())) {
						if(!isInternal) {
							validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.internalContactCannotpassToExternalParty", contactId,orgName,"", "",
									 I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
							validationMsg.append("\n");
						}				
					}else{
						if(isInternal) {
							validationMsg.append( I18NUtil.getFormattedMessage("error.kmgr.webService.externalContactCannotpassToInternalParty", contactId,orgName,"", "",
									 I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
							validationMsg.append("\n");
						}
					}
					
					if (isPrimary){
						if(!isInternal && !contact.getOrganizationId().equals(partyID)) {
							/* The primary contact of an external party must belong to that party */
							validationMsg.append( I18NUtil.getFormattedMessage("error.kmgr.webService.externalContactIdCannotpassToExternalParty", contactId,orgName,"",  "",
									 I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
							validationMsg.append("\n");
						}						
					}
				}
				// Appends to the party's existing list or starts a new one, which is stored only
				// the first time.
				HashMap alContact = new HashMap();
				
				alContact.put("isPrimary",new Boolean(isPrimary));
				alContact.put("contact",contact);
				ArrayList<HashMap> alContacts = null;
				if(contactMap.get(partyID)==null){
					alContacts =  new ArrayList<HashMap>();
					alContacts.add(alContact);
				} 
				else{
					alContacts = (ArrayList)contactMap.get(partyID);
					alContacts.add(alContact);
				}
				if(!contactMap.containsKey(partyID)){
					contactMap.put(partyID,alContacts);
				}
			}  
		} catch (PersistenceException e) {
			throw new SystemException(e);
		}
	}
	
	/**
	 * Records the individual as its own primary contact without any checks, even when the load
	 * returns null. Its id is not added to partyContacts.
	 */
	private void _validateIndividualPrimContact(IUserInfo userInfo, String contactId, String orgName, String partyID, boolean isPrimary, StringBuffer validationMsg) {
			try {
				IndividualData  contact = m_individualBO.loadIndividualDetails(new IdData(contactId));
				Map alContact = new HashMap();				
				alContact.put("isPrimary",new Boolean(isPrimary));
				alContact.put("contact",contact);
				ArrayList alContacts = null;
				if(contactMap.get(partyID)==null){
					alContacts =  new ArrayList();
					alContacts.add(alContact);
				} 
				else{
					alContacts = (ArrayList)contactMap.get(partyID);
					alContacts.add(alContact);
				}
				if(!contactMap.containsKey(partyID)){
					contactMap.put(partyID,alContacts);
				}
			} catch (PersistenceException e) {
				throw new SystemException(e);
			}
		}

	

	/**
	 * The contact's organization name must equal the trimmed given name exactly. An accepted
	 * contact is cached under its own id rather than a party id.
	 */
	private void _validateContact(IUserInfo userInfo, String contactId, String orgName, StringBuffer validationMsg) {
		try {
			IndividualData  contact = m_individualBO.loadIndividualDetails(new IdData(contactId));
			if(contact == null) {
				validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noContactWithGivenId",contactId,"","","", 
						           I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");
			}
			/*
			 * If the Organization Name entered is incorrect then the contact should be blocked.
			 * */
			else if ( orgName.trim().length()!=0 && !contact.getOrganizationName().equals(orgName.trim())){
				validationMsg.append( I18NUtil.getFormattedMessage("error.kmgr.webService.incorrectOrgForContact",orgName, contactId,"","", 
									  I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");
			}else{
				contactMap.put(contactId, contact);
			} 
		} catch (PersistenceException e) {
			throw new SystemException(e);
		}
	}
	
	/**
	 * The address name must exist, and the party must hold an address with that name. Each match
	 * adds a display entry to the party's address list, at most one per role. Any exception
	 * becomes SystemException.
	 */
	private void _validateAddress(IUserInfo userInfo, String partyId, String addressName,String partyName, StringBuffer validationMsg) throws PersistenceException {
		try{
			AddressData prop = new AddressData();
			prop.setName(addressName);
			boolean validAddressName = m_addressBO.checkValidAddressName(prop);
			if (!validAddressName) {
				validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.nonexistentAddressName", addressName, "","","",
								I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");
			}else {
				IDataIterator dataItr = m_addressBO.getPartyAddressesRole(partyId, addressName);
				if (null != dataItr  && dataItr.hasNext()){
					
					while (dataItr.hasNext()) {
						RoleAddressData addressData = (RoleAddressData) dataItr.next();
						Map<String, String> alAddressData =  new HashMap<String, String>();
						// Each present part is followed by ", " and the country by nothing. For
						// example street "1 Main St" and city "Springfield" with no country give
						// "1 Main St, Springfield, ", which is cut at the last comma to "1 Main
						// St, Springfield".
						String addStr1 = addressData.getStreet1() == null ? "" : addressData.getStreet1() +", ";
						String addStr2 = addressData.getStreet2() == null ? "" : addressData.getStreet2() +", ";
						String addStr3 = addressData.getStreet3() == null ? "" : addressData.getStreet3() +", ";
						String addStr4 = addressData.getStreet4() == null ? "" : addressData.getStreet4() +", ";
						String addCity = addressData.getCity() == null ? "" : addressData.getCity() +", ";
						String addState = addressData.getState() == null ? "" : addressData.getState() +", ";
						String addZip = addressData.getPostalCode() == null ? "" : addressData.getPostalCode() +", ";
						String addCounty = addressData.getCountry() == null ? "" : addressData.getCountry();					
						
						String addressFullName = addStr1+addStr2+addStr3+addStr4+addCity+addState+addZip+addCounty;
						// Strip the trailing separator left when no country is given
						if (addressFullName.endsWith(", ")) {
							addressFullName = addressFullName.substring(0,addressFullName.lastIndexOf(','));
						}
						alAddressData.put("id",addressData.getId());
						alAddressData.put("name",addressFullName);
						alAddressData.put("role",addressData.getAddressRoleId());
						alAddressData.put("roleId",addressData.getAddressRole());
						
						
						ArrayList<Map> alAddresses = null;
						if(addressMap.get(partyId)!=null){
							alAddresses =  addressMap.get(partyId);
							boolean found = false;
							// Entries are compared by the "roleId" key, which holds the role name,
							// so a second address with the same role for a party is dropped.
							for(Map mpaddr : alAddresses){
								if(mpaddr.get("roleId").equals(alAddressData.get("roleId"))){
									found=true;
									break;
								}
							}
							if(!found)
								alAddresses.add(alAddressData);
						}
						else{
							alAddresses = new ArrayList<Map>();
							alAddresses.add(alAddressData);
						}
						if(!addressMap.containsKey(partyId)){
							addressMap.put(partyId, alAddresses);
						}
					}
				}else{
					validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.invalidAddressName",addressName,partyName,  "","",
									I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
					validationMsg.append("\n");
				}
			}			
		}catch(Exception ex){
			throw new SystemException(ex);
		}				
	}

	/**
	 * Adds the party's primary address for the role in the same map shape as _validateAddress.
	 * When there is none, nothing is added and no message is given.
	 */
	private void _addDefaultAddress(IUserInfo userInfo, String partyId, String addressRoleName, String partyName, StringBuffer validationMsg)throws PersistenceException {
		try{
			new AddressData();
			RelatedAddressData addressData = m_addressBO.getPrimaryPartyAddressForRole(partyId, addressRoleName);
			if(addressData!=null){
				Map<String, String> alAddressData =  new HashMap<String, String>();
				String addStr1 = addressData.getStreet1() == null ? "" : addressData.getStreet1() +", ";
				String addStr2 = addressData.getStreet2() == null ? "" : addressData.getStreet2() +", ";
				String addStr3 = addressData.getStreet3() == null ? "" : addressData.getStreet3() +", ";
				String addStr4 = addressData.getStreet4() == null ? "" : addressData.getStreet4() +", ";
				String addCity = addressData.getCity() == null ? "" : addressData.getCity() +", ";
				String addState = addressData.getState() == null ? "" : addressData.getState() +", ";
				String addZip = addressData.getPostalCode() == null ? "" : addressData.getPostalCode() +", ";
				String addCounty = addressData.getCountry() == null ? "" : addressData.getCountry();

				String addressFullName = addStr1+addStr2+addStr3+addStr4+addCity+addState+addZip+addCounty;
				// Strip the trailing separator left when no country is given
				if (addressFullName.endsWith(", ")) {
					addressFullName = addressFullName.substring(0,addressFullName.lastIndexOf(','));
				}
				// Writes the address fields to standard output.
				System.out.println("addressData.getAddressId()"+addressData.getAddressId());
				System.out.println("addressData.getId()"+addressData.getId());
				System.out.println("addressData.getRoleName()"+addressData.getRoleName());
				System.out.println("addressData.getRoleId()"+addressData.getRoleId());
				System.out.println("addressData.getName()"+addressData.getName());
				System.out.println("addressData.getRelationshipId()"+addressData.getRelationshipId());
				alAddressData.put("id",addressData.getId());
				alAddressData.put("name",addressFullName);
				alAddressData.put("role",addressData.getRoleId());
				alAddressData.put("roleId",addressData.getRoleName());


				ArrayList<Map> alAddresses = null;
				if(addressMap.get(partyId)!=null){
					alAddresses =  addressMap.get(partyId);
					boolean found = false;
					for(Map mpaddr : alAddresses){
						if(mpaddr.get("roleId").equals(alAddressData.get("roleId"))){
							found=true;
							break;
						}
					}
					if(!found)
						alAddresses.add(alAddressData);
				}
				else{
					alAddresses = new ArrayList<Map>();
					alAddresses.add(alAddressData);
				}
				if(!addressMap.containsKey(partyId)){
					addressMap.put(partyId, alAddresses);
				}
			}
		}catch(Exception ex){
			throw new SystemException(ex);
		}

	}


	/**
	 * Looks up the party by name and number and checks that its internal flag matches, its type
	 * matches the requested type, and it is not already used as a contact in this step. Only a
	 * party that passes every check is cached under "name_number". The id is returned whenever the
	 * party was found, even after a message.
	 */
	private String _validateOrgByNameNumber(IUserInfo userInfo, String icName, String orgName, String orgNumber, String partyType, boolean isInternal, StringBuffer validationMsg) {
		PartyData org = m_organizationBO.getPartyIdByNameAndNumber(orgName, orgNumber);
		if (org == null || org.getId() == null) {
			validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.noOrgWithGivenNameNumber",orgName,orgNumber,"","",
										   I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
			validationMsg.append("\n");
		}
		else if(org.isInternal() && !isInternal){
			validationMsg.append( I18NUtil.getFormattedMessage("error.kmgr.webService.internalContactIdCannotpassToExternalParty", orgName,"","","",
														 I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
			validationMsg.append("\n");
		}
		else if(!org.isInternal() && isInternal) {
			validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.externalContactIdCannotpassToInternalParty", orgName,"","","",
														I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
			validationMsg.append("\n");
		}
		else {
			PartyData pData;
			pData = m_organizationBO.getPartyById(org.getId());
			// Compares the requested type text with the enum's text, and the stored party's type
			// with the enum names.
			if(PartyTypeEnum.INDIVIDUAL.toString().equals(partyType) 
					&& pData.getPartyType().toString().equals(PartyTypeEnum.ORGANIZATION.toString())){
				validationMsg.append( I18NUtil.getFormattedMessage("error.kmgr.webService.individualNotFound",orgName,"","","",
															 I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");
			}			
			else if(PartyTypeEnum.ORGANIZATION.toString().equals(partyType)
					&& pData.getPartyType().toString().equals(PartyTypeEnum.INDIVIDUAL.toString())){
				validationMsg.append( I18NUtil.getFormattedMessage("error.kmgr.webService.organizationNotFound",orgName,"","","",
																I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");
			}
			/* an individual already used as a contact cannot also be a party */
			else if(partyContacts.contains(pData.getId())){
				validationMsg.append( I18NUtil.getFormattedMessage("error.kmgr.webService.contactAlreadyExists",
																	  pData.getId(),"","","", I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
					validationMsg.append("\n");
			}
			else{			
			// The caller's name and number are written back onto the cached party, so the XML
			// shows them as given.
			org.setName(orgName);
			org.setNumber(orgNumber);
			organizationMap.put(orgName + STRING_DELIMITER + orgNumber, org);
			}
		}
		return org == null ? null : org.getId();
	}

	/**
	 * Accepts only the four party attribute names, ignoring case; any other name adds a message.
	 */
	private boolean _validateAttrNameForParty(IUserInfo userInfo, String icName, String attrName, StringBuffer validationMsg) {
		if (attrName.equalsIgnoreCase(AttrName.Party_Type.toString())|| attrName.equalsIgnoreCase(AttrName.Organization_Name.toString())
				|| attrName.equalsIgnoreCase(AttrName.Organization_Number.toString()) || attrName.equalsIgnoreCase(AttrName.Contact.toString())) {
			return true;
		} else {
				validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.invalidAttrName",attrName, icName,"","",
						I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
			validationMsg.append("\n");
		}
		return false;
	}

	/**
	 * Only the listed control types are checked; date fields and other types pass without checks
	 * here.
	 */
	private void _validateSimpleInputControl(IUserInfo userInfo, SimpleInputControl sic, InputControlType templateInputControl, StringBuffer validationMsg) {
		String inputControlType = templateInputControl.getControlType();
		if(inputControlType.equals("Text Field")) {
			_validateTextIC(userInfo, sic, templateInputControl, validationMsg);
		}
		else if(inputControlType.equals("Numeric Field")) {
			_validateNumericIC(userInfo, sic, templateInputControl, validationMsg);
		}
		else if(inputControlType.equals("Currency Field")) {
			_validateCurrencyIC(userInfo, sic, templateInputControl, validationMsg);
		}
		else if(inputControlType.equals("User-Defined List") || inputControlType.equals("Radio Button Set")){
			_validateUserDefinedList(userInfo, sic, templateInputControl, validationMsg);
		}
		else if(inputControlType.equals("Checkbox")){
			_validateCheckBoxIC(userInfo, sic, validationMsg);
		}
		else if(inputControlType.equals("Contract Term")) {
			_validateContractTermIC(userInfo, templateInputControl.getContractTerm(), sic, validationMsg);
		}
	}

	/**
	 * A non-null answer must be "true" or "false", ignoring case. A null answer passes.
	 */
	private void _validateCheckBoxIC(IUserInfo userInfo, SimpleInputControl sic, StringBuffer validationMsg) {
		String answer = sic.getValue().getStringValue();
		if(answer != null && ! (answer.equalsIgnoreCase("true") || answer.equalsIgnoreCase("false") )  ){
			validationMsg.append( I18NUtil.getFormattedMessage("error.kmgr.webService.onlyTrueOrFalse",sic.getName(),"","","",
								 I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
			validationMsg.append("\n");
		}		
	}

	/**
	 * Blank answers are not checked. Options are trimmed but the answer is not, so an option " Red
	 * " matches "Red", while an answer " Red" matches nothing.
	 */
	private void _validateUserDefinedList(IUserInfo userInfo, SimpleInputControl sic, InputControlType templateInputControl,
			StringBuffer validationMsg) {
		boolean matchFound = false;
		String answer = sic.getValue().getStringValue();
		if(answer != null && answer.trim().length() > 0) {
			InputControlType.UserListOptionType userOptions = templateInputControl.getUserListOption();
			List userDefinedOptions = userOptions.getOption();
			Iterator iter = userDefinedOptions.iterator();
			while(iter.hasNext()) {
				if(iter.next().toString().trim().equals(answer)) {
					matchFound = true;
					break;
				}
			}
			
			if(!matchFound) {
					validationMsg.append( I18NUtil.getFormattedMessage("error.kmgr.webService.valueNotInLOVs",sic.getName(),"","","",
							I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");				
			}
		}
	}	

	private void _validateCurrencyIC(IUserInfo userInfo, SimpleInputControl sic, InputControlType templateInputControl, StringBuffer validationMsg) {
		BigDecimal answer = sic.getValue().getCurrencyValue();
		String maxDecimalPlacesLength = "2"; // For currency always 2
		_validateNumericLengths(userInfo, sic.getName(), answer, templateInputControl.getMaxTextSize(), maxDecimalPlacesLength, validationMsg);
	}

	private void _validateNumericIC(IUserInfo userInfo, SimpleInputControl sic, InputControlType templateInputControl, StringBuffer validationMsg) {
		BigDecimal answer = sic.getValue().getNumberValue();
		_validateNumericLengths(userInfo, sic.getName(), answer, templateInputControl.getMaxTextSize(), templateInputControl.getMaxDecimalPlaces(),
				validationMsg);
	}

	/**
	 * Counts integer digits from the BigInteger text, which includes a minus sign, and fractional
	 * digits from the scale. For example 12345.678 has 5 and 3, and -123 counts 4. A blank limit
	 * skips that check, and a negative scale such as 1E+3 always passes the decimal check.
	 */
	private void _validateNumericLengths(IUserInfo userInfo, String icName, BigDecimal answer, String maxIntegerLength, String maxDecimalPlacesLength,
			StringBuffer validationMsg) {
		if(answer == null) {
			return;
		}
		BigInteger answerInteger = answer.toBigInteger();
		int beforeDecimalValueLength = answerInteger.toString().length();
		int afterDecimalValueLength = answer.scale();
		if(maxIntegerLength.trim().length() > 0 && beforeDecimalValueLength > Integer.parseInt(maxIntegerLength)) {
			validationMsg.append( I18NUtil.getFormattedMessage("error.kmgr.webService.numericLengthViolation",answer.toString(),icName,maxIntegerLength,"",
												 I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
			validationMsg.append("\n");				
		}
		if(maxDecimalPlacesLength.trim().length() > 0 && afterDecimalValueLength > Integer.parseInt(maxDecimalPlacesLength)) {
			validationMsg.append( I18NUtil.getFormattedMessage("error.kmgr.webService.decimalLengthViolation",answer.toString(),icName,maxDecimalPlacesLength,"",
					I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
			validationMsg.append("\n");						
		}
	}

	private void _validateTextIC(IUserInfo userInfo, SimpleInputControl sic, InputControlType templateInputControl, StringBuffer validationMsg) {
		String answer = sic.getValue().getStringValue();
		// The answer's length is compared with the template's maxTextSize parsed as an integer. A
		// null answer passes.
		if(answer!= null && (answer.length() > Integer.parseInt(templateInputControl.getMaxTextSize()))){			
				validationMsg.append( I18NUtil.getFormattedMessage("error.kmgr.webService.textLengthViolation",sic.getName(),answer,templateInputControl.getMaxTextSize(),"",
					I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
			validationMsg.append("\n");	
		}
	}

	private void _validateName(IUserInfo userInfo, String name, StringBuffer validationMsg) {
		
		// Characters that cannot appear in a name. The first one found gives a single message.
		HashMap spChars = new HashMap();
		spChars.put("`", "`");
		spChars.put("~", "~");
		spChars.put("!", "!");
		spChars.put("@", "@");
		spChars.put("#", "#");
		spChars.put("$", "$");
		spChars.put("%", "%");
		spChars.put("^", "^");
		spChars.put("&", "&");
		spChars.put("*", "*");
		spChars.put("(", "(");
		spChars.put(")", ")");
		spChars.put("+", "+");
		spChars.put("=", "=");
		spChars.put("-", "-");
		spChars.put("[", "[");
		spChars.put("]", "]");
		spChars.put("\\", "\\");
		spChars.put("'", "'");
		spChars.put(",", ",");
		spChars.put(";", ";");
		spChars.put(".", ".");
		spChars.put("/", "/");
		spChars.put("{", "{");
		spChars.put("}", "}");
		spChars.put("|", "|");
		spChars.put("\"", "\"");
		spChars.put(":", ":");
		spChars.put("<", "<");
		spChars.put(">", ">");
		spChars.put("?", "?");
		Pattern namePattern = Pattern.compile(NAME_FORMAT);
		Pattern nameMBytePattern = Pattern.compile(NAME_FORMAT_MBYTE);
		// Trimming means the length, first-character and pattern checks all apply to the trimmed
		// text.
		name = name == null ? "": name.trim();
		if (name.length() == 0) {
			validationMsg.append(ResourceManager.getString("error.kmgr.webService.emptyName",
					I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");
		} 
		else {
		if (name.length() > NAME_MAX_LENGTH) {
				validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.nameLengthViolation",name,Integer.toString(NAME_MAX_LENGTH),"","",
						I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
			validationMsg.append("\n");	
		}
		// A name starting with an underscore or a digit, such as "1abc", gets one message, and the
		// special-character scan is skipped.
		char firstChar = name.charAt(0);
		if (firstChar == '_' || Character.isDigit(firstChar))  {
					validationMsg.append(ResourceManager.getString("error.kmgr.webService.firstCharViolation",
							I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");	
			} else {
				
				for(int i=0; i<name.length(); i++) {
				if (spChars.containsKey(String.valueOf(name.charAt(i)))) {
						validationMsg.append(ResourceManager.getString("error.kmgr.webService.nameSpecialCharsViolation",
								I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
					validationMsg.append("\n");
					break;
				}		
			}
		}
		// Runs after the other checks, so "a-b" gets both the special-character and invalid-name
		// messages, while "a b" gets only the invalid-name message.
		if(namePattern.matcher(name).find() && !nameMBytePattern.matcher(name).matches()) {
				validationMsg.append(ResourceManager.getString("error.kmgr.webService.invalidName",
						I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
			validationMsg.append("\n");	
		}
	}
	}

	private void _validateLabel(IUserInfo userInfo, String label, StringBuffer validationMsg) {
		Pattern labelPattern = Pattern.compile(LABEL_FORMAT);
		Pattern labelMBytePattern = Pattern.compile(LABEL_FORMAT_MBYTE);
		// A null or blank label gives only the empty-label message; the length and pattern checks
		// are skipped.
		if (label == null || label.trim().length() == 0) {
				validationMsg.append(ResourceManager.getString("error.kmgr.webService.emptyLabel",
						I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
			validationMsg.append("\n");	
		} 
			else {
				if (label.length() > LABEL_MAX_LENGTH) {
					validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.labelLengthViolation",label,Integer.toString(LABEL_MAX_LENGTH),"","",
							I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");	
			}
			if (labelPattern.matcher(label).find() && !labelMBytePattern.matcher(label).matches()) {
					validationMsg.append(ResourceManager.getString("error.kmgr.webService.invalidLabel",
							I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");	
			}
		}
	}

	private void _validateDescription(IUserInfo userInfo, String desc, StringBuffer validationMsg) {
		// Only a description longer than 2000 characters after trimming adds a message; a null
		// description passes.
		if (desc != null && desc.trim().length() > DESC_MAX_LENGTH) {
			validationMsg.append( I18NUtil.getFormattedMessage("error.kmgr.webService.descLengthViolation",desc,Integer.toString(DESC_MAX_LENGTH),"","",
					I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");
		}		
	}

	private void _validateDuplicateInstanceName(IUserInfo userInfo, String name, StringBuffer validationMsg) throws WizardServicesException {
		try {
			// A DuplicateNameException means the name is already used, and it becomes a message
			// rather than an exception.
			WizardServicesBO.checkDuplicateInterviewName(name);
		} catch (DuplicateNameException e) {
				validationMsg.append(I18NUtil.getFormattedMessage("error.kmgr.webService.duplicateInstanceName",name,"","","",
					I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
				validationMsg.append("\n");			
		}
	}
	
	private static String _convertUsersDateToString(IUserInfo userInfo,Date date)
	{
	   // Formats with the user's short date format, time format, time zone and locale.
	   Locale userLocale = DateFormatter.getLocaleById( userInfo.getLocaleId());
	   return DateFormatter.formatDate(date,userInfo.getShortDateFormat(),userInfo.getTimeFormat(),
	                               userInfo.getTimeZone(),userLocale);
	}
	
	private static String _convertToGMTDate(IUserInfo uc, String dateStr) {
		try {
			// Reads the text with the user's formats and zone, then writes it in the fixed
			// month/day/year and AM/PM pattern in GMT with US locale.
			Date dateObj = DateFormatter.parseDateString(dateStr, uc.getShortDateFormat(), uc.getTimeFormat(), uc.getTimeZone(), uc.getLocaleId());
			return DateFormatter.formatDate(dateObj, DATE_FORMAT, TIME_FORMAT, TimeZoneEnum.GREENWICH_MEAN_TIME, Locale.US);
		} catch (ParseException e) {
			// Text that does not parse is returned unchanged.
			return dateStr;
		}
	}
		
	
}
