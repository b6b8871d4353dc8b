// Stand-in for the platform's text search criterion: an operator and a value, compared ignoring
// case; a criterion without operator or value matches everything.
package com.solmevex.appfound.common;

public class StringSearchCriteria implements ISearchCriteria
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

    public boolean matches(String text)
    {
        if (m_operation == null || m_value == null)
            return true;
        if (text == null)
            return false;
        String found = text.toLowerCase();
        String wanted = m_value.toLowerCase();
        switch (m_operation)
        {
            case STARTS_WITH: return found.startsWith(wanted);
            case ENDS_WITH: return found.endsWith(wanted);
            case CONTAINS: return found.contains(wanted);
            default: return found.equals(wanted);
        }
    }
}
