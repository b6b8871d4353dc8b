// Stand-in for the platform's statuses of a contract; toString() gives the name shown.
package com.solmevex.appfound.contractmanager.contract.common.util;

public enum ContractStatus
{
    DRAFT("Draft"),
    IN_NEGOTIATION("In Negotiation"),
    PENDING_EXECUTION("Pending Execution"),
    EXECUTED("Executed"),
    WITHDRAWN("Withdrawn");

    private final String m_name;

    ContractStatus(String name)
    {
        m_name = name;
    }

    /** The status of this name (or constant name), ignoring case; null for none or an unknown one. */
    public static ContractStatus get(String name)
    {
        for (ContractStatus status : values())
            if (status.m_name.equalsIgnoreCase(name) || status.name().equalsIgnoreCase(name))
                return status;
        return null;
    }

    public String toString()
    {
        return m_name;
    }
}
