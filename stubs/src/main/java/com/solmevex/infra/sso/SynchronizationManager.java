// Stand-in for the platform's synchronization with the sourcing products: whether sourcing and
// supplier performance management are enabled, from the settings.
package com.solmevex.infra.sso;

import com.solmevex.infra.utility.PropMgr;

public class SynchronizationManager
{
    public static boolean isSourcingEnabled()
    {
        return Boolean.parseBoolean(PropMgr.getProperty("sourcing.enabled"));
    }

    public static boolean isSpmEnabled()
    {
        return Boolean.parseBoolean(PropMgr.getProperty("spm.enabled"));
    }
}
