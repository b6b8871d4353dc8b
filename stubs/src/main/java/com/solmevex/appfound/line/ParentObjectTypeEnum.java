// Stand-in for the platform's kinds of object a line definition belongs to.
package com.solmevex.appfound.line;

public enum ParentObjectTypeEnum
{
    CONTRACT_TEMPLATE,
    CONTRACT_INSTANCE
}
