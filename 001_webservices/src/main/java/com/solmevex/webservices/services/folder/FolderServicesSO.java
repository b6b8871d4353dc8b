package com.solmevex.webservices.services.folder;

import com.solmevex.appfound.common.IContractInfo;
import com.solmevex.appfound.common.IIntUserContractProperties;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.repository.common.FolderSearchCriteria;
import com.solmevex.appfound.repository.server.bo.ContractGroupManagerBO;
import com.solmevex.appfound.repository.server.persistence.ContractGroupData;
import com.solmevex.infra.common.DuplicateKeyException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.common.SystemException;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.utility.I18NUtil;
import com.solmevex.infra.utility.ResourceManager;
import com.solmevex.webservices.common.Transform;
import com.solmevex.webservices.services.contract.ContractPaginationParametersData;
import com.solmevex.webservices.types.domain.ContractData;
import com.solmevex.webservices.types.domain.FolderData;
import com.solmevex.webservices.types.domain.NullDate;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.apache.axis.types.Time;

/**
 * This class contains methods corresponding to the FolderServices
 * web service methods.
 *
  */
public class FolderServicesSO {

    /**
     * This is the shared instance from ContractGroupManagerBO.getInstance(); this class adapts web
     * service types to its calls.
     */
    private ContractGroupManagerBO m_folderServicesBO = null;

    public FolderServicesSO() {
        m_folderServicesBO = ContractGroupManagerBO.getInstance();
    }

    /**
     * Every call returns a new object; the lock only serializes construction.
     */
    public static synchronized FolderServicesSO createInstance() {
        return new FolderServicesSO();
    }

    /**
     * Checks if the folder is public.
     * @param parentFolderId the id of the folder.
     */
    public boolean isPublicFolder(String parentFolderId) throws ObjectNotFoundException, PersistenceException {
        return m_folderServicesBO.isPublicGroup(parentFolderId);
    }

    /**
     * Creates a new Contract Group (Folder).
     *
     * @param parentFolderId the id of the parent folder.
     * @return Id of the created folder.
     *
     * @throws DuplicateKeyException, ObjectNotFoundException, PersistenceException
     */
    public String createFolder(String parentFolderId, String name, String description, String userId) throws DuplicateKeyException, ObjectNotFoundException, PersistenceException {
        return m_folderServicesBO.createContractGroup(parentFolderId, name, description, userId);
    }

    /**
     * Adds the contract(s) to the Contract Group (Folder).
     *
     * @param contractIds list of contract ids to be added to the folder
     *
     * @throws ObjectNotFoundException, PersistenceException
     */
    public void addContracts(String folderId, String[] contractIds, String userId)  throws ObjectNotFoundException, PersistenceException{
        // Arrays.asList wraps the array without copying, and a null array throws
        // NullPointerException.
        m_folderServicesBO.assignContractsToGroup(folderId, Arrays.asList(contractIds), userId);
    }

    /**
     * Removes the contract(s) from a Contract Group (Folder).
     *
     * @param reqContractIds list of contract ids whose association is to be removed from the folder
     *
     * @throws ObjectNotFoundException, PersistenceException
     */
    public void removeContracts(String folderId, String[] reqContractIds, IUserInfo userInfo) throws ObjectNotFoundException, PersistenceException {
        // Every requested id must already be in the folder, or nothing is removed. For example, if
        // the folder holds A and B, a request for A and C throws ObjectNotFoundException. A
        // request for A, A passes because containsAll ignores repeats, and an empty request passes
        // too.
        List<String> reqContractIdList =Arrays.asList(reqContractIds);
        List<String> folderContractIdList = new ArrayList<String>();

        // Full page parameters load every contract in the folder, so the whole membership is read
        // before any removal.
        List<IIntUserContractProperties> list = m_folderServicesBO.getContractsInGroup(
                folderId, userInfo, ContractPaginationParametersData.getFullContractPageParameters()).getResults();

        // A null or empty result leaves the membership list empty, so any non-empty request then
        // fails the check.
        if (list != null && list.size() > 0){
            for(IIntUserContractProperties properties : list){
                folderContractIdList.add(properties.getId());
            }
        }

        if (folderContractIdList.containsAll(reqContractIdList) == false)
            throw new ObjectNotFoundException(ResourceManager.getString("error.kmgr.webService.specifiedContractNotFoundInFolder",
                                                I18NUtil.getLocaleById(userInfo.getLanguageId().toString())));
        m_folderServicesBO.removeContractsFromGroup(folderId, reqContractIdList, userInfo.getId());
    }

    /**
     * Gets a list of contracts that exists in the given Contract Group (Folder).
     *
     * @param folderId id of the folder.
     * @param userInfo the user instance
     * @return contracts which belong to the folder.
     *
     * @throws ObjectNotFoundException, PersistenceException
     */
    public GetContractsInFolderResponse getContractsInFolder(String folderId, IUserInfo userInfo) throws ObjectNotFoundException,
                                                                                                              PersistenceException {

        GetContractsInFolderResponse response;
        ArrayList<ContractData> list = new ArrayList<ContractData>();
        response = new GetContractsInFolderResponse();
        IContractInfo contractInfo;
        ContractData contract;
        Time convertedTime;
        Calendar convertedCalendar;

        // This uses the same full-page fetch as removeContracts. Each result is cast to
        // IContractInfo, so a result that does not implement it throws ClassCastException.
        Iterator contractsIter = m_folderServicesBO.getContractsInGroup(folderId, userInfo,
                ContractPaginationParametersData.getFullContractPageParameters()).getResults().iterator();
        if(contractsIter != null) {
            while(contractsIter.hasNext()) {
                contractInfo = (IContractInfo)contractsIter.next();

                contract = new ContractData();
                contract.setId(contractInfo.getId());
                contract.setName(contractInfo.getContractName());
                contract.setNumber(BigInteger.valueOf(contractInfo.getContractNumber()));
                contract.setRevision(BigInteger.valueOf(contractInfo.getRevision()));
                contract.set_class(contractInfo.getContractClass());
                 contract.setCompany(contractInfo.getCompanyName());
                // The start date is shifted into the user's time zone. When the conversion yields
                // null, both the date and time fields stay unset.
                convertedCalendar = Transform.convertToClientTimezone(contractInfo.getContractEffectiveStartDate(), userInfo.getTimeZone());
                if (convertedCalendar != null){
                     contract.setEffectiveStartDate(new NullDate(convertedCalendar.getTime()));
                     convertedTime = new Time(convertedCalendar);
                     contract.setEffectiveStartTime(convertedTime);
                }
                contract.setInternalContactFirstName(contractInfo.getInternalContactFirstName());
                contract.setInternalContactLastName(contractInfo.getInternalContactLastName());
                // This expects a non-null status, since a null one throws NullPointerException and
                // fails the whole call.
                contract.setStatus(contractInfo.getContractStatus().toString());
                 list.add(contract);
            }
        }
        // An empty folder yields an empty array, never null.
        ContractData[] contractArr = list.toArray(new ContractData[0]);
        response.setResponseData(contractArr);
        return response;
    }

    /**
     * Get the list of folders to which a particular contract belongs.
     *
     * @param contractId the Id of the contract.
     * @return list of folders to which the contract belongs.
     *
     * @throws PersistenceException
     */
     public GetFoldersForContractResponse getFoldersForContract(String contractId) throws PersistenceException {
         IDataIterator iter =  m_folderServicesBO.getFoldersForContract(contractId);
         iter.prefetch();
         ContractGroupData folderData;
         FolderData folder;
         ArrayList<FolderData> list1 = new ArrayList<FolderData>();
         FolderData[] responseFolders;
         GetFoldersForContractResponse response;
         while(iter.hasNext()) {
            folderData = (ContractGroupData)iter.next();
            folder = _convertToFolder(folderData);
            list1.add(folder);

        }
        // No rows yields an empty array rather than null.
        responseFolders = (FolderData[])list1.toArray(new FolderData[0]);
        response = new GetFoldersForContractResponse();
        response.setResponseData(responseFolders);
        return response;
    }

    /**
     * Search for folder(s) based on the criteria.
     *
     * @param searchData the search criteria.
     *
     * @return list of folder(s) satisfying the criteria.
     *
     * @throws SystemException
     */
    public SearchResponse search(String userId, SearchData searchData){
        FolderSearchCriteria criteria = new FolderSearchCriteria();
        // The folder name criterion is required. A null name or operation throws
        // NullPointerException here, outside the try, so it is not wrapped.
        criteria.setFolderName(searchData.getFolderName().getValue());
        // The operation name is lower-cased with the JVM default locale before it goes into the
        // criteria.
        criteria.setNameCondition(searchData.getFolderName().getOperation().getValue().toLowerCase());

        try {
            IDataIterator iter =  m_folderServicesBO.findBySQLWhere(userId, criteria);
            iter.prefetch();
            ContractGroupData folderData;
            FolderData folder;
            ArrayList<FolderData> list1 = new ArrayList<FolderData>();
            FolderData[] responseFolders;
            SearchResponse response;
            while(iter.hasNext()) {
               folderData = (ContractGroupData)iter.next();
               folder = _convertToFolder(folderData);
               list1.add(folder);
           }


           responseFolders = (FolderData[])list1.toArray(new FolderData[0]);
           response = new SearchResponse();
           response.setResponseData(responseFolders);
           return response;
        } catch (Exception e) {
           // Any failure from the query or the conversion is wrapped in SystemException, and the
           // method declares no checked exceptions.
           throw new SystemException(e);
        }
    }

    private FolderData _convertToFolder(ContractGroupData contractGroupData){
        FolderData folderData = new FolderData();
        // Id and name are copied as they are, null included.
        folderData.setId(contractGroupData.getId());
        folderData.setName(contractGroupData.getName());
        // A null description, parent id or parent name is sent as an empty string, so clients
        // never receive null for these three.
        folderData.setDescription((contractGroupData.getDescription() == null)? "" : contractGroupData.getDescription());
        folderData.setParentFolderId((contractGroupData.getParentGroupId() == null)? "" : contractGroupData.getParentGroupId());
        folderData.setParentFolderName((contractGroupData.getParentName() == null)? "" : contractGroupData.getParentName());
        return folderData;
    }

    /**
     * Deletes a Contract Group (Folder).
     *
     * @param userId the id of the user
     * @param folderId the Id of the folder.
     *
     * @throws ObjectNotFoundException, PersistenceException
     */
      public void deleteFolder(String userId, String folderId) throws ObjectNotFoundException, PersistenceException{
         m_folderServicesBO.deleteContractGroup(folderId, userId);
    }

    /**
     * Moves the contracts from source folder to target folder.
     *
     * @param  sourceFolderId the id of the source folder.
     * @param  targetFolderId the id of the target folder.
     * @param  contractIds the list of contract ids to be moved.
     * @param  userId the id of the user making the request.
     *
     * @throws ObjectNotFoundException, PersistenceException
     */
    public void moveContractsFromFolderToFolder(String sourceFolderId, String targetFolderId, String[] contractIds, String userId) throws ObjectNotFoundException, PersistenceException{
        m_folderServicesBO.moveContractsFromGroupToGroup(sourceFolderId, targetFolderId, Arrays.asList(contractIds), userId);
    }


    /**
     * Copies the contracts from source folder to target folder.
     */
    public void copyContractsFromFolderToFolder(String sourceFolderId, String targetFolderId, String[] contractIds, String userId) throws ObjectNotFoundException, PersistenceException{
        m_folderServicesBO.copyContractsFromGroupToGroup(sourceFolderId, targetFolderId, Arrays.asList(contractIds));
    }
}
