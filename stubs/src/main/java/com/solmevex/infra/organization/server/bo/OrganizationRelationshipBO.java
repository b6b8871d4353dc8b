// Stand-in for the platform's organization relationship business object: relationships of a type
// of kind OrgToOrg between two organizations (table "orgrelationship": id, fromid, toid, typeid).
package com.solmevex.infra.organization.server.bo;

import com.solmevex.infra.common.IPageView;
import com.solmevex.infra.common.PageView;
import com.solmevex.infra.organization.IOrganizationRelationshipPaginationParameters;
import com.solmevex.infra.organization.IOrganizationRelationshipProperties;
import com.solmevex.infra.organization.server.persistence.OrganizationRelationshipData;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OrganizationRelationshipBO
{
    private static final OrganizationRelationshipBO s_instance = new OrganizationRelationshipBO();

    private final DataStore m_store = DataStore.getInstance();

    public static OrganizationRelationshipBO getInstance()
    {
        return s_instance;
    }

    /** The relationships (OrganizationRelationshipData) from and to the organization. */
    public IPageView loadOrganizationRelationships(IOrganizationRelationshipPaginationParameters params)
    {
        List<OrganizationRelationshipData> found = new ArrayList<OrganizationRelationshipData>();
        for (Map<String, String> r : m_store.select("orgrelationship",
            r -> params.getId().equals(r.get("fromid")) || params.getId().equals(r.get("toid"))))
        {
            Map<String, String> type = m_store.find("relationshiptype", "id", r.get("typeid"));
            String other = params.getId().equals(r.get("fromid")) ? r.get("toid") : r.get("fromid");
            found.add(new OrganizationRelationshipData(r, other, type == null ? null : type.get("name")));
        }
        return new PageView(found, params.getStartIndex(), params.getPageSize());
    }

    /** Relates the two organizations; the relationship's id. */
    public String addOrganizationRelationship(String userId, IOrganizationRelationshipProperties props)
    {
        for (String id : new String[] {props.getFromOrganizationId(), props.getToOrganizationId()})
        {
            if (m_store.select("party", r -> id != null && id.equals(r.get("id")) && "organization".equals(r.get("type"))).isEmpty())
                throw new PersistenceException("No organization has the id " + id);
        }
        Map<String, String> type = m_store.find("relationshiptype", "id", props.getRelationshipTypeId());
        if (type == null || !"OrgToOrg".equals(type.get("relates")))
            throw new PersistenceException("No organization relationship type has the id " + props.getRelationshipTypeId());
        Map<String, String> relationship = new LinkedHashMap<String, String>();
        relationship.put("fromid", props.isFromOrgBaseOrg() ? props.getFromOrganizationId() : props.getToOrganizationId());
        relationship.put("toid", props.isFromOrgBaseOrg() ? props.getToOrganizationId() : props.getFromOrganizationId());
        relationship.put("typeid", props.getRelationshipTypeId());
        return m_store.insert("orgrelationship", relationship).get("id");
    }

    /** Removes the relationship; the number of relationships removed. */
    public int deleteOrganizationRelationship(String relationshipId)
    {
        return m_store.delete("orgrelationship", r -> r.get("id").equals(relationshipId));
    }
}
