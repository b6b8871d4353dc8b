/*
 * Describes the four price-list SOAP operations to Apache Axis and forwards each call to a backing
 * implementation. A static initializer builds one OperationDesc per operation, in the order
 * create, search, get, addEntry, with its single input parameter, return type and declared faults.
 * It stores each descriptor both in a flat list and in a name-keyed map of lists, and the two
 * static lookups read these. Each instance holds a port-type implementation and passes every
 * request to it unchanged, so results and exceptions come straight from that object.
 */
package com.solmevex.webservices.services.pricelist;

public class PricelistServices_BindingSkeleton implements com.solmevex.webservices.services.pricelist.PricelistServices_PortType, org.apache.axis.wsdl.Skeleton {
    /**
     * Target of every delegated call; it is set once by a constructor and never replaced
     * afterwards.
     */
    private com.solmevex.webservices.services.pricelist.PricelistServices_PortType impl;
    /**
     * Operation name to a list of descriptors, so one name could carry several overloads. It is a
     * Hashtable, so a null name passed to the lookup throws NullPointerException.
     */
    private static java.util.Map _myOperations = new java.util.Hashtable();
    /**
     * Every registered descriptor in registration order; each one also appears in the map entry
     * for its name.
     */
    private static java.util.Collection _myOperationsList = new java.util.ArrayList();

    /**
    * Returns List of OperationDesc objects with this name
    */
    public static java.util.List getOperationDescByName(java.lang.String methodName) {
        // Returns null for a name that was never registered, such as "delete"; for "search" it
        // returns a one-element list.
        return (java.util.List)_myOperations.get(methodName);
    }

    /**
    * Returns Collection of OperationDescs
    */
    public static java.util.Collection getOperationDescs() {
        // Hands out the live static list rather than a copy, so anything a caller adds or removes
        // changes what later callers see.
        return _myOperationsList;
    }

    static {
        // Runs once when the class loads, before any lookup can be answered. Every operation
        // follows the same steps: build the parameter array, create the descriptor, set its return
        // type, element name and SOAP action, register it, then attach its faults.
        org.apache.axis.description.OperationDesc _oper;
        org.apache.axis.description.FaultDesc _fault;
        org.apache.axis.description.ParameterDesc [] _params;
        // The create request travels as one IN body parameter, with header flags false, bound to
        // the create-request element and mapped to CreateRequest.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/pricelist", "create-request"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/pricelist", "create-request"), com.solmevex.webservices.services.pricelist.CreateRequest.class, false, false), 
        };
        // The third argument is the QName of the response element that carries the return value.
        _oper = new org.apache.axis.description.OperationDesc("create", _params, new javax.xml.namespace.QName("", "create-response"));
        // The common uuid type matches the String that create returns in Java.
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/types/domain/common", "uuid"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/", "create"));
        // An empty SOAP action means this descriptor sets no action value for the operation.
        _oper.setSoapAction("");
        // The descriptor goes into the flat list first and then into the name map, so both lookups
        // see the same object.
        _myOperationsList.add(_oper);
        // The list for a name is created only the first time that name is seen; a later descriptor
        // with the same name would be appended to it.
        if (_myOperations.get("create") == null) {
            _myOperations.put("create", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("create")).add(_oper);
        // Create declares three faults, matching its throws clause in order; it has no
        // ObjectNotFoundFault.
        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("AuthorizationFault");
        // Every fault uses the same unqualified faultString element with an xsd:string type, so
        // the class name set on each is what tells them apart.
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
        // Search takes a SearchRequest in one IN body parameter, laid out like the create
        // parameter.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/pricelist", "search-request"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/pricelist", "search-request"), com.solmevex.webservices.services.pricelist.SearchRequest.class, false, false), 
        };
        // Unlike create, the response element here is namespace-qualified and also serves as the
        // return type, which maps to SearchResponse.
        _oper = new org.apache.axis.description.OperationDesc("search", _params, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/pricelist", "search-response"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/pricelist", "search-response"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/", "search"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("search") == null) {
            _myOperations.put("search", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("search")).add(_oper);
        // Search and every operation after it declare four faults. ObjectNotFoundFault comes
        // first, followed by the three that create also declares.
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
        // The get request carries a GetRequest in the same one-parameter shape.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/pricelist", "get-request"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/pricelist", "get-request"), com.solmevex.webservices.services.pricelist.GetRequest.class, false, false), 
        };
        // The returned value is described by the get-response type, which maps to GetResponse.
        _oper = new org.apache.axis.description.OperationDesc("get", _params, new javax.xml.namespace.QName("", "get-response"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/pricelist", "get-response"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/", "get"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("get") == null) {
            _myOperations.put("get", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("get")).add(_oper);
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
        // The add-entry request carries an AddEntryRequest; it is the last operation registered.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/pricelist", "add-entry-request"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/pricelist", "add-entry-request"), com.solmevex.webservices.services.pricelist.AddEntryRequest.class, false, false), 
        };
        _oper = new org.apache.axis.description.OperationDesc("addEntry", _params, new javax.xml.namespace.QName("", "add-entry-response"));
        // Like create, addEntry returns a uuid string that identifies the new entry.
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/types/domain/common", "uuid"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/", "addEntry"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("addEntry") == null) {
            _myOperations.put("addEntry", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("addEntry")).add(_oper);
        // The fault set is the same four as for search and get.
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
     * Binds the skeleton to a new PricelistServices_BindingImpl, so a skeleton built without
     * arguments always uses that class.
     */
    public PricelistServices_BindingSkeleton() {
        this.impl = new com.solmevex.webservices.services.pricelist.PricelistServices_BindingImpl();
    }

    /**
     * Accepts any port-type implementation. A null argument is stored as given, and the first
     * delegated call then throws NullPointerException.
     */
    public PricelistServices_BindingSkeleton(com.solmevex.webservices.services.pricelist.PricelistServices_PortType impl) {
        this.impl = impl;
    }
    /**
     * Returns the implementation's uuid string unchanged; any declared fault or RemoteException
     * propagates to the caller.
     */
    public java.lang.String create(com.solmevex.webservices.services.pricelist.CreateRequest createRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault
    {
        java.lang.String ret = impl.create(createRequest);
        return ret;
    }

    /**
     * Passes the request straight through; no check or change happens in this layer.
     */
    public com.solmevex.webservices.services.pricelist.SearchResponse search(com.solmevex.webservices.services.pricelist.SearchRequest searchRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault
    {
        com.solmevex.webservices.services.pricelist.SearchResponse ret = impl.search(searchRequest);
        return ret;
    }

    /**
     * Passes the request straight through and returns the implementation's GetResponse as is.
     */
    public com.solmevex.webservices.services.pricelist.GetResponse get(com.solmevex.webservices.services.pricelist.GetRequest getRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault
    {
        com.solmevex.webservices.services.pricelist.GetResponse ret = impl.get(getRequest);
        return ret;
    }

    /**
     * Returns the id string produced by the implementation for the added entry.
     */
    public java.lang.String addEntry(com.solmevex.webservices.services.pricelist.AddEntryRequest addEntryRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault
    {
        java.lang.String ret = impl.addEntry(addEntryRequest);
        return ret;
    }

}
