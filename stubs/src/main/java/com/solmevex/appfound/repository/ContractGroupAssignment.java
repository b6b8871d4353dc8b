// Stand-in for the platform's choice of contracts by whether they are in a folder.
package com.solmevex.appfound.repository;

public enum ContractGroupAssignment
{
    ASSIGNED, UNASSIGNED
}
