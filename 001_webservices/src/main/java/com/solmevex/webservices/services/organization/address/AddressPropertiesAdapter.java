package com.solmevex.webservices.services.organization.address;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.simplesetup.SimpleSetUpEnum;
import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.organization.IAddressProperties;
import com.solmevex.webservices.common.Transform;

import java.util.Date;

/**
 * Presents a web service CreateData as IAddressProperties for creating a new address. The id and
 * the external id and name are always null: the external system info is passed on separately.
 * State and country are passed on by name and resolved to their setup ids, and the dates are
 * converted from the requesting user's time zone.
 */
public class AddressPropertiesAdapter implements IAddressProperties
{
	// member data
	CreateData m_data;

    private SimpleSetUpBO m_simpleSetupBO;

    private IUserInfo m_userInfo;

	public AddressPropertiesAdapter(IUserInfo uc, CreateData createData)
	{
		m_data = createData;
        m_simpleSetupBO = SimpleSetUpBO.getInstance();
        m_userInfo = uc;
	}

	public String getId()
	{
		return null;
	}

	public String getName()
	{
		return m_data.getName();
	}

	public String getStreet1()
	{
		return m_data.getStreet1();
	}

	public String getStreet2()
	{
		return m_data.getStreet2();
	}

	public String getStreet3()
	{
		return m_data.getStreet3();
	}

	public String getStreet4()
	{
		return m_data.getStreet4();
	}

	public String getCity()
	{
		return m_data.getCity();
	}

	public String getState()
	{
		return m_data.getState();
	}

	public String getStateSmstId()
	{
        // A state the setup does not know gives a null id.
        return m_data.getState() == null ? null
                : m_simpleSetupBO.getIdByNameAndType(m_data.getState(), SimpleSetUpEnum.STATE.toString());
	}

	public String getPostalCode()
	{
		return m_data.getPostalCode();
	}

	public String getCounty()
	{
		return m_data.getCounty();
	}

	public String getCountry()
	{
		return m_data.getCountry();
	}

	public String getCountrySmstId()
	{
        return m_data.getCountry() == null ? null
                : m_simpleSetupBO.getIdByNameAndType(m_data.getCountry(), SimpleSetUpEnum.COUNTRY.toString());
	}

	public Date getStartDate()
	{
        return Transform.convertToServerTimezone(m_data.getStartDate(), m_data.getStartTime(),
                m_userInfo.getTimeZone());
	}

	public Date getEndDate()
	{
        return Transform.convertToServerTimezone(m_data.getEndDate(), m_data.getEndTime(),
                m_userInfo.getTimeZone());
	}

	public String getExternalId()
	{
		return null;
	}

	public String getExternalName()
	{
		return null;
	}
}
