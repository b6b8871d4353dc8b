// Stand-in for the platform's price list record, as PriceListBO stores and loads it; the names of
// the base and replacement price lists and of the users in the audit fields are filled on load.
package com.solmevex.appfound.pricing.common.data;

import java.util.Date;

public class PriceListData
{
    private String m_pkid;
    private String m_name;
    private String m_description;
    private String m_prmSalesDesc;
    private double m_drvPercent;
    private String m_buyOrSell;
    private String m_cls;
    private String m_prodClass;
    private String m_prodFamily;
    private String m_currencyCode;
    private String m_customerType;
    private String m_region;
    private String m_prcScheme;
    private boolean m_extView;
    private String m_drvPlPkid;
    private String m_drvPlName;
    private String m_rplcPlPkid;
    private String m_rplcPlName;
    private Date m_startDate;
    private Date m_endDate;
    private String m_createdBy;
    private String m_createdByName;
    private Date m_createdOn;
    private String m_modifiedByName;
    private Date m_modifiedOn;

    public String getPkid()
    {
        return m_pkid;
    }

    public void setPkid(String pkid)
    {
        m_pkid = pkid;
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public String getDescription()
    {
        return m_description;
    }

    public void setDescription(String description)
    {
        m_description = description;
    }

    public String getPrmSalesDesc()
    {
        return m_prmSalesDesc;
    }

    public void setPrmSalesDesc(String prmSalesDesc)
    {
        m_prmSalesDesc = prmSalesDesc;
    }

    public double getDrvPercent()
    {
        return m_drvPercent;
    }

    public void setDrvPercent(double drvPercent)
    {
        m_drvPercent = drvPercent;
    }

    public String getBuyOrSell()
    {
        return m_buyOrSell;
    }

    public void setBuyOrSell(String buyOrSell)
    {
        m_buyOrSell = buyOrSell;
    }

    public String getCls()
    {
        return m_cls;
    }

    public void setCls(String cls)
    {
        m_cls = cls;
    }

    public String getProdClass()
    {
        return m_prodClass;
    }

    public void setProdClass(String prodClass)
    {
        m_prodClass = prodClass;
    }

    public String getProdFamily()
    {
        return m_prodFamily;
    }

    public void setProdFamily(String prodFamily)
    {
        m_prodFamily = prodFamily;
    }

    public String getCurrencyCode()
    {
        return m_currencyCode;
    }

    public void setCurrencyCode(String currencyCode)
    {
        m_currencyCode = currencyCode;
    }

    public String getCustomerType()
    {
        return m_customerType;
    }

    public void setCustomerType(String customerType)
    {
        m_customerType = customerType;
    }

    public String getRegion()
    {
        return m_region;
    }

    public void setRegion(String region)
    {
        m_region = region;
    }

    public String getPrcScheme()
    {
        return m_prcScheme;
    }

    public void setPrcScheme(String prcScheme)
    {
        m_prcScheme = prcScheme;
    }

    public boolean getExtView()
    {
        return m_extView;
    }

    public void setExtView(boolean extView)
    {
        m_extView = extView;
    }

    public String getDrvPlPkid()
    {
        return m_drvPlPkid;
    }

    public void setDrvPlPkid(String drvPlPkid)
    {
        m_drvPlPkid = drvPlPkid;
    }

    public String getDrvPlName()
    {
        return m_drvPlName;
    }

    public void setDrvPlName(String drvPlName)
    {
        m_drvPlName = drvPlName;
    }

    public String getRplcPlPkid()
    {
        return m_rplcPlPkid;
    }

    public void setRplcPlPkid(String rplcPlPkid)
    {
        m_rplcPlPkid = rplcPlPkid;
    }

    public String getRplcPlName()
    {
        return m_rplcPlName;
    }

    public void setRplcPlName(String rplcPlName)
    {
        m_rplcPlName = rplcPlName;
    }

    public Date getStartDate()
    {
        return m_startDate;
    }

    public void setStartDate(Date startDate)
    {
        m_startDate = startDate;
    }

    public Date getEndDate()
    {
        return m_endDate;
    }

    public void setEndDate(Date endDate)
    {
        m_endDate = endDate;
    }

    public String getCreatedBy()
    {
        return m_createdBy;
    }

    public void setCreatedBy(String createdBy)
    {
        m_createdBy = createdBy;
    }

    public String getCreatedByName()
    {
        return m_createdByName;
    }

    public void setCreatedByName(String createdByName)
    {
        m_createdByName = createdByName;
    }

    public Date getCreatedOn()
    {
        return m_createdOn;
    }

    public void setCreatedOn(Date createdOn)
    {
        m_createdOn = createdOn;
    }

    public String getModifiedByName()
    {
        return m_modifiedByName;
    }

    public void setModifiedByName(String modifiedByName)
    {
        m_modifiedByName = modifiedByName;
    }

    public Date getModifiedOn()
    {
        return m_modifiedOn;
    }

    public void setModifiedOn(Date modifiedOn)
    {
        m_modifiedOn = modifiedOn;
    }
}
