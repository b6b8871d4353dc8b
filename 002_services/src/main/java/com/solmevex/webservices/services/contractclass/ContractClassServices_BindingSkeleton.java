/*
 * Gives Axis the operation metadata for the contract-class service and forwards each call to an
 * implementation. A static block, run once when the class loads, builds one OperationDesc per
 * operation with its parameter, element name, return type and the three faults it may raise, and
 * records it both in a list of all operations and in a map from operation name to a list of
 * descriptions. Axis reads these through the two static getters; the instance methods just
 * delegate to the PortType held in impl.
 */
package com.solmevex.webservices.services.contractclass;

public class ContractClassServices_BindingSkeleton implements com.solmevex.webservices.services.contractclass.ContractClassServices_PortType, org.apache.axis.wsdl.Skeleton {
    /**
     * Target of every call; a new BindingImpl unless one is supplied to the constructor.
     */
    private com.solmevex.webservices.services.contractclass.ContractClassServices_PortType impl;
    /**
     * Maps an operation name to a list of descriptions so one name can hold several overloads;
     * being a Hashtable, it rejects null keys and values.
     */
    private static java.util.Map _myOperations = new java.util.Hashtable();
    /**
     * Every description in the order the static block adds them: create first, then
     * getContractClasses.
     */
    private static java.util.Collection _myOperationsList = new java.util.ArrayList();

    /**
    * Returns List of OperationDesc objects with this name
    */
    public static java.util.List getOperationDescByName(java.lang.String methodName) {
        // Returns null for a name that was never registered, that is, any name other than create
        // or getContractClasses.
        return (java.util.List)_myOperations.get(methodName);
    }

    /**
    * Returns Collection of OperationDescs
    */
    public static java.util.Collection getOperationDescs() {
        return _myOperationsList;
    }

    static {
        org.apache.axis.description.OperationDesc _oper;
        org.apache.axis.description.FaultDesc _fault;
        org.apache.axis.description.ParameterDesc [] _params;
        // Create takes one IN parameter whose element and type share the create-request name in
        // the contract-class namespace; the two false flags mean it travels neither in nor out as
        // a SOAP header.
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract-class", "create-request"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract-class", "create-request"), com.solmevex.webservices.services.contractclass.CreateRequest.class, false, false), 
        };
        // The null return QName marks create as returning nothing.
        _oper = new org.apache.axis.description.OperationDesc("create", _params, null);
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/", "create"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        // The list for a name is created only on first use, so a second operation with the same
        // name is appended instead of replacing the first.
        if (_myOperations.get("create") == null) {
            _myOperations.put("create", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("create")).add(_oper);
        // Each fault is described the same way: a faultString element of type xsd:string, mapped
        // to the named fault class; the three descriptions differ only in name and class.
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
        _params = new org.apache.axis.description.ParameterDesc [] {
            new org.apache.axis.description.ParameterDesc(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract-class", "get-contract-classes-request"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/contract-class", "get-contract-classes-request"), com.solmevex.webservices.services.contractclass.GetContractClassesRequest.class, false, false), 
        };
        // Unlike create, this operation names its return element get-contract-classes-response
        // and, on the next line, its schema type contract-classes.
        _oper = new org.apache.axis.description.OperationDesc("getContractClasses", _params, new javax.xml.namespace.QName("", "get-contract-classes-response"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/types/domain/contract", "contract-classes"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/", "getContractClasses"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        if (_myOperations.get("getContractClasses") == null) {
            _myOperations.put("getContractClasses", new java.util.ArrayList());
        }
        ((java.util.List)_myOperations.get("getContractClasses")).add(_oper);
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
     * Used when Axis creates the skeleton itself, wiring it to a new BindingImpl.
     */
    public ContractClassServices_BindingSkeleton() {
        this.impl = new com.solmevex.webservices.services.contractclass.ContractClassServices_BindingImpl();
    }

    /**
     * Lets any other PortType implementation receive the calls.
     */
    public ContractClassServices_BindingSkeleton(com.solmevex.webservices.services.contractclass.ContractClassServices_PortType impl) {
        this.impl = impl;
    }
    public void create(com.solmevex.webservices.services.contractclass.CreateRequest createRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.AuthenticationFault
    {
        // Exceptions from the implementation propagate unchanged.
        impl.create(createRequest);
    }

    public com.solmevex.webservices.types.domain.ContractClasses getContractClasses(com.solmevex.webservices.services.contractclass.GetContractClassesRequest getContractClassesRequest) throws java.rmi.RemoteException, com.solmevex.webservices.faults.SystemFault, com.solmevex.webservices.faults.AuthorizationFault, com.solmevex.webservices.faults.AuthenticationFault
    {
        com.solmevex.webservices.types.domain.ContractClasses ret = impl.getContractClasses(getContractClassesRequest);
        return ret;
    }

}
