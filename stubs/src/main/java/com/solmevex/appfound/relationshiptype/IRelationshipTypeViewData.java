// Stand-in for the platform's view of one relationship type.
package com.solmevex.appfound.relationshiptype;

public interface IRelationshipTypeViewData
{
    String getRelationshipTypeId();

    String getRelationshipTypeName();

    RelatesEnum getRelationshipType();
}
