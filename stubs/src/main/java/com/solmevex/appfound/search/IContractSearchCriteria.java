// Stand-in for the platform's criteria of a contract search; a null criterion does not filter.
package com.solmevex.appfound.search;

import com.solmevex.appfound.common.DateSearchCriteria;
import com.solmevex.appfound.common.IntegerSearchCriteria;
import com.solmevex.appfound.common.StringSearchCriteria;
import com.solmevex.appfound.contractmanager.contract.ContractCategory;
import com.solmevex.appfound.contractmanager.contract.CreationProcessEnum;
import com.solmevex.appfound.contractmanager.contract.common.util.ContractStatus;
import com.solmevex.infra.i18n.ContractNatureEnum;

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
}
