/*
 * Wraps an OrganizationData record so it can be passed where IOrganizationProperties is required.
 * Most getters delegate to the record. The name, number and parent change flags are whatever the
 * creator passes in, not derived from the data. The remaining options are fixed: duplicate names
 * and duplicate SSO names are disallowed, start and end date changes are not propagated, SSO sync
 * is off and there are no custom properties.
 */
package com.solmevex.webservices.services.organization.organization;

import com.solmevex.infra.i18n.TimeZoneEnum;
import com.solmevex.infra.organization.IOrganizationProperties;
import com.solmevex.infra.organization.server.persistence.OrganizationData;

import java.util.Date;
import java.util.List;

public class OrganizationData2PropertiesAdapter implements IOrganizationProperties {
    OrganizationData m_data;
    /**
     * Only the constructor sets these three flags, never from m_data, so passing false for a field
     * that did change hides that change from whoever reads these properties.
     */
    private boolean m_nameChanged;
    private boolean m_numberChanged;
    private boolean m_parentChanged;

    /**
     * The record is kept by reference and read on every getter call, so later changes to it show
     * through the adapter.
     */
    public OrganizationData2PropertiesAdapter(OrganizationData data, boolean nameChanged, boolean numberChanged,
        boolean parentChanged) {
        m_data = data;
        m_nameChanged = nameChanged;
        m_numberChanged = numberChanged;
        m_parentChanged = parentChanged;
    }

    public String getNumber() {
        return m_data.getNumber();
    }

    public String getOrganizationLevelId() {
        return m_data.getOrganizationLevelId();
    }

    public boolean isExternal() {
        return m_data.isExternal();
    }

    public String getParentId() {
        return m_data.getParentId();
    }

    public boolean isLegalEntity() {
        return m_data.isLegalEntity();
    }

    public String getCurrencyId() {
        return m_data.getCurrencyId();
    }

    public boolean isDashboardAvailable() {
        return m_data.isDashboardAvailable();
    }

    public String getDashboardFolder() {
        return m_data.getDashboardFolder();
    }

    public String getDashboardUserGroupId() {
        return m_data.getDashboardUserGroupId();
    }

    public String getEmail() {
        return m_data.getEmail();
    }

    public String getTypeId() {
        return m_data.getTypeId();
    }

    public String getDunsNumber() {
        return m_data.getDunsNumber();
    }

    public String getNaicsCode() {
        return m_data.getNaicsCode();
    }

    public String getWebSiteUrl() {
        return m_data.getWebSiteUrl();
    }

    public String getFederalTaxId() {
        return m_data.getFederalTaxId();
    }

    public String getNotes() {
        return m_data.getNotes();
    }

    public Date getStartDate() {
        return m_data.getStartDate();
    }

    public Date getEndDate() {
        return m_data.getEndDate();
    }

    public String getId() {
        return m_data.getId();
    }

    public String getName() {
        return m_data.getName();
    }

    public boolean isNameChanged() {
        return m_nameChanged;
    }

    public boolean isNumberChanged() {
        return m_numberChanged;
    }

    /**
     * Duplicate names are refused through this adapter whatever the record holds.
     */
    public boolean isDuplicateNameAllowed() {
        return false;
    }

    public boolean isParentChanged() {
        return m_parentChanged;
    }

    public boolean isStartDateChangePropagated() {
        return false;
    }

    public boolean isEndDateChangePropagated() {
        return false;
    }

    /**
     * Always null rather than an empty list, so code reading this value must expect null when no
     * custom properties are supplied.
     */
    public List getCustomProperties() {
        return null;
    }

    public String getExternalId() {
        return m_data.getExternalId();
    }

    public String getExternalName() {
        return m_data.getExternalName();
    }

    public TimeZoneEnum getTimeZone() {
        return m_data.getTimeZone();
    }

    public String getSSOId() {
        return m_data.getSSOId();
    }

    public boolean isSyncFromSSO() {
        return false;
    }

    public String getCurrencyCode() {
        return m_data.getCurrencyCode();
    }

    public int getModuleVisibility() {
        return m_data.getModuleVisibility();
    }

    public boolean isDuplicateSSONameAllowed() {
        return false;
    }
}
