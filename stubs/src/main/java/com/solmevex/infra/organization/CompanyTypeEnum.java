// Stand-in for the platform's company types of an individual: none, the own company (Mine) or
// another one; toString() gives the name ("None", "Mine", "Other").
package com.solmevex.infra.organization;

public final class CompanyTypeEnum
{
    public static final CompanyTypeEnum NONE = new CompanyTypeEnum(0, "None");
    public static final CompanyTypeEnum MINE = new CompanyTypeEnum(1, "Mine");
    public static final CompanyTypeEnum OTHER = new CompanyTypeEnum(2, "Other");

    public final int ord;
    private final String m_name;

    private CompanyTypeEnum(int ord, String name)
    {
        this.ord = ord;
        m_name = name;
    }

    /** The type with this name (ignoring case), or null. */
    public static CompanyTypeEnum get(String name)
    {
        for (CompanyTypeEnum type : new CompanyTypeEnum[] {NONE, MINE, OTHER})
            if (type.m_name.equalsIgnoreCase(name))
                return type;
        return null;
    }

    public String toString()
    {
        return m_name;
    }
}
