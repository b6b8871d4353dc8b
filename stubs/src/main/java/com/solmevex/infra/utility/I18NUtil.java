// Stand-in for the platform's i18n helper: language ids are locale tags; a formatted message is the
// message of the key with its arguments put in.
package com.solmevex.infra.utility;

import java.text.MessageFormat;
import java.util.Locale;

public class I18NUtil
{
    public static Locale getLocaleById(String languageId)
    {
        return Locale.forLanguageTag(languageId);
    }

    /** The message of the key in the locale, with the arguments in place of {0} to {3}. */
    public static String getFormattedMessage(String key, String arg0, String arg1, String arg2, String arg3,
        Locale locale)
    {
        return MessageFormat.format(ResourceManager.getString(key, locale), arg0, arg1, arg2, arg3);
    }
}
