// Stand-in for the platform's business delegate base: the home it returns comes from the EJB
// container stand-in, which serves the session bean META-INF/ejb-jar.xml lists for that home.
package com.solmevex.infra.common;

import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.utility.ServiceLocatorException;

import javax.ejb.EJBHome;

public abstract class AbstractBusinessDelegate
{
    protected static final ILogger t_log = Logger.getLogger(AbstractBusinessDelegate.class);

    protected abstract String getJNDIName();

    protected abstract Class getEJBHomeClass();

    protected EJBHome getEJBHome() throws ServiceLocatorException
    {
        return EJBContainer.getInstance().getHome(getEJBHomeClass());
    }
}
