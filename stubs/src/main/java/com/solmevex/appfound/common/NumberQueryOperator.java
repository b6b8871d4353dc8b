// Stand-in for the platform's number comparisons.
package com.solmevex.appfound.common;

public enum NumberQueryOperator
{
    EQUALS, NOT_EQUAL, ABOVE, AT_OR_ABOVE, BELOW, AT_OR_BELOW, BETWEEN;

    /** A criterion without operator or first value matches everything, a missing number nothing else. */
    public static <T extends Comparable<T>> boolean matches(NumberQueryOperator operation, T value1, T value2, T number)
    {
        if (operation == null || value1 == null)
            return true;
        if (number == null)
            return false;
        int comparison = number.compareTo(value1);
        switch (operation)
        {
            case EQUALS: return comparison == 0;
            case NOT_EQUAL: return comparison != 0;
            case ABOVE: return comparison > 0;
            case AT_OR_ABOVE: return comparison >= 0;
            case BELOW: return comparison < 0;
            case AT_OR_BELOW: return comparison <= 0;
            default: return comparison >= 0 && (value2 == null || number.compareTo(value2) <= 0);
        }
    }
}
