// Stand-in for the platform's kinds of relationship.
package com.solmevex.appfound.relationshiptype;

public enum RelatesEnum
{
    ContractToContract, OrgToOrg;

    /** The kind with this name, or null. */
    public static RelatesEnum get(String name)
    {
        for (RelatesEnum relates : values())
        {
            if (relates.name().equals(name))
                return relates;
        }
        return null;
    }
}
