/*
 * Exposes organization operations as Axis SOAP endpoints. Each method resolves the calling user,
 * hands the request payload to the OrganizationServicesDelegate singleton, and either returns the
 * delegate's response unchanged or returns nothing. Every method looks up the user the same way.
 * With no Axis session, the credentials in the request are authenticated on each call. With a
 * session, the IUserInfo cached under the "userInfo" key is reused, and authentication runs only
 * when that key is empty. That session attribute is the only state the methods share, so the first
 * call in a session fixes the user for every later call through any of these operations. No method
 * catches exceptions, so faults from authentication or from the delegate reach the client.
 */
package com.solmevex.webservices.services.organization.organization;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;
import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DuplicateNameFault;
import com.solmevex.webservices.faults.IndividualsInUseFault;
import com.solmevex.webservices.faults.NonDeletableFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.faults.UserTaskHolderFault;

import java.rmi.RemoteException;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;

/**
 * service implementation extends from AbstractServicesImpl, this class handles user
 * authentication and maintaining session
 */
public class OrganizationServices_BindingImpl extends AbstractServicesImpl
    implements OrganizationServices_PortType {
    /**
     * Creates organizations through the delegate once the user is known. If authentication raises
     * a fault, the delegate is never reached. DuplicateNameFault is declared here and on
     * createBulk, the two operations that add organizations.
     */
    public CreateResponse create(CreateRequest req)
        throws RemoteException, DuplicateNameFault, AuthorizationFault, SystemFault, 
               AuthenticationFault {
        // Axis ties the session to the current request through the thread-bound MessageContext. A
        // null session means no session applies to this call, which selects the per-call
        // authentication branch below.
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        // Without a session there is nowhere to keep the user, so every such request must carry
        // credentials and is authenticated again.
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            // The cast assumes only IUserInfo values are stored under "userInfo". Any other object
            // under that key would raise ClassCastException here, before any delegate call.
            user = (IUserInfo)session.get("userInfo");
            // An empty entry means this is the first call in the session, or an earlier
            // authentication produced null. In either case the credentials in this request are
            // checked now.
            if (user == null) {
                user = authenticate(req.getAuthentication());
                // Caching here means later calls in the same session, to this or any other
                // operation of the class, skip authenticate and run as this user whatever
                // credentials they carry. A null result is stored as null, which sends the next
                // call back through authentication.
                session.set("userInfo", user);
            }
        }
        
        // The authentication block served only to resolve the user above. Only the request data
        // travels on to the delegate.
        return OrganizationServicesDelegate.getInstance().create(user, req.getRequestData());
    }

    /**
     * Bulk variant of create that returns the same CreateResponse type. Its user lookup is
     * identical, so a bulk call made first in a session also fills the shared "userInfo" entry.
     */
    public CreateResponse createBulk(CreateBulkRequest req)
        throws RemoteException, DuplicateNameFault, AuthorizationFault, SystemFault, 
               AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        // The whole payload goes to the delegate in one call. This layer does no batching and no
        // per-item fault handling.
        return OrganizationServicesDelegate.getInstance().createBulk(user, req.getRequestData());
    }

    /**
     * Deletes through the delegate and returns nothing, so the caller sees success unless a fault
     * propagates. NonDeletableFault is declared only on this operation.
     */
    public void delete(DeleteRequest req)
        throws RemoteException, AuthorizationFault, SystemFault, 
               AuthenticationFault, NonDeletableFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        OrganizationServicesDelegate.getInstance().delete(user, req.getRequestData());
    }

    /**
     * Fetches an organization. ObjectNotFoundFault comes from the delegate's lookup and passes
     * straight through, since nothing here catches it.
     */
    public GetResponse get(GetRequest req)
        throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, 
               AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        return OrganizationServicesDelegate.getInstance().get(user, req.getRequestData());
    }

    /**
     * Takes the same GetRequest type as get but yields a GetPropertiesResponse. The same request
     * shape can therefore be sent to either operation.
     */
    public GetPropertiesResponse getProperties(GetRequest req)
        throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, 
               AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        return OrganizationServicesDelegate.getInstance().getProperties(user, req.getRequestData());
    }

    /**
     * Writes properties and returns nothing. A missing organization or a denied change reaches the
     * client only as one of the declared faults.
     */
    public void updateProperties(UpdatePropertiesRequest req)
        throws RemoteException, ObjectNotFoundFault, AuthorizationFault, SystemFault, 
               AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        OrganizationServicesDelegate.getInstance().updateProperties(user, req.getRequestData());
    }

    /**
     * Unlike the single-object operations, search declares no ObjectNotFoundFault. Its result is
     * the SearchResponse the delegate builds for the resolved user.
     */
    public SearchResponse search(SearchRequest req)
        throws RemoteException, AuthorizationFault, 
               SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        return OrganizationServicesDelegate.getInstance().search(user, req.getRequestData());
    }
    
    /**
     * Like search, this operation declares no ObjectNotFoundFault. It returns the delegate's
     * OrgSelectorResponse for the resolved user without changing it.
     */
    public OrgSelectorResponse orgSelector(OrgSelectorRequest req)
        throws RemoteException, AuthorizationFault, SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        return OrganizationServicesDelegate.getInstance().orgSelector(user, req.getRequestData());
    }

    /**
     * Adds an alias and returns the delegate's AddAliasResponse. Aliases, phones, addresses and
     * relationships all follow the same pattern: add returns a response, remove returns nothing.
     */
    public AddAliasResponse addAlias(AddAliasRequest req)
        throws RemoteException, ObjectNotFoundFault, AuthorizationFault, 
               SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        return OrganizationServicesDelegate.getInstance().addAlias(user, req.getRequestData());
    }

    /**
     * Void counterpart of addAlias. Finishing without a fault is the only sign of success the
     * client receives.
     */
    public void removeAlias(RemoveAliasRequest req)
        throws RemoteException, ObjectNotFoundFault, AuthorizationFault, 
               SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        OrganizationServicesDelegate.getInstance().removeAlias(user, req.getRequestData());
    }

    /**
     * Adds a phone and returns the delegate's AddPhoneResponse. Phones and addresses are the two
     * kinds with add, remove and update operations.
     */
    public AddPhoneResponse addPhone(AddPhoneRequest req)
        throws RemoteException, ObjectNotFoundFault, AuthorizationFault, 
               SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        return OrganizationServicesDelegate.getInstance().addPhone(user, req.getRequestData());
    }

    /**
     * Removes a phone and returns nothing. Any failure surfaces only through the declared faults.
     */
    public void removePhone(RemovePhoneRequest req)
        throws RemoteException, ObjectNotFoundFault, AuthorizationFault, 
               SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        OrganizationServicesDelegate.getInstance().removePhone(user, req.getRequestData());
    }

    /**
     * Updates a phone and returns nothing, unlike addPhone. The client gets no echo of the changed
     * data.
     */
    public void updatePhone(UpdatePhoneRequest req)
        throws RemoteException, ObjectNotFoundFault, AuthorizationFault, 
               SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        OrganizationServicesDelegate.getInstance().updatePhone(user, req.getRequestData());
    }

    /**
     * Adds an address and returns the delegate's AddAddressResponse, following the same shape as
     * addPhone.
     */
    public AddAddressResponse addAddress(AddAddressRequest req)
        throws RemoteException, ObjectNotFoundFault, AuthorizationFault, 
               SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        return OrganizationServicesDelegate.getInstance().addAddress(user, req.getRequestData());
    }

    /**
     * Void counterpart of addAddress. The session lookup is repeated in full because each endpoint
     * method is called on its own by Axis.
     */
    public void removeAddress(RemoveAddressRequest req)
        throws RemoteException, ObjectNotFoundFault, AuthorizationFault, 
               SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        OrganizationServicesDelegate.getInstance().removeAddress(user, req.getRequestData());
    }

    /**
     * Updates an address and returns nothing. The fault list matches updatePhone.
     */
    public void updateAddress(UpdateAddressRequest req)
        throws RemoteException, ObjectNotFoundFault, AuthorizationFault, 
               SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        OrganizationServicesDelegate.getInstance().updateAddress(user, req.getRequestData());
    }

    /**
     * Adds a relationship and returns the delegate's AddRelationshipResponse. Relationships have
     * add and remove here but no update operation.
     */
    public AddRelationshipResponse addRelationship(AddRelationshipRequest req)
        throws RemoteException, ObjectNotFoundFault, AuthorizationFault, 
               SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        return OrganizationServicesDelegate.getInstance().addRelationship(user, req.getRequestData());
    }

    /**
     * Void counterpart of addRelationship. The request data is passed through unchanged.
     */
    public void removeRelationship(RemoveRelationshipRequest req)
        throws RemoteException, ObjectNotFoundFault, AuthorizationFault, 
               SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        OrganizationServicesDelegate.getInstance().removeRelationship(user, req.getRequestData());
    }

    /**
     * Updates one custom property and returns nothing. updateCustomProperties below has the same
     * fault list but takes its own request type.
     */
    public void updateCustomProperty(UpdateCustomPropertyRequest req)
        throws RemoteException, ObjectNotFoundFault, AuthorizationFault, 
               SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        OrganizationServicesDelegate.getInstance().updateCustomProperty(user, req.getRequestData());
    }

    /**
     * Plural form of updateCustomProperty. The whole request data goes to the delegate in one
     * call.
     */
    public void updateCustomProperties(UpdateCustomPropertiesRequest req)
        throws RemoteException, ObjectNotFoundFault, AuthorizationFault, 
               SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        OrganizationServicesDelegate.getInstance().updateCustomProperties(user, req.getRequestData());
    }

    /**
     * Unlike the other add operations, this one returns nothing. It is the only operation
     * declaring IndividualsInUseFault.
     */
    public void addContact(AddContactRequest req)
        throws RemoteException, ObjectNotFoundFault, AuthorizationFault, 
               SystemFault, IndividualsInUseFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        OrganizationServicesDelegate.getInstance().addContact(user, req.getRequestData());
    }

    /**
     * Removes a contact. It is the only operation declaring UserTaskHolderFault, which passes
     * through from the delegate uncaught.
     */
    public void removeContact(RemoveContactRequest req)
        throws RemoteException, ObjectNotFoundFault, AuthorizationFault, 
               SystemFault, AuthenticationFault, UserTaskHolderFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        OrganizationServicesDelegate.getInstance().removeContact(user, req.getRequestData());
    }

    /**
     * Updates a contact and returns nothing. The lookup and hand-off match the other void
     * operations.
     */
    public void updateContact(UpdateContactRequest req)
        throws RemoteException, ObjectNotFoundFault, AuthorizationFault, 
               SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        OrganizationServicesDelegate.getInstance().updateContact(user, req.getRequestData());
    }

    /**
     * Looks up by synchronization UUID and returns the delegate's SearchSynchUUIDResponse. Unlike
     * search, it declares ObjectNotFoundFault.
     */
    public SearchSynchUUIDResponse searchUUID(SearchSynchUUIDRequest req)
        throws RemoteException, ObjectNotFoundFault, AuthorizationFault, 
               SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        return OrganizationServicesDelegate.getInstance().searchUUID(user, req.getRequestData());
    }

    /**
     * Unlike the other update operations, this one returns a response: the delegate's
     * UpdateSynchUUIDResponse.
     */
    public UpdateSynchUUIDResponse updateUUID(UpdateSynchUUIDRequest req)
        throws RemoteException, ObjectNotFoundFault, AuthorizationFault, 
               SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        return OrganizationServicesDelegate.getInstance().updateUUID(user, req.getRequestData());
    }

    /**
     * Declares no ObjectNotFoundFault. Its response comes from the delegate and is returned
     * without change.
     */
    public UpdateFastloadedOrganizationsResponse updateFastLoadedOrganizations(UpdateFastloadedOrganizationsRequest req)
        throws RemoteException, AuthorizationFault, SystemFault, AuthenticationFault {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo user = null;
        
        if(session == null) {
            user = authenticate(req.getAuthentication());
        } else {
            user = (IUserInfo)session.get("userInfo");
            if (user == null) {
                user = authenticate(req.getAuthentication());
                session.set("userInfo", user);
            }
        }
        
        // The user resolved above and the request data are the only inputs the delegate receives,
        // as in every other operation.
        return OrganizationServicesDelegate.getInstance().updateFastLoadedOrganizations(user, 
                             req.getRequestData());
    }

}
