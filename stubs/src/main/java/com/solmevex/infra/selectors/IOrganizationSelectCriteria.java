// Stand-in for the platform's criteria of an organization selector: null or false leaves a
// criterion out; names and numbers match the start of the stored text, ignoring case.
package com.solmevex.infra.selectors;

import com.solmevex.appfound.search.BTVSearchCriteria;

public interface IOrganizationSelectCriteria
{
    String getOrganizationId();

    boolean isExternal();

    boolean isLegalEntityOnly();

    boolean isActiveOnly();

    String getName();

    String getNumber();

    String getFederalTaxId();

    BTVSearchCriteria getCompanyField1();

    BTVSearchCriteria getCompanyField2();

    BTVSearchCriteria getCompanyField3();

    String getCompanyField1Id();

    String getCompanyField2Id();

    String getCompanyField3Id();
}
