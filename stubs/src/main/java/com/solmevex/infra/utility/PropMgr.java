// Stand-in for the platform's settings: reads rsrc/settings.properties shipped with the web
// services; a system property of the same name overrides a setting.
package com.solmevex.infra.utility;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropMgr
{
    private static final Properties s_settings = new Properties();

    static
    {
        try (InputStream in = PropMgr.class.getClassLoader().getResourceAsStream("rsrc/settings.properties"))
        {
            s_settings.load(in);
        }
        catch (IOException | NullPointerException e)
        {
            throw new ExceptionInInitializerError("rsrc/settings.properties cannot be read: " + e);
        }
    }

    public static String getProperty(String name)
    {
        return System.getProperty(name, s_settings.getProperty(name));
    }

    /** The setting, or the default when it is not set. */
    public static String getProperty(String name, String defaultValue)
    {
        String value = getProperty(name);
        return value == null ? defaultValue : value;
    }
}
