// Stand-in for the platform's naming of local EJBs: the local name of a bean is its business
// interface's name under the "ejblocal:" scheme.
package com.solmevex.infra.utility;

public class ECMEJBNameResolver
{
    public static final String LOCAL_SCHEME = "ejblocal:";

    public static String getLocalEJBName(String businessInterface)
    {
        return LOCAL_SCHEME + businessInterface;
    }
}
