/*
 * Exposes folder and contract operations as a SOAP binding, where every operation first works out
 * which user is calling and then forwards the request's payload to the singleton
 * FolderServicesDelegate together with that user. The caller is looked up under the "userInfo" key
 * in the current Axis session. When there is no session, or the key is empty, the request's
 * authentication element is passed to the inherited authenticate method. A user found that way is
 * stored back in the session, so later calls in the same session skip authentication.
 */
package com.solmevex.webservices.services.folder;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.webservices.common.AbstractServicesImpl;

import org.apache.axis.MessageContext;
import org.apache.axis.session.Session;

/**
 * Holds no fields, so it keeps no state of its own between calls. The only state carried from one
 * request to the next is the "userInfo" entry in the Axis session.
 */
public class FolderServices_BindingImpl extends AbstractServicesImpl implements
		FolderServices_PortType {

	/**
	 * Returns whatever String the delegate produces for the new folder. The declared CreateFault
	 * and DataValidationFault can only come from the authenticate or delegate calls, because this
	 * method throws nothing itself.
	 */
	public String createFolder(CreateFolderRequest arg)
			throws java.rmi.RemoteException,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.DataValidationFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.AuthenticationFault,
			com.solmevex.webservices.faults.CreateFault {
		
		// Axis gives the request being handled on the current thread, so this has to run inside a
		// service invocation.
		MessageContext msgCon = MessageContext.getCurrentContext();
		Session s = msgCon.getSession();
		
		IUserInfo userInfo = null;
		
		// A null session means the service is not keeping sessions. The user is then authenticated
		// again on every call and never cached.
		if (s == null) {
			userInfo = authenticate(arg.getAuthentication());
		} else {
			// The cast assumes only IUserInfo objects are ever stored under "userInfo". Any other
			// type here would throw ClassCastException.
			userInfo = (IUserInfo)s.get("userInfo");
			// This branch runs on the first call of a session, or whenever the entry is missing.
			if (userInfo == null) {
				userInfo = authenticate(arg.getAuthentication());
				// The entry is stored only after authenticate returns. If authenticate throws, the
				// session stays empty and the next call tries again. After this point, the
				// session's requests no longer have their authentication element read.
				s.set("userInfo", userInfo);
			}
		}

		// This call is reached only once a user has been resolved, from either the session or
		// authenticate.
		return FolderServicesDelegate.getInstance().createFolder(userInfo, arg.getRequestData());
	}

	/**
	 * Follows the same user resolution as createFolder and returns nothing. Any outcome reaches
	 * the caller only as a fault thrown by authenticate or the delegate.
	 */
	public void addContracts(AddContractsRequest arg)
			throws java.rmi.RemoteException,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.AuthenticationFault {
		
		MessageContext msgCon = MessageContext.getCurrentContext();
		Session s = msgCon.getSession();
		
		IUserInfo userInfo = null;
		
		if (s == null) {
			userInfo = authenticate(arg.getAuthentication());
		} else {
			userInfo = (IUserInfo)s.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(arg.getAuthentication());
				s.set("userInfo", userInfo);
			}
		}
		
		// Passes the request data on unchanged; no checks are made on it here.
		FolderServicesDelegate.getInstance().addContracts(userInfo, arg.getRequestData());
	}

	/**
	 * Resolves the user as createFolder does, then asks the delegate to remove the contracts
	 * described in the request.
	 */
	public void removeContracts(RemoveContractsRequest arg)
			throws java.rmi.RemoteException,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.AuthenticationFault {

		MessageContext msgCon = MessageContext.getCurrentContext();
		Session s = msgCon.getSession();
		
		IUserInfo userInfo = null;
		
		if (s == null) {
			userInfo = authenticate(arg.getAuthentication());
		} else {
			userInfo = (IUserInfo)s.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(arg.getAuthentication());
				s.set("userInfo", userInfo);
			}
		}
		
		FolderServicesDelegate.getInstance().removeContracts(userInfo, arg.getRequestData());
	}

	/**
	 * Returns the delegate's GetContractsInFolderResponse as is, after the shared session or
	 * authentication step.
	 */
	public com.solmevex.webservices.services.folder.GetContractsInFolderResponse getContractsInFolder(
			GetContractsInFolderRequest arg)
			throws java.rmi.RemoteException,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.AuthenticationFault {

		MessageContext msgCon = MessageContext.getCurrentContext();
		Session s = msgCon.getSession();
		
		IUserInfo userInfo = null;
		
		if (s == null) {
			userInfo = authenticate(arg.getAuthentication());
		} else {
			userInfo = (IUserInfo)s.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(arg.getAuthentication());
				s.set("userInfo", userInfo);
			}
		}
		
		return FolderServicesDelegate.getInstance().getContractsInFolder(userInfo, arg.getRequestData());
	}

	/**
	 * Works like getContractsInFolder, but the lookup goes from a contract to its folders.
	 */
	public com.solmevex.webservices.services.folder.GetFoldersForContractResponse getFoldersForContract(
			GetFoldersForContractRequest arg)
			throws java.rmi.RemoteException,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.AuthenticationFault {

		MessageContext msgCon = MessageContext.getCurrentContext();
		Session s = msgCon.getSession();
		
		IUserInfo userInfo = null;
		
		if (s == null) {
			userInfo = authenticate(arg.getAuthentication());
		} else {
			userInfo = (IUserInfo)s.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(arg.getAuthentication());
				s.set("userInfo", userInfo);
			}
		}
		
		return FolderServicesDelegate.getInstance().getFoldersForContract(userInfo, arg.getRequestData());
	}

	/**
	 * Declares no ObjectNotFoundFault, unlike the other operations. A search that finds nothing is
	 * therefore reported through the SearchResponse, not as a fault.
	 */
	public com.solmevex.webservices.services.folder.SearchResponse search(
			SearchRequest arg) throws java.rmi.RemoteException,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.AuthenticationFault {

		MessageContext msgCon = MessageContext.getCurrentContext();
		Session s = msgCon.getSession();
		
		IUserInfo userInfo = null;
		
		if (s == null) {
			userInfo = authenticate(arg.getAuthentication());
		} else {
			userInfo = (IUserInfo)s.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(arg.getAuthentication());
				s.set("userInfo", userInfo);
			}
		}
		
		return FolderServicesDelegate.getInstance().search(userInfo, arg.getRequestData());
	}

	/**
	 * Resolves the user, then hands the delete request to the delegate; nothing is returned.
	 */
	public void deleteFolder(DeleteFolderRequest arg)
			throws java.rmi.RemoteException,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.AuthenticationFault {

		MessageContext msgCon = MessageContext.getCurrentContext();
		Session s = msgCon.getSession();
		
		IUserInfo userInfo = null;
		
		if (s == null) {
			userInfo = authenticate(arg.getAuthentication());
		} else {
			userInfo = (IUserInfo)s.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(arg.getAuthentication());
				s.set("userInfo", userInfo);
			}
		}
		
		FolderServicesDelegate.getInstance().deleteFolder(userInfo, arg.getRequestData());
	}

	/**
	 * Uses the same user resolution, then forwards the move request to the delegate.
	 */
	public void moveContractsToFolder(MoveContractsToFolderRequest arg)
			throws java.rmi.RemoteException,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.AuthenticationFault {

		MessageContext msgCon = MessageContext.getCurrentContext();
		Session s = msgCon.getSession();
		
		IUserInfo userInfo = null;
		
		if (s == null) {
			userInfo = authenticate(arg.getAuthentication());
		} else {
			userInfo = (IUserInfo)s.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(arg.getAuthentication());
				s.set("userInfo", userInfo);
			}
		}
		
		FolderServicesDelegate.getInstance().moveContractsToFolder(userInfo, arg.getRequestData());
	}

	/**
	 * Uses the same user resolution as every other operation here. It differs from
	 * moveContractsToFolder only in which delegate method it calls.
	 */
	public void copyContractsToFolder(CopyContractsToFolderRequest arg)
			throws java.rmi.RemoteException,
			com.solmevex.webservices.faults.ObjectNotFoundFault,
			com.solmevex.webservices.faults.AuthorizationFault,
			com.solmevex.webservices.faults.SystemFault,
			com.solmevex.webservices.faults.AuthenticationFault {

		MessageContext msgCon = MessageContext.getCurrentContext();
		Session s = msgCon.getSession();
		
		IUserInfo userInfo = null;
		
		if (s == null) {
			userInfo = authenticate(arg.getAuthentication());
		} else {
			userInfo = (IUserInfo)s.get("userInfo");
			if (userInfo == null) {
				userInfo = authenticate(arg.getAuthentication());
				s.set("userInfo", userInfo);
			}
		}
		
		// Like the other void operations, success is signalled only by returning without a fault.
		FolderServicesDelegate.getInstance().copyContractsToFolder(userInfo, arg.getRequestData());
	}
}
