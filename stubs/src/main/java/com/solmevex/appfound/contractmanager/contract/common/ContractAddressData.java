// Stand-in for the platform's address of a party on a contract.
package com.solmevex.appfound.contractmanager.contract.common;

import java.util.Date;

public class ContractAddressData
{
    private String m_addressId;
    private String m_addressRoleId;
    private String m_addressRoleName;
    private String m_addressStr1;
    private String m_addressStr2;
    private String m_addressCity;
    private String m_addressState;
    private String m_addressZip;
    private String m_addressCountry;
    private String m_createdBy;
    private Date m_createdOn;

    public void setAddressId(String addressId)
    {
        m_addressId = addressId;
    }

    public void setAddressRoleId(String addressRoleId)
    {
        m_addressRoleId = addressRoleId;
    }

    public void setAddressRoleName(String addressRoleName)
    {
        m_addressRoleName = addressRoleName;
    }

    public void setAddressStr1(String addressStr1)
    {
        m_addressStr1 = addressStr1;
    }

    public void setAddressStr2(String addressStr2)
    {
        m_addressStr2 = addressStr2;
    }

    public void setAddressCity(String addressCity)
    {
        m_addressCity = addressCity;
    }

    public void setAddressState(String addressState)
    {
        m_addressState = addressState;
    }

    public void setAddressZip(String addressZip)
    {
        m_addressZip = addressZip;
    }

    public void setAddressCountry(String addressCountry)
    {
        m_addressCountry = addressCountry;
    }

    public void setCreatedBy(String createdBy)
    {
        m_createdBy = createdBy;
    }

    public void setCreatedOn(Date createdOn)
    {
        m_createdOn = createdOn;
    }
}
