// Stand-in for the platform's states of a contract template.
package com.solmevex.appfound.template.contract;

public enum TemplateStatus
{
    DRAFT, ACTIVE, RETIRED;

    /** The status of that name (any case), or null for none or an unknown name. */
    public static TemplateStatus get(String name)
    {
        for (TemplateStatus status : values())
        {
            if (status.name().equalsIgnoreCase(name))
                return status;
        }
        return null;
    }
}
