// Stand-in for the platform's individual as an editor shows it: its properties with the names of
// its title and locale, its primary phone, who created and changed it, and its dates.
package com.solmevex.infra.organization;

import com.solmevex.infra.common.IAuditData;
import com.solmevex.infra.common.IExpirableObject;
import com.solmevex.infra.i18n.LanguageEnum;
import com.solmevex.infra.i18n.TimeZoneEnum;

public interface IIndividualEditorData extends IAuditData, IExpirableObject
{
    String getId();

    String getFirstName();

    String getMiddleName();

    String getLastName();

    String getNumber();

    String getTitleName();

    String getOrganizationId();

    String getManagerId();

    String getNotes();

    String getEmail();

    String getPhone();

    String getLocaleName();

    TimeZoneEnum getTimeZone();

    LanguageEnum getLanguageId();

    String getSSOId();

    String getExternalId();

    String getExternalName();
}
