/*
 * Exercises the contract web service over JAX-RPC. One test builds a service object from the WSDL
 * location that the service locator reports. Every other test gets a fresh
 * ContractServices_BindingStub from a new ContractServices_ServiceLocator, sets a call timeout and
 * invokes one remote operation with a request made by its no-argument constructor. A failed
 * lookup, or any fault the operation declares, becomes a JUnit AssertionFailedError naming the
 * exception type; anything else escapes through the throws clause. The class holds no fields, so
 * the tests share no state and each only needs the locator's endpoint to be reachable.
 */
package com.solmevex.webservices.services.contract;

/**
 * Extends the JUnit 3 TestCase, so the runner finds every public void method whose name starts
 * with "test" and runs each one on its own instance. The numbers in the method names keep the
 * names distinct but do not fix the order in which the tests run.
 */
public class ContractServices_ServiceTestCase extends junit.framework.TestCase {
	/**
	 * JUnit 3 passes in the name of a test method; TestCase uses it to decide which single method
	 * this instance runs, so the name must match a method of this class.
	 */
	public ContractServices_ServiceTestCase(java.lang.String name) {
		super(name);
	}

    // ContractServices WSDL Test case
	public void testContractServicesWSDL() throws Exception {
		// ServiceFactory.newInstance selects the JAX-RPC implementation available at runtime and
		// throws ServiceException if it cannot create one; that exception leaves through the
		// throws clause and is reported as a test error.
		javax.xml.rpc.ServiceFactory serviceFactory =
		    javax.xml.rpc.ServiceFactory.newInstance();
		// The address comes from a throwaway locator, and appending the ?WSDL query asks the
		// endpoint for its service description, so an address A becomes A?WSDL. An address that is
		// not a valid URL raises MalformedURLException here, which also ends the test as an error.
		java.net.URL url =
			new java.net.URL(
				(new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator()).getContractServicesAddress()
                 + "?WSDL");
		// A second, separate locator supplies the qualified service name, which tells the factory
		// which service element to build from the document at the URL.
		javax.xml.rpc.Service service =
			serviceFactory.createService(
				url,
				new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator()
					.getServiceName());
		// This plain assertTrue gives no message on failure, unlike the assertNotNull checks in
		// the operation tests.
		assertTrue(service != null);
	}

    /**
     * Invokes bulkLoadContract and passes when it returns normally. Besides AuthorizationFault,
     * SystemFault and AuthenticationFault, which every operation test maps, it maps
     * DataValidationFault and CreateFault, the same set used for createFiledContract,
     * createFiledAmendmentContract, createQuote and createAmendment.
     */
    public void test1ContractServicesBulkLoadContract() throws Exception {
		// Declared without an initializer. The later reads compile because the catch block always
		// throws, so binding is definitely assigned once control passes the try.
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			// getContractServices returns the service's port type. The cast gives a stub-typed
			// reference, and setTimeout below is called on that type. If the locator returned any
			// other implementation, the cast would throw ClassCastException, which JUnit reports
			// as an error rather than a failure.
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			// The linked cause is printed to standard error first because the AssertionFailedError
			// message carries only the ServiceException's toString, so the underlying stack trace
			// would otherwise be lost.
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			// Rethrowing as AssertionFailedError makes JUnit record a failed lookup as a failure
			// of this test rather than an unexpected error.
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		// Guards against a locator that returns null without throwing. Without it, the setTimeout
		// call would end the test with a NullPointerException instead of this message.
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// The result type of this operation is CreateBulkResponse; no assertion is made on it,
			// so the pass condition is that the call returns.
			com.solmevex.webservices.services.contract.CreateBulkResponse value = null;
			// BulkLoadContractRequest is built by its no-argument constructor and this test sets
			// nothing on it, so the server receives whatever defaults that class gives.
			value = binding.bulkLoadContract(new com.solmevex.webservices.services.contract.BulkLoadContractRequest());
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e1) {
			// Each declared fault gets its own catch so the failure message names its type. The
			// message holds only the fault's toString; the fault is not attached as a cause, so
			// its stack trace does not reach the report.
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			// SystemFault is mapped to a failure like the others, so a server-side error shows up
			// as a failed assertion rather than a JUnit error.
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.CreateFault e5) {
			// Java requires a subclass to be caught before its superclass, so any reordering of
			// these clauses must keep that rule or the class will not compile.
			throw new junit.framework.AssertionFailedError("CreateFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes createFiledContract with a CreateFiledContractRequest and passes on a normal return.
     * It maps the same five faults as the bulk load test.
     */
    public void test2ContractServicesCreateFiledContract() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			// A new locator is created per test, so the stub and its timeout setting belong to
			// this test alone.
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// This operation returns a plain String rather than a response object.
			java.lang.String value = null;
			// The request is constructed with no fields set by this test.
			value = binding.createFiledContract(new com.solmevex.webservices.services.contract.CreateFiledContractRequest());
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e1) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.CreateFault e5) {
			// CreateFault is caught last here, matching the bulk load test; the message text is
			// the only thing that tells the two apart in a report.
			throw new junit.framework.AssertionFailedError("CreateFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes createFiledAmendmentContract with a CreateFiledAmendmentContractRequest and passes
     * on a normal return. It maps DataValidationFault, CreateFault and the three shared faults.
     */
    public void test3ContractServicesCreateFiledAmendmentContract() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// Like createFiledContract, the result comes back as a String.
			java.lang.String value = null;
			// The amendment request has its own request type, separate from CreateAmendmentRequest
			// used by the createAmendment test.
			value = binding.createFiledAmendmentContract(new com.solmevex.webservices.services.contract.CreateFiledAmendmentContractRequest());
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e1) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.CreateFault e5) {
			throw new junit.framework.AssertionFailedError("CreateFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes createAuthoredContract and maps six faults. AuthoredContractCreationFault comes from
     * the contract package rather than the shared faults package, and it is caught between
     * SystemFault and AuthenticationFault.
     */
    public void test4ContractServicesCreateAuthoredContract() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// Authored creation returns a CreateAuthResponse, the same type the SSO variant
			// returns.
			com.solmevex.webservices.services.contract.CreateAuthResponse value = null;
			// CreateAuthoredContractRequest is distinct from CreateAuthoredContractSsoRequest,
			// which the SSO test sends.
			value = binding.createAuthoredContract(new com.solmevex.webservices.services.contract.CreateAuthoredContractRequest());
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e1) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.services.contract.AuthoredContractCreationFault e4) {
			// This catch is the one clause that distinguishes the authored-create fault set from
			// the other create operations.
			throw new junit.framework.AssertionFailedError("AuthoredContractCreationFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e5);
		}
		catch (com.solmevex.webservices.faults.CreateFault e6) {
			throw new junit.framework.AssertionFailedError("CreateFault Exception caught: " + e6);
		}
	}

    /**
     * Invokes createQuote with a CreateQuoteRequest and passes on a normal return. Its five mapped
     * faults are the same as those of the filed create operations.
     */
    public void test5ContractServicesCreateQuote() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// The quote call returns a String, like the filed create calls.
			java.lang.String value = null;
			value = binding.createQuote(new com.solmevex.webservices.services.contract.CreateQuoteRequest());
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e1) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.CreateFault e5) {
			// A CreateFault from the quote call is reported under its own type name, the same as
			// for the other create operations.
			throw new junit.framework.AssertionFailedError("CreateFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes createAmendment with a CreateAmendmentRequest and maps DataValidationFault,
     * CreateFault and the three shared faults.
     */
    public void test6ContractServicesCreateAmendment() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// The amendment result is a String.
			java.lang.String value = null;
			// This request type differs from the one used by createFiledAmendmentContract.
			value = binding.createAmendment(new com.solmevex.webservices.services.contract.CreateAmendmentRequest());
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e1) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.CreateFault e5) {
			throw new junit.framework.AssertionFailedError("CreateFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes search with a SearchRequest. It maps DataValidationFault plus the three shared
     * faults and, unlike most lookups, no ObjectNotFoundFault.
     */
    public void test7ContractServicesSearch() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// The search result is a SearchResponse.
			com.solmevex.webservices.services.contract.SearchResponse value = null;
			// A default SearchRequest carries only what its constructor sets, since no search
			// criteria are filled in here.
			value = binding.search(new com.solmevex.webservices.services.contract.SearchRequest());
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e1) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
	}

    /**
     * Invokes get and maps ObjectNotFoundFault plus the three shared faults. This four-fault set
     * recurs for most of the read operations below.
     */
    public void test8ContractServicesGet() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// The result of get is a GetResponse.
			com.solmevex.webservices.services.contract.GetResponse value = null;
			// GetRequest is also the request type for getProperties, getContractApprovalActivity
			// and getLines, so changing its fields affects all four of those tests.
			value = binding.get(new com.solmevex.webservices.services.contract.GetRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			// ObjectNotFoundFault is listed first for read operations and reported as a failure
			// like every other mapped fault.
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
	}

    /**
     * Invokes getProperties with the shared GetRequest type and maps ObjectNotFoundFault plus the
     * three shared faults.
     */
    public void test9ContractServicesGetProperties() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// The properties come back as a GetPropertiesResponse, a different type from the one
			// get returns for the same request type.
			com.solmevex.webservices.services.contract.GetPropertiesResponse value = null;
			value = binding.getProperties(new com.solmevex.webservices.services.contract.GetRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
	}

    /**
     * Invokes getContractApprovalActivity with a GetRequest and maps ObjectNotFoundFault plus the
     * three shared faults.
     */
    public void test10ContractServicesGetContractApprovalActivity() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// The result is a GetContractApprovalActivityResponse.
			com.solmevex.webservices.services.contract.GetContractApprovalActivityResponse value = null;
			value = binding.getContractApprovalActivity(new com.solmevex.webservices.services.contract.GetRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
	}

    /**
     * Invokes updateProperties and maps seven faults, the most of any test here. They include
     * ContractLockFault, and InvalidDateRangeFault, which comes from the contract package and is
     * caught last.
     */
    public void test11ContractServicesUpdateProperties() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// updateProperties returns nothing, so the only outcome checked is whether it throws.
			binding.updateProperties(new com.solmevex.webservices.services.contract.UpdatePropertiesRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e2) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e3) {
			// ContractLockFault appears only for operations that change a contract; the read
			// operations never map it.
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.SystemFault e5) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e5);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e6) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e6);
		}
		catch (com.solmevex.webservices.services.contract.InvalidDateRangeFault e7) {
			// InvalidDateRangeFault is caught only in this test.
			throw new junit.framework.AssertionFailedError("InvalidDateRangeFault Exception caught: " + e7);
		}
	}

    /**
     * Invokes updateSubstatus with an UpdateSubstatusRequest and maps ObjectNotFoundFault,
     * ContractLockFault and the three shared faults; no DataValidationFault is declared for it.
     */
    public void test12ContractServicesUpdateSubstatus() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void call: the test passes when it returns and fails on any mapped fault.
			binding.updateSubstatus(new com.solmevex.webservices.services.contract.UpdateSubstatusRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e2) {
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e3) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.SystemFault e4) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes setInternalParty and maps ObjectNotFoundFault, DataValidationFault and the three
     * shared faults. Unlike setExternalParty, it does not map ContractLockFault.
     */
    public void test13ContractServicesSetInternalParty() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// The call returns nothing, and SetInternalPartyRequest is sent with no fields set
			// here.
			binding.setInternalParty(new com.solmevex.webservices.services.contract.SetInternalPartyRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e2) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e3) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.SystemFault e4) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes setExternalParty and maps six faults: ObjectNotFoundFault, DataValidationFault,
     * ContractLockFault and the three shared faults.
     */
    public void test14ContractServicesSetExternalParty() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void call with a default SetExternalPartyRequest.
			binding.setExternalParty(new com.solmevex.webservices.services.contract.SetExternalPartyRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e2) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e3) {
			// The lock fault is the difference from the internal-party fault set.
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.SystemFault e5) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e5);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e6) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e6);
		}
	}

    /**
     * Invokes addAddress and maps the same six faults as setExternalParty.
     */
    public void test15ContractServicesAddAddress() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// AddAddressRequest is constructed with defaults, and the call returns nothing.
			binding.addAddress(new com.solmevex.webservices.services.contract.AddAddressRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e2) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e3) {
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.SystemFault e5) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e5);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e6) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e6);
		}
	}

    /**
     * Invokes removeAddress and maps ObjectNotFoundFault, ContractLockFault and the three shared
     * faults. Unlike addAddress, it does not map DataValidationFault.
     */
    public void test16ContractServicesRemoveAddress() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void removal with a default RemoveAddressRequest.
			binding.removeAddress(new com.solmevex.webservices.services.contract.RemoveAddressRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e2) {
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e3) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.SystemFault e4) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes addAttachment and maps ObjectNotFoundFault, ContractLockFault and the three shared
     * faults.
     */
    public void test17ContractServicesAddAttachment() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// AddAttachmentRequest is constructed with defaults, and the call returns nothing.
			binding.addAttachment(new com.solmevex.webservices.services.contract.AddAttachmentRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e2) {
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e3) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.SystemFault e4) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes getAttachment with a GetAttachmentRequest and maps ObjectNotFoundFault plus the
     * three shared faults.
     */
    public void test18ContractServicesGetAttachment() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// The attachment comes back as a GetAttachmentResponse.
			com.solmevex.webservices.services.contract.GetAttachmentResponse value = null;
			value = binding.getAttachment(new com.solmevex.webservices.services.contract.GetAttachmentRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
	}

    /**
     * Invokes removeAttachment and maps ObjectNotFoundFault, ContractLockFault and the three
     * shared faults.
     */
    public void test19ContractServicesRemoveAttachment() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void call with a default RemoveAttachmentRequest.
			binding.removeAttachment(new com.solmevex.webservices.services.contract.RemoveAttachmentRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e2) {
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e3) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.SystemFault e4) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes updateAttachment and maps the same five faults as removeAttachment.
     */
    public void test20ContractServicesUpdateAttachment() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// UpdateAttachmentRequest is constructed with defaults, and the call returns nothing.
			binding.updateAttachment(new com.solmevex.webservices.services.contract.UpdateAttachmentRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e2) {
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e3) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.SystemFault e4) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes addComment and maps ObjectNotFoundFault, ContractLockFault and the three shared
     * faults.
     */
    public void test21ContractServicesAddComment() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void call with a default AddCommentRequest.
			binding.addComment(new com.solmevex.webservices.services.contract.AddCommentRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e2) {
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e3) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.SystemFault e4) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes getComment with a GetCommentRequest and maps ObjectNotFoundFault plus the three
     * shared faults.
     */
    public void test22ContractServicesGetComment() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// The comment comes back as a GetCommentResponse.
			com.solmevex.webservices.services.contract.GetCommentResponse value = null;
			value = binding.getComment(new com.solmevex.webservices.services.contract.GetCommentRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
	}

    /**
     * Invokes addTerm and maps seven faults. DuplicateNameFault is caught only here, between
     * ObjectNotFoundFault and DataValidationFault.
     */
    public void test23ContractServicesAddTerm() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void call with a default AddTermRequest.
			binding.addTerm(new com.solmevex.webservices.services.contract.AddTermRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.DuplicateNameFault e2) {
			// A DuplicateNameFault is reported under its own name, so a name clash on the server
			// is told apart from a validation failure.
			throw new junit.framework.AssertionFailedError("DuplicateNameFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e3) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e4) {
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e5);
		}
		catch (com.solmevex.webservices.faults.SystemFault e6) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e6);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e7) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e7);
		}
	}

    /**
     * Invokes removeTerm and maps ObjectNotFoundFault, ContractLockFault, the three shared faults
     * and IllegalOperationFault, which no other test here maps.
     */
    public void test24ContractServicesRemoveTerm() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void call with a default RemoveTermRequest.
			binding.removeTerm(new com.solmevex.webservices.services.contract.RemoveTermRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e2) {
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e3) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.SystemFault e4) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e5);
		}
		catch (com.solmevex.webservices.faults.IllegalOperationFault e6) {
			// IllegalOperationFault is caught after the shared faults; as with every clause, the
			// ordering rule for subclasses applies if it is moved.
			throw new junit.framework.AssertionFailedError("IllegalOperationFault Exception caught: " + e6);
		}
	}

    /**
     * Invokes updateTerm and maps ObjectNotFoundFault, DataValidationFault, ContractLockFault and
     * the three shared faults.
     */
    public void test25ContractServicesUpdateTerm() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void call with a default UpdateTermRequest.
			binding.updateTerm(new com.solmevex.webservices.services.contract.UpdateTermRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e2) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e3) {
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.SystemFault e5) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e5);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e6) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e6);
		}
	}

    /**
     * Invokes updateTerms, the plural form with its own UpdateTermsRequest type. It maps the same
     * six faults as updateTerm.
     */
    public void test26ContractServicesUpdateTerms() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void call; its request type is distinct from the single-term update.
			binding.updateTerms(new com.solmevex.webservices.services.contract.UpdateTermsRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e2) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e3) {
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.SystemFault e5) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e5);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e6) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e6);
		}
	}

    /**
     * Invokes getTerm with a GetTermRequest and maps ObjectNotFoundFault plus the three shared
     * faults.
     */
    public void test27ContractServicesGetTerm() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// The term comes back as a GetTermResponse.
			com.solmevex.webservices.services.contract.GetTermResponse value = null;
			value = binding.getTerm(new com.solmevex.webservices.services.contract.GetTermRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
	}

    /**
     * Invokes updateCustomProperty and maps ObjectNotFoundFault, ContractLockFault and the three
     * shared faults. No DataValidationFault is declared for it.
     */
    public void test28ContractServicesUpdateCustomProperty() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void call with a default UpdateCustomPropertyRequest.
			binding.updateCustomProperty(new com.solmevex.webservices.services.contract.UpdateCustomPropertyRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e2) {
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e3) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.SystemFault e4) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes executeQuoteContract and maps ObjectNotFoundFault plus the three shared faults.
     * ContractLockFault is not mapped for this operation or for the two filed execute operations
     * that follow.
     */
    public void test29ContractServicesExecuteQuoteContract() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void call with a default ExecuteQuoteContractRequest.
			binding.executeQuoteContract(new com.solmevex.webservices.services.contract.ExecuteQuoteContractRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
	}

    /**
     * Invokes executeFiledContract with the same four-fault mapping as executeQuoteContract.
     */
    public void test30ContractServicesExecuteFiledContract() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// ExecuteFiledContractRequest is constructed with defaults, and the call returns
			// nothing.
			binding.executeFiledContract(new com.solmevex.webservices.services.contract.ExecuteFiledContractRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
	}

    /**
     * Invokes executeFiledAmendmentContract and maps ObjectNotFoundFault plus the three shared
     * faults.
     */
    public void test31ContractServicesExecuteFiledAmendmentContract() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void call with a default ExecuteFiledAmendmentContractRequest.
			binding.executeFiledAmendmentContract(new com.solmevex.webservices.services.contract.ExecuteFiledAmendmentContractRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
	}

    /**
     * Invokes executeAmendmentContract with the four-fault mapping. This differs from
     * executeContract, which also maps DataValidationFault and ContractLockFault.
     */
    public void test32ContractServicesExecuteAmendmentContract() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void call with a default ExecuteAmendmentContractRequest.
			binding.executeAmendmentContract(new com.solmevex.webservices.services.contract.ExecuteAmendmentContractRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
	}

    /**
     * Invokes getLines with the shared GetRequest type and maps ObjectNotFoundFault plus the three
     * shared faults.
     */
    public void test33ContractServicesGetLines() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// The lines come back as a GetLinesResponse.
			com.solmevex.webservices.services.contract.GetLinesResponse value = null;
			value = binding.getLines(new com.solmevex.webservices.services.contract.GetRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
	}

    /**
     * Invokes withdrawContract and maps ObjectNotFoundFault, ContractLockFault and the three
     * shared faults.
     */
    public void test34ContractServicesWithdrawContract() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void call with a default WithdrawContractRequest.
			binding.withdrawContract(new com.solmevex.webservices.services.contract.WithdrawContractRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e2) {
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e3) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.SystemFault e4) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes getRelationships with its own GetRelationshipsRequest rather than the shared
     * GetRequest, and maps ObjectNotFoundFault plus the three shared faults.
     */
    public void test35ContractServicesGetRelationships() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// The result is a GetRelationshipsResponse.
			com.solmevex.webservices.services.contract.GetRelationshipsResponse value = null;
			value = binding.getRelationships(new com.solmevex.webservices.services.contract.GetRelationshipsRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
	}

    /**
     * Invokes createAuthoredContractWithSSO. It maps the same six faults, in the same order, as
     * createAuthoredContract, including AuthoredContractCreationFault from the contract package.
     */
    public void test36ContractServicesCreateAuthoredContractWithSSO() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// It returns the same CreateAuthResponse type as the non-SSO authored create.
			com.solmevex.webservices.services.contract.CreateAuthResponse value = null;
			// Only the request type, CreateAuthoredContractSsoRequest, separates this call from
			// createAuthoredContract in what the test sends.
			value = binding.createAuthoredContractWithSSO(new com.solmevex.webservices.services.contract.CreateAuthoredContractSsoRequest());
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e1) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.services.contract.AuthoredContractCreationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthoredContractCreationFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e5);
		}
		catch (com.solmevex.webservices.faults.CreateFault e6) {
			throw new junit.framework.AssertionFailedError("CreateFault Exception caught: " + e6);
		}
	}

    /**
     * Invokes readUserPermissions with a ReadUserPermissionsRequest and maps ObjectNotFoundFault
     * plus the three shared faults.
     */
    public void test37ContractServicesReadUserPermissions() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// The result is a ReadUserPermissionsResponse.
			com.solmevex.webservices.services.contract.ReadUserPermissionsResponse value = null;
			value = binding.readUserPermissions(new com.solmevex.webservices.services.contract.ReadUserPermissionsRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
	}

    /**
     * Invokes readPermissionUsers, the counterpart that reads by permission rather than by user,
     * with the same four-fault mapping.
     */
    public void test38ContractServicesReadPermissionUsers() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// The result is a ReadPermissionUsersResponse.
			com.solmevex.webservices.services.contract.ReadPermissionUsersResponse value = null;
			value = binding.readPermissionUsers(new com.solmevex.webservices.services.contract.ReadPermissionUsersRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
	}

    /**
     * Invokes addUserPermissions and maps ObjectNotFoundFault, DataValidationFault and the three
     * shared faults. Like the other permission changes, it does not map ContractLockFault.
     */
    public void test39ContractServicesAddUserPermissions() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void call with a default AddUserPermissionsRequest.
			binding.addUserPermissions(new com.solmevex.webservices.services.contract.AddUserPermissionsRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e2) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e3) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.SystemFault e4) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes addPermissionUsers with the same five-fault mapping as addUserPermissions.
     */
    public void test40ContractServicesAddPermissionUsers() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// AddPermissionUsersRequest is constructed with defaults, and the call returns
			// nothing.
			binding.addPermissionUsers(new com.solmevex.webservices.services.contract.AddPermissionUsersRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e2) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e3) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.SystemFault e4) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes removeUserPermissions and maps ObjectNotFoundFault, DataValidationFault and the
     * three shared faults.
     */
    public void test41ContractServicesRemoveUserPermissions() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void call with a default RemoveUserPermissionsRequest.
			binding.removeUserPermissions(new com.solmevex.webservices.services.contract.RemoveUserPermissionsRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e2) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e3) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.SystemFault e4) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes removePermissionUsers with the same five-fault mapping as the other permission
     * changes.
     */
    public void test42ContractServicesRemovePermissionUsers() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// RemovePermissionUsersRequest is constructed with defaults, and the call returns
			// nothing.
			binding.removePermissionUsers(new com.solmevex.webservices.services.contract.RemovePermissionUsersRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e2) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e3) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.SystemFault e4) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes getLanguage and maps ObjectNotFoundFault, DataValidationFault and the three shared
     * faults. DataValidationFault is one of the few validation faults mapped for a read operation.
     */
    public void test43ContractServicesGetLanguage() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// The result is a GetLanguageResponse, requested with a default GetLanguageRequest.
			com.solmevex.webservices.services.contract.GetLanguageResponse value = null;
			value = binding.getLanguage(new com.solmevex.webservices.services.contract.GetLanguageRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e2) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e3) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.SystemFault e4) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes searchAttachments and maps ObjectNotFoundFault plus the three shared faults. The
     * contract search maps DataValidationFault instead.
     */
    public void test44ContractServicesSearchAttachments() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// The result is a SearchAttachmentsResponse, requested with a default
			// SearchAttachmentsRequest.
			com.solmevex.webservices.services.contract.SearchAttachmentsResponse value = null;
			value = binding.searchAttachments(new com.solmevex.webservices.services.contract.SearchAttachmentsRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
	}

    /**
     * Invokes executeContract and maps ObjectNotFoundFault, DataValidationFault, ContractLockFault
     * and the three shared faults, a wider set than the quote, filed and amendment execute
     * operations.
     */
    public void test45ContractServicesExecuteContract() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void call with a default ExecuteContractRequest.
			binding.executeContract(new com.solmevex.webservices.services.contract.ExecuteContractRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e2) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e3) {
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.SystemFault e5) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e5);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e6) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e6);
		}
	}

    /**
     * Invokes addAttachmentToLanguage and maps ObjectNotFoundFault, ContractLockFault, the three
     * shared faults and CreateFault. It is the only non-create operation here that maps
     * CreateFault.
     */
    public void test46ContractServicesAddAttachmentToLanguage() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void call with a default AddAttachmentToLanguageRequest.
			binding.addAttachmentToLanguage(new com.solmevex.webservices.services.contract.AddAttachmentToLanguageRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e2) {
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e3) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.SystemFault e4) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e5);
		}
		catch (com.solmevex.webservices.faults.CreateFault e6) {
			throw new junit.framework.AssertionFailedError("CreateFault Exception caught: " + e6);
		}
	}

    /**
     * Invokes getAttachmentFromLanguage and maps ObjectNotFoundFault, DataValidationFault and the
     * three shared faults.
     */
    public void test47ContractServicesGetAttachmentFromLanguage() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// The result is a GetAttachmentFromLanguageResponse, a different type from the one
			// plain getAttachment returns.
			com.solmevex.webservices.services.contract.GetAttachmentFromLanguageResponse value = null;
			value = binding.getAttachmentFromLanguage(new com.solmevex.webservices.services.contract.GetAttachmentFromLanguageRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e2) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e3) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.SystemFault e4) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes deleteContracts and maps ObjectNotFoundFault plus the three shared faults. Unlike
     * the single-contract changes, it does not map ContractLockFault.
     */
    public void test48ContractServicesDeleteContracts() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// Deletion returns a DeleteContractsResponse rather than nothing.
			com.solmevex.webservices.services.contract.DeleteContractsResponse value = null;
			// DeleteContractsRequest is constructed with defaults, so this test names no contract
			// of its own.
			value = binding.deleteContracts(new com.solmevex.webservices.services.contract.DeleteContractsRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e2) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.SystemFault e3) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e4);
		}
	}

    /**
     * Invokes updatePrimaryContact and maps ObjectNotFoundFault, DataValidationFault,
     * ContractLockFault and the three shared faults.
     */
    public void test49ContractServicesUpdatePrimaryContact() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void call with a default UpdatePrimaryContactRequest.
			binding.updatePrimaryContact(new com.solmevex.webservices.services.contract.UpdatePrimaryContactRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e2) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e3) {
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.SystemFault e5) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e5);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e6) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e6);
		}
	}

    /**
     * Invokes setContractsRelationship with the same six-fault mapping as updatePrimaryContact.
     */
    public void test50ContractServicesSetContractsRelationship() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void call with a default SetContractsRelationshipRequest.
			binding.setContractsRelationship(new com.solmevex.webservices.services.contract.SetContractsRelationshipRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e2) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e3) {
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.SystemFault e5) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e5);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e6) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e6);
		}
	}

    /**
     * Invokes removeParties with the six-fault mapping that includes DataValidationFault and
     * ContractLockFault.
     */
    public void test51ContractServicesRemoveParties() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// Unlike removeAddress and the other removals, this call returns a response, a
			// RemovePartiesResponse.
			com.solmevex.webservices.services.contract.RemovePartiesResponse value = null;
			value = binding.removeParties(new com.solmevex.webservices.services.contract.RemovePartiesRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e2) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e3) {
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.SystemFault e5) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e5);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e6) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e6);
		}
	}

    /**
     * Invokes deleteAllLines and maps ObjectNotFoundFault, ContractLockFault and the three shared
     * faults, with no DataValidationFault.
     */
    public void test52ContractServicesDeleteAllLines() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// A void call with a default DeleteAllLinesRequest.
			binding.deleteAllLines(new com.solmevex.webservices.services.contract.DeleteAllLinesRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e2) {
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e3) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.SystemFault e4) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e5) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e5);
		}
	}

    /**
     * Invokes addLines and maps ObjectNotFoundFault, DataValidationFault, ContractLockFault and
     * the three shared faults.
     */
    public void test53ContractServicesAddLines() throws Exception {
		com.solmevex.webservices.services.contract.ContractServices_BindingStub binding;
		try {
			binding = (com.solmevex.webservices.services.contract.ContractServices_BindingStub)
			new com.solmevex.webservices.services.contract.ContractServices_ServiceLocator().getContractServices();
		}
		catch (javax.xml.rpc.ServiceException jre) {
			if(jre.getLinkedCause()!=null)
				jre.getLinkedCause().printStackTrace();
			throw new junit.framework.AssertionFailedError("JAX-RPC ServiceException caught: " + jre);
		}
		assertNotNull("binding is null", binding);

		// Time out after a minute
		binding.setTimeout(60000);

		// Test operation
		try {
			// addLines returns an AddLinesResponse, while the opposite deleteAllLines call returns
			// nothing.
			com.solmevex.webservices.services.contract.AddLinesResponse value = null;
			// AddLinesRequest is constructed with defaults, so the lines sent are whatever that
			// constructor provides.
			value = binding.addLines(new com.solmevex.webservices.services.contract.AddLinesRequest());
		}
		catch (com.solmevex.webservices.faults.ObjectNotFoundFault e1) {
			throw new junit.framework.AssertionFailedError("ObjectNotFoundFault Exception caught: " + e1);
		}
		catch (com.solmevex.webservices.faults.DataValidationFault e2) {
			throw new junit.framework.AssertionFailedError("DataValidationFault Exception caught: " + e2);
		}
		catch (com.solmevex.webservices.faults.ContractLockFault e3) {
			throw new junit.framework.AssertionFailedError("ContractLockFault Exception caught: " + e3);
		}
		catch (com.solmevex.webservices.faults.AuthorizationFault e4) {
			throw new junit.framework.AssertionFailedError("AuthorizationFault Exception caught: " + e4);
		}
		catch (com.solmevex.webservices.faults.SystemFault e5) {
			throw new junit.framework.AssertionFailedError("SystemFault Exception caught: " + e5);
		}
		catch (com.solmevex.webservices.faults.AuthenticationFault e6) {
			throw new junit.framework.AssertionFailedError("AuthenticationFault Exception caught: " + e6);
		}
	}

}
