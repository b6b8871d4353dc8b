// Stand-in for the platform's text comparisons.
package com.solmevex.appfound.common;

public enum StringQueryOperator
{
    STARTS_WITH, ENDS_WITH, CONTAINS, EQUALS
}
