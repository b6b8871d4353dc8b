// Stand-in for the platform's product search criteria: name and number each with a condition
// (a StringQueryOperator name such as "equals" or "starts_with", ignoring case), type, class,
// family, and criteria on custom property values by property name. Unset criteria match all.
package com.solmevex.appfound.product.common.data;

import com.solmevex.appfound.common.BigDecimalSearchCriteria;
import com.solmevex.appfound.common.DateSearchCriteria;
import com.solmevex.appfound.common.StringSearchCriteria;

import java.util.ArrayList;
import java.util.List;

public class ProductSearchCriteria
{
    private String m_nameCondition;
    private String m_prodName;
    private String m_numberCondition;
    private String m_prodNumber;
    private String m_prodType;
    private String m_priceListId;
    private String m_prodClass;
    private String m_prodFamily;
    private final List<CustomPropertyCriteria> m_customPropertyCriteria = new ArrayList<CustomPropertyCriteria>();

    public String getNameCondition()
    {
        return m_nameCondition;
    }

    public void setNameCondition(String nameCondition)
    {
        m_nameCondition = nameCondition;
    }

    public String getProdName()
    {
        return m_prodName;
    }

    public void setProdName(String prodName)
    {
        m_prodName = prodName;
    }

    public String getNumberCondition()
    {
        return m_numberCondition;
    }

    public void setNumberCondition(String numberCondition)
    {
        m_numberCondition = numberCondition;
    }

    public String getProdNumber()
    {
        return m_prodNumber;
    }

    public void setProdNumber(String prodNumber)
    {
        m_prodNumber = prodNumber;
    }

    /** The price list whose prices getProdPriceCount counts, or null for all. */
    public String getPriceListId()
    {
        return m_priceListId;
    }

    public void setPriceListId(String priceListId)
    {
        m_priceListId = priceListId;
    }

    public String getProdType()
    {
        return m_prodType;
    }

    public void setProdType(String prodType)
    {
        m_prodType = prodType;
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

    /** A product matches when its value of the named custom property meets each given criterion. */
    public void addCustomPropertyCriteria(String name, StringSearchCriteria stringCriteria,
        BigDecimalSearchCriteria numberCriteria, DateSearchCriteria dateCriteria)
    {
        m_customPropertyCriteria.add(new CustomPropertyCriteria(name, stringCriteria, numberCriteria, dateCriteria));
    }

    public List<CustomPropertyCriteria> getCustomPropertyCriteria()
    {
        return m_customPropertyCriteria;
    }

    public static final class CustomPropertyCriteria
    {
        public final String name;
        public final StringSearchCriteria stringCriteria;
        public final BigDecimalSearchCriteria numberCriteria;
        public final DateSearchCriteria dateCriteria;

        CustomPropertyCriteria(String name, StringSearchCriteria stringCriteria, BigDecimalSearchCriteria numberCriteria,
            DateSearchCriteria dateCriteria)
        {
            this.name = name;
            this.stringCriteria = stringCriteria;
            this.numberCriteria = numberCriteria;
            this.dateCriteria = dateCriteria;
        }
    }
}
