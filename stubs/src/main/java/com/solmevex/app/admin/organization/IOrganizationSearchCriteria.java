// Stand-in for the platform's organization search: each criterion left null matches all; the
// contact criteria match any contact of the organization, the address criteria any of its
// addresses (state and country by setup id).
package com.solmevex.app.admin.organization;

import com.solmevex.appfound.common.DateSearchCriteria;
import com.solmevex.appfound.common.StringSearchCriteria;

import java.util.List;

public interface IOrganizationSearchCriteria
{
    StringSearchCriteria getName();

    StringSearchCriteria getNumber();

    StringSearchCriteria getFederalTaxId();

    StringSearchCriteria getContactFirstName();

    StringSearchCriteria getContactLastName();

    StringSearchCriteria getEmail();

    StringSearchCriteria getStreet();

    StringSearchCriteria getCity();

    StringSearchCriteria getPostalCode();

    StringSearchCriteria getCounty();

    String getState();

    String getCountry();

    String getRole();

    List getCustomProperties();

    DateSearchCriteria getStartDate();

    DateSearchCriteria getEndDate();
}
