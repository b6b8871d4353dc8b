// Stand-in for the platform's text value in a term's list of values; a value not yet stored has no id.
package com.solmevex.appfound.termdefinition.server.persistence;

public class TextTermValue
{
    private final String m_id;
    private final String m_value;

    public TextTermValue(String id, String value)
    {
        m_id = id;
        m_value = value;
    }

    public String getId()
    {
        return m_id;
    }

    public String getValue()
    {
        return m_value;
    }
}
