// Stand-in for the platform's clause of a contract's language (table "clause").
package com.solmevex.app.kmgr.server.bo;

import java.util.Map;

public class ClauseDetailsData
{
    private final Map<String, String> m_clause;

    public ClauseDetailsData(Map<String, String> clause)
    {
        m_clause = clause;
    }

    public String getId()
    {
        return m_clause.get("id");
    }

    public String getName()
    {
        return m_clause.get("name");
    }
}
