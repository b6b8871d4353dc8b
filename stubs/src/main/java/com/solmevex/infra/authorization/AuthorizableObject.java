// Stand-in for the platform's reference to one object that carries permissions.
package com.solmevex.infra.authorization;

public class AuthorizableObject
{
    private final String m_id;
    private final AuthorizableObjectsEnum m_kind;

    public AuthorizableObject(String id, AuthorizableObjectsEnum kind)
    {
        m_id = id;
        m_kind = kind;
    }

    public String getId()
    {
        return m_id;
    }

    public AuthorizableObjectsEnum getKind()
    {
        return m_kind;
    }
}
