// Stand-in for the platform's relationship type search: each criterion left null matches all.
package com.solmevex.app.admin.relationshiptype;

import com.solmevex.appfound.relationshiptype.RelatesEnum;

public interface IRelationshipTypeSearchCriteria
{
    String getName();

    String getDescription();

    RelatesEnum getRelates();

    boolean isSystemTypesIncluded();
}
