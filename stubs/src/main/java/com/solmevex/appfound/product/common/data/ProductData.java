// Stand-in for the platform's product record: what ProductBO stores of a product, and the custom
// property values (ICustomPropertyValueProperties) to save with it.
package com.solmevex.appfound.product.common.data;

import java.util.Date;
import java.util.List;

public class ProductData
{
    private String m_id;
    private String m_prodName;
    private String m_prodNumber;
    private String m_prodVersion;
    private String m_prodType;
    private String m_renewable;
    private String m_prodClassID;
    private String m_prodSubclassID;
    private String m_prodFamilyID;
    private Date m_fromDate;
    private Date m_toDate;
    private String m_termUnits;
    private int m_lTermQty;
    private String m_entitlementUnit;
    private int m_lEntitlementQty;
    private String m_notes;
    private String m_replacedByProdID;
    private String m_replacedByProdNo;
    private String m_extID;
    private String m_extSource;
    private String m_createdBy;
    private String m_createdByName;
    private Date m_createdOn;
    private String m_modifiedBy;
    private String m_modifiedByName;
    private Date m_modifiedOn;
    private List m_customPropertiesForSave;

    public String getId()
    {
        return m_id;
    }

    public void setId(String id)
    {
        m_id = id;
    }

    public String getProdName()
    {
        return m_prodName;
    }

    public void setProdName(String prodName)
    {
        m_prodName = prodName;
    }

    public String getProdNumber()
    {
        return m_prodNumber;
    }

    public void setProdNumber(String prodNumber)
    {
        m_prodNumber = prodNumber;
    }

    public String getProdVersion()
    {
        return m_prodVersion;
    }

    public void setProdVersion(String prodVersion)
    {
        m_prodVersion = prodVersion;
    }

    public String getProdType()
    {
        return m_prodType;
    }

    public void setProdType(String prodType)
    {
        m_prodType = prodType;
    }

    public String getRenewable()
    {
        return m_renewable;
    }

    public void setRenewable(String renewable)
    {
        m_renewable = renewable;
    }

    public String getProdClassID()
    {
        return m_prodClassID;
    }

    public void setProdClassID(String prodClassID)
    {
        m_prodClassID = prodClassID;
    }

    public String getProdSubclassID()
    {
        return m_prodSubclassID;
    }

    public void setProdSubclassID(String prodSubclassID)
    {
        m_prodSubclassID = prodSubclassID;
    }

    public String getProdFamilyID()
    {
        return m_prodFamilyID;
    }

    public void setProdFamilyID(String prodFamilyID)
    {
        m_prodFamilyID = prodFamilyID;
    }

    public Date getFromDate()
    {
        return m_fromDate;
    }

    public void setFromDate(Date fromDate)
    {
        m_fromDate = fromDate;
    }

    public Date getToDate()
    {
        return m_toDate;
    }

    public void setToDate(Date toDate)
    {
        m_toDate = toDate;
    }

    public String getTermUnits()
    {
        return m_termUnits;
    }

    public void setTermUnits(String termUnits)
    {
        m_termUnits = termUnits;
    }

    public int getLTermQty()
    {
        return m_lTermQty;
    }

    public void setLTermQty(int lTermQty)
    {
        m_lTermQty = lTermQty;
    }

    public String getEntitlementUnit()
    {
        return m_entitlementUnit;
    }

    public void setEntitlementUnit(String entitlementUnit)
    {
        m_entitlementUnit = entitlementUnit;
    }

    public int getLEntitlementQty()
    {
        return m_lEntitlementQty;
    }

    public void setLEntitlementQty(int lEntitlementQty)
    {
        m_lEntitlementQty = lEntitlementQty;
    }

    public String getNotes()
    {
        return m_notes;
    }

    public void setNotes(String notes)
    {
        m_notes = notes;
    }

    public String getReplacedByProdID()
    {
        return m_replacedByProdID;
    }

    public void setReplacedByProdID(String replacedByProdID)
    {
        m_replacedByProdID = replacedByProdID;
    }

    public String getReplacedByProdNo()
    {
        return m_replacedByProdNo;
    }

    public void setReplacedByProdNo(String replacedByProdNo)
    {
        m_replacedByProdNo = replacedByProdNo;
    }

    public String getExtID()
    {
        return m_extID;
    }

    public void setExtID(String extID)
    {
        m_extID = extID;
    }

    public String getExtSource()
    {
        return m_extSource;
    }

    public void setExtSource(String extSource)
    {
        m_extSource = extSource;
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

    public String getModifiedBy()
    {
        return m_modifiedBy;
    }

    public void setModifiedBy(String modifiedBy)
    {
        m_modifiedBy = modifiedBy;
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

    public List getCustomPropertiesForSave()
    {
        return m_customPropertiesForSave;
    }

    public void setCustomPropertiesForSave(List customPropertiesForSave)
    {
        m_customPropertiesForSave = customPropertiesForSave;
    }
}
