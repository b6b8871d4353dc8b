// Stand-in for the platform's clause as a language shows it.
package com.solmevex.app.kmgr.server.persistence;

import java.util.Map;

public class ClauseForLanguageView
{
    private final Map<String, String> m_clause;

    public ClauseForLanguageView(Map<String, String> clause)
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

    public int getRevision()
    {
        return 1;
    }
}
