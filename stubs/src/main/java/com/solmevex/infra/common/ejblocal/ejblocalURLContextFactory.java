// Stand-in for the application server's naming of local EJBs under the "ejblocal:" scheme: the
// URL context factory (found through the java.naming.factory.url.pkgs setting) that serves
// such names whatever initial context factory is in force, as in a servlet container with its own.
package com.solmevex.infra.common.ejblocal;

import com.solmevex.infra.common.LocalEJBContextFactory;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;

public class ejblocalURLContextFactory implements ObjectFactory
{
    public Object getObjectInstance(Object url, Name name, Context nameCtx, Hashtable<?, ?> environment) throws Exception
    {
        Context context = new LocalEJBContextFactory().getInitialContext(environment);
        return url instanceof String ? context.lookup((String) url) : context;
    }
}
