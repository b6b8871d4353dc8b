// Stand-in for the platform's stored alias of a party (table "alias": id, partyid, an
// organization's name or an individual's firstname and lastname, creationtype).
package com.solmevex.infra.organization.server.persistence;

import com.solmevex.infra.organization.AliasCreationTypeEnum;
import com.solmevex.infra.organization.IAliasData;

import java.util.Map;

public class AliasData implements IAliasData
{
    private final Map<String, String> m_alias;

    public AliasData(Map<String, String> alias)
    {
        m_alias = alias;
    }

    public String getId()
    {
        return m_alias.get("id");
    }

    /** An organization's alias name; an individual's first and last name. */
    public String getName()
    {
        return m_alias.get("name") != null ? m_alias.get("name") : IndividualData.name(m_alias);
    }

    public boolean isDeleteEnabled()
    {
        return getCreationType() != AliasCreationTypeEnum.INITIAL_NAME;
    }

    public boolean getDeleteEnabled()
    {
        return isDeleteEnabled();
    }

    public AliasCreationTypeEnum getCreationType()
    {
        return AliasCreationTypeEnum.valueOf(m_alias.get("creationtype"));
    }
}
