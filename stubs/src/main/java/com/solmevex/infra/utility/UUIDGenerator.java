// Stand-in for the platform's UUID generator: random UUIDs.
package com.solmevex.infra.utility;

import com.solmevex.appfound.transport.data.TransportUUID;

import java.util.UUID;

public class UUIDGenerator
{
    private static final UUIDGenerator s_instance = new UUIDGenerator();

    public static UUIDGenerator getInstance()
    {
        return s_instance;
    }

    public String getStringUUID()
    {
        return UUID.randomUUID().toString();
    }

    /** A new UUID; the transported UUIDs, when a transport hands any, are not reused here. */
    public String getStringUUID(TransportUUID[] transported)
    {
        return getStringUUID();
    }
}
