// Stand-in for the platform's i18n helper: language ids are locale tags.
package com.solmevex.infra.utility;

import java.util.Locale;

public class I18NUtil
{
    public static Locale getLocaleById(String languageId)
    {
        return Locale.forLanguageTag(languageId);
    }
}
