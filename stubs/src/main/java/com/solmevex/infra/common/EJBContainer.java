// Stand-in for the application server's EJB container: reads the session beans of
// META-INF/ejb-jar.xml and serves each EJB 2 bean through a home whose create() makes the bean
// (setSessionContext, ejbCreate) and a remote view that calls it. Exceptions the remote method
// declares pass through; any other reaches the caller inside a RemoteException. An EJB 3 bean is
// served by its business-local interface: the lookup makes the bean, whose calls are direct.
package com.solmevex.infra.common;

import com.solmevex.infra.utility.ServiceLocatorException;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.SessionContext;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public final class EJBContainer
{
    private static final EJBContainer s_instance = new EJBContainer();

    /** Bean class by home interface name, and remote interface by home interface name. */
    private final Map<String, String> m_beanByHome = new HashMap<String, String>();
    private final Map<String, String> m_remoteByHome = new HashMap<String, String>();
    private final Map<String, String> m_beanByLocal = new HashMap<String, String>();

    private EJBContainer()
    {
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("META-INF/ejb-jar.xml"))
        {
            NodeList sessions = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in)
                .getElementsByTagName("session");
            for (int i = 0; i < sessions.getLength(); i++)
            {
                Element session = (Element) sessions.item(i);
                String local = text(session, "business-local");
                if (local != null)
                    m_beanByLocal.put(local, text(session, "ejb-class"));
                String home = text(session, "home");
                if (home != null)
                {
                    m_beanByHome.put(home, text(session, "ejb-class"));
                    m_remoteByHome.put(home, text(session, "remote"));
                }
            }
        }
        catch (Exception e)
        {
            throw new ExceptionInInitializerError("META-INF/ejb-jar.xml cannot be read: " + e);
        }
    }

    public static EJBContainer getInstance()
    {
        return s_instance;
    }

    private static String text(Element parent, String tag)
    {
        NodeList nodes = parent.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }

    public EJBHome getHome(Class homeClass) throws ServiceLocatorException
    {
        String beanClass = m_beanByHome.get(homeClass.getName());
        if (beanClass == null)
            throw new ServiceLocatorException("No session bean in ejb-jar.xml has the home " + homeClass.getName(), null);
        try
        {
            ClassLoader loader = homeClass.getClassLoader();
            Class remote = Class.forName(m_remoteByHome.get(homeClass.getName()), true, loader);
            Class bean = Class.forName(beanClass, true, loader);
            return (EJBHome) Proxy.newProxyInstance(loader, new Class[] {homeClass}, (proxy, method, args) -> {
                if (!method.getName().equals("create"))
                    throw new UnsupportedOperationException(method.getName());
                return remoteView(remote, create(bean));
            });
        }
        catch (ClassNotFoundException e)
        {
            throw new ServiceLocatorException("Session bean of " + homeClass.getName() + " cannot be loaded", e);
        }
    }

    /** A new bean behind the business-local interface, or null when no bean has it. */
    public Object getLocal(String businessInterface) throws ReflectiveOperationException
    {
        String beanClass = m_beanByLocal.get(businessInterface);
        if (beanClass == null)
            return null;
        return Class.forName(beanClass, true, getClass().getClassLoader()).getDeclaredConstructor().newInstance();
    }

    /** Makes a bean as the container does: instance, session context, ejbCreate. */
    private Object create(Class beanClass) throws CreateException
    {
        try
        {
            Object bean = beanClass.getDeclaredConstructor().newInstance();
            beanClass.getMethod("setSessionContext", SessionContext.class).invoke(bean, sessionContext());
            beanClass.getMethod("ejbCreate").invoke(bean);
            return bean;
        }
        catch (InvocationTargetException e)
        {
            if (e.getCause() instanceof CreateException)
                throw (CreateException) e.getCause();
            throw new CreateException(String.valueOf(e.getCause()));
        }
        catch (ReflectiveOperationException e)
        {
            throw new CreateException(e.toString());
        }
    }

    /**
     * The beans' session context. The in-memory store has no transactions, so marking one
     * rollback-only has nothing to undo.
     */
    private static SessionContext sessionContext()
    {
        return (SessionContext) Proxy.newProxyInstance(SessionContext.class.getClassLoader(),
            new Class[] {SessionContext.class}, (proxy, method, args) -> {
                if (method.getName().equals("setRollbackOnly"))
                    return null;
                throw new UnsupportedOperationException(method.getName());
            });
    }

    private static Object remoteView(Class remote, Object bean)
    {
        return Proxy.newProxyInstance(remote.getClassLoader(), new Class[] {remote}, (proxy, method, args) -> {
            Method target;
            try
            {
                target = bean.getClass().getMethod(method.getName(), method.getParameterTypes());
            }
            catch (NoSuchMethodException e)
            {
                throw new RemoteException("The bean has no method " + method.getName(), e);
            }
            try
            {
                return target.invoke(bean, args);
            }
            catch (InvocationTargetException e)
            {
                Throwable cause = e.getCause();
                for (Class declared : method.getExceptionTypes())
                {
                    if (declared.isInstance(cause))
                        throw cause;
                }
                throw new RemoteException(cause.toString(), cause);
            }
        });
    }
}
