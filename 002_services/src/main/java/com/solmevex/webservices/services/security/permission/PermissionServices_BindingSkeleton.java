/*
 * Axis server skeleton for the permission service. A static block describes the single search
 * operation, its request and response element names and its three faults. The constructors choose
 * the port implementation that search forwards to. The descriptions live in two static
 * collections, one keyed by operation name and one flat, which the two static accessors return.
 */
package com.solmevex.webservices.services.security.permission;

import javax.xml.namespace.QName;

public class PermissionServices_BindingSkeleton implements PermissionServices_PortType, org.apache.axis.wsdl.Skeleton {

    private PermissionServices_PortType impl;

    /**
     * Maps an operation name to a list of its descriptions, so several operations sharing one name
     * could sit under one key; a Hashtable, so access is synchronized.
     */
    private static java.util.Map _myOperations = new java.util.Hashtable();

    /**
     * Holds every operation description in the order the static block added it; here that is just
     * the one for search.
     */
    private static java.util.Collection _myOperationsList = new java.util.ArrayList();

    /**
     * Returns List of OperationDesc objects with this name
     */
    public static java.util.List getOperationDescByName(java.lang.String methodName) {
        // Returns null for a name that no operation was registered under, since the map has no
        // entry for it.
        return (java.util.List) _myOperations.get(methodName);
    }

    /**
     * Returns Collection of OperationDescs
     */
    public static java.util.Collection getOperationDescs() {
        return _myOperationsList;
    }

    static {
        // Allocate the set of parms, fault types, and return type QNames we'll need for
        // our operations
        org.apache.axis.description.ParameterDesc[] _params;
        org.apache.axis.description.OperationDesc _oper;
        org.apache.axis.description.FaultDesc _fault;

        // search operation
        // First set up the list of Parameters that this operation has.
        _params = new org.apache.axis.description.ParameterDesc[] {
                new org.apache.axis.description.ParameterDesc(new QName(
                        "http://www.solmevex.com/contracts/services/security/permission",
                        "search-request"), org.apache.axis.description.ParameterDesc.IN, new QName(
                        "http://www.solmevex.com/contracts/services/security/permission",
                        "search-request"), SearchRequest.class, false, false) };
        // Then set up the operation itself
        _oper = new org.apache.axis.description.OperationDesc("search", _params, new QName(
                "http://www.solmevex.com/contracts/services/security/permission", "search-response"));
        _oper
                .setReturnType(new QName(
                        "http://www.solmevex.com/contracts/services/security/permission",
                        "search-response"));
        // The operation element sits in the contracts namespace, not the permission namespace used
        // for request and response, and the SOAP action is empty.
        _oper.setElementQName(new QName("http://www.solmevex.com/contracts/", "search"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        // Creates the list for this name only if it is absent, so a later operation with the same
        // name would be appended rather than replace this one.
        if (_myOperations.get("search") == null) {
            _myOperations.put("search", new java.util.ArrayList());
        }
        ((java.util.List) _myOperations.get("search")).add(_oper);
        // And the fault(s)
        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("SystemFault");
        // All three faults use the unqualified element faultString typed as an XML Schema string;
        // they are told apart only by name and class name.
        _fault.setQName(new javax.xml.namespace.QName("", "faultString"));
        _fault.setClassName("com.solmevex.webservices.faults.SystemFault");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema",
                "string"));
        _oper.addFault(_fault);

        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("AuthorizationFault");
        _fault.setQName(new javax.xml.namespace.QName("", "faultString"));
        _fault.setClassName("com.solmevex.webservices.faults.AuthorizationFault");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema",
                "string"));
        _oper.addFault(_fault);

        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("AuthenticationFault");
        _fault.setQName(new javax.xml.namespace.QName("", "faultString"));
        _fault.setClassName("com.solmevex.webservices.faults.AuthenticationFault");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema",
                "string"));
        _oper.addFault(_fault);

    }

    /**
     * Builds its own PermissionServices_BindingImpl as the forwarding target.
     */
    public PermissionServices_BindingSkeleton() {
        this.impl = new com.solmevex.webservices.services.security.permission.PermissionServices_BindingImpl();
    }

    /**
     * Forwards to the given implementation instead of building one.
     */
    public PermissionServices_BindingSkeleton(
            com.solmevex.webservices.services.security.permission.PermissionServices_PortType impl) {
        this.impl = impl;
    }

    public com.solmevex.webservices.services.security.permission.SearchResponse search(
            com.solmevex.webservices.services.security.permission.SearchRequest searchRequest)
            throws java.rmi.RemoteException, com.solmevex.webservices.faults.SystemFault,
            com.solmevex.webservices.faults.AuthorizationFault,
            com.solmevex.webservices.faults.AuthenticationFault {
        // Passes the request and any exception straight through; the skeleton adds no checks of
        // its own.
        SearchResponse ret = impl.search(searchRequest);
        return ret;
    }

}
