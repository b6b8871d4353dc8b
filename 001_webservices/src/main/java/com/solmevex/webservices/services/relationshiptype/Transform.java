package com.solmevex.webservices.services.relationshiptype;

import com.solmevex.appfound.common.IUserInfo;
import com.solmevex.appfound.relationshiptype.server.persistence.LoadRelationshipData;
import com.solmevex.webservices.services.utility.EnumTransform;
import com.solmevex.webservices.types.domain.RelationshipType;
import com.solmevex.webservices.types.domain.RelationshipTypeReference;

/**
 * Static converters from the relationship type data of the platform to the SOAP response types.
 */
public class Transform
{
    /**
     * The loaded type with its reference, name, description, kind of relation and whether it is a
     * system type.
     */
    public static RelationshipType LoadRelationshipData2RelationshipType(IUserInfo uc, LoadRelationshipData data)
    {
        RelationshipTypeReference ref = new RelationshipTypeReference();
        ref.setId(data.getRelationshipTypeId());
        RelationshipType rel = new RelationshipType();
        rel.setReference(ref);
        rel.setName(data.getRelationshipTypeName());
        rel.setDescription(data.getDescription());
        rel.setType(EnumTransform.RelatesEnum2RelationType(data.getRelationshipType()));
        rel.setIsSystemType(data.isSystemType());
        return rel;
    }
}
