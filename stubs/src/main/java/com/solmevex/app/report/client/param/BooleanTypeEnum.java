// Stand-in for the platform's yes/no/either choice of a report parameter.
package com.solmevex.app.report.client.param;

public enum BooleanTypeEnum
{
    TRUE, FALSE, BOTH
}
