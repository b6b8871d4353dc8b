/*
 * Declares the five value-list operations as a remote interface. Each takes one request object
 * and, except updateProperties, returns one response object, and its throws clause lists the
 * faults it may raise.
 */
package com.solmevex.webservices.services.valuelist;

/**
 * Extending java.rmi.Remote requires every method to declare RemoteException, which each one here
 * does alongside its service faults. The skeleton both implements this interface and holds an
 * instance of it as its delegate.
 */
public interface ValuelistServices_PortType extends java.rmi.Remote {
	public com.solmevex.webservices.services.valuelist.GetResponse get(
			com.solmevex.webservices.services.valuelist.GetRequest getRequest)
			throws java.rmi.RemoteException,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.AuthenticationFault;

	/**
	 * The only operation that cannot raise ObjectNotFoundFault.
	 */
	public com.solmevex.webservices.services.valuelist.GetTypesResponse getTypes(
			com.solmevex.webservices.services.valuelist.GetTypesRequest getTypesRequest)
			throws java.rmi.RemoteException,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.AuthenticationFault;

	public com.solmevex.webservices.services.valuelist.AddValuesResponse addValues(
			com.solmevex.webservices.services.valuelist.AddValuesRequest addValuesRequest)
			throws java.rmi.RemoteException,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.AuthenticationFault;

	/**
	 * The only operation with no response object, so failure is reported only through the declared
	 * exceptions.
	 */
	public void updateProperties(
			com.solmevex.webservices.services.valuelist.UpdatePropertiesRequest updatePropertiesRequest)
			throws java.rmi.RemoteException,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.DataValidationFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.AuthenticationFault;

	public com.solmevex.webservices.services.valuelist.UpdateValuesResponse updateValues(
			com.solmevex.webservices.services.valuelist.UpdateValuesRequest updateValuesRequest)
			throws java.rmi.RemoteException,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.DataValidationFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.AuthenticationFault;
}
