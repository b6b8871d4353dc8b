// Stand-in for the platform's contract row of a task list shown to an external user.
package com.solmevex.appfound.common;

import java.util.Date;
import java.util.List;

public interface IExtUserContractContactInfo
{
    Date getAssignedOn();

    Object getTaskType();

    Object getTaskTargetType();

    String getContractId();

    List getExternalPartyInfo();

    List getInternalPartyInfo();

    String getContractTitle();

    Object getCreationAction();
}
