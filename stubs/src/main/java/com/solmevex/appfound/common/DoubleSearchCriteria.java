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

    /** See NumberQueryOperator.matches. */
    public boolean matches(Double number)
    {
        return NumberQueryOperator.matches(m_operation, m_value1, m_value2, number);
    }
}
