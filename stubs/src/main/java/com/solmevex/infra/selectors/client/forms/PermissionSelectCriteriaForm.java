// Stand-in for the platform's criteria of a permission selection: the name, the kind of object
// (AuthorizableObjectsEnum's text), active permissions only (every stored permission is active),
// permission groups included.
package com.solmevex.infra.selectors.client.forms;

public class PermissionSelectCriteriaForm
{
    private String m_name;
    private String m_objectTypeString;
    private boolean m_activeOnly;
    private boolean m_groupsIncluded;

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public String getObjectTypeString()
    {
        return m_objectTypeString;
    }

    public void setObjectTypeString(String objectTypeString)
    {
        m_objectTypeString = objectTypeString;
    }

    public void setActiveOnly(boolean activeOnly)
    {
        m_activeOnly = activeOnly;
    }

    public boolean isGroupsIncluded()
    {
        return m_groupsIncluded;
    }

    public void setGroupsIncluded(boolean groupsIncluded)
    {
        m_groupsIncluded = groupsIncluded;
    }
}
