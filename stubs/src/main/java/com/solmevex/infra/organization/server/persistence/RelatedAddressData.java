// Stand-in for the platform's address of a party: the link (table "partyaddress": id, partyid,
// addressid, roleid = a value of the AddressRole value list, primary) with the address it names.
package com.solmevex.infra.organization.server.persistence;

import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.Date;
import java.util.Map;

public class RelatedAddressData
{
    private final Map<String, String> m_link;
    private final Map<String, String> m_address;
    private final boolean m_deleteEnabled;

    public RelatedAddressData(Map<String, String> link, Map<String, String> address, boolean deleteEnabled)
    {
        m_link = link;
        m_address = address;
        m_deleteEnabled = deleteEnabled;
    }

    /** The link's id. */
    public String getRelationshipId()
    {
        return m_link.get("id");
    }

    /** The address's id. */
    public String getId()
    {
        return m_address.get("id");
    }

    public String getName()
    {
        return m_address.get("name");
    }

    public String getRoleId()
    {
        return m_link.get("roleid");
    }

    public String getRoleName()
    {
        return SimpleSetUpBO.getInstance().getSimpleSetupDefinitionData(getRoleId()).getName();
    }

    public boolean isPrimary()
    {
        return "true".equals(m_link.get("primary"));
    }

    /** False for a primary address while the party has another address in the same role. */
    public boolean isDeleteEnabled()
    {
        return m_deleteEnabled;
    }

    public Date getCreatedOn()
    {
        return StoreValues.date(m_link.get("createdon"));
    }

    public String getCreatedBy()
    {
        return m_link.get("createdby");
    }

    public Date getModifiedOn()
    {
        return StoreValues.date(m_link.get("modifiedon"));
    }

    public String getModifiedBy()
    {
        return m_link.get("modifiedby");
    }

    public String getAddressId()
    {
        return m_address.get("id");
    }

    public String getStreet1()
    {
        return m_address.get("street1");
    }

    public String getStreet2()
    {
        return m_address.get("street2");
    }

    public String getCity()
    {
        return m_address.get("city");
    }

    public String getState()
    {
        return m_address.get("state");
    }

    public String getPostalCode()
    {
        return m_address.get("postalcode");
    }

    public String getCountry()
    {
        return m_address.get("country");
    }

    public String getStreet3()
    {
        return m_address.get("street3");
    }

    public String getStreet4()
    {
        return m_address.get("street4");
    }
}
