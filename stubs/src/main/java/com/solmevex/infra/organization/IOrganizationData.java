// Stand-in for the platform's stored organization as it is read (see OrganizationData).
package com.solmevex.infra.organization;

import com.solmevex.infra.common.IAuditData;
import com.solmevex.infra.common.IExpirableObject;
import com.solmevex.infra.i18n.TimeZoneEnum;

import java.util.List;

public interface IOrganizationData extends IAuditData, IExpirableObject
{
    String getId();

    String getName();

    String getNumber();

    boolean isExternal();

    String getParentId();

    String getTypeId();

    String getOrganizationLevelId();

    boolean isLegalEntity();

    String getCurrencyCode();

    boolean isDashboardAvailable();

    String getDashboardFolder();

    String getDashboardUserGroupId();

    String getDunsNumber();

    String getNaicsCode();

    String getWebSiteUrl();

    String getFederalTaxId();

    String getEmail();

    String getNotes();

    TimeZoneEnum getTimeZone();

    String getSSOId();

    String getExternalId();

    String getExternalName();

    /** The organization's custom properties (CustomPropValueData), each with its value. */
    List getCustomProperties();
}
