// Stand-in for the platform's contract row of a list shown to an internal user (folders, tasks).
package com.solmevex.appfound.common;

import java.util.Date;
import java.util.List;

public interface IIntUserContractProperties
{
    /** The contract's id. */
    String getId();

    Date getAssignedOn();

    Object getTaskType();

    Object getTaskTargetType();

    String getContractId();

    String getContractName();

    String getContractClass();

    /** IdName of each external party. */
    List getExternalPartyInfo();

    /** IdName of each internal contact. */
    List getInternalPartyInfo();

    Object getCreationAction();

    Object getContractStatus();
}
