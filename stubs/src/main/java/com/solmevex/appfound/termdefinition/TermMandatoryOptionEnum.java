// Stand-in for the platform's points at which a term must have a value.
package com.solmevex.appfound.termdefinition;

public enum TermMandatoryOptionEnum
{
    NONE, EXECUTE, PRESENT
}
