/*
 * Describes the single getUrl operation to Axis through static metadata and forwards each call to
 * an implementation object. A static initializer builds one OperationDesc with its request
 * parameter, return type, element name and four faults. It registers that descriptor both in a
 * name-keyed map of lists and in a flat collection, which the two static lookup methods return.
 * Each instance holds the port implementation, either a new SingleSignonServices_BindingImpl or
 * one passed in, and getUrl hands the request straight to it.
 */
package com.solmevex.webservices.services.singlesignon;

import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.axis.description.FaultDesc;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.wsdl.Skeleton;

public class SingleSignonServices_BindingSkeleton implements SingleSignonServices_PortType, Skeleton {
    private SingleSignonServices_PortType impl;
    /**
     * Maps an operation name to a list of OperationDescs, so several operations sharing one name
     * can each be held under it.
     */
    private static Map _myOperations = new Hashtable();
    private static Collection _myOperationsList = new ArrayList();

    /**
    * Returns List of OperationDesc objects with this name
    */
    public static List getOperationDescByName(String methodName) {
        // Returns null for a name that has no registered operation.
        return (List)_myOperations.get(methodName);
    }

    /**
    * Returns Collection of OperationDescs
    */
    public static Collection getOperationDescs() {
        // Returns the static collection itself rather than a copy, so a caller that changes it
        // changes what later callers see.
        return _myOperationsList;
    }

    static {
        OperationDesc _oper;
        FaultDesc _fault;
        ParameterDesc [] _params;
        _params = new ParameterDesc [] {
            new ParameterDesc(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/single-signon", "get-url-request"), org.apache.axis.description.ParameterDesc.IN, new javax.xml.namespace.QName("http://www.solmevex.com/contracts/services/single-signon", "get-url-request"), com.solmevex.webservices.services.singlesignon.GetUrlRequest.class, false, false), 
        };
        // The operation takes the one request parameter above, and its return element is
        // get-url-response in the empty namespace.
        _oper = new OperationDesc("getUrl", _params, new javax.xml.namespace.QName("", "get-url-response"));
        _oper.setReturnType(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/types/domain/single-signon", "url"));
        _oper.setElementQName(new javax.xml.namespace.QName("http://www.solmevex.com/contracts/", "getUrl"));
        _oper.setSoapAction("");
        _myOperationsList.add(_oper);
        // The list is created only on first use of the name, so a later registration under getUrl
        // appends to it instead of replacing it.
        if (_myOperations.get("getUrl") == null) {
            _myOperations.put("getUrl", new ArrayList());
        }
        ((List)_myOperations.get("getUrl")).add(_oper);
        // All four faults share the faultString element name and the XML Schema string type; they
        // differ only in name and class name.
        _fault = new FaultDesc();
        _fault.setName("InvalidSharedSecretCredentialFault");
        _fault.setQName(new javax.xml.namespace.QName("", "faultString"));
        _fault.setClassName("com.solmevex.webservices.services.singlesignon.InvalidSharedSecretCredentialFault");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        _oper.addFault(_fault);
        _fault = new FaultDesc();
        _fault.setName("AuthorizationFault");
        _fault.setQName(new javax.xml.namespace.QName("", "faultString"));
        _fault.setClassName("com.solmevex.webservices.faults.AuthorizationFault");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        _oper.addFault(_fault);
        _fault = new FaultDesc();
        _fault.setName("SystemFault");
        _fault.setQName(new javax.xml.namespace.QName("", "faultString"));
        _fault.setClassName("com.solmevex.webservices.faults.SystemFault");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        _oper.addFault(_fault);
        _fault = new FaultDesc();
        _fault.setName("AuthenticationFault");
        _fault.setQName(new javax.xml.namespace.QName("", "faultString"));
        _fault.setClassName("com.solmevex.webservices.faults.AuthenticationFault");
        _fault.setXmlType(new javax.xml.namespace.QName("http://www.w3.org/2001/XMLSchema", "string"));
        _oper.addFault(_fault);
    }

    public SingleSignonServices_BindingSkeleton() {
        // The no-argument form creates its own implementation, which resolves the user from the
        // session or the request before delegating.
        this.impl = new SingleSignonServices_BindingImpl();
    }

    public SingleSignonServices_BindingSkeleton(SingleSignonServices_PortType impl) {
        this.impl = impl;
    }
    public java.lang.String getUrl(GetUrlRequest getUrlRequest) throws RemoteException, InvalidSharedSecretCredentialFault, AuthorizationFault, SystemFault, AuthenticationFault
    {
        // Any fault or RemoteException from the implementation passes through unchanged.
        java.lang.String ret = impl.getUrl(getUrlRequest);
        return ret;
    }

}
