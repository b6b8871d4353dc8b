/*
 * Presents a web service SearchData request as contract search criteria, answering each getter
 * from the request and converting web service criteria types to internal ones through
 * SearchTypeTransform and EnumTransform. Plain string fields pass straight through, while many
 * getters answer null or a fixed flag. Terms and line fields become BTVSearchCriteria through two
 * private overloads of getBTVSearchCriteria, and custom properties become
 * SearchCustomPropertyValueCriteria after their names are resolved to definition ids. Every date
 * conversion uses the user info given at construction. Term and custom property lookups run on
 * each getter call, not in the constructor, and an unknown name raises SystemException.
 */
package com.solmevex.webservices.services.contract;

import com.solmevex.app.report.client.param.BooleanTypeEnum;
import com.solmevex.appfound.bocustom.CustomPropertyObjectTypeEnum;
import com.solmevex.appfound.bocustom.ICustomPropertyDefinition;
import com.solmevex.appfound.bocustom.server.bo.CustomPropertyManagerBO;
import com.solmevex.appfound.common.DateSearchCriteria;
import com.solmevex.appfound.common.DoubleSearchCriteria;
import com.solmevex.appfound.common.ISearchCriteria;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.common.IntegerSearchCriteria;
import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.appfound.contract.LanguageSourceEnum;
import com.solmevex.appfound.contractmanager.contract.ContractCategory;
import com.solmevex.appfound.contractmanager.contract.CreationProcessEnum;
import com.solmevex.appfound.contractmanager.contract.common.util.ContractStatus;
import com.solmevex.appfound.repository.ContractGroupAssignment;
import com.solmevex.appfound.search.BTVSearchCriteria;
import com.solmevex.appfound.search.IContractSearchCriteria;
import com.solmevex.appfound.search.SearchCustomPropertyValueCriteria;
import com.solmevex.appfound.termdefinition.server.bo.TermDefinitionServicesBO;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.i18n.ContractNatureEnum;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.webservices.services.utility.EnumTransform;
import com.solmevex.webservices.services.utility.SearchTypeTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapts web service search data to the contract search criteria interface.
 * Criteria not supported by the web service return null.
 */
@SuppressWarnings({"rawtypes","unchecked"})
public class ContractSearchAdapter implements IContractSearchCriteria {

	// data
	private SearchData m_data;
	// Resolves term internal names to term ids in the term overload of getBTVSearchCriteria.
	private TermDefinitionServicesBO m_termDefinitionServicesBO;
	// Supplies the contract custom property definitions that customPropertyName2Id scans.
	private CustomPropertyManagerBO m_customPropertyManager;
	// Passed to every date conversion, including those inside term, line field and custom property
	// criteria.
	private IUserInfo m_userInfo;

	/**
	 * 
	 * @param data - Search data
	 * @param userInfo - user whose settings are used for date conversion
	 */
	public ContractSearchAdapter(SearchData data,IUserInfo userInfo) {
		
		m_data = data;
		// Both business objects are obtained once here and reused by every lookup the getters
		// trigger.
		m_termDefinitionServicesBO = TermDefinitionServicesBO.getInstance();
		m_customPropertyManager = CustomPropertyManagerBO.createInstance();
		m_userInfo = userInfo;
	}

	/////////////////////////////////////////////////////////////
	// IContractSearchCriteria
	/////////////////////////////////////////////////////////////
	
	
	
	public String getExternalPartyRole() {
		return m_data.getExternalPartyRole();
	}

	public String getInternalPartyRole() {
		return m_data.getInternalPartyRole();
	}

	public StringSearchCriteria getContractName() {
		// The same string criteria conversion serves every StringSearchCriteria getter that reads
		// the request.
		return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(m_data.getContractName());
	}

	public IntegerSearchCriteria getContractNumber() {
		// Contract numbers convert to integer criteria, while the cumulative total below converts
		// the same web service number type to double criteria.
		return SearchTypeTransform.NumberSearchCriteria2IntegerSearchCriteria(m_data.getContractNumber());
	}

	public DoubleSearchCriteria getCumulativeContractTotal() {
		return SearchTypeTransform.NumberSearchCriteria2DoubleSearchCriteria(m_data.getCumulativeContractTotal());
	}

	public ContractCategory getContractCategory() {
		return EnumTransform.ContractCategory_ExternalToInternal(m_data.getContractCategory());
	}

	public String getContractClass() {
		return m_data.getContractClass();
	}

	public ContractStatus getContractStatus() {
		// The raw status value from the request is looked up directly with ContractStatus.get,
		// without going through EnumTransform.
		return ContractStatus.get(m_data.getContractStatus());
	}

	public StringSearchCriteria getCompanyName() {
		return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(m_data.getCompanyName());
	}

	public StringSearchCriteria getCompanyNumber() {
		return null;
	}

	public DateSearchCriteria getEffectiveStartDate() {
		return SearchTypeTransform.DateSearchCriteria2DateSearchCriteria(m_userInfo,m_data.getEffectiveStartDate());
	}

	public DateSearchCriteria getEffectiveEndDate() {
		return SearchTypeTransform.DateSearchCriteria2DateSearchCriteria(m_userInfo,m_data.getEffectiveEndDate());
	}

	public ContractGroupAssignment getContractGroupAssignment() {

		
		// A null folder selection means no folder filter, the same result as value1 or any value
		// that matches none of the three constants.
		if ( m_data.getSharedContractFolder() != null ) {
			
			// The request value is compared with the string form of each SharedFolderStringValue
			// constant; for example a value equal to value2 selects ASSIGNED.
			if ( m_data.getSharedContractFolder().getValue().equals(SharedFolderStringValue.value1.toString()) ) {
				//value1: all folders (i.e. all contracts)
				return null;
			} else if ( m_data.getSharedContractFolder().getValue().equals(SharedFolderStringValue.value2.toString()) ) {
				//value2: only contracts in a shared folder
				return ContractGroupAssignment.ASSIGNED;
			} else if ( m_data.getSharedContractFolder().getValue().equals(SharedFolderStringValue.value3.toString()) ) {
				//value3: only loose contracts
				return ContractGroupAssignment.UNASSIGNED;
			}
		}
		
		return null;
	}

	public BooleanTypeEnum getContractLockedState() {
		return null;
	}

	public StringSearchCriteria getContractGroup() {
		// The folder name filter comes from a separate request field and applies whatever
		// getContractGroupAssignment returns.
		return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(m_data.getSharedContractFolderName());
	}

	public DateSearchCriteria getExecutionDate() {
		return SearchTypeTransform.DateSearchCriteria2DateSearchCriteria(m_userInfo,m_data.getExecutionDate());
	}

	public DateSearchCriteria getQuoteStartDate() {
		return SearchTypeTransform.DateSearchCriteria2DateSearchCriteria(m_userInfo,m_data.getQuoteStartDate());
	}

	public DateSearchCriteria getQuoteEndDate() {
		return SearchTypeTransform.DateSearchCriteria2DateSearchCriteria(m_userInfo,m_data.getQuoteEndDate());
	}

	public String getContractRegion() {
		return m_data.getContractRegion();
	}

	public BTVSearchCriteria getContractLineField01() {
		// Line fields 1 to 5 read array positions 0 to 4, and the length check yields null when
		// fewer are sent; with three line fields, getContractLineField04 and
		// getContractLineField05 return null.
		if (m_data.getLineFields() != null && m_data.getLineFields().getLineField().length >= 1) {
		    LineSearchData  lsd = m_data.getLineFields().getLineField(0);
			return getBTVSearchCriteria(lsd);
		}
		return null;
	}

	public BTVSearchCriteria getContractLineField02() {
		if (m_data.getLineFields() != null && m_data.getLineFields().getLineField().length >= 2) {
			LineSearchData  lsd = m_data.getLineFields().getLineField(1);
			return getBTVSearchCriteria(lsd);
		}
		return null;
	}

	public BTVSearchCriteria getContractLineField03() {
		if (m_data.getLineFields() != null && m_data.getLineFields().getLineField().length >= 3) {
			LineSearchData  lsd = m_data.getLineFields().getLineField(2);
			return getBTVSearchCriteria(lsd);
		}
		return null;
	}

	public BTVSearchCriteria getContractLineField04() {
		if (m_data.getLineFields() != null && m_data.getLineFields().getLineField().length >= 4) {
			LineSearchData  lsd = m_data.getLineFields().getLineField(3);
			return getBTVSearchCriteria(lsd);
		}
		return null;
	}

	public BTVSearchCriteria getContractLineField05() {
		if (m_data.getLineFields() != null && m_data.getLineFields().getLineField().length >= 5) {
			LineSearchData  lsd = m_data.getLineFields().getLineField(4);
			return getBTVSearchCriteria(lsd);
		}
		return null;
	}

	public StringSearchCriteria getContractTemplate() {
		return null;
	}

	public StringSearchCriteria getClauseTemplate() {
		return null;
	}

	public DateSearchCriteria getContractCreationDate() {
		return null;
	}

	public StringSearchCriteria getOwningOrg() {
		return null;
	}

	public StringSearchCriteria getContractingOrg() {
		return null;
	}

	public StringSearchCriteria getAffiliatedOrg() {
		return null;
	}

	public StringSearchCriteria getInternalParty() {
		return null;
	}

	public boolean isSearchInActiveLinesOnly() {
		// Fixed flag; the request has no field for it.
		return true;
	}

	public StringSearchCriteria getProductName() {
		return null;
	}

	public StringSearchCriteria getUserFirstName() {
		return null;
	}

	public StringSearchCriteria getUserLastName() {
		return null;
	}

	public String getRelationshipId() {
		return null;
	}

	public String getRelationshipName() {
		return null;
	}

	public String getToContractId() {
		return null;
	}

	public String getKeyword() {
		return m_data.getKeyword();
	}

	public boolean isSearchInLegalText() {
		// Legal text is always searched and attachments never are, whatever the request holds.
		return true;	
	}

	public boolean isSearchInAttachments() {
		return false;
	}

	public boolean isSearchAmendments() {
			// Amendments are searched unless the request sets the flag explicitly to false; a null
			// flag counts as true.
			return !Boolean.FALSE.equals(m_data.getIncludeAmmendments());
	}

	public StringSearchCriteria getInternalContactFirstName() {
		return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(m_data.getInternalContactFirstName());
	}

	public StringSearchCriteria getInternalContactLastName() {
		return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(m_data.getInternalContactLastName());
	}
	
	public StringSearchCriteria getLockHolderFirstName() {
		return null;
	}

	public StringSearchCriteria getLockHolderLastName() {
		return null;
	}
	
	/**
	 * Maps the origins Authored, Filed, Quote, Amendment and Filed_Amendment
	 * to their creation process.
	 * @return the creation process, or null for an unknown or missing origin
	 */
	public CreationProcessEnum getContractOrigin() {
		
		// Matching uses the origin's string form and ignores case, so "filed" selects the same
		// process as "Filed"; each name must match in full, which keeps "Filed_Amendment" apart
		// from "Filed".
		if(m_data.getContractOrigin() != null){
			if(m_data.getContractOrigin().toString().equalsIgnoreCase("Authored")){
				return CreationProcessEnum.get("NGTR");
			}else if(m_data.getContractOrigin().toString().equalsIgnoreCase("Filed")){
				return CreationProcessEnum.get("KMGR");
			}else if(m_data.getContractOrigin().toString().equalsIgnoreCase("Quote")){
				return CreationProcessEnum.get("RNWL");
			}else if(m_data.getContractOrigin().toString().equalsIgnoreCase("Amendment")){
				return CreationProcessEnum.get("AMENDMENT");
			}else if(m_data.getContractOrigin().toString().equalsIgnoreCase("Filed_Amendment")){
				return CreationProcessEnum.get("FILED_AMENDMENT");
			}
		}
		
		
		
		return null;
	}

	public LanguageSourceEnum getContractLanguageSource() {
		return null;
	}

	// The substatus passes through as a plain string, unlike the status above, which is converted.
	public String getContractSubstatus() {
		return m_data.getContractSubstatus();
	}

	public BTVSearchCriteria getBtv1() {
		
		// Terms 1 to 3 read array positions 0 to 2; with a single term, getBtv2 and getBtv3 return
		// null.
		if(m_data.getTerms() != null && m_data.getTerms().getTerm().length >= 1){
			TermSearchData searchData = m_data.getTerms().getTerm(0);
			return getBTVSearchCriteria(searchData);
		}
		
		return null;
	}

	public BTVSearchCriteria getBtv2() {
		if(m_data.getTerms() != null && m_data.getTerms().getTerm().length >= 2){
			TermSearchData searchData = m_data.getTerms().getTerm(1);
			return getBTVSearchCriteria(searchData);
		}
		return null;
	}

	public BTVSearchCriteria getBtv3() {
		if(m_data.getTerms() != null && m_data.getTerms().getTerm().length >= 3){
			TermSearchData searchData = m_data.getTerms().getTerm(2);
			return getBTVSearchCriteria(searchData);
		}
		return null;
	}

	public List getCustomPropertiesList() {
		
		
		// No custom property section means no custom property filter; otherwise one criteria
		// object is built per entry, in request order.
		if(m_data.getCustomProperties() == null){
			return null;
		}
		CustomPropertySearchData[] customProperties = m_data.getCustomProperties().getCustomProperty();
		List list = new ArrayList();
		
		for (int i = 0; i < customProperties.length; i++) {
			CustomPropertySearchData searchData = customProperties[i];
			
			SearchCustomPropertyValueCriteria criteria = new SearchCustomPropertyValueCriteria();
			// customPropertyName2Id throws SystemException for an unknown name, so one bad name
			// aborts the whole list.
			criteria.setCustomPropertyDefinitionId(customPropertyName2Id(searchData.getName()));
			
			// String criteria win over number criteria, and number over date; an entry with none
			// of them is still added, carrying a null search criteria.
			Object o = null;
			if(searchData.getStringCriteria() != null){
				o = SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(searchData.getStringCriteria());
			}else if(searchData.getNumberCriteria()!=null){
				// Custom property numbers become BigDecimal criteria, whereas term and line field
				// numbers become double criteria.
				o = SearchTypeTransform.NumberSearchCriteria2BigDecimalSearchCriteria(searchData.getNumberCriteria());
			}else if(searchData.getDateCriteria() != null){
				o = SearchTypeTransform.DateSearchCriteria2DateSearchCriteria(m_userInfo,searchData.getDateCriteria());
			}
			criteria.setSearchCriteria((ISearchCriteria) o);
			
			list.add(criteria);
		}
		
		return list;
	}
	
	
	// Resolves the term name to its id before looking at the criteria, so an unknown name fails
	// even when the entry carries no criteria.
	private BTVSearchCriteria getBTVSearchCriteria(TermSearchData searchData){
		
		if (searchData == null) {
			return null;
		}
		
		String termId = null;
		try {
			termId = m_termDefinitionServicesBO.getIdByInternalName(searchData.getName());
		}
		catch (Exception e) {
			// Any failure during the lookup is reported as an unknown term name.
			throw new SystemException("Unknown term name: " + searchData.getName());
		}
		
		// A lookup that succeeds but finds no id also fails rather than silently dropping the
		// term.
		if (termId == null) {
			throw new SystemException("Term not found:" + searchData.getName());

		}
		
		BTVSearchCriteria criteria = new BTVSearchCriteria();
		criteria.setName(termId);
		
		// Same precedence as for custom properties: string, then number, then date.
		if(searchData.getStringCriteria() != null){
			criteria.setSearchCriteria(SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(searchData.getStringCriteria()));
		}else if(searchData.getNumberCriteria()!=null){
			criteria.setSearchCriteria(SearchTypeTransform.NumberSearchCriteria2DoubleSearchCriteria(searchData.getNumberCriteria()));
		}else if(searchData.getDateCriteria() != null){
			criteria.setSearchCriteria(SearchTypeTransform.DateSearchCriteria2DateSearchCriteria(m_userInfo,searchData.getDateCriteria()));
		}else{
			// A term with a known name but no criteria yields null, so the matching getBtvN getter
			// reports no term criterion.
			return null;
		}
		
		return criteria;
		
		
	} 
	

	// Scans all contract custom property definitions and stops at the first whose name equals the
	// given one exactly, with case counted; each call queries the definitions again, so a request
	// with n custom properties performs n scans.
	private String customPropertyName2Id(String name) {
		String id = null;

		try {
			IDataIterator iter = m_customPropertyManager.getCustomPropertiesByBoName(
					CustomPropertyObjectTypeEnum.CONTRACT.toString());
			// A null iterator is treated as an empty set of definitions, which ends in the unknown
			// property exception below.
			while ( (id == null) && (iter != null) && (iter.hasNext()) ) {
				ICustomPropertyDefinition cp = (ICustomPropertyDefinition)iter.next();
				if (cp.getName().equals(name)) {
					id = cp.getId();
				}
			}
		}
		catch (Exception e) {
			// Errors raised while fetching or reading definitions are wrapped here; the unknown
			// property exception is thrown after the try block, so it is not wrapped again.
			throw new SystemException(e);
		}
		
		if (id == null) {
			throw new SystemException("Unknown custom property: " + name);
		}
		
		return id;
	}

	public BTVSearchCriteria getCompanyField1() {
		return null;
	}

	public BTVSearchCriteria getCompanyField2() {
		return null;
	}

	public BTVSearchCriteria getCompanyField3() {
		return null;
	}

	public String getCompanyField1Id() {
		return null;
	}

	public String getCompanyField2Id() {
		return null;
	}

	public String getCompanyField3Id() {
		return null;
	}

	public ContractNatureEnum getContractNature() {
		
	
		if(m_data.getNature() != null){
			// The nature's string form is handed to ContractNatureEnum.get for the lookup.
			return ContractNatureEnum.get(m_data.getNature().toString());
		}
		
		return null;
	}

	public String getInternalContactSsoId(){
		return m_data.getInternalContactSsoId();
	}
	
	public String getInternalOrganizationSsoId(){
		return m_data.getInternalOrganizationSsoId();
	}
	
	public String getExternalContactSsoId(){
		return m_data.getExternalContactSsoId();
	}

	public String getExternalOrganizationSsoId(){
		return m_data.getExternalOrganizationSsoId();
	}
	
	
	public StringSearchCriteria getExternalOrganizationFederalTaxId() {
		// The federal tax id is matched as string criteria, while the SSO id getters above pass
		// plain strings through.
		return SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(m_data.getExternalOrganizationFederalTaxId());
	}

	public IntegerSearchCriteria getTaskType() {
		return null;
	}

	public StringSearchCriteria getTaskBasedUserFirstName() {
		return null;
	}

	public StringSearchCriteria getTaskBasedUserLastName() {
		return null;
	}	
	// Line fields use their name directly as the criteria name with no id lookup, unlike terms,
	// and a missing entry or name yields null instead of an exception.
	private BTVSearchCriteria getBTVSearchCriteria(LineSearchData lsd){
		
		if (lsd == null || null == lsd.getName()) {
			return null;
		}

		BTVSearchCriteria criteria = new BTVSearchCriteria();
		criteria.setName(lsd.getName());

		// Same string, number and date precedence as the term overload; with no criteria set the
		// line field is dropped by returning null.
		if(lsd.getStringCriteria() != null){
			criteria.setSearchCriteria(SearchTypeTransform.StringSearchCriteria2StringSearchCriteria(lsd.getStringCriteria()));
		}else if(lsd.getNumberCriteria()!=null){
			criteria.setSearchCriteria(SearchTypeTransform.NumberSearchCriteria2DoubleSearchCriteria(lsd.getNumberCriteria()));
		}else if(lsd.getDateCriteria() != null){
			criteria.setSearchCriteria(SearchTypeTransform.DateSearchCriteria2DateSearchCriteria(m_userInfo,lsd.getDateCriteria()));
		}else{
			return null;
		}
		
		return criteria;
			
	} 
}
