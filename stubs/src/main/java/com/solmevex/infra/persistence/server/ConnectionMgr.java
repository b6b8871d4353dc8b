// Stand-in for the platform's connection manager: the in-memory store needs no connection, so a
// connection scope has nothing to open or close.
package com.solmevex.infra.persistence.server;

public class ConnectionMgr
{
    private static final ConnectionMgr s_instance = new ConnectionMgr();

    public static ConnectionMgr getInstance()
    {
        return s_instance;
    }

    public void begin(String name)
    {
    }

    public void end()
    {
    }
}
