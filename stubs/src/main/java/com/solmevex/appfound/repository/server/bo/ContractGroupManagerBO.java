// Stand-in for the platform's contract folders: table "contractgroup" (id, name, description,
// parentid, public true|false, ownerid; a subfolder is public when its parent is) and table
// "contractgroupmember" (groupid, contractid) over the stored contracts. For a caller, another
// user's private folder does not exist; a call that names no caller (copy) sees every folder.
package com.solmevex.appfound.repository.server.bo;

import com.solmevex.appfound.common.ContractSummaryData;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.contractmanager.common.PageView;
import com.solmevex.appfound.contractmanager.contract.IPageView;
import com.solmevex.appfound.repository.common.FolderSearchCriteria;
import com.solmevex.appfound.repository.server.persistence.ContractGroupData;
import com.solmevex.infra.common.DuplicateKeyException;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.persistence.common.iterator.DataIterator;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.server.DataStore;
import com.solmevex.webservices.services.utility.PaginationParametersData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContractGroupManagerBO
{
    private static final ContractGroupManagerBO s_instance = new ContractGroupManagerBO();

    private final DataStore m_store = DataStore.getInstance();

    public static ContractGroupManagerBO getInstance()
    {
        return s_instance;
    }

    public boolean isPublicGroup(String groupId) throws ObjectNotFoundException
    {
        return Boolean.parseBoolean(group(groupId).get("public"));
    }

    /** A new folder under the parent; no two folders under one parent share a name. */
    public String createContractGroup(String parentId, String name, String description, String userId)
        throws DuplicateKeyException, ObjectNotFoundException
    {
        Map<String, String> parent = group(parentId, userId);
        if (!m_store.select("contractgroup", r -> parentId.equals(r.get("parentid"))
                && r.get("name").equalsIgnoreCase(name)).isEmpty())
            throw new DuplicateKeyException("The folder " + parent.get("name") + " already holds a folder named " + name);
        Map<String, String> group = new HashMap<String, String>();
        group.put("name", name);
        group.put("description", description);
        group.put("parentid", parentId);
        group.put("public", parent.get("public"));
        group.put("ownerid", userId);
        return m_store.insert("contractgroup", group).get("id");
    }

    /** The folder, its subfolders and their memberships are removed. */
    public void deleteContractGroup(String groupId, String userId) throws ObjectNotFoundException
    {
        group(groupId, userId);
        for (Map<String, String> child : m_store.select("contractgroup", r -> groupId.equals(r.get("parentid"))))
            deleteContractGroup(child.get("id"), userId);
        m_store.delete("contractgroupmember", r -> groupId.equals(r.get("groupid")));
        m_store.delete("contractgroup", r -> groupId.equals(r.get("id")));
    }

    /** Each contract must exist; one already in the folder stays there once. */
    public void assignContractsToGroup(String groupId, List<String> contractIds, String userId)
        throws ObjectNotFoundException
    {
        group(groupId, userId);
        for (String contractId : contractIds)
            contract(contractId);
        for (String contractId : contractIds)
            if (!isMember(groupId, contractId))
            {
                Map<String, String> member = new HashMap<String, String>();
                member.put("groupid", groupId);
                member.put("contractid", contractId);
                m_store.insert("contractgroupmember", member);
            }
    }

    public void removeContractsFromGroup(String groupId, List<String> contractIds, String userId)
        throws ObjectNotFoundException
    {
        group(groupId, userId);
        m_store.delete("contractgroupmember",
            r -> groupId.equals(r.get("groupid")) && contractIds.contains(r.get("contractid")));
    }

    /** The contracts must be in the source folder. */
    public void moveContractsFromGroupToGroup(String sourceId, String targetId, List<String> contractIds,
        String userId) throws ObjectNotFoundException
    {
        group(sourceId, userId);
        group(targetId, userId);
        copyContractsFromGroupToGroup(sourceId, targetId, contractIds);
        removeContractsFromGroup(sourceId, contractIds, userId);
    }

    /** The contracts must be in the source folder. */
    public void copyContractsFromGroupToGroup(String sourceId, String targetId, List<String> contractIds)
        throws ObjectNotFoundException
    {
        group(sourceId);
        group(targetId);
        for (String contractId : contractIds)
            if (!isMember(sourceId, contractId))
                throw new ObjectNotFoundException("The folder " + sourceId + " does not hold the contract " + contractId);
        assignContractsToGroup(targetId, contractIds, null);
    }

    /** One page of the folder's contracts (ContractSummaryData), in the order they were added. */
    public IPageView getContractsInGroup(String groupId, IUserInfo userInfo, PaginationParametersData page)
        throws ObjectNotFoundException
    {
        group(groupId, userInfo.getId());
        List<ContractSummaryData> rows = new ArrayList<ContractSummaryData>();
        for (Map<String, String> member : m_store.select("contractgroupmember", r -> groupId.equals(r.get("groupid"))))
        {
            Map<String, String> contract = m_store.find("contract", "id", member.get("contractid"));
            if (contract != null)
                rows.add(new ContractSummaryData(contract, null));
        }
        PageView view = new PageView();
        view.setPage(rows, page.getStartIndex(), page.getPageSize());
        return view;
    }

    /** The folders (ContractGroupData) holding the contract. */
    public IDataIterator getFoldersForContract(String contractId)
    {
        List<ContractGroupData> folders = new ArrayList<ContractGroupData>();
        for (Map<String, String> member : m_store.select("contractgroupmember", r -> contractId.equals(r.get("contractid"))))
        {
            Map<String, String> group = m_store.find("contractgroup", "id", member.get("groupid"));
            if (group != null)
                folders.add(new ContractGroupData(group));
        }
        return new DataIterator(folders);
    }

    /** The user's own folders and the public ones whose name meets the criteria (case ignored). */
    public IDataIterator findBySQLWhere(String userId, FolderSearchCriteria criteria)
    {
        String value = criteria.getFolderName().toLowerCase();
        String condition = criteria.getNameCondition();
        List<ContractGroupData> folders = new ArrayList<ContractGroupData>();
        for (Map<String, String> group : m_store.select("contractgroup",
                r -> userId.equals(r.get("ownerid")) || Boolean.parseBoolean(r.get("public"))))
        {
            String name = group.get("name").toLowerCase();
            boolean match = "starts_with".equals(condition) ? name.startsWith(value)
                : "ends_with".equals(condition) ? name.endsWith(value)
                : "contains".equals(condition) ? name.contains(value)
                : name.equals(value);
            if (match)
                folders.add(new ContractGroupData(group));
        }
        return new DataIterator(folders);
    }

    private Map<String, String> group(String groupId) throws ObjectNotFoundException
    {
        return group(groupId, null);
    }

    private Map<String, String> group(String groupId, String userId) throws ObjectNotFoundException
    {
        Map<String, String> group = groupId == null ? null : m_store.find("contractgroup", "id", groupId);
        if (group == null || userId != null && !Boolean.parseBoolean(group.get("public"))
                && !userId.equals(group.get("ownerid")))
            throw new ObjectNotFoundException("No folder has the id " + groupId);
        return group;
    }

    private void contract(String contractId) throws ObjectNotFoundException
    {
        if (contractId == null || m_store.find("contract", "id", contractId) == null)
            throw new ObjectNotFoundException("No contract has the id " + contractId);
    }

    private boolean isMember(String groupId, String contractId)
    {
        return !m_store.select("contractgroupmember",
            r -> groupId.equals(r.get("groupid")) && contractId.equals(r.get("contractid"))).isEmpty();
    }
}
