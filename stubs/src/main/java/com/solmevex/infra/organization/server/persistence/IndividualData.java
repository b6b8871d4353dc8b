// Stand-in for the platform's stored individual (a record of table "party", type individual): its
// properties, read from the record and changed through the setters until IndividualBO saves them.
package com.solmevex.infra.organization.server.persistence;

import com.solmevex.app.admin.organization.IIndividualAdminData;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.common.IExternalObject;
import com.solmevex.infra.i18n.LanguageEnum;
import com.solmevex.infra.i18n.TimeZoneEnum;
import com.solmevex.infra.i18n.server.bo.I18NServicesBO;
import com.solmevex.infra.organization.CompanyTypeEnum;
import com.solmevex.infra.organization.IIndividualEditorData;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.Date;
import java.util.List;
import java.util.Map;

public class IndividualData implements IIndividualEditorData, IExternalObject, IIndividualAdminData
{
    private final boolean m_internal;
    private String m_organizationId;
    private final Map<String, String> m_party;

    public IndividualData(Map<String, String> party)
    {
        m_internal = "true".equals(party.get("internal"));
        m_organizationId = party.get("organization");
        m_party = party;
    }

    public boolean isInternal()
    {
        return m_internal;
    }

    public String getOrganizationId()
    {
        return m_organizationId;
    }

    public void setOrganizationId(String organizationId)
    {
        m_organizationId = organizationId;
    }

    /** The organization the stored record names, whatever was set since. */
    public String getCurrentOrganizationId()
    {
        return m_party.get("organization");
    }

    public String getId()
    {
        return m_party.get("id");
    }

    /** The name an individual is listed under: first and last name. */
    public String getName()
    {
        return name(m_party);
    }

    /** The listed name of the individual of the record. */
    public static String name(Map<String, String> party)
    {
        String first = party.get("firstname");
        String last = party.get("lastname");
        return ((first == null ? "" : first) + " " + (last == null ? "" : last)).trim();
    }

    public String getFirstName()
    {
        return m_party.get("firstname");
    }

    public void setFirstName(String firstName)
    {
        m_party.put("firstname", firstName);
    }

    public String getMiddleName()
    {
        return m_party.get("middlename");
    }

    public void setMiddleName(String middleName)
    {
        m_party.put("middlename", middleName);
    }

    public String getLastName()
    {
        return m_party.get("lastname");
    }

    public void setLastName(String lastName)
    {
        m_party.put("lastname", lastName);
    }

    public String getNumber()
    {
        return m_party.get("number");
    }

    public void setNumber(String number)
    {
        m_party.put("number", number);
    }

    /** Stored, or else Mine for an internal individual, Other for one of another organization. */
    public CompanyTypeEnum getCompanyType()
    {
        if (m_party.get("companytype") != null)
            return CompanyTypeEnum.get(m_party.get("companytype"));
        return m_internal ? CompanyTypeEnum.MINE : m_party.get("organization") != null ? CompanyTypeEnum.OTHER
            : CompanyTypeEnum.NONE;
    }

    public void setCompanyType(CompanyTypeEnum companyType)
    {
        m_party.put("companytype", companyType == null ? null : companyType.toString());
    }

    public String getTitleId()
    {
        return m_party.get("titleid");
    }

    public void setTitleId(String titleId)
    {
        m_party.put("titleid", titleId);
    }

    public String getTitleName()
    {
        return getTitleId() == null ? null
            : SimpleSetUpBO.getInstance().getSimpleSetupDefinitionData(getTitleId()).getName();
    }

    public String getManagerId()
    {
        return m_party.get("managerid");
    }

    public void setManagerId(String managerId)
    {
        m_party.put("managerid", managerId);
    }

    public String getEmail()
    {
        return m_party.get("email");
    }

    public void setEmail(String email)
    {
        m_party.put("email", email);
    }

    public String getAlternateEmail()
    {
        return m_party.get("alternateemail");
    }

    public String getNotes()
    {
        return m_party.get("notes");
    }

    public void setNotes(String notes)
    {
        m_party.put("notes", notes);
    }

    /** The number of the individual's primary phone, or null. */
    public String getPhone()
    {
        List<Map<String, String>> phones = DataStore.getInstance().select("phone",
            r -> r.get("partyid").equals(getId()) && "true".equals(r.get("primary")));
        return phones.isEmpty() ? null : phones.get(0).get("phone");
    }

    public String getLocaleId()
    {
        return m_party.get("localeid");
    }

    public void setLocaleId(String localeId)
    {
        m_party.put("localeid", localeId);
    }

    public String getLocaleName()
    {
        return getLocaleId() == null ? null : I18NServicesBO.getInstance().getLocaleById(getLocaleId()).getName();
    }

    public TimeZoneEnum getTimeZone()
    {
        return TimeZoneEnum.get(m_party.get("timezone"));
    }

    public void setTimeZone(TimeZoneEnum timeZone)
    {
        m_party.put("timezone", timeZone == null ? null : timeZone.toString());
    }

    public LanguageEnum getLanguageId()
    {
        return LanguageEnum.get(m_party.get("language"));
    }

    public void setLanguageId(LanguageEnum languageId)
    {
        m_party.put("language", languageId == null ? null : languageId.toString());
    }

    public Date getStartDate()
    {
        return StoreValues.date(m_party.get("startdate"));
    }

    public void setStartDate(Date startDate)
    {
        m_party.put("startdate", StoreValues.text(startDate));
    }

    public Date getEndDate()
    {
        return StoreValues.date(m_party.get("enddate"));
    }

    public void setEndDate(Date endDate)
    {
        m_party.put("enddate", StoreValues.text(endDate));
    }

    public String getExternalId()
    {
        return m_party.get("externalid");
    }

    public void setExternalId(String id)
    {
        m_party.put("externalid", id);
    }

    public String getExternalName()
    {
        return m_party.get("externalname");
    }

    public void setExternalName(String name)
    {
        m_party.put("externalname", name);
    }

    public String getSSOId()
    {
        return m_party.get("ssoid");
    }

    public String getSSM_UUID()
    {
        return m_party.get("ssmuuid");
    }

    public String getDisplayName()
    {
        return getName();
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

    /** The name of the organization the individual belongs to, or null. */
    public String getOrganizationName()
    {
        Map<String, String> organization = getOrganizationId() == null ? null
            : com.solmevex.infra.persistence.server.DataStore.getInstance().find("party", "id", getOrganizationId());
        return organization == null ? null : organization.get("name");
    }
}
