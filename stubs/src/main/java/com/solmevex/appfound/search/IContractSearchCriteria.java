// Stand-in for the platform's criteria of a contract search; a null criterion does not filter.
package com.solmevex.appfound.search;

import com.solmevex.appfound.common.DateSearchCriteria;
import com.solmevex.appfound.common.DoubleSearchCriteria;
import com.solmevex.appfound.common.IntegerSearchCriteria;
import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.appfound.contractmanager.contract.ContractCategory;
import com.solmevex.appfound.contractmanager.contract.CreationProcessEnum;
import com.solmevex.appfound.contractmanager.contract.common.util.ContractStatus;
import com.solmevex.appfound.repository.ContractGroupAssignment;
import com.solmevex.infra.i18n.ContractNatureEnum;

import java.util.List;

public interface IContractSearchCriteria
{
    String getKeyword();

    StringSearchCriteria getContractName();

    IntegerSearchCriteria getContractNumber();

    ContractCategory getContractCategory();

    String getContractClass();

    ContractStatus getContractStatus();

    String getContractSubstatus();

    CreationProcessEnum getContractOrigin();

    ContractNatureEnum getContractNature();

    String getContractRegion();

    DateSearchCriteria getEffectiveStartDate();

    DateSearchCriteria getEffectiveEndDate();

    DateSearchCriteria getExecutionDate();

    boolean isSearchAmendments();

    StringSearchCriteria getCompanyName();

    DoubleSearchCriteria getCumulativeContractTotal();

    DateSearchCriteria getQuoteStartDate();

    DateSearchCriteria getQuoteEndDate();

    StringSearchCriteria getInternalContactFirstName();

    StringSearchCriteria getInternalContactLastName();

    String getInternalContactSsoId();

    String getInternalOrganizationSsoId();

    String getExternalContactSsoId();

    String getExternalOrganizationSsoId();

    StringSearchCriteria getExternalOrganizationFederalTaxId();

    ContractGroupAssignment getContractGroupAssignment();

    /** The name of a folder holding the contract. */
    StringSearchCriteria getContractGroup();

    /** Term criteria: the name is the term's id. */
    BTVSearchCriteria getBtv1();

    BTVSearchCriteria getBtv2();

    BTVSearchCriteria getBtv3();

    /** Line field criteria: the name is the field's data definition name. */
    BTVSearchCriteria getContractLineField01();

    BTVSearchCriteria getContractLineField02();

    BTVSearchCriteria getContractLineField03();

    BTVSearchCriteria getContractLineField04();

    BTVSearchCriteria getContractLineField05();

    /** SearchCustomPropertyValueCriteria, or null. */
    List getCustomPropertiesList();
}
