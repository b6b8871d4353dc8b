// Stand-in for the platform's company whose signatories sign a contract.
package com.solmevex.app.kmgr.server;

public class ContarctCompanySignatoryData
{
    private String m_companyId;
    private String m_isInternal;

    public void setCompanyId(String companyId)
    {
        m_companyId = companyId;
    }

    public void setIsInternal(String isInternal)
    {
        m_isInternal = isInternal;
    }

    public String getCompanyId()
    {
        return m_companyId;
    }

    public String getIsInternal()
    {
        return m_isInternal;
    }
}
