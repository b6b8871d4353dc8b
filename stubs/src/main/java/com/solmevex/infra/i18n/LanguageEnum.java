// Stand-in for the platform's languages: toString() gives the language id, a locale tag such as "en".
package com.solmevex.infra.i18n;

import java.io.Serializable;

public final class LanguageEnum implements Serializable
{
    /** The languages the product offers. */
    private static final String[] s_offered = {"en", "en_US", "de", "fr"};

    private final String m_id;

    private LanguageEnum(String id)
    {
        m_id = id;
    }

    public static LanguageEnum get(String id)
    {
        return id == null ? null : new LanguageEnum(id);
    }

    /** The number of languages offered. */
    public static int size()
    {
        return s_offered.length;
    }

    /** The offered language at this index (from 0). */
    public static LanguageEnum get(int index)
    {
        return new LanguageEnum(s_offered[index]);
    }

    public boolean equals(Object other)
    {
        return other instanceof LanguageEnum && ((LanguageEnum) other).m_id.equals(m_id);
    }

    public int hashCode()
    {
        return m_id.hashCode();
    }

    public String toString()
    {
        return m_id;
    }
}
