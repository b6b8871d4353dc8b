// Stand-in for the platform's list of JNDI names, which the web services' list extends.
package com.solmevex.infra.utility;

public interface IJndiNames
{
}
