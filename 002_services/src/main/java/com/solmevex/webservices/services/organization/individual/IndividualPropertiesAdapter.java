/*
 * Turns a web service create request into IIndividualProperties for a new individual. Plain fields
 * pass straight through from CreateData. Title, time zone, language and dates are resolved: the
 * title name is looked up to an id, and a missing time zone or language falls back to the calling
 * user's settings. Start and end dates are combined with their times and converted using the
 * user's time zone. The locale comes from the constructor, and the id, SSO and change-flag getters
 * return fixed empty values.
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

public class IndividualPropertiesAdapter implements IIndividualProperties
{

	// member data
	CreateData m_data;

    private SimpleSetUpBO m_simpleSetupBO;

    private IUserInfo m_userInfo;

    private String m_localeId;

	public IndividualPropertiesAdapter(CreateData createData, IUserInfo uc, String localeId)
	{
		m_data = createData;
        // The lookup helper is fetched once here and reused by every getTitleId call.
        m_simpleSetupBO = SimpleSetUpBO.getInstance();
        m_userInfo = uc;
        m_localeId = localeId;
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
		return false;
	}

	public String getNumber()
	{
		return m_data.getNumber();
	}

	public CompanyTypeEnum getCompanyType()
	{
        // Maps the web service company type to the domain enum through its value. The schema
        // requires a company type in every create request.
        return CompanyTypeEnum.get(m_data.getCompanyType().getValue());
	}

	public String getOrganizationId()
	{
		return m_data.getOrganizationId();
	}

	public boolean isOrganizationChanged()
	{
		return false;
	}

	public String getTitleId()
	{
        String titleId=null;
        // Null or whitespace-only titles skip the lookup and yield a null id; for example "  "
        // trims to "" and returns null.
        if(m_data.getTitle()!=null && !m_data.getTitle().trim().equals(""))
        {
            titleId = m_simpleSetupBO.getIdByNameAndType(m_data.getTitle(), SimpleSetUpEnum.TITLE.toString());
        }
        return titleId;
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
        return m_localeId;
	}

    public TimeZoneEnum getTimeZone()
    {
        if(m_data.getTimeZone() != null)
        {
            // A time zone in the request wins; otherwise the caller's zone from IUserInfo is used.
            return TimeZoneEnum.get(m_data.getTimeZone().toString());
        }
        else
        {
            return m_userInfo.getTimeZone();
        }
    }

    public LanguageEnum getLanguageId()
    {
        if(m_data.getLanguageId() != null)
        {
            String lang = m_data.getLanguageId().toString();
            // The post-decrement tests i and then lowers it, so indexes run from size-1 down to 0
            // (size 3 checks 2, 1, 0). The loop returns the first enum whose text equals the
            // request value, ignoring case.
            for(int i=LanguageEnum.size(); i-->0; )
            {
                LanguageEnum languageEnum = LanguageEnum.get(i);
                String language = languageEnum.toString();
                if(language.equalsIgnoreCase(lang))
                {
                    return languageEnum;
                }
            }
        }
        
        // Reached when no language was sent or none matched, so an unknown code falls back to the
        // user's language instead of failing.
        return m_userInfo.getLanguageId();
    }
    
	public String getSSOId()
	{
		return null;
	}

	public boolean isSyncFromSSO()
	{
		return false;
	}

	public String getNotes()
	{
		return m_data.getNotes();
	}

	public Date getStartDate()
	{
        // Converts with the caller's time zone, not with the zone the request sets for the
        // individual.
        Date startDate = Transform.convertToServerTimezone(m_data.getStartDate(), 
                m_data.getStartTime(), m_userInfo.getTimeZone());
        return startDate;
	}

	public Date getEndDate()
	{
        // Only when both dates are present is the end checked against the start; each getStartDate
        // call converts the start again.
        if(m_data.getEndDate() != null
                    && m_data.getEndDate().getEndDate()!=null 
                    && this.getStartDate()!=null)
        {
            Date endDate = Transform.convertToServerTimezone(
                    m_data.getEndDate().getEndDate(), 
                    m_data.getEndTime(), 
                    m_userInfo.getTimeZone());
            // An end strictly earlier than the start aborts creation with SystemException; an
            // equal instant is accepted.
            if(endDate.before(this.getStartDate())){
                throw new SystemException("End date cannot be earlier than start date");
            }
            return endDate;
        }
        else if(m_data.getEndDate() != null)
        {
            // Reached when the end wrapper exists but its inner date or the start is missing; the
            // end is converted without any ordering check.
            Date endDate = Transform.convertToServerTimezone(
                    m_data.getEndDate().getEndDate(), 
                    m_data.getEndTime(), 
                    m_userInfo.getTimeZone());
            return endDate;
        }
        
        return null;
	}

	public String getExternalId()
	{
	    // External id and name both come from the optional external system block; without that
	    // block both are null.
	    if(m_data.getExternalSystemInfo() != null)
        {
            return m_data.getExternalSystemInfo().getExternalId();
        }
        
        return null;
	}

	public String getExternalName()
	{
	    if(m_data.getExternalSystemInfo() != null)
        {
            return m_data.getExternalSystemInfo().getExternalName();
        }
        
        return null;
	}

	public String getId()
	{
		return null;
	}

	public String getSSM_UUID() {
		return null;
	}

    public String getDisplayName() {
        return null;
    }

    public String getAlternateEmail() {
        return null;
    }

    public String getTitleName() {
        // Unlike getTitleId, returns the raw request title with no lookup or blank check.
        return m_data.getTitle();
    }

}
