// Stand-in for the platform's stored organization (a record of table "party", type organization):
// its properties, read from a copy of the record and changed through the setters until
// OrganizationBO saves them. Fields besides the party's own: name, number, parentid, typeid (a value
// of the OrganizationType list) or orgtype (the type's name, as the sign-on synchronization stores
// it), organizationlevelid (OrganizationLevel), legalentity, currencyid, currencycode,
// dashboardavailable, dashboardfolder, dashboardusergroupid, dunsnumber, naicscode, websiteurl,
// federaltaxid, email, notes, timezone, modulevisibility.
package com.solmevex.infra.organization.server.persistence;

import com.solmevex.app.admin.organization.IOrganizationAdminData;
import com.solmevex.appfound.bocustom.CustomPropertyObjectTypeEnum;
import com.solmevex.appfound.bocustom.common.data.BoInfo;
import com.solmevex.appfound.bocustom.server.bo.CustomPropertyValueBO;
import com.solmevex.appfound.simplesetup.SimpleSetUpEnum;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.i18n.TimeZoneEnum;
import com.solmevex.infra.organization.IOrganizationData;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrganizationData implements IOrganizationData, IOrganizationAdminData
{
    private final Map<String, String> m_party;

    public OrganizationData(Map<String, String> party)
    {
        m_party = new LinkedHashMap<String, String>(party);
    }

    /** The record as it now reads, for OrganizationBO to store. */
    public Map<String, String> getRecord()
    {
        return m_party;
    }

    public String getId()
    {
        return m_party.get("id");
    }

    public boolean isExternal()
    {
        return !"true".equals(m_party.get("internal"));
    }

    public boolean getExternal()
    {
        return isExternal();
    }

    public boolean isLegalEntity()
    {
        return "true".equals(m_party.get("legalentity"));
    }

    public void setLegalEntity(boolean legalEntity)
    {
        m_party.put("legalentity", String.valueOf(legalEntity));
    }

    public boolean isDashboardAvailable()
    {
        return "true".equals(m_party.get("dashboardavailable"));
    }

    public boolean getDashboardAvailable()
    {
        return isDashboardAvailable();
    }

    public void setDashboardAvailable(boolean dashboardAvailable)
    {
        m_party.put("dashboardavailable", String.valueOf(dashboardAvailable));
    }

    public TimeZoneEnum getTimeZone()
    {
        return m_party.get("timezone") == null ? null : TimeZoneEnum.get(m_party.get("timezone"));
    }

    public void setTimeZone(TimeZoneEnum timeZone)
    {
        m_party.put("timezone", timeZone == null ? null : timeZone.toString());
    }

    /** 1 the contract module only, 3 sourcing as well. */
    public int getModuleVisibility()
    {
        return m_party.get("modulevisibility") == null ? 1 : Integer.parseInt(m_party.get("modulevisibility"));
    }

    public void setModuleVisibility(int moduleVisibility)
    {
        m_party.put("modulevisibility", String.valueOf(moduleVisibility));
    }

    public String getSSOId()
    {
        return m_party.get("ssoid");
    }

    public String getName()
    {
        return m_party.get("name");
    }

    public void setName(String value)
    {
        m_party.put("name", value);
    }

    public String getNumber()
    {
        return m_party.get("number");
    }

    public void setNumber(String value)
    {
        m_party.put("number", value);
    }

    public String getParentId()
    {
        return m_party.get("parentid");
    }

    public void setParentId(String value)
    {
        m_party.put("parentid", value);
    }

    /** The type's value id; for a type stored by name, the id of that name in the OrganizationType list. */
    public String getTypeId()
    {
        if (m_party.get("typeid") != null || m_party.get("orgtype") == null)
            return m_party.get("typeid");
        return SimpleSetUpBO.getInstance().getIdByNameAndType(m_party.get("orgtype"), SimpleSetUpEnum.ORGANIZATIONTYPE.toString());
    }

    public void setTypeId(String value)
    {
        m_party.put("typeid", value);
        m_party.remove("orgtype");
    }

    /** The type's name. */
    public String getTypeName()
    {
        if (m_party.get("orgtype") != null || m_party.get("typeid") == null)
            return m_party.get("orgtype");
        return SimpleSetUpBO.getInstance().loadSimpleSetupDefinition(m_party.get("typeid")).getSimpleSetupDefinitionData().getName();
    }

    public String getOrganizationLevelId()
    {
        return m_party.get("organizationlevelid");
    }

    public void setOrganizationLevelId(String value)
    {
        m_party.put("organizationlevelid", value);
    }

    public String getCurrencyId()
    {
        return m_party.get("currencyid");
    }

    public void setCurrencyId(String value)
    {
        m_party.put("currencyid", value);
    }

    public String getCurrencyCode()
    {
        return m_party.get("currencycode");
    }

    public void setCurrencyCode(String value)
    {
        m_party.put("currencycode", value);
    }

    public String getDashboardFolder()
    {
        return m_party.get("dashboardfolder");
    }

    public void setDashboardFolder(String value)
    {
        m_party.put("dashboardfolder", value);
    }

    public String getDashboardUserGroupId()
    {
        return m_party.get("dashboardusergroupid");
    }

    public void setDashboardUserGroupId(String value)
    {
        m_party.put("dashboardusergroupid", value);
    }

    public String getDunsNumber()
    {
        return m_party.get("dunsnumber");
    }

    public void setDunsNumber(String value)
    {
        m_party.put("dunsnumber", value);
    }

    public String getNaicsCode()
    {
        return m_party.get("naicscode");
    }

    public void setNaicsCode(String value)
    {
        m_party.put("naicscode", value);
    }

    public String getWebSiteUrl()
    {
        return m_party.get("websiteurl");
    }

    public void setWebSiteUrl(String value)
    {
        m_party.put("websiteurl", value);
    }

    public String getFederalTaxId()
    {
        return m_party.get("federaltaxid");
    }

    public void setFederalTaxId(String value)
    {
        m_party.put("federaltaxid", value);
    }

    public String getEmail()
    {
        return m_party.get("email");
    }

    public void setEmail(String value)
    {
        m_party.put("email", value);
    }

    public String getNotes()
    {
        return m_party.get("notes");
    }

    public void setNotes(String value)
    {
        m_party.put("notes", value);
    }

    public String getExternalId()
    {
        return m_party.get("externalid");
    }

    public void setExternalId(String value)
    {
        m_party.put("externalid", value);
    }

    public String getExternalName()
    {
        return m_party.get("externalname");
    }

    public void setExternalName(String value)
    {
        m_party.put("externalname", value);
    }

    public Date getStartDate()
    {
        return StoreValues.date(m_party.get("startdate"));
    }

    public void setStartDate(Date value)
    {
        m_party.put("startdate", StoreValues.text(value));
    }

    public Date getEndDate()
    {
        return StoreValues.date(m_party.get("enddate"));
    }

    public void setEndDate(Date value)
    {
        m_party.put("enddate", StoreValues.text(value));
    }

    public Date getCreatedOn()
    {
        return StoreValues.date(m_party.get("createdon"));
    }

    public String getCreatedByName()
    {
        return m_party.get("createdby");
    }

    public Date getModifiedOn()
    {
        return StoreValues.date(m_party.get("modifiedon"));
    }

    public String getModifiedByName()
    {
        return m_party.get("modifiedby");
    }

    public List getCustomProperties()
    {
        BoInfo boInfo = new BoInfo();
        boInfo.setObjectName(CustomPropertyObjectTypeEnum.ORGANIZATION.toString());
        boInfo.setObjectId(getId());
        return CustomPropertyValueBO.getInstance().getPropertyValuesForObject(boInfo);
    }
}
