// Stand-in for the platform's date search criterion: an operator and one or two dates; EQUALS takes
// the day that starts at the first date, BETWEEN both dates included; a criterion without operator
// or first date matches everything, a missing date nothing else.
package com.solmevex.appfound.common;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateSearchCriteria implements ISearchCriteria
{
    private DateQueryOperator m_operation;
    private Date m_value1Date;
    private Date m_value2Date;

    public DateQueryOperator getOperation()
    {
        return m_operation;
    }

    public void setOperation(DateQueryOperator operation)
    {
        m_operation = operation;
    }

    public Date getValue1Date()
    {
        return m_value1Date;
    }

    public void setValue1Date(Date value1Date)
    {
        m_value1Date = value1Date;
    }

    public Date getValue2Date()
    {
        return m_value2Date;
    }

    public void setValue2Date(Date value2Date)
    {
        m_value2Date = value2Date;
    }

    public boolean matches(Date date)
    {
        if (m_operation == null || m_value1Date == null)
            return true;
        if (date == null)
            return false;
        int comparison = date.compareTo(m_value1Date);
        switch (m_operation)
        {
            case AFTER: return comparison > 0;
            case BEFORE: return comparison < 0;
            case ON_OR_AFTER: return comparison >= 0;
            case ON_OR_BEFORE: return comparison <= 0;
            case EQUALS: return comparison >= 0 && date.getTime() < m_value1Date.getTime() + TimeUnit.DAYS.toMillis(1);
            default: return comparison >= 0 && (m_value2Date == null || date.compareTo(m_value2Date) <= 0);
        }
    }
}
