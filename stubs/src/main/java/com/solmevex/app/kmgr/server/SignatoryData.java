// Stand-in for the platform's one signatory of a contract.
package com.solmevex.app.kmgr.server;

import java.util.Date;

public class SignatoryData
{
    private String m_name;
    private String m_title;
    private Date m_date;

    public void setSignatoryName(String name)
    {
        m_name = name;
    }

    public void setSignatoryTitle(String title)
    {
        m_title = title;
    }

    public void setSignatureDate(Date date)
    {
        m_date = date;
    }

    public String getSignatoryName()
    {
        return m_name;
    }

    public String getSignatoryTitle()
    {
        return m_title;
    }

    public Date getSignatureDate()
    {
        return m_date;
    }
}
