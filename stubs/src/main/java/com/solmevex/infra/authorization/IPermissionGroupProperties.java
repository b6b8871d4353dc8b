// Stand-in for the platform's content of a permission group to save.
package com.solmevex.infra.authorization;

import java.util.Date;
import java.util.List;

public interface IPermissionGroupProperties
{
    String getId();

    String getName();

    Date getStartDate();

    Date getEndDate();

    String getDescription();

    AuthorizableObjectsEnum getAppliedTo();

    /** Ids of the group's permissions. */
    List getMemberIds();
}
