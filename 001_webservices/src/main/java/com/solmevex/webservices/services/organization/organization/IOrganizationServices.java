/*
 * Declares the remote EJB business interface for organization operations: creating, reading,
 * searching, updating and deleting organizations, and managing their addresses, aliases, phones,
 * contacts, relationships and custom properties. Every method takes the caller's IUserInfo first.
 * As an EJBObject remote interface, every method also declares RemoteException besides the
 * web-service faults it may raise. Implementations are obtained through
 * IOrganizationServicesHome.create().
 */
package com.solmevex.webservices.services.organization.organization;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.IndividualsInUseFault;
import com.solmevex.webservices.faults.NonDeletableFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.faults.UserTaskHolderFault;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

import org.apache.axis.AxisFault;

public interface IOrganizationServices extends EJBObject {
    public AddAddressResponse addAddress(IUserInfo uc, AddAddressData addAddress)
        throws AuthorizationFault, ObjectNotFoundFault, SystemFault, RemoteException;

    public AddAliasResponse addAlias(IUserInfo uc, AddAliasData addAlias)
        throws AuthorizationFault, ObjectNotFoundFault, SystemFault, RemoteException;

    /**
     * Returns a plain String rather than a response object, and is the only add operation that may
     * also fail with IndividualsInUseFault.
     */
    public String addContact(IUserInfo uc, AddContactData contact)
        throws AuthorizationFault, ObjectNotFoundFault, IndividualsInUseFault, SystemFault, RemoteException;

    public AddPhoneResponse addPhone(IUserInfo uc, AddPhoneData phone)
        throws AuthorizationFault, ObjectNotFoundFault, SystemFault, RemoteException;

    public AddRelationshipResponse addRelationship(IUserInfo uc, AddRelationshipData relationship)
        throws AuthorizationFault, ObjectNotFoundFault, SystemFault, RemoteException;

    /**
     * create may fail with DuplicateNameFault. createBulk, by contrast, declares only AxisFault
     * besides RemoteException, not the individual fault types.
     */
    public CreateResponse create(IUserInfo uc, CreateData organizationData)
        throws AuthorizationFault, DuplicateNameFault, SystemFault, RemoteException;

    public CreateResponse createBulk(IUserInfo uc, OrganizationCreateData organization)
        throws AxisFault, RemoteException;

    /**
     * Returns nothing and reports an organization that cannot be removed through
     * NonDeletableFault.
     */
    public void delete(IUserInfo uc, String id)
        throws NonDeletableFault, AuthorizationFault, SystemFault, RemoteException;

    /**
     * get and getProperties both take only the organization id and declare the same faults; they
     * differ only in their response types.
     */
    public GetResponse get(IUserInfo uc, String id)
        throws ObjectNotFoundFault, AuthorizationFault, SystemFault, RemoteException;

    public GetPropertiesResponse getProperties(IUserInfo uc, String id)
        throws ObjectNotFoundFault, AuthorizationFault, SystemFault, RemoteException;

    public OrgSelectorResponse orgSelector(IUserInfo uc, OrgSelectorData orgSelectorData)
        throws AuthorizationFault, SystemFault, RemoteException;

    public void removeAddress(IUserInfo uc, RemoveAddressData relatedAddressData)
        throws AuthorizationFault, ObjectNotFoundFault, SystemFault, RemoteException;

    public void removeAlias(IUserInfo uc, RemoveAliasData aliasData)
        throws AuthorizationFault, ObjectNotFoundFault, SystemFault, RemoteException;

    /**
     * The only remove operation that declares UserTaskHolderFault.
     */
    public void removeContact(IUserInfo uc, RemoveContactData contactData)
        throws AuthorizationFault, UserTaskHolderFault, ObjectNotFoundFault, SystemFault, RemoteException;

    public void removePhone(IUserInfo uc, RemovePhoneData positionData)
        throws AuthorizationFault, ObjectNotFoundFault, SystemFault, RemoteException;

    public void removeRelationship(IUserInfo uc, RemoveRelationshipData relationships)
        throws AuthorizationFault, ObjectNotFoundFault, SystemFault, RemoteException;

    /**
     * search and searchUUID declare no ObjectNotFoundFault; searchUUID takes its criteria as a
     * plain String.
     */
    public SearchResponse search(IUserInfo uc, SearchData searchData)
        throws AuthorizationFault, SystemFault, RemoteException;

    public SearchSynchUUIDResponse searchUUID(IUserInfo uc, String searchData)
        throws AuthorizationFault, SystemFault, RemoteException;

    public void updateAddress(IUserInfo uc, UpdateAddressData addressData)
        throws AuthorizationFault, ObjectNotFoundFault, SystemFault, RemoteException;

    public void updateContact(IUserInfo uc, UpdateContactData contact)
        throws AuthorizationFault, ObjectNotFoundFault, SystemFault, RemoteException;

    /**
     * Declares DataValidationFault, which updateCustomProperty does not.
     */
    public void updateCustomProperties(IUserInfo uc, UpdateCustomPropertiesData customPropertiesData)
        throws AuthorizationFault, ObjectNotFoundFault, SystemFault, DataValidationFault, RemoteException;

    public void updateCustomProperty(IUserInfo uc, UpdateCustomPropertyData customProperty)
        throws AuthorizationFault, ObjectNotFoundFault, SystemFault, RemoteException;

    /**
     * Takes a single id and, like the search methods, declares no ObjectNotFoundFault.
     */
    public UpdateFastloadedOrganizationsResponse updateFastLoadedOrganizations(IUserInfo uc, String id)
        throws AuthorizationFault, SystemFault, RemoteException;

    public void updatePhone(IUserInfo uc, UpdatePhoneData phoneData)
        throws AuthorizationFault, ObjectNotFoundFault, SystemFault, RemoteException;

    /**
     * Declares the widest set of faults in the interface, adding DuplicateNameFault and
     * DataValidationFault to the usual three.
     */
    public void updateProperties(IUserInfo uc, UpdatePropertiesData propertiesData)
        throws AuthorizationFault, ObjectNotFoundFault, DuplicateNameFault, SystemFault, DataValidationFault,
            RemoteException;

    public UpdateSynchUUIDResponse updateUUID(IUserInfo uc, UpdateUUIDRequestData updateUUIDRequestData)
        throws AuthorizationFault, ObjectNotFoundFault, SystemFault, RemoteException;
}
