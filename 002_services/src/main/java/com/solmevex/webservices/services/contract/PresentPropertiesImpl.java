/*
 * Adapts the domain PresentationMethod and NegotiationType values into an IPresentProperties
 * object. The constructor stores the id and maps both inputs through the static converters, which
 * return null for any value they do not match. Notification data is one shared static object set
 * up once with both contact flags on and NORMAL priority. The download and check-out flags start
 * false and change only through their setters. The comment and external parties are always null,
 * and password protection is always true.
 */
package com.solmevex.webservices.services.contract;

import com.solmevex.app.kmgr.IPresentProperties;
import com.solmevex.appfound.common.IComment;
import com.solmevex.appfound.contractmanager.contract.common.util.NegotiationTypeEnum;
import com.solmevex.appfound.contractmanager.contract.common.util.PresentationMethodEnum;
import com.solmevex.appfound.notification.common.data.INotificationPropertiesData;
import com.solmevex.appfound.notification.common.data.NotificationPropertiesData;
import com.solmevex.infra.delivery.PriorityEnum;
import com.solmevex.webservices.types.domain.NegotiationType;
import com.solmevex.webservices.types.domain.PresentationMethod;

import java.util.List;

public class PresentPropertiesImpl implements IPresentProperties {

	private String id = null;
    private PresentationMethodEnum presentationMethod = null;
    private NegotiationTypeEnum negotiationType = null;
    private boolean needToDownload;
    /**
     * Static, so every instance hands out this same object from getNotificationData, and any
     * change made to it is seen by all of them.
     */
    private static NotificationPropertiesData notificationProperties = new NotificationPropertiesData();
    
    static {
    	 // Runs once at class initialization, before any instance can return the object.
    	 notificationProperties.setInternalContactNotificationFlag(true);
         notificationProperties.setExternalContactNotificationFlag(true);
         notificationProperties.setPriority(PriorityEnum.NORMAL);    	
    }
    
    public static PresentationMethodEnum convertPresentationMethod(PresentationMethod method)
    {
    	// Calling equals on the constant means a null argument does not throw; null fails all
    	// three tests and falls through to return null.
    	if(PresentationMethod.Online.equals(method))
        {
			return PresentationMethodEnum.ONLINE;
        }else if(PresentationMethod.Offline.equals(method))
        {
        	return PresentationMethodEnum.OFFLINE;
        }else if(PresentationMethod.Email.equals(method))
        {
        	return PresentationMethodEnum.EMAIL;
        }else
        {
        	return null;
        }
    }
    
    public static NegotiationTypeEnum convertNegotiationType(NegotiationType type)
    {
    	// value1 maps to CLAUSE_LEVEL and value2 to ACCEPT_ONLY; null or any other value yields
    	// null, which getNegotiationType then returns unchanged.
    	if(NegotiationType.value1.equals(type))
        {
			return NegotiationTypeEnum.CLAUSE_LEVEL;
        }else if(NegotiationType.value2.equals(type))
        {
        	return NegotiationTypeEnum.ACCEPT_ONLY;
        }else
        {
        	return null;
        }
    }
    
    public PresentPropertiesImpl(String id, PresentationMethod method, NegotiationType type)
    {
    	this.id = id;
    	this.presentationMethod = convertPresentationMethod(method);
    	this.negotiationType = convertNegotiationType(type);
    }
    
	/* (non-Javadoc)
	 * @see com.solmevex.app.kmgr.IPresentProperties#getId()
	 */
	public String getId() {
		return id;
	}

	/* (non-Javadoc)
	 * @see com.solmevex.app.kmgr.IPresentProperties#getPresentationMethod()
	 */
	public PresentationMethodEnum getPresentationMethod() {
		return this.presentationMethod;
	}
	
	
	/* (non-Javadoc)
	 * @see com.solmevex.app.kmgr.IPresentProperties#getNegotiationType()
	 */
	public NegotiationTypeEnum getNegotiationType() {
		return this.negotiationType;
	}
	
	/* (non-Javadoc)
	 * @see com.solmevex.app.kmgr.IPresentProperties#getNotificationData()
	 */
	public INotificationPropertiesData getNotificationData() {
		return notificationProperties;
	}
	
	/* (non-Javadoc)
	 * @see com.solmevex.app.kmgr.IPresentProperties#getComment()
	 */
	public IComment getComment() {
		return null;
	}
	
	/* (non-Javadoc)
	 * @see com.solmevex.app.kmgr.IPresentProperties#isDownloadDocumentRequired()
	 */
	public boolean isDownloadDocumentRequired() {
		return needToDownload;
	}
		
	
	public void setDownloadDocumentRequired(boolean downloadRequired) {
		needToDownload = downloadRequired;
	}
	
	public List getExternalParties() {
		return null;        
	}

	private boolean needToCheckOut;
	public boolean isContractCheckOutLanguageRequired() {
		return needToCheckOut;
	}

	public void setContractCheckOutLanguageRequired(boolean CheckOutRequired) {
		needToCheckOut = CheckOutRequired;
		
	}
    /**
     * Returns true whatever the instance holds; no setter changes it.
     */
    public boolean isPasswordProtectionRequired()
    {
        return true;
    }
}
