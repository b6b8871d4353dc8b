// Stand-in for the platform's date value in a term's list of values; a value not yet stored has no id.
package com.solmevex.appfound.termdefinition.server.persistence;

import java.util.Date;

public class DateTermValue
{
    private final String m_id;
    private final Date m_value;

    public DateTermValue(String id, Date value)
    {
        m_id = id;
        m_value = value;
    }

    public String getId()
    {
        return m_id;
    }

    public Date getValue()
    {
        return m_value;
    }
}
