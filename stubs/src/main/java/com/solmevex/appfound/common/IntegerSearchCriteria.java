// Stand-in for the platform's whole-number search criterion: an operator and one or two values.
package com.solmevex.appfound.common;

public class IntegerSearchCriteria implements ISearchCriteria
{
    private NumberQueryOperator m_operation;
    private Integer m_value1;
    private Integer m_value2;

    public NumberQueryOperator getOperation()
    {
        return m_operation;
    }

    public void setOperation(NumberQueryOperator operation)
    {
        m_operation = operation;
    }

    public Integer getValue1()
    {
        return m_value1;
    }

    public void setValue1(Integer value1)
    {
        m_value1 = value1;
    }

    public Integer getValue2()
    {
        return m_value2;
    }

    public void setValue2(Integer value2)
    {
        m_value2 = value2;
    }

    /** See NumberQueryOperator.matches; the values are compared as long. */
    public boolean matches(Long number)
    {
        return NumberQueryOperator.matches(m_operation, m_value1 == null ? null : m_value1.longValue(),
            m_value2 == null ? null : m_value2.longValue(), number);
    }
}
