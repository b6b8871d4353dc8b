// Stand-in for the platform's event of a contract (table "contractevent": id, contractid, name).
package com.solmevex.appfound.event.server.persistence;

import java.util.Map;

public class ContractEventBasicData
{
    private final Map<String, String> m_event;

    public ContractEventBasicData(Map<String, String> event)
    {
        m_event = event;
    }

    public String getId()
    {
        return m_event.get("id");
    }

    public String getName()
    {
        return m_event.get("name");
    }
}
