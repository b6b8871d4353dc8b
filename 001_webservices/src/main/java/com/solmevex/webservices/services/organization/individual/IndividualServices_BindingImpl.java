package com.solmevex.webservices.services.organization.individual;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;
import com.solmevex.webservices.faults.AuthenticationFault;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.NonDeletableFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import java.rmi.RemoteException;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;

/**
 * Each operation resolves the caller's IUserInfo and then passes it, with the request data, to the
 * IndividualServicesDelegate singleton. Whatever the delegate returns or throws reaches the client
 * unchanged. All operations read and write the same session key "userInfo", so a user resolved by
 * one operation is reused by every other operation on that session; the key must stay identical
 * across them.
 */
public class IndividualServices_BindingImpl extends AbstractServicesImpl implements
        IndividualServices_PortType {

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#createIndividualUser(com.solmevex.webservices.services.organization.individual.CreateIndividualUserRequest)
     */
    public CreateResponse createIndividualUser( CreateIndividualUserRequest request )
            throws RemoteException, AuthorizationFault, SystemFault, AuthenticationFault
    {
        // Axis binds the message context to the thread handling the current call, so this lookup
        // must run inside the operation and cannot be moved into a field or constructor.
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;

        // In case there is no session this is the first method called on the
        // session (or the session has been timed out)
        if( session == null )
        {
            // Nothing is cached on this path, so a client without a session has its credentials
            // checked on every call.
            userInfo = authenticate( request.getAuthentication() );
        }
        else
        {
            // Once a user is stored, the authentication part of later requests on this session is
            // never read. A different login sent on the same session still runs as the user cached
            // first.
            userInfo = (IUserInfo) session.get( "userInfo" );
            if( userInfo == null )
            {
                userInfo = authenticate( request.getAuthentication() );
                // The user is stored only after authenticate returns, so a failed attempt leaves
                // the session empty and the next call tries again.
                session.set( "userInfo", userInfo );
            }
        }
        // Only the request data and the resolved user go to the delegate; the request's
        // credentials stop at this layer.
        return IndividualServicesDelegate.getInstance().createIndividualUser( userInfo,
                request.getRequestData() );
    }

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#create(com.solmevex.webservices.services.organization.individual.CreateRequest)
     */
    public CreateResponse create( CreateRequest request ) throws RemoteException,
            AuthorizationFault, SystemFault, AuthenticationFault
    {
        // This uses the same user resolution as createIndividualUser. A change to the session key
        // or to the caching rule must be made in every operation of this class, or sessions will
        // behave differently per operation.
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;

        // In case there is no session this is the first method called on the
        // session (or the session has been timed out)
        if( session == null )
        {
            userInfo = authenticate( request.getAuthentication() );
        }
        else
        {
            userInfo = (IUserInfo) session.get( "userInfo" );
            if( userInfo == null )
            {
                userInfo = authenticate( request.getAuthentication() );
                session.set( "userInfo", userInfo );
            }
        }
        // create, createIndividualUser and createBulk all return CreateResponse; which kind of
        // record is made depends only on the delegate method called.
        return IndividualServicesDelegate.getInstance().create( userInfo, request.getRequestData() );
    }

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#createBulk(com.solmevex.webservices.services.organization.individual.CreateBulkRequest)
     */
    public CreateResponse createBulk( CreateBulkRequest request ) throws RemoteException, AuthorizationFault,
            SystemFault, AuthenticationFault
    {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;

        // In case there is no session this is the first method called on the
        // session (or the session has been timed out)
        if( session == null )
        {
            userInfo = authenticate( request.getAuthentication() );
        }
        else
        {
            userInfo = (IUserInfo) session.get( "userInfo" );
            if( userInfo == null )
            {
                userInfo = authenticate( request.getAuthentication() );
                session.set( "userInfo", userInfo );
            }
        }
        // The user is resolved once before the delegate sees any of the bulk data, so the whole
        // batch runs under one identity.
        return IndividualServicesDelegate.getInstance().createBulk( userInfo, request.getRequestData() );
    }

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#search(com.solmevex.webservices.services.organization.individual.SearchRequest)
     */
    public SearchResponse search( SearchRequest request ) throws RemoteException,
            AuthorizationFault, SystemFault, AuthenticationFault
    {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;

        // In case there is no session this is the first method called on the
        // session (or the session has been timed out)
        if( session == null )
        {
            userInfo = authenticate( request.getAuthentication() );
        }
        else
        {
            userInfo = (IUserInfo) session.get( "userInfo" );
            if( userInfo == null )
            {
                userInfo = authenticate( request.getAuthentication() );
                session.set( "userInfo", userInfo );
            }
        }
        // Unlike get, search declares no ObjectNotFoundFault.
        return IndividualServicesDelegate.getInstance().search( userInfo, request.getRequestData() );
    }

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#delete(com.solmevex.webservices.services.organization.individual.DeleteRequest)
     */
    public void delete( DeleteRequest request ) throws RemoteException, AuthorizationFault,
            SystemFault, AuthenticationFault, NonDeletableFault
    {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;

        // In case there is no session this is the first method called on the
        // session (or the session has been timed out)
        if( session == null )
        {
            userInfo = authenticate( request.getAuthentication() );
        }
        else
        {
            userInfo = (IUserInfo) session.get( "userInfo" );
            if( userInfo == null )
            {
                userInfo = authenticate( request.getAuthentication() );
                session.set( "userInfo", userInfo );
            }
        }
        // There is no return value, so success is known only by the absence of a fault. This is
        // the only operation that declares NonDeletableFault.
        IndividualServicesDelegate.getInstance().delete( userInfo, request.getRequestData() );
    }

    /*  (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#get(com.solmevex.webservices.services.organization.individual.GetRequest)
     */
    public GetResponse get( GetRequest request ) throws RemoteException, ObjectNotFoundFault,
            AuthorizationFault, SystemFault, AuthenticationFault
    {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;

        // In case there is no session this is the first method called on the
        // session (or the session has been timed out)
        if( session == null )
        {
            userInfo = authenticate( request.getAuthentication() );
        }
        else
        {
            userInfo = (IUserInfo) session.get( "userInfo" );
            if( userInfo == null )
            {
                userInfo = authenticate( request.getAuthentication() );
                session.set( "userInfo", userInfo );
            }
        }
        // get and getProperties take the same GetRequest type and differ only in the delegate
        // method called and the response type returned.
        return IndividualServicesDelegate.getInstance().get( userInfo, request.getRequestData() );
    }

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#getProperties(com.solmevex.webservices.services.organization.individual.GetRequest)
     */
    public GetPropertiesResponse getProperties( GetRequest request ) throws RemoteException,
            ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault
    {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;

        // In case there is no session this is the first method called on the
        // session (or the session has been timed out)
        if( session == null )
        {
            userInfo = authenticate( request.getAuthentication() );
        }
        else
        {
            userInfo = (IUserInfo) session.get( "userInfo" );
            if( userInfo == null )
            {
                userInfo = authenticate( request.getAuthentication() );
                session.set( "userInfo", userInfo );
            }
        }
        return IndividualServicesDelegate.getInstance().getProperties( userInfo, request.getRequestData() );
    }

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#updateProperties(com.solmevex.webservices.services.organization.individual.UpdatePropertiesRequest)
     */
    public void updateProperties( UpdatePropertiesRequest request ) throws RemoteException,
            ObjectNotFoundFault, DataValidationFault, AuthorizationFault, SystemFault,
            AuthenticationFault
    {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;

        // In case there is no session this is the first method called on the
        // session (or the session has been timed out)
        if( session == null )
        {
            userInfo = authenticate( request.getAuthentication() );
        }
        else
        {
            userInfo = (IUserInfo) session.get( "userInfo" );
            if( userInfo == null )
            {
                userInfo = authenticate( request.getAuthentication() );
                session.set( "userInfo", userInfo );
            }
        }
        // updateProperties and updateIndividualUser are the only operations that declare
        // DataValidationFault.
        IndividualServicesDelegate.getInstance().updateProperties( userInfo, request.getRequestData() );
    }

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#updateIndividualUser(com.solmevex.webservices.services.organization.individual.UpdateIndividualUserRequest)
     */
    public void updateIndividualUser( UpdateIndividualUserRequest request ) throws RemoteException,
            ObjectNotFoundFault, DataValidationFault, AuthorizationFault, SystemFault,
            AuthenticationFault
    {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;

        // In case there is no session this is the first method called on the
        // session (or the session has been timed out)
        if( session == null )
        {
            userInfo = authenticate( request.getAuthentication() );
        }
        else
        {
            userInfo = (IUserInfo) session.get( "userInfo" );
            if( userInfo == null )
            {
                userInfo = authenticate( request.getAuthentication() );
                session.set( "userInfo", userInfo );
            }
        }
        IndividualServicesDelegate.getInstance().updateIndividualUser( userInfo, request.getRequestData() );
    }

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#addAlias(com.solmevex.webservices.services.organization.individual.AddAliasRequest)
     */
    public AddAliasResponse addAlias( AddAliasRequest request ) throws RemoteException,
            ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault
    {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;

        // In case there is no session this is the first method called on the
        // session (or the session has been timed out)
        if( session == null )
        {
            userInfo = authenticate( request.getAuthentication() );
        }
        else
        {
            userInfo = (IUserInfo) session.get( "userInfo" );
            if( userInfo == null )
            {
                userInfo = authenticate( request.getAuthentication() );
                session.set( "userInfo", userInfo );
            }
        }
        // Among the alias, phone and address operations, only the add operations return a
        // response; their remove and update counterparts return nothing.
        return IndividualServicesDelegate.getInstance().addAlias( userInfo, request.getRequestData() );
    }

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#removeAlias(com.solmevex.webservices.services.organization.individual.RemoveAliasRequest)
     */
    public void removeAlias( RemoveAliasRequest request ) throws RemoteException,
            ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault
    {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;

        // In case there is no session this is the first method called on the
        // session (or the session has been timed out)
        if( session == null )
        {
            userInfo = authenticate( request.getAuthentication() );
        }
        else
        {
            userInfo = (IUserInfo) session.get( "userInfo" );
            if( userInfo == null )
            {
                userInfo = authenticate( request.getAuthentication() );
                session.set( "userInfo", userInfo );
            }
        }
        IndividualServicesDelegate.getInstance().removeAlias( userInfo, request.getRequestData() );
    }

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#addPhone(com.solmevex.webservices.services.organization.individual.AddPhoneRequest)
     */
    public AddPhoneResponse addPhone( AddPhoneRequest request ) throws RemoteException,
            ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault
    {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;

        // In case there is no session this is the first method called on the
        // session (or the session has been timed out)
        if( session == null )
        {
            userInfo = authenticate( request.getAuthentication() );
        }
        else
        {
            userInfo = (IUserInfo) session.get( "userInfo" );
            if( userInfo == null )
            {
                userInfo = authenticate( request.getAuthentication() );
                session.set( "userInfo", userInfo );
            }
        }
        return IndividualServicesDelegate.getInstance().addPhone( userInfo, request.getRequestData() );
    }

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#removePhone(com.solmevex.webservices.services.organization.individual.RemovePhoneRequest)
     */
    public void removePhone( RemovePhoneRequest request ) throws RemoteException,
            ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault
    {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;

        // In case there is no session this is the first method called on the
        // session (or the session has been timed out)
        if( session == null )
        {
            userInfo = authenticate( request.getAuthentication() );
        }
        else
        {
            userInfo = (IUserInfo) session.get( "userInfo" );
            if( userInfo == null )
            {
                userInfo = authenticate( request.getAuthentication() );
                session.set( "userInfo", userInfo );
            }
        }
        IndividualServicesDelegate.getInstance().removePhone( userInfo, request.getRequestData() );
    }

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#updatePhone(com.solmevex.webservices.services.organization.individual.UpdatePhoneRequest)
     */
    public void updatePhone( UpdatePhoneRequest request ) throws RemoteException,
            ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault
    {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;

        // In case there is no session this is the first method called on the
        // session (or the session has been timed out)
        if( session == null )
        {
            userInfo = authenticate( request.getAuthentication() );
        }
        else
        {
            userInfo = (IUserInfo) session.get( "userInfo" );
            if( userInfo == null )
            {
                userInfo = authenticate( request.getAuthentication() );
                session.set( "userInfo", userInfo );
            }
        }
        IndividualServicesDelegate.getInstance().updatePhone( userInfo, request.getRequestData() );
    }

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#addAddress(com.solmevex.webservices.services.organization.individual.AddAddressRequest)
     */
    public AddAddressResponse addAddress( AddAddressRequest request ) throws RemoteException,
            ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault
    {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;

        // In case there is no session this is the first method called on the
        // session (or the session has been timed out)
        if( session == null )
        {
            userInfo = authenticate( request.getAuthentication() );
        }
        else
        {
            userInfo = (IUserInfo) session.get( "userInfo" );
            if( userInfo == null )
            {
                userInfo = authenticate( request.getAuthentication() );
                session.set( "userInfo", userInfo );
            }
        }
        return IndividualServicesDelegate.getInstance().addAddress( userInfo, request.getRequestData() );
    }

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#removeAddress(com.solmevex.webservices.services.organization.individual.RemoveAddressRequest)
     */
    public void removeAddress( RemoveAddressRequest request ) throws RemoteException,
            ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault
    {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;

        // In case there is no session this is the first method called on the
        // session (or the session has been timed out)
        if( session == null )
        {
            userInfo = authenticate( request.getAuthentication() );
        }
        else
        {
            userInfo = (IUserInfo) session.get( "userInfo" );
            if( userInfo == null )
            {
                userInfo = authenticate( request.getAuthentication() );
                session.set( "userInfo", userInfo );
            }
        }
        IndividualServicesDelegate.getInstance().removeAddress( userInfo, request.getRequestData() );
    }

    /* (non-Javadoc)
     * @see com.solmevex.webservices.services.organization.individual.IndividualServices_PortType#updateAddress(com.solmevex.webservices.services.organization.individual.UpdateAddressRequest)
     */
    public void updateAddress( UpdateAddressRequest request ) throws RemoteException,
            ObjectNotFoundFault, AuthorizationFault, SystemFault, AuthenticationFault
    {
        Session session = MessageContext.getCurrentContext().getSession();
        IUserInfo userInfo = null;

        // In case there is no session this is the first method called on the
        // session (or the session has been timed out)
        if( session == null )
        {
            userInfo = authenticate( request.getAuthentication() );
        }
        else
        {
            userInfo = (IUserInfo) session.get( "userInfo" );
            if( userInfo == null )
            {
                userInfo = authenticate( request.getAuthentication() );
                session.set( "userInfo", userInfo );
            }
        }
        IndividualServicesDelegate.getInstance().updateAddress( userInfo, request.getRequestData() );
    }
}
