/*
 * Wraps a persisted AddressData so code that takes IAddressProperties can read it. Each getter
 * reads straight from the wrapped object on every call, so callers see its state at the time of
 * the read, including changes made after the adapter was built.
 */
package com.solmevex.webservices.services.organization.address;

import com.solmevex.infra.organization.IAddressProperties;
import com.solmevex.infra.organization.server.persistence.AddressData;

import java.util.Date;

/**
 * Exposes a persisted AddressData, as changed by an update, as IAddressProperties for saving it.
 */
public class AddressData2PropertiesAdapter implements IAddressProperties
{

	/**
	 * Package-private and not final, so classes in this package can read or replace the wrapped
	 * data.
	 */
	AddressData m_data;

	/**
	 * There is no null check here: a null data fails only later, with a NullPointerException, at
	 * the first getter call.
	 */
	public AddressData2PropertiesAdapter(AddressData data)
	{
		m_data = data;
	}

	public String getId()
	{
		return m_data.getId();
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
		return m_data.getStateSmstId();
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
		return m_data.getCountrySmstId();
	}

	public Date getStartDate()
	{
		return m_data.getStartDate();
	}

	public Date getEndDate()
	{
		return m_data.getEndDate();
	}

	public String getExternalId()
	{
		return m_data.getExternalId();
	}

	public String getExternalName()
	{
		return m_data.getExternalName();
	}
}
