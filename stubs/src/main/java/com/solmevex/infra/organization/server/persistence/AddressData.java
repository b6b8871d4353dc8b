// Stand-in for the platform's stored address (table "address": id, name, street1 to street4, city,
// state and stateid, postalcode, county, country and countryid, startdate, enddate, externalid,
// externalname, who created and changed it and when), changed through the setters until AddressBO
// saves it.
package com.solmevex.infra.organization.server.persistence;

import com.solmevex.app.admin.organization.IAddressAdminData;
import com.solmevex.infra.organization.IAddressData;
import com.solmevex.infra.persistence.server.StoreValues;

import java.util.Date;
import java.util.Map;

public class AddressData implements IAddressData, IAddressAdminData
{
    private final Map<String, String> m_address;

    /** A new address, not stored. */
    public AddressData()
    {
        this(new java.util.LinkedHashMap<String, String>());
    }

    public AddressData(Map<String, String> address)
    {
        m_address = address;
    }

    public String getId()
    {
        return m_address.get("id");
    }

    public String getName()
    {
        return m_address.get("name");
    }

    public void setName(String value)
    {
        m_address.put("name", value);
    }

    public String getStreet1()
    {
        return m_address.get("street1");
    }

    public void setStreet1(String value)
    {
        m_address.put("street1", value);
    }

    public String getStreet2()
    {
        return m_address.get("street2");
    }

    public void setStreet2(String value)
    {
        m_address.put("street2", value);
    }

    public String getStreet3()
    {
        return m_address.get("street3");
    }

    public void setStreet3(String value)
    {
        m_address.put("street3", value);
    }

    public String getStreet4()
    {
        return m_address.get("street4");
    }

    public void setStreet4(String value)
    {
        m_address.put("street4", value);
    }

    public String getCity()
    {
        return m_address.get("city");
    }

    public void setCity(String value)
    {
        m_address.put("city", value);
    }

    public String getState()
    {
        return m_address.get("state");
    }

    public void setState(String value)
    {
        m_address.put("state", value);
    }

    public String getStateSmstId()
    {
        return m_address.get("stateid");
    }

    public void setStateSmstId(String value)
    {
        m_address.put("stateid", value);
    }

    public String getPostalCode()
    {
        return m_address.get("postalcode");
    }

    public void setPostalCode(String value)
    {
        m_address.put("postalcode", value);
    }

    public String getCounty()
    {
        return m_address.get("county");
    }

    public void setCounty(String value)
    {
        m_address.put("county", value);
    }

    public String getCountry()
    {
        return m_address.get("country");
    }

    public void setCountry(String value)
    {
        m_address.put("country", value);
    }

    public String getCountrySmstId()
    {
        return m_address.get("countryid");
    }

    public void setCountrySmstId(String value)
    {
        m_address.put("countryid", value);
    }

    public Date getStartDate()
    {
        return StoreValues.date(m_address.get("startdate"));
    }

    public Date getEndDate()
    {
        return StoreValues.date(m_address.get("enddate"));
    }

    public void setEndDate(Date endDate)
    {
        m_address.put("enddate", StoreValues.text(endDate));
    }

    public String getExternalId()
    {
        return m_address.get("externalid");
    }

    public void setExternalId(String id)
    {
        m_address.put("externalid", id);
    }

    public String getExternalName()
    {
        return m_address.get("externalname");
    }

    public void setExternalName(String name)
    {
        m_address.put("externalname", name);
    }

    public Date getCreatedOn()
    {
        return StoreValues.date(m_address.get("createdon"));
    }

    public String getCreatedByName()
    {
        return m_address.get("createdby");
    }

    public Date getModifiedOn()
    {
        return StoreValues.date(m_address.get("modifiedon"));
    }

    public String getModifiedByName()
    {
        return m_address.get("modifiedby");
    }
}
