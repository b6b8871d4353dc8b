/*
 * Describes the four product operations to the Axis engine and forwards each call to an
 * implementation of ProductServices_PortType. A static initializer builds one OperationDesc per
 * operation. Each one records the request element and Java class, the response element, a
 * qualified element name, an empty SOAP action and the faults the operation may raise. Each
 * descriptor is stored both in an ordered collection and in a map of lists keyed by operation
 * name, and two static lookups expose them. The instance methods only forward calls, so all
 * authentication and business logic stays in the wrapped implementation, which by default is a new
 * ProductServices_BindingImpl.
 */
package com.solmevex.webservices.services.product;

/**
 * Implementing the Axis Skeleton interface marks this class as the kind that supplies its own
 * operation descriptions through the static methods below.
 */
public class ProductServices_BindingSkeleton implements com.solmevex.webservices.services.product.ProductServices_PortType, org.apache.axis.wsdl.Skeleton {
    /**
     * impl is the target of every forwarded call. It is set only in the constructors and never
     * replaced.
     */
    private com.solmevex.webservices.services.product.ProductServices_PortType impl;
    /**
     * Maps an operation name to a List of OperationDesc. A list allows several descriptors per
     * name, but each of the four names here receives exactly one. The map is filled only in the
     * static initializer.
     */
    private static java.util.Map _myOperations = new java.util.Hashtable();
    /**
     * Holds all four descriptors in the order they are built: create, search, updateProperties,
     * get.
     */
    private static java.util.Collection _myOperationsList = new java.util.ArrayList();

    /**
    * Returns List of OperationDesc objects with this name
    */
    public static java.util.List getOperationDescByName(java.lang.String methodName) {
        // Returns null for a name that was never registered, for example "delete". The cast is
        // needed because the map is untyped.
        return (java.util.List)_myOperations.get(methodName);
    }

    /**
    * Returns Collection of OperationDescs
    */
    public static java.util.Collection getOperationDescs() {
        // Returns the field itself rather than a copy, so a change made by a caller is seen by
        // every later caller.
        return _myOperationsList;
    }

    static {
        // Runs once, when the class is loaded, so both lookups are complete before any caller can
        // reach them. The three locals are reused for every operation below.
        org.apache.axis.description.OperationDesc _oper;
        org.apache.axis.description.FaultDesc _fault;
        org.apache.axis.description.ParameterDesc [] _params;
        // create has a single IN parameter whose element name and type name are both
        // create-request, and it binds to CreateRequest. The two false flags keep the parameter
        // out of the SOAP headers.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/product", "create-request"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/product", "create-request"), com.solmevex.webservices.services.product.CreateRequest.class, false, false), 
        };
        // The third argument is the response element. setReturnType on the next line uses the same
        // create-response name as the return type.
        _oper = new org.apache.axis.description.OperationDesc("create", _params, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/product", "create-response"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/product", "create-response"));
        // The operation also gets a qualified element name in the contracts namespace. This
        // differs from the product namespace used for its parameter and response.
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/", "create"));
        // The SOAP action is empty for all four operations, so the action header cannot tell them
        // apart.
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        // The list for a name is created the first time that name appears. Because each name is
        // registered once, every list ends up holding one descriptor.
        if (_myOperations.get("create") == null) {
            _myOperations.put("create", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("create")).add(_oper);
        // Each fault records its name, its Java class and a plain XML string type under an
        // unqualified faultString element. create declares three faults and omits
        // ObjectNotFoundFault, which matches its throws clause.
        _fault = new org.apache.axis.description.FaultDesc();
        _fault.setName("AuthorizationFault");
        // All fault entries in this initializer use this same element name and differ only in name
        // and class.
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
        // search follows the same pattern as create, with search-request bound to SearchRequest
        // and search-response as its result.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/product", "search-request"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/product", "search-request"), com.solmevex.webservices.services.product.SearchRequest.class, false, false), 
        };
        _oper = new org.apache.axis.description.OperationDesc("search", _params, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/product", "search-response"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/product", "search-response"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/", "search"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("search") == null) {
            _myOperations.put("search", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("search")).add(_oper);
        // search, updateProperties and get each list ObjectNotFoundFault first, followed by the
        // three faults that create also declares.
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
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/product", "update-properties-request"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/product", "update-properties-request"), com.solmevex.webservices.services.product.UpdatePropertiesRequest.class, false, false), 
        };
        // updateProperties returns void, so it gets a null return element and no setReturnType,
        // and its reply carries no value.
        _oper = new org.apache.axis.description.OperationDesc("updateProperties", _params, null);
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/", "updateProperties"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("updateProperties") == null) {
            _myOperations.put("updateProperties", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("updateProperties")).add(_oper);
        // updateProperties declares the same four faults as search, in the same order.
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
        // get follows the same pattern, binding get-request to GetRequest and returning
        // get-response.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/product", "get-request"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/product", "get-request"), com.solmevex.webservices.services.product.GetRequest.class, false, false), 
        };
        _oper = new org.apache.axis.description.OperationDesc("get", _params, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/product", "get-response"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/product", "get-response"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/", "get"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("get") == null) {
            _myOperations.put("get", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("get")).add(_oper);
        // These four fault entries close the initializer. After this point both lookups are
        // complete.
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
     * Each skeleton built this way gets its own new ProductServices_BindingImpl.
     */
    public ProductServices_BindingSkeleton() {
        this.impl = new ProductServices_BindingImpl();
    }

    /**
     * Accepts any implementation of the port type. The value is not checked, so a null impl only
     * fails at the first forwarded call, with a NullPointerException.
     */
    public ProductServices_BindingSkeleton(com.solmevex.webservices.services.product.ProductServices_PortType impl) {
        this.impl = impl;
    }
    /**
     * Forwards the call unchanged. Any fault thrown by the implementation reaches the caller as it
     * is.
     */
    public com.solmevex.webservices.services.product.CreateResponse create(com.solmevex.webservices.services.product.CreateRequest createRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault
    {
        com.solmevex.webservices.services.product.CreateResponse ret = impl.create(createRequest);
        return ret;
    }

    /**
     * Forwards the call to impl and returns its SearchResponse without looking at it.
     */
    public com.solmevex.webservices.services.product.SearchResponse search(com.solmevex.webservices.services.product.SearchRequest searchRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault
    {
        com.solmevex.webservices.services.product.SearchResponse ret = impl.search(searchRequest);
        return ret;
    }

    /**
     * Forwards the call. Since there is no return value, completing without an exception is the
     * only result.
     */
    public void updateProperties(com.solmevex.webservices.services.product.UpdatePropertiesRequest updatePropertiesRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault
    {
        impl.updateProperties(updatePropertiesRequest);
    }

    /**
     * Forwards the call to impl and returns its GetResponse unchanged, just like the other three
     * operations.
     */
    public com.solmevex.webservices.services.product.GetResponse get(com.solmevex.webservices.services.product.GetRequest getRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.ObjectNotFoundFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthenticationFault
    {
        com.solmevex.webservices.services.product.GetResponse ret = impl.get(getRequest);
        return ret;
    }

}
