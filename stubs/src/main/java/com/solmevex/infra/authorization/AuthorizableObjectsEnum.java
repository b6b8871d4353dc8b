// Stand-in for the platform's kinds of objects that carry permissions; toString() gives the kind's name.
package com.solmevex.infra.authorization;

public enum AuthorizableObjectsEnum
{
    CONTRACT("Contract"),
    CONTRACT_TEMPLATE("Contract_Template"),
    CLAUSE("Clause"),
    CLAUSE_TEMPLATE("Clause_Template"),
    CONTRACT_FOLDER("Contract_Folder"),
    TERM_DEFINITION("Term_Definition"),
    SECURITY_MANAGER("Security_Manager");

    private final String m_name;

    AuthorizableObjectsEnum(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        return m_name;
    }
}
