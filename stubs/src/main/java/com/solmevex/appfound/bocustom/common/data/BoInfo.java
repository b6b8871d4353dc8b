// Stand-in for the platform's business object a custom property lookup is for: the kind of object
// (a CustomPropertyObjectTypeEnum name) and, when it exists, the object's id.
package com.solmevex.appfound.bocustom.common.data;

public class BoInfo
{
    private String m_objectName;
    private String m_objectId;

    public String getObjectName()
    {
        return m_objectName;
    }

    public void setObjectName(String objectName)
    {
        m_objectName = objectName;
    }

    public String getObjectId()
    {
        return m_objectId;
    }

    public void setObjectId(String objectId)
    {
        m_objectId = objectId;
    }

    /** Names the object by a key; its "id" key is the object's id. */
    public void addKey(String name, String value)
    {
        if ("id".equals(name))
            m_objectId = value;
    }
}
