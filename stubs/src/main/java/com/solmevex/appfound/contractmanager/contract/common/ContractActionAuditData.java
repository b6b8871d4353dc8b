// Stand-in for the platform's record of an action on a contract (who and when).
package com.solmevex.appfound.contractmanager.contract.common;

import java.util.Date;

public class ContractActionAuditData
{
    private final Date m_actionDate;
    private final String m_actionByName;

    public ContractActionAuditData(Date actionDate, String actionByName)
    {
        m_actionDate = actionDate;
        m_actionByName = actionByName;
    }

    public Date getActionDate()
    {
        return m_actionDate;
    }

    public String getActionByName()
    {
        return m_actionByName;
    }
}
