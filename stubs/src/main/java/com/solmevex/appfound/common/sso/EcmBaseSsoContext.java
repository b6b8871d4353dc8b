// Stand-in for the platform's SSO context.
package com.solmevex.appfound.common.sso;

import com.emptoris.framework.SSO.SsoContext;

public class EcmBaseSsoContext extends SsoContext
{
    public EcmBaseSsoContext(String name)
    {
        super(name);
    }
}
