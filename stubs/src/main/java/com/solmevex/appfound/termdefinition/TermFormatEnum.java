// Stand-in for the platform's display formats of a term's value; the services set none.
package com.solmevex.appfound.termdefinition;

public enum TermFormatEnum
{
}
