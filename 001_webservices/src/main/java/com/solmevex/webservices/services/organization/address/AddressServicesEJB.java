/*
 * Implements the address operations as a session bean. Each method opens a unit of work with the
 * shared ConnectionMgr, hands the work to AddressServicesSO and closes the unit of work in a
 * finally block. create, createBulk, updateProperties and delete first check the matching address
 * permission through PermissionChecker, using an error text localized to the user's language.
 * Business exceptions are translated into web-service faults. When these write operations fail,
 * they also mark the container transaction rollback-only through the SessionContext stored by
 * setSessionContext, so the container must have supplied that context first. get and search do no
 * permission check here and never mark a rollback.
 */
package com.solmevex.webservices.services.organization.address;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.authorization.AuthorizationException;
import com.solmevex.infra.authorization.PermissionEnum;
import com.solmevex.infra.common.DataValidationException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.persistence.server.ConnectionMgr;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.PermissionChecker;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.CreateFault;
import com.solmevex.webservices.faults.DataValidationFault;
import com.solmevex.webservices.faults.NonDeletableFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

import org.apache.axis.AxisFault;

/**
 * AddressServicesEJB class is the session bean implementation of the address
 * web service.
 * 
 */
public class AddressServicesEJB implements SessionBean
{

   /** Logger **/
   private static final ILogger m_log = Logger
         .getLogger(AddressServicesEJB.class);
   /** The AddressServicesSO instance **/
   private AddressServicesSO m_addressServicesSO = AddressServicesSO
         .createInstance();
   /** session context **/
   private SessionContext m_sessionContext;
   /**
    * Static, so one manager serves all bean instances. Every method pairs its begin call with an
    * end call in finally.
    */
   private static final ConnectionMgr m_connectionMgr = ConnectionMgr
         .getInstance();

   /**
    * This method retrieves an address by id. If not found, throws an
    * {@link ObjectNotFoundFault}.
    * 
    * @param uc
    *           IUserInfo userInfo
    * @param id
    *           String
    * @return GetResponse
    * @throws ObjectNotFoundFault
    * @throws AuthorizationFault
    * @throws SystemFault
    */
   public GetResponse get(IUserInfo uc, String id)
         throws ObjectNotFoundFault, AuthorizationFault, SystemFault
   {
      try
      {
         // Opens the unit of work before the lookup. The finally block closes it whether the
         // lookup succeeds or throws.
         m_connectionMgr.begin("");
         return m_addressServicesSO.get(uc, id);
      }
      catch (AuthorizationException e)
      {
         // The fault text is a message localized to the user's language, followed by the raw
         // exception message. The locale comes from the caller's language id.
         final String msg = ResourceManager.getString(
               "error.admin.webService.operationNotAllowed", I18NUtil
                     .getLocaleById(uc.getLanguageId().toString()))
               + e.getMessage();
         m_log.error(msg, e);
         throw new com.solmevex.webservices.faults.AuthorizationFault(
               msg);
      }
      catch (ObjectNotFoundException e)
      {
         // Fills the localized template with the requested id and the exception message, padding
         // the remaining arguments with empty strings.
         final String msg = I18NUtil.getFormattedMessage(
               "error.admin.webService.dataNotFoundForAddressSpecifiedById",
               id, e.getMessage(), "", "", I18NUtil.getLocaleById(uc
                     .getLanguageId().toString()));
         m_log.error(msg, e);
         throw new com.solmevex.webservices.faults.ObjectNotFoundFault(
               msg);
      }
      catch (Throwable e)
      {
         // The localized text with the id appended is used only for the log. The SystemFault below
         // carries just the underlying exception's message.
         final String msg = ResourceManager
               .getString(
                     "error.admin.webService.unknownErrorOccuredAttemptingToGetAddressSpecified",
                     I18NUtil.getLocaleById(uc.getLanguageId().toString()))
               + id;
         m_log.error(msg, e);
         throw new com.solmevex.webservices.faults.SystemFault(e
               .getMessage());
      }
      finally
      {
         // Closes the unit of work opened at the start, on success and on every fault path.
         m_connectionMgr.end();
      }

   }// end get

   /**
    * This method creates a new Address record after checking that the user
    * has the permission to create addresses.
    * 
    * @param uc
    *           IUserInfo
    * @param data
    *           CreateData
    * @return CreateResponse
    * @throws AuthorizationFault
    * @throws CreateFault
    * @throws SystemFault
    */
   public CreateResponse create(IUserInfo uc, CreateData data)
         throws AuthorizationFault, CreateFault, SystemFault
   {
      try
      {
         m_connectionMgr.begin("");

         // The localized denial text is built before the check, because PermissionChecker needs it
         // to build its fault.
         String errMsg = ResourceManager
               .getString(
                     "error.admin.webService.permissionCheckFailedForCreatingAddress",
                     I18NUtil.getLocaleById(uc.getLanguageId().toString()));
         // The check comes before the create, so a user without ADDRESSES_CREATE never reaches the
         // write.
         PermissionChecker.checkPermission(uc,
               PermissionEnum.ADDRESSES_CREATE, errMsg);

         return m_addressServicesSO.create(uc, data);
      }
      catch (AuthorizationFault e)
      {
         // Caught ahead of Throwable so that a denied permission stays an AuthorizationFault. No
         // rollback is set, since nothing was written.
         throw (AuthorizationFault) e.fillInStackTrace();
      }
      catch (com.solmevex.infra.common.CreateException e)
      {
         // Marks the transaction rollback-only so no part of the failed create is committed.
         this.m_sessionContext.setRollbackOnly();
         throw new com.solmevex.webservices.faults.CreateFault(e
               .getMessage());
      }
      catch (Throwable e)
      {
         // Falls back to a localized generic message when the exception has none. That message is
         // used only for the log entry; the fault still takes the exception's own message.
         String msg = e.getMessage();
         if (msg == null)
         {
            msg = ResourceManager
                  .getString(
                        "error.admin.webService.unknownErrorOccuredAttemptingToCreateAddress",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString()));
         }
         m_log.error(msg, e);
         this.m_sessionContext.setRollbackOnly();
         throw new com.solmevex.webservices.faults.SystemFault(e
               .getMessage());
      }
      finally
      {
         m_connectionMgr.end();
      }

   }

   /**
    * This method allows the user to add multiple addresses in bulk. Any
    * failure is reported as an {@link AxisFault}.
    */
   public CreateResponse createBulk(IUserInfo uc, CreateData data)
         throws AxisFault
   {
      try
      {

         m_connectionMgr.begin("");

         String errMsg = ResourceManager
               .getString(
                     "error.admin.webService.permissionCheckFailedForCreatingAddress",
                     I18NUtil.getLocaleById(uc.getLanguageId().toString()));
         // Uses the bulk variant of the permission check for the same ADDRESSES_CREATE permission.
         PermissionChecker.checkPermissionBulk(uc,
               PermissionEnum.ADDRESSES_CREATE, errMsg);

         return m_addressServicesSO.createBulk(uc, data);
      }
      catch (Throwable e)
      {
         String msg = e.getMessage();
         if (msg == null)
         {
            msg = ResourceManager
                  .getString(
                        "error.admin.webService.unknownErrorOccuredAttemptingToCreateAddress",
                        I18NUtil.getLocaleById(uc.getLanguageId().toString()));
         }
         m_log.error(msg, e);
         // Any bulk failure rolls back the whole transaction, so addresses created before the
         // failing one are not kept either.
         this.m_sessionContext.setRollbackOnly();
         throw new AxisFault(msg);
      }
      finally
      {
         m_connectionMgr.end();
      }
   }

   /**
    * This method searches for addresses that match the given search data.
    * 
    * @param uc
    *           The IUserInfo associated with the call to this operation.
    * @param data
    *           SearchData
    * @return SearchResponse
    * @throws AuthorizationFault
    * @throws SystemFault
    */
   public SearchResponse search(IUserInfo uc, SearchData data)
         throws AuthorizationFault, SystemFault
   {
      try
      {
         m_connectionMgr.begin("");
         // No permission check and no rollback marking on this path. Every failure becomes a
         // SystemFault.
         return m_addressServicesSO.search(uc, data);
      }
      catch (Throwable e)
      {
         final String msg = ResourceManager
               .getString(
                     "error.admin.webService.unknownErrorOccuredAttemptingToSearchAddress",
                     I18NUtil.getLocaleById(uc.getLanguageId().toString()));
         m_log.error(msg, e);
         throw new com.solmevex.webservices.faults.SystemFault(e
               .getMessage());
      }
      finally
      {
         m_connectionMgr.end();
      }
   }// end search

   /**
    * This operation updates specified properties of an Address. The
    * properties to be modified are carried in the UpdatePropertiesData object
    * that is passed to the operation.
    * 
    * @param uc
    *           IUserInfo
    * @param data
    *           UpdatePropertiesData
    * @throws AuthorizationFault
    * @throws ObjectNotFoundFault
    * @throws DataValidationFault
    * @throws SystemFault
    */
   public void updateProperties(IUserInfo uc,
         UpdatePropertiesData data) throws AuthorizationFault,
         ObjectNotFoundFault, DataValidationFault, SystemFault
   {
      try
      {
         m_connectionMgr.begin("");

         String errMsg = ResourceManager
               .getString(
                     "error.admin.webService.permissionCheckFailedForUpdatingAddress",
                     I18NUtil.getLocaleById(uc.getLanguageId().toString()));
         // A user without ADDRESSES_UPDATE is stopped before AddressServicesSO is called.
         PermissionChecker.checkPermission(uc,
               PermissionEnum.ADDRESSES_UPDATE, errMsg);
         m_addressServicesSO.updateProperties(uc, data);
      }
      catch (AuthorizationFault e)
      {
         throw (AuthorizationFault) e.fillInStackTrace();
      }
      catch (DataValidationException e)
      {
         // Validation failures are logged with their stack trace, roll back the transaction and
         // keep their own message in the fault.
         m_log.error(e.getMessage(), e);
         this.m_sessionContext.setRollbackOnly();
         throw new com.solmevex.webservices.faults.DataValidationFault(
               e.getMessage());

      }
      catch (ObjectNotFoundException e)
      {
         // Unlike the validation case, this one logs only the message, without the stack trace,
         // before rolling back.
         m_log.error(e.getMessage());
         this.m_sessionContext.setRollbackOnly();
         throw new com.solmevex.webservices.faults.ObjectNotFoundFault(
               e.getMessage());

      }
      catch (Throwable e)
      {
         // Appends the target id taken from the update data, so the log shows which address
         // failed.
         final String msg = ResourceManager.getString(
               "error.admin.webService.unknownErrorOccuredAttemptingToUpdateAddress",
               I18NUtil.getLocaleById(uc.getLanguageId().toString()))
               + data.getId();
         m_log.error(msg, e);
         this.m_sessionContext.setRollbackOnly();
         throw new com.solmevex.webservices.faults.SystemFault(e
               .getMessage());

      }
      finally
      {
         m_connectionMgr.end();
      }

   }

   /**
    * Deletes an existing Address. The user needs the "Delete Addresses"
    * permission. If it is not deletable, throws a {@link NonDeletableFault}
    * 
    * @throws AuthorizationFault
    * @throws NonDeletableFault
    * @throws SystemFault
    */
   public void delete(IUserInfo uc, String id)
         throws AuthorizationFault, NonDeletableFault, SystemFault
   {
      try
      {
         m_connectionMgr.begin("");
         // We need to have the correct permission
         String errMsg = ResourceManager
               .getString(
                     "error.admin.webService.permissionCheckFailedForDeletingAddress",
                     I18NUtil.getLocaleById(uc.getLanguageId().toString()));
         // Requires ADDRESSES_DELETE before AddressServicesSO is asked to delete.
         PermissionChecker.checkPermission(uc,
               PermissionEnum.ADDRESSES_DELETE, errMsg);
         m_addressServicesSO.delete(uc, id);
      }
      catch (AuthorizationFault e)
      {
         throw (AuthorizationFault) e.fillInStackTrace();
      }
      catch (com.solmevex.infra.common.NonDeletableObjectException e)
      {
         // Builds the NonDeletableFault text from the id, padding the remaining template arguments
         // with empty strings.
         final String msg = I18NUtil
               .getFormattedMessage(
                     "error.admin.webService.idDoesSpecifyDeletableAddress",
                     id.toString(), "", "", "", I18NUtil.getLocaleById(uc
                           .getLanguageId().toString()));
         m_log.error(msg, e);
         this.m_sessionContext.setRollbackOnly();
         throw new com.solmevex.webservices.faults.NonDeletableFault(
               msg);
      }
      catch (Throwable e)
      {
         // The log gets the localized text with the id appended. The SystemFault carries only the
         // exception's message.
         final String msg = ResourceManager
               .getString(
                     "error.admin.webService.unknownErrorOccuredAttemptingToDeleteAddress",
                     I18NUtil.getLocaleById(uc.getLanguageId().toString()))
               + id;
         m_log.error(msg, e);
         this.m_sessionContext.setRollbackOnly();
         throw new com.solmevex.webservices.faults.SystemFault(e
               .getMessage());
      }
      finally
      {
         m_connectionMgr.end();
      }

   }// end delete

   /**
    * ejbCreate method.
    */
   public void ejbCreate() throws javax.ejb.CreateException
   {
   }

   /**
    * ejbActivate method.
    */
   public void ejbActivate()
   {
   }

   /**
    * ejbPassivate method.
    */
   public void ejbPassivate()
   {
   }

   /**
    * ejbRemove method.
    */
   public void ejbRemove()
   {
   }

   /**
    * set the session context.
    */
   public void setSessionContext(SessionContext sessionContext)
   {
      // Kept so that the failing write operations can call setRollbackOnly on the container's
      // transaction.
      this.m_sessionContext = sessionContext;
   }

}
