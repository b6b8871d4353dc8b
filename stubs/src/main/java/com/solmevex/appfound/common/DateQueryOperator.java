// Stand-in for the platform's date comparisons.
package com.solmevex.appfound.common;

public enum DateQueryOperator
{
    AFTER, BEFORE, ON_OR_AFTER, ON_OR_BEFORE, EQUALS, BETWEEN
}
