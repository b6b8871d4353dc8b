// Stand-in for the platform's logger interface.
package com.solmevex.infra.logging;

public interface ILogger
{
    boolean isDebugEnabled();

    void debug(Object message);

    void info(Object message);

    void warn(Object message);

    void warn(Object message, Throwable t);

    void error(Object message);

    void error(Object message, Throwable t);
}
