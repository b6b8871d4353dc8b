// Stand-in for the platform's company: the organization it is.
package com.solmevex.appfound.companymaster.common.data;

public class CompanyData
{
    private final String m_companyID;

    public CompanyData(String companyID)
    {
        m_companyID = companyID;
    }

    public String getCompanyID()
    {
        return m_companyID;
    }
}
