// Stand-in for the platform's kinds of relationship.
package com.solmevex.appfound.relationshiptype;

public enum RelatesEnum
{
    ContractToContract, OrgToOrg
}
