// Stand-in for the platform's number comparisons.
package com.solmevex.appfound.common;

public enum NumberQueryOperator
{
    EQUALS, NOT_EQUAL, ABOVE, AT_OR_ABOVE, BELOW, AT_OR_BELOW, BETWEEN
}
