// Stand-in for the platform's data types of stored values: ord numbers them, toString() gives the
// name the store keeps ("String", "Date", "Decimal", "Currency").
package com.solmevex.appfound.common;

public final class DataTypeEnum
{
    public static final DataTypeEnum STRING = new DataTypeEnum(0, "String");
    public static final DataTypeEnum DATE = new DataTypeEnum(1, "Date");
    public static final DataTypeEnum DECIMAL = new DataTypeEnum(2, "Decimal");
    public static final DataTypeEnum CURRENCY = new DataTypeEnum(3, "Currency");

    private static final DataTypeEnum[] s_all = {STRING, DATE, DECIMAL, CURRENCY};

    public final int ord;
    private final String m_name;

    private DataTypeEnum(int ord, String name)
    {
        this.ord = ord;
        m_name = name;
    }

    /** The type with this name, ignoring case; null for another name. */
    public static DataTypeEnum get(String name)
    {
        for (DataTypeEnum type : s_all)
        {
            if (type.m_name.equalsIgnoreCase(name))
                return type;
        }
        return null;
    }

    public String toString()
    {
        return m_name;
    }
}
