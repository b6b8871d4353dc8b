// Stand-in for the platform's ways a term value is entered.
package com.solmevex.appfound.termdefinition;

public enum TermEntryTypeEnum
{
    ENTERED_VALUE, LIST_OF_VALUES, BOTH
}
