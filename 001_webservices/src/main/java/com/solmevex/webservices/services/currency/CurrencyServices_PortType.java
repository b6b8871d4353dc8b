/*
 * Remote port interface of the currency web service, with a single search operation that both the
 * binding implementation and the skeleton implement.
 */
package com.solmevex.webservices.services.currency;

import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface CurrencyServices_PortType extends Remote {
    public SearchResponse search(SearchRequest searchRequest) throws RemoteException, AuthorizationFault, SystemFault, AuthenticationFault;
}
