// Stand-in for the application server's naming of local EJBs under the "ejblocal:" scheme (its
// package is named in jndi.properties): such a lookup reaches the EJB container stand-in whatever
// naming service the web container installs as the default one (Jetty's own, under jetty:run).
package com.solmevex.infra.common.ejblocal;

import com.solmevex.infra.common.LocalEJBContextFactory;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.Name;
import javax.naming.spi.ObjectFactory;

public class ejblocalURLContextFactory implements ObjectFactory
{
    public Object getObjectInstance(Object obj, Name name, Context nameCtx, Hashtable<?, ?> environment)
    {
        return new LocalEJBContextFactory().getInitialContext(environment);
    }
}
