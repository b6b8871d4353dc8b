// Stand-in for the platform's sources of a contract's language.
package com.solmevex.appfound.contract;

public enum LanguageSourceEnum
{
    TEMPLATE, UPLOADED, NONE
}
