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
}
