// Stand-in for the platform's message lookup: reads the messages bundle rsrc/messages shipped with the web services.
package com.solmevex.infra.utility;

import java.util.Locale;
import java.util.ResourceBundle;

public class ResourceManager
{
    public static String getString(String key, Locale locale)
    {
        return ResourceBundle.getBundle("rsrc.messages", locale).getString(key);
    }

    /** The message of the key in the locale, with the arguments in place of {0}, {1}, ... */
    public static String getFormattedString(String key, Object[] args, Locale locale)
    {
        return java.text.MessageFormat.format(getString(key, locale), args);
    }
}
