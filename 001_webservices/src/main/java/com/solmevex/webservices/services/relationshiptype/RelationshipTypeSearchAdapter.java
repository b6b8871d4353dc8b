/*
 * Presents a web-service SearchData request as the search criteria the relationship-type business
 * object expects, reading each field from the wrapped request when asked.
 */
package com.solmevex.webservices.services.relationshiptype;

import com.solmevex.app.admin.relationshiptype.IRelationshipTypeSearchCriteria;
import com.solmevex.appfound.relationshiptype.RelatesEnum;
import com.solmevex.webservices.services.utility.PaginationParametersData;

public class RelationshipTypeSearchAdapter extends PaginationParametersData implements IRelationshipTypeSearchCriteria
{
    private SearchData m_data = null;

    public RelationshipTypeSearchAdapter(SearchData data)
    {
        // The pagination arguments are constants, not read from SearchData, so every adapter is
        // built with the same ones.
        super(true, 0, Integer.MAX_VALUE - 1);

        m_data = data;
    }

    public RelatesEnum getRelates()
    {
        // A missing relation type yields null; otherwise its string form is looked up through
        // RelatesEnum.get.
        if (m_data.getRelationType() != null)
            return RelatesEnum.get(m_data.getRelationType().toString());
        else
            return null;
    }

    public boolean isSystemTypesIncluded()
    {
        // An absent flag counts as true, so system types are left out only when the request sets
        // false.
        if (m_data.getIncludeSystemTypes() != null)
            return m_data.getIncludeSystemTypes().booleanValue();
        else
            return true;
    }

    public String getDescription()
    {
        return m_data.getDescription();
    }

    public String getName()
    {
        return m_data.getName();
    }
}
