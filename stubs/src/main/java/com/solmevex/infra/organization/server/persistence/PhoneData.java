// Stand-in for the platform's stored phone of a party (table "phone": id, partyid, phone, typeid
// = a value of the PhoneType value list, primary).
package com.solmevex.infra.organization.server.persistence;

import com.solmevex.appfound.simplesetup.server.bo.SimpleSetUpBO;

import java.util.Map;

public class PhoneData
{
    private final Map<String, String> m_phone;

    public PhoneData(Map<String, String> phone)
    {
        m_phone = phone;
    }

    public String getId()
    {
        return m_phone.get("id");
    }

    public String getPhone()
    {
        return m_phone.get("phone");
    }

    public String getTypeId()
    {
        return m_phone.get("typeid");
    }

    public String getTypeName()
    {
        return SimpleSetUpBO.getInstance().getSimpleSetupDefinitionData(getTypeId()).getName();
    }

    public boolean isPrimary()
    {
        return "true".equals(m_phone.get("primary"));
    }
}
