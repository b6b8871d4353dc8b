// Stand-in for the platform's sort orders of custom property definitions.
package com.solmevex.appfound.common;

public enum BOCustomPropertiesSortingType
{
    BO_NAME
}
