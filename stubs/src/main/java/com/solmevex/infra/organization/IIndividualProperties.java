// Stand-in for the platform's properties of an individual to create or save.
package com.solmevex.infra.organization;

import com.solmevex.infra.i18n.LanguageEnum;
import com.solmevex.infra.i18n.TimeZoneEnum;

import java.util.Date;

public interface IIndividualProperties
{
    String getId();

    String getFirstName();

    String getMiddleName();

    String getLastName();

    String getNumber();

    CompanyTypeEnum getCompanyType();

    String getOrganizationId();

    String getTitleId();

    String getManagerId();

    String getEmail();

    String getLocaleId();

    TimeZoneEnum getTimeZone();

    LanguageEnum getLanguageId();

    String getNotes();

    Date getStartDate();

    Date getEndDate();

    String getExternalId();

    String getExternalName();
}
