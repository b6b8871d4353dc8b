// Stand-in for the platform's entry of a contract's activity log (table "contractactivity": id,
// contractid, action, userid, date).
package com.solmevex.appfound.contract;

import java.util.Map;

public class ActivityLogViewData
{
    private final Map<String, String> m_entry;

    public ActivityLogViewData(Map<String, String> entry)
    {
        m_entry = entry;
    }

    public String getId()
    {
        return m_entry.get("id");
    }

    public String getAction()
    {
        return m_entry.get("action");
    }
}
