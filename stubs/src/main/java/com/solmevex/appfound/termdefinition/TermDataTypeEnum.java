// Stand-in for the platform's kinds of value a term holds.
package com.solmevex.appfound.termdefinition;

public enum TermDataTypeEnum
{
    TEXT, NUMERIC, DATE
}
