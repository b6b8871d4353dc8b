/*
 * Presents an add-address request as the related-address properties of an individual. Address,
 * role and owner id are read live from the wrapped AddAddressData, while the party type is fixed
 * to INDIVIDUAL and the address is never reported as external.
 */
package com.solmevex.webservices.services.organization.individual;

import com.solmevex.infra.organization.IRelatedAddressProperties;
import com.solmevex.infra.organization.PartyTypeEnum;

public class AddressPropertiesAdapter implements IRelatedAddressProperties
{
	// member data
	private AddAddressData m_data;
	/**
	 * Not taken from the request: it stays null until setPartyAddressId is called, so a read
	 * before that call returns null.
	 */
	private String partyaddressId;

	/**
	 * Constructor.
	 */
	public AddressPropertiesAdapter(AddAddressData addAddressData)
	{
		m_data = addAddressData;
	}

	/*
	 * @see com.solmevex.infra.organization.IRelatedAddressProperties#getAddressId()
	 */
	public String getAddressId()
	{
		return m_data.getAddressId();
	}

	/*
	 * @see com.solmevex.infra.organization.IRelatedAddressProperties#getRoleId()
	 */
	public String getRoleId()
	{
		return m_data.getRole();
	}

	/*
	 * @see com.solmevex.infra.organization.IRelatedAddressProperties#getId()
	 */
	public String getId()
	{
		// The owning party's id is the request's individual id.
		return m_data.getIndividualId();
	}

	/*
	 * @see com.solmevex.infra.organization.IRelatedAddressProperties#getPartyType()
	 */
	public PartyTypeEnum getPartyType()
	{
		return PartyTypeEnum.INDIVIDUAL;
	}

	public boolean isExternal()
	{
		return false;
	}

    public void setPartyAddressId(String partyaddressId) 
    {
        this.partyaddressId = partyaddressId;
    }

    public String getPartyAddressId()
    {
        return this.partyaddressId;
    }
}
