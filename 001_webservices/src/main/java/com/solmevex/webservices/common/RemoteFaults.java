package com.solmevex.webservices.common;

import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

/**
 * What the business delegates throw for a failed remote bean call.
 */
public final class RemoteFaults {

    private RemoteFaults() {
    }

    /**
     * The AxisFault cause of a RemoteException with its trace refreshed, or an AxisFault made from
     * the exception itself when the cause is missing or of another type, so the remote failure
     * reaches the caller.
     */
    public static AxisFault toAxisFault(RemoteException e) {
        Throwable cause = e.getCause();
        if (cause instanceof AxisFault)
            return (AxisFault) cause.fillInStackTrace();
        return AxisFault.makeFault(e);
    }
}
