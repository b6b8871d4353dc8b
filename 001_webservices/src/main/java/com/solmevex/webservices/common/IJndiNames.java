/*
 * Declares the JNDI lookup names of the web service EJBs as string constants, each built from one
 * shared prefix. It also inherits any constants the infra utility IJndiNames interface declares,
 * so one type offers both sets of names.
 */
package com.solmevex.webservices.common;

/**
 * Use as an interface to implement static list of JNDI Names of EJB.
 */

public interface IJndiNames
	extends com.solmevex.infra.utility.IJndiNames
{
	/**
	 * Every lookup name below is this prefix plus a service name, e.g. USER_SERVICES is
	 * "solmevex.contracts.ejb.webservices.UserServices". The trailing dot separates the two parts.
	 */
	final public static String WEBSERVICES_EJB_JNDI_BASE = "solmevex.contracts.ejb.webservices.";
	/**
	 * The prefix and each suffix are literals, so every name here is a compile-time constant that
	 * Java copies into each class that uses it; after changing a value, those classes must be
	 * recompiled too.
	 */
	public static final String USER_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "UserServices";
	public static final String USERGROUP_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "UserGroupServices";
	/**
	 * Each suffix is joined to the prefix without a separator, so the trailing dot in the prefix
	 * is the only dot before the service name.
	 */
	public static final String PERMISSIONGROUP_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "PermissionGroupServices";
	public static final String ADDRESS_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "AddressServices";
	public static final String PHONE_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "PhoneServices";
	public static final String CONTRACT_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "ContractServices";
	public static final String CONTRACT_TEMPLATE_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "ContractTemplateServices";
	public static final String CLAUSE_TEMPLATE_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "ClauseTemplateServices";
	public static final String ORGANIZATION_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "OrganizationServices";
	public static final String INDIVIDUAL_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "IndividualServices";
	public static final String RELATIONSHIP_TYPE_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "RelationshipTypeServices";
	/**
	 * The service part is spelled SingleSignonServices, with a lowercase o in on; lookups use this
	 * string exactly as written.
	 */
	public static final String SINGLE_SIGN_ON_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "SingleSignonServices";
	public static final String PRODUCT_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "ProductServices";
	public static final String PRICELIST_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "PricelistServices";
	public static final String VALUELIST_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "ValuelistServices";
	public static final String TERM_DEFINITION_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "TermDefinitionServices";
	public static final String TASK_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "TaskServices";
	public static final String CONTRACT_CLASS_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "ContractClassServices";
	public static final String CURRENCY_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "CurrencyServices";
	public static final String CUSTOM_PROPERTY_DEFINITION_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "CustomPropertyDefinitionServices";
	/**
	 * The value of this constant is the prefix plus InterviewInstanceServices.
	 */
	public static final String INSTANCE_INSTANCE_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "InterviewInstanceServices";
	public static final String FOLDER_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "FolderServices";
	public static final String PERMISSION_SERVICES = WEBSERVICES_EJB_JNDI_BASE + "PermissionServices";
	
	

	
	
	
	
	
	
}
