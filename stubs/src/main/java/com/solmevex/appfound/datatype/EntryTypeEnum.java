// Stand-in for the platform's entry types of a line field; toString() gives the name written in the line design XML.
package com.solmevex.appfound.datatype;

public enum EntryTypeEnum
{
    FREE_FORM, SIMPLE_SETUP_LIST
}
