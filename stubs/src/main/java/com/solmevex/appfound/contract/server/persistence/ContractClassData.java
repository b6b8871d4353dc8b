// Stand-in for the platform's contract class record: a name templates and contracts are filed under.
package com.solmevex.appfound.contract.server.persistence;

public class ContractClassData
{
    private String m_name;
    private String m_description;

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public String getDescription()
    {
        return m_description;
    }

    public void setDescription(String description)
    {
        m_description = description;
    }
}
