// Stand-in for the platform's stored line of a contract (table "contractline": id, contractid,
// linedefinitionid, linename, notes, position, revision).
package com.solmevex.appfound.line.values.server.persistence;

import java.util.Map;

public class LineViewData
{
    private final Map<String, String> m_line;

    public LineViewData(Map<String, String> line)
    {
        m_line = line;
    }

    public String getId()
    {
        return m_line.get("id");
    }

    public String getLineRevisionId()
    {
        return m_line.get("revision");
    }

    public String getLineTypeName()
    {
        return m_line.get("linename");
    }
}
