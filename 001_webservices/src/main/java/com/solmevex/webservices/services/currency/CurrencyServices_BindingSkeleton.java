/*
 * Axis skeleton for the currency service. A static block describes the single search operation
 * once per class load: its one input part, its return element and three fault types. Each
 * description is recorded both in a list of all operations and in a map from operation name to its
 * descriptions, which the two static getters expose. Each search call is forwarded unchanged to
 * the wrapped implementation, by default a new CurrencyServices_BindingImpl.
 */
package com.solmevex.webservices.services.currency;

public class CurrencyServices_BindingSkeleton implements com.solmevex.webservices.services.currency.CurrencyServices_PortType, org.apache.axis.wsdl.Skeleton {
    private com.solmevex.webservices.services.currency.CurrencyServices_PortType impl;
    /**
     * Maps an operation name to the list of its OperationDesc entries; being a Hashtable, its
     * methods are synchronized.
     */
    private static java.util.Map _myOperations = new java.util.Hashtable();
    /**
     * Every OperationDesc in registration order; only search is registered.
     */
    private static java.util.Collection _myOperationsList = new java.util.ArrayList();

    /**
    * Returns List of OperationDesc objects with this name
    */
    public static java.util.List getOperationDescByName(java.lang.String methodName) {
        // Returns null for a name never registered, and otherwise the shared list itself rather
        // than a copy.
        return (java.util.List)_myOperations.get(methodName);
    }

    /**
    * Returns Collection of OperationDescs
    */
    public static java.util.Collection getOperationDescs() {
        // The shared static collection itself, so anything a caller does to it affects later
        // callers.
        return _myOperationsList;
    }

    static {
        org.apache.axis.description.OperationDesc _oper;
        org.apache.axis.description.FaultDesc _fault;
        org.apache.axis.description.ParameterDesc [] _params;
        // One input parameter, the search-request element in the currency namespace, bound to
        // SearchRequest.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("http://www.vendor.example/contracts/services/currency", "search-request"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.vendor.example/contracts/services/currency", "search-request"), com.solmevex.webservices.services.currency.SearchRequest.class, false, false), 
        };
        // The return element search-response is given no namespace here; the next line sets the
        // return type in the currency namespace.
        _oper = new org.apache.axis.description.OperationDesc("search", _params, new javax.xml.namespace.QName("", "search-response"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.vendor.example/contracts/services/currency", "search-response"));
        // The operation element uses the contracts namespace rather than the currency one.
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.vendor.example/contracts/", "search"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        // The list is created on first use of a name, so several descriptions under the same name
        // would share one entry.
        if (_myOperations.get("search") == null) {
            _myOperations.put("search", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("search")).add(_oper);
        // Each fault description ties a fault class to a faultString element of XML Schema string
        // type; AuthorizationFault, SystemFault and AuthenticationFault are added in that order.
        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("AuthorizationFault");
        _fault.setQName(new javax.xml.namespace.QName("", "faultString"));
        _fault.setClassName("com.solmevex.webservices.faults.AuthorizationFault");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        _oper.addFault(_fault);
        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("SystemFault");
        _fault.setQName(new javax.xml.namespace.QName("", "faultString"));
        _fault.setClassName("com.solmevex.webservices.faults.SystemFault");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        _oper.addFault(_fault);
        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("AuthenticationFault");
        _fault.setQName(new javax.xml.namespace.QName("", "faultString"));
        _fault.setClassName("com.solmevex.webservices.faults.AuthenticationFault");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        _oper.addFault(_fault);
    }

    /**
     * Used when no implementation is supplied; calls go to a new binding implementation.
     */
    public CurrencyServices_BindingSkeleton() {
        this.impl = new com.solmevex.webservices.services.currency.CurrencyServices_BindingImpl();
    }

    /**
     * Lets any other implementation of the port type receive the forwarded calls.
     */
    public CurrencyServices_BindingSkeleton(com.solmevex.webservices.services.currency.CurrencyServices_PortType impl) {
        this.impl = impl;
    }
    public com.solmevex.webservices.services.currency.SearchResponse search(com.solmevex.webservices.services.currency.SearchRequest searchRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault
    {
        com.solmevex.webservices.services.currency.SearchResponse ret = impl.search(searchRequest);
        return ret;
    }

}
