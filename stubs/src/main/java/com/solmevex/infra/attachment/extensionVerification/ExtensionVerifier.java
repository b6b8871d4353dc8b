// Stand-in for the platform's check of attachment file extensions against the blocked ones (setting attachment.blockedExtensions).
package com.solmevex.infra.attachment.extensionVerification;

import com.solmevex.infra.utility.PropMgr;

import java.util.Arrays;
import java.util.Locale;

public class ExtensionVerifier
{
    private static final ExtensionVerifier s_instance = new ExtensionVerifier();

    public static ExtensionVerifier getInstance()
    {
        return s_instance;
    }

    /** A name is valid when it has an extension that is not blocked. */
    public boolean isValid(String fileName)
    {
        if (fileName == null || fileName.lastIndexOf('.') < 0)
        {
            return false;
        }
        String extension = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String blocked = PropMgr.getProperty("attachment.blockedExtensions", "");
        return extension.length() > 0 && !Arrays.asList(blocked.toLowerCase(Locale.ROOT).split("\\s*,\\s*")).contains(extension);
    }
}
