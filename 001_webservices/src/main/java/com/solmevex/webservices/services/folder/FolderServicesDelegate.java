package com.solmevex.webservices.services.folder;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.infra.common.AbstractBusinessDelegate;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.logging.ILogger;
import com.solmevex.infra.logging.Logger;
import com.solmevex.infra.utility.ServiceLocatorException;
import com.solmevex.webservices.common.RemoteFaults;
import com.solmevex.webservices.faults.AuthorizationFault;
import com.solmevex.webservices.faults.CreateFault;
import com.solmevex.webservices.faults.ObjectNotFoundFault;
import com.solmevex.webservices.faults.SystemFault;
import com.solmevex.webservices.types.domain.SrcTargetFolderData;
import com.emptoris.utility.PerfStats;

import java.rmi.RemoteException;

import javax.ejb.CreateException;

import org.apache.axis.AxisFault;

/**
 *
 * This delegate implements the business delegate pattern for the EJB folder
 * services.
 * Business delegate pattern separates the business and presentation tiers.
 * In this case, a thin client J2EE web-service presentation-layer class uses this
 * business delegate class to talk with the actual EJBs (business-layer).
 */
public class FolderServicesDelegate extends AbstractBusinessDelegate {

   private static final ILogger m_log = Logger.getLogger(FolderServicesDelegate.class);
   /**
    * One remote reference is created in the constructor and shared by every caller of the
    * singleton.
    */
   private final IFolderServices m_bean;
   /**
    * Built by the first successful getInstance call. If the constructor throws, it stays null and
    * the next call retries the lookup.
    */
   private static FolderServicesDelegate m_instance;
   
   /*
    * The constructor can throw an exception. However, the implementation of delegate
    * here uses a singleton instance (see the getInstance method below)
    * which is created on the first successful call to getInstance.
    */
   private FolderServicesDelegate() throws SystemException {
      super();
      /*
       * Locate the J2EE Home to the EJB and create a bean instance using the home interface.
       */
      try {
         // A null home is treated like a failed lookup and turned into a SystemException instead
         // of failing later on m_bean.
         IFolderServicesHome home = (IFolderServicesHome) getEJBHome();
         if (home == null) {
            String msg = "Could not find IFolderServicesHome";
            m_log.error(msg);
            throw new SystemException(msg);
         }
         // m_bean is final, so this is its only assignment. Every other path out of this try block
         // throws, so a constructed delegate never holds a null bean.
         m_bean = home.create();
      }
      catch (ServiceLocatorException e) {
         // Lookup failures are wrapped in SystemException with the original as cause, so the
         // construction error can be traced back.
         m_log.error("Could not locate IFolderServicesHome home. Misconfigured system.", e);
         throw new SystemException(e);
      }
      catch (CreateException e) {
         m_log.error("Could not create IFolderServicesHome instance. Misconfigured system.", e);
         throw new SystemException(e);
      }
      catch (RemoteException e) {
         m_log.error("Could not reach IFolderServicesHome home. Networking problem?.", e);
         throw new SystemException(e);
      }
      
      // Reached only after m_bean has been assigned.
      m_log.debug("FolderServicesDelegate constructed.");
   }
   
   /* (non-Javadoc)
    * @see com.solmevex.infra.common.AbstractBusinessDelegate#getJNDIName()
    */
   protected String getJNDIName() {
      return "solmevex.contracts.ejb.webservices.FolderServices";

   }
   
   /* (non-Javadoc)
    * @see com.solmevex.infra.common.AbstractBusinessDelegate#getEJBHomeClass()
    */
   protected Class getEJBHomeClass() {
      // Paired with getJNDIName; the home found in the constructor is cast to this type.
      return IFolderServicesHome.class;
   }   
   
   /**
    * A delegate is essentially stateless - so a singleton is sufficient.
    * @return The singleton delegate instance.
    * @throws SystemException An unrecoverable system error occured.
    */
   public static synchronized FolderServicesDelegate getInstance() throws SystemException {
      if (m_instance == null) {
         m_instance = new FolderServicesDelegate();
      }
      return m_instance;
   }
   
   /**
    * Associate a collection of contracts to a folder
    * @param userInfo The user
    * @param requestData The contract ids and the folder id
    * @exception ObjectNotFoundFault Using data specified in the request, could not find relevant
    * business data.
    * @exception AuthorizationFault User not authorized to perform this operation.
    * @exception SystemFault Recoverable system error.
    * @exception AxisFault error
    */
   public void addContracts(IUserInfo userInfo, FolderContractData requestData) throws ObjectNotFoundFault, AuthorizationFault, SystemFault, AxisFault {
      // The event name is opened here and closed by endEvent in the finally block, so each call
      // records exactly one event.
      final PerfStats.EventDuration ed = new PerfStats.EventDuration("FolderServicesDelegate::addContracts");
      long m_startTime = 0;
      // The clock is read only when debug logging is on. Otherwise m_startTime stays 0, and the
      // finally block skips the log line under the same check.
      if ( t_log.isDebugEnabled())
         m_startTime = System.currentTimeMillis();
      try {
         m_bean.addContracts(userInfo, requestData);
      }
      catch(ObjectNotFoundFault e){
         // fillInStackTrace resets the trace to this point in the delegate and returns the same
         // object as a Throwable. That is why the cast back to the caught type always succeeds,
         // and the rethrown fault keeps its type and message.
         throw (ObjectNotFoundFault) e.fillInStackTrace();
      }
      catch(AuthorizationFault e){
         throw (AuthorizationFault) e.fillInStackTrace();
      }
      catch(SystemFault e){
         throw (SystemFault) e.fillInStackTrace();
      }
      catch (RemoteException e) {
         // The bean's remote failure is rethrown as its cause when that cause is an AxisFault.
         // Otherwise the RemoteException itself is wrapped in an AxisFault. Any fault that is
         // itself a RemoteException must be caught in a branch above this one, or it is handled
         // here instead.
         throw RemoteFaults.toAxisFault(e);
      }
      finally {
         if ( t_log.isDebugEnabled())
         {
            // Elapsed wall time in milliseconds. For example, a start of 1000 and an end of 1250
            // log "total time = 250ms".
            t_log.debug("com.solmevex.webservices.services.folder.FolderServicesDelegate::addContracts total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
         }
         // Runs in finally, so the performance event is closed on a normal return and on every
         // thrown fault alike.
         ed.endEvent();
      }
   }
   
   /**
    * Copy a collection of contracts to a folder.
    * @param userInfo The user
    * @param requestData The list of contracts and the source and destination folder ids
    * @exception AuthorizationFault User not authorized to perform this operation.
    * @exception ObjectNotFoundFault Using data specified in the request, could not find relevant
    * business data.
    * @exception SystemFault Recoverable system error.
    * @exception AxisFault error
    */
   public void copyContractsToFolder(IUserInfo userInfo, SrcTargetFolderData requestData) throws AuthorizationFault, ObjectNotFoundFault, SystemFault, AxisFault {
      final PerfStats.EventDuration ed = new PerfStats.EventDuration("FolderServicesDelegate::copyContractsToFolder");
      long m_startTime = 0;
      if ( t_log.isDebugEnabled())
         m_startTime = System.currentTimeMillis();
      try {
         m_bean.copyContractsToFolder(userInfo, requestData);
      }
      catch(AuthorizationFault e){
         throw (AuthorizationFault) e.fillInStackTrace();
      }
      catch(ObjectNotFoundFault e){
         throw (ObjectNotFoundFault) e.fillInStackTrace();
      }
      catch(SystemFault e){
         throw (SystemFault) e.fillInStackTrace();
      }
      catch (RemoteException e) {
         // As in addContracts, the caller receives an AxisFault built from the RemoteException.
         throw RemoteFaults.toAxisFault(e);
      }
      finally {
         if ( t_log.isDebugEnabled())
         {
            t_log.debug("com.solmevex.webservices.services.folder.FolderServicesDelegate::copyContractsToFolder total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
         }
         ed.endEvent();
      }      
   }
   
   /**
    * Creates a folder using specified name in the given parent folder
    * @param userInfo The user
    * @param folderData Folder name and parent folder id
    * @return The new folder id
    * @exception ObjectNotFoundFault Using data specified in the request, could not find relevant
    * business data.
    * @exception SystemFault Recoverable system error.
    * @exception AuthorizationFault User not authorized to perform this operation.
    * @exception CreateFault Could not create the folder.
    * @exception AxisFault error
    */
   public String createFolder(IUserInfo userInfo, FolderRequestData folderData) throws ObjectNotFoundFault, SystemFault, AuthorizationFault, CreateFault, AxisFault {
      final PerfStats.EventDuration ed = new PerfStats.EventDuration("FolderServicesDelegate::createFolder");
      long m_startTime = 0;
      if ( t_log.isDebugEnabled())
         m_startTime = System.currentTimeMillis();
      try {
         // The bean's result is computed before finally runs, so the logged time and the perf
         // event include the remote call.
         return m_bean.createFolder(userInfo, folderData);
      }
      catch(ObjectNotFoundFault e){
         throw (ObjectNotFoundFault) e.fillInStackTrace();
      }
      catch(SystemFault e){
         throw (SystemFault) e.fillInStackTrace();
      }
      catch(AuthorizationFault e){
         throw (AuthorizationFault) e.fillInStackTrace();
      }
      catch(CreateFault e){
         throw (CreateFault) e.fillInStackTrace();
      }
      catch (RemoteException e) {
         throw RemoteFaults.toAxisFault(e);
      }
      finally {
         if ( t_log.isDebugEnabled())
         {
            t_log.debug("com.solmevex.webservices.services.folder.FolderServicesDelegate::createFolder total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
         }
         ed.endEvent();
      }        
   }
   
   /**
    * Delete a folder.
    * @param userInfo The user
    * @param folderId Id of the folder to delete
    * @exception AuthorizationFault User not authorized to delete the Folder.
    * @exception ObjectNotFoundFault Could not find the specified folder
    * @exception SystemFault Recoverable system error.
    * @exception AxisFault error
    */
   public void deleteFolder(IUserInfo userInfo, String folderId) throws AuthorizationFault, ObjectNotFoundFault, SystemFault, AxisFault {
      final PerfStats.EventDuration ed = new PerfStats.EventDuration("FolderServicesDelegate::deleteFolder");
      long m_startTime = 0;
      if ( t_log.isDebugEnabled())
         m_startTime = System.currentTimeMillis();
      try {
         m_bean.deleteFolder(userInfo, folderId);
      }
      catch(AuthorizationFault e){
         throw (AuthorizationFault) e.fillInStackTrace();
      }
      catch(ObjectNotFoundFault e){
         throw (ObjectNotFoundFault) e.fillInStackTrace();
      }
      catch(SystemFault e){
         throw (SystemFault) e.fillInStackTrace();
      }
      catch (RemoteException e) {
         throw RemoteFaults.toAxisFault(e);
      }
      finally {
         if ( t_log.isDebugEnabled())
         {
            t_log.debug("com.solmevex.webservices.services.folder.FolderServicesDelegate::deleteFolder total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
         }
         ed.endEvent();
      }      
   }
   
   /**
    * Gets the list of contracts associated with a folder
    * @param userInfo The user
    * @param folderId The folder Id
    * @return Summary information about the contracts
    * @exception ObjectNotFoundFault Using data specified in the request, could not find relevant
    * business data.
    * @exception SystemFault Recoverable system error.
    * @exception AxisFault error
    */
   public GetContractsInFolderResponse getContractsInFolder(IUserInfo userInfo, String folderId) throws ObjectNotFoundFault, SystemFault, AxisFault {
      final PerfStats.EventDuration ed = new PerfStats.EventDuration("FolderServicesDelegate::getContractsInFolder");
      long m_startTime = 0;
      if ( t_log.isDebugEnabled())
         m_startTime = System.currentTimeMillis();
      try {
         // Same shape as the other operations: bean faults are rethrown with a fresh trace, and
         // remote failures are unwrapped to their AxisFault cause.
         return m_bean.getContractsInFolder(userInfo, folderId);
      }
      catch(ObjectNotFoundFault e){
         throw (ObjectNotFoundFault) e.fillInStackTrace();
      }
      catch(SystemFault e){
         throw (SystemFault) e.fillInStackTrace();
      }
      catch (RemoteException e) {
         throw RemoteFaults.toAxisFault(e);
      }
      finally {
         if ( t_log.isDebugEnabled())
         {
            t_log.debug("com.solmevex.webservices.services.folder.FolderServicesDelegate::getContractsInFolder total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
         }
         ed.endEvent();
      }      
   }
   
   /**
    * Gets the list of folders holding a specific contract Id
    * @param userInfo The user
    * @param contractId The contract id we wish to find the folders for
    * @return Information about the folders which hold this contract
    * @exception AuthorizationFault User not authorized to see the folders or contract
    * @exception SystemFault Recoverable system error.
    * @exception AxisFault error
    */
   public GetFoldersForContractResponse getFoldersForContract(IUserInfo userInfo, String contractId) throws AuthorizationFault, SystemFault, AxisFault {
      final PerfStats.EventDuration ed = new PerfStats.EventDuration("FolderServicesDelegate::getFoldersForContract");
      long m_startTime = 0;
      if ( t_log.isDebugEnabled())
         m_startTime = System.currentTimeMillis();
      try {
         // Only AuthorizationFault and SystemFault are mapped here; other remote failures go
         // through the RemoteException branch below.
         return m_bean.getFoldersForContract(userInfo, contractId);
      }
      catch(AuthorizationFault e){
         throw (AuthorizationFault) e.fillInStackTrace();
      }
      catch(SystemFault e){
         throw (SystemFault) e.fillInStackTrace();
      }
      catch (RemoteException e) {
         throw RemoteFaults.toAxisFault(e);
      }
      finally {
         if ( t_log.isDebugEnabled())
         {
            t_log.debug("com.solmevex.webservices.services.folder.FolderServicesDelegate::getFoldersForContract total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
         }
         ed.endEvent();
      }      
   }
    
   /**
    * Moves a collection of contracts to a folder.
    * @param userInfo The user
    * @param requestData The list of contracts and the source and destination folder ids
    * @exception AuthorizationFault User not authorized to perform this operation.
    * @exception ObjectNotFoundFault Using data specified in the request, could not find relevant
    * business data.
    * @exception SystemFault Recoverable system error.
    * @exception AxisFault error
    */
   public void moveContractsToFolder(IUserInfo userInfo, SrcTargetFolderData requestData) throws AuthorizationFault, ObjectNotFoundFault, SystemFault, AxisFault {
      final PerfStats.EventDuration ed = new PerfStats.EventDuration("FolderServicesDelegate::moveContractsToFolder");
      long m_startTime = 0;
      if ( t_log.isDebugEnabled())
         m_startTime = System.currentTimeMillis();
      try {
         m_bean.moveContractsToFolder(userInfo, requestData);
      }
      catch(AuthorizationFault e){
         throw (AuthorizationFault) e.fillInStackTrace();
      }
      catch(ObjectNotFoundFault e){
         throw (ObjectNotFoundFault) e.fillInStackTrace();
      }
      catch(SystemFault e){
         throw (SystemFault) e.fillInStackTrace();
      }
      catch (RemoteException e) {
         throw RemoteFaults.toAxisFault(e);
      }
      finally {
         if ( t_log.isDebugEnabled())
         {
            t_log.debug("com.solmevex.webservices.services.folder.FolderServicesDelegate::moveContractsToFolder total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
         }
         ed.endEvent();
      }
   }
   
   /**
    * Removes contracts from the folder
    * @param userInfo The user
    * @param requestData the contract ids and the folder id
    * @exception ObjectNotFoundFault Using data specified in the request, could not find relevant
    * business data.
    * @exception AuthorizationFault User not authorized to perform this operation.
    * @exception SystemFault Recoverable system error.
    * @exception AxisFault error
    */
   public void removeContracts(IUserInfo userInfo, FolderContractData requestData) throws ObjectNotFoundFault, AuthorizationFault, SystemFault, AxisFault {
      final PerfStats.EventDuration ed = new PerfStats.EventDuration("FolderServicesDelegate::removeContracts");
      long m_startTime = 0;
      if ( t_log.isDebugEnabled())
         m_startTime = System.currentTimeMillis();
      try {
         m_bean.removeContracts(userInfo, requestData);
      }
      catch(ObjectNotFoundFault e){
         throw (ObjectNotFoundFault) e.fillInStackTrace();
      }
      catch(AuthorizationFault e){
         throw (AuthorizationFault) e.fillInStackTrace();
      }
      catch(SystemFault e){
         throw (SystemFault) e.fillInStackTrace();
      }
      catch (RemoteException e) {
         throw RemoteFaults.toAxisFault(e);
      }
      finally {
         if ( t_log.isDebugEnabled())
         {
            t_log.debug("com.solmevex.webservices.services.folder.FolderServicesDelegate::removeContracts total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
         }
         ed.endEvent();
      }
   }
   
   /**
    * Searches for folders
    * @param userInfo The user
    * @param searchData the user input data
    * @return search results
    * @exception SystemFault Recoverable system error.
    * @exception AxisFault error
    */
   public SearchResponse search(IUserInfo userInfo, SearchData searchData) throws SystemFault, AxisFault {
      final PerfStats.EventDuration ed = new PerfStats.EventDuration("FolderServicesDelegate::search");
      long m_startTime = 0;
      if ( t_log.isDebugEnabled())
         m_startTime = System.currentTimeMillis();
      try {
         // Only SystemFault is mapped; any other failure from the bean reaches the caller through
         // the RemoteException branch.
         return m_bean.search(userInfo, searchData);
      }
      catch(SystemFault e){
         throw (SystemFault) e.fillInStackTrace();
      }
      catch (RemoteException e) {
         throw RemoteFaults.toAxisFault(e);
      }
      finally {
         if ( t_log.isDebugEnabled())
         {
            t_log.debug("com.solmevex.webservices.services.folder.FolderServicesDelegate::search total time = " + (System.currentTimeMillis() - m_startTime) + "ms");
         }
         ed.endEvent();
      }
   }
}
