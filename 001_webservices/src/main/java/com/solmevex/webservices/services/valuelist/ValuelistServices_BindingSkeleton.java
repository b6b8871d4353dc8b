/*
 * Describes five SOAP operations of a value-list service to Apache Axis and forwards each incoming
 * call to a delegate. A static initializer runs once when the class loads and builds one
 * OperationDesc per operation. Each one records its request parameter, its response element, its
 * element QName and the fault classes it may raise, and is stored in both a flat collection and a
 * name-keyed map that the two static lookup methods expose. Instances hold a
 * ValuelistServices_PortType delegate chosen at construction, and every interface method passes
 * its request straight to that delegate and returns the result unchanged.
 */
package com.solmevex.webservices.services.valuelist;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.axis.description.FaultDesc;
import org.apache.axis.description.OperationDesc;
import org.apache.axis.description.ParameterDesc;
import org.apache.axis.wsdl.Skeleton;

/**
 * Implements the port interface it wraps, so it can stand wherever a ValuelistServices_PortType is
 * expected, and the Axis Skeleton interface, whose operation metadata comes from the static lookup
 * methods below.
 */
public class ValuelistServices_BindingSkeleton implements com.solmevex.webservices.services.valuelist.ValuelistServices_PortType, Skeleton {
	/**
	 * The delegate that does the work. A constructor sets it once and this class never reassigns
	 * it. It is not checked for null, so a null here makes every operation fail with a
	 * NullPointerException.
	 */
	private com.solmevex.webservices.services.valuelist.ValuelistServices_PortType impl;
	/**
	 * A name-keyed index of the same descriptors held in _myOperationsList, filled only by the
	 * static initializer.
	 */
	private static Map _myOperations = new Hashtable();
	/**
	 * Every OperationDesc in registration order: get, getTypes, addValues, updateProperties,
	 * updateValues.
	 */
	private static Collection _myOperationsList = new ArrayList();

	/** Returns List of OperationDesc objects with this name */
	public static List getOperationDescByName(java.lang.String methodName) {
		// Returns the shared list itself, or null for a name never registered, such as "delete". A
		// null name throws a NullPointerException because the backing Hashtable does not accept
		// null keys. Each of the five names maps to a one-element list here.
		return (List) _myOperations.get(methodName);
	}

	/** Returns Collection of OperationDescs */
	public static Collection getOperationDescs() {
		// Hands out the live static collection, not a copy, so anything a caller adds or removes
		// changes what every later caller sees.
		return _myOperationsList;
	}

	static {
		// These three locals are reused for each operation in turn. Each block assigns fresh
		// objects to them, so no descriptor shares a parameter array or FaultDesc with another.
		OperationDesc _oper;
		FaultDesc _fault;
		ParameterDesc[] _params;
		// One input parameter whose element name and XML type are both get-request in the
		// valuelist namespace, bound to GetRequest. The two false flags keep it in the SOAP body
		// rather than in a header.
		_params = new ParameterDesc[] {
				new ParameterDesc(
						new javax.xml.namespace.QName(
								"http://www.solmevex.com/contracts/services/valuelist",
								"get-request"), ParameterDesc.IN,
						new javax.xml.namespace.QName(
								"http://www.solmevex.com/contracts/services/valuelist",
								"get-request"),
						com.solmevex.webservices.services.valuelist.GetRequest.class,
						false, false) };
		// Names the operation after the Java method it must reach and gives the QName of the
		// response element.
		_oper = new OperationDesc(
				"get",
				_params,
				new javax.xml.namespace.QName(
						"http://www.solmevex.com/contracts/services/valuelist",
						"get-response"));
		// Declares the XML type of the return value, which here matches the response element QName
		// given above.
		_oper
.setReturnType(new javax.xml.namespace.QName(
				"http://www.solmevex.com/contracts/services/valuelist",
				"get-response"));
		// The element QName sits under the contracts namespace, separate from the valuelist
		// namespace used for the request and response.
		_oper
.setElementQName(new javax.xml.namespace.QName(
				"http://www.solmevex.com/contracts/", "get"));
		_oper.setSoapAction("");
		// Registering before the faults are attached is harmless. The list and map hold this same
		// object, so the faults added below are visible through both.
		_myOperationsList.add(_oper);
		// Creates the per-name list on first use, so a second operation with the same name would
		// be appended beside the first rather than replacing it.
		if (_myOperations.get("get") == null) {
			_myOperations.put("get", new ArrayList());
		}
		((List) _myOperations.get("get")).add(_oper);
		// Each fault is described by a name, the element QName faultString with no namespace, the
		// Java class to map it to, and xsd:string as its XML type. The four faults here match the
		// throws clause of get.
		_fault = new FaultDesc();
		_fault.setName("ObjectNotFoundFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault
.setClassName("com.solmevex.webservices.faults.ObjectNotFoundFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
		_fault = new FaultDesc();
		_fault.setName("AuthorizationFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault
.setClassName("com.solmevex.webservices.faults.AuthorizationFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
		_fault = new FaultDesc();
		_fault.setName("SystemFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault.setClassName("com.solmevex.webservices.faults.SystemFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
		_fault = new FaultDesc();
		_fault.setName("AuthenticationFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault
.setClassName("com.solmevex.webservices.faults.AuthenticationFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
		// getTypes follows the same pattern but registers only three faults, with no
		// ObjectNotFoundFault, matching its throws clause.
		_params = new ParameterDesc[] {
				new ParameterDesc(
						new javax.xml.namespace.QName(
								"http://www.solmevex.com/contracts/services/valuelist",
								"get-types-request"), ParameterDesc.IN,
						new javax.xml.namespace.QName(
								"http://www.solmevex.com/contracts/services/valuelist",
								"get-types-request"),
						com.solmevex.webservices.services.valuelist.GetTypesRequest.class,
						false, false) };
		_oper = new OperationDesc(
				"getTypes",
				_params,
				new javax.xml.namespace.QName("", "get-types-response"));
		_oper
.setReturnType(new javax.xml.namespace.QName(
				"http://www.solmevex.com/contracts/services/valuelist",
				"get-types-response"));
		_oper
.setElementQName(new javax.xml.namespace.QName(
				"http://www.solmevex.com/contracts/", "getTypes"));
		_oper.setSoapAction("");
		_myOperationsList.add(_oper);
		if (_myOperations.get("getTypes") == null) {
			_myOperations.put("getTypes", new ArrayList());
		}
		((List) _myOperations.get("getTypes")).add(_oper);
		_fault = new FaultDesc();
		_fault.setName("AuthorizationFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault
.setClassName("com.solmevex.webservices.faults.AuthorizationFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
		_fault = new FaultDesc();
		_fault.setName("SystemFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault.setClassName("com.solmevex.webservices.faults.SystemFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
		_fault = new FaultDesc();
		_fault.setName("AuthenticationFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault
.setClassName("com.solmevex.webservices.faults.AuthenticationFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
		// addValues carries the same four faults as get.
		_params = new ParameterDesc[] {
				new ParameterDesc(
						new javax.xml.namespace.QName(
								"http://www.solmevex.com/contracts/services/valuelist",
								"add-values-request"), ParameterDesc.IN,
						new javax.xml.namespace.QName(
								"http://www.solmevex.com/contracts/services/valuelist",
								"add-values-request"),
						com.solmevex.webservices.services.valuelist.AddValuesRequest.class,
						false, false) };
		_oper = new OperationDesc(
				"addValues",
				_params,
				new javax.xml.namespace.QName(
						"http://www.solmevex.com/contracts/services/valuelist",
						"add-values-response"));
		_oper
.setReturnType(new javax.xml.namespace.QName(
				"http://www.solmevex.com/contracts/services/valuelist",
				"add-values-response"));
		_oper
.setElementQName(new javax.xml.namespace.QName(
				"http://www.solmevex.com/contracts/", "addValues"));
		_oper.setSoapAction("");
		_myOperationsList.add(_oper);
		if (_myOperations.get("addValues") == null) {
			_myOperations.put("addValues", new ArrayList());
		}
		((List) _myOperations.get("addValues")).add(_oper);
		_fault = new FaultDesc();
		_fault.setName("ObjectNotFoundFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault
.setClassName("com.solmevex.webservices.faults.ObjectNotFoundFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
		_fault = new FaultDesc();
		_fault.setName("AuthorizationFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault
.setClassName("com.solmevex.webservices.faults.AuthorizationFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
		_fault = new FaultDesc();
		_fault.setName("SystemFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault.setClassName("com.solmevex.webservices.faults.SystemFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
		_fault = new FaultDesc();
		_fault.setName("AuthenticationFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault
.setClassName("com.solmevex.webservices.faults.AuthenticationFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
		_params = new ParameterDesc[] {
				new ParameterDesc(
						new javax.xml.namespace.QName(
								"http://www.solmevex.com/contracts/services/valuelist",
								"update-properties-request"),
						ParameterDesc.IN,
						new javax.xml.namespace.QName(
								"http://www.solmevex.com/contracts/services/valuelist",
								"update-properties-request"),
						com.solmevex.webservices.services.valuelist.UpdatePropertiesRequest.class,
						false, false) };
		// Passing null as the return QName and skipping setReturnType gives updateProperties no
		// return element, matching the void method below.
		_oper = new OperationDesc("updateProperties", _params, null);
		_oper
.setElementQName(new javax.xml.namespace.QName(
				"http://www.solmevex.com/contracts/", "updateProperties"));
		_oper.setSoapAction("");
		_myOperationsList.add(_oper);
		if (_myOperations.get("updateProperties") == null) {
			_myOperations.put("updateProperties", new ArrayList());
		}
		((List) _myOperations.get("updateProperties")).add(_oper);
		_fault = new FaultDesc();
		_fault.setName("ObjectNotFoundFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault
.setClassName("com.solmevex.webservices.faults.ObjectNotFoundFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
		_fault = new FaultDesc();
		// DataValidationFault appears only on updateProperties and updateValues, and each of these
		// registers five faults.
		_fault.setName("DataValidationFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault
.setClassName("com.solmevex.webservices.faults.DataValidationFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
		_fault = new FaultDesc();
		_fault.setName("AuthorizationFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault
.setClassName("com.solmevex.webservices.faults.AuthorizationFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
		_fault = new FaultDesc();
		_fault.setName("SystemFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault.setClassName("com.solmevex.webservices.faults.SystemFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
		_fault = new FaultDesc();
		_fault.setName("AuthenticationFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault
.setClassName("com.solmevex.webservices.faults.AuthenticationFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
		// updateValues takes UpdateValuesRequest and returns the update-values-response element.
		// Its fault set is the same as that of updateProperties.
		_params = new ParameterDesc[] {
				new ParameterDesc(
						new javax.xml.namespace.QName(
								"http://www.solmevex.com/contracts/services/valuelist",
								"update-values-request"), ParameterDesc.IN,
						new javax.xml.namespace.QName(
								"http://www.solmevex.com/contracts/services/valuelist",
								"update-values-request"),
						com.solmevex.webservices.services.valuelist.UpdateValuesRequest.class,
						false, false) };
		_oper = new OperationDesc(
				"updateValues",
				_params,
				new javax.xml.namespace.QName(
						"http://www.solmevex.com/contracts/services/valuelist",
						"update-values-response"));
		_oper
.setReturnType(new javax.xml.namespace.QName(
				"http://www.solmevex.com/contracts/services/valuelist",
				"update-values-response"));
		_oper
.setElementQName(new javax.xml.namespace.QName(
				"http://www.solmevex.com/contracts/", "updateValues"));
		_oper.setSoapAction("");
		_myOperationsList.add(_oper);
		if (_myOperations.get("updateValues") == null) {
			_myOperations.put("updateValues", new ArrayList());
		}
		((List) _myOperations.get("updateValues")).add(_oper);
		_fault = new FaultDesc();
		_fault.setName("ObjectNotFoundFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault
.setClassName("com.solmevex.webservices.faults.ObjectNotFoundFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
		_fault = new FaultDesc();
		_fault.setName("DataValidationFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault
.setClassName("com.solmevex.webservices.faults.DataValidationFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
		_fault = new FaultDesc();
		_fault.setName("AuthorizationFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault
.setClassName("com.solmevex.webservices.faults.AuthorizationFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
		_fault = new FaultDesc();
		_fault.setName("SystemFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault.setClassName("com.solmevex.webservices.faults.SystemFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
		_fault = new FaultDesc();
		_fault.setName("AuthenticationFault");
		_fault.setQName(new javax.xml.namespace.QName("", "faultString"));
		_fault
.setClassName("com.solmevex.webservices.faults.AuthenticationFault");
		_fault
.setXmlType(new javax.xml.namespace.QName(
				"http://www.w3.org/2001/XMLSchema", "string"));
		_oper.addFault(_fault);
	}

	/**
	 * Used when no delegate is supplied. It builds a ValuelistServices_BindingImpl, so each
	 * skeleton made this way gets its own delegate instance.
	 */
	public ValuelistServices_BindingSkeleton() {
		this.impl = new com.solmevex.webservices.services.valuelist.ValuelistServices_BindingImpl();
	}

	/**
	 * Lets a caller supply any port implementation, for example a test double. The argument is
	 * stored as given.
	 */
	public ValuelistServices_BindingSkeleton(
			com.solmevex.webservices.services.valuelist.ValuelistServices_PortType impl) {
		this.impl = impl;
	}

	/**
	 * Forwards the request unchanged and returns whatever the delegate returns, including null.
	 * Any declared fault or RemoteException from the delegate propagates without being caught or
	 * wrapped.
	 */
	public com.solmevex.webservices.services.valuelist.GetResponse get(
			com.solmevex.webservices.services.valuelist.GetRequest getRequest)
			throws java.rmi.RemoteException,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.AuthenticationFault {
		com.solmevex.webservices.services.valuelist.GetResponse ret = impl
.get(getRequest);
		return ret;
	}

	/**
	 * A pass-through like get. If a throws clause here changes, the FaultDesc entries registered
	 * for that operation in the static initializer need the same change, since both list the
	 * faults of the operation.
	 */
	public com.solmevex.webservices.services.valuelist.GetTypesResponse getTypes(
			com.solmevex.webservices.services.valuelist.GetTypesRequest getTypesRequest)
			throws java.rmi.RemoteException,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.AuthenticationFault {
		com.solmevex.webservices.services.valuelist.GetTypesResponse ret = impl
.getTypes(getTypesRequest);
		return ret;
	}

	/**
	 * Passes the request to the delegate's addValues and returns the response object as the
	 * delegate built it.
	 */
	public com.solmevex.webservices.services.valuelist.AddValuesResponse addValues(
			com.solmevex.webservices.services.valuelist.AddValuesRequest addValuesRequest)
			throws java.rmi.RemoteException,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.AuthenticationFault {
		com.solmevex.webservices.services.valuelist.AddValuesResponse ret = impl
.addValues(addValuesRequest);
		return ret;
	}

	/**
	 * Returns nothing, so the call succeeds simply when the delegate returns without a fault.
	 */
	public void updateProperties(
			com.solmevex.webservices.services.valuelist.UpdatePropertiesRequest updatePropertiesRequest)
			throws java.rmi.RemoteException,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.DataValidationFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.AuthenticationFault {
		impl.updateProperties(updatePropertiesRequest);
	}

	/**
	 * A pass-through for updateValues, which shares the largest fault set of the five operations
	 * with updateProperties.
	 */
	public com.solmevex.webservices.services.valuelist.UpdateValuesResponse updateValues(
			com.solmevex.webservices.services.valuelist.UpdateValuesRequest updateValuesRequest)
			throws java.rmi.RemoteException,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.DataValidationFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.AuthenticationFault {
		com.solmevex.webservices.services.valuelist.UpdateValuesResponse ret = impl
.updateValues(updateValuesRequest);
		return ret;
	}

}
