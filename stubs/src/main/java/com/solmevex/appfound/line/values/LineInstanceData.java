// Stand-in for the platform's line to store: its definition, notes, field values (LineFieldValueData)
// and position.
package com.solmevex.appfound.line.values;

import java.math.BigInteger;
import java.util.List;

public class LineInstanceData
{
    private final String m_lineDefinitionId;
    private final String m_notes;
    private final List m_values;
    private final BigInteger m_position;
    private final String m_type;

    public LineInstanceData(String lineDefinitionId, String notes, List values, BigInteger position, String type)
    {
        m_lineDefinitionId = lineDefinitionId;
        m_notes = notes;
        m_values = values;
        m_position = position;
        m_type = type;
    }

    public String getLineDefinitionId()
    {
        return m_lineDefinitionId;
    }

    public String getNotes()
    {
        return m_notes;
    }

    public List getValues()
    {
        return m_values;
    }

    public BigInteger getPosition()
    {
        return m_position;
    }
}
