/*
 * Axis server skeleton for the two operations. A static block, run once when the class loads,
 * builds an OperationDesc for search and for get with their request parameter, response types,
 * body element and declared faults. It records each one both in a list in registration order and
 * in a name-keyed map of lists. Instances only forward each call to a
 * RelationshipTypeServices_PortType, by default a new RelationshipTypeServices_BindingImpl,
 * returning its result and letting faults propagate unchanged.
 */
package com.solmevex.webservices.services.relationshiptype;

public class RelationshipTypeServices_BindingSkeleton implements com.solmevex.webservices.services.relationshiptype.RelationshipTypeServices_PortType, org.apache.axis.wsdl.Skeleton
{
    /**
     * Target of every call; set once by a constructor.
     */
    private com.solmevex.webservices.services.relationshiptype.RelationshipTypeServices_PortType impl;
    /**
     * Operation name to the list of OperationDescs with that name, so two operations sharing a
     * name could both be kept; Hashtable synchronizes single lookups.
     */
    private static java.util.Map _myOperations = new java.util.Hashtable();
    /**
     * Every registered OperationDesc, search first, then get.
     */
    private static java.util.Collection _myOperationsList = new java.util.ArrayList();

    /**
    * Returns List of OperationDesc objects with this name
    */
    public static java.util.List getOperationDescByName(java.lang.String methodName)
	{
        // Returns null for a name that was never registered, e.g. "delete".
        return (java.util.List)_myOperations.get(methodName);
    }

    /**
    * Returns Collection of OperationDescs
    */
    public static java.util.Collection getOperationDescs()
	{
        // Returns the static collection itself, so a caller's changes affect every later lookup.
        return _myOperationsList;
    }

    static {
		// Descriptors are filled in here at class load, so both lookups above see search and get
		// before any instance exists.
		org.apache.axis.description.OperationDesc _oper;
        org.apache.axis.description.FaultDesc _fault;
        org.apache.axis.description.ParameterDesc[] _params;
        // A single IN parameter whose element and type are both named search-request, bound to
        // SearchRequest; the two false flags keep it out of the SOAP header.
        _params = new org.apache.axis.description.ParameterDesc[] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/relationship-type", "search-request"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/relationship-type", "search-request"), SearchRequest.class, false, false),
        };
        _oper = new org.apache.axis.description.OperationDesc("search", _params, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/relationship-type", "search-response"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/relationship-type", "search-response"));
        // Body element name that identifies this operation in an incoming message.
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/", "search"));
        // Empty SOAPAction, so the operation is not tied to a SOAPAction header value.
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        // Creates the list on the first registration of a name, then appends, so a second
        // operation named search would join the same list.
        if (_myOperations.get("search") == null) {
            _myOperations.put("search", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("search")).add(_oper);
        // search declares three faults; each is carried as an unqualified faultString element of
        // type xsd:string and mapped to the named fault class.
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
        // get is set up like search, with a get-request parameter bound to GetRequest.
        _params = new org.apache.axis.description.ParameterDesc[] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/relationship-type", "get-request"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/relationship-type", "get-request"), GetRequest.class, false, false),
        };
        _oper = new org.apache.axis.description.OperationDesc("get", _params, new javax.xml.namespace.QName("", "get-response"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/relationship-type", "get-response"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/", "get"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("get") == null) {
            _myOperations.put("get", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("get")).add(_oper);
        // get declares four faults: ObjectNotFoundFault plus the three that search also declares,
        // in the same faultString form.
        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("ObjectNotFoundFault");
        _fault.setQName(new javax.xml.namespace.QName("", "faultString"));
        _fault.setClassName("com.solmevex.webservices.faults.ObjectNotFoundFault");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        _oper.addFault(_fault);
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
     * Default construction wires in BindingImpl, so calls go through its session and
     * authentication handling.
     */
    public RelationshipTypeServices_BindingSkeleton() {
        this.impl = new com.solmevex.webservices.services.relationshiptype.RelationshipTypeServices_BindingImpl();
    }

    /**
     * Lets a caller supply any implementation to receive the calls instead.
     */
    public RelationshipTypeServices_BindingSkeleton(com.solmevex.webservices.services.relationshiptype.RelationshipTypeServices_PortType impl) {
        this.impl = impl;
    }
    public com.solmevex.webservices.services.relationshiptype.SearchResponse search(com.solmevex.webservices.services.relationshiptype.SearchRequest searchRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault
    {
        // Pure pass-through: faults from impl reach Axis unchanged.
        com.solmevex.webservices.services.relationshiptype.SearchResponse ret = impl.search(searchRequest);
        return ret;
    }

    public com.solmevex.webservices.services.relationshiptype.GetResponse get(com.solmevex.webservices.services.relationshiptype.GetRequest getRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault
    {
        // Same pass-through for get, including ObjectNotFoundFault.
        com.solmevex.webservices.services.relationshiptype.GetResponse ret = impl.get(getRequest);
        return ret;
    }

}
