/*
 * Axis server skeleton for the contract template service: it describes the two operations for the
 * SOAP runtime and forwards each call unchanged to an implementation of the port type. The static
 * block builds one OperationDesc per operation, with its request parameter, response type, element
 * name and three faults. It registers each description both in a flat list and in a name-keyed
 * map. The runtime reads these through the two static lookup methods, while the instance methods
 * delegate to impl, which defaults to ContractTemplateServices_BindingImpl.
 */
package com.solmevex.webservices.services.contracttemplate;

public class ContractTemplateServices_BindingSkeleton implements com.solmevex.webservices.services.contracttemplate.ContractTemplateServices_PortType, org.apache.axis.wsdl.Skeleton {
    /**
     * Target of every forwarded call; set only by the constructors.
     */
    private com.solmevex.webservices.services.contracttemplate.ContractTemplateServices_PortType impl;
    /**
     * Maps an operation name to a list of its descriptions, so overloaded names could share one
     * key; filled only in the static block.
     */
    private static java.util.Map _myOperations = new java.util.Hashtable();
    /**
     * Holds every operation description in registration order: search first, then
     * searchWithLineDefinitions.
     */
    private static java.util.Collection _myOperationsList = new java.util.ArrayList();

    /**
    * Returns List of OperationDesc objects with this name
    */
    public static java.util.List getOperationDescByName(java.lang.String methodName) {
        // Returns null for a name not registered in the static block; otherwise it returns the
        // shared list held in the map, not a copy.
        return (java.util.List)_myOperations.get(methodName);
    }

    /**
    * Returns Collection of OperationDescs
    */
    public static java.util.Collection getOperationDescs() {
        // Returns the shared static collection itself, so callers see the registered descriptions
        // and could change them.
        return _myOperationsList;
    }

    static {
        org.apache.axis.description.OperationDesc _oper;
        org.apache.axis.description.FaultDesc _fault;
        org.apache.axis.description.ParameterDesc [] _params;
        // The one input parameter is the whole search-request element, bound to SearchRequest. The
        // two false flags mark it as neither sent in a header nor returned in one.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract-template", "search-request"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract-template", "search-request"), com.solmevex.webservices.services.contracttemplate.SearchRequest.class, false, false), 
        };
        _oper = new org.apache.axis.description.OperationDesc("search", _params, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract-template", "search-response"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract-template", "search-response"));
        // The operation element lives in a different namespace from the request and response
        // elements.
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/", "search"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        // Creates the name's list on first registration; a second operation under the same name
        // would be appended to it.
        if (_myOperations.get("search") == null) {
            _myOperations.put("search", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("search")).add(_oper);
        // All three faults are described the same way, with the same faultString element typed as
        // an XML Schema string, so only the name and exception class tell them apart.
        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("SystemFault");
        _fault.setQName(new javax.xml.namespace.QName("", "faultString"));
        _fault.setClassName("com.solmevex.webservices.faults.SystemFault");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        _oper.addFault(_fault);
        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("AuthorizationFault");
        _fault.setQName(new javax.xml.namespace.QName("", "faultString"));
        _fault.setClassName("com.solmevex.webservices.faults.AuthorizationFault");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        _oper.addFault(_fault);
        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("AuthenticationFault");
        _fault.setQName(new javax.xml.namespace.QName("", "faultString"));
        _fault.setClassName("com.solmevex.webservices.faults.AuthenticationFault");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        _oper.addFault(_fault);
        // The second operation repeats the same registration steps for the line-definition search
        // and its own request and response elements.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract-template", "search-request-with-line-definitions"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract-template", "search-request-with-line-definitions"), com.solmevex.webservices.services.contracttemplate.SearchRequestWithLineDefinitions.class, false, false), 
        };
        _oper = new org.apache.axis.description.OperationDesc("searchWithLineDefinitions", _params, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract-template", "search-response-with-line-definitions"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract-template", "search-response-with-line-definitions"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/", "searchWithLineDefinitions"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("searchWithLineDefinitions") == null) {
            _myOperations.put("searchWithLineDefinitions", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("searchWithLineDefinitions")).add(_oper);
        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("SystemFault");
        _fault.setQName(new javax.xml.namespace.QName("", "faultString"));
        _fault.setClassName("com.solmevex.webservices.faults.SystemFault");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        _oper.addFault(_fault);
        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("AuthorizationFault");
        _fault.setQName(new javax.xml.namespace.QName("", "faultString"));
        _fault.setClassName("com.solmevex.webservices.faults.AuthorizationFault");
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
     * Used when the runtime creates the skeleton itself; the other constructor lets a different
     * port type implementation be supplied.
     */
    public ContractTemplateServices_BindingSkeleton() {
        this.impl = new com.solmevex.webservices.services.contracttemplate.ContractTemplateServices_BindingImpl();
    }

    public ContractTemplateServices_BindingSkeleton(com.solmevex.webservices.services.contracttemplate.ContractTemplateServices_PortType impl) {
        this.impl = impl;
    }
    public com.solmevex.webservices.services.contracttemplate.SearchResponse search(com.solmevex.webservices.services.contracttemplate.SearchRequest searchRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.AuthenticationFault
    {
        // Passes the request, the result and any fault straight through without changes.
        com.solmevex.webservices.services.contracttemplate.SearchResponse ret = impl.search(searchRequest);
        return ret;
    }

    public com.solmevex.webservices.services.contracttemplate.SearchResponseWithLineDefinitions searchWithLineDefinitions(com.solmevex.webservices.services.contracttemplate.SearchRequestWithLineDefinitions searchRequestWithLineDefinitions) throws java.rmi.RemoteException, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.AuthenticationFault
    {
        // Same pass-through for the line-definition search.
        com.solmevex.webservices.services.contracttemplate.SearchResponseWithLineDefinitions ret = impl.searchWithLineDefinitions(searchRequestWithLineDefinitions);
        return ret;
    }

}
