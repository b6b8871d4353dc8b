// Stand-in for the application server's naming service (named in jndi.properties): a lookup of a
// local EJB name returns the bean the EJB container makes for that business interface.
package com.solmevex.infra.common;

import com.solmevex.infra.utility.ECMEJBNameResolver;

import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.spi.InitialContextFactory;

public class LocalEJBContextFactory implements InitialContextFactory
{
    public Context getInitialContext(Hashtable environment)
    {
        return (Context) Proxy.newProxyInstance(Context.class.getClassLoader(), new Class[] {Context.class},
            (proxy, method, args) -> {
                if (method.getName().equals("close"))
                    return null;
                if (!method.getName().equals("lookup") || !(args[0] instanceof String)
                    || !((String) args[0]).startsWith(ECMEJBNameResolver.LOCAL_SCHEME))
                    throw new UnsupportedOperationException(method.getName() + " " + (args == null ? "" : args[0]));
                String businessInterface = ((String) args[0]).substring(ECMEJBNameResolver.LOCAL_SCHEME.length());
                Object bean = EJBContainer.getInstance().getLocal(businessInterface);
                if (bean == null)
                    throw new NameNotFoundException((String) args[0]);
                return bean;
            });
    }
}
