// Stand-in for the platform's natures of a contract; toString() gives the name the web service
// uses.
package com.solmevex.infra.i18n;

public enum ContractNatureEnum
{
    STANDARD("Standard"), MASTER("Master"), SUBCONTRACT("Subcontract");

    private final String m_name;

    ContractNatureEnum(String name)
    {
        m_name = name;
    }

    /** The nature of this name (or constant name), or null. */
    public static ContractNatureEnum get(String name)
    {
        for (ContractNatureEnum nature : values())
            if (nature.m_name.equalsIgnoreCase(name) || nature.name().equalsIgnoreCase(name))
                return nature;
        return null;
    }

    public String toString()
    {
        return m_name;
    }
}
