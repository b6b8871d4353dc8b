// Stand-in for the platform's interface of a record that keeps who created and changed it, and when.
package com.solmevex.infra.common;

import java.util.Date;

public interface IAuditData
{
    Date getCreatedOn();

    String getCreatedByName();

    Date getModifiedOn();

    String getModifiedByName();
}
