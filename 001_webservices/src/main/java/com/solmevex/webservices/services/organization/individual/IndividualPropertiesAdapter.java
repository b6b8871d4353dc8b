/*
 * Turns a create request into IIndividualProperties and fills gaps from the caller's context. Most
 * fields pass straight through. The title name is resolved to a setup id, time zone and language
 * fall back to the caller's own settings, and dates move from the caller's time zone to server
 * time. Values are computed on each getter call, so lookups and conversions repeat. The id and SSO
 * id are null, and the change and SSO-sync flags are false.
 */
package com.solmevex.webservices.services.organization.individual;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.simplesetup.SimpleSetUpEnum;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.i18n.LanguageEnum;
import com.solmevex.infra.i18n.TimeZoneEnum;
import com.solmevex.infra.organization.CompanyTypeEnum;
import com.solmevex.infra.organization.IIndividualProperties;
import com.solmevex.webservices.common.Transform;

import java.util.Date;

public class IndividualPropertiesAdapter implements IIndividualProperties {
  CreateData m_data;

  private SimpleSetUpBO m_simpleSetupBO;

  private IUserInfo m_userInfo;
  private String m_localeId;

  /**
   * localeId comes from the caller, not the request, and getLocaleId returns it as is. uc gives
   * the fallback time zone and language, and the zone the request's dates are read in.
   */
  public IndividualPropertiesAdapter(CreateData createData, IUserInfo uc, String localeId) {
    m_data = createData;

    m_simpleSetupBO = SimpleSetUpBO.getInstance();

    m_userInfo = uc;
    m_localeId = localeId;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.solmevex.infra.organization.IIndividualProperties#getFirstName()
   */
  public String getFirstName() {
    return m_data.getFirstName();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.solmevex.infra.organization.IIndividualProperties#getMiddleName()
   */
  public String getMiddleName() {
    return m_data.getMiddleName();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.solmevex.infra.organization.IIndividualProperties#getLastName()
   */
  public String getLastName() {
    return m_data.getLastName();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.solmevex.infra.organization.IIndividualProperties#isNameChanged()
   */
  public boolean isNameChanged() {
    return false;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.solmevex.infra.organization.IIndividualProperties#getNumber()
   */
  public String getNumber() {
    return m_data.getNumber();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.solmevex.infra.organization.IIndividualProperties#getCompanyType()
   */
  public com.solmevex.infra.organization.CompanyTypeEnum getCompanyType() {
    // Converts the request's company type to the infra enum by its value. The schema requires a
    // company type in every create request.
    return CompanyTypeEnum.get(m_data.getCompanyType().getValue());
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.solmevex.infra.organization.IIndividualProperties#getOrganizationId()
   */
  public String getOrganizationId() {
    return m_data.getOrganizationId();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.solmevex.infra.organization.IIndividualProperties#isOrganizationChanged()
   */
  public boolean isOrganizationChanged() {
    return false;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.solmevex.infra.organization.IIndividualProperties#getTitleId()
   */
  public String getTitleId() {
    // A null, empty or whitespace-only title gives null without a lookup. Otherwise the untrimmed
    // name is looked up among TITLE setup entries, and the result is returned unchecked, so an
    // unknown title can also give null.
    if (m_data.getTitle() != null && !m_data.getTitle().trim().equals("")) {
      String titleId = m_simpleSetupBO.getIdByNameAndType(m_data.getTitle(), SimpleSetUpEnum.TITLE.toString());
      return titleId;
    }
    return null;
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.solmevex.infra.organization.IIndividualProperties#getManagerId()
   */
  public String getManagerId() {
    return m_data.getManagerId();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.solmevex.infra.organization.IIndividualProperties#getEmail()
   */
  public String getEmail() {
    return m_data.getEmail();
  }

  /*
   * (non-Javadoc)
   * 
   * @see com.solmevex.infra.organization.IIndividualProperties#getLocaleId()
   */
  public String getLocaleId() {
    return m_localeId;
  }

  /**
   * A time zone in the request is matched to TimeZoneEnum by its string form; if there is none,
   * the caller's time zone from IUserInfo is used.
   */
  public TimeZoneEnum getTimeZone() {
    if (m_data.getTimeZone() != null) {
      return TimeZoneEnum.get(m_data.getTimeZone().toString());
    } else {
      return m_userInfo.getTimeZone();
    }
  }

  /**
   * Same fallback as getTimeZone: the request's language by its string form, otherwise the
   * caller's.
   */
  public LanguageEnum getLanguageId() {
    if (m_data.getLanguageId() != null) {
      return LanguageEnum.get(m_data.getLanguageId().toString());
    } else {
      return m_userInfo.getLanguageId();
    }
  }

  public String getSSOId() {
    return null;
  }

  public boolean isSyncFromSSO() {
    return false;
  }

  public String getNotes() {
    return m_data.getNotes();
  }

  /**
   * Sends the request's start date and start time, with the caller's time zone, through
   * Transform.convertToServerTimezone to get a server-time Date.
   */
  public Date getStartDate() {
    return Transform.convertToServerTimezone(m_data.getStartDate(), m_data.getStartTime(), m_userInfo.getTimeZone());
  }

  public Date getEndDate() {
    // There are three cases. If there is an end date and a start date, the converted end is
    // checked against the start, and getStartDate runs twice more for this. If the end wrapper
    // exists but holds no date, or there is no start, the end is converted with no check. If there
    // is no end wrapper, the result is null.
    if (m_data.getEndDate() != null && m_data.getEndDate().getEndDate() != null && getStartDate() != null) {
      Date date = Transform.convertToServerTimezone(m_data.getEndDate().getEndDate(), m_data.getEndTime(), m_userInfo
        .getTimeZone());
      // Only a strictly earlier end is rejected; an end equal to the start passes.
      if (date.before(getStartDate())) {
        throw new SystemException("End date cannot be earlier than start date");
      }
      return date;
    } else if (m_data.getEndDate() != null) {
      return Transform.convertToServerTimezone(m_data.getEndDate().getEndDate(), m_data.getEndTime(), m_userInfo
        .getTimeZone());
    }
    return null;
  }

  public String getId() {
    return null;
  }

  /**
   * The external id and name come from the optional external-system block and are null when it is
   * absent.
   */
  @Override
  public String getExternalId() {
    if (m_data.getExternalSystemInfo() != null) {
      return m_data.getExternalSystemInfo().getExternalId();
    }
    return null;
  }

  @Override
  public String getExternalName() {
    if (m_data.getExternalSystemInfo() != null) {
      return m_data.getExternalSystemInfo().getExternalName();
    }
    return null;
  }
}
