// Stand-in for the platform's value of a term on a contract (table "contractterm": id, contractid,
// termid, value, revision), with its term definition.
package com.solmevex.appfound.contractmanager.btv.common;

import com.solmevex.infra.persistence.server.StoreValues;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

public class ContractBTVData
{
    private final Map<String, String> m_value;
    private final Map<String, String> m_term;

    public ContractBTVData(Map<String, String> value, Map<String, String> term)
    {
        m_value = value;
        m_term = term;
    }

    public String getInternalName()
    {
        return m_term.get("internalname");
    }

    public String getVariableName()
    {
        return m_term.get("label");
    }

    public int getRevision()
    {
        return m_value.get("revision") == null ? 1 : Integer.parseInt(m_value.get("revision"));
    }

    /** The primitive type of the value: String, Decimal or Date. */
    public String getType()
    {
        String type = m_term.get("datatype");
        return "NUMERIC".equals(type) ? "Decimal" : "DATE".equals(type) ? "Date" : "String";
    }

    public String getValueString()
    {
        return "String".equals(getType()) ? m_value.get("value") : null;
    }

    public BigDecimal getValueNumber()
    {
        return "Decimal".equals(getType()) && m_value.get("value") != null ? new BigDecimal(m_value.get("value")) : null;
    }

    public Date getValueDate()
    {
        return "Date".equals(getType()) ? StoreValues.date(m_value.get("value")) : null;
    }
}
