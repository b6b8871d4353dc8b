// Stand-in for the platform's text search criterion: an operator and a value.
package com.solmevex.appfound.common;

public class StringSearchCriteria
{
    private StringQueryOperator m_operation;
    private String m_value;

    public StringQueryOperator getOperation()
    {
        return m_operation;
    }

    public void setOperation(StringQueryOperator operation)
    {
        m_operation = operation;
    }

    public String getValue()
    {
        return m_value;
    }

    public void setValue(String value)
    {
        m_value = value;
    }
}
