/*
 * Stateless static mappers, each turning one value into its counterpart on the other side, with no
 * shared state and no required call order. Wire enums are matched through their getValue()
 * strings, internal enums by identity or by their toString() form, and plain origin codes as
 * strings, each through a chain of if checks. Every method except
 * transformContractTemplateSortingType returns null for a null argument, and the single-value
 * mappers also return null for a value they do not recognise. The sort-type mapper instead falls
 * back to sorting by template name, and getSuitabilities builds an array from boolean indicators
 * rather than mapping one value.
 */
package com.solmevex.webservices.services.utility;

import com.solmevex.app.admin.organization.CompanySearchTypeEnum;
import com.solmevex.app.admin.security.AuthorizableObjectsSearchEnum;
import com.solmevex.appfound.contractmanager.contract.ContractCategory;
import com.solmevex.appfound.contractmanager.contract.CreationProcessEnum;
import com.solmevex.appfound.relationshiptype.RelatesEnum;
import com.solmevex.appfound.search.ContractTemplateSortingType;
import com.solmevex.appfound.template.contract.IContractTemplatePropertiesData;
import com.solmevex.appfound.termdefinition.TermEntryTypeEnum;
import com.solmevex.appfound.termdefinition.TermMandatoryOptionEnum;
import com.solmevex.infra.authorization.AuthorizableObjectsEnum;
import com.solmevex.infra.common.EnabledDisabledEnum;
import com.solmevex.webservices.types.domain.AppliesTo;
import com.solmevex.webservices.types.domain.AppliesToSearch;
import com.solmevex.webservices.types.domain.CompanySearchType;
import com.solmevex.webservices.types.domain.ContractTemplateSortType;
import com.solmevex.webservices.types.domain.ContractType;
import com.solmevex.webservices.types.domain.EntryType;
import com.solmevex.webservices.types.domain.LoginStatusSearchType;
import com.solmevex.webservices.types.domain.RelationType;
import com.solmevex.webservices.types.domain.TermMandatory;

import java.util.ArrayList;

// Converts between the web service enums and the enums used by the internal entity code.

public class EnumTransform {

    /**
     * Matches the wire string exactly and case-sensitively, so "buy" or "BUY" yields null rather
     * than BUY; getValue() is called afresh for each comparison.
     */
    public static ContractCategory ContractCategory_ExternalToInternal (
            com.solmevex.webservices.types.domain.ContractCategory wsContractCategory)
    {
        if (wsContractCategory == null) return null;
        
        if (wsContractCategory.getValue ().equals ("Buy")) return ContractCategory.BUY; 
        if (wsContractCategory.getValue ().equals ("Sell")) return ContractCategory.SELL;
        if (wsContractCategory.getValue ().equals ("Other")) return ContractCategory.OTHER;
        return null;
    }
 
    /**
     * Unlike the category mapper, this compares with equalsIgnoreCase, so "authored" and
     * "AUTHORED" both give AUTHOR. The wire names differ from the internal ones: Authored becomes
     * AUTHOR and Filed becomes FILE. Any other value gives null.
     */
    public static CreationProcessEnum ContractType_ExternalToInternal (
            ContractType wsContractType)
    {
        if (wsContractType == null) return null;
            
        if (wsContractType.getValue().equalsIgnoreCase("Authored"))
            return CreationProcessEnum.AUTHOR;
        if (wsContractType.getValue().equalsIgnoreCase("Filed"))
            return CreationProcessEnum.FILE;
        if (wsContractType.getValue().equalsIgnoreCase("Quote"))
            return CreationProcessEnum.QUOTE;
        if (wsContractType.getValue().equalsIgnoreCase("Amendment"))
        	return CreationProcessEnum.AMENDMENT;
        if (wsContractType.getValue().equalsIgnoreCase("Filed_Amendment"))
        	return CreationProcessEnum.FILED_AMENDMENT;
        return null;
    }
 
    /**
     * The lower-case wire values all, enabled and disabled map to the matching EnabledDisabledEnum
     * constants; the match is case-sensitive and anything else gives null.
     */
    public static EnabledDisabledEnum LoginStatusSearchType2EnabledDisabledEnum (
            LoginStatusSearchType wsStatus)
    {
        if (wsStatus == null) return null;
        
        if (wsStatus.getValue ().equals ("all")) return EnabledDisabledEnum.ALL; 
        if (wsStatus.getValue ().equals ("enabled")) return EnabledDisabledEnum.ENABLED;
        if (wsStatus.getValue ().equals ("disabled")) return EnabledDisabledEnum.DISABLED;
        return null;
    }

    /**
     * Follows the same pattern for company search scope: exactly lower-case all, none, mine or
     * other, and anything else gives null.
     */
    public static CompanySearchTypeEnum CompanySearchType2CompanySearchTypeEnum (
            CompanySearchType wsSearchType)
    {
        if (wsSearchType == null) return null;
        
        if (wsSearchType.getValue ().equals ("all")) return CompanySearchTypeEnum.ALL; 
        if (wsSearchType.getValue ().equals ("none")) return CompanySearchTypeEnum.NONE;
        if (wsSearchType.getValue ().equals ("mine")) return CompanySearchTypeEnum.MINE;
        if (wsSearchType.getValue ().equals ("other")) return CompanySearchTypeEnum.OTHER;
        return null;
    }

    /**
     * Maps internal to wire, comparing constants by identity. ContractToContract and OrgToOrg map
     * by name, and any other RelatesEnum constant gives null.
     */
    public static RelationType RelatesEnum2RelationType (
            RelatesEnum relatesEnum)
    {
        if (relatesEnum == null) return null;
        
        if (relatesEnum == RelatesEnum.ContractToContract)
            return RelationType.ContractToContract;
        if (relatesEnum == RelatesEnum.OrgToOrg)
            return RelationType.OrgToOrg;
        return null;
    }
    
    /**
     * Maps the wire AppliesTo string, e.g. "ContractTemplate", to the underscored constant
     * CONTRACT_TEMPLATE. Seven names are recognised, compared case-sensitively, and the rest give
     * null.
     */
    public static AuthorizableObjectsEnum appledTo2AuthorizableObjectsEnum (
            AppliesTo appliesTo)
    {
    	if ( null == appliesTo)
    		return null;
		if (appliesTo.getValue().equals("Contract"))
			return AuthorizableObjectsEnum.CONTRACT;
		if (appliesTo.getValue().equals("ContractTemplate"))
			return AuthorizableObjectsEnum.CONTRACT_TEMPLATE;
        if (appliesTo.getValue().equals("Clause"))
            return AuthorizableObjectsEnum.CLAUSE;
        if (appliesTo.getValue().equals("ClauseTemplate"))
            return AuthorizableObjectsEnum.CLAUSE_TEMPLATE;
        if (appliesTo.getValue().equals("ContractFolder"))
            return AuthorizableObjectsEnum.CONTRACT_FOLDER;
        if (appliesTo.getValue().equals("TermDefinition"))
            return AuthorizableObjectsEnum.TERM_DEFINITION;
        if (appliesTo.getValue().equals("SecurityManager"))
            return AuthorizableObjectsEnum.SECURITY_MANAGER;
        return null;
    }

    /**
     * Goes in the reverse direction but matches on the constant's toString() form rather than the
     * constant itself, so the result depends on what that toString() returns. E.g. a constant
     * whose toString() is "Contract_Template" becomes AppliesTo.ContractTemplate, and a string
     * outside the seven listed gives null.
     */
    public static AppliesTo authorizableObjectsEnum2AppledTo (
    		AuthorizableObjectsEnum enumer)
    {
    	if ( null == enumer)
    		return null;
    	if (enumer.toString().equals("Contract"))
            return AppliesTo.Contract;
        if (enumer.toString().equals("Contract_Template"))
            return AppliesTo.ContractTemplate;
        if (enumer.toString().equals("Clause"))
            return AppliesTo.Clause;
        if (enumer.toString().equals("Clause_Template"))
            return AppliesTo.ClauseTemplate;
        if (enumer.toString().equals("Contract_Folder"))
            return AppliesTo.ContractFolder;
        if (enumer.toString().equals("Term_Definition"))
            return AppliesTo.TermDefinition;
        if (enumer.toString().equals("Security_Manager"))
            return AppliesTo.SecurityManager;
        return null;
    }    
    
    /**
     * Uses the same seven names as the AppliesTo mapping plus "All", which maps to ALL; eight
     * names in total, and anything else gives null.
     */
    public static AuthorizableObjectsSearchEnum appliesToSearch2AuthorizableObjectsSearchEnum (
            AppliesToSearch appliesTo)
    {
        if ( null == appliesTo)
            return null;
        if (appliesTo.getValue().equals("Contract"))
            return AuthorizableObjectsSearchEnum.CONTRACT;
        if (appliesTo.getValue().equals("ContractTemplate"))
            return AuthorizableObjectsSearchEnum.CONTRACT_TEMPLATE;
        if (appliesTo.getValue().equals("Clause"))
            return AuthorizableObjectsSearchEnum.CLAUSE;
        if (appliesTo.getValue().equals("ClauseTemplate"))
            return AuthorizableObjectsSearchEnum.CLAUSE_TEMPLATE;
        if (appliesTo.getValue().equals("ContractFolder"))
            return AuthorizableObjectsSearchEnum.CONTRACT_FOLDER;
        if (appliesTo.getValue().equals("TermDefinition"))
            return AuthorizableObjectsSearchEnum.TERM_DEFINITION;
        if (appliesTo.getValue().equals("SecurityManager"))
            return AuthorizableObjectsSearchEnum.SECURITY_MANAGER;
        if (appliesTo.getValue().equals("All"))
            return AuthorizableObjectsSearchEnum.ALL;
        return null;
    }

    /**
     * Maps internal to wire by identity, so ENTERED_VALUE, LIST_OF_VALUES and BOTH become
     * EnteredValue, ListOfValues and Both; entryType2TermEntryTypeEnum below is its exact inverse.
     */
    public static EntryType termEntryTypeEnum2EntryType (
            TermEntryTypeEnum termEntryTypeEnum)
    {
    	if ( null == termEntryTypeEnum)
    		return null;
    	if (termEntryTypeEnum == TermEntryTypeEnum.ENTERED_VALUE)
    		return EntryType.EnteredValue;
    	if (termEntryTypeEnum == TermEntryTypeEnum.LIST_OF_VALUES)
    		return EntryType.ListOfValues;
    	if (termEntryTypeEnum == TermEntryTypeEnum.BOTH)
    		return EntryType.Both;
    	return null;
    }
    
    /**
     * Picks a wire value string from the constant's toString() and resolves it through
     * TermMandatory.fromValue, so each literal must be a value fromValue accepts. E.g. PRESENT
     * becomes the TermMandatory for "PresentAndExecute" and NONE the one for "None".
     */
    public static TermMandatory termMandatoryOptionEnum2TermMandatory (
    		TermMandatoryOptionEnum termMandatoryOptionEnum)
    {
    	String termMandatoryValue = new String();
    	if ( null == termMandatoryOptionEnum)
    		return null;
    	if (termMandatoryOptionEnum.toString().equals("PRESENT"))
    	{
    		termMandatoryValue = "PresentAndExecute";
    		return TermMandatory.fromValue (termMandatoryValue);
    	}
    	if (termMandatoryOptionEnum.toString().equals("EXECUTE"))
    	{
    		termMandatoryValue = "Execute";
    		return TermMandatory.fromValue (termMandatoryValue);
    	}
    	if (termMandatoryOptionEnum.toString().equals("NONE"))
    	{
    		termMandatoryValue = "None";
    		return TermMandatory.fromValue (termMandatoryValue);
    	}
    	return null;
    }
    
    /**
     * Maps an origin code string to a ContractType by exact, case-sensitive comparison against
     * seven codes; null or any other code gives null.
     */
    public static ContractType getContractType (String contractOrigin)
    {
    	if (contractOrigin == null)
    		return null;
    	if (contractOrigin.equals("NGTR"))
	    	return ContractType.AUTHORED;
		if (contractOrigin.equals("KMGR"))
			return ContractType.FILED;
		if (contractOrigin.equals("RNWL"))
			return ContractType.QUOTE;
		if (contractOrigin.equals("AMENDMENT"))
			return ContractType.AMENDMENT;
		if (contractOrigin.equals("FILED_AMENDMENT"))
			return ContractType.FILED_AMENDMENT;
		if (contractOrigin.equals("RECEIVE_CONTRACT"))
			return ContractType.RECEIVE_CONTRACT;
		if (contractOrigin.equals("RECEIVE_AMENDMENT"))
			return ContractType.RECEIVE_AMENDMENT;
		return null;
    }
    
    /**
     * Inverse of termEntryTypeEnum2EntryType, mapping wire to internal by identity; an unmapped
     * constant gives null.
     */
    public static TermEntryTypeEnum entryType2TermEntryTypeEnum (
    		EntryType entryType)
    {
    	if ( null == entryType)
    		return null;
    	if (entryType == EntryType.EnteredValue)
    		return TermEntryTypeEnum.ENTERED_VALUE;
    	if (entryType == EntryType.ListOfValues)
    		return TermEntryTypeEnum.LIST_OF_VALUES;
    	if (entryType == EntryType.Both)
    		return TermEntryTypeEnum.BOTH;
    	return null;
    }
    
	/**
	 * Adds one ContractType per indicator that is true, always in the order AUTHORED, FILED,
	 * QUOTE, AMENDMENT, e.g. author and amendment set gives [AUTHORED, AMENDMENT]. With no
	 * indicator set the result is an empty array, not null; only a null argument gives null.
	 */
	public static ContractType[] getSuitabilities (IContractTemplatePropertiesData contractPropertiesData)
	{
		if (contractPropertiesData == null)
			return null;
		ArrayList<ContractType> suitabilityList = new ArrayList <ContractType> ();
		
		if (contractPropertiesData.getAuthorInd ()) suitabilityList.add (ContractType.AUTHORED);
		if (contractPropertiesData.getFileInd ()) suitabilityList.add (ContractType.FILED);
		if (contractPropertiesData.getQuoteInd ()) suitabilityList.add (ContractType.QUOTE);
		if (contractPropertiesData.getAmendmentInd ()) suitabilityList.add (ContractType.AMENDMENT);
		
		// The array is sized to the list exactly, so toArray fills this array in place and its
		// return value can be ignored; a smaller array would make toArray allocate a new one and
		// leave this one unfilled.
		ContractType[] suitabilities = new ContractType[suitabilityList.size()];
		suitabilityList.toArray(suitabilities);
		return suitabilities;
	}
	
	/**
	 * Maps the wire sort field to the internal sorting type. It never returns null: a null
	 * argument, or a value matching none of the six checks, falls back to TEMPLATE_NAME, the same
	 * result as Name.
	 */
	public static ContractTemplateSortingType transformContractTemplateSortingType (ContractTemplateSortType sortType)
	{
		if ( null != sortType)
		{
			if ( sortType.equals (ContractTemplateSortType.Name))
				return ContractTemplateSortingType.TEMPLATE_NAME;
			if ( sortType.equals (ContractTemplateSortType.Title))
				return ContractTemplateSortingType.TEMPLATE_TITLE;
			if ( sortType.equals (ContractTemplateSortType.Class))
				return ContractTemplateSortingType.CLASS;
			if ( sortType.equals (ContractTemplateSortType.Status))
				return ContractTemplateSortingType.STATUS;
			if ( sortType.equals (ContractTemplateSortType.ModifiedBy))
				return ContractTemplateSortingType.MODIFIED_BY;
			if ( sortType.equals (ContractTemplateSortType.ModifiedOn))
				return ContractTemplateSortingType.MODIFIED_ON;
		}
		return ContractTemplateSortingType.TEMPLATE_NAME;
	}
}
