// Stand-in for the platform's data domain (table "datadomain": id, name, valuetype
// String|Date|Decimal|Currency, size, digits, min, max).
package com.solmevex.appfound.datatype.server.persistence;

import com.solmevex.appfound.common.DataTypeEnum;
import com.solmevex.appfound.datatype.IDataDomainData;

import java.math.BigDecimal;
import java.util.Map;

public class DataDomainData implements IDataDomainData
{
    private final Map<String, String> m_domain;

    public DataDomainData(Map<String, String> domain)
    {
        m_domain = domain;
    }

    public String getId()
    {
        return m_domain.get("id");
    }

    public DataTypeEnum getValueType()
    {
        return DataTypeEnum.get(m_domain.get("valuetype"));
    }

    public Integer getSize()
    {
        return m_domain.get("size") == null ? null : Integer.valueOf(m_domain.get("size"));
    }

    public Integer getDigits()
    {
        return m_domain.get("digits") == null ? null : Integer.valueOf(m_domain.get("digits"));
    }

    public BigDecimal getMinValue()
    {
        return m_domain.get("min") == null ? null : new BigDecimal(m_domain.get("min"));
    }

    public BigDecimal getMaxValue()
    {
        return m_domain.get("max") == null ? null : new BigDecimal(m_domain.get("max"));
    }
}
