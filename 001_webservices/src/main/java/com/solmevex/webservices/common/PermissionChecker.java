/*
 * Static checks that a user holds given permissions, either in general or on a named object of a
 * given kind, or that the user is not external. Each check asks an AuthorizationChecker built from
 * the user's id for a permission set and compares it with the requested permissions. Most forms
 * throw an AuthorizationFault whose message is the caller's text, a localized message, and the
 * missing permissions; the bulk form throws an AxisFault instead.
 */
package com.solmevex.webservices.common;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizableObject;
import com.solmevex.infra.authorization.AuthorizableObjectsEnum;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.authorization.server.AuthorizationChecker;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.faults.AuthorizationFault;

import java.util.Set;

import org.apache.axis.AxisFault;

public class PermissionChecker {
	
	
	/**
	 * Every requested permission is checked before throwing, so one fault lists all missing ones,
	 * each followed by ", ". For example, asking for A and B when the user has only A gives
	 * errMsg, the localized text, then "B, ".
	 */
	public static void checkPermissions(IUserInfo uc, String objectId, AuthorizableObjectsEnum enumer, PermissionEnum[] permissions, String errMsg) 
	throws AuthorizationFault {
		AuthorizationChecker authChecker = new AuthorizationChecker(uc.getId());
        AuthorizableObject obj = new AuthorizableObject(objectId, enumer);
        Set permissionSet = authChecker.getPermissions(obj);
        
        // The localized text is added before any check and even when nothing is missing; uc and
        // its language id must be non-null, or toString throws a NullPointerException.
        errMsg += ResourceManager.getString("error.admin.webService.doesNotHavePermission", 
				I18NUtil.getLocaleById(uc.getLanguageId().toString()));
        StringBuffer missingPermissions = new StringBuffer();
        // An empty permissions array finds nothing missing and never throws.
        for (int i=0; i<permissions.length; i++) {
        	if (!permissionSet.contains(permissions[i])) missingPermissions.append(permissions[i]+ ", ");
        }
        if (missingPermissions.length() > 0) {
        	throw new AuthorizationFault(errMsg + missingPermissions.toString());
        }
	}
	
	/**
	 * Same collect-then-throw logic as the object form, but against the permissions the user holds
	 * without reference to any object.
	 */
	public static void checkPermissions(IUserInfo uc, PermissionEnum[] permissions, String errMsg)
	throws AuthorizationFault {
		AuthorizationChecker authChecker = new AuthorizationChecker(uc.getId());
        Set permissionSet = authChecker.getPermissions();
        errMsg += ResourceManager.getString("error.admin.webService.doesNotHavePermission", 
				I18NUtil.getLocaleById(uc.getLanguageId().toString()));
        StringBuffer missingPermissions = new StringBuffer();
        for (int i=0; i<permissions.length; i++) {
        	if (!permissionSet.contains(permissions[i])) missingPermissions.append(permissions[i]+ ", ");
        }
        if (missingPermissions.length() > 0) {
        	throw new AuthorizationFault(errMsg + missingPermissions.toString());
        }
	}
	
	/**
	 * Wraps the single permission in a one-element array and uses the object-level check.
	 */
	public static void checkPermission(IUserInfo uc, String objectId, AuthorizableObjectsEnum enumer, PermissionEnum permission, String errMsg) 
	throws AuthorizationFault {
		PermissionEnum[] permissions = new PermissionEnum[]{permission};
		checkPermissions(uc, objectId, enumer, permissions, errMsg);
	}
	
	public static void checkPermission(IUserInfo uc, PermissionEnum permission, String errMsg) 
	throws AuthorizationFault {
		PermissionEnum[] permissions = new PermissionEnum[]{permission};
		checkPermissions(uc, permissions, errMsg);
	}
	
	/**
	 * Fails whenever the user is external, whatever permissions they hold.
	 */
	public static void checkExternalUser(IUserInfo uc, String msg)
	throws AuthorizationFault {
		if (uc.isExternalUser())
			throw new AuthorizationFault(msg);
	}
	
	public static void checkExternalUser(IUserInfo uc)
	throws AuthorizationFault {
		checkExternalUser(uc, ResourceManager.getString("error.admin.webService.externalUsersDoNotHavePermissionToExecuteThisOperation",
				I18NUtil.getLocaleById(uc.getLanguageId().toString())));
	}
	
	/**
	 * Throws an AxisFault rather than an AuthorizationFault, naming the missing permission once
	 * with no trailing comma; the localized text is only built when the check fails.
	 */
	public static void checkPermissionBulk(IUserInfo uc, PermissionEnum permission, String errMsg) 
	throws AxisFault {
		PermissionEnum[] permissions = new PermissionEnum[]{permission};
		AuthorizationChecker authChecker = new AuthorizationChecker(uc.getId());
        Set permissionSet = authChecker.getPermissions();
        for (int i=0; i<permissions.length; i++) {
        	if (!permissionSet.contains(permissions[i])) {
        		errMsg += ResourceManager.getString("error.admin.webService.doesNotHavePermission", 
        				I18NUtil.getLocaleById(uc.getLanguageId().toString())) +
        				 permissions[i];
        		throw new AxisFault(errMsg);
        	}
        }
	}

	/**
	 * Checks the same permission on every object id. The message repeats the permission once per
	 * object lacking it without naming the object: three ids with two lacking P end in "P, P, ".
	 * An empty array never throws; a null array throws a NullPointerException.
	 */
	public static void checkPermission(IUserInfo uc, String[] objectIds, AuthorizableObjectsEnum enumer, PermissionEnum permission, String errMsg) 
	throws AuthorizationFault {
		AuthorizationChecker authChecker = new AuthorizationChecker(uc.getId());
        errMsg += ResourceManager.getString("error.admin.webService.doesNotHavePermission", 
				I18NUtil.getLocaleById(uc.getLanguageId().toString()));
        StringBuffer missingPermissions = new StringBuffer();
        Set permissionSet = null;
        AuthorizableObject obj = null;
        for(String objectId : objectIds){
        	obj = new AuthorizableObject(objectId, enumer);
        	permissionSet = authChecker.getPermissions(obj);
	        if (!permissionSet.contains(permission))
	        	missingPermissions.append(permission + ", ");
        }
        if (missingPermissions.length() > 0) 
        	throw new AuthorizationFault(errMsg + missingPermissions.toString());
	}

}
