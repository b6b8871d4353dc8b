// Stand-in for the platform's properties of an organization to create or save (getId: null for a
// new one; the flags tell what changed and what the save may allow).
package com.solmevex.infra.organization;

import com.solmevex.infra.i18n.TimeZoneEnum;

import java.util.Date;
import java.util.List;

public interface IOrganizationProperties
{
    String getId();

    String getName();

    String getNumber();

    boolean isExternal();

    String getParentId();

    String getTypeId();

    String getOrganizationLevelId();

    boolean isLegalEntity();

    String getCurrencyId();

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

    Date getStartDate();

    Date getEndDate();

    TimeZoneEnum getTimeZone();

    int getModuleVisibility();

    String getExternalId();

    String getExternalName();

    String getSSOId();

    boolean isSyncFromSSO();

    boolean isNameChanged();

    boolean isNumberChanged();

    boolean isParentChanged();

    boolean isDuplicateNameAllowed();

    boolean isDuplicateSSONameAllowed();

    boolean isStartDateChangePropagated();

    boolean isEndDateChangePropagated();

    List getCustomProperties();
}
