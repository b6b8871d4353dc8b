// Stand-in for the platform's criteria of a search for lines.
package com.solmevex.appfound.line.values;

public interface ILineInstanceSearchCriteria
{
    String getParentId();

    String getLineDefinitionId();
}
