// Stand-in for the platform's relationship type business object. Store table "relationshiptype"
// (id, name, description, relates = ContractToContract|OrgToOrg, system = true|false). Name and
// description match a part of the stored text, ignoring case.
package com.solmevex.appfound.relationshiptype.server.bo;

import com.solmevex.app.admin.relationshiptype.IRelationshipTypeSearchCriteria;
import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.relationshiptype.RelatesEnum;
import com.solmevex.appfound.relationshiptype.server.persistence.LoadRelationshipData;
import com.solmevex.appfound.relationshiptype.server.persistence.RelationshipTypeSearchData;
import com.solmevex.infra.common.ObjectNotFoundException;
import com.solmevex.infra.persistence.common.exception.PersistenceException;
import com.solmevex.infra.persistence.common.iterator.DataIterator;
import com.solmevex.infra.persistence.common.iterator.IDataIterator;
import com.solmevex.infra.persistence.server.DataStore;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class RelationshipTypeBO
{
    private static final String TABLE = "relationshiptype";

    public static RelationshipTypeBO createInstance()
    {
        return new RelationshipTypeBO();
    }

    /** The matching types, by name, as LoadRelationshipData rows. */
    public IDataIterator searchRelationships(IUserInfo uc, IRelationshipTypeSearchCriteria criteria)
        throws PersistenceException
    {
        List<Map<String, String>> records = DataStore.getInstance().select(TABLE, r -> matches(r, criteria));
        records.sort(Comparator.comparing(r -> r.get("name").toLowerCase()));
        List<LoadRelationshipData> rows = new ArrayList<LoadRelationshipData>();
        for (Map<String, String> record : records)
            rows.add(load(record));
        return new DataIterator(rows);
    }

    /** The matching types, by name, as RelationshipTypeSearchData rows. */
    public IDataIterator searchRelationshipTypes(IUserInfo uc, IRelationshipTypeSearchCriteria criteria)
        throws PersistenceException
    {
        List<Map<String, String>> records = DataStore.getInstance().select(TABLE, r -> matches(r, criteria));
        records.sort(Comparator.comparing(r -> r.get("name").toLowerCase()));
        List<RelationshipTypeSearchData> rows = new ArrayList<RelationshipTypeSearchData>();
        for (Map<String, String> record : records)
            rows.add(new RelationshipTypeSearchData(record.get("id"), record.get("name")));
        return new DataIterator(rows);
    }

    public LoadRelationshipData loadRelationships(IUserInfo uc, String id) throws ObjectNotFoundException
    {
        Map<String, String> record = DataStore.getInstance().find(TABLE, "id", id);
        if (record == null)
            throw new ObjectNotFoundException("No relationship type has the id " + id);
        return load(record);
    }

    private static LoadRelationshipData load(Map<String, String> record)
    {
        return new LoadRelationshipData(record.get("id"), record.get("name"), record.get("description"),
            RelatesEnum.get(record.get("relates")), Boolean.parseBoolean(record.get("system")));
    }

    private static boolean matches(Map<String, String> record, IRelationshipTypeSearchCriteria criteria)
    {
        if (!contains(record.get("name"), criteria.getName())
            || !contains(record.get("description"), criteria.getDescription()))
            return false;
        if (criteria.getRelates() != null && !criteria.getRelates().name().equals(record.get("relates")))
            return false;
        return criteria.isSystemTypesIncluded() || !Boolean.parseBoolean(record.get("system"));
    }

    private static boolean contains(String text, String part)
    {
        return part == null || (text != null && text.toLowerCase().contains(part.toLowerCase()));
    }
}
