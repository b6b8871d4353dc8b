/*
 * Exposes a stored IndividualData record through IIndividualProperties so it can be passed
 * wherever individual properties are expected. Each getter reads the wrapped record at call time,
 * so later changes to that record show through. The two change flags are not derived from the
 * data; the caller supplies them when building the adapter. SSO id and SSO sync are fixed to null
 * and false.
 */
package com.solmevex.webservices.services.organization.individual;

import com.solmevex.infra.i18n.LanguageEnum;
import com.solmevex.infra.i18n.TimeZoneEnum;
import com.solmevex.infra.organization.CompanyTypeEnum;
import com.solmevex.infra.organization.IIndividualProperties;
import com.solmevex.infra.organization.server.persistence.IndividualData;

import java.util.Date;

public class IndividualData2PropertiesAdapter implements IIndividualProperties
{

	IndividualData m_data;

	/**
	 * Returned by isNameChanged exactly as given to the constructor; nothing here compares old and
	 * new names.
	 */
	boolean m_nameChanged;
	/**
	 * Returned by isOrganizationChanged as the caller's flag, not from a comparison of
	 * organization ids.
	 */
	boolean m_orgChanged;

	public IndividualData2PropertiesAdapter(IndividualData data, boolean nameChanged, boolean orgChanged)
	{
		m_data = data;
		m_nameChanged = nameChanged;
		m_orgChanged = orgChanged;
	}

	public String getFirstName()
	{
		return m_data.getFirstName();
	}

	public String getMiddleName()
	{
		return m_data.getMiddleName();
	}

	public String getLastName()
	{
		return m_data.getLastName();
	}

	public boolean isNameChanged()
	{
		return m_nameChanged;
	}

	public String getNumber()
	{
		return m_data.getNumber();
	}

	public CompanyTypeEnum getCompanyType()
	{
		return m_data.getCompanyType();
	}

	public String getOrganizationId()
	{
		return m_data.getOrganizationId();
	}

	public boolean isOrganizationChanged()
	{
		return m_orgChanged;
	}

	public String getTitleId()
	{
		return m_data.getTitleId();
	}

	public String getManagerId()
	{
		return m_data.getManagerId();
	}

	public String getEmail()
	{
		return m_data.getEmail();
	}

	public String getLocaleId()
	{
		return m_data.getLocaleId();
	}

	public String getNotes()
	{
		return m_data.getNotes();
	}

	public Date getStartDate()
	{
		return m_data.getStartDate();
	}

	public Date getEndDate()
	{
		return m_data.getEndDate();
	}

	public String getId()
	{
		return m_data.getId();
	}

	public String getExternalId()
	{
		return m_data.getExternalId();
	}

	public String getExternalName()
	{
		return m_data.getExternalName();
	}

    public TimeZoneEnum getTimeZone()
    {
        return m_data.getTimeZone();
    }

    public LanguageEnum getLanguageId()
    {
        return m_data.getLanguageId();
    }

	/**
	 * Always null, whatever the wrapped record holds.
	 */
	public String getSSOId()
	{
		return null;
	}

	public boolean isSyncFromSSO()
	{
		return false;
	}

	public String getSSM_UUID() {
		return m_data.getSSM_UUID();
	}

    public String getDisplayName() {
        return m_data.getDisplayName();
    }

    public String getAlternateEmail() {
        return m_data.getAlternateEmail();
    }

    public String getTitleName() {
        return m_data.getTitleName();
    }
    
}
