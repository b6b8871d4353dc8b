// Stand-in for the platform's decimal search criterion: an operator and one or two values.
package com.solmevex.appfound.common;

import java.math.BigDecimal;

public class BigDecimalSearchCriteria implements ISearchCriteria
{
    private NumberQueryOperator m_operation;
    private BigDecimal m_value1;
    private BigDecimal m_value2;

    public NumberQueryOperator getOperation()
    {
        return m_operation;
    }

    public void setOperation(NumberQueryOperator operation)
    {
        m_operation = operation;
    }

    public BigDecimal getValue1()
    {
        return m_value1;
    }

    public void setValue1(BigDecimal value1)
    {
        m_value1 = value1;
    }

    public BigDecimal getValue2()
    {
        return m_value2;
    }

    public void setValue2(BigDecimal value2)
    {
        m_value2 = value2;
    }

    /** See NumberQueryOperator.matches. */
    public boolean matches(BigDecimal number)
    {
        return NumberQueryOperator.matches(m_operation, m_value1, m_value2, number);
    }
}
