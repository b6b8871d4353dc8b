/*
 * Presents a stored IndividualData record as IIndividualProperties, so persisted values can go to
 * code that takes properties. Field getters read the record on every call, so later changes to the
 * record show through. The two change flags do not come from the record; the caller sets them at
 * construction. The SSO values are fixed: there is no SSO id and no sync.
 */
package com.solmevex.webservices.services.organization.individual;

import com.solmevex.infra.i18n.LanguageEnum;
import com.solmevex.infra.i18n.TimeZoneEnum;
import com.solmevex.infra.organization.CompanyTypeEnum;
import com.solmevex.infra.organization.IIndividualProperties;
import com.solmevex.infra.organization.server.persistence.IndividualData;

import java.util.Date;

public class IndividualData2PropertiesAdapter implements IIndividualProperties {
	/**
	 * Holds a reference to the caller's record rather than a copy.
	 */
	IndividualData m_data;
	boolean m_nameChanged;
	boolean m_orgChanged;

	/**
	 * isNameChanged and isOrganizationChanged return these flags exactly as given; nothing here
	 * compares old and new values.
	 */
	public IndividualData2PropertiesAdapter ( IndividualData data, boolean nameChanged, boolean orgChanged ) {
		m_data = data;
		m_nameChanged = nameChanged;
		m_orgChanged = orgChanged;
	}

	public String getFirstName() {
	    return( m_data.getFirstName() );
	  }

	  public String getMiddleName() {
	    return( m_data.getMiddleName() );
	  }

	  public String getLastName() {
	    return( m_data.getLastName() );
	  }

	  public boolean isNameChanged() {
	    return( m_nameChanged );
	  }

	  public String getNumber() {
	    return( m_data.getNumber() );
	  }

	  public CompanyTypeEnum getCompanyType() {
	    return( m_data.getCompanyType() );
	  }

	  public String getOrganizationId() {
	    return( m_data.getOrganizationId() );
	  }

	  public boolean isOrganizationChanged() {
	    return( m_orgChanged );
	  }

	  public String getTitleId() {
	    return( m_data.getTitleId() );
	  }

	  public String getManagerId() {
	    return( m_data.getManagerId() );
	  }

	  public String getEmail() {
	    return( m_data.getEmail() );
	  }

	  public String getLocaleId() {
	    return( m_data.getLocaleId() );
	  }

	  public String getNotes() {
	    return( m_data.getNotes() );
	  }

	  public Date getStartDate() {
	    return( m_data.getStartDate() );
	  }

	  public Date getEndDate() {
	    return( m_data.getEndDate() );
	  }

	  public String getId() {
	    return( m_data.getId() );
	  }
	  public String getExternalId(){
		  return(m_data.getExternalId());
	  }
	  public String getExternalName(){
		  return(m_data.getExternalName());
	  }

	  public TimeZoneEnum getTimeZone() {
	    return( m_data.getTimeZone() );
	  }

	  public LanguageEnum getLanguageId() {
	  	return( m_data.getLanguageId() );
	  }

	/**
	 * Always null, and isSyncFromSSO always false, whatever the record holds.
	 */
	public String getSSOId() {
		return null;
	}

	public boolean isSyncFromSSO() {
		return false;
	}

}
