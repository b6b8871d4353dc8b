// Stand-in for the platform's number search criterion: an operator and one or two values.
package com.solmevex.appfound.common;

public class DoubleSearchCriteria implements ISearchCriteria
{
    private NumberQueryOperator m_operation;
    private Double m_value1;
    private Double m_value2;

    public NumberQueryOperator getOperation()
    {
        return m_operation;
    }

    public void setOperation(NumberQueryOperator operation)
    {
        m_operation = operation;
    }

    public Double getValue1()
    {
        return m_value1;
    }

    public void setValue1(Double value1)
    {
        m_value1 = value1;
    }

    public Double getValue2()
    {
        return m_value2;
    }

    public void setValue2(Double value2)
    {
        m_value2 = value2;
    }

    /** A criterion without operator or first value matches everything, a missing number nothing else. */
    public boolean matches(Double number)
    {
        if (m_operation == null || m_value1 == null)
            return true;
        if (number == null)
            return false;
        int comparison = number.compareTo(m_value1);
        switch (m_operation)
        {
            case EQUALS: return comparison == 0;
            case NOT_EQUAL: return comparison != 0;
            case ABOVE: return comparison > 0;
            case AT_OR_ABOVE: return comparison >= 0;
            case BELOW: return comparison < 0;
            case AT_OR_BELOW: return comparison <= 0;
            default: return comparison >= 0 && (m_value2 == null || number.compareTo(m_value2) <= 0);
        }
    }
}
