// Stand-in for the platform's logging: ILogger over java.util.logging.
package com.solmevex.infra.logging;

import java.util.logging.Level;

public class Logger implements ILogger
{
    private final java.util.logging.Logger m_logger;

    private Logger(String name)
    {
        m_logger = java.util.logging.Logger.getLogger(name);
    }

    public static ILogger getLogger(Class clazz)
    {
        return new Logger(clazz.getName());
    }

    public static ILogger getLogger(String name)
    {
        return new Logger(name);
    }

    public boolean isDebugEnabled()
    {
        return m_logger.isLoggable(Level.FINE);
    }

    public void debug(Object message)
    {
        m_logger.log(Level.FINE, String.valueOf(message));
    }

    public void info(Object message)
    {
        m_logger.log(Level.INFO, String.valueOf(message));
    }

    public void warn(Object message)
    {
        m_logger.log(Level.WARNING, String.valueOf(message));
    }

    public void warn(Object message, Throwable t)
    {
        m_logger.log(Level.WARNING, String.valueOf(message), t);
    }

    public void error(Object message)
    {
        m_logger.log(Level.SEVERE, String.valueOf(message));
    }

    public void error(Object message, Throwable t)
    {
        m_logger.log(Level.SEVERE, String.valueOf(message), t);
    }
}
