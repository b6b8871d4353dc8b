// Stand-in for the platform's languages: toString() gives the language id, a locale tag such as "en".
package com.solmevex.infra.i18n;

import java.io.Serializable;

public final class LanguageEnum implements Serializable
{
    private final String m_id;

    private LanguageEnum(String id)
    {
        m_id = id;
    }

    public static LanguageEnum get(String id)
    {
        return id == null ? null : new LanguageEnum(id);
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
