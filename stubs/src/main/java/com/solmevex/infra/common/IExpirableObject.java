// Stand-in for the platform's interface of a record valid from a start date to an end date.
package com.solmevex.infra.common;

import java.util.Date;

public interface IExpirableObject
{
    Date getStartDate();

    Date getEndDate();
}
