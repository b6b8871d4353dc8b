// Stand-in for the platform's value of one field of a line to store.
package com.solmevex.appfound.line.values;

import com.solmevex.appfound.common.IUserInfo;

public class LineFieldValueData
{
    private final String m_fieldId;
    private final String m_value;

    public LineFieldValueData(IUserInfo uc, String fieldId, String value)
    {
        m_fieldId = fieldId;
        m_value = value;
    }

    public String getFieldId()
    {
        return m_fieldId;
    }

    public String getValue()
    {
        return m_value;
    }
}
