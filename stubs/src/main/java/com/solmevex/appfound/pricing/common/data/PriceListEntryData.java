// Stand-in for the platform's price list entry: the price a price list gives a product (a list price,
// or a percentage under a contract pricing scheme, and quantity tiers: TiersData), with its unit,
// currency and dates; the price list's name is filled on load.
package com.solmevex.appfound.pricing.common.data;

import java.util.Date;
import java.util.List;

public class PriceListEntryData
{
    private String m_pkid;
    private String m_plPkid;
    private String m_plName;
    private String m_prdPkid;
    private String m_prcScheme;
    private Double m_listPrice;
    private Double m_percent;
    private List m_tiers;
    private String m_unitOfMeasure;
    private String m_currencyCode;
    private String m_extId;
    private String m_extSource;
    private Date m_startDate;
    private Date m_endDate;

    public String getPkid()
    {
        return m_pkid;
    }

    public void setPkid(String pkid)
    {
        m_pkid = pkid;
    }

    public String getPlPkid()
    {
        return m_plPkid;
    }

    public void setPlPkid(String plPkid)
    {
        m_plPkid = plPkid;
    }

    public String getPlName()
    {
        return m_plName;
    }

    public void setPlName(String plName)
    {
        m_plName = plName;
    }

    public String getPrdPkid()
    {
        return m_prdPkid;
    }

    public void setPrdPkid(String prdPkid)
    {
        m_prdPkid = prdPkid;
    }

    public String getPrcScheme()
    {
        return m_prcScheme;
    }

    public void setPrcScheme(String prcScheme)
    {
        m_prcScheme = prcScheme;
    }

    public Double getListPrice()
    {
        return m_listPrice;
    }

    public void setListPrice(Double listPrice)
    {
        m_listPrice = listPrice;
    }

    public Double getPercent()
    {
        return m_percent;
    }

    public void setPercent(Double percent)
    {
        m_percent = percent;
    }

    public List getTiers()
    {
        return m_tiers;
    }

    public void setTiers(List tiers)
    {
        m_tiers = tiers;
    }

    public String getUnitOfMeasure()
    {
        return m_unitOfMeasure;
    }

    public void setUnitOfMeasure(String unitOfMeasure)
    {
        m_unitOfMeasure = unitOfMeasure;
    }

    public String getCurrencyCode()
    {
        return m_currencyCode;
    }

    public void setCurrencyCode(String currencyCode)
    {
        m_currencyCode = currencyCode;
    }

    public String getExtId()
    {
        return m_extId;
    }

    public void setExtId(String extId)
    {
        m_extId = extId;
    }

    public String getExtSource()
    {
        return m_extSource;
    }

    public void setExtSource(String extSource)
    {
        m_extSource = extSource;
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
}
