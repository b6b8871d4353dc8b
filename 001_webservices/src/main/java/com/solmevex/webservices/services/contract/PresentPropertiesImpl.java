/*
 * Converts the web-service presentation method and negotiation type into the application's enums
 * once, at construction, and exposes them with an id as present properties. Notification settings
 * come from one static object configured once, with internal and external contact notification on
 * and normal priority. Comment and external parties are always null. The download flag is the only
 * state that changes after construction.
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

public class PresentPropertiesImpl
  implements IPresentProperties
{
  private String id = null;
  private PresentationMethodEnum presentationMethod = null;
  private NegotiationTypeEnum negotiationType = null;
  /**
   * Defaults to false until setDownloadDocumentRequired is called.
   */
  private boolean needToDownload;
  /**
   * Shared by every instance: getNotificationData returns this same object to all callers, so any
   * change made through it is seen everywhere.
   */
  private static NotificationPropertiesData notificationProperties = new NotificationPropertiesData();

  static
  {
    notificationProperties.setInternalContactNotificationFlag(true);
    notificationProperties.setExternalContactNotificationFlag(true);
    notificationProperties.setPriority(PriorityEnum.NORMAL);
  }

  public static PresentationMethodEnum convertPresentationMethod(PresentationMethod presentationMethod)
  {
    // equals is called on the constant, not on the argument, so null input falls through every
    // test without throwing.
    if (PresentationMethod.Online.equals(presentationMethod))
      return PresentationMethodEnum.ONLINE;
    if (PresentationMethod.Offline.equals(presentationMethod))
      return PresentationMethodEnum.OFFLINE;
    if (PresentationMethod.Email.equals(presentationMethod))
    {
      return PresentationMethodEnum.EMAIL;
    }

    // Reached for null or any unmatched value, which leaves the stored method null.
    return null;
  }

  public static NegotiationTypeEnum convertNegotiationType(NegotiationType negotiationType)
  {
    if (NegotiationType.value1.equals(negotiationType))
      return NegotiationTypeEnum.CLAUSE_LEVEL;
    if (NegotiationType.value2.equals(negotiationType))
    {
      return NegotiationTypeEnum.ACCEPT_ONLY;
    }

    // Only value1 (CLAUSE_LEVEL) and value2 (ACCEPT_ONLY) map; anything else, including null,
    // yields null.
    return null;
  }

  public PresentPropertiesImpl(String id, PresentationMethod presentationMethod, NegotiationType negotiationType)
  {
    this.id = id;
    // Conversion happens here once, so the getters return already-mapped enums, which may be null.
    this.presentationMethod = convertPresentationMethod(presentationMethod);
    this.negotiationType = convertNegotiationType(negotiationType);
  }

  public String getId()
  {
    return this.id;
  }

  public PresentationMethodEnum getPresentationMethod()
  {
    return this.presentationMethod;
  }

  public NegotiationTypeEnum getNegotiationType()
  {
    return this.negotiationType;
  }

  public INotificationPropertiesData getNotificationData()
  {
    return notificationProperties;
  }

  public IComment getComment()
  {
    return null;
  }

  public boolean isDownloadDocumentRequired()
  {
    return this.needToDownload;
  }

  public void setDownloadDocumentRequired(boolean downloadRequired)
  {
    this.needToDownload = downloadRequired;
  }

  public List getExternalParties()
  {
    return null;
  }
}
