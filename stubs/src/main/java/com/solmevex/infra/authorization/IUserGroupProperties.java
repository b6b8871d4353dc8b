// Stand-in for the platform's content of a user group to save.
package com.solmevex.infra.authorization;

import java.util.Date;
import java.util.List;

public interface IUserGroupProperties
{
    String getId();

    String getName();

    String getDescription();

    Date getStartDate();

    Date getEndDate();

    /** Ids of the users the operation concerns. */
    List getMemberIds();
}
