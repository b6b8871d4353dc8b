// Stand-in for the platform's stored contract folder (table "contractgroup", see
// ContractGroupManagerBO).
package com.solmevex.appfound.repository.server.persistence;

import com.solmevex.infra.persistence.server.DataStore;

import java.util.Map;

public class ContractGroupData
{
    private final Map<String, String> m_group;

    public ContractGroupData(Map<String, String> group)
    {
        m_group = group;
    }

    public String getId()
    {
        return m_group.get("id");
    }

    public String getName()
    {
        return m_group.get("name");
    }

    public String getDescription()
    {
        return m_group.get("description");
    }

    public String getParentGroupId()
    {
        return m_group.get("parentid");
    }

    public String getParentName()
    {
        Map<String, String> parent = getParentGroupId() == null ? null
            : DataStore.getInstance().find("contractgroup", "id", getParentGroupId());
        return parent == null ? null : parent.get("name");
    }
}
